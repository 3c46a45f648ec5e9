/*
 * Declares the typed view fields for the payment list screen on top of the data binding base
 * class, leaving the lookup of each view to a concrete subclass. The static inflate methods ask
 * ViewDataBinding to inflate the layout and build that subclass, which fills these fields through
 * the protected constructor. No variables are declared here, so the view fields are the whole
 * public surface beyond what ViewDataBinding supplies.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvItemsCount;

  @NonNull
  public final AppCompatTextView tvOnlinePayment;

  @NonNull
  public final AppCompatTextView tvPaymentDescription;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  @NonNull
  public final View vShadow;

  /**
   * Stores views that were already found; _localFieldCount goes to the base class, which sizes its
   * tracking of observed fields by it.
   */
  protected ActivityPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      ConstraintLayout footerLayout, LinearLayout footerView, RecyclerView recyclerview,
      Toolbar toolbar, AppCompatTextView toolbarTitle, AppCompatTextView tvItemsCount,
      AppCompatTextView tvOnlinePayment, AppCompatTextView tvPaymentDescription,
      AppCompatTextView tvStrikePrice, AppCompatTextView tvTotalAmount,
      AppCompatTextView tvVatIncluded, View vShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.footerLayout = footerLayout;
    this.footerView = footerView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvItemsCount = tvItemsCount;
    this.tvOnlinePayment = tvOnlinePayment;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.vShadow = vShadow;
  }

  @NonNull
  public static ActivityPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates with a null parent and attachToParent false, so the root is detached
   * and has no container layout params; the caller must place it.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityPaymentListBinding>inflateInternal(inflater, R.layout.activity_payment_list, null, false, _bindingComponent);
  }
}
