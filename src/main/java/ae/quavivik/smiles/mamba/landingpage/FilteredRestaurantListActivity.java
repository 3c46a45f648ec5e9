/*
 * Shows a paged list of restaurants narrowed by filters and an order type that arrive in the
 * starting intent. Startup runs from onCreate through initUI into getInitData: either the stored
 * location is sent to the presenter again, or the permission, location-settings and delayed-fix
 * steps run first. The presenter's success callbacks write user details to
 * SharedPreferencesManager, and locationUpdated then calls onRefresh. The fields pageNo and
 * shouldLoadMore are shared by onRefresh, onMoreAsked and the list callbacks: page 0 replaces the
 * adapter data and later pages append to it. Filters change through the filter screen's result or
 * by removing a chip, and an emptied filter list closes the screen.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.addressbook.ui.LocationAccessActivityV2;
import ae.quavivik.smiles.addressbook.ui.UpdateUserLocationActivityV2;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.home.getads.AdModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantsFilterModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantsRequest;
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersList;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersResponse;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.filters.NewFilterActivity;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.CategoryFilteredListener;
import ae.quavivik.smiles.interfaces.OnPromotionalBannerSelectListener;
import ae.quavivik.smiles.interfaces.OnRestaurantSelectListener;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.landingpage.adapters.AppliedCategoryFiltersAdapter;
import ae.quavivik.smiles.mamba.landingpage.adapters.RestaurantListAdapter;
import ae.quavivik.smiles.mamba.landingpage.di.component.DaggerFilteredRestaurantListComponent;
import ae.quavivik.smiles.mamba.landingpage.di.module.FilteredRestaurantListMvpModule;
import ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListContract$View;
import ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListPresenter;
import ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.mamba.search.SearchOrderFoodByCategoryActivity;
import ae.quavivik.smiles.util.Util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionHelper;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.fenchtose.tooltip.Tooltip;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import cart.CartResultHelper;

import org.apache.commons.lang3.StringUtils;
import org.norvevik.g.common.api.ResolvableApiException;
import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

import delivery.DeliveryOptionsHelper;

/**
 * The presenter reports back through the contract methods implemented here, such as
 * onRestaurantListSuccess and onUpdateLocationSuccess. The list adapter reports through the
 * restaurant, category and banner listeners, and SuperRecyclerView reports through OnMoreListener.
 */
public class FilteredRestaurantListActivity extends MambaBaseActivity implements FilteredRestaurantListContract$View, OnMoreListener, SwipeRefreshLayout.OnRefreshListener, OnRestaurantSelectListener, CategoryFilteredListener, OnPromotionalBannerSelectListener {

    @SuppressWarnings("unused")
    @BindView(R.id.restaurants_recycler)
    SuperRecyclerView restaurantsRecycler;
    @SuppressWarnings("unused")
    @BindView(R.id.restaurants_count_text)
    TextView restaurantsCountText;
    @SuppressWarnings("unused")
    @BindView(R.id.user_location)
    TextView userLocation;
    @BindView(R.id.motion_layout)
    MotionLayout motionLayout;
    @BindView(R.id.overlay_view)
    View overlayView;
    @BindView(R.id.recyclerview_category_filters)
    RecyclerView recyclerviewCategoryFilters;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    private RestaurantListAdapter restaurantListAdapter;
    private AppliedCategoryFiltersAdapter appliedCategoryFiltersAdapter;
    /**
     * Set when the user is sent to LocationAccessActivityV2 after a denial; onResume consumes it
     * once a location id has been stored.
     */
    private boolean requestLocationFlag;
    private Tooltip locationTooltip;
    /**
     * True only after a non-empty page has arrived, and false while a first-page request is
     * pending or after an empty or failed page. It gates both onMoreAsked and loadSwipeRefresh.
     */
    private boolean shouldLoadMore;
    /**
     * Index of the next page to request. A response that arrives while it is 0 replaces the
     * adapter contents instead of appending to them.
     */
    private int pageNo;
    /**
     * Main-looper handler used only for the delayed location request; onDestroy clears it so that
     * request cannot run after the activity is gone.
     */
    private final Handler delayedHandle = new Handler(Looper.getMainLooper());

    @Inject
    FilteredRestaurantListPresenter filteredRestaurantListPresenter;
    /**
     * Filters currently applied. initUI sets it from the intent, the 4321 result replaces it and
     * onRemoveFilterClick shrinks it; getModel turns it into request filters.
     */
    private ArrayList<Filters> selectedFiltersList;
    /**
     * initUI replaces this default with the intent extra. Each comparison uses
     * "DELIVERY".equalsIgnoreCase(orderType), so any other value, including a missing extra, takes
     * the pickup branches.
     */
    private String orderType = "DELIVERY";
    /**
     * Taken from the intent and passed on only when a banner deep link is handled.
     */
    private String mambaClickSource;

