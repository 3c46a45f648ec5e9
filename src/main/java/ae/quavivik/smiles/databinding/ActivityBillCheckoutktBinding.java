/*
 * Declares the data-binding holder for the bill checkout layout. It exposes the app bar and
 * toolbar, an included error-view binding, the item RecyclerView, a footer with item-count, total,
 * price and VAT texts, and a shadow view. All of these are non-null final fields set once by the
 * protected constructor. The static inflate methods create the binding from the layout resource,
 * and concrete implementations pass the views in through that constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityBillCheckoutktBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutMambaErrorViewBinding clMambaErrorLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvItemsCount;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  @NonNull
  public final View vShadow;

  /**
   * The local field count sets how many observable objects the parent can track for change
   * notifications; each view argument is stored unchanged in its matching field.
   */
  protected ActivityBillCheckoutktBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      LayoutMambaErrorViewBinding clMambaErrorLayout, ConstraintLayout footerLayout,
      LinearLayout footerView, RecyclerView recyclerview, Toolbar toolbar,
      AppCompatTextView tvItemsCount, AppCompatTextView tvStrikePrice,
      AppCompatTextView tvTotalAmount, AppCompatTextView tvVatIncluded, View vShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clMambaErrorLayout = clMambaErrorLayout;
    this.footerLayout = footerLayout;
    this.footerView = footerView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvItemsCount = tvItemsCount;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.vShadow = vShadow;
  }

  @NonNull
  public static ActivityBillCheckoutktBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default binding component, which is null unless one has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillCheckoutktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and not attached, so the caller must set or add the
    // returned root view itself.
    return ViewDataBinding.<ActivityBillCheckoutktBinding>inflateInternal(inflater, R.layout.activity_bill_checkoutkt, null, false, component);
  }
}
