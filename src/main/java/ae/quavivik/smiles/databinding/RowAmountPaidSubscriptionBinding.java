/*
 * Abstract base for a paid-subscription amount row that keeps final references to a payment icon
 * and four text views. A subclass supplies them once through the constructor.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowAmountPaidSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView unit;

  @NonNull
  public final AppCompatTextView value;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The five views are
   * stored exactly as passed, and none can be replaced later.
   */
  protected RowAmountPaidSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView paymentIcon, AppCompatTextView subTitle,
      AppCompatTextView title, AppCompatTextView unit, AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentIcon = paymentIcon;
    this.subTitle = subTitle;
    this.title = title;
    this.unit = unit;
    this.value = value;
  }
}
