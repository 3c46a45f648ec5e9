/*
 * Attaches the cart bottom sheet's views to fields of a CartBottomSheetFragment and routes taps on
 * some of them to its methods. The constructor lets the base binding run first, then looks up
 * every view by resource id under the given source view and casts each one to the type its field
 * expects. ButterKnife's Utils throws if an id is absent or the view has another type, so the
 * layout and this class must stay in step. Each view that gets a listener is also kept in a
 * private field here, next to the target itself.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseBottomSheet_ViewBinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Because this extends the base binding, the superclass constructor binds the shared bottom-sheet
 * views before any cart-specific lookup below.
 */
public class CartBottomSheetFragment_ViewBinding extends MambaBaseBottomSheet_ViewBinding {
  /**
   * The fragment whose fields are written. Every click listener also captures it through the final
   * constructor parameter, so all handlers call into this same instance.
   */
  private CartBottomSheetFragment target;

  /**
   * This and each View field after it hold one view that received a click listener. Where the
   * fragment also has a typed field for that view, both refer to the same object, stored here
   * without a cast.
   */
  private View cookingInstructionsView;

  private View deliveryInstructionsView;

  private View removeCookingInstructionsView;

  private View removeDeliveryInstructionsView;

  private View orderTotalShowDetailsView;

  private View deliverToChangeButtonView;

  /**
   * Shares its name with target.bottomView but is the binding's own reference; after construction
   * both point to the same view.
   */
  private View bottomView;

  private View selectAddressButtonView;

  private View changeAddressTextView;

  private View promoCodeView;

  private View ramadanDonationView;

  private View inlineTitleView;

  private View removePromoCodeView;

  /**
   * Like bogoView and addItemsLayoutView, this holds a view that has a click handler but no
   * matching field on the fragment.
   */
  private View cancelOfferView;

  private View bogoView;

  private View addItemsLayoutView;

