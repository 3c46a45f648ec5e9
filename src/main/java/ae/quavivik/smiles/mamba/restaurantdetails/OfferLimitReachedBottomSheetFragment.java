/*
 * Shows an offer-limit message naming an item and lets the user either keep it or take the remove
 * path. The item comes from either a CartRequest or an UpdateCartItemRequest. Each newInstance
 * overload stores its request under the same NEW_MENU_ITEM key. onCreateView tells them apart by
 * type and fills at most one of cartRequest or updateCartItemRequest, and initUI puts that item's
 * name into the subtitle. The keep button only dismisses. The remove button dismisses and then
 * passes a request to the menu listener if one is set, otherwise to the cart listener.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.cart.CartRequest;
import ae.quavivik.smiles.core.models.mamba.cart.UpdateCartItemRequest;
import ae.quavivik.smiles.interfaces.OfferLimitReachedCartInterface;
import ae.quavivik.smiles.interfaces.OfferLimitReachedMenuInterface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

public final class OfferLimitReachedBottomSheetFragment extends BottomSheetDialogFragment {

    private CartRequest cartRequest;
    private UpdateCartItemRequest updateCartItemRequest;
    private OfferLimitReachedMenuInterface listenerMenu;

    private OfferLimitReachedCartInterface listenerCart;

    @BindView(R.id.title)
    TextView textViewTitle;

    @BindView(R.id.sub_title)
    TextView textViewSubTitle;

    @BindView(R.id.button_keep_item)
    Button backToMenuButton;

    @BindView(R.id.button_remove)
    Button buttonRemove;

    public OfferLimitReachedBottomSheetFragment() {
    }

    public static OfferLimitReachedBottomSheetFragment newInstance(CartRequest cartRequest) {
        Bundle args = new Bundle();
        args.putParcelable("NEW_MENU_ITEM", cartRequest);

        OfferLimitReachedBottomSheetFragment fragment = new OfferLimitReachedBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static OfferLimitReachedBottomSheetFragment newInstance(UpdateCartItemRequest updateCartItemRequest) {
        Bundle args = new Bundle();
        args.putParcelable("NEW_MENU_ITEM", updateCartItemRequest);

        OfferLimitReachedBottomSheetFragment fragment = new OfferLimitReachedBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_offer_limit_reached, container, false);
        ButterKnife.bind(this, view);

        // instanceof is false for a null or absent parcelable. With no usable argument both
        // requests stay null, and the subtitle keeps its layout text.
        if (getArguments() != null && getArguments().getParcelable("NEW_MENU_ITEM") instanceof CartRequest) {
            cartRequest = getArguments().getParcelable("NEW_MENU_ITEM");
        } else if(getArguments() != null && getArguments().getParcelable("NEW_MENU_ITEM") instanceof UpdateCartItemRequest){
            updateCartItemRequest = getArguments().getParcelable("NEW_MENU_ITEM");
        }

        initUI();
        return view;
    }

    private void initUI() {
        if (getActivity() != null) {
            if (cartRequest != null) {
                // Both branches use the same string resource; only the source of the item name
                // differs, getItemName in one and getName in the other.
                textViewSubTitle.setText(getString(R.string.you_have_reached_the_limit_of_the_bogo_offer_do_you_still_want_to_add_x_without_any_discount, cartRequest.getItemName()));
            } else if(updateCartItemRequest != null){
                textViewSubTitle.setText(getString(R.string.you_have_reached_the_limit_of_the_bogo_offer_do_you_still_want_to_add_x_without_any_discount, updateCartItemRequest.getName()));
            }
        }
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @OnClick(R.id.button_keep_item)
    void onKeepButtonClick() {
        // Keeping the item needs no callback, so this only closes the sheet, even after state has
        // been saved.
        this.dismissAllowingStateLoss();
    }

    @OnClick(R.id.button_remove)
    void onRemoveButtonClick() {
        this.dismissAllowingStateLoss();
        // The menu listener is checked first, so when both listeners are set, only it is called,
        // and it receives cartRequest.
        if (listenerMenu != null) {
            listenerMenu.onContinueClick(cartRequest);
        } else if(listenerCart != null){
            listenerCart.onContinueClick(updateCartItemRequest);
        }
    }

    /**
     * Both listeners are read only at click time, so they can be set at any point before the
     * remove button is pressed.
     */
    public void setListenerCart(OfferLimitReachedCartInterface listenerCart) {
        this.listenerCart = listenerCart;
    }

    public void setListenerMenu(OfferLimitReachedMenuInterface listenerMenu) {
        this.listenerMenu = listenerMenu;
    }
}
