/*
 * Holds typed references to the ten views of a voucher-value row, one LinearLayout and nine text
 * views, as a subclass passes them to the constructor. No bindable variables are declared here, so
 * callers set the texts on these views directly.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RowVoucherValueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aed;

  @NonNull
  public final AppCompatTextView aedR;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView or;

  @NonNull
  public final AppCompatTextView pts;

  @NonNull
  public final AppCompatTextView redeemAED;

  @NonNull
  public final AppCompatTextView redeemPTS;

  @NonNull
  public final AppCompatTextView redeemUsing;

  @NonNull
  public final AppCompatTextView voucherOf;

  @NonNull
  public final AppCompatTextView voucherValueAED;

  /**
   * Arguments are assigned to the same-named fields; nine share the type AppCompatTextView, so a
   * subclass that swaps two positions still compiles but binds the wrong views.
   */
  protected RowVoucherValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aed, AppCompatTextView aedR, LinearLayout layout, AppCompatTextView or,
      AppCompatTextView pts, AppCompatTextView redeemAED, AppCompatTextView redeemPTS,
      AppCompatTextView redeemUsing, AppCompatTextView voucherOf,
      AppCompatTextView voucherValueAED) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aed = aed;
    this.aedR = aedR;
    this.layout = layout;
    this.or = or;
    this.pts = pts;
    this.redeemAED = redeemAED;
    this.redeemPTS = redeemPTS;
    this.redeemUsing = redeemUsing;
    this.voucherOf = voucherOf;
    this.voucherValueAED = voucherValueAED;
  }
}
