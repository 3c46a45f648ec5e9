/*
 * Shows the food cart as a bottom sheet. It asks CartPresenter for cart details and paints the
 * returned CartDetails into the item lists, price breakdown, address, tip and instruction views.
 * It also routes the user to the address, offer, recipient, payment and order-tracking screens.
 * Every reload goes through loadCartDetails, which sends the current promo, inline item, tip, cart
 * id and instruction state; the presenter answers through onCartDetailsSuccess, onAddressError or
 * onRestaurantClosedError. Continue only marks isContinuePressed and reloads, so payment starts
 * from a fresh server response that onCartDetailsSuccess hands to createPayment or
 * openFoodPaymentActivity. Results of launched screens come back through onActivityResult keyed by
 * request code, update fields such as promoId, creditCard or the recipient, and most of them
 * trigger another reload.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.addressbook.ui.EditAddressesActivity;
import ae.quavivik.smiles.addressbook.ui.UpdateUserLocationActivityV2;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.billpayment.EpgPaymentActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;
import ae.quavivik.smiles.core.models.mamba.cart.DeliveryTip;
import ae.quavivik.smiles.core.models.mamba.cart.InstructionList;
import ae.quavivik.smiles.core.models.mamba.cart.UpdateCartItemRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;
import ae.quavivik.smiles.core.models.mamba.cart.VirtualRestaurantDetails;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartResponse;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.customviews.CustomTypefaceSpan;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.interfaces.BogoSubscriptionEligiblityListener;
import ae.quavivik.smiles.interfaces.OnAddressChangedListener;
import ae.quavivik.smiles.interfaces.OnCartDetailsUpdateListener;
import ae.quavivik.smiles.interfaces.OnCartUpdatedListener;
import ae.quavivik.smiles.interfaces.OnDeliveryInstructionsUpdateListener;
import ae.quavivik.smiles.interfaces.OnInstructionsSavedListener;
import ae.quavivik.smiles.interfaces.OnMambaErrorListener;
import ae.quavivik.smiles.interfaces.OnTipSelectionListener;
import ae.quavivik.smiles.mamba.BottomSheetBogoSubscriptionEligibility;
import ae.quavivik.smiles.mamba.BottomSheetChangeRecipient;
import ae.quavivik.smiles.mamba.BottomSheetEnterMobileNumber;
import ae.quavivik.smiles.mamba.MambaBaseBottomSheet;
import ae.quavivik.smiles.mamba.MambaErrorBottomSheet;
import ae.quavivik.smiles.mamba.cancelorder.RemoveLastCartItemBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.adapters.CartDetailsItemAdapter;
import ae.quavivik.smiles.mamba.cart.adapters.CartDetailsUnavailItemAdapter;
import ae.quavivik.smiles.mamba.cart.adapters.DeliveryInstructionsAdapter;
import ae.quavivik.smiles.mamba.cart.adapters.InlineItemDetailsAdapter;
import ae.quavivik.smiles.mamba.cart.adapters.TipsAdapter;
import ae.quavivik.smiles.mamba.cart.di.component.DaggerCartComponent;
import ae.quavivik.smiles.mamba.cart.di.module.CartMvpModule;
import ae.quavivik.smiles.mamba.cart.enums.InstructionType;
import ae.quavivik.smiles.mamba.cart.mvp.CartContract$View;
import ae.quavivik.smiles.mamba.cart.mvp.CartPresenter;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;
import ae.quavivik.smiles.mamba.ordertracking.BottomSheetConfirmOrderPickUp;
import ae.quavivik.smiles.mamba.payment.FoodPaymentActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.MinimumOrderBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.OfferLimitReachedBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.PriceHikedBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.util.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

/**
 * Serves as the presenter's view and as the callback target of its child sheets and adapters: cart
 * items, tips, delivery instructions, subscription eligibility and price change. Most interface
 * methods below are therefore entry points from those components rather than from the host
 * activity.
 */
