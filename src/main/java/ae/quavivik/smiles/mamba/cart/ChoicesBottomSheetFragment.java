/*
 * Shows a bottom sheet in which the user picks choices, a quantity and cooking instructions for
 * one menu item, then passes them on to be added to the cart. newInstance packs the item and cart
 * details into arguments, and initUI reads them back in onCreateView after ButterKnife binds the
 * views. Three fields hold the user's input and feed the price label and the continue action:
 * selectedMenuChoices, which the choices adapter replaces through onChoicesUpdated;
 * selectedQuantity, which the plus and minus buttons change; and cookingInstructions, which is set
 * by onInstructionsSaved or cleared. Continue checks mandatory choices, then sends everything
 * either to the food search listener or to the activity listener, and dismisses.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseBottomSheetDialog;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.MenuChoice;
import ae.quavivik.smiles.interfaces.FoodSearchSubMenuListener;
import ae.quavivik.smiles.interfaces.OnCartWithChoiceUpdateListener;
import ae.quavivik.smiles.interfaces.OnChoicesUpdateAndQuantityFlagListener;
import ae.quavivik.smiles.interfaces.OnInstructionsSavedListener;
import ae.quavivik.smiles.interfaces.OnNewItemAddedListener;
import ae.quavivik.smiles.mamba.cart.adapters.CartChoicesAdapter;
import ae.quavivik.smiles.mamba.cart.enums.InstructionType;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.util.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenchtose.tooltip.Tooltip;
import com.fenchtose.tooltip.TooltipAnimation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChoicesBottomSheetFragment extends BaseBottomSheetDialog implements OnChoicesUpdateAndQuantityFlagListener, OnInstructionsSavedListener {
    Activity mActivity;
    RestaurantMenuModel menuItem;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.continue_button)
    TextView continue_button;
    @BindView(R.id.iv_plus)
    AppCompatImageView iv_plus;
    @BindView(R.id.iv_minus)
    AppCompatImageView iv_minus;
    @BindView(R.id.tv_quantity)
    AppCompatTextView tv_quantity;
    @BindView(R.id.tv_cooking_instructions)
    TextView tv_cooking_instructions;
    @BindView(R.id.tv_remove_cooking_instructions)
    TextView tv_remove_cooking_instructions;
    @BindView(R.id.img_menu_item)
    ImageView imgMenuItem;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_top_border)
    View viewTopHandle;
    OnCartWithChoiceUpdateListener listener;
    CartDetails cartDetails;
    /**
     * Starts empty and is replaced as a whole by onChoicesUpdated, never merged; updateTotalPrice
     * and getChoiceIds both read it.
     */
    List<MenuChoice> selectedMenuChoices = new ArrayList<>();
    /**
     * An empty string means no instructions; the value is passed unchanged to whichever listener
     * receives the item.
     */
    String cookingInstructions = "";
    @BindView(R.id.cardview_img)
    CardView cardViewImg;
    private boolean isStartedFromFoodMenuSearch = false;
    public static String EXTRA_KEY_MENU_ITEM = "MENU_ITEM";
    public static String EXTRA_KEY_CART_DETAILS = "CART_DETAILS";
    public static String EXTRA_IS_STARTED_FROM_FOOD_SEARCH = "extra_from_search";
    private FoodSearchSubMenuListener foodSearchSubMenuListener;

    private CartChoicesAdapter cartChoicesAdapter;
    private View customToastLayout;
    OnNewItemAddedListener newItemListener;
    /**
     * Starts at 1 and multiplies the unit price in updateTotalPrice; when onMinusClick brings it
     * to 0 the sheet closes without adding anything.
     */
    int selectedQuantity = 1;

    /**
     * Kept so that each new message cancels the one still showing instead of queueing behind it.
     */
    private Toast customToast = null;


    /**
     * Builds one id per selected choice, in the order the adapter reported them; duplicates are
     * kept.
     */
    private List<String> getChoiceIds() {
        List<String> ids = new ArrayList<>();
        for (MenuChoice choice : selectedMenuChoices) {
            ids.add(choice.getChoiceId());
        }
        return ids;
    }

    /**
     * Does its work only when the activity is attached and both parcelables are present; otherwise
     * the views stay as inflated and cartChoicesAdapter stays null. It must run after
     * ButterKnife.bind, because it writes to the bound views.
     */
    private void initUI() {
        if (mActivity != null && getArguments() != null && getArguments().getParcelable(EXTRA_KEY_MENU_ITEM) != null && getArguments().getParcelable(EXTRA_KEY_CART_DETAILS) != null) {
            menuItem = getArguments().getParcelable(EXTRA_KEY_MENU_ITEM);
            isStartedFromFoodMenuSearch = getArguments().getBoolean(EXTRA_IS_STARTED_FROM_FOOD_SEARCH);
            cartDetails = getArguments().getParcelable(EXTRA_KEY_CART_DETAILS);
            if (menuItem != null) {
                // No choices are selected yet, so the first label is the discount price times 1.
                updateTotalPrice();
                loadMenuImage(menuItem.getImageUrl());
            }

            // The tooltip is posted rather than shown at once because showTooltip calls getView(),
            // which is set only after onCreateView returns.
            if (menuItem.isBogo()&& menuItem.getCartQuantity()==1) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    showTooltip(iv_plus, getString(R.string.eligible_for_bogo), 1,15);
                }, 0);
            }
            if (cartDetails != null && cartDetails.getMenuDetails() != null) {
                tv_title.setText(cartDetails.getMenuDetails().getItemName());
                // A null or empty description hides the subtitle instead of leaving a blank line.
                if (!StringUtils.isEmpty(cartDetails.getMenuDetails().getItemDescription())) {
                    tv_subtitle.setText(cartDetails.getMenuDetails().getItemDescription());
                } else {
                    tv_subtitle.setVisibility(View.GONE);
                }
            }

            rvItems.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvItems.setLayoutManager(layoutManager);
            // Passes this fragment as the adapter's callback, so selections reach onChoicesUpdated
            // and limit hits reach showMaxLimitToast.
            cartChoicesAdapter = new CartChoicesAdapter(mActivity, cartDetails.getMenuChoiceDetails(), this);
            rvItems.setAdapter(cartChoicesAdapter);
            // Inflated once up front; showCustomToast inflates it again only if this did not run.
            customToastLayout = mActivity.getLayoutInflater().inflate(R.layout.toast_layout_generic_orange, null);
        }
    }

    /**
     * The image card is shown only for a non-empty URL while the fragment has an activity;
     * otherwise the card is hidden.
     */
    private void loadMenuImage(String menuItemImage) {
        if (menuItemImage != null && menuItemImage.length() > 0 && getActivity()!=null) {
            imgMenuItem.setVisibility(View.VISIBLE);
            cardViewImg.setVisibility(View.VISIBLE);
            appBarLayout.addOnOffsetChangedListener((appBarLayout1, offset) -> {
                final int maxScroll = appBarLayout1.getTotalScrollRange();
                // Gives the collapsed fraction of the app bar. For example, an offset of -180 with
                // a range of 200 gives 0.9, which switches the handle background. A range of 0
                // gives 0/0 = NaN, which fails the check and keeps the white background.
                final float percentage = (float) Math.abs(offset) / (float) maxScroll;
                if (percentage >= 0.9) {
                    viewTopHandle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bottom_sheet_header_round_back));
                } else {
                    viewTopHandle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bottom_sheet_header_rounded_white));
                }
            });
            // Both callbacks return false, so Glide goes on with its own handling and sets the
            // image or the error drawable itself.
            ImageUtil.loadFoodImage(getActivity().getApplicationContext(), menuItemImage, imgMenuItem,  new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        } else {
            cardViewImg.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments are stored in a Bundle so they survive fragment recreation; initUI reads the same
     * three keys.
     */
    public static ChoicesBottomSheetFragment newInstance(RestaurantMenuModel menuItem, CartDetails cartDetails, boolean isFoodMenuSearch) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_KEY_MENU_ITEM, menuItem);
        args.putParcelable(EXTRA_KEY_CART_DETAILS, cartDetails);
        args.putBoolean(EXTRA_IS_STARTED_FROM_FOOD_SEARCH, isFoodMenuSearch);

        ChoicesBottomSheetFragment fragment = new ChoicesBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Cancels any toast still showing, then shows a full-width toast 250 px above the bottom.
     * Nothing is shown while the fragment has no activity.
     */
    private void showCustomToast(String Message) {
        if (customToastLayout == null && mActivity != null)
            customToastLayout = mActivity.getLayoutInflater().inflate(R.layout.toast_layout_generic_orange, null);

        if (customToast != null)
            customToast.cancel();
        if (mActivity != null) {
            customToast = new Toast(mActivity.getApplicationContext());
            customToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0,250);
            customToast.setDuration(Toast.LENGTH_SHORT);
            TextView textView = customToastLayout.findViewById(R.id.tv_text);
            textView.setText(Message);
            customToast.setView(customToastLayout);
            customToast.show();
        }
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * Returns 0.95 when the cart details report a sub menu and 0.80 otherwise; onCreateDialog
     * passes it to Util.setupFullHeight. It reads cartDetails, which initUI assigns.
     */
    public double isSubMenuExists() {
        return this.cartDetails.isSubMenuExist() ? 0.95 : 0.80;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            try {
                // Assigned only if the activity implements the interface; otherwise listener stays
                // null.
                if (getActivity() instanceof OnCartWithChoiceUpdateListener) {
                    listener = (OnCartWithChoiceUpdateListener) getActivity();
                }
            } catch (ClassCastException e) {
                throw new ClassCastException(getActivity().toString()
                        + " must implement OnCartWithChoiceUpdateListener");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Called from onCreate with getParentFragment(); a null or non-implementing parent fails
     * instanceof and leaves newItemListener unset.
     */
    public void onAttachToParentFragment(Fragment fragment) {
        try {
            if (fragment instanceof OnNewItemAddedListener) {
                newItemListener = (OnNewItemAddedListener) fragment;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement OnNewItemAddedListener");
        }
    }

    @Override
    public void onChoicesUpdated(List<MenuChoice> selectedMenuChoices) {
        // Replaces the stored list with the adapter's list, then reprices.
        this.selectedMenuChoices = selectedMenuChoices;
        updateTotalPrice();
    }

    @OnClick(R.id.continue_button)
    void onContinueButtonClick() {
        // Unfilled mandatory choices show a toast and keep the sheet open, so nothing is sent.
        if (selectedQuantity > 0) {
            if (cartChoicesAdapter != null && !cartChoicesAdapter.isAllMandatoryFieldsFilled()) {
                showCustomToast(getString(R.string.error_message_mandatory_cart_choices));
                return;
            }

            // Per-choice quantities are collected only after the mandatory check has passed.
            List<RequestRestaurantMenuChoiceWithQuantity> choiceIdsWithQuantity = cartChoicesAdapter.choiceIdsWithQuantities();
            // A sheet opened from food search reports only to foodSearchSubMenuListener. Any other
            // sheet reports to the activity listener and also notifies the parent fragment.
            if (isStartedFromFoodMenuSearch) {
                if (foodSearchSubMenuListener != null) {
                    foodSearchSubMenuListener.onItemAddedWithChoice(menuItem, cartDetails, selectedQuantity, getChoiceIds(), cookingInstructions, choiceIdsWithQuantity);
                }
            } else {
                listener.onItemAddedWithChoice(menuItem, cartDetails, selectedQuantity, getChoiceIds(), cookingInstructions, choiceIdsWithQuantity);
                if (newItemListener != null)
                    newItemListener.ItemAdded();
            }

            // dismissAllowingStateLoss lets the dismiss go through even after the activity has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachToParentFragment(getParentFragment());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Height is set in the show listener, once the bottom sheet dialog exists, using the
        // fraction from isSubMenuExists.
        dialog.setOnShowListener(di -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) di;
            Util.setupFullHeight(dialog1, requireActivity(), isSubMenuExists());
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_menu_config, container, false);
        ButterKnife.bind(this, view);
        initUI();
        Bundle params = new Bundle();
        // Logs the event with an empty Bundle each time the view is created.
        logEvent("food_order_cart_amount", params);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so the fragment does not hold the activity after detach.
        mActivity = null;
    }

    @Override
    public void onInstructionsSaved(String instructions, InstructionType type, boolean modified) {
        this.cookingInstructions = instructions;
        if (cookingInstructions.isEmpty() || StringUtils.isBlank(this.cookingInstructions)) {
            tv_cooking_instructions.setText(getString(R.string.cart_cooking_instruction_label));
            tv_cooking_instructions.setTextColor(ContextCompat.getColor(mActivity, R.color.app_bar_gradient_end));
            tv_remove_cooking_instructions.setVisibility(View.GONE);
        } else {
            tv_cooking_instructions.setText(cookingInstructions);
            tv_cooking_instructions.setTextColor(ContextCompat.getColor(mActivity, R.color.darkGrey));
            tv_remove_cooking_instructions.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_minus)
    void onMinusClick() {
        // For example, going from 2 to 1 reprices the sheet, while going from 1 to 0 dismisses it.
        // If the quantity is already 0, the sheet just dismisses.
        if (selectedQuantity > 0) {
            selectedQuantity--;
            tv_quantity.setText(String.valueOf(selectedQuantity));
            if (selectedQuantity == 0) {
                dismissAllowingStateLoss();
            } else {
                updateTotalPrice();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.iv_plus)
    void onPlusClick() {
        // No upper bound is checked here; each press reprices the sheet.
        selectedQuantity++;
        tv_quantity.setText(String.valueOf(selectedQuantity));
        updateTotalPrice();
    }

    @OnClick(R.id.tv_remove_cooking_instructions)
    void onRemoveCookingInstructions() {
        // Leaves the same state that saving blank instructions produces in onInstructionsSaved.
        cookingInstructions = "";
        tv_remove_cooking_instructions.setVisibility(View.GONE);
        tv_cooking_instructions.setTextColor(ContextCompat.getColor(mActivity, R.color.app_bar_gradient_end));
        tv_cooking_instructions.setText(getString(R.string.cart_cooking_instruction_label));
    }

    @OnClick(R.id.tv_cooking_instructions)
    void onTVCookingInstructionClick() {
        // Passes in the current text so editing starts from it. The sheet is shown on the child
        // fragment manager, tagged with its class's simple name.
        InstructionsBottomSheetFragment fragment = InstructionsBottomSheetFragment.newInstance(InstructionType.COOKING, cookingInstructions);
        if (!fragment.isAdded() && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
        }

    }

    public void setFoodSearchSubMenuListener(FoodSearchSubMenuListener foodSearchSubMenuListener) {
        this.foodSearchSubMenuListener = foodSearchSubMenuListener;
    }

    /**
     * Computes (discount price + sum of choice prices) × quantity. For example, a discount price
     * of 20 with choices of 3.5 and 1.5 at quantity 2 gives (20 + 5) × 2 = 50, which is then
     * formatted for the button.
     */
    private void updateTotalPrice() {
        Double choicesTotalPrice = 0d;
        for (MenuChoice choice : selectedMenuChoices) {
            choicesTotalPrice = choicesTotalPrice + choice.getChoicePrice();
        }
        choicesTotalPrice = (menuItem.getDiscountPrice() + choicesTotalPrice) * selectedQuantity;
        continue_button.setText(getString(R.string.cart_add_to_cart, ValidationHelper.formatTwoDecimals(choicesTotalPrice)));
    }

    @Override
    public void showMaxLimitToast(long maxValue) {
        showCustomToast(getString(R.string.error_message_item_max,
                String.valueOf(maxValue)));
    }

    /**
     * Inflates the tooltip into the parent of the fragment's view, anchors it to anchorView, uses
     * a square tip sized by the x_8 dimension, and closes it automatically after 6000 ms.
     */
    private void showTooltip(View anchorView, String toolTipText, int tooltipSpaceLocation, int padding) {
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.tooltip_textview, (ViewGroup) getView().getParent(), false);
        TextView textView = layout.findViewById(R.id.tool_tip_text);
        textView.setText(toolTipText);
        final int side = getResources().getDimensionPixelSize(R.dimen.x_8);
        int toolTipBg = ContextCompat.getColor(mActivity, R.color.orange_4);
        new Tooltip.Builder(mActivity)
                .anchor(anchorView, tooltipSpaceLocation)
                .animate(new TooltipAnimation(2, 400))
                .autoAdjust(true)
                .autoCancel(6000)
                .content(layout)
                .withPadding(padding)
                .withTip(new Tooltip.Tip(side, side, toolTipBg))
                .into((ViewGroup) getView().getParent())
                .show();
    }
}
