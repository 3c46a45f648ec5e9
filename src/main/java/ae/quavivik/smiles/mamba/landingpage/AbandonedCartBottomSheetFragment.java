/*
 * Bottom sheet that asks whether to drop the items of a saved cart. newInstance stores the cart,
 * an optional new restaurant's name and id, and an open-cart flag in the argument Bundle.
 * onCreateView reads them back, and initUI picks one of two subtitle texts. The listener and the
 * optional menu item come through setters into plain fields, not arguments, so they are not
 * restored with the arguments when the fragment is recreated. Pressing remove dismisses the sheet
 * and reports to the listener in one of two forms, depending on whether a menu item was set.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class AbandonedCartBottomSheetFragment extends BottomSheetDialogFragment {

    private RemoveAbandonedCartInterface listener;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.sub_title)
    TextView textViewSubTitle;
    @BindView(R.id.button_keep_item)
    Button backToMenuButton;
    @BindView(R.id.button_remove)
    Button buttonRemove;

    /**
     * Read from the key "ABANDONED_CART_ITEM_COUNT", which holds the whole AbandonedCart, not only
     * a count.
     */
    private AbandonedCart mAbandonedCart;
    private String newRestaurantName;
    private String newRestaurantId;
    /**
     * When set, the remove click reports this item in place of the new restaurant id and the
     * open-cart flag.
     */
    private RestaurantMenuModel menuItem;

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    private void initUI() {
        // getString needs an attached context, so when there is no activity nothing is set and the
        // layout's own texts stay.
        if (getActivity() != null) {
            textViewTitle.setText(getString(R.string.you_have_x_items_in_your_cart, mAbandonedCart.getItemCount()));
            // Example: the cart is from id "12" and the new restaurant "34" has a name, which
            // gives the two-restaurant text. Ids differing only in case, such as "ab" and "AB", or
            // an empty or null new name, give the single-restaurant text. A null new id with a
            // name present compares as unequal and also gives the two-restaurant text.
            if (!TextUtils.isEmpty(newRestaurantName) && !mAbandonedCart.getRestaurantId().equalsIgnoreCase(newRestaurantId)) {
                textViewSubTitle.setText(getString(R.string.do_you_want_to_remove_your_items_from_x_and_add_items_from_x, mAbandonedCart.getRestaurantName(), newRestaurantName));
            } else {
                textViewSubTitle.setText(getString(R.string.do_you_want_to_to_remove_your_items_from_x, mAbandonedCart.getRestaurantName()));

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bottom_sheet_abandoned_cart, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mAbandonedCart = getArguments().getParcelable("ABANDONED_CART_ITEM_COUNT");
            newRestaurantName = getArguments().getString("NEW_RESTAURANT_NAME");
            newRestaurantId = getArguments().getString("NEW_RESTAURANT_ID");

        }
        initUI();
        return view;
    }


    @OnClick(R.id.button_keep_item)
    void onKeepButtonClick() {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after the
        // host's state has been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.button_remove)
    void onRemoveButtonClick() {
        // The sheet closes first and closes even with no listener; the listener is then told which
        // cart to drop.
        dismissAllowingStateLoss();
        if (listener != null) {
            if (menuItem == null) {
                // The open-cart flag is read from the arguments at click time and defaults to
                // false.
                listener.onRemoveClick(mAbandonedCart.getRestaurantId(), newRestaurantId, getArguments().getBoolean("OPEN_CART", false));
            } else {
                listener.onRemoveClick(mAbandonedCart.getRestaurantId(), menuItem);
            }

        }
    }


    /**
     * Everything passed here lives in the arguments, so it survives the fragment being recreated
     * by the framework.
     */
    public static AbandonedCartBottomSheetFragment newInstance(AbandonedCart abandonedCart, String newRestaurantName, String newRestaurantId, boolean openCart) {
        AbandonedCartBottomSheetFragment frag = new AbandonedCartBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ABANDONED_CART_ITEM_COUNT", abandonedCart);
        bundle.putString("NEW_RESTAURANT_NAME", newRestaurantName);
        bundle.putString("NEW_RESTAURANT_ID", newRestaurantId);
        bundle.putBoolean("OPEN_CART", openCart);
        frag.setArguments(bundle);
        return frag;
    }

    public void setListener(RemoveAbandonedCartInterface listener) {
        this.listener = listener;
    }

    public void setMenuItem(RestaurantMenuModel menuItem) {
        this.menuItem = menuItem;
    }

}
