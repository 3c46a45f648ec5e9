/*
 * Holds typed references to each view with an id in the activity_smiles_subscription_summary
 * layout, plus nested bindings for its two included layouts, and inflates that layout through
 * ViewDataBinding.inflateInternal. Inflation uses no parent and attachToRoot false, so the caller
 * attaches the returned root. Fields are public and final and are assigned once by the subclass
 * constructor. The two nested bindings let callers reach the app bar and payment result views
 * through them instead of through this class.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySmilesSubscriptionSummaryBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout; its views are reached through this object, not
   * directly on this class.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once;
   * totalAmountPaidLayout works the same way.
   */
  @NonNull
  public final Group billsPaidGroup;

  @NonNull
  public final View billsPaidSeparator;

  @NonNull
  public final AppCompatTextView billsPaidTitle;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatImageView imgOffer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding of the included payment result layout; the subclass invalidates, checks and executes
   * it together with this binding.
   */
  @NonNull
  public final PaymentResultLayoutNewBinding paymentResultLayout;

  @NonNull
  public final Group totalAmountPaidLayout;

  @NonNull
  public final RecyclerView totalAmountRecycler;

  @NonNull
  public final AppCompatTextView tvOfferTitle;

  @NonNull
  public final AppCompatTextView tvYourPurchase;

  @NonNull
  public final AppCompatButton viewSubscriptionButton;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass picks each one
   * from its own slot in the bindings array.
   */
  protected ActivitySmilesSubscriptionSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutBinding appBarLayout, Group billsPaidGroup,
      View billsPaidSeparator, AppCompatTextView billsPaidTitle, AppCompatButton continueButton,
      AppCompatImageView imgOffer, NestedScrollView nestedScrollView,
      PaymentResultLayoutNewBinding paymentResultLayout, Group totalAmountPaidLayout,
      RecyclerView totalAmountRecycler, AppCompatTextView tvOfferTitle,
      AppCompatTextView tvYourPurchase, AppCompatButton viewSubscriptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.billsPaidGroup = billsPaidGroup;
    this.billsPaidSeparator = billsPaidSeparator;
    this.billsPaidTitle = billsPaidTitle;
    this.continueButton = continueButton;
    this.imgOffer = imgOffer;
    this.nestedScrollView = nestedScrollView;
    this.paymentResultLayout = paymentResultLayout;
    this.totalAmountPaidLayout = totalAmountPaidLayout;
    this.totalAmountRecycler = totalAmountRecycler;
    this.tvOfferTitle = tvOfferTitle;
    this.tvYourPurchase = tvYourPurchase;
    this.viewSubscriptionButton = viewSubscriptionButton;
  }

  @NonNull
  public static ActivitySmilesSubscriptionSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the one-argument inflate passes DataBindingUtil's default
   * component here.
   */
  @NonNull
  @Deprecated
  public static ActivitySmilesSubscriptionSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmilesSubscriptionSummaryBinding>inflateInternal(inflater, R.layout.activity_smiles_subscription_summary, null, false, component);
  }
}
