/*
 * Shows one food order's status, payment split, address, bill lines, items and ratings, and lets
 * the user track, reorder, rate or get support. On create, the activity gets its presenter from a
 * Dagger component. It then either renders the OrderDetailsResponse passed in the intent under
 * "item", or hides the scroll view and asks the presenter to fetch the order by number. Either
 * way, onOrderDetailsSuccess fills the screen and stores mOrderDetails, restaurantId and
 * orderStatus, which the click handlers read later. Reordering, rating and support each run as
 * chains of presenter calls whose results come back through this class's callbacks.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener;
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderItemRating;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.kt.presentation.mambarating.FoodItemRatingBottomSheet;
import ae.quavivik.smiles.kt.presentation.mambarating.FoodRatingSummaryBottomSheet;
import ae.quavivik.smiles.kt.presentation.mambarating.GenericRatingBottomSheet;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.landingpage.AbandonedCartBottomSheetFragment;
import ae.quavivik.smiles.mamba.ordertracking.adapters.OrderItemsAdapter;
import ae.quavivik.smiles.mamba.ordertracking.di.component.DaggerOrderSummaryComponent;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderSummaryMvpModule;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryContract$View;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryPresenter;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.util.OrderUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cart.RemoveAbandonedCartDefaults;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import static android.graphics.Paint.STRIKE_THRU_TEXT_FLAG;

/**
 * The class is the view side of OrderSummaryPresenter, so every network result arrives here as a
 * success or failure callback. It also listens to the abandoned-cart and rating bottom sheets it
 * opens, so their button taps come back to this class too.
 */
