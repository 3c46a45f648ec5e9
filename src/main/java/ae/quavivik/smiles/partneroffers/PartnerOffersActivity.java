/*
 * Shows a partner's offers in a two-column paged grid and lets the user change wishlist entries
 * from it. onCreate reads the partner code and name from the intent, injects
 * PartnerOffersPresenter with this activity as its view, binds views and requests page 1. The view
 * callbacks onGetPartnerOffersSuccess and onGetPartnerOffersFailure append offers or show the
 * empty view. onMoreAsked requests the next page while shouldLoadMore is set, with pageNo and
 * shouldLoadMore forming the paging state these callbacks share.
 */
package ae.quavivik.smiles.partneroffers;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersRequest;
import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersResponse;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.offerslisting.adapters.AllDealsAdapter;
import ae.quavivik.smiles.partneroffers.di.component.DaggerPartnerOfferComponent;
import ae.quavivik.smiles.partneroffers.di.module.PartnerOfferMvpModule;
import ae.quavivik.smiles.partneroffers.mvp.PartnerOffersContract$View;
import ae.quavivik.smiles.partneroffers.mvp.PartnerOffersPresenter;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.wishlist.UpdateWishListActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartnerOffersActivity extends UpdateWishListActivity implements OnMoreListener
        , SwipeRefreshLayout.OnRefreshListener, PartnerOffersContract$View {

    @Inject
    PartnerOffersPresenter partnerOffersPresenter;

    @BindView(R.id.dealsRecycler)
    SuperRecyclerView dealsRecycler;
    private AllDealsAdapter dealsAdapter;
    /**
     * Set after a non-empty page arrives and cleared after an empty or missing offer list; while
     * false, reaching the end only hides the load-more spinner.
     */
    private boolean shouldLoadMore = false;
    private String partnerCode;
    private String partnerName;
    /**
     * One-based page requested next; onMoreAsked increments it before the request, and a failed
     * later page steps it back, so after page 3 fails it returns to 2 and the next scroll asks for
     * 3 again.
     */
    private int pageNo = 1;
    private final List<OfferModel> allOfferModel = new ArrayList<>();
    /**
     * Latest successful response, read by clearList for its lifestyle flag; it is null when
     * clearList runs from onCreate, so that first adapter has lifestyle disabled.
     */
    private GetPartnerOffersResponse getPartnerOffersResponse;


    private void clearList() {
        allOfferModel.clear();
        // With remote_config_flag off the new layout is always used; with it on,
        // use_new_offers_list decides, so flag true and use_new_offers_list false gives the old
        // layout.
        boolean useNewList = firebaseRemoteConfig.getBoolean("remote_config_flag") ? firebaseRemoteConfig.getBoolean("use_new_offers_list") : true;
        // Lifestyle display needs a response carrying the subscriber flag and the feature not
        // listed as non-eligible in shared preferences.
        boolean lifestyleEnabled = getPartnerOffersResponse != null && getPartnerOffersResponse.isLifestyleSubscriberFlag() && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle");
        dealsAdapter = new AllDealsAdapter(allOfferModel, this, this, useNewList, lifestyleEnabled);
        dealsAdapter.notifyDataSetChanged();
        dealsRecycler.setAdapter(dealsAdapter);
    }

    private void initUI() {
        pageNo = 1;
        shouldLoadMore = false;
        initToolBar();
        if (partnerName != null) {
            setToolBarTitle(partnerName);
        }
        // Each call adds another decoration, so running initUI twice would stack the margins.
        dealsRecycler.addItemDecoration(new MarginDecoration(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        dealsRecycler.setLayoutManager(gridLayoutManager);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
        dealsRecycler.getProgressView().setVisibility(View.GONE);
    }

    private void prepareScreen() {
        // The adapter is rebuilt on an emptied list before page 1 is requested, so a reload never
        // appends to old offers.
        clearList();
        pageNo = 1;
        shouldLoadMore = false;
        getPartnerOffers();
    }

    @Override
    public void callUpdateWishList(UpdateWishListRequest updateWishListRequest) {
        partnerOffersPresenter.updateWishList(updateWishListRequest);

    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        super.disableSwipeRefresh();
    }

    public void getPartnerOffers() {
        dealsRecycler.getEmptyView().setVisibility(View.GONE);
        loadSwipeRefresh();
        GetPartnerOffersRequest getPartnerOffersRequest = new GetPartnerOffersRequest();
        // Empty stored coordinates are sent as null rather than as empty strings, so a request
        // without a known location carries no coordinates.
        getPartnerOffersRequest.setLocationLongitude(SharedPreferencesManager.getInstance().getLongitude().isEmpty() ? null : SharedPreferencesManager.getInstance().getLongitude());
        getPartnerOffersRequest.setLocationLatitude(SharedPreferencesManager.getInstance().getLatitude().isEmpty() ? null : SharedPreferencesManager.getInstance().getLatitude());
        getPartnerOffersRequest.setPartnerCode(partnerCode);
        getPartnerOffersRequest.setPageNo(pageNo);
        getPartnerOffersRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        partnerOffersPresenter.getPartnerOffers(getPartnerOffersRequest);
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_offers);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must precede prepareScreen, which calls the presenter; the module receives
        // this activity as the view the presenter reports to.
        DaggerPartnerOfferComponent.builder().partnerOfferMvpModule(new PartnerOfferMvpModule(this)).appComponent(appComponent).build().injectPartnerOffersActivity(this);
        // Either extra may be absent; a null code goes into the request as is, and a null name
        // leaves the toolbar title unchanged.
        partnerCode = getIntent().getStringExtra("PARTNER_CODE");
        partnerName = getIntent().getStringExtra("PARTNER_NAME");
        ButterKnife.bind(this);
        initUI();
        prepareScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (partnerOffersPresenter != null) {
            partnerOffersPresenter.dispose();
        }
    }

    @Override
    public void onGetPartnerOffersFailure(String message) {
        // Only a later page rolls back: a failed page 2 sets pageNo to 1 and hides the load-more
        // spinner, keeping the offers already shown, and shouldLoadMore stays true so the next
        // scroll retries.
        if (pageNo > 1) {
            pageNo--;
            if (dealsRecycler != null) {
                dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
            }
            return;
        }
        dealsRecycler.setPaddingRelative(0, 0, 0, 0);
        dealsRecycler.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void onGetPartnerOffersSuccess(GetPartnerOffersResponse getPartnerOffersResponse) {

        this.getPartnerOffersResponse = getPartnerOffersResponse;
        // A non-empty list is appended and paging continues, an empty list ends paging, and a null
        // list ends paging without showing the empty view.
        if (getPartnerOffersResponse.getOffers() != null) {
            if (!getPartnerOffersResponse.getOffers().isEmpty()) {
                shouldLoadMore = true;
                allOfferModel.addAll(getPartnerOffersResponse.getOffers());

                if (pageNo == 1) {
                    // 4 dp converted to pixels for the screen density, applied on all sides only
                    // when the first page has results.
                    int resources = (int) Util.convertDpToPixel(4.0F, this);
                    dealsRecycler.setPaddingRelative(resources, resources, resources, resources);

                    boolean useNewList = firebaseRemoteConfig.getBoolean("remote_config_flag") ? firebaseRemoteConfig.getBoolean("use_new_offers_list") : true;
                    boolean lifestyleEnabled = getPartnerOffersResponse.isLifestyleSubscriberFlag() && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle");
                    // Rebuilt on page 1 so the lifestyle flag comes from this response rather than
                    // the null one clearList saw.
                    dealsAdapter = new AllDealsAdapter(allOfferModel, this, this, useNewList, lifestyleEnabled);
                    if (dealsRecycler != null) {
                        dealsRecycler.setAdapter(dealsAdapter);
                    }
                }
                if (dealsAdapter != null) {
                    dealsAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty first page means there are no offers, so the empty view is shown; an
                // empty later page only marks the end of the list.
                if (pageNo == 1) {
                    if (dealsRecycler != null) {
                        dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
                        dealsRecycler.getProgressView().setVisibility(View.GONE);
                        dealsRecycler.setPaddingRelative(0, 0, 0, 0);
                        dealsRecycler.getEmptyView().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (dealsRecycler != null) {
                        dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
                    }
                }
                shouldLoadMore = false;
            }
        } else {
            if (dealsRecycler != null) {
                dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
            }
            shouldLoadMore = false;
        }

    }

    @Override
    public void onMoreAsked(int i, int i1, int i2) {
        // The swipe indicator starts only when a further page will be requested.
        if (shouldLoadMore) {
            loadSwipeRefresh();
            if (dealsRecycler != null) {
                dealsRecycler.getMoreProgressView().setVisibility(View.VISIBLE);
            }
            pageNo++;
            getPartnerOffers();
        } else {
            if (dealsRecycler != null) {
                dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositive(Dialog dialog, View v, String tag) {
        super.onPositive(dialog, v, tag);
        // Only the dialog tagged INTRO_ERROR_DIALOG, matched ignoring case, closes the screen;
        // other positive answers just reach the superclass.
        if ("INTRO_ERROR_DIALOG".equalsIgnoreCase(tag)) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh only stops the indicator; no request is sent and the list is kept.
        cancelSwipeRefresh();
    }
}
