/*
 * Connects an order-summary screen's layout to its activity through ButterKnife. The constructor
 * looks up each required view in the source hierarchy by resource id, casts it to the declared
 * type and stores it in a field of the target activity. Four views also get click listeners that
 * forward to handler methods on the same activity, and the binding keeps its own reference to each
 * of those four views. Lookups run in a fixed order inside the constructor, so the first missing
 * or mistyped view stops binding and every later field stays unset.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderSummaryActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  /**
   * The activity whose fields receive the views; the click listeners also capture it and call its
   * handler methods.
   */
  private OrderSummaryActivity target;

  /**
   * References to the four views that received click listeners; getSupportViewField is the only
   * place this class keeps the support view, since no activity field stores it.
   */
  private View trackNowViewField;
  private View rateDeliveryViewField;
  private View rateFoodViewField;
  private View getSupportViewField;

  /**
   * source is the view tree to search. Every lookup must find its id there, or ButterKnife throws
   * an IllegalStateException that quotes the description string, such as "field 'orderItemsRv'".
   */
  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    // The base binding fills whatever views the parent activity declares before any of this
    // screen's fields are assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType both requires the view and casts it to the given class, so a layout
    // that puts a different widget type under orderItemsRv fails here with an exception rather
    // than later inside the activity.
    target.orderItemsRv = Utils.findRequiredViewAsType(source, R.id.orderItemsRv, "field 'orderItemsRv'", RecyclerView.class);
    target.coolingInstructionValueTv = Utils.findRequiredViewAsType(source, R.id.coolingInstructionValueTv, "field 'coolingInstructionValueTv'", TextView.class);
    target.coolingInstructionTv = Utils.findRequiredViewAsType(source, R.id.coolingInstructionTv, "field 'coolingInstructionTv'", TextView.class);
    target.textViewPromoTitle = Utils.findRequiredViewAsType(source, R.id.text_view_promo_title, "field 'textViewPromoTitle'", TextView.class);
    target.promoCodeTv = Utils.findRequiredViewAsType(source, R.id.promoCodeTv, "field 'promoCodeTv'", TextView.class);
    target.savedPriceBannerTv = Utils.findRequiredViewAsType(source, R.id.savedPriceBannerTv, "field 'savedPriceBannerTv'", TextView.class);
    target.orderTotalValueTv = Utils.findRequiredViewAsType(source, R.id.orderTotalValueTv, "field 'orderTotalValueTv'", TextView.class);
    target.promoCodeDiscountValueTv = Utils.findRequiredViewAsType(source, R.id.promoCodeDiscountValueTv, "field 'promoCodeDiscountValueTv'", TextView.class);
    target.vatValueTv = Utils.findRequiredViewAsType(source, R.id.vatValueTv, "field 'vatValueTv'", TextView.class);
    target.deliveryChargesValueTv = Utils.findRequiredViewAsType(source, R.id.deliveryChargesValueTv, "field 'deliveryChargesValueTv'", TextView.class);
    target.tipValueTv = Utils.findRequiredViewAsType(source, R.id.tipValueTv, "field 'tipValueTv'", TextView.class);
    target.billTotalValueTv = Utils.findRequiredViewAsType(source, R.id.billTotalValueTv, "field 'billTotalValueTv'", TextView.class);
    target.paidWithTv = Utils.findRequiredViewAsType(source, R.id.paidWithTv, "field 'paidWithTv'", TextView.class);
    target.nameValueTv = Utils.findRequiredViewAsType(source, R.id.nameValueTv, "field 'nameValueTv'", TextView.class);
    target.addressValueTv = Utils.findRequiredViewAsType(source, R.id.addressValueTv, "field 'addressValueTv'", TextView.class);
    target.orderPlacedOnValueTv = Utils.findRequiredViewAsType(source, R.id.orderPlacedOnValueTv, "field 'orderPlacedOnValueTv'", TextView.class);
    target.orderNumberValueTv = Utils.findRequiredViewAsType(source, R.id.orderNumberValueTv, "field 'orderNumberValueTv'", TextView.class);
    // For views that also carry a click handler, the lookup and the cast are split so the same
    // View object can be stored in the activity field, kept in trackNowViewField and given the
    // listener. The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.trackNowTv, "field 'trackNowTv' and method 'onBtnActionClick'");
    target.trackNowTv = Utils.castView(view, R.id.trackNowTv, "field 'trackNowTv'", TextView.class);
    trackNowViewField = view;
    // DebouncingOnClickListener drops clicks until a reset it posts to the main thread has run, so
    // a fast double tap calls onBtnActionClick once. The guard is a static flag shared by every
    // DebouncingOnClickListener, not one flag per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view passed in is ignored, and the handler takes no parameters, so it cannot
        // tell which view fired.
        target.onBtnActionClick();
      }
    });
    target.reOrderDisabledMessageTv = Utils.findRequiredViewAsType(source, R.id.reOrderDisabledMessageTv, "field 'reOrderDisabledMessageTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.relativeLayoutSavedAmount = Utils.findRequiredViewAsType(source, R.id.relative_layout_saved_amount, "field 'relativeLayoutSavedAmount'", RelativeLayout.class);
    target.relativeLayoutPromo = Utils.findRequiredViewAsType(source, R.id.relative_layout_promo, "field 'relativeLayoutPromo'", RelativeLayout.class);
    target.orderCancelRefundTv = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_refund, "field 'orderCancelRefundTv'", TextView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.rl_status_container, "field 'statusContainer'", RelativeLayout.class);
    target.relativeLayoutDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.rlDeliveryCharges, "field 'relativeLayoutDeliveryCharges'", RelativeLayout.class);
    target.layoutCardAmount = Utils.findRequiredViewAsType(source, R.id.layout_card_amount, "field 'layoutCardAmount'", RelativeLayout.class);
    target.layoutCashVoucherAmount = Utils.findRequiredViewAsType(source, R.id.layout_cash_voucher_amount, "field 'layoutCashVoucherAmount'", RelativeLayout.class);
    target.layoutSmilesPointAmount = Utils.findRequiredViewAsType(source, R.id.layout_smiles_point_amount, "field 'layoutSmilesPointAmount'", RelativeLayout.class);
    // This divider is bound as a plain View with no cast, so any widget type under
    // view_partial_payment_divider satisfies it.
    target.viewPartialPaymentDivider = Utils.findRequiredView(source, R.id.view_partial_payment_divider, "field 'viewPartialPaymentDivider'");
    target.deliveryTipLayout = Utils.findRequiredViewAsType(source, R.id.delivery_tip_layout, "field 'deliveryTipLayout'", RelativeLayout.class);
    target.textViewSmilesAmountValue = Utils.findRequiredViewAsType(source, R.id.text_view_smiles_point_value, "field 'textViewSmilesAmountValue'", TextView.class);
    target.textViewCashVoucherValue = Utils.findRequiredViewAsType(source, R.id.text_view_cash_voucher_value, "field 'textViewCashVoucherValue'", TextView.class);
    target.textViewCardLabel = Utils.findRequiredViewAsType(source, R.id.text_view_card_label, "field 'textViewCardLabel'", TextView.class);
    target.textViewCardValue = Utils.findRequiredViewAsType(source, R.id.text_view_card_value, "field 'textViewCardValue'", TextView.class);
    target.deliveryDetailTv = Utils.findRequiredViewAsType(source, R.id.deliveryDetailTv, "field 'deliveryDetailTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.cardRefundStatus = Utils.findRequiredViewAsType(source, R.id.card_refund_status, "field 'cardRefundStatus'", CardView.class);
    target.tvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'tvRefundTitle'", TextView.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
    target.textViewInclusiveOfVat = Utils.findRequiredViewAsType(source, R.id.text_view_inclusive_of_vat, "field 'textViewInclusiveOfVat'", TextView.class);
    target.textViewDonateIftar = Utils.findRequiredViewAsType(source, R.id.text_view_donate_iftar, "field 'textViewDonateIftar'", TextView.class);
    target.textViewDonateIftarValue = Utils.findRequiredViewAsType(source, R.id.text_view_donate_iftar_value, "field 'textViewDonateIftarValue'", TextView.class);
    target.imgRefundType = Utils.findRequiredViewAsType(source, R.id.img_ic_refundtype, "field 'imgRefundType'", ImageView.class);
    target.linearLayoutAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_address, "field 'linearLayoutAddress'", LinearLayout.class);
    target.relativeLayoutDonateIftar = Utils.findRequiredViewAsType(source, R.id.rlDonateIftar, "field 'relativeLayoutDonateIftar'", RelativeLayout.class);
    target.groupGetSupport = Utils.findRequiredViewAsType(source, R.id.group_get_support, "field 'groupGetSupport'", Group.class);
    target.tvFreeDeliveryInstruction = Utils.findRequiredViewAsType(source, R.id.tv_free_delivery_instruction, "field 'tvFreeDeliveryInstruction'", TextView.class);
    target.tvOrderRating = Utils.findRequiredViewAsType(source, R.id.tv_order_rating, "field 'tvOrderRating'", TextView.class);
    target.tvRateDelivery = Utils.findRequiredViewAsType(source, R.id.rateDeliveryTv, "field 'tvRateDelivery'", TextView.class);
    // The rate-delivery button follows the same find, cast, keep and listen steps as trackNowTv,
    // routing taps to onDeliveryGiveRatingClick. It is typed as TextView, so any TextView subclass
    // in the layout passes the cast.
    view = Utils.findRequiredView(source, R.id.rateDeliveryButton, "field 'buttonRateDelivery' and method 'onDeliveryGiveRatingClick'");
    target.buttonRateDelivery = Utils.castView(view, R.id.rateDeliveryButton, "field 'buttonRateDelivery'", TextView.class);
    rateDeliveryViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryGiveRatingClick();
      }
    });
    target.deliveryRatingBar = Utils.findRequiredViewAsType(source, R.id.delivery_rating_bar, "field 'deliveryRatingBar'", AppCompatRatingBar.class);
    target.rateDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.rate_delivery_layout, "field 'rateDeliveryLayout'", LinearLayout.class);
    target.tvRateFood = Utils.findRequiredViewAsType(source, R.id.rateFoodTv, "field 'tvRateFood'", TextView.class);
    // Same steps for the rate-food button, whose taps reach onFoodGiveRatingClick.
    view = Utils.findRequiredView(source, R.id.rateFoodButton, "field 'buttonRateFood' and method 'onFoodGiveRatingClick'");
    target.buttonRateFood = Utils.castView(view, R.id.rateFoodButton, "field 'buttonRateFood'", TextView.class);
    rateFoodViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFoodGiveRatingClick();
      }
    });
    target.foodRatingBar = Utils.findRequiredViewAsType(source, R.id.food_rating_bar, "field 'foodRatingBar'", AppCompatRatingBar.class);
    target.rateFoodLayout = Utils.findRequiredViewAsType(source, R.id.rate_food_layout, "field 'rateFoodLayout'", LinearLayout.class);
    // getSupportTv is looked up only to attach a listener. No activity field receives it, so its
    // type is never checked and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.getSupportTv, "method 'onGetSupportClicked'");
    getSupportViewField = view;
    // Taps on the support view go to onGetSupportClicked under the same shared debounce as the
    // other three listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSupportClicked();
      }
    });
  }
}
