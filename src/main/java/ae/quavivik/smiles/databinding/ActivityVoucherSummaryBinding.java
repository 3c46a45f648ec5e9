/*
 * Holds final references for the voucher summary screen: buttons, two lists, a scroll container,
 * and five included layouts exposed as their own bindings. It also offers the inflate entry
 * points. The protected constructor only stores what a subclass passes in, and inflation runs
 * through ViewDataBinding.inflateInternal with no parent and without attaching.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVoucherSummaryBinding extends ViewDataBinding {
  /**
   * An included app bar exposed as a nested binding rather than a plain view.
   */
  @NonNull
  public final AppBarLayoutNoBackBinding appBarLayout;

  @NonNull
  public final CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout;

  @NonNull
  public final CheckoutLayoutBinding checkoutLayout;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView dealVoucherCount;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Included free-offers layout, reachable through its own binding.
   */
  @NonNull
  public final OffersForFreeLayoutBinding offersForFreeLayout;

  /**
   * Included payment-result layout exposed as a binding, so its inner views are reached through
   * it.
   */
  @NonNull
  public final PaymentResultLayoutNewBinding paymentResultLayout;

  /**
   * Container for the recommended offers list, held apart from the list itself.
   */
  @NonNull
  public final LinearLayout recommendedOffersLayout;

  @NonNull
  public final RecyclerView recommendedOffersRecycler;

  @NonNull
  public final AppCompatButton seeVoucherButton;

  @NonNull
  public final RecyclerView totalAmountRecycler;

  @NonNull
  public final AppCompatTextView totalAmountTextView;

  /**
   * Parameters arrive in the same order as the fields and are stored without checks.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityVoucherSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutNoBackBinding appBarLayout,
      CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout,
      CheckoutLayoutBinding checkoutLayout, AppCompatButton continueButton,
      CoordinatorLayout coordinatorLayout, AppCompatTextView dealVoucherCount,
      NestedScrollView nestedScrollView, OffersForFreeLayoutBinding offersForFreeLayout,
      PaymentResultLayoutNewBinding paymentResultLayout, LinearLayout recommendedOffersLayout,
      RecyclerView recommendedOffersRecycler, AppCompatButton seeVoucherButton,
      RecyclerView totalAmountRecycler, AppCompatTextView totalAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbdSmilesCreditCardLayout = cbdSmilesCreditCardLayout;
    this.checkoutLayout = checkoutLayout;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.dealVoucherCount = dealVoucherCount;
    this.nestedScrollView = nestedScrollView;
    this.offersForFreeLayout = offersForFreeLayout;
    this.paymentResultLayout = paymentResultLayout;
    this.recommendedOffersLayout = recommendedOffersLayout;
    this.recommendedOffersRecycler = recommendedOffersRecycler;
    this.seeVoucherButton = seeVoucherButton;
    this.totalAmountRecycler = totalAmountRecycler;
    this.totalAmountTextView = totalAmountTextView;
  }

  @NonNull
  public static ActivityVoucherSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below using the process-wide default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned binding's root is detached, and the
    // caller must install it.
    return ViewDataBinding.<ActivityVoucherSummaryBinding>inflateInternal(inflater, R.layout.activity_voucher_summary, null, false, component);
  }
}
