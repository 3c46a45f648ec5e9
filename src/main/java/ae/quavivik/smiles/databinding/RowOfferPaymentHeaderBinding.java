/*
 * Holds the header text view of an offer payment row and offers factory methods that inflate the
 * row_offer_payment_header layout and return its binding. The three-argument inflate uses the
 * default binding component. The four-argument form passes whatever component it is given on to
 * ViewDataBinding.inflateInternal.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowOfferPaymentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvHeader;

  protected RowOfferPaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static RowOfferPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOfferPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the one created for row_offer_payment_header.
    return ViewDataBinding.<RowOfferPaymentHeaderBinding>inflateInternal(inflater, R.layout.row_offer_payment_header, root, attachToRoot, component);
  }
}
