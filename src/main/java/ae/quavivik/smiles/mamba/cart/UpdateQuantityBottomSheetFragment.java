/*
 * Shows a bottom sheet listing the cart entries of one menu item with choices, where the user can
 * change quantities, add another configuration, or finish. newInstance packs the menu item, the
 * cart details and a food-search flag. initUI reads them only when the host is attached and both
 * parcelables are present, then fills the list through UpdateCartItemsAdapter with this fragment
 * as its listener. Each onChoicesUpdated call replaces the collected cart id and quantity pairs
 * and marks the cart as changed. Done reports those pairs to the activity listener, or to the food
 * search listener when the flag is set, and then closes the sheet.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetails;
import ae.quavivik.smiles.interfaces.FoodSearchSubMenuListener;
import ae.quavivik.smiles.interfaces.OnCartDetailsUpdateListener;
import ae.quavivik.smiles.interfaces.OnCartWithChoiceUpdateListener;
import ae.quavivik.smiles.interfaces.OnNewItemAddedListener;
import ae.quavivik.smiles.mamba.cart.adapters.UpdateCartItemsAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdateQuantityBottomSheetFragment extends BottomSheetDialogFragment implements OnCartDetailsUpdateListener, OnNewItemAddedListener {

    /**
     * Set in onAttach and cleared in onDetach; initUI does nothing while it is null.
     */
    Activity mActivity;
    /**
     * Becomes true on the first onChoicesUpdated and decides whether Done reports anything before
     * closing.
     */
    private boolean isCartUpdated = false;
    @BindView(R.id.rv_items)
    RecyclerView rv_items;
    @BindView(R.id.done_button)
    TextView done_button;

    @BindView(R.id.add_new_button)
    TextView add_new_button;
    /**
     * Assigned in onActivityCreated only when the host implements the interface.
     */
    OnCartWithChoiceUpdateListener listener;

    RestaurantMenuModel menuItem;
    CartDetails cartDetails;
    /**
     * Replaced, not appended to, on every onChoicesUpdated, so it always holds the adapter's
     * latest full list.
     */
    List<ChoiceCartDetails> updatedCartDetails = new ArrayList<>();
    public static String EXTRA_KEY_MENU_ITEM = "MENU_ITEM";
    public static String EXTRA_KEY_CART_DETAILS = "CART_DETAILS";
    public static String EXTRA_IS_STARTED_FROM_FOOD_SEARCH = "extra_from_search";
    /**
     * Read from the arguments in initUI; it chooses which listener receives the Add New and Done
     * events.
     */
    private boolean isStartedFromFoodSearch = false;
    private FoodSearchSubMenuListener foodSearchSubMenuListener;

    private void initUI() {
        if (mActivity != null) {
            // All three checks must pass; otherwise the list stays empty and neither button gets a
            // click handler.
            if (getArguments() != null && getArguments().getParcelable(EXTRA_KEY_MENU_ITEM) != null && getArguments().getParcelable(EXTRA_KEY_CART_DETAILS) != null) {
                isStartedFromFoodSearch = getArguments().getBoolean(EXTRA_IS_STARTED_FROM_FOOD_SEARCH);
                menuItem = getArguments().getParcelable(EXTRA_KEY_MENU_ITEM);
                cartDetails = getArguments().getParcelable(EXTRA_KEY_CART_DETAILS);
                rv_items.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                rv_items.setLayoutManager(mLayoutManager);
                // Passing this as the listener routes the adapter's quantity changes into
                // onChoicesUpdated.
                UpdateCartItemsAdapter updateCartItemsAdapter = new UpdateCartItemsAdapter(mActivity, cartDetails.getChoiceCartDetails(), this);
                rv_items.setAdapter(updateCartItemsAdapter);
                add_new_button.setOnClickListener(v -> {
                    if (!isStartedFromFoodSearch) {
                        ChoicesBottomSheetFragment choicesBottomSheetFragment = ChoicesBottomSheetFragment.newInstance(menuItem, cartDetails, false);
                        if (!choicesBottomSheetFragment.isAdded()) {
                            // The choices sheet is shown only while the host is neither finishing
                            // nor destroyed. It goes into the child fragment manager, so it
                            // belongs to this sheet.
                            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                                choicesBottomSheetFragment.show(getChildFragmentManager(), choicesBottomSheetFragment.getClass().getSimpleName());
                            }
                        }
                    } else {
                        // Food search opens the choices sheet itself
                        if (foodSearchSubMenuListener != null) {
                            foodSearchSubMenuListener.onRequestToOpenChoicesBottomSheet(menuItem, cartDetails);
                        }
                        dismiss();
                    }
                });
                done_button.setOnClickListener(v -> {
                    // If no quantity was changed, Done only closes the sheet and no listener hears
                    // about it.
                    if (isCartUpdated) {
                        if (!isStartedFromFoodSearch) {
                            listener.onItemRemovedWithChoice(menuItem, cartDetails, updatedCartDetails);
                        } else {
                            if (foodSearchSubMenuListener != null) {
                                foodSearchSubMenuListener.onItemRemovedWithChoice(menuItem, cartDetails, updatedCartDetails);
                            }
                        }
                        dismiss();
                    } else
                        dismiss();
                });
            }
        }

    }

    /**
     * Stores the menu item, the cart details and the food-search flag under the three keys that
     * initUI reads back.
     */
    public static UpdateQuantityBottomSheetFragment newInstance(RestaurantMenuModel menuItem, CartDetails details, boolean isFromFoodSearch) {
        UpdateQuantityBottomSheetFragment updateQuantityBottomSheetFragment = new UpdateQuantityBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_KEY_MENU_ITEM, menuItem);
        bundle.putParcelable(EXTRA_KEY_CART_DETAILS, details);
        bundle.putBoolean(EXTRA_IS_STARTED_FROM_FOOD_SEARCH, isFromFoodSearch);
        updateQuantityBottomSheetFragment.setArguments(bundle);
        return updateQuantityBottomSheetFragment;
    }

    /**
     * Closes this sheet when a new item is reported as added.
     */
    @Override
    public void ItemAdded() {
        dismiss();
    }

    @Override
    public int getTheme() {
        return (R.style.AppBottomSheetDialogTheme);
    }

    /**
     * Runs after onCreateView, so listener is still unset during initUI but is set before any
     * button can be tapped.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (getActivity() instanceof OnCartWithChoiceUpdateListener) {
                listener = (OnCartWithChoiceUpdateListener) getActivity();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnCartWithChoiceUpdateListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Example: an update with two entries of quantities 3 and 1 leaves updatedCartDetails holding
     * exactly two pairs, each with its cart id and quantity, and any earlier pairs are discarded.
     */
    @Override
    public void onChoicesUpdated(List<ChoiceCartDetail> choiceCartDetailList) {
        isCartUpdated = true;
        updatedCartDetails = new ArrayList<>();
        for (ChoiceCartDetail choiceCartDetail : choiceCartDetailList) {
            updatedCartDetails.add(new ChoiceCartDetails(choiceCartDetail.getCartId(), choiceCartDetail.getQuantity()));
        }
    }

    /**
     * Order matters: bind, then initUI, then log the food_order_cart_amount event with an empty
     * bundle; the cast assumes the host is a BaseActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_update_item_quantity, container, false);
        ButterKnife.bind(this, rootView);
        initUI();
        ((BaseActivity) getActivity()).logEvent("food_order_cart_amount", new Bundle());
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * The per-item adapter callbacks are ignored here; only onChoicesUpdated changes this sheet's
     * state.
     */
    @Override
    public void onItemAdded(ChoiceCartDetail item, int quantity, boolean fromchoices) {

    }

    @Override
    public void onItemRemoved(ChoiceCartDetail item, int quantity, boolean fromchoices) {

    }

    @Override
    public void onLastItemRemoved(ChoiceCartDetail item) {

    }

    /**
     * Must be set before Add New or Done is tapped from food search; both uses skip the call when
     * it is null.
     */
    public void setFoodSearchSubMenuListener(FoodSearchSubMenuListener foodSearchSubMenuListener) {
        this.foodSearchSubMenuListener = foodSearchSubMenuListener;
    }

}
