/*
 * Wraps the inflated tree of the discount payment list screen in typed view fields, each resolved
 * once by id with no data binding involved. inflate loads the layout without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every child in a
 * fixed order and binds included layouts through their own bind methods. It either returns a fully
 * populated instance or throws, naming the id it could not find.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDiscountPaymentListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the same object is also exposed publicly as
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Included layouts such as this one are held as their own binding classes, created in bind from
   * the found view, so their inner views are reached one level down.
   */
  @NonNull
  public final AppBarLayoutNewElevationBinding appBarLayout;

  @NonNull
  public final AppCompatTextView availablePoints;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CbdSmilesCreditCardLayoutBinding cbdCreditCardLayout;

  @NonNull
  public final CheckoutLayoutBinding checkoutLayout;

  @NonNull
  public final LayoutMambaErrorViewBinding clMambaErrorLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divideTopPromoCode;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final OffersForFreeLayoutBinding freeOffersLayout;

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
   * A plain reference only; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView paymentRecycler;

  @NonNull
  public final ConstraintLayout promoCodeLayout;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final LinearLayout totalAmountPaidLayout;

  @NonNull
  public final LinearLayout totalLayout;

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
   * Private, so instances come only from bind, which supplies every argument after finding it
   * non-null.
   */
  private ActivityDiscountPaymentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutNewElevationBinding appBarLayout,
      @NonNull AppCompatTextView availablePoints, @NonNull LinearLayout bottomLayout,
      @NonNull CbdSmilesCreditCardLayoutBinding cbdCreditCardLayout,
      @NonNull CheckoutLayoutBinding checkoutLayout,
      @NonNull LayoutMambaErrorViewBinding clMambaErrorLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divideTopPromoCode,
      @NonNull ConstraintLayout footerLayout,
      @NonNull OffersForFreeLayoutBinding freeOffersLayout, @NonNull Group groupPromoCodeApplied,
      @NonNull AppCompatTextView havePromoCode, @NonNull AppCompatImageView imgTag,
      @NonNull LinearLayout insufficientPointsLayout, @NonNull AppCompatTextView insufficientText,
      @NonNull RecyclerView paymentRecycler, @NonNull ConstraintLayout promoCodeLayout,
      @NonNull LinearLayout refreshLayout, @NonNull LinearLayout totalAmountPaidLayout,
      @NonNull LinearLayout totalLayout, @NonNull AppCompatTextView tvAppliedPromoDetail,
      @NonNull AppCompatTextView tvAppliedPromoTitle, @NonNull AppCompatTextView tvItemsCount,
      @NonNull AppCompatTextView tvRemove, @NonNull AppCompatTextView tvStrikePrice,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull AppCompatTextView tvVatIncluded,
      @NonNull View vShadow) {
    // Only stores references; no view is inspected or changed during construction.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.availablePoints = availablePoints;
    this.bottomLayout = bottomLayout;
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
    this.paymentRecycler = paymentRecycler;
    this.promoCodeLayout = promoCodeLayout;
    this.refreshLayout = refreshLayout;
    this.totalAmountPaidLayout = totalAmountPaidLayout;
    this.totalLayout = totalLayout;
    this.tvAppliedPromoDetail = tvAppliedPromoDetail;
    this.tvAppliedPromoTitle = tvAppliedPromoTitle;
    this.tvItemsCount = tvItemsCount;
    this.tvRemove = tvRemove;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ActivityDiscountPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation has no container to generate layout params from, so the root
    // keeps none from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for inflation and, only when attachToParent is true, for addView.
   */
  @NonNull
  public static ActivityDiscountPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so a given parent still
    // supplies layout params while attaching stays a separate step.
    View root = inflater.inflate(R.layout.activity_discount_payment_list, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields refer to views already inside
    // parent when one was given.
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountPaymentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a view is missing, the break leaves
    // id holding exactly that id for the error message below.
    missingId: {
      id = R.id.appBarLayout;
      // Searches the descendants of rootView, not rootView itself.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included layout is bound from its own root view, and that bind may throw on its own
      // missing views before this method reaches its later lookups.
      AppBarLayoutNewElevationBinding binding_appBarLayout = AppBarLayoutNewElevationBinding.bind(appBarLayout);

      id = R.id.availablePoints;
      // The generic lookup casts to the declared type at assignment. A view with this id but
      // another class therefore fails with ClassCastException rather than the missing-id error.
      AppCompatTextView availablePoints = ViewBindings.findChildViewById(rootView, id);
      if (availablePoints == null) {
        break missingId;
      }

      // Plain child views like this one go straight into the constructor with no nested binding
      // step.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cbd_credit_card_layout;
      View cbdCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbdCreditCardLayout == null) {
        break missingId;
      }
      CbdSmilesCreditCardLayoutBinding binding_cbdCreditCardLayout = CbdSmilesCreditCardLayoutBinding.bind(cbdCreditCardLayout);

      id = R.id.checkout_layout;
      View checkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }
      CheckoutLayoutBinding binding_checkoutLayout = CheckoutLayoutBinding.bind(checkoutLayout);

      // The error-view include is bound here while later ids may still be missing, so its bind
      // runs before this method knows whether it will succeed.
      id = R.id.cl_mamba_error_layout;
      View clMambaErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMambaErrorLayout == null) {
        break missingId;
      }
      LayoutMambaErrorViewBinding binding_clMambaErrorLayout = LayoutMambaErrorViewBinding.bind(clMambaErrorLayout);

      // The root doubles as coordinatorLayout; a root that is not a CoordinatorLayout fails this
      // cast before any later lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.divide_top_promo_code;
      View divideTopPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (divideTopPromoCode == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This is the fifth and last include; every remaining lookup is a plain view.
      id = R.id.free_offers_layout;
      View freeOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeOffersLayout == null) {
        break missingId;
      }
      OffersForFreeLayoutBinding binding_freeOffersLayout = OffersForFreeLayoutBinding.bind(freeOffersLayout);

      // Finds the Group object itself; the views it references are looked up separately by their
      // own ids.
      id = R.id.group_promo_code_applied;
      Group groupPromoCodeApplied = ViewBindings.findChildViewById(rootView, id);
      if (groupPromoCodeApplied == null) {
        break missingId;
      }

      id = R.id.havePromoCode;
      AppCompatTextView havePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (havePromoCode == null) {
        break missingId;
      }

      id = R.id.img_tag;
      AppCompatImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.insufficientPointsLayout;
      LinearLayout insufficientPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (insufficientPointsLayout == null) {
        break missingId;
      }

      id = R.id.insufficientText;
      AppCompatTextView insufficientText = ViewBindings.findChildViewById(rootView, id);
      if (insufficientText == null) {
        break missingId;
      }

      id = R.id.paymentRecycler;
      RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycler == null) {
        break missingId;
      }

      id = R.id.promo_code_layout;
      ConstraintLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountPaidLayout;
      LinearLayout totalAmountPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountPaidLayout == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tv_applied_promo_detail;
      AppCompatTextView tvAppliedPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedPromoDetail == null) {
        break missingId;
      }

      id = R.id.tv_applied_promo_title;
      AppCompatTextView tvAppliedPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedPromoTitle == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      AppCompatTextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      AppCompatTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      AppCompatTextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_vat_included;
      AppCompatTextView tvVatIncluded = ViewBindings.findChildViewById(rootView, id);
      if (tvVatIncluded == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was present.
      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the same cast already succeeded above, so
      // this one cannot fail.
      return new ActivityDiscountPaymentListBinding((CoordinatorLayout) rootView,
          binding_appBarLayout, availablePoints, bottomLayout, binding_cbdCreditCardLayout,
          binding_checkoutLayout, binding_clMambaErrorLayout, coordinatorLayout, divideTopPromoCode,
          footerLayout, binding_freeOffersLayout, groupPromoCodeApplied, havePromoCode, imgTag,
          insufficientPointsLayout, insufficientText, paymentRecycler, promoCodeLayout,
          refreshLayout, totalAmountPaidLayout, totalLayout, tvAppliedPromoDetail,
          tvAppliedPromoTitle, tvItemsCount, tvRemove, tvStrikePrice, tvTotalAmount, tvVatIncluded,
          vShadow);
    }
    // getResourceName returns package:type/entry, so a missing v_shadow gives "Missing required
    // view with ID: ae.quavivik.smiles:id/v_shadow". Only the first missing view in lookup order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
