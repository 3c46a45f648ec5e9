/*
 * Exposes the views of a payment-method row: a bottom divider, a ConstraintLayout Group, a card
 * image and three text views. It also inflates the row_offer_payment_method layout into a binding.
 * No data variable is declared, so callers set the views themselves. The two inflate overloads
 * differ only in which binding component they pass on.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowOfferPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  /**
   * Changing this Group's visibility applies to the views it references in the layout, so they can
   * be shown or hidden together.
   */
  @NonNull
  public final Group grpPaymentWithSubtitle;

  @NonNull
  public final AppCompatImageView imgCard;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final AppCompatTextView tvPaymentTitleWithoutSubtitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Stores the six views handed over by the subclass after the root goes to ViewDataBinding.
   */
  protected RowOfferPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerBottom, Group grpPaymentWithSubtitle, AppCompatImageView imgCard, AppCompatTextView tvPaymentTitle, AppCompatTextView tvPaymentTitleWithoutSubtitle, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.grpPaymentWithSubtitle = grpPaymentWithSubtitle;
    this.imgCard = imgCard;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPaymentTitleWithoutSubtitle = tvPaymentTitleWithoutSubtitle;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static RowOfferPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOfferPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_offer_payment_method; with attachToRoot true the row is also added to root, as
    // with LayoutInflater.
    return ViewDataBinding.<RowOfferPaymentMethodBinding>inflateInternal(inflater, R.layout.row_offer_payment_method, root, attachToRoot, component);
  }
}