public class CartBottomSheetFragment extends MambaBaseBottomSheet implements CartContract$View,
        OnCartDetailsUpdateListener, OnMambaErrorListener,
        OnInstructionsSavedListener, OnTipSelectionListener, OnDeliveryInstructionsUpdateListener, BogoSubscriptionEligiblityListener, PriceHikedListener {
    /**
     * Static fields are shared by every instance of this sheet. newInstance overwrites them, while
     * newCartInstance leaves them as they are. onDestroy clears them.
     */
    private static BaseActivity mBaseActivity;
    private static BaseActivityPresenter mActivityPresenter;
    Activity mActivity;
    @Inject
    CartPresenter cartPresenter;
    @BindView(R.id.rv_items)
    RecyclerView rv_items;
    @BindView(R.id.unavail_rv_items)
    RecyclerView rv_unavail_items;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.rv_tip_driver)
    RecyclerView rv_tip_driver;
    @BindView(R.id.continue_button)
    TextView continueButton;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.deliver_to_change_button)
    AppCompatTextView deliver_to_change_button;
    @BindView(R.id.tv_deliver_to_title)
    AppCompatTextView tv_deliver_to_title;
    @BindView(R.id.tv_order_total_amount)
    AppCompatTextView tv_order_total_amount;
    @BindView(R.id.tv_order_total)
    AppCompatTextView tv_order_total;
    @BindView(R.id.tv_order_total_show_details)
    AppCompatTextView tv_order_total_show_details;
    @BindView(R.id.tv_order_vat_amount)
    AppCompatTextView tv_order_vat_amount;
    @BindView(R.id.tv_order_grand_total_amount)
    AppCompatTextView tv_order_grand_total_amount;
    @BindView(R.id.tv_total_amount)
    AppCompatTextView tvTotalAmount;
    @BindView(R.id.tv_order_delivery_charges)
    AppCompatTextView tv_order_delivery_charges;
    @BindView(R.id.tv_order_delivery_charges_amount)
    AppCompatTextView tv_order_delivery_charges_amount;
    @BindView(R.id.tv_delivery_to_name)
    AppCompatTextView tvDeliveryToName;
    @BindView(R.id.tv_order_tip)
    AppCompatTextView tv_order_tip;
    @BindView(R.id.tv_order_tip_amount)
    AppCompatTextView tv_order_tip_amount;
    @BindView(R.id.tv_items_count)
    AppCompatTextView tvItemsCount;
    @BindView(R.id.select_address_button)
    AppCompatButton selectAddressButton;
    AppCompatTextView tvSavedAmount;
    private AppCompatTextView tvBogoToast, exclusiveOfferLimitToast;
    View toastLayout;
    private View bogoToastLayout, exclusiveOfferLimitLayout;
    /**
     * Starts as an empty CartDetails so checks such as cartDetails != null pass before the first
     * response. Each presenter callback replaces it with the server's copy.
     */
    private CartDetails cartDetails = new CartDetails();
    /**
     * Read from the arguments in onCreateView. loadCartDetails sends nothing while it is null.
     */
    private String restaurantId;
    /**
     * Set when the user confirms Continue, or when the offer or payment screen returns
     * PAYMENT_FROM_PROMO_CODE. The next successful cart load reads it to move on to payment.
     * Success, failure, address error and closed-restaurant responses all clear it.
     */
    private boolean isContinuePressed;
    /**
     * When true together with isContinuePressed, the next successful load calls createPayment
     * directly instead of opening FoodPaymentActivity. A status-1 payment response resets it.
     */
    private boolean proceedToPaymentFromPromo;
    private CreatePaymentResponse createPaymentResponse;
    /**
     * Static, so a value set through setClickSourceMamba on any instance is seen by every
     * instance. It is attached to most outgoing intents and requests, and onDestroy leaves it as
     * it is.
     */
    private static String clickSourceMamba;
    @BindView(R.id.tv_discount_type_label)
    TextView textViewDiscountType;
    @BindView(R.id.tv_total_before_discount_amount)
    TextView textViewTotalBeforeDiscountAmount;
    @BindView(R.id.tv_discount_type_amount)
    TextView textViewDiscountTypeAmount;
    @BindView(R.id.tv_promo_code_title)
    TextView textViewPromoCodeTitle;
    @BindView(R.id.tv_promo_code_sub_title)
    TextView textViewPromoCodeSubTitle;
    @BindView(R.id.tv_discount_promo_code_amount)
    TextView textViewDiscountPromoCodeAmount;
    @BindView(R.id.tv_discount_promo_code_label)
    TextView textViewDiscountPromoCodeLabel;
    @BindView(R.id.tv_promo_code)
    TextView textViewPromoCode;
    @BindView(R.id.cl_subscription)
    ConstraintLayout driverTipLayout, footer, clAddress, clSubscription;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.delivery_time_text)
    TextView deliveryTimeText;
    @BindView(R.id.tv_earn_points)
    TextView tvEarnPoints;
    @BindView(R.id.doesnt_deliver_to)
    TextView doesntDeliverTo;
    @BindView(R.id.tv_delivery_address_dimmed)
    TextView tvDeliveryAddressDimmed;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.address_change_text)
    TextView textViewChangeAddress;
    @BindView(R.id.tv_delivery_title)
    TextView tvDeliveryTitle;
    @BindView(R.id.tv_tip_description)
    TextView tv_tip_title, tv_tip_description;
    @BindView(R.id.text_view_inclusive_of_vat)
    TextView tvVatInfo;
    @BindView(R.id.group_non_iftar_deal)
    Group groupAppliedPromoCode, groupTip, groupPromoDiscount, groupOrderTotal, groupDeliveryCharges, groupDonationCharges, groupInlineDetails, groupBogoDiscount, groupEarnedPoint, groupMembershipDiscount, groupNoIftarDeal;
    /**
     * Only the first progress request of this sheet's life uses the inline spinner; see
     * showProgressDialog.
     */
    private boolean isCartCalledOnStartUp = true;

    @BindView(R.id.tv_order_donation_title)
    TextView textViewOrderDonationTitle;
    @BindView(R.id.tv_order_donation_amount)
    TextView textViewOrderDonationAmount;
    @BindView(R.id.tv_order_membership_amount)
    TextView textViewOrderMembershipAmount;
    @BindView(R.id.iv_delivery_instructions)
    ImageView iv_delivery_instructions;
    @BindView(R.id.iv_cooking_instructions)
    AppCompatImageView iv_cooking_instructions;
    @BindView(R.id.tv_delivery_instructions)
    TextView tv_delivery_instructions;
    @BindView(R.id.tv_cooking_instructions)
    TextView tv_cooking_instructions;
    @BindView(R.id.tv_remove_delivery_instructions)
    TextView tv_remove_delivery_instructions;
    @BindView(R.id.tv_remove_cooking_instructions)
    TextView tv_remove_cooking_instructions;
    @BindView(R.id.rv_delivery_instructions)
    RecyclerView rv_delivery_instructions;
    @BindView(R.id.unavail_items_layout)
    LinearLayout unavailItemsLayout;
    @BindView(R.id.tv_free_delivery_instruction)
    TextView tvFreeDeliveryInstruction;
    @BindView(R.id.tv_bogo_discount_amount)
    TextView tvBogoDiscountAmount;
    @BindView(R.id.tv_vat_included)
    TextView tvVatIncluded;
    @BindView(R.id.relative_layout_bogo)
    RelativeLayout relativeLayoutBogo;
    @BindView(R.id.image_view_smiles_offer)
    ImageView imageViewSmilesOffer;
    @BindView(R.id.text_view_inline_title)
    TextView textViewInlineTitle;
    @BindView(R.id.text_view_inline_description)
    TextView textViewInlineDescription;
    @BindView(R.id.text_view_subscribe_to_smiles_title)
    TextView textViewSubscribeToSmilesTitle;
    @BindView(R.id.text_view_subscribe_to_smiles_desc)
    TextView textViewSubscribeToSmilesDesc;
    @BindView(R.id.stub_iftar_deal_header)
    ViewStub stubIftarRestaurantHeader;
    @BindView(R.id.recycler_view_iftar_meal)
    RecyclerView recyclerViewIftarMeal;
    @BindView(R.id.tv_ramadan_donation)
    TextView textViewRamadanDonation;
    /**
     * Copied from each cart response. onCancel notifies the cart-updated listener only when the
     * last response reported a successful update.
     */
    private boolean isCartUpdateSuccessfully;

    private String categoryName;
    /**
     * Cart id from the latest response. It is sent back with every load and with both payment
     * paths.
     */
    private String cartId;
    /**
     * Alternate recipient, chosen through the change-recipient sheet or request 1201. These values
     * are not changed when the chosen number is the user's own, so the row is relabelled but
     * payment keeps the previous recipient, if any.
     */
    private String recipientName;
    private String recipientNumber;
    private String recipientCountryCode;
    /**
     * True after a recipient comes back through request 1201, false after the fixed-line branch of
     * the CHANGE_RECIPIENT result. Passed to FoodPaymentActivity as IS_RECEIPENT_CHANGED.
     */
    private boolean isRecipientChange;
    /**
     * Tip the server has applied to the cart. It is -1 until the first response with tip details,
     * then the restaurant's tip or 0. Only values above 0 are shown and sent to payment.
     */
    private int deliveryDriverTip = -1;
    /**
     * Tip value the user picked in TipsAdapter, sent with every cart load. It is -1 until a tip is
     * picked and 0 after it is unselected.
     */
    private int selectedDriverTip = -1;
    /**
     * Compared case-insensitively with DELIVERY and PICK_UP. onCreateView overwrites it from the
     * arguments; a missing key yields null, which counts as neither.
     */
    private String orderType = "DELIVERY";
    private List<String> selectedDeliveryInstructions;
    private boolean isRecurring = false;
    /**
     * Replaced in onCreateView by EXTRA_CHARGES. Bundle.getDouble returns 0.0 when the key is
     * absent, as with newCartInstance. Forwarded unchanged to FoodPaymentActivity.
     */
    private double extraCharges = -1;
    private int quanityRamadanMeal = 0;
    /**
     * Set through setVirtualRestaurant before the view is created, where it picks the sheet
     * height. showCartDetails recomputes it for delivery orders. When true it hides the promo,
     * points, tip and address sections.
     */
    private boolean isVirtualRestaurant = false;
    /**
     * VAT flag and text are refreshed from the restaurant's virtual details on each success and
     * passed to FoodPaymentActivity. A later response without virtual details keeps the earlier
     * values.
     */
    private boolean isVatable = false;
    private String vatDesc = "";
    /**
     * Cached from the first inline item list. handleIftarMealVisiblity fills the inline header
     * only while this is null, so later loads keep the first header.
     */
    private VirtualRestaurantDetails virtualRestaurantDetails;
    /**
     * Code returned by the inline-item call. While non-empty it is sent with cart loads, item
     * updates and payment requests, and it causes cash on delivery to be hidden.
     */
    private String inlineItemCode = "";
    private String recommednSourceString;
    private String recommendationModelEvent;
    private String personalizationSource = "app";
    /**
     * Card picked on the payment screen or built from an EPG result. It is cleared on retry, on
     * promo removal and on payment errors. An id of -1 is treated by createPayment as no saved
     * card.
     */
    private CreditCard creditCard;
    /**
     * Offer id from the offer or payment screen; null or empty means no promo. Together with a
     * zero grand total it switches the order to the direct free payment path.
     */
    private String promoId;
    private String couponType;
    private String bankName;
    /**
     * Card-saving consent sent when no saved card is used. It defaults to true when the returning
     * intent lacks the extra.
     */
    private boolean isSaveCardChecked;

    /**
     * Also stores the activity and presenter in the static fields. SHOW_ERROR_MESSAGE is not put,
     * so a closed restaurant found on load does not swap this sheet for the closed-restaurant
     * sheet.
     */
    public static CartBottomSheetFragment newInstance(String restaurantId, String orderType, String categoryName,
                                                      double extraCharges, BaseActivityPresenter mActivityPresenter,
                                                      BaseActivity baseActivity) {

        mBaseActivity = baseActivity;
        CartBottomSheetFragment.mActivityPresenter = mActivityPresenter;
        CartBottomSheetFragment fragment = new CartBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RESTAURANT_ID", restaurantId);
        bundle.putString("extra_order_type", orderType);
        bundle.putString("CATEGORY_NAME", categoryName);
        bundle.putDouble("EXTRA_CHARGES", extraCharges);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets SHOW_ERROR_MESSAGE, so a restaurant reported closed on load replaces this sheet with
     * ClosedRestaurantBottomSheetFragment. EXTRA_CHARGES is absent and reads back as 0.0.
     */
    public static CartBottomSheetFragment newCartInstance(String restaurantId, String orderType, String categoryName) {

        CartBottomSheetFragment fragment = new CartBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RESTAURANT_ID", restaurantId);
        bundle.putString("extra_order_type", orderType);
        bundle.putString("CATEGORY_NAME", categoryName);
        bundle.putBoolean("SHOW_ERROR_MESSAGE", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_cart, container, false);

        // Injection needs the activity stored by onAttach, which the fragment lifecycle runs
        // before this method. The presenter is used unconditionally a few steps below, so this
        // branch has to have run.
        if (mActivity != null) {
            AppComponent appComponent = AppControlKt.appControl(mActivity).getAppComponent();
            DaggerCartComponent.builder().cartMvpModule(new CartMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectCartBottomSheetFragment(this);
            cartPresenter.setPersonalizationSource(this.personalizationSource);
        }
        // Views are bound after injection and before initUI, which touches nearly every bound
        // view.
        ButterKnife.bind(this, rootView);
        // Sheet height is a fraction of the screen height. On a 2000 px screen a virtual
        // restaurant gets (int)(2000 × 0.53) = 1060 px and any other restaurant 1800 px.
        // isVirtualRestaurant only affects this if it is set before the view is created.
        int height = (int) (Util.getScreenHeight(getActivity()) * (isVirtualRestaurant ? 0.53 : 0.90));
        rootView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // Toast views are inflated once here without a parent. They are reused by every BOGO,
        // saved-amount and exclusive-limit toast for the life of the view.
        bogoToastLayout = inflater.inflate(R.layout.toast_layout_eligible_for_bogo, null);
        toastLayout = inflater.inflate(R.layout.toast_layout_saved_amount, null);
        tvSavedAmount = toastLayout.findViewById(R.id.tv_saved_amount);
        tvBogoToast = bogoToastLayout.findViewById(R.id.tv_eligible_for_bogo);

        exclusiveOfferLimitLayout = inflater.inflate(R.layout.toast_layout_exclusive_offer_limit, null);
        exclusiveOfferLimitToast = exclusiveOfferLimitLayout.findViewById(R.id.tv_exclusive_offer_limit);

        extraCharges = getArguments().getDouble("EXTRA_CHARGES");

        if (getArguments() != null) {
            restaurantId = getArguments().getString("RESTAURANT_ID");
            orderType = getArguments().getString("extra_order_type");
            categoryName = getArguments().getString("CATEGORY_NAME");
        }

        // Hands the current source to the presenter again outside the guarded block, so a value
        // given through setPersonalizationSource before creation reaches it.
        cartPresenter.setPersonalizationSource(personalizationSource);

        // initUI needs no cart data. Cart content arrives later, when onActivityCreated triggers
        // the first load.
        initUI();

        return rootView;
    }

    /**
     * Gate for Continue. It passes when the minimum-order check value reaches the restaurant
     * minimum or the order is pickup, then only marks Continue and reloads, leaving the move to
     * payment to onCartDetailsSuccess. Otherwise it shows the shortfall sheet; a minimum of 30 and
     * a check value of 22.5 give 7.5.
     */
    public void continueWithoutFoodSubscriptionCheck() {
        if (cartDetails != null) {
            // The single | evaluates both operands, so selectedRestaurant and the cart restaurant
            // must be non-null even for pickup orders.
            if (cartDetails.getRestaurant().getMinOrderCheck() >= selectedRestaurant.getMinimumOrder()
                    | "PICK_UP".equalsIgnoreCase(orderType)) {

                isContinuePressed = true;
                loadCartDetails();
            } else {
                double minOrder = selectedRestaurant.getMinimumOrder() - cartDetails.getRestaurant().getMinOrderCheck();
                MinimumOrderBottomSheetFragment bottomSheetFragment = MinimumOrderBottomSheetFragment
                        .newInstance(selectedRestaurant.getMinimumOrder(), minOrder, true);
                bottomSheetFragment.setListener(this);
                if (!bottomSheetFragment.isAdded()) {
                    bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * Prepares list layout managers and the delivery-or-pickup layout before any cart data exists.
     * Continue starts disabled and stays so until addressEnabled or the virtual-restaurant path
     * enables it.
     */
    private void initUI() {
        if (mActivity != null) {
            rv_items.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rv_items.setLayoutManager(mLayoutManager);
            rv_unavail_items.setHasFixedSize(true);
            RecyclerView.LayoutManager unavailItemsLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rv_unavail_items.setLayoutManager(unavailItemsLayoutManager);
            enableContinue(false);
            tv_order_tip_amount.setVisibility(View.GONE);

            if (isDeliveryType()) {

                iv_delivery_instructions.setVisibility(View.VISIBLE);
                tv_delivery_instructions.setVisibility(View.VISIBLE);
                tv_remove_delivery_instructions.setVisibility(View.GONE);

                // The tip section stays hidden until a response carries tip details;
                // onCartDetailsSuccess shows it then.
                driverTipLayout.setVisibility(View.GONE);
                rv_delivery_instructions.setVisibility(View.VISIBLE);
                rv_delivery_instructions.setHasFixedSize(true);
                RecyclerView.LayoutManager manager1 = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                rv_delivery_instructions.setLayoutManager(manager1);

                rv_tip_driver.setHasFixedSize(true);
                rv_tip_driver.addItemDecoration(new DynamicMarginDecoration(mActivity, R.dimen.x_8, R.dimen.x_1));
                RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
                rv_tip_driver.setLayoutManager(mLayoutManager3);

                tvDeliveryToName.setText(String.format("%s , %s",
                        SharedPreferencesManager.getInstance().getUserName(), SharedPreferencesManager.getInstance().getMsisdn()));

                // deliveryDriverTip is still -1 on a first run, so the tip row stays hidden here.
                // The branch only shows the row if initUI runs after a response has set a tip.
                if (deliveryDriverTip > 0) {
                    groupTip.setVisibility(View.VISIBLE);
                    tv_order_tip_amount.setText(String.format(getString(R.string.amount_aed),
                            Integer.toString(deliveryDriverTip)));
                } else {
                    groupTip.setVisibility(View.GONE);
                }

                tvDeliveryTitle.setText(getString(R.string.delivering_to));

            } else {
                textViewChangeAddress.setVisibility(View.GONE);
                groupTip.setVisibility(View.GONE);
                iv_delivery_instructions.setVisibility(View.GONE);
                rv_delivery_instructions.setVisibility(View.GONE);
                driverTipLayout.setVisibility(View.GONE);
                tv_delivery_instructions.setVisibility(View.GONE);
                tvDeliveryTitle.setText(getString(R.string.pickup_from));
            }
            tvDeliveryToName.setText(String.format("%s , %s",
                    SharedPreferencesManager.getInstance().getUserName(),
                    SharedPreferencesManager.getInstance().getMsisdn()));

            // Registered on the parent fragment manager because BottomSheetChangeRecipient is
            // shown there by onChangeRecipientClick. With this fragment as lifecycle owner, the
            // result is delivered once it is at least started.
            getParentFragmentManager().setFragmentResultListener("CHANGE_RECIPIENT", this, (requestKey, result) -> {

                if ("CHANGE_RECIPIENT".equals(requestKey)) {
                    if (result.getBoolean("SUCCESS")) {

                        // Choosing the user's own number only relabels the row. The recipient
                        // fields keep their earlier values, so the own number is never stored as a
                        // recipient.
                        if (SharedPreferencesManager.getInstance().getMsisdn().equalsIgnoreCase(result.getString("recipient_number"))) {
                            tvDeliveryToName.setText(String.format("%s , %s",
                                    result.getString("recipient_name"),
                                    SharedPreferencesManager.getInstance().getMsisdn()));
                        } else {

                            recipientName = result.getString("recipient_name");
                            recipientNumber = result.getString("recipient_number");
                            recipientCountryCode = result.getString("recipient_number_country_code");
                            tvDeliveryToName.setText(String.format("%s , %s%s",
                                    recipientName, recipientCountryCode, recipientNumber));
                            // A fixed-line recipient moves straight on to payment.
                            // openFoodPaymentActivity still applies its open, minimum-order and
                            // recipient checks, and the recipient number is now set.
                            if (result.getBoolean("recipient_number_fixed_line", false)) {
                                isRecipientChange = false;
                                openFoodPaymentActivity();
                            }
                        }
                    } else {
                        // An unsuccessful recipient result closes the whole cart sheet.
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    /**
     * showEnterAddress shows the select-address button and hides the Continue bar entirely,
     * leaving the bar's enabled state as it was. Otherwise the bar is shown and enabled follows
     * the flag. When enabled is false, the dimmed address and the doesn't-deliver text replace the
     * normal address lines.
     */
    private void addressEnabled(boolean enabled, boolean showEnterAddress) {
        if (showEnterAddress) {
            tvDeliveryTitle.setVisibility(View.VISIBLE);
            tvDeliveryAddress.setVisibility(View.VISIBLE);
            deliveryTimeText.setVisibility(View.VISIBLE);
            doesntDeliverTo.setVisibility(View.GONE);
            tvDeliveryAddressDimmed.setVisibility(View.GONE);
            selectAddressButton.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            tvDeliveryTitle.setVisibility(enabled ? View.VISIBLE : View.GONE);
            tvDeliveryAddress.setVisibility(enabled ? View.VISIBLE : View.GONE);
            deliveryTimeText.setVisibility(enabled ? View.VISIBLE : View.GONE);
            doesntDeliverTo.setVisibility(enabled ? View.GONE : View.VISIBLE);
            tvDeliveryAddressDimmed.setVisibility(enabled ? View.GONE : View.VISIBLE);
            selectAddressButton.setVisibility(View.GONE);
            enableContinue(enabled);
        }
    }

    /**
     * Single reload path: tip, instruction, promo, inline item, address and retry changes all end
     * here, and the presenter answers through one of the cart callbacks. Nothing is sent without a
     * restaurant id. Fields have to be updated before the call because their current values go
     * into the request.
     */
    private void loadCartDetails() {
        if (restaurantId != null) {
            cartPresenter.getCartDetails(restaurantId, orderType, promoId, inlineItemCode,
                    selectedDriverTip, cartId, cookingInstructions, deliveryInstructions,
                    selectedDeliveryInstructions, clickSourceMamba);
        }
    }

    @Override
    public void showProgressDialog() {
        // The first load hides the scroll view and shows the inline spinner because there is no
        // content yet. Later loads keep the content visible and use the host activity's dialog.
        // The flag flips on first use only, and the cart callbacks make the scroll view visible
        // again.
        if (isCartCalledOnStartUp) {
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            isCartCalledOnStartUp = false;
        } else {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showProgressDialog();
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        // Both indicators are cleared because this method cannot tell which one showProgressDialog
        // used.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgressDialog();
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void logOut() {
        // Presenter work is disposed before the sheet is dismissed. Activity logout runs last and
        // only when the host is a BaseActivity.
        if (cartPresenter != null) {
            cartPresenter.dispose();
        }
        dismissAllowingStateLoss();

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logout();
        }
    }

    @Override
    public void onMambaErrorRetryButtonClick() {
        // A retry drops the chosen card, so the reload and any later payment go without a saved
        // card.
        this.creditCard = null;
        loadCartDetails();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is the context used for injection, adapters, intents and the isDestroyed
        // checks before showing child sheets; onDetach clears it.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @OnClick(R.id.add_items_layout)
    void onAddNewItemsClick() {
        onBackToMenuClick();
    }

    @OnClick(R.id.select_address_button)
    void onSelectAddressClick() {
        // Request 534 is answered in onPaymentResult by a reload and an address-confirm event.
        AdjustHelper.trackEvent("ADJUST_EVENT_TOKEN");
        Intent intent = new Intent(mActivity, UpdateUserLocationActivityV2.class);
        intent.putExtra("flag", false);
        intent.putExtra("FROM_CART", true);
        intent.putExtra("MAMBA_CLICK_SOURCE", clickSourceMamba);
        startActivityForResult(intent, 534);
    }

    @OnClick(R.id.address_change_text)
    void onChangeTexClick() {

        // With no cart, or with a loyalty address whose location id matches the one in
        // preferences, the location picker opens under request 534. Otherwise
        // EditAddressesActivity opens under request 253, seeded with the stored location text and
        // coordinates as a new address. Both results reload the cart.
        UserAddress loyaltyAddress = null;
        if (cartDetails != null) {
            loyaltyAddress = cartDetails.getLoyaltyAddress();
        }
        if (cartDetails == null || (loyaltyAddress != null && loyaltyAddress.getLocationId().equalsIgnoreCase(SharedPreferencesManager.getInstance().getLocationId()))) {
            Intent intent = new Intent(mActivity, UpdateUserLocationActivityV2.class);
            intent.putExtra("flag", false);
            intent.putExtra("FROM_CART", true);
            intent.putExtra("MAMBA_CLICK_SOURCE", clickSourceMamba);
            startActivityForResult(intent, 534);
        } else {
            Intent editAddressesIntent = new Intent(mActivity, EditAddressesActivity.class);
            editAddressesIntent.putExtra("user_seleted_address_desc",
                    SharedPreferencesManager.getInstance().getLocation());
            // Coordinates are stored as strings; parseDoubleFromString turns values it cannot
            // parse into 0.0.
            editAddressesIntent.putExtra("user_seleted_address_lat",
                    parseDoubleFromString(SharedPreferencesManager.getInstance().getLatitude()));
            editAddressesIntent.putExtra("user_seleted_address_lan",
                    parseDoubleFromString(SharedPreferencesManager.getInstance().getLongitude()));
            editAddressesIntent.putExtra("KEY_IS_NEW_ADDRESS", true);
            editAddressesIntent.putExtra("MAMBA_CLICK_SOURCE", clickSourceMamba);
            startActivityForResult(editAddressesIntent, 253);
        }
    }

    /**
     * Safely parses a double from a string by extracting only numeric characters and decimal point.
     *
     * @param value The string to parse
     * @return The parsed double value, or 0.0 if parsing fails
     */
    private double parseDoubleFromString(String value) {

        if (value == null || value.trim().isEmpty()) {
            return 0.0;
        }

        // Every character other than a digit or a dot is removed, including a minus sign, so
        // "-25.5" becomes 25.5 and "N 25.2" becomes 25.2. A string with two dots such as "1.2.3"
        // survives the filter, fails in parseDouble and yields 0.0.
        String cleanValue = value.replaceAll("[^\\d.]", "");

        if (cleanValue.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(cleanValue);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private boolean isDeliveryType() {
        // A null order type counts as non-delivery, the same as pickup.
        return "DELIVERY".equalsIgnoreCase(orderType);
    }

    /**
     * Main success path. It stores the response, decides whether ordering is allowed and rebuilds
     * every section. It then does one of three things: reports a price or stock change, closes the
     * sheet when the cart has become empty, or continues to payment if Continue or a promo-payment
     * return is pending.
     */
    @Override
    public void onCartDetailsSuccess(CartDetailsResponse cartDetailsResponse) {
        tvDeliveryTitle.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        isCartUpdateSuccessfully = cartDetailsResponse.isCartUpdateSuccessfully();
        cartDetails = cartDetailsResponse.getCartDetails();
        selectedRestaurant = cartDetails.getRestaurant();
        cartId = cartDetails.getCartId();
        // The server's instructions replace the local ones on every success. Null becomes the
        // empty string, because onInstructionsSaved calls isEmpty on it.
        deliveryInstructions = selectedRestaurant != null && selectedRestaurant.getUserComments() != null ?
                selectedRestaurant.getUserComments() : "";
        cookingInstructions = selectedRestaurant != null && selectedRestaurant.getCookingInstruction() != null ?
                selectedRestaurant.getCookingInstruction() : "";

        // VAT values change only when virtual details exist; otherwise the earlier values stay.
        if (cartDetailsResponse.getCartDetails().getRestaurant().getVirtualRestaurantDetails() != null) {
            isVatable = cartDetailsResponse.getCartDetails().getRestaurant().getVirtualRestaurantDetails().isVatable();
            vatDesc = cartDetailsResponse.getCartDetails().getRestaurant().getVirtualRestaurantDetails().getVatDescription();
        }


        FenraNexHelper.logMambaViewCart(cartDetails.getTotalItems(), cartDetails.getTotalAmount());

        if (selectedRestaurant != null) {
            // A virtual restaurant may always proceed. Any other restaurant may proceed only when
            // its status flag is true.
            if (isVirtualRestaurant) {
                proceedEnabled = true;
            } else {
                proceedEnabled = selectedRestaurant.isRestaurantStatus();
                String restaurantStatusMessage = selectedRestaurant.getRestaurantStatusMessage() != null ?
                        selectedRestaurant.getRestaurantStatusMessage() : "";
                if (proceedEnabled && !restaurantStatusMessage.isEmpty()) {
                    proceedEnabled = true;
                } else if (!proceedEnabled && !restaurantStatusMessage.isEmpty()) {
                    proceedEnabled = false;
                } else if (!proceedEnabled && selectedRestaurant.isTempClosed()) {
                    proceedEnabled = false;
                }
            }

            handleBogoSubscriptionBanner(selectedRestaurant);

        }
        // Only sheets made by newCartInstance carry SHOW_ERROR_MESSAGE. For them a closed
        // restaurant swaps this sheet for the closed-restaurant sheet, which is shown on the
        // parent manager so it outlives this sheet's dismissal.
        if (!proceedEnabled && getArguments().getBoolean("SHOW_ERROR_MESSAGE")) {
            ClosedRestaurantBottomSheetFragment bottomSheetFragment = ClosedRestaurantBottomSheetFragment.newInstance(selectedRestaurant);
            if (!bottomSheetFragment.isAdded()) {
                bottomSheetFragment.show(getParentFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
            }
            dismissAllowingStateLoss();
        } else {
            // A null or empty item list leaves the earlier adapter in place; the null case is
            // handled further down by closing the sheet.
            if (cartDetails.getChoiceCartDetails() != null && !cartDetails.getChoiceCartDetails().isEmpty()) {
                fillCartChoicesAdapter(mActivity, cartDetails.getChoiceCartDetails(), this,
                        isVirtualRestaurant, false);
            }

            // Donation text and inline meals are shown only while the Ramadan flag is set in
            // preferences.
            if (SharedPreferencesManager.getInstance().isRamadanFlag()) {
                if (cartDetailsResponse.getCartDetails().getVirtualEventDetails() != null &&
                        cartDetailsResponse.getCartDetails().getVirtualEventDetails().size() > 0) {
                    applyInfoImageSpan(textViewRamadanDonation, cartDetailsResponse.getCartDetails().getVirtualEventDetails().get(0).getTitle());
                    textViewRamadanDonation.setVisibility(View.VISIBLE);
                }

                if (cartDetailsResponse.getCartDetails().getInlineItemDetails() != null &&
                        cartDetailsResponse.getCartDetails().getInlineItemDetails().size() > 0) {
                    handleIftarMealVisiblity(cartDetailsResponse.getCartDetails().getInlineItemDetails());
                }
            }
            // The tip section appears only when the response has tip details. The applied tip
            // comes from the restaurant model: a tip of 5 shows the row with 5 formatted into
            // amount_aed, while 0 hides it and sets deliveryDriverTip to 0.
            DeliveryTip deliveryTip = cartDetails.getDeliveryTip();
            if (deliveryTip != null && deliveryTip.getTipDetails() != null) {
                if (deliveryTip.getTipHeaderHtml() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //check if sdk_int is nougat or higher
                        tv_tip_title.setText(Html.fromHtml(deliveryTip.getTipHeaderHtml(), Html.FROM_HTML_MODE_COMPACT)); //set the text after parsing th html using the mode
                    } else {
                        tv_tip_title.setText(Html.fromHtml(deliveryTip.getTipHeaderHtml()));
                    }
                }
                if (deliveryTip.getTipDescriptionHtml() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //check if sdk_int is nougat or higher
                        tv_tip_description.setText(Html.fromHtml(deliveryTip.getTipDescriptionHtml(), Html.FROM_HTML_MODE_COMPACT)); //set the text after parsing th html using the mode
                    } else {
                        tv_tip_description.setText(Html.fromHtml(deliveryTip.getTipDescriptionHtml()));
                    }

                }
                TipsAdapter tipsAdapter = new TipsAdapter(mActivity, deliveryTip.getTipDetails(), this);
                rv_tip_driver.setAdapter(tipsAdapter);

                if (cartDetailsResponse.getCartDetails().getRestaurant().getDeliveryTip() > 0) {
                    deliveryDriverTip = cartDetailsResponse.getCartDetails().getRestaurant().getDeliveryTip();
                    groupTip.setVisibility(View.VISIBLE);
                    tv_order_tip_amount.setText(String.format(getString(R.string.amount_aed),
                            Integer.toString(deliveryDriverTip)));
                } else {
                    deliveryDriverTip = 0;
                    groupTip.setVisibility(View.GONE);
                }
                driverTipLayout.setVisibility(View.VISIBLE);
            } else {
                driverTipLayout.setVisibility(View.GONE);
            }

            // A new DeliveryInstructionsAdapter is built on every success. createPayment and
            // openFoodPaymentActivity read it, so they only work after at least one cart response.
            List<InstructionList> instructionList = cartDetails.getInstructionList();
            deliveryInstructionsAdapter = new DeliveryInstructionsAdapter(mActivity,
                    instructionList, this, false);
            rv_delivery_instructions.setAdapter(deliveryInstructionsAdapter);

            // Instruction rows are made visible, then refilled with reload false. Passing true
            // would call loadCartDetails from inside its own success handler and reload endlessly.
            hideCookingInstructions(false);
            hideDeliveryInstructions(false);
            onInstructionsSaved(deliveryInstructions, InstructionType.DELIVERY, false);
            onInstructionsSaved(cookingInstructions, InstructionType.COOKING, false);

            // showCartDetails recomputes isVirtualRestaurant, so showPromoCodeDetail after it sees
            // the current value. fillCartChoicesAdapter above ran with the earlier value.
            showCartDetails(cartDetails);
            showPromoCodeDetail(true);

            // These recipient controls are re-enabled here because the error callbacks disable
            // them.
            tv_deliver_to_title.setEnabled(true);
            tvDeliveryToName.setEnabled(true);
            deliver_to_change_button.setEnabled(true);

            // A non-empty status code means items went out of stock or prices changed.
            // PriceHikedBottomSheetFragment takes over, and a pending Continue is dropped because
            // isContinuePressed is cleared just below.
            if (cartDetailsResponse.getCartDetails().getCartStatusDetails() != null &&
                    !StringUtils.isEmpty(cartDetailsResponse.getCartDetails().getCartStatusDetails().getCartStatusCode())) {
                onCartItemOutOfStockOrPriceChange(cartDetailsResponse.getCartDetails().getCartStatusDetails());

            } else {
                // A null item list after a successful load means the cart is empty. The host is
                // told the cart changed and the sheet closes; the early return skips the Continue
                // reset and the BOGO toast.
                if (cartDetails.getChoiceCartDetails() == null) {
                    if (onCartUpdatedListener != null) {
                        onCartUpdatedListener.cartUpdated();
                    }
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
                    }
                    dismissAllowingStateLoss();
                    return;
                }
                // Continue is acted on only here, after fresh data. Promo-payment returns go
                // straight to createPayment; everything else goes to openFoodPaymentActivity.
                if (isContinuePressed) {
                    if (proceedToPaymentFromPromo) {
                        createPayment();
                    } else {
                        openFoodPaymentActivity();
                    }
                }
            }
            isContinuePressed = false;
        }
        // For an eligible restaurant the BOGO toast shows on every success, including the
        // closed-restaurant branch above.
        if (selectedRestaurant != null && selectedRestaurant.isEligibleBogo()) {
            showBOGOToast();
        }
    }

    /**
     * Error states pass true to hide the text, remove link and icon together. Success passes
     * false; onInstructionsSaved then hides the remove link again when the text is empty.
     */
    private void hideDeliveryInstructions(boolean hide) {
        tv_delivery_instructions.setVisibility(hide ? View.GONE : View.VISIBLE);
        tv_remove_delivery_instructions.setVisibility(hide ? View.GONE : View.VISIBLE);
        iv_delivery_instructions.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    private void hideCookingInstructions(boolean hide) {
        tv_cooking_instructions.setVisibility(hide ? View.GONE : View.VISIBLE);
        tv_remove_cooking_instructions.setVisibility(hide ? View.GONE : View.VISIBLE);
        iv_cooking_instructions.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Expects a non-empty list and a non-null selectedRestaurant. The header comes from the first
     * entry's virtual details and is set once. The donation row shows the restaurant's inline item
     * total, for example 10 formatted into cart_aed_amount, and is hidden when the total is 0.
     */
    private void handleIftarMealVisiblity(List<ChoiceCartDetail> choiceCartDetails) {
        if (virtualRestaurantDetails == null) {
            Util.applyHorizontalGradient(textViewInlineTitle, Color.parseColor("#e8c167"), Color.parseColor("#d87f00"));
            virtualRestaurantDetails = choiceCartDetails.get(0).getVirtualRestaurantDetails();
            textViewInlineTitle.setText(virtualRestaurantDetails.getTitle());

            applyInfoImageSpan(textViewInlineTitle, virtualRestaurantDetails.getTitle());

            textViewInlineDescription.setText(virtualRestaurantDetails.getSubTitle());
            groupInlineDetails.setVisibility(View.VISIBLE);
        }
        if (selectedRestaurant.getInlineItemTotal() > 0 && virtualRestaurantDetails != null) {
            groupDonationCharges.setVisibility(View.VISIBLE);
            textViewOrderDonationTitle.setText(virtualRestaurantDetails.getInstructionText());
            textViewOrderDonationAmount.setText(String.format(getString(R.string.cart_aed_amount),
                    ValidationHelper.formatTwoDecimals(selectedRestaurant.getInlineItemTotal())));
        } else {
            groupDonationCharges.setVisibility(View.GONE);
        }
        InlineItemDetailsAdapter inlineItemDetailsAdapter = new InlineItemDetailsAdapter(mActivity,
                choiceCartDetails, this, isVirtualRestaurant);
        inlineItemDetailsAdapter.setFromCartPage(true);
        recyclerViewIftarMeal.setAdapter(inlineItemDetailsAdapter);
        recyclerViewIftarMeal.setVisibility(View.VISIBLE);
    }

    /**
     * Formats the text through info_txt_with_space, then places the info icon as an ImageSpan over
     * the last character of the result, aligned to the text bottom. The drawable gets its
     * intrinsic bounds because an ImageSpan draws a drawable at its set bounds.
     */
    private void applyInfoImageSpan(TextView text, String s) {
        text.setText(String.format(getString(R.string.info_txt_with_space), s));
        Drawable b = AppCompatResources.getDrawable(getContext(), R.drawable.ic_info_purple);
        b.setBounds(0, 0, b.getIntrinsicWidth(), b.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(b, ImageSpan.ALIGN_BOTTOM);
        SpannableString spannableString = new SpannableString(text.getText().toString().concat(""));
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), 0);
        text.setText(spannableString);
    }

    /**
     * A ViewStub has no parent once it is inflated, so the header is inflated and filled on the
     * first call only. Every call hides the address, tip, promo, subscription, points and non-deal
     * sections, applies the VAT line and enables Continue.
     */
    private void handleVirtualRestaurantViews(VirtualRestaurantDetails virtualRestaurantDetails, double deliveryCharges) {
        if (stubIftarRestaurantHeader.getParent() != null) {
            View view = stubIftarRestaurantHeader.inflate();

            TextView textViewHeading = view.findViewById(R.id.tv_title);
            TextView textViewSubHeading = view.findViewById(R.id.tv_subheading);

            textViewHeading.setText(virtualRestaurantDetails.getTitle());
            textViewSubHeading.setText(Html.fromHtml(virtualRestaurantDetails.getSubTitle()));
        }
        tvVatIncluded.setVisibility(View.GONE);
        clAddress.setVisibility(View.GONE);
        groupTip.setVisibility(View.GONE);
        groupPromoDiscount.setVisibility(View.GONE);
        clSubscription.setVisibility(View.GONE);
        groupNoIftarDeal.setVisibility(View.GONE);
        groupEarnedPoint.setVisibility(View.GONE);
        handleVirtualRestaurantVat(virtualRestaurantDetails.isVatable(), virtualRestaurantDetails.getVatDescription());
        enableContinue(true);
    }

    /**
     * Acts only when the restaurant is vatable: the text is shown when a description exists and
     * hidden when it is empty. A non-vatable restaurant leaves the VAT line as it was.
     */
    private void handleVirtualRestaurantVat(boolean isVatable, String vatDesc) {
        if (isVatable) {
            if (vatDesc != null && vatDesc.length() > 0) {
                tvVatInfo.setVisibility(View.VISIBLE);
                tvVatInfo.setText(vatDesc);
            } else {
                tvVatInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Paints the address, saved-amount toast, item count, points, BOGO discount, delivery time and
     * totals from one CartDetails. It reads selectedRestaurant, which every caller sets first.
     */
    private void showCartDetails(CartDetails cartDetails) {
        if (cartDetails != null) {
            if (isDeliveryType()) {
                // Virtual mode needs both the Ramadan preference and the restaurant flag. For
                // pickup orders the earlier value is kept.
                isVirtualRestaurant = SharedPreferencesManager.getInstance().isRamadanFlag() && cartDetails.getRestaurant().isVirtualRestaurant();
                if (isVirtualRestaurant && cartDetails.getRestaurant().getVirtualRestaurantDetails() != null) {
                    handleVirtualRestaurantViews(cartDetails.getRestaurant().getVirtualRestaurantDetails(), cartDetails.getRestaurant().getDeliveryCharges());
                } else {
                    textViewChangeAddress.setVisibility(View.VISIBLE);
                    UserAddress loyaltyAddress = cartDetails.getLoyaltyAddress();
                    // The server's loyalty address counts only when its location id matches the
                    // one saved in preferences. In that case its line is shown, falling back to
                    // the stored location text when blank, and delivery is enabled according to
                    // isIndividualDeliver. A mismatch asks the user to enter details and hides the
                    // Continue bar.
                    if (loyaltyAddress != null && loyaltyAddress.getLocationId().equalsIgnoreCase(SharedPreferencesManager.getInstance().getLocationId())) {
                        tvDeliveryAddress.setText(cartDetails.getLoyaltyAddressLine().isBlank() ? SharedPreferencesManager.getInstance().getLocation() : cartDetails.getLoyaltyAddressLine());
                        tvDeliveryAddressDimmed.setText(cartDetails.getLoyaltyAddressLine().isBlank() ? SharedPreferencesManager.getInstance().getLocation() : cartDetails.getLoyaltyAddressLine());
                        textViewChangeAddress.setText(R.string.change);
                        addressEnabled(cartDetails.getRestaurant().isIndividualDeliver(), false);
                    } else {
                        if (!StringUtils.isEmpty(SharedPreferencesManager.getInstance().getLocation())) {
                            tvDeliveryAddress.setText(SharedPreferencesManager.getInstance().getLocation());
                        }
                        textViewChangeAddress.setText(R.string.enter_details);
                        addressEnabled(false, true);
                    }
                }
            } else {
                textViewChangeAddress.setVisibility(View.GONE);
                addressEnabled(true, false);
                tvDeliveryAddress.setText(selectedRestaurant.getAddress());
            }

            // The savings toast is skipped while the shared toast view is still on screen, so
            // quick reloads do not stack toasts. It is also skipped when the activity is
            // finishing.
            if (getActivity() != null && cartDetails.getTotalSavedAmount() > 0
                    && !getActivity().isFinishing()) {
                if (toastLayout != null && !toastLayout.isShown()) {
                    Toast toast = new Toast(getActivity());
                    toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 250);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    tvSavedAmount.setText(String.format(getString(R.string.cart_saved_amount),
                            ValidationHelper.formatTwoDecimals(cartDetails.getTotalSavedAmount())));
                    toast.setView(toastLayout);
                    toast.show();
                }
            }


            tvItemsCount.setText(String.format(getString(R.string.cart_footer_total_items),
                    Long.toString(cartDetails.getTotalItems())));
            footer.setVisibility(View.VISIBLE);
            if (selectedRestaurant != null) {

                // The points text bolds only the number. The span starts one past the length of
                // the earn string and covers the digits: if that string has 4 characters and the
                // points are 150, characters 5 to 7 are bolded. This relies on the formatted
                // sentence starting with that word and one space.
                if (selectedRestaurant.getEarnPoints() > 0 && !isVirtualRestaurant) {
                    groupEarnedPoint.setVisibility(View.VISIBLE);
                    String firstPart = getString(R.string.earn_x_smiles_points_when_you_pay_with_card, String.valueOf(selectedRestaurant.getEarnPoints()));
                    int pointsStartIndex = getString(R.string.earn).length() + 1;
                    int pointsEndIndex = pointsStartIndex + String.valueOf(selectedRestaurant.getEarnPoints()).length();
                    SpannableString spannableString = new SpannableString(firstPart);
                    CustomTypefaceSpan boldSpan =
                            new CustomTypefaceSpan("", ResourcesCompat.getFont(mActivity, R.font.montserrat_bold));
                    spannableString.setSpan(boldSpan, pointsStartIndex, pointsEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvEarnPoints.setText(spannableString);
                } else {
                    groupEarnedPoint.setVisibility(View.GONE);
                }

                if (selectedRestaurant.getBogoDiscountAmount() > 0) {
                    groupBogoDiscount.setVisibility(View.VISIBLE);
                    tvBogoDiscountAmount.setText(String.format(getString(R.string.minus_cart_aed_amount),
                            ValidationHelper.formatTwoDecimals(selectedRestaurant.getBogoDiscountAmount())));
                } else {
                    groupBogoDiscount.setVisibility(View.GONE);
                }

                // Delivery orders use four templates: live or normal tracking, each with a free
                // variant that carries only the time range and a charged variant that carries the
                // charge from Double.toString (7 shows as 7.0) and then the range. Without a range
                // the line is hidden. Pickup orders show the pickup time instead.
                if (isDeliveryType()) {

                    if (selectedRestaurant.isLiveTracking()) {
                        if (selectedRestaurant.getDeliveryTimeRange() != null
                                && !selectedRestaurant.getDeliveryTimeRange().isEmpty()) {
                            deliveryTimeText.setVisibility(View.VISIBLE);
                            if (selectedRestaurant.isDeliveryFree()) {
                                deliveryTimeText.setText(String.format(
                                        getString(R.string.free_delivery_in_live_tracking),
                                        selectedRestaurant.getDeliveryTimeRange()));
                            } else {
                                deliveryTimeText.setText(String.format(
                                        getString(R.string.delivery_in_x_minuts_live_tracking),
                                        Double.toString(selectedRestaurant.getDeliveryCharges()),
                                        selectedRestaurant.getDeliveryTimeRange()));
                            }
                        } else {
                            deliveryTimeText.setVisibility(View.GONE);
                        }
                    } else {
                        if (selectedRestaurant.getDeliveryTimeRange() != null
                                && !selectedRestaurant.getDeliveryTimeRange().isEmpty()) {
                            deliveryTimeText.setVisibility(View.VISIBLE);
                            if (selectedRestaurant.isDeliveryFree()) {
                                deliveryTimeText.setText(String.format(
                                        getString(R.string.free_delivery_in_normal_tracking),
                                        selectedRestaurant.getDeliveryTimeRange()));
                            } else {
                                deliveryTimeText.setText(String.format(
                                        getString(R.string.delivery_in_x_minuts_normal_tracking),
                                        Double.toString(selectedRestaurant.getDeliveryCharges()),
                                        selectedRestaurant.getDeliveryTimeRange()));
                            }
                        } else {
                            deliveryTimeText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    deliveryTimeText.setText(String.format(
                            getString(R.string.order_will_be_ready_in_x_mins), selectedRestaurant.getPickupTime()));
                }

                // The order-total breakdown opens expanded whenever a restaurant discount exists;
                // toggleShowHideOrderDetails collapses it.
                if (selectedRestaurant.getRestaurantDiscountAmount() > 0) {
                    groupOrderTotal.setVisibility(View.VISIBLE);
                } else {
                    groupOrderTotal.setVisibility(View.GONE);
                }
            }
            updateCalculations();
        }
    }

    /**
     * Shows the cart read-only when the address cannot be served. Items appear as unavailable, and
     * instructions, tip and promo are hidden. The recipient controls and Continue are disabled and
     * the change text reads Edit. Last, the host listener receives the server message, so
     * onAddressChangedListener must be set before a load can reach this path.
     */
    @Override
    public void onAddressError(CartDetailsResponse cartDetailsResponse) {
        tvDeliveryTitle.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        isCartUpdateSuccessfully = cartDetailsResponse.isCartUpdateSuccessfully();
        cartDetails = cartDetailsResponse.getCartDetails();
        selectedRestaurant = cartDetails.getRestaurant();

        // With a null instruction list the list view is hidden and the field keeps the adapter
        // from an earlier response.
        if (cartDetails.getInstructionList() != null) {
            List<InstructionList> instructionList = cartDetails.getInstructionList();
            deliveryInstructionsAdapter = new DeliveryInstructionsAdapter(mActivity,
                    instructionList, this, true);
            rv_delivery_instructions.setAdapter(deliveryInstructionsAdapter);
        } else {
            rv_delivery_instructions.setVisibility(View.GONE);
        }
        isContinuePressed = false;

        if (cartDetails.getChoiceCartDetails() != null) {
            fillCartChoicesAdapter(mActivity, cartDetails.getChoiceCartDetails(), this,
                    isVirtualRestaurant, true);
        }

        hideCookingInstructions(true);
        hideDeliveryInstructions(true);

        if(cartDetailsResponse.getCartDetails() != null) {
            if (!cartDetailsResponse.getCartDetails().getLoyaltyAddressLine().isBlank()) {
                tvDeliveryAddressDimmed.setText(cartDetailsResponse.getCartDetails().getLoyaltyAddressLine());
            } else {
                tvDeliveryAddressDimmed.setText(SharedPreferencesManager.getInstance().getLocation());
            }
        }

        // The change link stays available for delivery so the user can fix the address.
        textViewChangeAddress.setVisibility(isDeliveryType() ? View.VISIBLE : View.GONE);

        showCartDetails(cartDetails);
        showPromoCodeDetail(false);

        driverTipLayout.setVisibility(View.GONE);

        tv_deliver_to_title.setEnabled(false);
        tvDeliveryToName.setEnabled(false);
        deliver_to_change_button.setEnabled(false);

        // Set after showCartDetails so its address label and Continue state are overridden.
        textViewChangeAddress.setText(R.string.edit);
        addressEnabled(false, false);
        onAddressChangedListener.onAddressError(cartDetailsResponse.getResponseMessage());
    }

    /**
     * Like the address error, this keeps the cart visible but frozen. The closed-restaurant sheet
     * opens in this sheet's child manager, so the cart stays open underneath it.
     */
    @Override
    public void onRestaurantClosedError(CartDetailsResponse cartDetailsResponse) {
        tvDeliveryTitle.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        isCartUpdateSuccessfully = cartDetailsResponse.isCartUpdateSuccessfully();
        cartDetails = cartDetailsResponse.getCartDetails();
        selectedRestaurant = cartDetails.getRestaurant();

        List<InstructionList> instructionList = cartDetails.getInstructionList();
        deliveryInstructionsAdapter = new DeliveryInstructionsAdapter(mActivity,
                instructionList, this, true);
        rv_delivery_instructions.setAdapter(deliveryInstructionsAdapter);

        isContinuePressed = false;

        fillCartChoicesAdapter(mActivity, cartDetails.getChoiceCartDetails(), this,
                isVirtualRestaurant, true);

        showCartDetails(cartDetails);

        // Runs after showCartDetails so Continue ends disabled whatever address state that method
        // chose.
        addressEnabled(false, false);

        hideCookingInstructions(true);
        hideDeliveryInstructions(true);

        driverTipLayout.setVisibility(View.GONE);
        showPromoCodeDetail(false);

        driverTipLayout.setVisibility(View.GONE);

        tv_deliver_to_title.setEnabled(false);
        tvDeliveryToName.setEnabled(false);
        deliver_to_change_button.setEnabled(false);

        ClosedRestaurantBottomSheetFragment bottomSheetFragment = ClosedRestaurantBottomSheetFragment.newInstance(selectedRestaurant);
        if (!bottomSheetFragment.isAdded()) {
            bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
        }
    }

    /**
     * isUnavailItem marks every row as unavailable for the error paths. The unavailable section
     * appears when at least one item reports isAvailable false. That adapter receives the whole
     * list, and the loop stops at the first such item.
     */
    private void fillCartChoicesAdapter(Context mActivity, List<ChoiceCartDetail> choiceCartDetails,
                                        OnCartDetailsUpdateListener onCartDetailsUpdateListener,
                                        boolean isVirtual, boolean isUnavailItem) {
        CartDetailsItemAdapter cartDetailsItemAdapter = new CartDetailsItemAdapter(mActivity,
                choiceCartDetails, onCartDetailsUpdateListener, isVirtual, isUnavailItem);
        cartDetailsItemAdapter.setFromCartPage(true);
        rv_items.setAdapter(cartDetailsItemAdapter);
        unavailItemsLayout.setVisibility(View.GONE);

        for (ChoiceCartDetail choiceCartDetail : choiceCartDetails) {
            if (!choiceCartDetail.isAvailable()) {
                unavailItemsLayout.setVisibility(View.VISIBLE);
                CartDetailsUnavailItemAdapter cartDetailsItemAdapter1 = new CartDetailsUnavailItemAdapter
                        (mActivity, choiceCartDetails);
                rv_unavail_items.setAdapter(cartDetailsItemAdapter1);
                break;
            }
        }
    }

    /**
     * Three cases. A subscriber with paid delivery sees the free-delivery note and a
     * struck-through charge when subscription delivery is free. A non-subscriber with a banner
     * sees the subscribe banner. Otherwise both are hidden. Clearing the strike-through with &
     * ~flag matters because the same view is repainted on every reload.
     */
    private void handleBogoSubscriptionBanner(RestaurantModel selectedRestaurant) {
        if (!selectedRestaurant.isDeliveryFree() && selectedRestaurant.isFoodSubscription()) {
            if (selectedRestaurant.isSubscriptionDeliveryFree() && selectedRestaurant.getSubscriptionBanner() != null) {
                tvFreeDeliveryInstruction.setVisibility(View.VISIBLE);
                tvFreeDeliveryInstruction.setText(selectedRestaurant.getSubscriptionBanner().getFreeDeliveryText());

                tv_order_delivery_charges_amount.setPaintFlags(tv_order_delivery_charges.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                tv_order_delivery_charges_amount.setPaintFlags(tv_order_delivery_charges_amount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tvFreeDeliveryInstruction.setVisibility(View.GONE);

            }
            relativeLayoutBogo.setVisibility(View.GONE);
        } else if (!selectedRestaurant.isFoodSubscription() && selectedRestaurant.getSubscriptionBanner() != null) {
            textViewSubscribeToSmilesTitle.setText(selectedRestaurant.getSubscriptionBanner().getSubscriptionTitle());
            textViewSubscribeToSmilesDesc.setText(selectedRestaurant.getSubscriptionBanner().getSubscriptionDescription());
            ImageUtil.loadImage(getContext(), selectedRestaurant.getSubscriptionBanner().getSubscriptionIcon(), imageViewSmilesOffer);
            relativeLayoutBogo.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutBogo.setVisibility(View.GONE);
            tv_order_delivery_charges_amount.setPaintFlags(tv_order_delivery_charges_amount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvFreeDeliveryInstruction.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the host the cart may have changed and opens the restaurant menu unless the host
     * already is RestaurantDetailsActivity. The sheet then closes.
     */
    @Override
    public void onBackToMenuClick() {
        if (onCartUpdatedListener != null) {
            onCartUpdatedListener.cartUpdated();
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
        }


        if (!(getActivity() instanceof RestaurantDetailsActivity)) {
            Intent i = new Intent(requireActivity(), RestaurantDetailsActivity.class);
            i.putExtra("RESTAURANT_ID", restaurantId);
            i.putExtra("extra_order_type", orderType);
            i.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
            i.putExtra("MAMBA_CLICK_SOURCE", clickSourceMamba);
            startActivity(i);
        }

        dismissAllowingStateLoss();
    }

    /**
     * The quantity is the new absolute count; updateCartItem turns it into a delta.
     */
    @Override
    public void onItemAdded(ChoiceCartDetail choiceCartDetail, int quanity, boolean isInlineItem) {
        updateCartItem(choiceCartDetail, quanity, isInlineItem, clickSourceMamba);

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
        }
    }

    @Override
    public void onItemRemoved(ChoiceCartDetail choiceCartDetail, int quanity, boolean isInlineItem) {
        updateCartItem(choiceCartDetail, quanity, isInlineItem, clickSourceMamba);

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
        }
    }

    /**
     * Removing the last unit asks for confirmation first; confirming calls onRemoveClick with
     * quantity 0.
     */
    @Override
    public void onLastItemRemoved(ChoiceCartDetail choiceCartDetail) {
        RemoveLastCartItemBottomSheetFragment bottomSheetFragment =
                RemoveLastCartItemBottomSheetFragment.newInstance(choiceCartDetail);
        bottomSheetFragment.setCallBack(this::onRemoveClick);
        if (!bottomSheetFragment.isAdded()) {
            bottomSheetFragment.show(getChildFragmentManager(), RemoveLastCartItemBottomSheetFragment.class.getSimpleName());
        }
    }

    void onRemoveClick(ChoiceCartDetail choiceCartDetail, boolean isInlineItem) {
        updateCartItem(choiceCartDetail, 0, isInlineItem, clickSourceMamba);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
        }
    }

    /**
     * Inline items go to addInlineItem with the absolute quantity. Regular items are matched by
     * cart id and sent as a change in quantity. Exclusive items are validated against the
     * exclusive-offer limit and others against the BOGO offer. When no cart id matches, nothing is
     * sent.
     */
    public void updateCartItem(ChoiceCartDetail choiceCartDetail, int quantity, boolean isInline, String sourceClick) {

        if (cartDetails != null) {
            if (isInline) {
                cartPresenter.addInlineItem(choiceCartDetail.getRestaurantId(), choiceCartDetail.getCartId(), quantity, inlineItemCode);
            } else if (cartDetails.getChoiceCartDetails() != null && !cartDetails.getChoiceCartDetails().isEmpty()) {
                for (ChoiceCartDetail c : cartDetails.getChoiceCartDetails()) {
                    if (c != null && choiceCartDetail != null && !StringUtils.isEmpty(c.getCartId()) &&
                            !StringUtils.isEmpty(choiceCartDetail.getCartId())
                            && c.getCartId().equals(choiceCartDetail.getCartId())) {
                        int cartItemDeductQuantity = Math.abs(c.getQuantity() - quantity);
                        UpdateCartItemRequest updateCartItemRequest = new UpdateCartItemRequest();
                        updateCartItemRequest.setName(choiceCartDetail.getChoiceName());
                        updateCartItemRequest.setRestaurantId(restaurantId);
                        updateCartItemRequest.setCartId(c.getCartId());
                        updateCartItemRequest.setItemId(c.getItemId());
                        if (!TextUtils.isEmpty(promoId)) {
                            updateCartItemRequest.setPromoId(promoId);
                        }
                        if (!TextUtils.isEmpty(inlineItemCode)) {
                            updateCartItemRequest.setInlineItemCode(inlineItemCode);
                        }
                        // Signed delta from old to new quantity. Current 3 and new 1 give |3 - 1|
                        // = 2 and, since 1 <= 3, -2. New 5 gives +2. An unchanged 3 gives 0.
                        updateCartItemRequest.setQuantity(quantity <= c.getQuantity() ? -cartItemDeductQuantity : cartItemDeductQuantity);
                        updateCartItemRequest.setCartDetailsRequired(true);
                        updateCartItemRequest.setOrderType(orderType);
                        updateCartItemRequest.setSourceClick(clickSourceMamba);
                        if (c.isExclusiveItem()) {
                            cartPresenter.validateExclusiveOffer(updateCartItemRequest);
                        } else {
                            cartPresenter.validateBogoOffer(updateCartItemRequest);
                        }
                        break;
                    }
                }

            }
        }
    }

    @OnClick(R.id.deliver_to_change_button)
    void onChangeRecipientClick() {
        BottomSheetChangeRecipient bottomSheetChangeRecipient = BottomSheetChangeRecipient.getInstance(recipientName, recipientNumber, recipientCountryCode);
        if (!bottomSheetChangeRecipient.isAdded() && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            bottomSheetChangeRecipient.show(getFragmentManager(), bottomSheetChangeRecipient.getClass().getSimpleName());
        }
    }

    @OnClick(R.id.tv_cooking_instructions)
    void loadCookingInstructions() {
        // The sheet is prefilled with the current cooking text and shown only while the activity
        // is alive.
        InstructionsBottomSheetFragment instructionsFragment =
                InstructionsBottomSheetFragment.newInstance(InstructionType.COOKING, cookingInstructions);
        if (!instructionsFragment.isAdded() && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            instructionsFragment.show(getChildFragmentManager(), instructionsFragment.getClass().getSimpleName());
        }
    }

    @OnClick(R.id.tv_delivery_instructions)
    void loadDeliveryInstructions() {
        InstructionsBottomSheetFragment instructionsFragment =
                InstructionsBottomSheetFragment.newInstance(InstructionType.DELIVERY, deliveryInstructions);
        if (!instructionsFragment.isAdded() && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            instructionsFragment.show(getChildFragmentManager(), instructionsFragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onCartDetailsFailure(String errorMessage) {
        isContinuePressed = false;
    }

    @Override
    public void onCreatePaymentFailure(String errorMessage) {
        textviewErrorDescription.setText(errorMessage);
    }

    /**
     * Status 1 means the order was accepted. Without an EPG redirect URL, events are logged and
     * order tracking opens; with a URL the hosted payment page opens under request 120. Status -1
     * shows the payment error and any other status the generic state, and both drop the chosen
     * card.
     */
    @Override
    public void onCreatePaymentSuccess(CreatePaymentResponse createPaymentResponse) {
        this.createPaymentResponse = createPaymentResponse;
        if (createPaymentResponse.getPaymentStatus() == 1) {
            onMambaError(MambaError.NONE);
            isSaveCardChecked = true;
            proceedToPaymentFromPromo = false;
            if (StringUtils.isEmpty(createPaymentResponse.getEpgRedirectUrl())) {

                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).logEvent("FD_payment_successful", new Bundle());
                }
                logPaymentMethodEvent();
                FenraNexHelper.logMambaPayment(null, !TextUtils.isEmpty(promoId) ? true : false, "", createPaymentResponse.getPaymentStatus() == 1, cartDetails.getTotalItems(), cartDetails.getTotalAmount());

                openFoodPaymentSummary(createPaymentResponse.getOrderId(), createPaymentResponse.getOrderNumber());
            } else {
                openPaymentActivity();
            }

        } else if (createPaymentResponse.getPaymentStatus() == -1) {
            this.creditCard = null;
            onMambaError(MambaError.PAYMENT);

        } else {
            this.creditCard = null;
            onMambaError(MambaError.NONE);
        }
    }

    /**
     * A redirection URL containing smilessubscription, in any case, opens the subscription screen
     * under request 1931, whose result reloads the cart and notifies the host. Any other URL goes
     * to the deep-link handler.
     */
    @OnClick(R.id.view_bogo)
    void onViewBogoOfferClick() {
        if (selectedRestaurant != null && selectedRestaurant.getSubscriptionBanner() != null &&
                !TextUtils.isEmpty(selectedRestaurant.getSubscriptionBanner().getRedirectionUrl())) {

            if (selectedRestaurant.getSubscriptionBanner().getRedirectionUrl().toLowerCase().contains("smilessubscription")) {
                Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getSmileSubscriptionActivity(getActivity());

                intent.putExtra("foodPlatform", true);
                intent.putExtra("payment_from_food", true);
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                intent.putExtra("MAMBA_CLICK_SOURCE", clickSourceMamba);
                startActivityForResult(intent, 1931);

            } else {
                DeepLinkHelper.handleURLSchema(selectedRestaurant.getSubscriptionBanner().getRedirectionUrl(),
                        getActivity(), null, false, personalizationSource, clickSourceMamba);
            }
        }
    }

    @OnClick(R.id.imageview_cancel_offer)
    void onSubscribeCancelOfferClick() {
        // Hides the banner for this view only; the next handleBogoSubscriptionBanner call may show
        // it again.
        relativeLayoutBogo.setVisibility(View.GONE);
    }

    private void setToggleTv(final int text) {
        tv_order_total_show_details.setText(text);
    }

    /**
     * Flips the breakdown group and relabels the link to match its new state.
     */
    @OnClick(R.id.tv_order_total_show_details)
    void toggleShowHideOrderDetails() {
        if (groupOrderTotal.getVisibility() == View.VISIBLE) {
            groupOrderTotal.setVisibility(View.GONE);
            setToggleTv(R.string.show_details);
        } else {
            groupOrderTotal.setVisibility(View.VISIBLE);
            setToggleTv(R.string.hide_details);
        }
    }

    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.try_again_later);
    }

    @Override
    public void onDestroy() {
        if (cartPresenter != null) {
            cartPresenter.dispose();
        }
        mBaseActivity = null;
        mActivityPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Footer texts turn white when enabled and grey when not, and the bottom view's background
     * changes with them. Colours change only while attached, but the button state always changes.
     */
    private void enableContinue(boolean enable) {
        if (getActivity() != null) {
            tvItemsCount.setTextColor(ContextCompat.getColor(getActivity(),
                    enable ? R.color.white : R.color.details_color));

            tvTotalAmount.setTextColor(ContextCompat.getColor(getActivity(),
                    enable ? R.color.white : R.color.details_color));

            tvVatIncluded.setTextColor(ContextCompat.getColor(getActivity(),
                    enable ? R.color.white : R.color.details_color));
        }

        continueButton.setEnabled(enable);
        bottomView.setBackgroundResource(enable ? R.drawable.button_rounded_back : R.drawable.button_rounded_back_disabled);

    }

    /**
     * Back press or outside tap. Any spinner is hidden, and the host is notified only when the
     * last response reported a cart update.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        hideProgressDialog();
        if (isCartUpdateSuccessfully) {
            if (onCartUpdatedListener != null) {
                onCartUpdatedListener.cartUpdated();
            }
        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
        }
    }

    @Override
    protected void onMambaRetryClick() {
        loadCartDetails();
    }

    /**
     * Child-sheet callback. An emptied cart closes this sheet. Otherwise the cart reloads with
     * Continue cleared, and the host is told the cart changed.
     */
    @Override
    public void onReviewClick() {
        isContinuePressed = false;
        if (cartDetails != null && cartDetails.getChoiceCartDetails() == null) {
            if (onCartUpdatedListener != null) {
                onCartUpdatedListener.cartUpdated();
            }
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
            }
            dismissAllowingStateLoss();
        } else {
            loadCartDetails();
            if (onCartUpdatedListener != null) {
                onCartUpdatedListener.cartUpdated();
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
                }
            }
        }
    }

    @Override
    public void onInstructionsSaved(String instructions, InstructionType type, boolean reload) {
        if (type == InstructionType.COOKING) {
            cookingInstructions = instructions;
            if (!cookingInstructions.isEmpty() && !StringUtils.isBlank(cookingInstructions)) {
                tv_cooking_instructions.setText(cookingInstructions);
                tv_cooking_instructions.setTextColor(ContextCompat.getColor(mActivity, R.color.darkGrey));
                tv_remove_cooking_instructions.setVisibility(View.VISIBLE);
            } else {
                tv_cooking_instructions.setText(getString(R.string.cart_cooking_instruction_label));
                tv_cooking_instructions.setTextColor(ContextCompat.getColor(mActivity, R.color.app_bar_gradient_end));
                tv_remove_cooking_instructions.setVisibility(View.GONE);
            }

        } else if (type == InstructionType.DELIVERY) {
            deliveryInstructions = instructions;
            if (!deliveryInstructions.isEmpty() && !StringUtils.isBlank(deliveryInstructions)) {
                tv_delivery_instructions.setText(deliveryInstructions);
                tv_delivery_instructions.setTextColor(ContextCompat.getColor(mActivity, R.color.darkGrey));
                tv_remove_delivery_instructions.setVisibility(View.VISIBLE);
            } else {
                tv_delivery_instructions.setText(getString(R.string.cart_delivery_instruction_label));
                tv_delivery_instructions.setTextColor(ContextCompat.getColor(mActivity, R.color.app_bar_gradient_end));
                tv_remove_delivery_instructions.setVisibility(View.GONE);
            }
        }
        if (reload) {
            loadCartDetails();
        }
    }

    @OnClick(R.id.tv_remove_cooking_instructions)
    void onRemoveCookingInstructions() {
        // Clearing the local text and reloading lets the success handler show whatever the server
        // returns.
        cookingInstructions = "";
        loadCartDetails();
    }

    @OnClick(R.id.tv_remove_delivery_instructions)
    void onRemoveDeliveryInstructions() {
        deliveryInstructions = "";
        loadCartDetails();
    }

    @OnClick(R.id.bottom_view)
    void onContinueButtonClick() {
        if (continueButton.isEnabled()) {
            if (selectedRestaurant.isFoodSubscription() && !selectedRestaurant.isSubscriptionDeliveryFree()
                    && selectedRestaurant.getSubscriptionBanner() != null) {
                BottomSheetBogoSubscriptionEligibility.newInstance(selectedRestaurant.getSubscriptionBanner(), this)
                        .show(getChildFragmentManager(), BottomSheetConfirmOrderPickUp.class.getName());
            } else {
                continueWithoutFoodSubscriptionCheck();
            }
        }
    }


    /**
     * Tips callback
     */
    @Override
    public void onTipSelected(int pos) {
        // The value is stored as the selected tip and sent with the reload; the applied tip is
        // read back from the response.
        selectedDriverTip = pos;
        loadCartDetails();
    }

    @Override
    public void onTipUnSelected(String pos) {
        // Unselecting sends a tip of 0 with the reload.
        selectedDriverTip = 0;
        loadCartDetails();
    }

    /**
     * Delivery instructions selection callback
     */
    @Override
    public void onDeliveryInstructionsUpdate(List<InstructionList> deliveryInstructionsAdapters) {
        // Keeps only the values of selected entries, in list order. Nothing is sent until the next
        // load.
        selectedDeliveryInstructions = new ArrayList<>();
        for (InstructionList adapter : deliveryInstructionsAdapters) {
            if (adapter.isSelected()) {
                selectedDeliveryInstructions.add(adapter.getValue());
            }
        }
    }

    @Override
    public void onExclusiveOfferLimitReached(ValidateExclusiveOfferResponse validateExclusiveOfferResponse) {
        showExclusiveOfferDailyLimitToast(validateExclusiveOfferResponse.getMessage());
    }

    /**
     * Shown near the top, 350 px down, in the layout inflated in onCreateView.
     */
    private void showExclusiveOfferDailyLimitToast(String message) {
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 350);
        toast.setDuration(Toast.LENGTH_SHORT);
        exclusiveOfferLimitToast.setText(message);
        toast.setView(exclusiveOfferLimitLayout);
        toast.show();
    }

    /**
     * Shown at the bottom, 250 px up, with a fixed message.
     */
    private void showBOGOToast() {
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 250);
        toast.setDuration(Toast.LENGTH_SHORT);
        tvBogoToast.setText(getString(R.string.order_eligible_for_bogo));
        toast.setView(bogoToastLayout);
        toast.show();
    }

    @Override
    public void onChoicesUpdated(List<ChoiceCartDetail> choiceCartDetails) {

    }

    /**
     * Has to be set before any load that can end in onAddressError, which calls it without a null
     * check.
     */
    private OnAddressChangedListener onAddressChangedListener;

    public void setOnAddressChangedListener(OnAddressChangedListener onAddressChangedListener) {
        this.onAddressChangedListener = onAddressChangedListener;
    }

    public void setVirtualRestaurant(boolean virtualRestaurant) {
        this.isVirtualRestaurant = virtualRestaurant;
    }

    /**
     * Request 836 returns the offer id, coupon type, bank name and card; onPaymentResult stores
     * them and reloads.
     */
    @OnClick(R.id.tv_promo_code)
    void onPromoCodeClick() {
        Intent intent = new Intent(mActivity, RestaurantOfferActivity.class);
        intent.putExtra("RESTAURANT_ID", restaurantId);
        intent.putExtra("extra_order_type", orderType);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        intent.putExtra("MAMBA_CLICK_SOURCE", clickSourceMamba);
        startActivityForResult(intent, 836);
    }

    /**
     * A null response clears the inline code, so later loads and payments go without an inline
     * item.
     */
    @Override
    public void onAddInlineItemSuccess(AddInlineCartResponse addInlineCartResponse) {
        if (addInlineCartResponse != null && addInlineCartResponse.getCartDetails() != null) {
            inlineItemCode = addInlineCartResponse.getCartDetails().getInlineItemCode();
        } else {
            inlineItemCode = "";
        }
        loadCartDetails();
    }

    @Override
    public void onAddInlineItemFailure(String errorMessage) {

    }

    /**
     * Reached after the subscription eligibility sheet, so the minimum-order gate still applies.
     */
    @Override
    public void onBogoSubsContinueClicked() {
        continueWithoutFoodSubscriptionCheck();
    }

    @Override
    public void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartStatusDetails) {
        // The sheet gets the server's title, description and button texts together with the
        // restaurant and order type; callbacks come back through this fragment as listener.
        PriceHikedBottomSheetFragment priceHikedBottomSheetFragment = PriceHikedBottomSheetFragment.newInstance
                (restaurantId, orderType, cartStatusDetails.getCartStatusTitle(),
                        cartStatusDetails.getCartStatusDescription(), cartStatusDetails.getCartStatusRightButton(),
                        cartStatusDetails.getCartStatusLeftButton(), true, personalizationSource);
        priceHikedBottomSheetFragment.setListener(this);
        if (!priceHikedBottomSheetFragment.isAdded()) {
            priceHikedBottomSheetFragment.show(getChildFragmentManager(), priceHikedBottomSheetFragment.getClass().getSimpleName());
        }
    }

    /**
     * The limit sheet's continue sends the same request straight to the presenter's
     * updateCartItem, without a second offer validation.
     */
    @Override
    public void onOfferLimitReached(UpdateCartItemRequest updateCartItemRequest) {
        OfferLimitReachedBottomSheetFragment offerLimitReachedBottomSheetFragment = OfferLimitReachedBottomSheetFragment.newInstance(updateCartItemRequest);
        offerLimitReachedBottomSheetFragment.setListenerCart(this::onContinueClick);
        if (!offerLimitReachedBottomSheetFragment.isAdded()) {
            offerLimitReachedBottomSheetFragment.show(getChildFragmentManager(), OfferLimitReachedBottomSheetFragment.class.getSimpleName());
        }
    }

    private void onContinueClick(UpdateCartItemRequest updateCartItemRequest) {
        cartPresenter.updateCartItem(updateCartItemRequest);
    }

    @OnClick(R.id.tv_ramadan_donation)
    void onRamadanDonationClick() {
        // Needs a non-empty virtual event list; the donation text is only made visible when one
        // exists.
        SmilesDonationBottomSheetFragment bottomSheetFragment = SmilesDonationBottomSheetFragment.newInstance(cartDetails.getVirtualEventDetails().get(0));
        if (!bottomSheetFragment.isAdded() && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            bottomSheetFragment.show(getFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
        }
    }

    @OnClick(R.id.text_view_inline_title)
    void onRamadanDonationInlineClick() {
        // Uses the details cached by handleIftarMealVisiblity.
        SmilesDonationBottomSheetFragment bottomSheetFragment = SmilesDonationBottomSheetFragment.newInstance(virtualRestaurantDetails);
        if (!bottomSheetFragment.isAdded() && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            bottomSheetFragment.show(getFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
        }
    }

    /**
     * With show true, an applied coupon (non-empty coupon id, not virtual) shows its name and
     * description, plus the discount row when the discount is above 0. Without a coupon, the
     * add-promo link appears unless the restaurant is virtual. show false hides both for the error
     * states.
     */
    private void showPromoCodeDetail(boolean show) {
        if (show) {
            if (selectedRestaurant != null && !TextUtils.isEmpty(selectedRestaurant.getCouponId())
                    && !isVirtualRestaurant) {
                textViewPromoCodeTitle.setText(getString(R.string.x_promocode_applied,
                        selectedRestaurant.getCouponName()));
                textViewPromoCodeSubTitle.setText(selectedRestaurant.getCouponDescription());
                if (selectedRestaurant.getCouponDiscount() > 0) {
                    textViewDiscountPromoCodeAmount.setText(String.format(getString(R.string.minus_cart_aed_amount),
                            ValidationHelper.formatTwoDecimals(selectedRestaurant.getCouponDiscountAmount())));
                    groupPromoDiscount.setVisibility(View.VISIBLE);
                } else {
                    groupPromoDiscount.setVisibility(View.GONE);
                }
                groupAppliedPromoCode.setVisibility(View.VISIBLE);
                textViewPromoCode.setVisibility(View.GONE);
            } else {
                groupPromoDiscount.setVisibility(View.GONE);
                groupAppliedPromoCode.setVisibility(View.GONE);
                textViewPromoCode.setVisibility(!isVirtualRestaurant ? View.VISIBLE : View.GONE);
            }
        } else {
            groupAppliedPromoCode.setVisibility(View.GONE);
            textViewPromoCode.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the price breakdown from the selected restaurant.
     */
    private void updateCalculations() {
        if (selectedRestaurant != null) {

            // With a restaurant discount, subtotal 100 and discount 20 fill the before-discount
            // and minus lines, and the order total is the cart's totalAmount. Without a discount,
            // the order total is the subtotal and the show-details link is hidden. VAT and grand
            // total come from the restaurant model, and the footer repeats the grand total.
            if (selectedRestaurant.getRestaurantDiscountAmount() > 0) {
                textViewDiscountType.setText(String.format(getString(R.string.resturant_discount), selectedRestaurant.getRestaurantName()));
                textViewTotalBeforeDiscountAmount.setText(String.format(getString(R.string.cart_aed_amount),
                        ValidationHelper.formatTwoDecimals(selectedRestaurant.getSubTotal())));
                textViewDiscountTypeAmount.setText(String.format(getString(R.string.minus_cart_aed_amount),
                        ValidationHelper.formatTwoDecimals(selectedRestaurant.getRestaurantDiscountAmount())));
                tv_order_total_amount.setText(String.format(getString(R.string.cart_aed_amount),
                        ValidationHelper.formatTwoDecimals(cartDetails.getTotalAmount())));
                tv_order_total_show_details.setVisibility(View.VISIBLE);
            } else {
                tv_order_total_amount.setText(String.format(getString(R.string.cart_aed_amount),
                        ValidationHelper.formatTwoDecimals(selectedRestaurant.getSubTotal())));
                tv_order_total_show_details.setVisibility(View.GONE);
            }
            tv_order_vat_amount.setText(String.format(getString(R.string.cart_aed_amount),
                    ValidationHelper.formatTwoDecimals(selectedRestaurant.getVatPrice())));
            tv_order_grand_total_amount.setText(String.format(getString(R.string.cart_aed_amount),
                    ValidationHelper.formatTwoDecimals(selectedRestaurant.getGrandTotal())));
            tvTotalAmount.setText(String.format(getString(R.string.cart_aed_amount),
                    ValidationHelper.formatTwoDecimals(selectedRestaurant.getGrandTotal())));

            if (isDeliveryType()) {

                // Delivery charges appear only for delivery orders with a positive charge.
                if (selectedRestaurant.getDeliveryCharges() > 0) {
                    groupDeliveryCharges.setVisibility(View.VISIBLE);
                    tv_order_delivery_charges_amount.
                            setText(String.format(getString(R.string.cart_aed_amount),
                                    ValidationHelper.formatTwoDecimals(selectedRestaurant.getDeliveryCharges())));
                } else {
                    groupDeliveryCharges.setVisibility(View.GONE);
                }

            } else {
                groupDeliveryCharges.setVisibility(View.GONE);
            }
        }
    }

    public void setPersonalizationSource(String personalizationSource) {
        this.personalizationSource = personalizationSource;
    }

    public void setRecommendationModelEvent(String recommendationModelEvent) {
        this.recommendationModelEvent = recommendationModelEvent;
    }

    /**
     * Builds the request for the direct payment path. A saved card whose id is not -1 makes it
     * recurring with that card id; otherwise the save-card consent is sent. The BIN coupon branch
     * runs before the free check, so a BIN promo with a zero grand total ends with payment type
     * free.
     */
    private void createPayment() {
        registerDFYGetNowRecommendationEvent();
        CreatePaymentRequest createPaymentRequest = new CreatePaymentRequest();
        if (creditCard != null && creditCard.getId() != -1) {
            isRecurring = true;
            createPaymentRequest.setCreditCardId(creditCard.getId());

        } else {
            createPaymentRequest.setCustomerCardConsent(isSaveCardChecked);
            isRecurring = false;
        }
        createPaymentRequest.setRecurring(isRecurring);

        SelectedPaymentOption selectedPaymentOption = new SelectedPaymentOption();
        // Free delivery is claimed only for delivery orders with subscription free delivery. The
        // tip is added only when positive.
        selectedPaymentOption.setFreeDelivery("DELIVERY".equalsIgnoreCase(orderType) &&
                selectedRestaurant.isSubscriptionDeliveryFree());
        if (deliveryDriverTip > 0) {
            selectedPaymentOption.setDeliveryTip(deliveryDriverTip);
        }


        if (SharedPreferencesManager.getInstance().getAppLanguage() != null &&
                !SharedPreferencesManager.getInstance().getAppLanguage().isEmpty()) {
            createPaymentRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        }

        if (SharedPreferencesManager.getInstance().getMsisdn() != null &&
                !SharedPreferencesManager.getInstance().getMsisdn().isEmpty()) {
            createPaymentRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        }
        if (!TextUtils.isEmpty(promoId)) {
            createPaymentRequest.setPromoCode(promoId);
        }

        if (!TextUtils.isEmpty(inlineItemCode)) {
            createPaymentRequest.setInlineItemCode(inlineItemCode);
        }

        createPaymentRequest.setOtp(null);


        SelectedPaymentItem selectedPaymentItem = new SelectedPaymentItem();
        selectedPaymentItem.setSelectedItem("foodPlatform");
        selectedPaymentItem.setOrderType(orderType);
        createPaymentRequest.setSelectedPaymentItem(selectedPaymentItem);

        if("BIN".equalsIgnoreCase(couponType)){
            selectedPaymentOption.setPaymentType("fullCreditCard");
            selectedPaymentOption.setDirhamValue(ValidationHelper.formatTwoDecimals(cartDetails.getRestaurant().getGrandTotal()));
        }

        if (StringUtils.isNotEmpty(promoId) && cartDetails.getRestaurant().getGrandTotal() == 0.0) {
            selectedPaymentOption.setPaymentType("free");
        }

        createPaymentRequest.setSelectedPaymentItem(selectedPaymentItem);
        createPaymentRequest.setSelectedPaymentOption(selectedPaymentOption);
        createPaymentRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        createPaymentRequest.setMambaClickSource(this.clickSourceMamba);
        if (cartDetails.getLoyaltyAddress() != null){
            createPaymentRequest.setAddressId(cartDetails.getLoyaltyAddress().getAddressId());
        }
        createPaymentRequest.setRestaurantId(restaurantId);
        createPaymentRequest.setOrderInstructionList(cookingInstructions);

        // Instruction values come from the adapter built on the last cart response, given the
        // free-text delivery instructions. An empty result leaves the list out.
        if (deliveryInstructionsAdapter.getSelectedInstructions(deliveryInstructions) != null && deliveryInstructionsAdapter.getSelectedInstructions(deliveryInstructions).size() > 0) {
            createPaymentRequest.setDeliveryInstructionList(deliveryInstructionsAdapter.getSelectedInstructions(deliveryInstructions));
        }
        // The recipient is sent only when both name and number are set, and they are set only for
        // a number other than the user's own.
        if (!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientNumber)) {
            createPaymentRequest.setRecipientName(recipientName);
            createPaymentRequest.setRecipientNumber(recipientNumber);
        }
        createPaymentRequest.setCartId(cartId);
        cartPresenter.createPayment(createPaymentRequest);

    }


    /**
     * Event names embed the category and restaurant names: category Grill and restaurant Cafe give
     * FD_Grill_Cafe_paymentsucessful. The method event is fixed to free.
     */
    private void logPaymentMethodEvent() {
        Bundle params = new Bundle();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent("FD_" + categoryName + "_" + cartDetails.getRestaurant().getRestaurantName() + "_" + "paymentsucessful", params);
            ((BaseActivity) getActivity()).logEvent("FD_" + "paymentmethod_" + "free", params);
        }
    }

    /**
     * order_number carries the order id and extra_order_num the order number.
     */
    private void openFoodPaymentSummary(String orderId, String orderNumber) {
        Intent intent = new Intent(getActivity(), OrderTrackingV2Activity.class);
        intent.putExtra("order_number", orderId);
        intent.putExtra("extra_order_num", orderNumber);
        intent.putExtra("is_coming_from_payment", true);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
    }

    /**
     * The EPG transaction id is preferred and the numeric transaction number is the fallback;
     * neither is sent when the number is null. Request 120 is handled in onPaymentResult.
     */
    private void openPaymentActivity() {
        Intent intent = new Intent(mActivity, EpgPaymentActivity.class);
        Bundle params = new Bundle();
        if (createPaymentResponse.getTransactionNo() != null) {
            String transactionId = createPaymentResponse.getEpgTransactionId() != null ? createPaymentResponse.getEpgTransactionId() : String.valueOf(createPaymentResponse.getTransactionNo());
            intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", transactionId);
            params.putString("transaction_no", transactionId);

        }
        if (createPaymentResponse.getEpgRedirectUrl() != null) {
            intent.putExtra("EXTRA_PAYMENT_EPG_URL", createPaymentResponse.getEpgRedirectUrl());
        }

        intent.putExtra("payment_from_food", true);
        intent.putExtra("MAMBA_CLICK_SOURCE", this.clickSourceMamba);
        startActivityForResult(intent, 120);
    }

    /**
     * Returns dfy_get_now only when the source string equals DFY exactly. Otherwise it returns
     * empty, which registerDFYGetNowRecommendationEvent treats as nothing to send.
     */
    private String getDFYRecommendationEventName() {
        String eventName = "";
        if ("DFY".equals(recommednSourceString)) {
            eventName = "dfy_get_now";
        }
        return eventName;
    }

    private void registerDFYGetNowRecommendationEvent() {
        // Nothing is registered without a recommendation model event.
        if (this.recommendationModelEvent != null) {
            String eventName = getDFYRecommendationEventName();
            if (StringUtils.isNotEmpty(eventName)) {
                registerDFYRecommendationEvent(eventName);
            }
        }
    }

    private void registerDFYRecommendationEvent(String eventName) {
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest = new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setEventName(eventName);
        registerPersonalizationEventRequest.setSource(personalizationSource);
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        registerPersonalizationEventRequest.setRestaurantId(restaurantId);
        registerPersonalizationEventRequest.setMenuItemType(orderType);
        registerPersonalizationEventRequest.setRecommendationModelEvent(this.recommendationModelEvent);
        cartPresenter.registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    @OnClick(R.id.textview_remove_promo_code)
    void onRemovePromoCodeClick() {
        // Clears both the promo and the card, then reloads so the totals are recalculated without
        // the promo.
        promoId = null;
        this.creditCard = null;
        loadCartDetails();
    }

    /**
     * Checks in order: the restaurant may proceed, the minimum order is met or the order is
     * pickup, and a recipient number exists for ELI and FIXED accounts. Then it goes either to the
     * free promo order or to the payment screen. Each failed check shows its own sheet instead.
     */
    private void openFoodPaymentActivity() {
        if (proceedEnabled) {
            // Same non-short-circuit check as in continueWithoutFoodSubscriptionCheck.
            if (cartDetails.getRestaurant().getMinOrderCheck() >= selectedRestaurant.getMinimumOrder() |
                    "PICK_UP".equalsIgnoreCase(orderType)) {
                // For ELI and FIXED account types without a chosen recipient number, the
                // mobile-number entry sheet opens instead of payment.
                if (TextUtils.isEmpty(recipientNumber)
                        && ("ELI".equalsIgnoreCase(SharedPreferencesManager.getInstance().getAccountType())
                        || "FIXED".equalsIgnoreCase(SharedPreferencesManager.getInstance().getAccountType()))) {
                    BottomSheetEnterMobileNumber bottomSheetEnterMobileNumber =
                            BottomSheetEnterMobileNumber.getInstance(recipientNumber, recipientCountryCode);
                    if (!bottomSheetEnterMobileNumber.isAdded() &&
                            !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                        bottomSheetEnterMobileNumber.show(getFragmentManager(), BottomSheetEnterMobileNumber.class.getSimpleName());
                    }
                } else {
                    // A promo that brings the grand total to 0.0 skips the payment screen and
                    // creates the payment directly.
                    if (StringUtils.isNotEmpty(promoId) && cartDetails.getRestaurant().getGrandTotal() == 0.0) {
                        createPayment();
                    } else {
                        registerDFYGetNowRecommendationEvent();
                        Intent doPayment = new Intent(mActivity, FoodPaymentActivity.class);
                        doPayment.putExtra("MAMBA_CLICK_SOURCE", this.clickSourceMamba);
                        if (cartDetails != null) {
                            doPayment.putExtra("CART_DETAILS", cartDetails);
                        }
                        if (!TextUtils.isEmpty(promoId)) {
                            doPayment.putExtra("OFFER_ID_KEY", promoId);
                        }
                        if (!TextUtils.isEmpty(couponType)) {
                            doPayment.putExtra("couponType", couponType);
                        }
                        doPayment.putExtra("promoDesc", selectedRestaurant.getCouponDescription());
                        doPayment.putExtra("PAYMENT_FROM_PROMO_CODE", proceedToPaymentFromPromo);
                        if (!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientNumber)) {
                            doPayment.putExtra("recipient_name", recipientName);
                            // The number is sent with its country code prefixed: code 44 and
                            // number 7000 give 447000.
                            doPayment.putExtra("recipient_number", recipientCountryCode + recipientNumber);
                        }
                        doPayment.putExtra("CART_ID_KEY", cartId);
                        doPayment.putExtra("IS_RECEIPENT_CHANGED", isRecipientChange);
                        // Virtual restaurants earn no points, so 0 is sent for them.
                        doPayment.putExtra("EARN_POINTS", isVirtualRestaurant ? 0 : selectedRestaurant.getEarnPoints());
                        doPayment.putExtra("ORDER_INSTRUCTIONS_LIST", cookingInstructions);
                        doPayment.putExtra("extra_order_type", this.orderType);
                        doPayment.putExtra("DELIVERY_INSTRUCTIONS_LIST",
                                deliveryInstructionsAdapter.getSelectedInstructions(deliveryInstructions));
                        doPayment.putExtra("CATEGORY_NAME", categoryName);
                        doPayment.putExtra("extra_delivery_charges", extraCharges);
                        doPayment.putExtra("extra_is_vatable", isVatable);
                        doPayment.putExtra("IS_FREE_DELIVERY", selectedRestaurant.isSubscriptionDeliveryFree());
                        doPayment.putExtra("extra_vat_description", vatDesc);
                        doPayment.putExtra("is_virtual_restaurant", isVirtualRestaurant);
                        // extra_hide_cod follows the smiles-promo flag, but a positive tip forces
                        // it to true because the second put overwrites the first.
                        doPayment.putExtra("extra_hide_cod", cartDetails.getRestaurant().isSmilesPromo());
                        if (deliveryDriverTip > 0) {
                            doPayment.putExtra("delivery_tip_intent", deliveryDriverTip);
                            doPayment.putExtra("extra_hide_cod", true);
                        }
                        if (this.creditCard != null) {
                            doPayment.putExtra("EXTRA_CARD_DETAILS", creditCard);
                        }

                        if (!TextUtils.isEmpty(inlineItemCode)) {
                            doPayment.putExtra("INLINE_ITEM_CODE", inlineItemCode);
                        }

                        // Cash on delivery is hidden for virtual restaurants, inline items,
                        // subscription free delivery and smiles promos. The contains checks keep
                        // it listed once, and the extra is left out when nothing is hidden.
                        ArrayList<String> hidePaymentOptions = new ArrayList<>();
                        if (isVirtualRestaurant || !TextUtils.isEmpty(inlineItemCode) ||
                                selectedRestaurant.isSubscriptionDeliveryFree()) {
                            if (!hidePaymentOptions.contains("cashOnDelivery")) {
                                hidePaymentOptions.add("cashOnDelivery");
                            }
                        }
                        if (cartDetails.getRestaurant().isSmilesPromo()) {
                            if (!hidePaymentOptions.contains("cashOnDelivery")) {
                                hidePaymentOptions.add("cashOnDelivery");
                            }
                        }
                        if (!hidePaymentOptions.isEmpty()) {
                            doPayment.putExtra("hide_payment_options", hidePaymentOptions);
                        }
                        doPayment.putExtra("EXTRA_IS_ELIGIBLE_BOGO", selectedRestaurant != null &&
                                selectedRestaurant.isEligibleBogo());

                        doPayment.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                        doPayment.putExtra("MAMBA_CLICK_SOURCE", this.clickSourceMamba);
                        // Request 111 returns through onPaymentResult like the offer screen,
                        // possibly with PAYMENT_FROM_PROMO_CODE to continue straight to
                        // createPayment.
                        startActivityForResult(doPayment, 111);
                    }
                }
            } else {
                // Shortfall to the minimum: a minimum of 50 with a check value of 38 gives 12.
                double minOrder = selectedRestaurant.getMinimumOrder() - cartDetails.getRestaurant().getMinOrderCheck();
                MinimumOrderBottomSheetFragment bottomSheetFragment = MinimumOrderBottomSheetFragment
                        .newInstance(selectedRestaurant.getMinimumOrder(), minOrder, true);
                bottomSheetFragment.setListener(this);
                if (!bottomSheetFragment.isAdded()) {
                    bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
                }
            }
        } else {
            // The restaurant may not proceed, so the closed sheet opens inside this sheet instead
            // of payment.
            ClosedRestaurantBottomSheetFragment bottomSheetFragment = ClosedRestaurantBottomSheetFragment.newInstance(selectedRestaurant);
            if (!bottomSheetFragment.isAdded()) {
                bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCartDetails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            onPaymentResult(requestCode, data);
        }
    }

    private void onPaymentResult(final int requestCode, final Intent data) {
        // A return_to_menu flag wins over every request code and closes the sheet through the menu
        // path.
        if (data != null && data.getBooleanExtra("return_to_menu", false)) {
            onBackToMenuClick();
            return;
        }
        // Address (534, 253), subscription (1931) and 840 results reload the cart. 534 also logs
        // address confirmation, and 1931 notifies the host.
        if (requestCode == 534 ||
                requestCode == 253 ||
                requestCode == 1931 ||
                requestCode == 840) {
            loadCartDetails();

            if (requestCode == 534) {
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).logEvent("food_order_confirm_address", new Bundle());
                }
            }
            if (requestCode == 1931) {
                if (onCartUpdatedListener != null) {
                    onCartUpdatedListener.cartUpdated();
                }
            }
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).logEvent("food_order_edit_cart", new Bundle());
            }
        } else if ((requestCode == 836 || requestCode == 111) && data != null) {
            if (data.hasExtra("OFFER_ID_KEY")) {
                promoId = data.getStringExtra("OFFER_ID_KEY");
            }
            if (data.hasExtra("couponType")) {
                couponType = data.getStringExtra("couponType");
            }
            if (data.hasExtra("bankName")) {
                bankName = data.getStringExtra("bankName");
            }
            if (data.hasExtra("EXTRA_CARD_DETAILS")) {
                creditCard = data.getParcelableExtra("EXTRA_CARD_DETAILS");
            }

            isSaveCardChecked = data.getBooleanExtra("IS_SAVE_CARD_CHEKCED", true);

            proceedToPaymentFromPromo = data.getBooleanExtra(
                    "PAYMENT_FROM_PROMO_CODE", false);

            // PAYMENT_FROM_PROMO_CODE arms Continue, so the reload's success handler calls
            // createPayment.
            if (proceedToPaymentFromPromo) {
                isContinuePressed = true;
            }
            loadCartDetails();
        } else if (requestCode == 120) {
            if (data != null) {
                // A successful hosted payment stores the returned card id, description and image.
                // An id that is not a number is skipped and the rest still applies, then the cart
                // reloads.
                boolean isPaymentSuccessful = data.getBooleanExtra("EPG_RESULT_KEY", false);
                if (isPaymentSuccessful) {
                    if (creditCard == null) {
                        creditCard = new CreditCard();
                    }
                    try {
                        if (data.getExtras().containsKey("CREDIT-CARD-ID")) {
                            creditCard.setId(Long.parseLong(data.getStringExtra("CREDIT-CARD-ID")));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (data.getExtras().containsKey("CREDIT-CARD-DESC")) {
                        creditCard.setDescription(data.getStringExtra("CREDIT-CARD-DESC"));
                    }
                    if (data.getExtras().containsKey("CREDIT-CARD-IMG")) {
                        creditCard.setCardImg(data.getStringExtra("CREDIT-CARD-IMG"));
                    }
                    loadCartDetails();
                } else {
                    // Failures are checked in order: cart status change, the BIN-based card error
                    // code, any other message, and no message at all.
                    String errorMessage = data.getStringExtra("epg_error_key");
                    String errorTitle = data.getStringExtra("epg_error_title_key");
                    CartStatusDetails cartStatusDetails =
                            data.getParcelableExtra("cartStatusDetails");
                    if (cartStatusDetails != null && !StringUtils.isEmpty(cartStatusDetails.getCartStatusCode())) {
                        onCartItemOutOfStockOrPriceChange(cartStatusDetails);
                    } else {
                        if (!StringUtils.isEmpty(errorMessage)) {
                            String cardError = data.getStringExtra("epg_error_code_key");
                            // The BIN error puts the bank name from the offer result in place of
                            // the {{card}} token.
                            if ("mamba_bin_based_error_1001".equalsIgnoreCase(cardError)) {
                                MambaErrorBottomSheet mambaErrorBottomSheet =
                                        MambaErrorBottomSheet.getInstance(MambaError.PAYMENT.name(),
                                                getString(R.string.promo_code_not_applicable),
                                                errorMessage.replace("{{card}}", bankName));
                                mambaErrorBottomSheet.setMambaErrorListener(this);
                                if (!mambaErrorBottomSheet.isAdded()) {
                                    mambaErrorBottomSheet.show(getFragmentManager(), mambaErrorBottomSheet.getClass().getSimpleName());
                                }
                            } else {
                                this.creditCard = null;
                                onMambaError(MambaError.PAYMENT);
                                textviewErrorDescription.setText(errorMessage);

                                if (!StringUtil.isBlank(errorTitle)) {
                                    textViewErrorTitle.setText(errorTitle);
                                }
                            }
                        } else {
                            this.creditCard = null;
                            onMambaError(MambaError.OTHER);
                            textviewErrorDescription.setText(getString(R.string.oopsSomethingWentWrong));
                        }
                    }
                }
            }
        } else if (requestCode == 1201 && data != null) {

            // Recipient picked through request 1201. The user's own number only relabels the row;
            // any other number is stored and flags the recipient as changed.
            if(SharedPreferencesManager.getInstance().getMsisdn().equalsIgnoreCase(data.getStringExtra("recipient_number"))) {
                tvDeliveryToName.setText(String.format("%s , %s",
                        data.getStringExtra("recipient_name"),
                        SharedPreferencesManager.getInstance().getMsisdn()));
            } else {

                recipientName = data.getStringExtra("recipient_name");
                recipientNumber = data.getStringExtra("recipient_number");
                recipientCountryCode = data.getStringExtra("recipient_number_country_code");
                tvDeliveryToName.setText(String.format("%s , %s%s",
                        recipientName, recipientCountryCode, recipientNumber));
                isRecipientChange = true;
            }

        }
    }


    public void setOnCartUpdateListener(OnCartUpdatedListener onCartUpdateListener) {
        this.onCartUpdatedListener = onCartUpdateListener;
    }

    private OnCartUpdatedListener onCartUpdatedListener;
    /**
     * Instruction texts are sent by loadCartDetails and createPayment; each success overwrites
     * them with the server's copy.
     */
    String cookingInstructions = "";
    String deliveryInstructions = "";
    /**
     * Restaurant part of the latest CartDetails, null until the first response. Continue starts
     * disabled, which keeps payment code from reading it before then.
     */
    private RestaurantModel selectedRestaurant;
    /**
     * Whether ordering is allowed, decided in onCartDetailsSuccess; the error callbacks leave it
     * unchanged.
     */
    private boolean proceedEnabled;
    /**
     * Rebuilt by each cart response; both payment paths read its selected instructions.
     */
    private DeliveryInstructionsAdapter deliveryInstructionsAdapter;

    /**
     * Writes the static field, so the click source is shared with every other instance.
     */
    public void setClickSourceMamba(String clickSourceMamba) {
        CartBottomSheetFragment.clickSourceMamba = clickSourceMamba;
    }
}
