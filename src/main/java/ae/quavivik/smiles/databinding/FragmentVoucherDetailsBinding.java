/*
 * Binds the fragment_voucher_details layout to typed references. The static inflate methods
 * inflate the layout and pass its root to bind. bind looks up each required child by resource id,
 * wraps five included sub-layouts in their own binding objects, and hands everything to the
 * private constructor. A binding exists only if every lookup succeeded, so each public field holds
 * a live view or nested binding and callers need no null checks. The root must be a
 * NestedScrollView; getRoot returns it, and the nestedScrollView field refers to the same object.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentVoucherDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the same object as nestedScrollView; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView aed;

  @NonNull
  public final AppCompatTextView aedText;

  /**
   * Holds a nested binding for an included layout rather than a view, and its own fields reach the
   * views inside that include; every other field with a Binding type works the same way.
   */
  @NonNull
  public final BirthDayGiftLayoutBinding birthDayGiftLayout;

  @NonNull
  public final CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout;

  @NonNull
  public final DealExpiryLayoutBinding dealExpiryLayout;

  @NonNull
  public final RecyclerView dealVoucherRecycler;

  @NonNull
  public final LinearLayout dynamicVoucherValueLayout;

  @NonNull
  public final RecyclerView dynamicVoucherValuesRecycler;

  @NonNull
  public final AppCompatTextView free;

  /**
   * Not looked up by id: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView offerDetail;

  @NonNull
  public final OffersForFreeLayoutBinding offersForFreeLayout;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView ptsText;

  @NonNull
  public final AppCompatTextView selectedValueAED;

  @NonNull
  public final AppCompatTextView selectedValuePTS;

  @NonNull
  public final AppCompatTextView selectedValueRedeemAED;

  @NonNull
  public final AppCompatTextView selectedVoucher;

  @NonNull
  public final LinearLayout selectedVoucherLayout;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final SoldOutLayoutBinding soldOutLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final AppCompatTextView vat;

  /**
   * The only editable view in this binding; every other text reference is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText voucherAmount;

  @NonNull
  public final AppCompatTextView voucherAmountRange;

  @NonNull
  public final LinearLayout voucherLayout;

  @NonNull
  public final AppCompatTextView youSelected;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and is stored without further checks.
   */
  private FragmentVoucherDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView aed, @NonNull AppCompatTextView aedText,
      @NonNull BirthDayGiftLayoutBinding birthDayGiftLayout,
      @NonNull CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout,
      @NonNull DealExpiryLayoutBinding dealExpiryLayout, @NonNull RecyclerView dealVoucherRecycler,
      @NonNull LinearLayout dynamicVoucherValueLayout,
      @NonNull RecyclerView dynamicVoucherValuesRecycler, @NonNull AppCompatTextView free,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView offerDetail,
      @NonNull OffersForFreeLayoutBinding offersForFreeLayout,
      @NonNull AppCompatTextView originalPrice, @NonNull ViewPager2 pager,
      @NonNull AppCompatTextView points, @NonNull AppCompatTextView price,
      @NonNull LinearLayout priceLayout, @NonNull AppCompatTextView ptsText,
      @NonNull AppCompatTextView selectedValueAED, @NonNull AppCompatTextView selectedValuePTS,
      @NonNull AppCompatTextView selectedValueRedeemAED,
      @NonNull AppCompatTextView selectedVoucher, @NonNull LinearLayout selectedVoucherLayout,
      @NonNull LinearLayout selectionLayout, @NonNull TabLayout slidingTabs,
      @NonNull SoldOutLayoutBinding soldOutLayout, @NonNull LinearLayout totalLayout,
      @NonNull AppCompatTextView vat, @NonNull AppCompatEditText voucherAmount,
      @NonNull AppCompatTextView voucherAmountRange, @NonNull LinearLayout voucherLayout,
      @NonNull AppCompatTextView youSelected) {
    this.rootView = rootView;
    this.aed = aed;
    this.aedText = aedText;
    this.birthDayGiftLayout = birthDayGiftLayout;
    this.cbdSmilesCreditCardLayout = cbdSmilesCreditCardLayout;
    this.dealExpiryLayout = dealExpiryLayout;
    this.dealVoucherRecycler = dealVoucherRecycler;
    this.dynamicVoucherValueLayout = dynamicVoucherValueLayout;
    this.dynamicVoucherValuesRecycler = dynamicVoucherValuesRecycler;
    this.free = free;
    this.nestedScrollView = nestedScrollView;
    this.offerDetail = offerDetail;
    this.offersForFreeLayout = offersForFreeLayout;
    this.originalPrice = originalPrice;
    this.pager = pager;
    this.points = points;
    this.price = price;
    this.priceLayout = priceLayout;
    this.ptsText = ptsText;
    this.selectedValueAED = selectedValueAED;
    this.selectedValuePTS = selectedValuePTS;
    this.selectedValueRedeemAED = selectedValueRedeemAED;
    this.selectedVoucher = selectedVoucher;
    this.selectedVoucherLayout = selectedVoucherLayout;
    this.selectionLayout = selectionLayout;
    this.slidingTabs = slidingTabs;
    this.soldOutLayout = soldOutLayout;
    this.totalLayout = totalLayout;
    this.vat = vat;
    this.voucherAmount = voucherAmount;
    this.voucherAmountRange = voucherAmountRange;
    this.voucherLayout = voucherLayout;
    this.youSelected = youSelected;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object as nestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams that suit it, while attachToRoot stays
   * false so that only the addView below attaches the root, and only when asked.
   */
  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing id makes bind throw even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches fragment_voucher_details. Lookups run in a fixed order and
   * stop at the first absent id, and a root that is not a NestedScrollView makes the casts throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentVoucherDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips construction,
    // so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.aed;
      // The target type is inferred from the variable, so a view with this id but a different
      // class throws ClassCastException instead of breaking out.
      AppCompatTextView aed = ViewBindings.findChildViewById(rootView, id);
      if (aed == null) {
        break missingId;
      }

      id = R.id.aedText;
      AppCompatTextView aedText = ViewBindings.findChildViewById(rootView, id);
      if (aedText == null) {
        break missingId;
      }

      id = R.id.birth_day_gift_layout;
      // Included sub-layouts are found as plain Views and then wrapped by their own binding
      // class's bind, so the field exposes the views inside them.
      View birthDayGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDayGiftLayout == null) {
        break missingId;
      }
      BirthDayGiftLayoutBinding birthDayGiftLayoutBinding = BirthDayGiftLayoutBinding.bind(birthDayGiftLayout);

      id = R.id.cbdSmilesCreditCardLayout;
      View cbdSmilesCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbdSmilesCreditCardLayout == null) {
        break missingId;
      }
      CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayoutBinding = CbdSmilesCreditCardLayoutBinding.bind(cbdSmilesCreditCardLayout);

      id = R.id.deal_expiry_layout;
      View dealExpiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealExpiryLayout == null) {
        break missingId;
      }
      DealExpiryLayoutBinding dealExpiryLayoutBinding = DealExpiryLayoutBinding.bind(dealExpiryLayout);

      id = R.id.deal_voucher_recycler;
      RecyclerView dealVoucherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealVoucherRecycler == null) {
        break missingId;
      }

      id = R.id.dynamicVoucherValueLayout;
      LinearLayout dynamicVoucherValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicVoucherValueLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_voucher_values_recycler;
      RecyclerView dynamicVoucherValuesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dynamicVoucherValuesRecycler == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView fails
      // here with ClassCastException even when all earlier lookups succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.offer_detail;
      AppCompatTextView offerDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerDetail == null) {
        break missingId;
      }

      id = R.id.offers_for_free_layout;
      View offersForFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersForFreeLayout == null) {
        break missingId;
      }
      OffersForFreeLayoutBinding offersForFreeLayoutBinding = OffersForFreeLayoutBinding.bind(offersForFreeLayout);

      id = R.id.original_price;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ptsText;
      AppCompatTextView ptsText = ViewBindings.findChildViewById(rootView, id);
      if (ptsText == null) {
        break missingId;
      }

      id = R.id.selectedValueAED;
      AppCompatTextView selectedValueAED = ViewBindings.findChildViewById(rootView, id);
      if (selectedValueAED == null) {
        break missingId;
      }

      id = R.id.selectedValuePTS;
      AppCompatTextView selectedValuePTS = ViewBindings.findChildViewById(rootView, id);
      if (selectedValuePTS == null) {
        break missingId;
      }

      id = R.id.selectedValueRedeemAED;
      AppCompatTextView selectedValueRedeemAED = ViewBindings.findChildViewById(rootView, id);
      if (selectedValueRedeemAED == null) {
        break missingId;
      }

      id = R.id.selected_voucher;
      AppCompatTextView selectedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (selectedVoucher == null) {
        break missingId;
      }

      id = R.id.selected_voucher_layout;
      LinearLayout selectedVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedVoucherLayout == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.sold_out_layout;
      View soldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLayout == null) {
        break missingId;
      }
      SoldOutLayoutBinding soldOutLayoutBinding = SoldOutLayoutBinding.bind(soldOutLayout);

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.vat;
      AppCompatTextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      id = R.id.voucher_amount;
      AppCompatEditText voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_amount_range;
      AppCompatTextView voucherAmountRange = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmountRange == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.you_selected;
      AppCompatTextView youSelected = ViewBindings.findChildViewById(rootView, id);
      if (youSelected == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and nestedScrollView
      // end up as the same object.
      return new FragmentVoucherDetailsBinding((NestedScrollView) rootView, aed, aedText,
          birthDayGiftLayoutBinding, cbdSmilesCreditCardLayoutBinding, dealExpiryLayoutBinding,
          dealVoucherRecycler, dynamicVoucherValueLayout, dynamicVoucherValuesRecycler, free,
          nestedScrollView, offerDetail, offersForFreeLayoutBinding, originalPrice, pager, points,
          price, priceLayout, ptsText, selectedValueAED, selectedValuePTS, selectedValueRedeemAED,
          selectedVoucher, selectedVoucherLayout, selectionLayout, slidingTabs, soldOutLayoutBinding,
          totalLayout, vat, voucherAmount, voucherAmountRange, voucherLayout, youSelected);
    }
    // Reached only through a break. It turns the numeric id into its resource name; for example,
    // an absent price view yields a name ending in id/price, so the message points straight at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
