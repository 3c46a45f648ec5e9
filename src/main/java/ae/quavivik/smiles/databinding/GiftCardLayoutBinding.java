/*
 * Declares the typed view references for a gift card layout: a ConstraintLayout root, two image
 * views, a title text and a plain top view. It has no bindable variables, so a concrete subclass
 * only maps views; the constructor passes the root to ViewDataBinding and then stores each view.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GiftCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout giftView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView qrScan;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Typed as a plain View, so only generic View operations apply to it.
   */
  @NonNull
  public final View topView;

  protected GiftCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout giftView, AppCompatImageView icon, AppCompatImageView qrScan,
      AppCompatTextView titleTV, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftView = giftView;
    this.icon = icon;
    this.qrScan = qrScan;
    this.titleTV = titleTV;
    this.topView = topView;
  }
}
