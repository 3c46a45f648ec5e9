/*
 * Screen that lists birthday gift offers in a two-column grid. onCreate binds views and builds the
 * screen's Dagger component from the app component to inject the presenter. initUI then hides the
 * content, shows the refresh spinner and calls prepareScreen, which installs an empty adapter and
 * asks the presenter for offers. The presenter answers through onGetBirthDayOffersSuccess or
 * onGetBirthDayOffersFailure, which fill or empty the grid and reveal it. Wish-list updates and
 * notification reads from the adapter go to the same presenter, which is disposed in onDestroy.
 */
package ae.quavivik.smiles.birthday;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.birthday.di.component.DaggerBirthDayGiftsComponent;
import ae.quavivik.smiles.birthday.di.module.BirthDayGiftsMvpModule;
import ae.quavivik.smiles.birthday.mvp.BirthDayGiftsContract$View;
import ae.quavivik.smiles.birthday.mvp.BirthDayGiftsPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersRequest;
import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersResponse;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.offerslisting.adapters.AllDealsAdapter;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.wishlist.UpdateWishListActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class BirthDayGiftsActivity extends UpdateWishListActivity implements BirthDayGiftsContract$View, OnMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Inject
    BirthDayGiftsPresenter birthDayGiftsPresenter;

    @BindView(R.id.deals_recycler)
    SuperRecyclerView dealsRecycler;

    @BindView(R.id.image_layout)
    ViewGroup imageLayout;

    @BindView(R.id.pick_text)
    TextView pickText;

    @BindView(R.id.choose_text)
    TextView chooseText;

    /**
     * Backing list for the adapter; clearList empties it in place, while a successful load
     * replaces it with the response's list.
     */
    private List<OfferModel> allOfferModel = new ArrayList<>();
    private AllDealsAdapter dealsAdapter;
    /**
     * Labels taken from a successful response and handed to each new adapter; they are still null
     * when clearList runs during start-up.
     */
    private String redeemedTxt;
    private String birthdayTxt;
    private boolean firstTime = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_day_gifts);
        // Binding needs the layout to be set first; initUI below relies on these views and on the
        // presenter injected next.
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerBirthDayGiftsComponent.builder()
                .birthDayGiftsMvpModule(new BirthDayGiftsMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectBirthDayGiftsActivity(this);
        // The presenter receives the inherited personalization source before initUI makes any
        // request.
        birthDayGiftsPresenter.setPersonalizationSource(personalizationSource);

        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null-checked because onDestroy can run without the presenter having been injected.
        if (birthDayGiftsPresenter != null) {
            birthDayGiftsPresenter.dispose();
        }
    }

    private void initUI() {

        imageLayout.setVisibility(View.GONE);
        dealsRecycler.setVisibility(View.GONE);
        initToolBar();
        dealsRecycler.addItemDecoration(new MarginDecoration(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        dealsRecycler.setLayoutManager(gridLayoutManager);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }

        // The list's own progress view is hidden because loading is shown by the swipe-refresh
        // spinner started next.
        dealsRecycler.getProgressView().setVisibility(View.GONE);
        loadSwipeRefresh();
        prepareScreen();
    }

    private void clearList() {
        allOfferModel.clear();
        // The new offers-list style defaults to on; use_new_offers_list decides it only when
        // remote_config_flag is true. Example: remote_config_flag false gives true whatever the
        // other value; remote_config_flag true with use_new_offers_list false gives false.
        boolean isRemoteConfigFlag = true;
        if (firebaseRemoteConfig.getBoolean("remote_config_flag")) {
            isRemoteConfigFlag = firebaseRemoteConfig.getBoolean("use_new_offers_list");
        }
        dealsAdapter = new AllDealsAdapter(allOfferModel, this, this, isRemoteConfigFlag, false);
        dealsAdapter.setRedeemedText(redeemedTxt);
        dealsAdapter.setBirthDayText(birthdayTxt);
        dealsAdapter.setRecommendSource("BO");
        dealsAdapter.setPersonalizationSource(personalizationSource);
        dealsAdapter.notifyDataSetChanged();
        dealsRecycler.setAdapter(dealsAdapter);
    }

    private void prepareScreen() {
        clearList();
        getBirthDayOffers();
    }


    private void getBirthDayOffers() {
        imageLayout.setVisibility(View.GONE);
        dealsRecycler.setVisibility(View.GONE);
        GetBirthDayOffersRequest request = new GetBirthDayOffersRequest();

        // Empty stored coordinates are sent as null rather than as empty strings; the two lines
        // make the same test written two ways.
        request.setLongitude(SharedPreferencesManager.getInstance().getLongitude().isEmpty() ? null : SharedPreferencesManager.getInstance().getLongitude());
        request.setLatitude(!SharedPreferencesManager.getInstance().getLatitude().isEmpty() ? SharedPreferencesManager.getInstance().getLatitude() : null);

        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        birthDayGiftsPresenter.getBirthDayOffers(request);
    }

    @Override
    public void onGetBirthDayOffersSuccess(GetBirthDayOffersResponse getBirthDayOffersResponse) {
        // Each header text replaces the layout's default only when the response gives a non-empty
        // value.
        if (!StringUtils.isEmpty(getBirthDayOffersResponse.getBirthdayListTabTxt())) {
            setToolBarTitle(getBirthDayOffersResponse.getBirthdayListTabTxt());
        }
        if (!StringUtils.isEmpty(getBirthDayOffersResponse.getBirthdayListTitle())) {
            pickText.setText(getBirthDayOffersResponse.getBirthdayListTitle());
        }
        if (!StringUtils.isEmpty(getBirthDayOffersResponse.getBirthdayListSubTitle())) {
            chooseText.setText(getBirthDayOffersResponse.getBirthdayListSubTitle());
        }
        if (getBirthDayOffersResponse.getOffers()!=null && !getBirthDayOffersResponse.getOffers().isEmpty()) {
            // The adapter is rebuilt around the response list with the same flag logic as
            // clearList, and the response texts are saved for later adapters.
            allOfferModel = getBirthDayOffersResponse.getOffers();
            // The grid gets 4 dp of padding on all sides only when there are offers; the empty
            // branch below removes it.
            int padding = (int) Util.convertDpToPixel(4, this);
            dealsRecycler.setPaddingRelative(padding, padding, padding, padding);

            boolean isRemoteConfigFlag = true;
            if (firebaseRemoteConfig.getBoolean("remote_config_flag")) {
                isRemoteConfigFlag = firebaseRemoteConfig.getBoolean("use_new_offers_list");
            }

            dealsAdapter = new AllDealsAdapter(allOfferModel, this, this, isRemoteConfigFlag, false);
            dealsAdapter.setRecommendSource("BO");
            dealsAdapter.setPersonalizationSource(personalizationSource);
            redeemedTxt = getBirthDayOffersResponse.getRedeemedTxt();
            birthdayTxt = getBirthDayOffersResponse.getBirthdayTxt();
            dealsAdapter.setRedeemedText(redeemedTxt);
            dealsAdapter.setBirthDayText(birthdayTxt);
            dealsAdapter.notifyDataSetChanged();
            dealsRecycler.setAdapter(dealsAdapter);
        } else {
            // No offers: the padding is removed and the list's empty view is shown.
            dealsRecycler.setPaddingRelative(0, 0, 0, 0);
            dealsRecycler.getEmptyView().setVisibility(View.VISIBLE);
        }
        // Both content areas become visible in either branch, having been hidden when the request
        // started.
        imageLayout.setVisibility(View.VISIBLE);
        dealsRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetBirthDayOffersFailure(String getBirthDayOffersResponse) {
        // On failure only the list is revealed, showing its empty view; the header image layout
        // stays hidden.
        dealsRecycler.setVisibility(View.VISIBLE);
        dealsRecycler.setPaddingRelative(0, 0, 0, 0);
        dealsRecycler.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh only stops the spinner; no new request is sent.
        cancelSwipeRefresh();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }


    @Override
    public void loadSwipeRefresh() {
        hideKeyBoard();
        // Hides the empty view while loading and starts the spinner unless one is already running,
        // so a second call does not restart it.
        dealsRecycler.getEmptyView().setVisibility(View.GONE);
        if (refreshLayout != null) {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.setColorSchemeResources(R.color.colorSecondary);
                refreshLayout.setEnabled(true);
                refreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void callUpdateWishList(UpdateWishListRequest updateWishListRequest) {
        birthDayGiftsPresenter.updateWishList(updateWishListRequest);
    }

    @Override
    public void markNotificationRead(String notificationId) {
        super.markNotificationRead(notificationId);
        // The base class handles the read first, then the presenter is told as well.
        birthDayGiftsPresenter.markNotificationRead(notificationId);
    }

    @Override
    public void onMoreAsked(int i, int i1, int i2) {
        // No paging here: the load-more progress view is just hidden when more items are
        // requested.
        dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button closes the screen; the call still falls through to the
                // base handler.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
