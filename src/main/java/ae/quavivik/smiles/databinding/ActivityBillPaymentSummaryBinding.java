/*
 * Holds typed references to the views of the bill payment summary layout so screen code can reach
 * them without lookups by id. The constructor stores each view, and the two included layouts as
 * their own bindings, in final fields that never change afterwards. A subclass supplies the values
 * after it maps the inflated view tree. The static inflate methods are the entry point: they
 * inflate the layout resource through the data binding library and return the binding it builds
 * for that resource.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBillPaymentSummaryBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final AppBarLayoutNoBackBinding appBarLayout;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * at once.
   */
  @NonNull
  public final Group billsPaidGroup;

  @NonNull
  public final View billsPaidSeparator;

  @NonNull
  public final AppCompatTextView billsPaidTitle;

  @NonNull
  public final RecyclerView billsRecycler;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final PaymentResultLayoutNewBinding paymentResultLayout;

  @NonNull
  public final Group rechargeGroup;

  @NonNull
  public final RecyclerView rechargeRecycler;

  @NonNull
  public final View rechargeSeparator;

  @NonNull
  public final AppCompatTextView rechargeTitle;

  @NonNull
  public final AppCompatButton retryBtn;

  @NonNull
  public final Group totalAmountPaidGroup;

  @NonNull
  public final View totalAmountPaidSeparator;

  @NonNull
  public final AppCompatTextView totalAmountPaidTitle;

  @NonNull
  public final RecyclerView totalAmountRecycler;

  /**
   * _localFieldCount is how many observable fields the subclass tracks for change callbacks; the
   * subclass in this package passes two, one per included binding.
   */
  protected ActivityBillPaymentSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutNoBackBinding appBarLayout, Group billsPaidGroup,
      View billsPaidSeparator, AppCompatTextView billsPaidTitle, RecyclerView billsRecycler,
      NestedScrollView nestedScrollView, AppCompatButton okButton,
      PaymentResultLayoutNewBinding paymentResultLayout, Group rechargeGroup,
      RecyclerView rechargeRecycler, View rechargeSeparator, AppCompatTextView rechargeTitle,
      AppCompatButton retryBtn, Group totalAmountPaidGroup, View totalAmountPaidSeparator,
      AppCompatTextView totalAmountPaidTitle, RecyclerView totalAmountRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.billsPaidGroup = billsPaidGroup;
    this.billsPaidSeparator = billsPaidSeparator;
    this.billsPaidTitle = billsPaidTitle;
    this.billsRecycler = billsRecycler;
    this.nestedScrollView = nestedScrollView;
    this.okButton = okButton;
    this.paymentResultLayout = paymentResultLayout;
    this.rechargeGroup = rechargeGroup;
    this.rechargeRecycler = rechargeRecycler;
    this.rechargeSeparator = rechargeSeparator;
    this.rechargeTitle = rechargeTitle;
    this.retryBtn = retryBtn;
    this.totalAmountPaidGroup = totalAmountPaidGroup;
    this.totalAmountPaidSeparator = totalAmountPaidSeparator;
    this.totalAmountPaidTitle = totalAmountPaidTitle;
    this.totalAmountRecycler = totalAmountRecycler;
  }

  @NonNull
  public static ActivityBillPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component held by DataBindingUtil to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must attach getRoot()
    // itself, for example as an activity's content view.
    return ViewDataBinding.<ActivityBillPaymentSummaryBinding>inflateInternal(inflater, R.layout.activity_bill_payment_summary, null, false, bindingComponent);
  }
}
