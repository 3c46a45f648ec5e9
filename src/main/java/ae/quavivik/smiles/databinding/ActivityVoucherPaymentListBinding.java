/*
 * Declares final references to every view with an id and every included layout on the voucher
 * payment list screen, plus the entry points that inflate it. The protected constructor only
 * stores what a concrete subclass passes in; finding and casting the views is left to that
 * subclass. inflate goes through the default binding component and ViewDataBinding.inflateInternal
 * with no parent and without attaching, so the caller must place the root itself.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVoucherPaymentListBinding extends ViewDataBinding {
  /**
   * Row that holds the running total, kept as a plain layout with no binding of its own.
   */
  @NonNull
  public final LinearLayout LLTotalLayout;

  @NonNull
  public final AppCompatTextView addNewCard;

  /**
   * An included app bar exposed as its own binding, so callers reach its views through it rather
   * than by id lookup.
   */
  @NonNull
  public final AppBarLayoutNewElevationBinding appBarLayout;

  @NonNull
  public final AppCompatTextView availablePoints;

  /**
   * Included card layout, also reachable as a nested binding.
   */
  @NonNull
  public final CbdSmilesCreditCardLayoutBinding cbdCreditCardLayout;

  /**
   * Included checkout layout exposed as a binding.
   */
  @NonNull
  public final CheckoutLayoutBinding checkoutLayout;

  /**
   * The error view is the only include the subclass tracks as a child binding. Its rebinds are
   * driven from this object.
   */
  @NonNull
  public final LayoutMambaErrorViewBinding clMambaErrorLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divideTopPromoCode;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Included free-offers layout exposed as a binding.
   */
  @NonNull
  public final OffersForFreeLayoutBinding freeOffersLayout;

  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views at once.
   */
  @NonNull
  public final Group groupPromoCodeApplied;

  @NonNull
  public final AppCompatTextView havePromoCode;

  @NonNull
  public final AppCompatImageView imgTag;

  @NonNull
  public final LinearLayout insufficientPointsLayout;

  @NonNull
  public final AppCompatTextView insufficientText;

  /**
   * One of two lists on the screen; adapters and layout managers are set outside this class.
   */
  @NonNull
  public final RecyclerView payWithSmilesRecycler;

  @NonNull
  public final ConstraintLayout promoCodeLayout;

  @NonNull
  public final RecyclerView remainPaymentRecycler;

  @NonNull
  public final AppCompatTextView tvAppliedPromoDetail;

  @NonNull
  public final AppCompatTextView tvAppliedPromoTitle;

  @NonNull
  public final AppCompatTextView tvItemsCount;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  @NonNull
  public final View vShadow;

  /**
   * Parameters follow the alphabetical field order and are stored without checks. _localFieldCount
   * is the number of observed child bindings, and the subclass passes 1.
   */
  protected ActivityVoucherPaymentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LLTotalLayout, AppCompatTextView addNewCard,
      AppBarLayoutNewElevationBinding appBarLayout, AppCompatTextView availablePoints,
      CbdSmilesCreditCardLayoutBinding cbdCreditCardLayout, CheckoutLayoutBinding checkoutLayout,
      LayoutMambaErrorViewBinding clMambaErrorLayout, CoordinatorLayout coordinatorLayout,
      View divideTopPromoCode, ConstraintLayout footerLayout,
      OffersForFreeLayoutBinding freeOffersLayout, Group groupPromoCodeApplied,
      AppCompatTextView havePromoCode, AppCompatImageView imgTag,
      LinearLayout insufficientPointsLayout, AppCompatTextView insufficientText,
      RecyclerView payWithSmilesRecycler, ConstraintLayout promoCodeLayout,
      RecyclerView remainPaymentRecycler, AppCompatTextView tvAppliedPromoDetail,
      AppCompatTextView tvAppliedPromoTitle, AppCompatTextView tvItemsCount,
      AppCompatTextView tvRemove, AppCompatTextView tvStrikePrice,
      AppCompatTextView tvTotalAmount, AppCompatTextView tvVatIncluded, View vShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLTotalLayout = LLTotalLayout;
    this.addNewCard = addNewCard;
    this.appBarLayout = appBarLayout;
    this.availablePoints = availablePoints;
    this.cbdCreditCardLayout = cbdCreditCardLayout;
    this.checkoutLayout = checkoutLayout;
    this.clMambaErrorLayout = clMambaErrorLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.divideTopPromoCode = divideTopPromoCode;
    this.footerLayout = footerLayout;
    this.freeOffersLayout = freeOffersLayout;
    this.groupPromoCodeApplied = groupPromoCodeApplied;
    this.havePromoCode = havePromoCode;
    this.imgTag = imgTag;
    this.insufficientPointsLayout = insufficientPointsLayout;
    this.insufficientText = insufficientText;
    this.payWithSmilesRecycler = payWithSmilesRecycler;
    this.promoCodeLayout = promoCodeLayout;
    this.remainPaymentRecycler = remainPaymentRecycler;
    this.tvAppliedPromoDetail = tvAppliedPromoDetail;
    this.tvAppliedPromoTitle = tvAppliedPromoTitle;
    this.tvItemsCount = tvItemsCount;
    this.tvRemove = tvRemove;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.vShadow = vShadow;
  }

  @NonNull
  public static ActivityVoucherPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so custom binding adapters set there apply.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and forwarded unchanged. With a null parent and attach set to
   * false, the root is not added to any hierarchy, so the caller must install it, for example
   * through setContentView(binding.getRoot()).
   */
  @Deprecated
  @NonNull
  public static ActivityVoucherPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherPaymentListBinding>inflateInternal(inflater, R.layout.activity_voucher_payment_list, null, false, component);
  }
}
