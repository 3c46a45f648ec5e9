/*
 * Holds typed references to the payment-details screen's views, assigned once by a subclass
 * constructor in argument order. Both inflate methods build activity_bill_payment_details_kt and
 * return the binding created for it; the one-argument form uses the default binding component.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityBillPaymentDetailsKtBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView continueButton;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group groupBillAmount;

  /**
   * Also a Group, so showing or hiding it toggles the views it references as one unit.
   */
  @NonNull
  public final Group groupRecharge;

  @NonNull
  public final RecyclerView recyclerBillAmount;

  @NonNull
  public final RecyclerView recyclerRecharge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBillAmount;

  @NonNull
  public final AppCompatTextView tvLblTotal;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  @NonNull
  public final View viewBgContinue;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewMainBgContinue;

  @NonNull
  public final View viewShadow;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 because this layout
   * has no included bindings. Each view argument is stored exactly as passed.
   */
  protected ActivityBillPaymentDetailsKtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView continueButton,
      Group groupBillAmount, Group groupRecharge, RecyclerView recyclerBillAmount,
      RecyclerView recyclerRecharge, Toolbar toolbar, AppCompatTextView tvBillAmount,
      AppCompatTextView tvLblTotal, AppCompatTextView tvRecharge, AppCompatTextView tvTotalAmount,
      AppCompatTextView tvVatIncluded, View viewBgContinue, View viewDivider, View viewDivider1,
      View viewMainBgContinue, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.continueButton = continueButton;
    this.groupBillAmount = groupBillAmount;
    this.groupRecharge = groupRecharge;
    this.recyclerBillAmount = recyclerBillAmount;
    this.recyclerRecharge = recyclerRecharge;
    this.toolbar = toolbar;
    this.tvBillAmount = tvBillAmount;
    this.tvLblTotal = tvLblTotal;
    this.tvRecharge = tvRecharge;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.viewBgContinue = viewBgContinue;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewMainBgContinue = viewMainBgContinue;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static ActivityBillPaymentDetailsKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the library's default component, null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillPaymentDetailsKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root to its
    // hierarchy.
    return ViewDataBinding.<ActivityBillPaymentDetailsKtBinding>inflateInternal(inflater, R.layout.activity_bill_payment_details_kt, null, false, bindingComponent);
  }
}