  /**
   * Source must contain the inflated cart layout. Lookups run top to bottom, and the first failed
   * one aborts the constructor, leaving every later field and listener unset.
   */
  public CartBottomSheetFragment_ViewBinding(final CartBottomSheetFragment target, View source) {
    // Java requires this call first; the base class binds its own views from the same source.
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a listener, so it only ever holds the most
    // recent such lookup.
    View view;
    // The quoted text only names the field in the exception message when rv_items is missing or is
    // not a RecyclerView; it has no effect on a successful lookup.
    target.rv_items = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rv_items'", RecyclerView.class);
    // Field names and ids do not always match. Here the id unavail_rv_items fills the field
    // rv_unavail_items, so renaming either side means changing this line.
    target.rv_unavail_items = Utils.findRequiredViewAsType(source, R.id.unavail_rv_items, "field 'rv_unavail_items'", RecyclerView.class);
    target.unavailItemsLayout = Utils.findRequiredViewAsType(source, R.id.unavail_items_layout, "field 'unavailItemsLayout'", LinearLayout.class);
    target.recyclerViewIftarMeal = Utils.findRequiredViewAsType(source, R.id.recycler_view_iftar_meal, "field 'recyclerViewIftarMeal'", RecyclerView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.doesntDeliverTo = Utils.findRequiredViewAsType(source, R.id.doesnt_deliver_to, "field 'doesntDeliverTo'", TextView.class);
    target.tvDeliveryAddressDimmed = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_dimmed, "field 'tvDeliveryAddressDimmed'", TextView.class);
    target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'tvDeliveryTitle'", TextView.class);
    target.deliveryTimeText = Utils.findRequiredViewAsType(source, R.id.delivery_time_text, "field 'deliveryTimeText'", TextView.class);
    target.rv_delivery_instructions = Utils.findRequiredViewAsType(source, R.id.rv_delivery_instructions, "field 'rv_delivery_instructions'", RecyclerView.class);
    target.rv_tip_driver = Utils.findRequiredViewAsType(source, R.id.rv_tip_driver, "field 'rv_tip_driver'", RecyclerView.class);
    // Split into find, then cast, because the raw view is needed twice: once for the typed field
    // and once to attach the listener. The message mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_cooking_instructions, "field 'tv_cooking_instructions' and method 'loadCookingInstructions'");
    target.tv_cooking_instructions = Utils.castView(view, R.id.tv_cooking_instructions, "field 'tv_cooking_instructions'", TextView.class);
    cookingInstructionsView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been re-enabled by a post to the main thread, so a fast double tap runs
    // loadCookingInstructions once. The enable flag is shared by all such listeners, so a tap here
    // also briefly blocks taps on every other bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadCookingInstructions();
      }
    });
    // Bound as AppCompatImageView, while the delivery counterpart below is bound as ImageView.
    // castView throws unless the found view is an instance of the class passed.
    target.iv_cooking_instructions = Utils.findRequiredViewAsType(source, R.id.iv_cooking_instructions, "field 'iv_cooking_instructions'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delivery_instructions, "field 'tv_delivery_instructions' and method 'loadDeliveryInstructions'");
    target.tv_delivery_instructions = Utils.castView(view, R.id.tv_delivery_instructions, "field 'tv_delivery_instructions'", TextView.class);
    deliveryInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadDeliveryInstructions();
      }
    });
    target.iv_delivery_instructions = Utils.findRequiredViewAsType(source, R.id.iv_delivery_instructions, "field 'iv_delivery_instructions'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_cooking_instructions, "field 'tv_remove_cooking_instructions' and method 'onRemoveCookingInstructions'");
    target.tv_remove_cooking_instructions = Utils.castView(view, R.id.tv_remove_cooking_instructions, "field 'tv_remove_cooking_instructions'", TextView.class);
    removeCookingInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveCookingInstructions();
      }
    });
    // Same pattern as cooking instructions: one view becomes both the field and the trigger for
    // onRemoveDeliveryInstructions.
    view = Utils.findRequiredView(source, R.id.tv_remove_delivery_instructions, "field 'tv_remove_delivery_instructions' and method 'onRemoveDeliveryInstructions'");
    target.tv_remove_delivery_instructions = Utils.castView(view, R.id.tv_remove_delivery_instructions, "field 'tv_remove_delivery_instructions'", TextView.class);
    removeDeliveryInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveDeliveryInstructions();
      }
    });
    target.tv_tip_title = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
    target.tv_tip_description = Utils.findRequiredViewAsType(source, R.id.tv_tip_description, "field 'tv_tip_description'", TextView.class);
    // The id cl_footer_content fills the field footer, and cl_driver_tip on the next line fills
    // driverTipLayout. When editing the layout, search by id, not by field name.
    target.footer = Utils.findRequiredViewAsType(source, R.id.cl_footer_content, "field 'footer'", ConstraintLayout.class);
    target.driverTipLayout = Utils.findRequiredViewAsType(source, R.id.cl_driver_tip, "field 'driverTipLayout'", ConstraintLayout.class);
    target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tv_items_count, "field 'tvItemsCount'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", AppCompatTextView.class);
    target.tv_order_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tv_order_total_amount'", AppCompatTextView.class);
    // Tapping the details text calls toggleShowHideOrderDetails. The amount views bound after it
    // are only fields and get no listeners.
    view = Utils.findRequiredView(source, R.id.tv_order_total_show_details, "field 'tv_order_total_show_details' and method 'toggleShowHideOrderDetails'");
    target.tv_order_total_show_details = Utils.castView(view, R.id.tv_order_total_show_details, "field 'tv_order_total_show_details'", AppCompatTextView.class);
    orderTotalShowDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleShowHideOrderDetails();
      }
    });
    target.tv_order_vat_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_vat_amount, "field 'tv_order_vat_amount'", AppCompatTextView.class);
    target.tv_order_delivery_charges = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_charges, "field 'tv_order_delivery_charges'", AppCompatTextView.class);
    target.tv_order_delivery_charges_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_charges_amount, "field 'tv_order_delivery_charges_amount'", AppCompatTextView.class);
    target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", AppCompatTextView.class);
    target.tv_order_tip_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_tip_amount, "field 'tv_order_tip_amount'", AppCompatTextView.class);
    target.tv_order_grand_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_grand_total_amount, "field 'tv_order_grand_total_amount'", AppCompatTextView.class);
    target.tv_deliver_to_title = Utils.findRequiredViewAsType(source, R.id.tv_deliver_to_title, "field 'tv_deliver_to_title'", AppCompatTextView.class);
    // deliver_to_change_button is typed AppCompatTextView, not a button class, so the layout
    // element must be that text view type or a subclass of it.
    view = Utils.findRequiredView(source, R.id.deliver_to_change_button, "field 'deliver_to_change_button' and method 'onChangeRecipientClick'");
    target.deliver_to_change_button = Utils.castView(view, R.id.deliver_to_change_button, "field 'deliver_to_change_button'", AppCompatTextView.class);
    deliverToChangeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeRecipientClick();
      }
    });
    target.tvDeliveryToName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_to_name, "field 'tvDeliveryToName'", AppCompatTextView.class);
    // No cast is made, so bottom_view may be any View. Its click calls onContinueButtonClick,
    // while continue_button, bound further down, gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView' and method 'onContinueButtonClick'");
    target.bottomView = view;
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
    // The only binding typed AppCompatButton; a tap calls onSelectAddressClick.
    view = Utils.findRequiredView(source, R.id.select_address_button, "field 'selectAddressButton' and method 'onSelectAddressClick'");
    target.selectAddressButton = Utils.castView(view, R.id.select_address_button, "field 'selectAddressButton'", AppCompatButton.class);
    selectAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddressClick();
      }
    });
    target.tvVatIncluded = Utils.findRequiredViewAsType(source, R.id.tv_vat_included, "field 'tvVatIncluded'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
    target.textViewDiscountType = Utils.findRequiredViewAsType(source, R.id.tv_discount_type_label, "field 'textViewDiscountType'", TextView.class);
    target.textViewTotalBeforeDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_before_discount_amount, "field 'textViewTotalBeforeDiscountAmount'", TextView.class);
    target.textViewDiscountTypeAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_type_amount, "field 'textViewDiscountTypeAmount'", TextView.class);
    // These ConstraintLayout Group fields let the fragment show or hide a set of referenced views
    // with one visibility change. The tip and order-total groups follow the same pattern.
    target.groupDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.group_delivery_charges, "field 'groupDeliveryCharges'", Group.class);
    target.groupTip = Utils.findRequiredViewAsType(source, R.id.group_tip, "field 'groupTip'", Group.class);
    target.groupOrderTotal = Utils.findRequiredViewAsType(source, R.id.group_order_total, "field 'groupOrderTotal'", Group.class);
    // The handler name is used as it stands. A tap on address_change_text calls onChangeTexClick,
    // which is separate from onSelectAddressClick and onChangeRecipientClick above.
    view = Utils.findRequiredView(source, R.id.address_change_text, "field 'textViewChangeAddress' and method 'onChangeTexClick'");
    target.textViewChangeAddress = Utils.castView(view, R.id.address_change_text, "field 'textViewChangeAddress'", TextView.class);
    changeAddressTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTexClick();
      }
    });
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tvEarnPoints'", TextView.class);
    target.groupEarnedPoint = Utils.findRequiredViewAsType(source, R.id.group_earned_point, "field 'groupEarnedPoint'", Group.class);
    target.groupAppliedPromoCode = Utils.findRequiredViewAsType(source, R.id.group_applied_promo_code, "field 'groupAppliedPromoCode'", Group.class);
    // Tapping the promo code text calls onPromoCodeClick. Removing an applied code is wired
    // separately, to textview_remove_promo_code near the end.
    view = Utils.findRequiredView(source, R.id.tv_promo_code, "field 'textViewPromoCode' and method 'onPromoCodeClick'");
    target.textViewPromoCode = Utils.castView(view, R.id.tv_promo_code, "field 'textViewPromoCode'", TextView.class);
    promoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeClick();
      }
    });
    target.textViewPromoCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_promo_code_title, "field 'textViewPromoCodeTitle'", TextView.class);
    target.textViewPromoCodeSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_promo_code_sub_title, "field 'textViewPromoCodeSubTitle'", TextView.class);
    target.textViewDiscountPromoCodeLabel = Utils.findRequiredViewAsType(source, R.id.tv_discount_promo_code_label, "field 'textViewDiscountPromoCodeLabel'", TextView.class);
    target.textViewDiscountPromoCodeAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_promo_code_amount, "field 'textViewDiscountPromoCodeAmount'", TextView.class);
    target.textViewOrderMembershipAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_membership_amount, "field 'textViewOrderMembershipAmount'", TextView.class);
    target.tvBogoDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_bogo_discount_amount, "field 'tvBogoDiscountAmount'", TextView.class);
    target.groupPromoDiscount = Utils.findRequiredViewAsType(source, R.id.group_promo_discount, "field 'groupPromoDiscount'", Group.class);
    // Another id and field mismatch: group_membership_amount fills groupMembershipDiscount.
    // Likewise, the group_non_iftar_deal lookup below fills groupNoIftarDeal.
    target.groupMembershipDiscount = Utils.findRequiredViewAsType(source, R.id.group_membership_amount, "field 'groupMembershipDiscount'", Group.class);
    target.groupBogoDiscount = Utils.findRequiredViewAsType(source, R.id.group_bogo_discount, "field 'groupBogoDiscount'", Group.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.groupNoIftarDeal = Utils.findRequiredViewAsType(source, R.id.group_non_iftar_deal, "field 'groupNoIftarDeal'", Group.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.clSubscription = Utils.findRequiredViewAsType(source, R.id.cl_subscription, "field 'clSubscription'", ConstraintLayout.class);
    // Bound as a ViewStub. Once the stub is inflated it removes itself from the view hierarchy, so
    // this field still refers to the detached stub, not to the inflated header.
    target.stubIftarRestaurantHeader = Utils.findRequiredViewAsType(source, R.id.stub_iftar_deal_header, "field 'stubIftarRestaurantHeader'", ViewStub.class);
    // text_view_inclusive_of_vat is a different view from tv_vat_included, which was bound earlier
    // to tvVatIncluded; the layout must contain both.
    target.tvVatInfo = Utils.findRequiredViewAsType(source, R.id.text_view_inclusive_of_vat, "field 'tvVatInfo'", TextView.class);
    // Tapping the donation text calls onRamadanDonationClick. The inline title further down calls
    // a separate handler, onRamadanDonationInlineClick.
    view = Utils.findRequiredView(source, R.id.tv_ramadan_donation, "field 'textViewRamadanDonation' and method 'onRamadanDonationClick'");
    target.textViewRamadanDonation = Utils.castView(view, R.id.tv_ramadan_donation, "field 'textViewRamadanDonation'", TextView.class);
    ramadanDonationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRamadanDonationClick();
      }
    });
    target.groupDonationCharges = Utils.findRequiredViewAsType(source, R.id.group_donation, "field 'groupDonationCharges'", Group.class);
    target.textViewOrderDonationAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_donation_amount, "field 'textViewOrderDonationAmount'", TextView.class);
    target.textViewOrderDonationTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_donation_title, "field 'textViewOrderDonationTitle'", TextView.class);
    target.textViewInlineDescription = Utils.findRequiredViewAsType(source, R.id.text_view_inline_description, "field 'textViewInlineDescription'", TextView.class);
    // Only the inline title gets a listener; the inline description bound just before it is a
    // plain field, and groupInlineDetails after it is not clickable.
    view = Utils.findRequiredView(source, R.id.text_view_inline_title, "field 'textViewInlineTitle' and method 'onRamadanDonationInlineClick'");
    target.textViewInlineTitle = Utils.castView(view, R.id.text_view_inline_title, "field 'textViewInlineTitle'", TextView.class);
    inlineTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRamadanDonationInlineClick();
      }
    });
    target.groupInlineDetails = Utils.findRequiredViewAsType(source, R.id.group_inline_details, "field 'groupInlineDetails'", Group.class);
    target.tvFreeDeliveryInstruction = Utils.findRequiredViewAsType(source, R.id.tv_free_delivery_instruction, "field 'tvFreeDeliveryInstruction'", TextView.class);
    target.relativeLayoutBogo = Utils.findRequiredViewAsType(source, R.id.relative_layout_bogo, "field 'relativeLayoutBogo'", RelativeLayout.class);
    target.textViewSubscribeToSmilesTitle = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_title, "field 'textViewSubscribeToSmilesTitle'", TextView.class);
    target.textViewSubscribeToSmilesDesc = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_desc, "field 'textViewSubscribeToSmilesDesc'", TextView.class);
    target.imageViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.image_view_smiles_offer, "field 'imageViewSmilesOffer'", ImageView.class);
    // A method-only binding: the message names only onRemovePromoCodeClick because the fragment
    // has no field for this view. removePromoCodeView is the one reference to it kept here.
    view = Utils.findRequiredView(source, R.id.textview_remove_promo_code, "method 'onRemovePromoCodeClick'");
    removePromoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemovePromoCodeClick();
      }
    });
    // Same method-only form: a tap on imageview_cancel_offer calls onSubscribeCancelOfferClick.
    view = Utils.findRequiredView(source, R.id.imageview_cancel_offer, "method 'onSubscribeCancelOfferClick'");
    cancelOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeCancelOfferClick();
      }
    });
    // view_bogo calls onViewBogoOfferClick. relativeLayoutBogo, bound earlier, is the fragment's
    // field, while this separate view carries the tap.
    view = Utils.findRequiredView(source, R.id.view_bogo, "method 'onViewBogoOfferClick'");
    bogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBogoOfferClick();
      }
    });
    // The last lookup: add_items_layout calls onAddNewItemsClick. Because bindings run in order, a
    // missing id anywhere above stops the constructor before this listener is attached.
    view = Utils.findRequiredView(source, R.id.add_items_layout, "method 'onAddNewItemsClick'");
    addItemsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewItemsClick();
      }
    });
  }
}
