/*
 * Shows the user's favourite restaurants in a vertical list, or an empty-state group with an
 * explore button when there are none. onCreateView binds the views and injects the presenter;
 * initUI then builds the adapter and asks the presenter to load. The presenter answers through
 * onGetRestaurantsSuccess or onGetRestaurantsFailure, which switch between the list and the empty
 * state. A shared-preferences flag makes onResume reload after another screen has changed the wish
 * list. Tapping a row opens restaurant details, and the explore button opens either the offers
 * screen or food ordering.
 */
package ae.quavivik.smiles.mamba.favoritetab;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.addressbook.ui.LocationAccessActivityV2;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.NonEtisalatOffersActivity;
import ae.quavivik.smiles.interfaces.FavoriteRestaurantRowListener;
import ae.quavivik.smiles.mamba.favoritetab.adapter.FavouriteRestaurantAdapter;
import ae.quavivik.smiles.mamba.favoritetab.di.component.DaggerFavouriteRestaurantFragmentComponent;
import ae.quavivik.smiles.mamba.favoritetab.di.module.FavouriteRestaurantMvpModule;
import ae.quavivik.smiles.mamba.favoritetab.mvp.FavoriteRestaurantPresenter;
import ae.quavivik.smiles.mamba.favoritetab.mvp.FavouriteRestaurantFragmentContract;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

public class FavouriteRestaurantFragment extends BaseFragment implements FavouriteRestaurantFragmentContract.View,
        FavoriteRestaurantRowListener {

    @Inject
    FavoriteRestaurantPresenter favoriteRestaurantPresenter;

    private FavouriteRestaurantAdapter restaurantAdapter;

    @BindView(R.id.group_empty)
    Group group_empty;
    @BindView(R.id.rv_restaurant)
    RecyclerView rvRestaurant;

    public FavouriteRestaurantFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_favourite_restaurant, container, false);
        ButterKnife.bind(this, root);

        // The app component is reached through the activity, so injection and the personalization
        // source need the fragment to be attached.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerFavouriteRestaurantFragmentComponent.builder()
                    .favouriteRestaurantMvpModule(new FavouriteRestaurantMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .inject(this);

            // personalizationSource is inherited from the base fragment; the presenter gets it
            // before the first load starts in initUI.
            favoriteRestaurantPresenter.setPersonalizationSource(personalizationSource);
        }

        initUI();
        return root;
    }

    private void initUI() {
        rvRestaurant.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvRestaurant.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and is filled later by updateList when the
        // presenter reports results.
        restaurantAdapter = new FavouriteRestaurantAdapter(getActivity(), new ArrayList<>(), this::onRestaurantSelected);
        rvRestaurant.setAdapter(restaurantAdapter);
        // The flag is cleared before this load so that the onResume which follows creation does
        // not request the same list a second time.
        SharedPreferencesManager.getInstance().setRefreshRestaurantWishList(false);
        favoriteRestaurantPresenter.loadFavouriteRestaurants();
    }

    /**
     * true shows the list and hides the empty group; false does the reverse. Exactly one of the
     * two is visible after each call.
     */
    public void handleEmptyView(boolean shouldShowRestaurants) {
        if (shouldShowRestaurants) {
            group_empty.setVisibility(View.GONE);
            rvRestaurant.setVisibility(View.VISIBLE);
        } else {
            group_empty.setVisibility(View.VISIBLE);
            rvRestaurant.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void logOut() {

    }

    @OnClick
    public void onExploreClicked() {
        // When this check returns true the user is sent to the offers screen titled with the
        // switch prompt; otherwise they go to the food ordering flow.
        boolean isFoodAvailable = SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform");
        if (isFoodAvailable) {
            openNonEtisalatOffersActivity(getActivity());
        } else {
            openFoodOrderHomeScreen(getActivity());
        }
    }

    private static void openFoodOrderHomeScreen(Context context) {
        // With no saved location, the location access screen opens instead of food ordering.
        if (SharedPreferencesManager.getInstance().getLocation().isBlank()) {
            context.startActivity(new Intent(context,LocationAccessActivityV2.class));
        } else {
            // The food home intent comes from the deep-link initializer, and the category extra is
            // added before starting it.
            Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getFoodOrderHomeActivity(context);
            intent.putExtra("categoryId", 17);
            context.startActivity(intent);
        }

    }
    private static void openNonEtisalatOffersActivity(Context context) {
        Intent intent = new Intent(context, NonEtisalatOffersActivity.class);
        intent.putExtra("TITLE_KEY", context.getString(R.string.switch_to_etisalat));
        context.startActivity(intent);
    }

    @Override
    public void onGetRestaurantsSuccess(FavouriteRestaurantResponse response) {
        // A null or empty list both lead to the empty state; in that case the adapter keeps
        // whatever rows it held before.
        if (response.getRestaurants() != null && response.getRestaurants().size() > 0) {
            handleEmptyView(true);
            restaurantAdapter.updateList(response.getRestaurants());
        } else {
            handleEmptyView(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set it triggers one reload
        // only.
        if (SharedPreferencesManager.getInstance().shouldRefreshRestaurantWishList()) {
            SharedPreferencesManager.getInstance().setRefreshRestaurantWishList(false);
            favoriteRestaurantPresenter.loadFavouriteRestaurants();
        }
    }

    @Override
    public void onGetRestaurantsFailure(String errorMessage) {
        // The error text is ignored; a failed load looks the same as having no favourites.
        handleEmptyView(false);
    }

    @Override
    public void onMambaError(MambaError mambaError) {
        // The favourites list has no error layout; its presenter reports failures through
        // onGetRestaurantsFailure.
    }

    @Override
    public void onRestaurantSelected(RestaurantModel restaurant) {
        // The details screen receives the restaurant, delivery order type and tracking sources as
        // extras; its result comes back to this fragment's onActivityResult with request code
        // 27402.
        Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("SELECTED_RESTAURANT", restaurant);
        intent.putExtra("extra_order_type", "DELIVERY");
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        intent.putExtra("MAMBA_CLICK_SOURCE", restaurant.getSourceClick());
        startActivityForResult(intent, 27402);
    }
}
