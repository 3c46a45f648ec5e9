/*
 * Holds direct references to the views of the discount details layout: a NestedScrollView root
 * with text views, lists, a pager with tabs, and six included sub-layouts that each get their own
 * binding. Both inflate overloads end in bind. bind looks up every required view by id under the
 * root, wraps each included layout in its binding, and only then calls the private constructor, so
 * an instance never exists with a missing view. If any lookup fails, bind stops at that view and
 * throws with its resource name instead of returning a partly filled binding. All fields are final
 * and set once.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDiscountDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind passes in the view it was given, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView aed;

  @NonNull
  public final AppCompatTextView agreeToThe;

  /**
   * Included layouts such as this one are held as their own binding objects, so their inner views
   * are reached through this field rather than directly.
   */
  @NonNull
  public final BirthDayGiftLayoutBinding birthDayGiftLayout;

  @NonNull
  public final CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout;

  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final DealExpiryLayoutBinding dealExpiryLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout discountValuesLayout;

  @NonNull
  public final RecyclerView discountValuesRecycler;

  @NonNull
  public final AppCompatTextView free;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by id lookup, so it
   * cannot be the view reported missing.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NumberPickerCustomLayoutBinding numberPickerCustomLayout;

  @NonNull
  public final OffersForFreeLayoutBinding offersForFreeLayout;

  @NonNull
  public final AppCompatTextView or;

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
  public final AppCompatTextView pts;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final View slidingTabsSeparator;

  @NonNull
  public final SoldOutLayoutBinding soldOutLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final AppCompatTextView vat;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private FragmentDiscountDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView aed, @NonNull AppCompatTextView agreeToThe,
      @NonNull BirthDayGiftLayoutBinding birthDayGiftLayout,
      @NonNull CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout,
      @NonNull AppCompatCheckedTextView checkedText,
      @NonNull DealExpiryLayoutBinding dealExpiryLayout, @NonNull AppCompatTextView description,
      @NonNull LinearLayout discountLayout, @NonNull LinearLayout discountValuesLayout,
      @NonNull RecyclerView discountValuesRecycler, @NonNull AppCompatTextView free,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull NumberPickerCustomLayoutBinding numberPickerCustomLayout,
      @NonNull OffersForFreeLayoutBinding offersForFreeLayout, @NonNull AppCompatTextView or,
      @NonNull AppCompatTextView originalPrice, @NonNull ViewPager2 pager,
      @NonNull AppCompatTextView points, @NonNull AppCompatTextView price,
      @NonNull LinearLayout priceLayout, @NonNull AppCompatTextView pts,
      @NonNull LinearLayout quantityLayout, @NonNull TabLayout slidingTabs,
      @NonNull View slidingTabsSeparator, @NonNull SoldOutLayoutBinding soldOutLayout,
      @NonNull LinearLayout termsLayout, @NonNull AppCompatTextView termsOfService,
      @NonNull AppCompatTextView vat) {
    this.rootView = rootView;
    this.aed = aed;
    this.agreeToThe = agreeToThe;
    this.birthDayGiftLayout = birthDayGiftLayout;
    this.cbdSmilesCreditCardLayout = cbdSmilesCreditCardLayout;
    this.checkedText = checkedText;
    this.dealExpiryLayout = dealExpiryLayout;
    this.description = description;
    this.discountLayout = discountLayout;
    this.discountValuesLayout = discountValuesLayout;
    this.discountValuesRecycler = discountValuesRecycler;
    this.free = free;
    this.nestedScrollView = nestedScrollView;
    this.numberPickerCustomLayout = numberPickerCustomLayout;
    this.offersForFreeLayout = offersForFreeLayout;
    this.or = or;
    this.originalPrice = originalPrice;
    this.pager = pager;
    this.points = points;
    this.price = price;
    this.priceLayout = priceLayout;
    this.pts = pts;
    this.quantityLayout = quantityLayout;
    this.slidingTabs = slidingTabs;
    this.slidingTabsSeparator = slidingTabsSeparator;
    this.soldOutLayout = soldOutLayout;
    this.termsLayout = termsLayout;
    this.termsOfService = termsOfService;
    this.vat = vat;
  }

  /**
   * Returns the view passed to bind, already typed as NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so bind always receives the layout's own root view rather
    // than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_discount_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Every step sets it before the lookup, so when a
    // check breaks out of the labelled block it still names the view that was not found.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below; the
    // block only completes normally by returning a binding.
    missingId: {
      id = R.id.aed;
      // Looks the id up among the root's descendants. Lookups run in a fixed order, and the first
      // one that comes back null ends the whole bind.
      AppCompatTextView aed = ViewBindings.findChildViewById(rootView, id);
      if (aed == null) {
        break missingId;
      }

      id = R.id.agree_to_the;
      AppCompatTextView agreeToThe = ViewBindings.findChildViewById(rootView, id);
      if (agreeToThe == null) {
        break missingId;
      }

      id = R.id.birth_day_gift_layout;
      // Included layouts are found as plain Views and handed straight to the nested binding's own
      // bind. Each nested bind runs as soon as its view is found, before the later lookups.
      View birthDayGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDayGiftLayout == null) {
        break missingId;
      }
      BirthDayGiftLayoutBinding birthDayGiftLayoutBinding = BirthDayGiftLayoutBinding.bind(birthDayGiftLayout);

      id = R.id.cbd_smiles_credit_card_layout;
      View cbdSmilesCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbdSmilesCreditCardLayout == null) {
        break missingId;
      }
      CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayoutBinding = CbdSmilesCreditCardLayoutBinding.bind(cbdSmilesCreditCardLayout);

      id = R.id.checked_text;
      AppCompatCheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.deal_expiry_layout;
      View dealExpiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealExpiryLayout == null) {
        break missingId;
      }
      DealExpiryLayoutBinding dealExpiryLayoutBinding = DealExpiryLayoutBinding.bind(dealExpiryLayout);

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_values_layout;
      LinearLayout discountValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountValuesLayout == null) {
        break missingId;
      }

      id = R.id.discountValuesRecycler;
      RecyclerView discountValuesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (discountValuesRecycler == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a root that is not a
      // NestedScrollView fails here with ClassCastException rather than with the missing-view
      // error.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.number_picker_custom_layout;
      View numberPickerCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerCustomLayout == null) {
        break missingId;
      }
      NumberPickerCustomLayoutBinding numberPickerCustomLayoutBinding = NumberPickerCustomLayoutBinding.bind(numberPickerCustomLayout);

      id = R.id.offers_for_free_layout;
      View offersForFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersForFreeLayout == null) {
        break missingId;
      }
      OffersForFreeLayoutBinding offersForFreeLayoutBinding = OffersForFreeLayoutBinding.bind(offersForFreeLayout);

      id = R.id.or;
      AppCompatTextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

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

      id = R.id.pts;
      AppCompatTextView pts = ViewBindings.findChildViewById(rootView, id);
      if (pts == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.sliding_tabs_separator;
      View slidingTabsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabsSeparator == null) {
        break missingId;
      }

      id = R.id.sold_out_layout;
      View soldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLayout == null) {
        break missingId;
      }
      SoldOutLayoutBinding soldOutLayoutBinding = SoldOutLayoutBinding.bind(soldOutLayout);

      id = R.id.terms_layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.vat;
      AppCompatTextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      // Reached only once all lookups succeeded, so every argument passed here is non-null.
      return new FragmentDiscountDetailsBinding((NestedScrollView) rootView, aed, agreeToThe,
          birthDayGiftLayoutBinding, cbdSmilesCreditCardLayoutBinding, checkedText,
          dealExpiryLayoutBinding, description, discountLayout, discountValuesLayout,
          discountValuesRecycler, free, nestedScrollView, numberPickerCustomLayoutBinding,
          offersForFreeLayoutBinding, or, originalPrice, pager, points, price, priceLayout, pts,
          quantityLayout, slidingTabs, slidingTabsSeparator, soldOutLayoutBinding, termsLayout,
          termsOfService, vat);
    }
    // Example: if aed is found but agree_to_the is not, id still holds R.id.agree_to_the, so the
    // message ends with that id's full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
