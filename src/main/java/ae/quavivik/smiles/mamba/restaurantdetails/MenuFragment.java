/*
 * Shows one restaurant menu category as a vertical list and passes cart changes from that list on
 * to the hosting activity. onCreateView binds the views, then builds a Dagger component around
 * this fragment to inject menuFragmentPresenter. Next it reads the restaurant, the category and
 * the add-to-cart flag from the arguments, and initUI builds the adapter from categoryData.
 * onActivityCreated later casts the activity to OnCartUpdateListener. After that step, item
 * additions and removals raised by the adapter through this fragment reach the activity. The
 * presenter is disposed in onDestroy.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuCategoryModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnCartUpdateListener;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantMenuListAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.DaggerMenuFragmentComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.MenuFragmentMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.MenuFragmentPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.restaurant.view.RestaurantView;

public class MenuFragment extends BaseFragment implements RestaurantView, OnCartUpdateListener {

    private RestaurantModel selectedRestaurant;
    private RestaurantMenuCategoryModel categoryData;
    private RestaurantMenuListAdapter restaurantMenuListAdapter;

    @BindView(R.id.menu_list_recycler)
    RecyclerView menuRecycler;

    @BindView(R.id.footer_view_holder)
    View footerViewHolder;

    @Inject
    MenuFragmentPresenter menuFragmentPresenter;

    private OnCartUpdateListener listener;
    private boolean addToCartEnabled;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_restaurant_category_menu, container, false);
        ButterKnife.bind(this, rootView);

        // Injection needs the activity's AppComponent, so without an activity the presenter stays
        // null, which is why onDestroy checks for null.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerMenuFragmentComponent
                    .builder()
                    .menuFragmentMvpModule(new MenuFragmentMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectMenuFragment(this);
            // Must come after injectMenuFragment, because that call is what assigns
            // menuFragmentPresenter.
            menuFragmentPresenter.setPersonalizationSource(personalizationSource);
        }

        if (getArguments() != null) {
            // Without arguments, selectedRestaurant and categoryData stay null and add-to-cart stays
            // false. A missing flag key also gives false.
            selectedRestaurant = getArguments().getParcelable("EXTRA_SELECTED_RESTAURANT");
            categoryData = getArguments().getParcelable("EXTRA_CATEGORY_DATA");
            addToCartEnabled = getArguments().getBoolean("EXTRA_ADD_TO_CART_ENABLED", false);
        }

        // Runs after the arguments are read, because the adapter is built from the menus and item
        // category in categoryData.
        initUI();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            try {
                // The cast requires the host activity to implement OnCartUpdateListener. A host
                // that does not gets a ClassCastException naming the activity, instead of a
                // silently null listener.
                listener = (OnCartUpdateListener) getActivity();
            } catch (ClassCastException e) {
                throw new ClassCastException(getActivity().toString() + " must implement OnCartUpdateListener");
            }
        }
    }

    private void initUI() {
        if (getActivity() != null) {
            menuRecycler.addItemDecoration(new DynamicMarginDecoration(getActivity(), R.dimen.x_16, R.dimen.x_12));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            menuRecycler.setLayoutManager(linearLayoutManager);
            // Passing this as the cart callback sends adapter events through onItemAdded and
            // onItemRemoved below before they reach the activity.
            restaurantMenuListAdapter = new RestaurantMenuListAdapter(categoryData.getRestaurantMenus(), categoryData.getItemCategory(), getActivity(), this);
            menuRecycler.setAdapter(restaurantMenuListAdapter);
        }
    }

    /**
     * These RestaurantView callbacks do nothing in this fragment.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when the fragment had no activity during onCreateView, so this
        // check avoids a NullPointerException.
        if (menuFragmentPresenter != null) {
            menuFragmentPresenter.dispose();
        }
    }

    @Override
    public boolean onItemAdded(RestaurantMenuModel item, int qty) {
        // Until onActivityCreated assigns listener, the item is not passed on, yet the method
        // still returns true.
        if (listener != null) {
            listener.onItemAdded(item, qty);
        }
        return true;
    }

    @Override
    public void onItemRemoved(RestaurantMenuModel item, int qty) {
        if (listener != null) {
            listener.onItemRemoved(item, qty);
        }
    }
}