public class OrderSummaryActivity extends MambaBaseActivity implements OrderSummaryContract$View, RemoveAbandonedCartInterface,
        OrderRatingListener {

    /**
     * Null until the Dagger component injects it in onCreate, which is why logOut checks it before
     * disposing.
     */
    @Inject
    OrderSummaryPresenter presenter;

    @BindView(R.id.text_view_order_number_value)
    TextView orderNumberValueTv;

    @BindView(R.id.text_view_order_placed_on_value)
    TextView orderPlacedOnValueTv;

    @BindView(R.id.scroll_view_order_summary)
    NestedScrollView scrollView;

    @BindView(R.id.text_view_order_status)
    TextView orderStatusTv;

    @BindView(R.id.text_view_order_address)
    TextView deliveryDetailTv;

    @BindView(R.id.text_view_address_value)
    TextView addressValueTv;

    @BindView(R.id.text_view_order_total_value)
    TextView orderTotalValueTv;

    @BindView(R.id.text_view_bill_total_value)
    TextView billTotalValueTv;

    @BindView(R.id.text_view_track_now)
    TextView trackNowTv;

    @BindView(R.id.text_view_name_value)
    TextView nameValueTv;

    @BindView(R.id.button_rate_food)
    TextView buttonRateFood;

    @BindView(R.id.button_rate_delivery)
    TextView buttonRateDelivery;

    @BindView(R.id.text_view_delivery_charges_value)
    TextView deliveryChargesValueTv;

    @BindView(R.id.text_view_vat_value)
    TextView vatValueTv;

    @BindView(R.id.text_view_paid_with)
    TextView paidWithTv;

    @BindView(R.id.linearLayout_address)
    LinearLayout linearLayoutAddress;

    @BindView(R.id.relative_order_status_container)
    RelativeLayout statusContainer;

    @BindView(R.id.relative_layout_delivery_tip)
    RelativeLayout deliveryTipLayout;

    @BindView(R.id.order_recycler_view_order_items)
    RecyclerView orderItemsRv;

    @BindView(R.id.text_view_promo_value)
    TextView promoCodeDiscountValueTv;

    @BindView(R.id.text_view_tip_value)
    TextView tipValueTv;

    @BindView(R.id.text_view_promo)
    TextView promoCodeTv;

    @BindView(R.id.text_view_promo_title)
    TextView textViewPromoTitle;

    @BindView(R.id.text_view_cooking_instruction_value)
    TextView coolingInstructionValueTv;

    @BindView(R.id.text_view_cooking_instruction)
    TextView coolingInstructionTv;

    @BindView(R.id.relative_layout_delivery_charges)
    RelativeLayout relativeLayoutDeliveryCharges;

    @BindView(R.id.linear_layout_rate_food)
    LinearLayout rateFoodLayout;

    @BindView(R.id.view_partial_payment_divider)
    View viewPartialPaymentDivider;

    @BindView(R.id.relative_layout_cardV2)
    RelativeLayout layoutCardAmount;

    @BindView(R.id.relative_layout_smiles_amountV2)
    RelativeLayout layoutSmilesPointAmount;

    @BindView(R.id.text_view_credit_card_value)
    TextView textViewCardValue;

    @BindView(R.id.text_view_card_label)
    TextView textViewCardLabel;

    @BindView(R.id.text_view_smiles_amount_value)
    TextView textViewSmilesAmountValue;

    @BindView(R.id.relative_layout_cash_vouchers)
    RelativeLayout layoutCashVoucherAmount;

    @BindView(R.id.text_view_cash_vouchers_value)
    TextView textViewCashVoucherValue;

    @BindView(R.id.relative_layout_promo)
    RelativeLayout relativeLayoutPromo;

    @BindView(R.id.linear_layout_rate_delivery)
    LinearLayout rateDeliveryLayout;

    @BindView(R.id.text_view_order_rating)
    TextView tvOrderRating;

    @BindView(R.id.text_view_rate_food)
    TextView tvRateFood;

    @BindView(R.id.text_view_rate_delivery)
    TextView tvRateDelivery;

    @BindView(R.id.delivery_rating)
    AppCompatRatingBar deliveryRatingBar;

    @BindView(R.id.food_rating)
    AppCompatRatingBar foodRatingBar;

    @BindView(R.id.text_view_reorder_message)
    TextView reOrderDisabledMessageTv;

    @BindView(R.id.text_view_inclusive_tax)
    TextView textViewInclusiveOfVat;

    @BindView(R.id.group_get_support)
    Group groupGetSupport;

    @BindView(R.id.cardview_refundStatus)
    CardView cardRefundStatus;

    @BindView(R.id.img_refundType)
    ImageView imgRefundType;

    @BindView(R.id.tv_refundTitle)
    TextView tvRefundTitle;

    @BindView(R.id.tv_refundDesc)
    TextView tvRefundDesc;

    @BindView(R.id.tv_order_cancel_refund_amount)
    TextView orderCancelRefundTv;

    @BindView(R.id.text_view_donate_iftar)
    TextView textViewDonateIftar;

    @BindView(R.id.text_view_donate_iftar_value)
    TextView textViewDonateIftarValue;

    @BindView(R.id.relative_layout_donate_iftar)
    RelativeLayout relativeLayoutDonateIftar;

    @BindView(R.id.text_view_free_delivery_instruction)
    TextView tvFreeDeliveryInstruction;

    @BindView(R.id.relative_layout_saved_order)
    RelativeLayout relativeLayoutSavedAmount;

    @BindView(R.id.text_view_saved_amount)
    TextView savedPriceBannerTv;

    /**
     * Null until a response with order details arrives. The handlers that need the order number,
     * restaurant name, order type or live-tracking flag check it first, so a tap before loading
     * does nothing or, for reorder, skips the abandoned-cart sheet.
     */
    private OrderDetails mOrderDetails;
    /**
     * Read from the "order_number" extra and reused for fetching, tracking, reordering, rating and
     * live chat requests.
     */
    private String mOrderId;
    private OrderItemsAdapter orderItemsAdapter;
    /**
     * Holds the rating data from the latest onOrderRatingSuccess; each new rating request replaces
     * it.
     */
    private OrderRatingResponse orderRatingResponse;
    private final boolean isIftarDonation = false;
    /**
     * Holds 10 until order details arrive; the action button reads it before then.
     */
    private int orderStatus = 10;
    /**
     * Taken from the "RESTAURANT_ID" extra when present. Otherwise it is filled from the loaded
     * order details, so an id from the intent always wins over the one in the response.
     */
    private String restaurantId = null;
    /**
     * Kept as a field so that a later submit with item-level rating turned off can dismiss a sheet
     * that an earlier submit opened.
     */
    FoodItemRatingBottomSheet foodItemRatingBottomSheet = null;

    /**
     * A new instance is created on each onOrderRatingSuccess and replaces the last. It is
     * dismissed on onDialogDismissed and after a submit that has no item-level rating.
     */
    GenericRatingBottomSheet genericRatingBottomSheet = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        // Binding must follow setContentView so the annotated views exist, and must come before
        // any of them are touched below.
        ButterKnife.bind(this);

        // The presenter stays null until this injection runs, so the presenter calls below depend
        // on this ordering.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerOrderSummaryComponent.builder()
                .orderSummaryMvpModule(new OrderSummaryMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectUserLocationActivity(this);

        presenter.setPersonalizationSource(personalizationSource);

        setSupportActionBar(toolbar);

        // Reading this extra before any order data loads is what lets it take priority:
        // onOrderDetailsSuccess only fills restaurantId when it is still null.
        if (getIntent().hasExtra("RESTAURANT_ID")) {
            restaurantId = getIntent().getStringExtra("RESTAURANT_ID");
        }

        mOrderId = getIntent().getStringExtra("order_number");
        // A response passed in the intent is rendered at once with no network call. Otherwise the
        // scroll view is made INVISIBLE (it keeps its layout space) until onOrderDetailsSuccess
        // shows it again.
        if (getIntent().getParcelableExtra("item") == null) {
            scrollView.setVisibility(View.INVISIBLE);
            presenter.getOrderDetails(mOrderId);
        } else {
            onOrderDetailsSuccess(getIntent().getParcelableExtra("item"));
        }
    }

    /**
     * When delivery is free and a subscription banner exists, it shows the banner's free-delivery
     * text and strikes through the delivery charge. Otherwise it hides that text and clears only
     * the strike-through bit. The bit is set with OR and removed with AND NOT, so other paint
     * flags on the view are kept either way. This runs after the charge row is filled; when
     * charges are zero that row is already gone, so the strike-through has nothing visible to
     * mark.
     */
    private void handleBogoSubscription(OrderDetails orderDetails) {
        if (orderDetails.isDeliveryFree() && orderDetails.getSubscriptionBanner() != null) {
            tvFreeDeliveryInstruction.setVisibility(View.VISIBLE);
            tvFreeDeliveryInstruction.setText(orderDetails.getSubscriptionBanner().getFreeDeliveryText());
            deliveryChargesValueTv.setPaintFlags(deliveryChargesValueTv.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
        } else {
            deliveryChargesValueTv.setPaintFlags(deliveryChargesValueTv.getPaintFlags() & (~STRIKE_THRU_TEXT_FLAG));
            tvFreeDeliveryInstruction.setVisibility(View.GONE);
        }
    }

    /**
     * The refund card appears only when the refund title is non-null and non-empty. The
     * description and icon are shown with it but are not checked themselves. If no order details
     * are loaded yet, the card's visibility is left as it was.
     */
    private void handleRefundStatusView() {
        if (mOrderDetails != null) {
            if (mOrderDetails.getRefundTitle() != null && !mOrderDetails.getRefundTitle().isEmpty()) {
                cardRefundStatus.setVisibility(View.VISIBLE);
                tvRefundTitle.setText(mOrderDetails.getRefundTitle());
                tvRefundDesc.setText(mOrderDetails.getRefundDescription());
                imgRefundType.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(getApplicationContext(), mOrderDetails.getRefundIcon(), imgRefundType);
            } else {
                cardRefundStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    /**
     * The reorder event is logged by comparing the button's current label with the re_order
     * string, so it depends on the label set in onOrderDetailsSuccess.
     */
    @OnClick(R.id.trackNowTv)
    public void onBtnActionClick() {
        if (trackNowTv.getText().toString().equalsIgnoreCase(getString(R.string.re_order))) {
            logEvent("food_reorder", new Bundle());
        }
        // For an active order opened with the boolean "flag" extra, the screen just closes and
        // returns to its caller. Other active orders open the tracking screen. Inactive orders
        // start the reorder chain by first checking for an abandoned cart. Until details load,
        // orderStatus is still its initial value, so the branch taken depends on how OrderUtil
        // treats that value.
        if (getIntent().getBooleanExtra("flag", false) && OrderUtil.isOrderActive(orderStatus)) {
            finish();
        } else if (OrderUtil.isOrderActive(orderStatus)) {
            Intent intent = new Intent(OrderSummaryActivity.this, OrderTrackingV2Activity.class);
            intent.putExtra("order_number", mOrderId);
            startActivity(intent);
        } else {
            presenter.getAbandonedCart();
        }
    }

    /**
     * Reordering continues only after the cart has been cleared, so the old cart cannot clash with
     * the reordered items.
     */
    @Override
    public void onClearCartSuccess(ClearAbandonedCartResponse body) {
        presenter.reOrderRequest(mOrderId, restaurantId, presenter, this);
    }

    @Override
    public void onClearCartFailure(String message) {
        showErrorDialog(message);
    }

    /**
     * Called by the abandoned-cart sheet; only the id is used to clear the cart, while name and
     * isRemoveAll are ignored.
     */
    @Override
    public void onRemoveClick(String id, String name, boolean isRemoveAll) {
        presenter.clearCart(id);
    }

    /**
     * The overload that carries a menu model is handed to RemoveAbandonedCartDefaults instead of
     * the presenter.
     */
    @Override
    public void onRemoveClick(String id, RestaurantMenuModel model) {
        RemoveAbandonedCartDefaults.handleRemoveClick(this, id, model);
    }

    /**
     * Retry repeats the same fetch by order id, ending again in onOrderDetailsSuccess or
     * onOrderDetailsFailure.
     */
    @Override
    protected void onMambaRetryClick() {
        presenter.getOrderDetails(mOrderId);
    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsResponse response) {
        // The scroll view and action button are shown even when the response holds no order
        // details. In that case nothing else is filled and orderStatus keeps its previous value.
        scrollView.setVisibility(View.VISIBLE);
        trackNowTv.setVisibility(View.VISIBLE);
        if (response.getOrderDetails() != null) {
            mOrderDetails = response.getOrderDetails();
            if (restaurantId == null) {
                restaurantId = mOrderDetails.getRestaurantId();
            }
            handleRefundStatusView();

            // The saved-amount banner is only ever turned on here; a saving of zero or less leaves
            // it as the layout declares it.
            if (response.getOrderDetails().getTotalSaving() > 0) {
                relativeLayoutSavedAmount.setVisibility(View.VISIBLE);
                savedPriceBannerTv.setText(getString(R.string.woohoo_you_saved_aed_x, response.getOrderDetails().getTotalSaving()));
            }

            orderStatusTv.setText(response.getOrderDetails().getOrderActualDescription());
            // The status icon goes in the start slot, so it moves to the right side in
            // right-to-left layouts.
            orderStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(OrderUtil.getOrderStatusIcon(response.getOrderDetails().getOrderStatus()), 0, 0, 0);

            // The trimmed text decides visibility, so an instruction of only spaces stays hidden;
            // the untrimmed text is what gets displayed.
            if (response.getOrderDetails().getCookingInstruction() != null && !(TextUtils.isEmpty(response.getOrderDetails().getCookingInstruction().trim()))) {
                coolingInstructionTv.setVisibility(View.VISIBLE);
                coolingInstructionValueTv.setVisibility(View.VISIBLE);
                coolingInstructionValueTv.setText(response.getOrderDetails().getCookingInstruction());
            }

            if (!TextUtils.isEmpty(response.getOrderDetails().getPromoCode())) {
                promoCodeTv.setVisibility(View.VISIBLE);
                textViewPromoTitle.setVisibility(View.VISIBLE);
                promoCodeTv.setText(response.getOrderDetails().getPromoCode());
            }

            // Payment types are matched without regard to case. Each mixed type makes visible only
            // the amount rows for its own parts, each formatted to two decimals. For example,
            // "partialPointsCC" shows the divider, the points row and the card row, with the card
            // label built as the credit-card string, a space, then the masked number. A type
            // matching none of the cases hides the "paid with" line entirely.
            if ("fullCreditCard".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(getString(R.string.paid_with_card_x, response.getOrderDetails().getCreditCardMask()));
            } else if ("fullPoints".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.paid_with_smiles_points);
            } else if ("samsungPay".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.paid_with_samsung_pay);
            } else if ("partialPointsCC".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.paid_with_smiles_points_credit_card);

                viewPartialPaymentDivider.setVisibility(View.VISIBLE);
                layoutSmilesPointAmount.setVisibility(View.VISIBLE);
                layoutCardAmount.setVisibility(View.VISIBLE);

                textViewSmilesAmountValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidAedPoints())));
                textViewCardValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidAedAmount())));
                textViewCardLabel.setText(String.format("%s %s", getString(R.string.credit_card), response.getOrderDetails().getCreditCardMask()));

            } else if ("cashOnDelivery".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                // orderStatus is reassigned further down in this method, so this reads the status
                // from this response directly.
                paidWithTv.setText(OrderUtil.isOrderActive(response.getOrderDetails().getOrderStatus()) ? R.string.to_be_paid_cod : R.string.paid_with_cash_on_delivery);
            } else if ("deductFromBalance".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.deducted_from_your_etisalat_balance);
            } else if ("cashVoucher".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.paid_with_cash_voucher);
            } else if ("cashVoucherFullCreditCard".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.paid_with_cash_voucher_credit_card);

                layoutCardAmount.setVisibility(View.VISIBLE);
                layoutCashVoucherAmount.setVisibility(View.VISIBLE);

                textViewCardValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidAedAmount())));
                textViewCardLabel.setText(String.format("%s %s", getString(R.string.credit_card), response.getOrderDetails().getCreditCardMask()));
                textViewCashVoucherValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidCashVoucher())));

            } else if ("cashVoucherFullPoints".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.paid_with_cash_voucher_smiles_points);

                layoutSmilesPointAmount.setVisibility(View.VISIBLE);
                layoutCashVoucherAmount.setVisibility(View.VISIBLE);

                textViewSmilesAmountValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidAedPoints())));

                textViewCashVoucherValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidCashVoucher())));
            } else if ("cashVoucherPartialPointsCC".equalsIgnoreCase(response.getOrderDetails().getPaymentType())) {
                paidWithTv.setText(R.string.paid_with_cash_voucher_smiles_points_credit_card);

                layoutSmilesPointAmount.setVisibility(View.VISIBLE);
                layoutCardAmount.setVisibility(View.VISIBLE);
                layoutCashVoucherAmount.setVisibility(View.VISIBLE);

                textViewCardLabel.setText(String.format("%s %s", getString(R.string.credit_card), response.getOrderDetails().getCreditCardMask()));

                textViewSmilesAmountValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidAedPoints())));
                textViewCardValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidAedAmount())));

                textViewCashVoucherValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPaidCashVoucher())));
            } else {
                paidWithTv.setVisibility(View.GONE);
            }

            // A Ramadan-flagged order that includes a virtual restaurant shows the virtual order
            // title and the response's VAT text. It hides the address block, the action button and
            // the support group, so no tracking or reorder is offered for it.
            if (SharedPreferencesManager.getInstance().isRamadanFlag() && response.getOrderDetails().getVirtualRestaurantIncluded()) {
                deliveryDetailTv.setText(response.getOrderDetails().getVirtualOrderTitle());
                textViewInclusiveOfVat.setText(response.getOrderDetails().getVatDescription());
                linearLayoutAddress.setVisibility(View.GONE);
                trackNowTv.setVisibility(View.GONE);
                groupGetSupport.setVisibility(View.GONE);
            } else {
                // Outside that case, an inline item line (such as an Iftar donation) is shown only
                // when its total is positive. The address shown depends on order type: "DELIVERY"
                // shows the delivery address under the delivery heading, and any other type shows
                // the restaurant address under the pickup heading.
                if (response.getOrderDetails().getInlineItemTotal() > 0) {
                    textViewDonateIftar.setText(response.getOrderDetails().getInlineItemTotalDesc());
                    textViewDonateIftarValue.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getInlineItemTotal())));
                    relativeLayoutDonateIftar.setVisibility(View.VISIBLE);
                }
                linearLayoutAddress.setVisibility(View.VISIBLE);
                textViewInclusiveOfVat.setText(R.string.inclusive_of_vat);
                if ("DELIVERY".equalsIgnoreCase(response.getOrderDetails().getOrderType())) {
                    addressValueTv.setText(response.getOrderDetails().getDeliveryAdrress());
                    deliveryDetailTv.setText(R.string.delivery_details);
                } else {
                    addressValueTv.setText(response.getOrderDetails().getRestaurantAddress());
                    deliveryDetailTv.setText(R.string.pickup_details);
                }
            }

            // A tip of zero or less hides the tip row, so a stale row from an earlier call cannot
            // linger.
            int deliveryTip = response.getOrderDetails().getDeliveryTip();
            if (deliveryTip > 0) {
                deliveryTipLayout.setVisibility(View.VISIBLE);
                tipValueTv.setText(String.format(getString(R.string.cart_amount_aed), deliveryTip));
                deliveryTipLayout.setVisibility(View.VISIBLE);
            } else {
                deliveryTipLayout.setVisibility(View.GONE);
            }

            // With no phone number only the recipient is shown; otherwise it reads "recipient,
            // phone".
            if (TextUtils.isEmpty(response.getOrderDetails().getPhone())) {
                nameValueTv.setText(response.getOrderDetails().getRecipient());
            } else
                nameValueTv.setText(String.format(Locale.getDefault(), "%s, %s", response.getOrderDetails().getRecipient(), response.getOrderDetails().getPhone()));


            // Stored here so that later button clicks use the loaded status rather than the
            // initial value. An active order gets the "track order" label. An inactive one gets
            // the reorder label, and the button is enabled only when the response allows a
            // reorder.
            orderStatus = response.getOrderDetails().getOrderStatus();
            if (OrderUtil.isOrderActive(orderStatus)) {
                trackNowTv.setText(R.string.track_order);
            } else {
                trackNowTv.setEnabled(response.getOrderDetails().isReOrder());
                trackNowTv.setText(R.string.re_order);
                // The explanation appears only when reorder is not allowed and the server sent
                // non-empty text; with a single argument, isNoneEmpty is a plain not-empty check.
                if (!response.getOrderDetails().isReOrder() && StringUtils.isNoneEmpty(response.getOrderDetails().getReOrderText())) {
                    reOrderDisabledMessageTv.setVisibility(View.VISIBLE);
                    reOrderDisabledMessageTv.setText(response.getOrderDetails().getReOrderText());
                }
            }

            orderTotalValueTv.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getTotalAmount())));
            // A positive discount is shown through the minus-prefixed amount string; zero or less
            // removes the whole promo row.
            if (response.getOrderDetails().getPromoCodeDiscount() > 0)
                promoCodeDiscountValueTv.setText(getString(R.string.minus_cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getPromoCodeDiscount())));
            else {
                relativeLayoutPromo.setVisibility(View.GONE);
            }
            vatValueTv.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getVatPrice())));
            // Only an exact zero hides the delivery-charges row; any other value, negative
            // included, is shown formatted to two decimals.
            if (0 == response.getOrderDetails().getDeliveryCharges()) {
                relativeLayoutDeliveryCharges.setVisibility(View.GONE);
            } else {
                relativeLayoutDeliveryCharges.setVisibility(View.VISIBLE);
                deliveryChargesValueTv.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getDeliveryCharges())));
            }
            billTotalValueTv.setText(getString(R.string.cart_amount_aed, ValidationHelper.formatTwoDecimals(response.getOrderDetails().getGrandTotal())));
            orderNumberValueTv.setText(response.getOrderDetails().getOrderNumber());
            orderPlacedOnValueTv.setText(OrderUtil.getOrderDayMonth(response.getOrderDetails().getOrderTime()));
            // A new layout manager and adapter are built on each call, so a retry replaces the
            // item list rather than adding to it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            orderItemsRv.setLayoutManager(layoutManager);
            orderItemsAdapter = new OrderItemsAdapter(OrderSummaryActivity.this, response.getOrderItemDetails());
            orderItemsRv.setAdapter(orderItemsAdapter);
            // This runs after the charge text and its row visibility are set, so the
            // strike-through applies to the value just written.
            handleBogoSubscription(response.getOrderDetails());

            // All rating rows are hidden first and then reopened per rating, so a repeat call
            // never leaves rows from an earlier response. A user rating of 0 shows the rate
            // button; any other value shows the bar instead. For example, a rating of 4 gives four
            // filled stars. Rating types other than "delivery" and "food" are ignored.
            rateDeliveryLayout.setVisibility(View.GONE);
            rateFoodLayout.setVisibility(View.GONE);
            tvOrderRating.setVisibility(View.GONE);
            if (response.getOrderDetails().getOrderRatings() != null && !response.getOrderDetails().getOrderRatings().isEmpty()) {
                tvOrderRating.setVisibility(View.VISIBLE);
                for (OrderRating orderRating : response.getOrderDetails().getOrderRatings()) {
                    if ("delivery".equalsIgnoreCase(orderRating.getRatingType())) {
                        rateDeliveryLayout.setVisibility(View.VISIBLE);
                        tvRateDelivery.setText(orderRating.getTitle());

                        if (orderRating.getUserRating() == 0) {
                            deliveryRatingBar.setVisibility(View.GONE);
                            buttonRateDelivery.setVisibility(View.VISIBLE);
                        } else {
                            buttonRateDelivery.setVisibility(View.GONE);
                            deliveryRatingBar.setVisibility((View.VISIBLE));
                            deliveryRatingBar.setRating((float) orderRating.getUserRating());
                        }
                    }
                    if ("food".equalsIgnoreCase(orderRating.getRatingType())) {
                        rateFoodLayout.setVisibility(View.VISIBLE);
                        tvRateFood.setText(orderRating.getTitle());

                        if (orderRating.getUserRating() == 0) {
                            foodRatingBar.setVisibility(View.GONE);
                            buttonRateFood.setVisibility(View.VISIBLE);
                        } else {
                            buttonRateFood.setVisibility(View.GONE);
                            foodRatingBar.setVisibility((View.VISIBLE));
                            foodRatingBar.setRating((float) orderRating.getUserRating());
                        }


                    }
                }
            }
        }

    }

    /**
     * Only the action button is hidden here. If the scroll view was made invisible in onCreate it
     * stays that way, and no message is shown from this method.
     */
    @Override
    public void onOrderDetailsFailure(String message) {
        trackNowTv.setVisibility(View.GONE);
    }

    @Override
    public void onReOrderSuccess(ReOrderResponse response, BaseActivity baseActivity) {

        // The status code is compared as a string. Code "100" opens the restaurant screen in
        // reordering mode with the restaurant id from the response, then closes this screen. The
        // destroyed/finishing check stops it from starting an activity after the user has already
        // left. Any other code is handled by OrderUtil with this screen's fragment manager.
        if ("100".equalsIgnoreCase(response.getReOrderStatusCode())) {
            if (!isDestroyed() && !isFinishing()) {
                Intent intent = new Intent(OrderSummaryActivity.this, RestaurantDetailsActivity.class);
                intent.putExtra("RESTAURANT_ID", response.getRestaurentId());
                // The order type is passed only when details have loaded; otherwise the restaurant
                // screen gets no order type extra.
                if (mOrderDetails != null)
                    intent.putExtra("extra_order_type", mOrderDetails.getOrderType());
                intent.putExtra("extra_open_reordering", true);
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                startActivity(intent);
                finish();
            }
        } else {
            OrderUtil.onReOrderSuccess(response, getSupportFragmentManager(), baseActivity, personalizationSource);
        }
    }

    @Override
    public void onReOrderFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The up arrow closes the screen, but the item is still passed to the superclass and its
        // result is returned.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onGiveRatingClicked(OrderRating orderRating, OrderDetails orderDetails) {
    }

    /**
     * Called by the generic rating sheet; it dismisses only a sheet that is currently attached, so
     * an extra call does nothing.
     */
    @Override
    public void onDialogDismissed() {
        if (genericRatingBottomSheet != null && genericRatingBottomSheet.isAdded()) {
            genericRatingBottomSheet.dismiss();
        }
    }

    /**
     * Support from inside a rating sheet uses the same live chat request as the support link on
     * the screen.
     */
    @Override
    public void onGetSupportFromOrderRating() {
        if (mOrderDetails != null) {
            presenter.getLiveChatDetails(mOrderId, mOrderDetails.getOrderNumber());
        }
    }

    /**
     * A nonzero rating updates the star bar right away. The bar is chosen by the type of the first
     * entry in the rating list: "food", in any case, updates the food bar, and any other type
     * updates the delivery bar. For example, a rating of 3.0 with a first type of "FOOD" hides the
     * food rate button and shows three stars. A rating of 0 leaves the bars untouched.
     */
    @Override
    public void onSubmitRatingSuccess(SubmitRatingResponse response, OrderRatingResponse orderRatingResponse, double rating) {
        ArrayList<OrderItemRating> ratingList = orderRatingResponse.getOrderRating();
        if ((rating != 0) && (ratingList != null)) {
            if (ratingList.get(0).getRatingType().equalsIgnoreCase("food")) {
                buttonRateFood.setVisibility(View.GONE);
                foodRatingBar.setVisibility(View.VISIBLE);
                foodRatingBar.setRating((float) rating);
            } else {
                buttonRateDelivery.setVisibility(View.GONE);
                deliveryRatingBar.setVisibility((View.VISIBLE));
                deliveryRatingBar.setRating((float) rating);
            }
        }
        // When item-level rating is enabled, a new item-rating sheet is opened with this activity
        // as listener. Otherwise any open item or generic sheet is dismissed, and a summary sheet
        // built from the submit response is shown.
        if (response.getItemLevelRatingEnabled()) {
            foodItemRatingBottomSheet = FoodItemRatingBottomSheet.Companion.newInstance(response, orderRatingResponse, this);
            if (!foodItemRatingBottomSheet.isAdded()) {
                foodItemRatingBottomSheet.show(getSupportFragmentManager(), foodItemRatingBottomSheet.getClass().getSimpleName());
            }
        } else {
            if (foodItemRatingBottomSheet != null && foodItemRatingBottomSheet.isAdded()) {
                foodItemRatingBottomSheet.dismiss();
            }
            if (genericRatingBottomSheet != null && genericRatingBottomSheet.isAdded()) {
                genericRatingBottomSheet.dismiss();
            }
            FoodRatingSummaryBottomSheet foodRatingSummaryBottomSheet = FoodRatingSummaryBottomSheet.Companion.newInstance(response);
            if (!foodRatingSummaryBottomSheet.isAdded()) {
                foodRatingSummaryBottomSheet.show(getSupportFragmentManager(), FoodRatingSummaryBottomSheet.class.getName());
            }
        }
    }

    /**
     * A non-empty chatbot URL opens the web chat with the whole response and the "from" value. A
     * null or empty URL, like a failed request, falls back to the native chat screen, so a
     * completed request always opens one of the two.
     */
    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse response, String from) {
        if (response.getChatbotUrl() != null && !response.getChatbotUrl().isEmpty()) {
            Intent intent = new Intent(OrderSummaryActivity.this, LiveChatWebViewActivity.class);
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", response);
            intent.putExtra("LIVE_CHAT_TYPE", from);
            startActivity(intent);
        } else {
            openLiveChatActivity();
        }
    }

    private void openLiveChatActivity() {
        Intent intent = new Intent(OrderSummaryActivity.this, LiveChatActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLiveChatDetailsFailure(String message) {
        openLiveChatActivity();
    }

    /**
     * The food rating request does nothing until details load, since it needs the order's
     * live-tracking flag. The "summary" argument marks where the request came from. The result
     * arrives in onOrderRatingSuccess or onOrderRatingFailure.
     */
    @OnClick(R.id.rateFoodButton)
    public void onFoodGiveRatingClick() {
        if (mOrderDetails != null) {
            presenter.getOrderRating("food", "summary", mOrderDetails.isLiveTracking(), mOrderId);
        }
    }

    /**
     * Same flow as the food rating, but it asks for the delivery rating data.
     */
    @OnClick(R.id.rateDeliveryButton)
    public void onDeliveryGiveRatingClick() {
        if (mOrderDetails != null) {
            presenter.getOrderRating("delivery", "summary", mOrderDetails.isLiveTracking(), mOrderId);
        }
    }

    /**
     * The generic sheet gets this activity as its listener, so its submit, dismiss and support
     * actions come back through onOrderRatingSubmitted, onDialogDismissed and
     * onGetSupportFromOrderRating.
     */
    @Override
    public void onOrderRatingSuccess(OrderRatingResponse response) {
        orderRatingResponse = response;
        genericRatingBottomSheet = GenericRatingBottomSheet.Companion.newInstance(response, this);
        if (!genericRatingBottomSheet.isAdded()) {
            genericRatingBottomSheet.show(getSupportFragmentManager(), genericRatingBottomSheet.getClass().getSimpleName());
        }
    }

    /**
     * Needs loaded details for the order number; the live chat result is handled in
     * onLiveChatDetailsSuccess or onLiveChatDetailsFailure.
     */
    @OnClick(R.id.getSupportTv)
    void onGetSupportClicked() {
        if (mOrderDetails != null) {
            presenter.getLiveChatDetails(mOrderId, mOrderDetails.getOrderNumber());
        }
    }

    @Override
    public void onSubmitRatingFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onOrderRatingFailure(String message) {
        showErrorDialog(message);
    }

    /**
     * Forwards the sheet's overall rating and per-item ratings to the presenter; the outcome
     * returns through onSubmitRatingSuccess or onSubmitRatingFailure.
     */
    @Override
    public void onOrderRatingSubmitted(OrderRatingResponse orderRatingResponse, Rating rating, ArrayList<ItemRating> listItemRatings) {
        presenter.submitOrderRating(orderRatingResponse, rating, listItemRatings);
    }

    /**
     * The presenter is disposed before the base logout runs, and the null check covers a logout
     * that arrives before injection.
     */
    @Override
    public void logOut() {
        if (presenter != null) {
            presenter.dispose();
        }
        super.logout();
    }

    @Override
    public void onAbandonedCartSuccess(GetAbandonedCartResponse response) {
        // With no abandoned cart, an empty list, or no loaded order details, the reorder request
        // is sent straight away. Otherwise the first abandoned cart is shown in a sheet. Removing
        // that cart through onRemoveClick then clears it, and onClearCartSuccess sends the
        // reorder.
        if (response == null || response.getAbandonedList() == null || response.getAbandonedList().size() <= 0 || mOrderDetails == null) {
            presenter.reOrderRequest(mOrderId, restaurantId, presenter, this);
            return;
        }
        AbandonedCartBottomSheetFragment abandonedCartBottomSheetFragment = AbandonedCartBottomSheetFragment.newInstance(response.getAbandonedList().get(0), mOrderDetails.getRestaurantName(), restaurantId, true);
        abandonedCartBottomSheetFragment.setListener(this);
        // The sheet is shown only while the activity is alive, because this callback can arrive
        // after the user has left the screen.
        if (!abandonedCartBottomSheetFragment.isAdded() && !this.isDestroyed() && !this.isFinishing())
            abandonedCartBottomSheetFragment.show(getSupportFragmentManager(), AbandonedCartBottomSheetFragment.class.getSimpleName());
    }

    /**
     * If fetching the cart fails, the restaurant's cart is cleared anyway. A successful clear then
     * continues to the reorder through onClearCartSuccess, and a failed one shows an error dialog.
     */
    @Override
    public void onAbandonedCartFailure(String message) {
        presenter.clearCart(restaurantId);
    }

}
