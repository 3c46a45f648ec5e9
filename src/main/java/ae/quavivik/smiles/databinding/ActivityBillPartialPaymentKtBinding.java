/*
 * Holds typed references to the partial-payment screen's views. A subclass constructor fills them
 * once, and callers then read them instead of looking views up. The constructor only stores what
 * it is given, so its argument order decides which view lands in which field. Both inflate methods
 * build activity_bill_partial_payment_kt and return the binding created for it; the one-argument
 * form uses the default binding component.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityBillPartialPaymentKtBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by its binding tag rather than by id, and then clears that tag.
   */
  @NonNull
  public final LinearLayout LLTotalLayout;

  @NonNull
  public final AppCompatTextView aedAmount;

  @NonNull
  public final LinearLayout aedLayout;

  @NonNull
  public final AppCompatTextView amountDue;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView availablePoints;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final AppCompatTextView changeCard;

  /**
   * A binding for an included error layout rather than a plain view; the subclass observes it as
   * local field 0 and runs its pending bindings.
   */
  @NonNull
  public final LayoutMambaErrorViewBinding clMambaErrorLayout;

  @NonNull
  public final AppCompatTextView creditSubtitle;

  @NonNull
  public final AppCompatTextView creditTitle;

  /**
   * Built by binding the view with id footer_view; the subclass passes null when that view is
   * absent from the tree.
   */
  @NonNull
  public final FoodPaymemtFooterLayoutBinding footerView;

  @NonNull
  public final AppCompatImageView imageviewArrowNext;

  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final RelativeLayout pointEditLayout;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final AppCompatTextView pointsValue;

  @NonNull
  public final AppCompatTextView pts;

  @NonNull
  public final AppCompatTextView redeemText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Shares the points section with valueEditText and pointsValue; the subclass maps it to slot 14.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView textViewAddNew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText valueEditText;

  /**
   * _localFieldCount tells the superclass how many fields are observed for changes; the subclass
   * passes 1, for the included error layout. Each view argument is stored exactly as passed.
   */
  protected ActivityBillPartialPaymentKtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LLTotalLayout, AppCompatTextView aedAmount,
      LinearLayout aedLayout, AppCompatTextView amountDue, AppBarLayout appBarLayout,
      AppCompatTextView availablePoints, LinearLayout cardLayout, AppCompatTextView changeCard,
      LayoutMambaErrorViewBinding clMambaErrorLayout, AppCompatTextView creditSubtitle,
      AppCompatTextView creditTitle, FoodPaymemtFooterLayoutBinding footerView,
      AppCompatImageView imageviewArrowNext, AppCompatImageView ivCardIcon, AppCompatImageView ivIcon,
      LinearLayout newCardLayout, RelativeLayout pointEditLayout, LinearLayout pointsLayout,
      AppCompatTextView pointsValue, AppCompatTextView pts, AppCompatTextView redeemText,
      SwipeRefreshLayout refreshLayout, SeekBar seekBar, AppCompatTextView textViewAddNew,
      Toolbar toolbar, AppCompatEditText valueEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLTotalLayout = LLTotalLayout;
    this.aedAmount = aedAmount;
    this.aedLayout = aedLayout;
    this.amountDue = amountDue;
    this.appBarLayout = appBarLayout;
    this.availablePoints = availablePoints;
    this.cardLayout = cardLayout;
    this.changeCard = changeCard;
    this.clMambaErrorLayout = clMambaErrorLayout;
    this.creditSubtitle = creditSubtitle;
    this.creditTitle = creditTitle;
    this.footerView = footerView;
    this.imageviewArrowNext = imageviewArrowNext;
    this.ivCardIcon = ivCardIcon;
    this.ivIcon = ivIcon;
    this.newCardLayout = newCardLayout;
    this.pointEditLayout = pointEditLayout;
    this.pointsLayout = pointsLayout;
    this.pointsValue = pointsValue;
    this.pts = pts;
    this.redeemText = redeemText;
    this.refreshLayout = refreshLayout;
    this.seekBar = seekBar;
    this.textViewAddNew = textViewAddNew;
    this.toolbar = toolbar;
    this.valueEditText = valueEditText;
  }

  @NonNull
  public static ActivityBillPartialPaymentKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the library's default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillPartialPaymentKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned
    // binding's root to a view hierarchy itself.
    return ViewDataBinding.<ActivityBillPartialPaymentKtBinding>inflateInternal(inflater, R.layout.activity_bill_partial_payment_kt, null, false, bindingComponent);
  }
}
