/*
 * Holds typed references to the payment status layout: the included app bar as its own binding,
 * plus an image and two text views, all set once by the constructor.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBogoSubsPaymentStatusBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout, not a view; its views are reached through it.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView tvPaymentSuccessful;

  @NonNull
  public final AppCompatTextView tvStatusDesc;

  protected ActivityBogoSubsPaymentStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutBinding appBarLayout, AppCompatImageView imageView2,
      AppCompatTextView tvPaymentSuccessful, AppCompatTextView tvStatusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageView2 = imageView2;
    this.tvPaymentSuccessful = tvPaymentSuccessful;
    this.tvStatusDesc = tvStatusDesc;
  }
}
