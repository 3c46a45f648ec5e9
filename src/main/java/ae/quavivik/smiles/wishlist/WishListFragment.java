/*
 * Lists the user's favourite offers in a two-column paged grid and reuses the base class flow to
 * remove them. onAttach injects the presenter, onCreateView binds the views and sets up the grid,
 * and onViewCreated calls prepareScreen, which resets to page 1, installs an empty adapter and
 * requests the first page. Each successful page is appended to allOfferModel and switches
 * shouldLoadMore on or off, and onMoreAsked fetches the next page while paging is on.
 * Pull-to-refresh, a successful favourite update and a pending refresh flag seen in onResume all
 * restart from page 1.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListRequest;
import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListResponse;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.offerslisting.adapters.AllDealsAdapter;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.wishlist.di.component.DaggerWishListFragmentComponent;
import ae.quavivik.smiles.wishlist.di.module.WishListFragmentMvpModule;
import ae.quavivik.smiles.wishlist.mvp.WishListFragmentContract$View;
import ae.quavivik.smiles.wishlist.mvp.WishListFragmentPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WishListFragment extends UpdateWishListFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener, WishListFragmentContract$View {
    /**
     * The adapter holds this same list, so clear or addAll followed by notifyDataSetChanged
     * updates the grid. It is final so that the reference never changes under the adapter.
     */
    private final List<OfferModel> allOfferModel = new ArrayList<>();
    private AllDealsAdapter dealsAdapter;
    /**
     * Starts at 1 and is raised only in onMoreAsked; initUI and prepareScreen reset it to 1.
     */
    private int pageNo = 1;
    /**
     * Set to true after any non-empty page and to false after an empty or missing offers list; a
     * failed request leaves it unchanged.
     */
    private boolean shouldLoadMore = false;
    /**
     * Holds the value from the latest response and is false before the first one; clearList uses
     * it when it rebuilds the adapter.
     */
    private boolean lifestyleSubscriberFlag;

    @Inject
    WishListFragmentPresenter wishListFragmentPresenter;

    @BindView(R.id.noResultText)
    TextView noResultText;
    @BindView(R.id.shareButton)
    Button shareButton;
    @BindView(R.id.dealsRecycler)
    SuperRecyclerView dealsRecycler;

    /**
     * Runs only while the fragment is attached and its activity is alive; otherwise the old list
     * and adapter stay. The host must be a BaseActivity because of the cast.
     */
    private void clearList() {
        if (isAdded() && getActivity() != null &&
                !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            allOfferModel.clear();
            FirebaseRemoteConfig firebaseRemoteConfig = ((BaseActivity) getActivity()).getFirebaseRemoteConfig();
            // When "remote_config_flag" is false the value is true. Otherwise it follows
            // "use_new_offers_list", so flag true with that key false gives false.
            boolean offerListRemoteValue = firebaseRemoteConfig.getBoolean("remote_config_flag") ? firebaseRemoteConfig.getBoolean("use_new_offers_list") : true;
            dealsAdapter = new AllDealsAdapter(allOfferModel, getActivity(), this, offerListRemoteValue,
                    lifestyleSubscriberFlag && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle"));
            dealsAdapter.notifyDataSetChanged();
            if (dealsRecycler != null)
                dealsRecycler.setAdapter(dealsAdapter);
        }
    }

    /**
     * Requests the page currently in pageNo, so callers must set pageNo before calling it.
     */
    private void getWishList() {
        GetWishListRequest updateWishListRequest = new GetWishListRequest();
        updateWishListRequest.setPageNo(pageNo);
        String longitude = SharedPreferencesManager.getInstance().getLongitude();
        String latitude = SharedPreferencesManager.getInstance().getLatitude();
        // An empty stored coordinate is sent as null instead of an empty string.
        longitude = (longitude.isEmpty()) ? null : SharedPreferencesManager.getInstance().getLongitude();
        latitude = (latitude.isEmpty()) ? null : SharedPreferencesManager.getInstance().getLatitude();
        updateWishListRequest.setLocationLatitude(latitude);
        updateWishListRequest.setLocationLongitude(longitude);
        updateWishListRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        wishListFragmentPresenter.getWishList(updateWishListRequest);
    }

    /**
     * Needs the bound views, so it runs only after ButterKnife.bind in onCreateView.
     */
    private void initUI() {
        if (getActivity() != null) {
            pageNo = 1;
            shouldLoadMore = false;
            noResultText.setText(R.string.empty_wish_list);
            dealsRecycler.addItemDecoration(new MarginDecoration(getActivity()));
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            dealsRecycler.setLayoutManager(manager);

            // With a threshold of 1, SuperRecyclerView calls onMoreAsked as the user nears the end
            // of the list.
            dealsRecycler.setupMoreListener(this, 1);
            // refreshLayout comes from the base class and may be absent, in which case
            // pull-to-refresh is not wired.
            if (refreshLayout != null)
                refreshLayout.setOnRefreshListener(this);
            dealsRecycler.getProgressView().setVisibility(View.GONE);
        }
    }

    /**
     * pageNo is reset before getWishList because the request reads it; without the reset a refresh
     * would ask for the last page loaded.
     */
    private void prepareScreen() {
        clearList();
        pageNo = 1;
        shouldLoadMore = false;
        getWishList();
    }

    /**
     * Raises the nearby-offers reload flag before sending, so the flag is set even if the update
     * then fails.
     */
    @Override
    protected void callUpdateWishList(UpdateWishListRequest updateWishListRequest) {
        SharedPreferencesManager.getInstance().setLoadNearbyOffersRequiredBecauseOfFavouriteUpdate(true);
        wishListFragmentPresenter.updateWishList(updateWishListRequest);
    }

    /**
     * Left empty so that list and update requests show no blocking dialog here.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void logOut() {

    }

    /**
     * While paging is on, it shows the bottom spinner and requests the next page. Otherwise it
     * only hides the spinner.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (shouldLoadMore) {
            if (dealsRecycler != null)
                dealsRecycler.getMoreProgressView().setVisibility(View.VISIBLE);
            // Increments before fetching, so after page 1 the request asks for page 2.
            ++pageNo;
            getWishList();
        } else {
            if (dealsRecycler != null)
                dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        prepareScreen();
    }

    @Override
    public void loadSwipeRefresh() {
        // Hides the empty view so it does not show behind the refresh indicator.
        dealsRecycler.getEmptyView().setVisibility(View.GONE);
        super.loadSwipeRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView and onViewCreated use the presenter.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerWishListFragmentComponent.builder()
                .wishListFragmentMvpModule(new WishListFragmentMvpModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
        wishListFragmentPresenter.setPersonalizationSource(personalizationSource);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initUI must follow bind, because it uses the bound recycler and text view.
        View view = inflater.inflate(R.layout.fragment_wish_list, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only once the view exists, so the success callback can reach dealsRecycler.
        prepareScreen();
    }

    @Override
    public void onGetWishListFailure(String errorMessage) {
        // Shows the empty state and hides sharing, but leaves the list, pageNo and shouldLoadMore
        // as they were.
        dealsRecycler.setPaddingRelative(0, 0, 0, 0);
        dealsRecycler.getEmptyView().setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void onGetWishListSuccess(GetWishListResponse response) {
        // Page 1 replaces the list instead of appending to it, so a refresh does not duplicate
        // offers.
        if (pageNo == 1) {
            allOfferModel.clear();
        }
        lifestyleSubscriberFlag = response.isLifestyleSubscriberFlag();
        if (getActivity() != null && response.getOffers() != null && !response.getOffers().isEmpty()) {
            shouldLoadMore = true;
            // Every offer returned here is marked wishlisted, so the base flow's toggle turns a
            // tap into a removal.
            for (OfferModel offerModel : response.getOffers()) {
                offerModel.setWishlisted(true);
            }
            allOfferModel.addAll(response.getOffers());
            // Only the first page gets 4dp padding and a fresh adapter. Later pages reuse the
            // adapter that already holds allOfferModel.
            if (pageNo == 1) {
                int leftSpace = (int) Util.convertDpToPixel(4, getActivity());
                dealsRecycler.setPaddingRelative(leftSpace, leftSpace, leftSpace, leftSpace);
                FirebaseRemoteConfig firebaseRemoteConfig = ((BaseActivity) getActivity()).getFirebaseRemoteConfig();
                boolean offerListRemoteValue = firebaseRemoteConfig.getBoolean("remote_config_flag") ? firebaseRemoteConfig.getBoolean("use_new_offers_list") : true;
                dealsAdapter = new AllDealsAdapter(allOfferModel, getActivity(), this, offerListRemoteValue,
                        response.isLifestyleSubscriberFlag() && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle"));

                if (dealsRecycler != null)
                    dealsRecycler.setAdapter(dealsAdapter);
            }
            if (dealsAdapter != null)
                dealsAdapter.notifyDataSetChanged();
        } else {
            // An empty first page shows the empty state, while an empty later page only hides the
            // bottom spinner. Either way paging stops.
            if (pageNo == 1) {
                if (dealsRecycler != null) {
                    dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
                    dealsRecycler.getProgressView().setVisibility(View.GONE);
                    dealsRecycler.setPaddingRelative(0, 0, 0, 0);
                    dealsRecycler.getEmptyView().setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.GONE);
                }
            } else {
                if (dealsRecycler != null)
                    dealsRecycler.getMoreProgressView().setVisibility(View.GONE);
            }
            shouldLoadMore = false;
        }
        // Logs the adapter's item count, which covers every page loaded so far.
        if (dealsAdapter != null)
            FenraNexHelper.logMyFavouritesList(dealsAdapter.getItemCount());
    }

    /**
     * Logs an event, then opens the categories screen with categoryId 9.
     */
    @OnClick(R.id.get_started_button)
    void onGetStartedButtonClick() {
        logEvent("start_wishlist", new Bundle());
        Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(requireContext());
        intent.putExtra("categoryId", 9);
        startActivity(intent);
    }

    /**
     * Opens the same screen with the same categoryId as the get-started button, but logs nothing.
     */
    @OnClick(R.id.tv_explore)
    void onTvExploreClick() {
        Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(requireContext());
        intent.putExtra("categoryId", 9);
        startActivity(intent);
    }

    /**
     * Reloads from page 1 after a confirmed update, so a removed offer leaves the grid.
     */
    @Override
    public void refreshWishList() {
        prepareScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wishListFragmentPresenter != null) {
            wishListFragmentPresenter.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set causes one reload.
        // onUpdateWishListSuccess sets it as well as reloading, so the next resume after an update
        // reloads once more.
        if (SharedPreferencesManager.getInstance().shouldRefreshOffersWishList()) {
            SharedPreferencesManager.getInstance().setRefreshOffersWishList(false);
            prepareScreen();
        }
    }
}