    /**
     * If fine location is already granted, this skips the prompt and goes straight to the service
     * check. Otherwise both fine and coarse are requested, and RxPermissions emits a single
     * boolean that is true only when every requested permission was granted.
     */
    @SuppressLint("CheckResult")
    private void checkLocationPermission() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            allLocationPermissionsGranted();
        } else {
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            locationPermissionsGranted(rxPermissions);
                        } else {
                            locationPermissionDenied();
                        }
                    });
        }
    }

    private void allLocationPermissionsGranted() {
        filteredRestaurantListPresenter.checkLocationServiceIsEnabled();
    }

    /**
     * Paging is reset before anything is requested. When the first selected filter has no name,
     * the full filter list is fetched so that onGetFiltersListSuccess can fill in display names;
     * the isEmpty check keeps get(0) in bounds. With a stored location id, the stored coordinates
     * are re-registered. Otherwise the permission flow starts.
     */
    private void getInitData() {
        pageNo = 0;
        shouldLoadMore = false;
        if(!selectedFiltersList.isEmpty() && selectedFiltersList.get(0).getName() == null) {
            filteredRestaurantListPresenter.loadFiltersList(getIntent().getStringExtra("extra_order_type"));
        }
        if (!StringUtils.isEmpty(SharedPreferencesManager.getInstance().getLocationId())) {
            try {
                LatLng latLng = new LatLng(Double.parseDouble(SharedPreferencesManager.getInstance().getLatitude()),
                        Double.parseDouble(SharedPreferencesManager.getInstance().getLongitude()));

                filteredRestaurantListPresenter.updateLocation(latLng, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkLocationPermission();
        }
    }

    /**
     * Builds the request for the current pageNo. Selected filters are grouped by key, and the
     * values of each key are joined with commas. For example, (cuisine, a), (cuisine, b), (price,
     * 2) become two filter models: cuisine "a,b" and price "2". HashMap iteration order is
     * unspecified, so the order of the models is not fixed.
     */
    private RestaurantsRequest getModel() {
        RestaurantsRequest restaurantsRequest = new RestaurantsRequest();
        restaurantsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        restaurantsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        restaurantsRequest.setPageNo(pageNo);
        restaurantsRequest.setMenuItemType(orderType);

        ArrayList<RestaurantsFilterModel> filtersModels = new ArrayList<>();
        Map<String, StringBuilder> mapSelectedFilters = new HashMap<>();

        if (selectedFiltersList != null && selectedFiltersList.size() > 0) {
            for (int i = 0; i < selectedFiltersList.size(); i++) {
                Filters filters = selectedFiltersList.get(i);

                if (mapSelectedFilters.containsKey(filters.getFilterKey())) {
                    StringBuilder existValue = mapSelectedFilters.get(filters.getFilterKey());
                    existValue.append(String.format(",%s", filters.getFilterValue()));
                    mapSelectedFilters.put(filters.getFilterKey(), existValue);
                } else {
                    StringBuilder initValue = new StringBuilder().append(filters.getFilterValue());
                    mapSelectedFilters.put(filters.getFilterKey(), initValue);
                }
            }
        }

        if (mapSelectedFilters.size() > 0) {
            for (Map.Entry<String, StringBuilder> m : mapSelectedFilters.entrySet()) {
                RestaurantsFilterModel restaurantsFilterModel = new RestaurantsFilterModel();
                restaurantsFilterModel.setFilterKey(m.getKey());
                restaurantsFilterModel.setFilterValue(m.getValue().toString());
                filtersModels.add(restaurantsFilterModel);
            }
        }

        restaurantsRequest.setFilters(filtersModels);
        return restaurantsRequest;
    }

    /**
     * The order type and selectedFiltersList must be set before the adapters are built and before
     * getInitData runs, because both read them.
     */
    private void initUI() {
        initToolBar();
        setNewBackArrow();
        orderType = getIntent().getStringExtra("extra_order_type");
        // The shared empty view is reused as a no-results message: its error button is hidden and
        // its image and texts are replaced.
        restaurantsRecycler.getEmptyView().findViewById(R.id.button_mamba_error_button).setVisibility(View.GONE);
        restaurantsRecycler.getEmptyView().findViewById(R.id.button_mamba_error_button).setVisibility(View.GONE);
        ((ImageView) restaurantsRecycler.getEmptyView().findViewById(R.id.lottie_animation_view)).setImageResource(R.drawable.ic_search_not_found);
        ((TextView) restaurantsRecycler.getEmptyView().findViewById(R.id.textview_error_title)).setText(R.string.no_results_found);
        ((TextView) restaurantsRecycler.getEmptyView().findViewById(R.id.textview_error_description)).setText(R.string.no_results_found_message);

        if (getIntent().getParcelableArrayListExtra("SELECTED_CATEGORIES_LIST") != null) {
            selectedFiltersList = getIntent().getParcelableArrayListExtra("SELECTED_CATEGORIES_LIST");
        } else {
            selectedFiltersList = new ArrayList<>();
        }

        recyclerviewCategoryFilters.setHasFixedSize(true);
        recyclerviewCategoryFilters.setNestedScrollingEnabled(false);
        appliedCategoryFiltersAdapter = new AppliedCategoryFiltersAdapter(this, selectedFiltersList);
        recyclerviewCategoryFilters.setAdapter(appliedCategoryFiltersAdapter);

        restaurantsRecycler.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        restaurantsRecycler.setLayoutManager(linearLayoutManager);
        ArrayList<ae.quavivik.smiles.core.models.mamba.BaseRestaurantModel> restaurantModels = new ArrayList<>();
        restaurantListAdapter = new RestaurantListAdapter(restaurantModels, this, this, this);
        restaurantListAdapter.setMode(Attributes.Mode.Multiple);
        restaurantListAdapter.setShowDiscoverNewPlaces(false);
        restaurantsRecycler.setAdapter(restaurantListAdapter);
        // SuperRecyclerView calls onMoreAsked when scrolling nears the end of the list; the second
        // argument is the item threshold for that trigger.
        restaurantsRecycler.setupMoreListener(this, 1);
        // Kept hidden at first, so the no-results view only appears after a failed or empty first
        // page.
        restaurantsRecycler.getEmptyView().setVisibility(View.GONE);
        getInitData();
    }

    /**
     * The progress dialog is shown at once, while the presenter is asked for a fix 6000 ms later;
     * onDestroy removes the pending request.
     */
    private void getLocation() {
        showProgressDialog();
        // Request the location from the presenter after a delay
        delayedHandle.postDelayed(() -> filteredRestaurantListPresenter.getLocation(), 6 * 1000);
    }

    private void onLocationSettingsFailure(Exception e) {
        // Any other exception type is dropped, so the flow stops here without a location or a list
        // request.
        if (e instanceof ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            try {
                // Show the dialog by calling startResolutionForResult(),
                // and check the result in onActivityResult().
                ResolvableApiException resolvable = (ResolvableApiException) e;
                // Request code 6 matches the branch in onActivityResult that either fetches the
                // location or falls back to locationPermissionDenied.
                resolvable.startResolutionForResult(this, 6);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        getLocation();
    }

    /**
     * Request code 1253 comes back through onActivityResult, where RESULT_OK restarts detection
     * through onDetectButtonClick.
     */
    private void locationPermissionDenied() {
        requestLocationFlag = true;
        Intent locationIntent = new Intent(FilteredRestaurantListActivity.this, LocationAccessActivityV2.class);
        startActivityForResult(locationIntent, 1253);
    }

    @SuppressLint("CheckResult")
    private void locationPermissionsGranted(RxPermissions rxPermissions) {
        allLocationPermissionsGranted();
    }

    /**
     * When the flag is set, the location moves to the front of the stored recent list, matched by
     * locationId while ignoring case, and the list is cut to 10. For example, 10 entries plus a
     * new id give 11 entries, and subList(10, 11) is removed. Each call in this file passes false,
     * so only the refresh part runs.
     */
    private void locationUpdated(UserInfoModel userInfoModel, boolean openMapsActivityToSetLocation) {
        //to update this location in the recent searches list:
        if (openMapsActivityToSetLocation) {
            int locationIndex = -1;
            ArrayList<UserInfoModel> recentLocations = SharedPreferencesManager.getInstance().getRecentLocations();
            for (int i = 0; i < recentLocations.size(); i++) {
                if (recentLocations.get(i) != null && !StringUtils.isEmpty(recentLocations.get(i).getLocationId()) && !StringUtils.isEmpty(userInfoModel.getLocationId()) && recentLocations.get(i).getLocationId().equalsIgnoreCase(userInfoModel.getLocationId())) {
                    locationIndex = i;
                    break;

                }
            }

            if (locationIndex >= 0) {
                recentLocations.remove(locationIndex);
            }
            recentLocations.add(0, userInfoModel);
            if (recentLocations.size() > 10) {
                recentLocations.removeAll(recentLocations.subList(10, recentLocations.size()));
            }
            SharedPreferencesManager.getInstance().setRecentLocations(recentLocations);
        }
        // Pull-to-refresh is connected only once a location is known, so a refresh cannot be
        // started before the first request.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
        onRefresh();
    }

    /**
     * Any visible tooltip is dismissed before the permission check runs again.
     */
    private void onDetectButtonClick() {
        if (locationTooltip != null) {
            locationTooltip.dismiss();
        }
        checkLocationPermission();

    }

    @OnClick(R.id.search_text)
    void onSearchTextClick(){
        Intent intent = new Intent(this, SearchOrderFoodByCategoryActivity.class);
        // personalizationSource is inherited and is forwarded to each screen opened from here.
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
    }

    private void openOrderHistoryScreen() {
        Intent intent = new Intent(this, OrderHistoryActivity.class);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    /**
     * While another page is expected, pull-to-refresh is turned off, so that onRefresh cannot
     * reset pageNo to 0 while a next-page request is pending. Otherwise it is turned back on and
     * the parent shows its refresh indicator.
     */
    @Override
    public void loadSwipeRefresh() {
        if (shouldLoadMore) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
            super.loadSwipeRefresh();
        }
    }

    @Override
    public void logOut() {
        // The presenter is disposed before the parent's logout runs.
        if (filteredRestaurantListPresenter != null) {
            filteredRestaurantListPresenter.dispose();
        }
        super.logout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base activity also sees every result. The 27402 code used for
        // restaurant details has no branch here.
        super.onActivityResult(requestCode, resultCode, data);
        // Code 121 comes from UpdateUserLocationActivityV2, and a confirmed change reloads from
        // page 0.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            onRefresh();
        } else if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                // Location enabled
                getLocation();
            } else {
                locationPermissionDenied();
            }
        } else if (requestCode == 1253) {
            if (resultCode == RESULT_OK) {
                onDetectButtonClick();
            }
        } else if (requestCode == 4321) {
            // Code 4321 is the filter screen. The returned list replaces the current one and the
            // chips. A non-empty list reloads from page 0, and an empty one closes this screen,
            // which only lists filtered results.
            if (resultCode == RESULT_OK && data != null) {
                if (data.getParcelableArrayListExtra("APPLIED_FILTERS_LIST_KEY") != null) {
                    if (data.getParcelableArrayListExtra("APPLIED_FILTERS_LIST_KEY") != null) {
                        selectedFiltersList = data.getParcelableArrayListExtra("APPLIED_FILTERS_LIST_KEY");
                        appliedCategoryFiltersAdapter.setFilters(selectedFiltersList);
                        if (selectedFiltersList != null && selectedFiltersList.size() > 0) {
                            onRefresh();
                        } else {
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClearCartFailure(String apiErrorMessage) {
        CartResultHelper.onClearCartFailure(this, apiErrorMessage);
    }

    @Override
    public void onClearCartSuccess(ClearAbandonedCartResponse clearAbandonedCartResponse) {
        CartResultHelper.onClearCartSuccess(this, clearAbandonedCartResponse);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_restaurant_list_animated);
        // Views are bound before injection and before initUI, which reads them at once.
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must finish here, because every later step, starting with
        // setPersonalizationSource, calls the presenter.
        DaggerFilteredRestaurantListComponent.builder().filteredRestaurantListMvpModule(new FilteredRestaurantListMvpModule(this)).appComponent(appComponent).build().injectFilteredRestaurantListActivity(this);
        mambaClickSource = getIntent().getStringExtra("MAMBA_CLICK_SOURCE");
        filteredRestaurantListPresenter.setPersonalizationSource(personalizationSource);
        // The value stored under RESTAURANT_SORT_ID is reset before the first restaurant request
        // is built.
        SharedPreferencesManager.getInstance().saveString("RESTAURANT_SORT_ID", "");
        initUI();
        // Scales the location label between 17 and 23 as the header's motion transition moves
        // between its collapsed and expanded states.
        motionLayout.addTransitionListener(new MotionHelper(this) {
            // TextView.setTextSize(float) treats these values as scaled pixels.
            float max = 23;
            float min = 17;
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int start, int end, float progress) {
                // Calculate the text size based on the progress of the Motion Layout Transition
                float textSize = Util.getFontSizeBetweenRange(min, max, progress);

                // Set the text size of the text view
                FilteredRestaurantListActivity.this.userLocation.setTextSize(textSize);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

                switch (currentId) {
                    // Completing a transition sets the exact end size, so the label does not stay
                    // at the size from the last progress update.
                    case (R.id.expanded):
                        // Set the text size of the text view when the Motion Layout is fully expanded
                        FilteredRestaurantListActivity.this.userLocation.setTextSize(max);
                        break;
                    case (R.id.collapsed):
                        // Set the text size of the text view when the Motion Layout is fully collapsed
                        FilteredRestaurantListActivity.this.userLocation.setTextSize(min);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_food_landing_page_menu, menu);
        MenuItem shoppingCartItem = menu.findItem(R.id.action_shopping_cart);
        // The cart item is hidden for guest users; for other users, selecting it opens order
        // history in onOptionsItemSelected.
        if (shoppingCartItem != null)
            shoppingCartItem.setVisible(!filteredRestaurantListPresenter.isGuestUser());
        return true;
    }

    @Override
    public void onDeliveryButtonClick() {
        DeliveryOptionsHelper.onDeliveryButtonClick(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the delayed getLocation call so the presenter is not called after the activity
        // has been destroyed.
        delayedHandle.removeCallbacksAndMessages(null);
        if (filteredRestaurantListPresenter != null) {
            filteredRestaurantListPresenter.dispose();
        }
    }

    @Override
    public void onFavoriteClick(RestaurantModel restaurantModel, ImageView imageView) {
        UpdateWishListRequest updateWishListRequest = new UpdateWishListRequest();
        updateWishListRequest.setRestaurantId(restaurantModel.getRestaurantId());
        // Sends 2 when the restaurant is already a favorite and 1 otherwise. The local flag and
        // icon change only in onUpdateWishListSuccess.
        updateWishListRequest.setOperation(restaurantModel.isFavoriteRestaurant() ? 2 : 1);
        filteredRestaurantListPresenter.updateWishList(updateWishListRequest, restaurantModel, imageView);
    }

    @Override
    public void onFilterButtonClick() {
        Intent intent = new Intent(this, NewFilterActivity.class);
        intent.putExtra("extra_order_type", orderType);
        if (selectedFiltersList != null) {
            // Sent under APPLIED_FILTERS_LIST_KEY, the same key that the 4321 branch of
            // onActivityResult reads back.
            intent.putExtra("APPLIED_FILTERS_LIST_KEY", selectedFiltersList);
        }
        startActivityForResult(intent, 4321);
        logEvent("filter_click", new Bundle());
    }

    @Override
    public void onGetFiltersListFailure(String error) {
    }

    /**
     * Fills in display names by matching each selected filter against every group, comparing key
     * and value while ignoring case. The break leaves only the inner loop, so later groups are
     * still searched and a later match overwrites the name. Only filters with both a value and a
     * name are shown as chips. selectedFiltersList itself still holds unnamed entries, so getModel
     * keeps sending them.
     */
    @Override
    public void onGetFiltersListSuccess(FiltersResponse filtersResponse) {
        for (int i = 0; i < selectedFiltersList.size(); i++) {

            Filters selectedFilterObject = selectedFiltersList.get(i);

            for (FiltersList filtersList : filtersResponse.getFilterLists()) {
                for (Filters filters : filtersList.getFilters()) {
                    if (filters.getFilterKey().equalsIgnoreCase(selectedFilterObject.getFilterKey())
                            && filters.getFilterValue().equalsIgnoreCase(selectedFilterObject.getFilterValue())) {
                        selectedFilterObject.setName(filters.getName());
                        break;
                    }
                }
            }
        }

        ArrayList<Filters> updatedFiltersList = new ArrayList<>();

        for (int i = 0; i < selectedFiltersList.size(); i++) {
            Filters filter = selectedFiltersList.get(i);

            if (StringUtils.isNotEmpty(filter.getFilterValue()) && StringUtils.isNotEmpty(filter.getName())) {
                updatedFiltersList.add(filter);
            }
        }
        appliedCategoryFiltersAdapter.setFilters(updatedFiltersList);
    }

    @Override
    public void onMambaRegistrationFailure(String error) {
        // Failure is only logged; no list is requested.
        logEvent("location_registered_fail", new Bundle());
    }

    @Override
    public void onMambaRegistrationSuccess(MambaRegistrationResponse mambaRegistrationResponse) {
        // Only non-empty fields overwrite stored values, so an empty server field leaves the
        // earlier stored value in place. A null userInfo skips both the storing and the refresh.
        if (mambaRegistrationResponse.getUserInfo() != null) {
            logEvent("location_registered_success", new Bundle());
            UserInfoModel userInfo = mambaRegistrationResponse.getUserInfo();
            if (!StringUtils.isEmpty(userInfo.getMambaId())) {
                SharedPreferencesManager.getInstance().setMambaId(userInfo.getMambaId());
            }
            if (!StringUtils.isEmpty(userInfo.getLocationId())) {
                SharedPreferencesManager.getInstance().setLocationId(userInfo.getLocationId());
            }
            if (!StringUtils.isEmpty(userInfo.getLocation())) {
                SharedPreferencesManager.getInstance().setLocation(userInfo.getLocation());
                userLocation.setText(userInfo.getLocation());
            }
            locationUpdated(userInfo, false);
        }
    }

    @Override
    protected void onMambaRetryClick() {
        // Retrying repeats the whole startup path, including the location steps, not just the list
        // request.
        getInitData();
    }

    /**
     * loadSwipeRefresh runs only when a page is requested, so pull-to-refresh is disabled while
     * it loads; with no further page, pull-to-refresh is just enabled again.
     */
    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // getModel reads pageNo, which the last successful page has already advanced.
        if (shouldLoadMore) {
            loadSwipeRefresh();
            if (restaurantsRecycler != null) {
                restaurantsRecycler.showMoreProgress();
            }
            filteredRestaurantListPresenter.loadRestaurantList(getModel());
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
            if (restaurantsRecycler != null) {
                restaurantsRecycler.hideMoreProgress();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each case still falls through to super, so the parent also sees every selection.
        switch (id) {
            case R.id.action_shopping_cart:
                openOrderHistoryScreen();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReOrderFailure(String apiErrorMessage) {
        CartResultHelper.onReOrderFailure(this, apiErrorMessage);
    }

    @Override
    public void onReOrderSuccess(ReOrderResponse reOrderResponse, BaseActivity baseActivity) {
        CartResultHelper.onReOrderSuccess(this, reOrderResponse, baseActivity);
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo makes the next response replace the adapter data. Clearing
        // shouldLoadMore blocks onMoreAsked until that response arrives.
        pageNo = 0;
        shouldLoadMore = false;
        filteredRestaurantListPresenter.loadRestaurantList(getModel());
    }

    @Override
    public void onRemoveFilterClick(int position) {
        // Positions outside the list are ignored. Once the last chip is removed, the screen closes
        // instead of reloading.
        if (position < selectedFiltersList.size() && position > -1) {
            selectedFiltersList.remove(position);
            appliedCategoryFiltersAdapter.setFilters(selectedFiltersList);
            if (appliedCategoryFiltersAdapter.getDataSize() > 0) {
                onRefresh();
            } else {
                finish();
            }
        }
    }

    /**
     * A failed first page shows the no-results view. A failed later page only hides the bottom
     * spinner and keeps the rows already shown. Paging stops in both cases until a refresh.
     */
    @Override
    public void onRestaurantListFailure(String error) {
        if (pageNo == 0) {
            restaurantsRecycler.hideRecycler();
            restaurantsRecycler.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            restaurantsRecycler.hideMoreProgress();
        }
        shouldLoadMore = false;
    }

    /**
     * For a non-empty page, page 0 replaces the data (together with the response's break size and
     * the order type) and later pages append; then pageNo advances and paging is allowed. For
     * example, 20 rows at pageNo 0 are set, pageNo becomes 1, and the next onMoreAsked asks for
     * page 1.
     */
    @Override
    public void onRestaurantListSuccess(RestaurantsResponse restaurantsResponse) {
        if (restaurantsResponse.getRestaurants() != null && !restaurantsResponse.getRestaurants().isEmpty()) {
            if (pageNo == 0) {
                restaurantListAdapter.setData(restaurantsResponse.getRestaurants(), restaurantsResponse.getRestaurantBreakSize(), orderType);
            } else {
                restaurantListAdapter.addAll(restaurantsResponse.getRestaurants());
            }
            restaurantsRecycler.showRecycler();
            restaurantsRecycler.getEmptyView().setVisibility(View.GONE);
            restaurantsCountText.setVisibility(View.VISIBLE);
            restaurantsRecycler.setVisibility(View.VISIBLE);
            restaurantsRecycler.showRecycler();
            shouldLoadMore = true;
            pageNo++;
            // The count text uses the response's total, not the page size. Delivery with a total
            // above 0 uses the plural string and a total of 0 uses its own string. Every other
            // order type always uses the pickup plural.
            if ("DELIVERY".equalsIgnoreCase(orderType)) {
                int totalRestaurantCount = restaurantsResponse.getTotalRestaurantCount();
                if (totalRestaurantCount > 0) {
                    restaurantsCountText.setText(getResources().getQuantityString(R.plurals.restaurant_delivering_you, totalRestaurantCount, totalRestaurantCount));
                } else {
                    restaurantsCountText.setText(getResources().getString(R.string.zero_restaurant_delivering_you));
                }
            } else {
                int totalRestaurantCount = restaurantsResponse.getTotalRestaurantCount();
                restaurantsCountText.setText(getResources().getQuantityString(R.plurals.restaurant_pick_up, totalRestaurantCount, totalRestaurantCount));
            }
        } else {
            // An empty first page still sets the count text but then hides it, and shows the
            // no-results view. An empty later page only ends paging.
            if (pageNo == 0) {
                int restaurantCount = 0;
                if ("DELIVERY".equalsIgnoreCase(orderType)) {
                    restaurantCount = restaurantsResponse.getTotalRestaurantCount();
                    if (restaurantCount > 0) {
                        restaurantsCountText.setText(getResources().getQuantityString(R.plurals.restaurant_delivering_you, restaurantCount, restaurantCount));
                    } else {
                        restaurantsCountText.setText(getResources().getString(R.string.zero_restaurant_delivering_you));
                    }
                } else {
                    // restaurantCount stays 0 on this path, so the pickup plural is formatted with
                    // 0.
                    restaurantsCountText.setText(getResources().getQuantityString(R.plurals.restaurant_pick_up, restaurantCount, restaurantCount));
                }
                restaurantsCountText.setVisibility(View.GONE);
                restaurantsRecycler.hideRecycler();
                restaurantsRecycler.getEmptyView().setVisibility(View.VISIBLE);
            } else {
                restaurantsRecycler.hideMoreProgress();
            }
            shouldLoadMore = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a return from the location access screen, a newly stored location id is registered
        // once. The flag is cleared first so later resumes do not repeat the update.
        if (requestLocationFlag && !StringUtils.isEmpty(SharedPreferencesManager.getInstance().getLocationId())) {
            requestLocationFlag = false;
            try {
                LatLng latLng = new LatLng(Double.parseDouble(SharedPreferencesManager.getInstance().getLatitude()),
                        Double.parseDouble(SharedPreferencesManager.getInstance().getLongitude()));

                filteredRestaurantListPresenter.updateLocation(latLng, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The label falls back to the set-location prompt when no location name is stored.
        if (!StringUtils.isEmpty(SharedPreferencesManager.getInstance().getLocation())) {
            userLocation.setText(SharedPreferencesManager.getInstance().getLocation());
        } else {
            userLocation.setText(R.string.set_location);
        }
    }

    @Override
    public void onUpdateLocationFailure(String error) {
        showErrorDialog(error);
    }

    /**
     * Stores only non-empty fields, like the registration callback, then refreshes through
     * locationUpdated. A null userInfo does nothing.
     */
    @Override
    public void onUpdateLocationSuccess(UpdateLocationResponse updateLocationResponse) {
        if (updateLocationResponse.getUserInfo() != null) {
            UserInfoModel userInfo = updateLocationResponse.getUserInfo();
            if (!StringUtils.isEmpty(userInfo.getMambaId())) {
                SharedPreferencesManager.getInstance().setMambaId(userInfo.getMambaId());
            }
            if (!StringUtils.isEmpty(userInfo.getLocationId())) {
                SharedPreferencesManager.getInstance().setLocationId(userInfo.getLocationId());
            }
            if (!StringUtils.isEmpty(userInfo.getLocation())) {
                SharedPreferencesManager.getInstance().setLocation(userInfo.getLocation());
                userLocation.setText(userInfo.getLocation());
            }
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // The stored updated flag is overwritten with the server's value when the server or
            // the store reports an update, or when the GPS provider is off.
            if (userInfo.isLocationUpdated() || SharedPreferencesManager.getInstance().isLocationUpdated() || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                SharedPreferencesManager.getInstance().setLocationUpdated(userInfo.isLocationUpdated());
            }
            locationUpdated(userInfo, false);
        }
    }

    @Override
    public void onUpdateWishListFailure(String apiErrorMessage) {

    }

    @Override
    public void onUpdateWishListSuccess(UpdateWishListResponse updateWishListResponse, RestaurantModel restaurantModel, ImageView imageView) {
        // The favorite flag and icon flip only after the server confirms, and the stored
        // refresh-wish-list flag is raised. A failure leaves both unchanged.
        SharedPreferencesManager.getInstance().setRefreshRestaurantWishList(true);
        restaurantModel.setFavoriteRestaurant(!restaurantModel.isFavoriteRestaurant());
        if (imageView != null)
            imageView.setImageResource(restaurantModel.isFavoriteRestaurant() ? R.drawable.ic_selected_favourite : R.drawable.ic_deselected_favourite);
    }

    @OnClick(R.id.user_location)
    void onUserLocationTextClick() {
        Intent intent = new Intent(FilteredRestaurantListActivity.this, UpdateUserLocationActivityV2.class);
        // Code 121 is handled in onActivityResult, where RESULT_OK reloads the list.
        startActivityForResult(intent, 121);
    }

    /**
     * The updated flag is always written. Every other field is written only when non-empty, the
     * coordinates only as a pair, and a cityId of -1 is not stored.
     */
    @Override
    public void saveUserInfoModel(UserInfoModel userInfoModel) {
        SharedPreferencesManager.getInstance().setLocationUpdated(userInfoModel.isLocationUpdated());
        if (!StringUtils.isEmpty(userInfoModel.getMambaId())) {
            SharedPreferencesManager.getInstance().setMambaId(userInfoModel.getMambaId());
        }
        if (!StringUtils.isEmpty(userInfoModel.getNickName())) {
            SharedPreferencesManager.getInstance().setNickName(userInfoModel.getNickName());
        }
        if (!StringUtils.isEmpty(userInfoModel.getLocationId())) {
            SharedPreferencesManager.getInstance().setLocationId(userInfoModel.getLocationId());
        }
        if (!StringUtils.isEmpty(userInfoModel.getLocation())) {
            SharedPreferencesManager.getInstance().setLocation(userInfoModel.getLocation());
        }
        if (!StringUtils.isEmpty(userInfoModel.getLatitude())
                && !StringUtils.isEmpty(userInfoModel.getLongitude())) {
            SharedPreferencesManager.getInstance().saveUserLocation(userInfoModel.getLatitude(), userInfoModel.getLongitude());
        }
        if(userInfoModel.getCityId() != -1){
            SharedPreferencesManager.getInstance().setCityId(userInfoModel.getCityId());
        }
    }

    @Override
    public void selectBanner(AdModel adModel) {
        // A banner without an external URL does nothing. The deep link receives both the
        // personalization source and the click source taken from this screen's intent.
        if (adModel.getExternalWebUrl() != null) {
            DeepLinkHelper.handleURLSchema(adModel.getExternalWebUrl(), this, null, false, personalizationSource, mambaClickSource);
        }
    }

    @Override
    public void selectRestaurant(RestaurantModel restaurantModel) {
        AdjustHelper.trackEvent("ADJUST_EVENT_TOKEN");
        // The restaurant's own click source is passed, not this screen's mambaClickSource. Request
        // code 27402 has no branch in onActivityResult.
        Intent detailsIntent = new Intent(this, RestaurantDetailsActivity.class);
        detailsIntent.putExtra("SELECTED_RESTAURANT", restaurantModel);
        detailsIntent.putExtra("extra_order_type", orderType);
        detailsIntent.putExtra("MAMBA_CLICK_SOURCE", restaurantModel.getSourceClick());
        detailsIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivityForResult(detailsIntent, 27402);
    }

    @Override
    public void setUserCurrentLocation(LatLng currentLatLng) {
        // A fix from the presenter is registered like a stored location, and its success callback
        // then refreshes the list.
        filteredRestaurantListPresenter.updateLocation(currentLatLng, true);
    }

    @Override
    public void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> task) {
        // Both outcomes are routed through the static helpers to private handlers. Success leads
        // to the delayed getLocation, and failure may open the settings resolution dialog.
        task.addOnSuccessListener((locationSettingsResponse) -> FilteredRestaurantListActivity.handleLocationSettingsSuccess(FilteredRestaurantListActivity.this, locationSettingsResponse));
        task.addOnFailureListener((e) -> FilteredRestaurantListActivity.handleLocationSettingsFailure(FilteredRestaurantListActivity.this, e));
    }

    /**
     * Forwards to the private success handler of the given activity.
     */
    static void handleLocationSettingsSuccess(FilteredRestaurantListActivity activity, LocationSettingsResponse locationSettingsResponse) {
            activity.onLocationSettingsSuccess(locationSettingsResponse);
    }

    /**
     * Forwards to the private failure handler of the given activity.
     */
    static void handleLocationSettingsFailure(FilteredRestaurantListActivity activity, Exception e) {
        activity.onLocationSettingsFailure(e);
    }
}
