/*
 * Declares the abstract data-binding type for the voucher partial-payment layout, listing its
 * views as public final fields. They cover a points entry area with an edit text and seek bar,
 * point and amount texts, card selection rows, a swipe-refresh container, and three nested
 * bindings for the app bar, the error view and the payment footer. A generated subclass fills the
 * fields through the protected constructor. inflate only forwards to ViewDataBinding with the
 * activity_voucher_partial_payment layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityVoucherPartialPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLTotalLayout;

  @NonNull
  public final AppCompatTextView aedAmount;

  @NonNull
  public final LinearLayout aedLayout;

  @NonNull
  public final AppCompatTextView amountDue;

  /**
   * Nested binding for an included app bar layout, not a raw view.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final AppCompatTextView availablePoints;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final AppCompatTextView changeCard;

  /**
   * Nested binding of the included error view; its children are reached through it.
   */
  @NonNull
  public final LayoutMambaErrorViewBinding clMambaErrorLayout;

  @NonNull
  public final AppCompatTextView creditSubtitle;

  @NonNull
  public final AppCompatTextView creditTitle;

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

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView textViewAddNew;

  @NonNull
  public final AppCompatEditText valueEditText;

  /**
   * Declared last among the fields, but received in the constructor right after creditTitle.
   */
  @NonNull
  public final FoodPaymemtFooterLayoutBinding footerView;

  /**
   * Arguments are positional, and their order differs from the field order: footerView comes
   * between creditTitle and imageviewArrowNext. A subclass must therefore pass views in this
   * parameter order, not field order. _localFieldCount tells the base class how many observed
   * fields the subclass tracks.
   */
  protected ActivityVoucherPartialPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LLTotalLayout, AppCompatTextView aedAmount,
      LinearLayout aedLayout, AppCompatTextView amountDue, AppBarLayoutBinding appBarLayout,
      AppCompatTextView availablePoints, LinearLayout cardLayout, AppCompatTextView changeCard,
      LayoutMambaErrorViewBinding clMambaErrorLayout, AppCompatTextView creditSubtitle,
      AppCompatTextView creditTitle, FoodPaymemtFooterLayoutBinding footerView,
      AppCompatImageView imageviewArrowNext,
      AppCompatImageView ivCardIcon, AppCompatImageView ivIcon, LinearLayout newCardLayout,
      RelativeLayout pointEditLayout, LinearLayout pointsLayout, AppCompatTextView pointsValue,
      AppCompatTextView pts, AppCompatTextView redeemText, SwipeRefreshLayout refreshLayout,
      SeekBar seekBar, AppCompatTextView textViewAddNew, AppCompatEditText valueEditText) {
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
    this.valueEditText = valueEditText;
    this.footerView = footerView;
  }

  @NonNull
  public static ActivityVoucherPartialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a component delegates using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and no attachment, so the returned binding's root is
    // not attached to any view group.
    return ViewDataBinding.<ActivityVoucherPartialPaymentBinding>inflateInternal(inflater, R.layout.activity_voucher_partial_payment, null, false, component);
  }
}
