/*
 * Looks up the four TextViews of the voucher sheet by id and assigns them to its fields. It also
 * wires the remove-voucher and place-order views to the sheet's click methods through debouncing
 * listeners. The two clickable views are kept in fields so that unbind can detach their listeners
 * as well as clear the sheet's fields.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CashVoucherCoverTotalBottomSheet_ViewBinding implements Unbinder {
  private CashVoucherCoverTotalBottomSheet target;

  private View removeVoucherView;

  private View placeOrderView;

  @UiThread
  public CashVoucherCoverTotalBottomSheet_ViewBinding(CashVoucherCoverTotalBottomSheet target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.textview_description, "field 'textViewSubTitle'", TextView.class);
    View view;
    // The view is found once and used both for the field and for the click listener, so the field
    // and the click target are always the same view.
    view = Utils.findRequiredView(source, R.id.textview_remove_voucher, "field 'textViewRemoveVoucher' and method 'onRemoveVoucherClick'");
    target.textViewRemoveVoucher = Utils.castView(view, R.id.textview_remove_voucher, "field 'textViewRemoveVoucher'", TextView.class);
    removeVoucherView = view;
    // A debouncing listener drops a rapid second tap until clicks are re-enabled, so the callback
    // and the dismissal are not fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveVoucherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_place_order, "field 'textViewPlaceOrder' and method 'onPlaceOrderClick'");
    target.textViewPlaceOrder = Utils.castView(view, R.id.textview_place_order, "field 'textViewPlaceOrder'", TextView.class);
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceOrderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashVoucherCoverTotalBottomSheet target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubTitle = null;
    target.textViewRemoveVoucher = null;
    target.textViewPlaceOrder = null;

    // Removing the listeners drops the anonymous classes, which hold the captured target sheet, so
    // the views no longer keep the sheet reachable.
    removeVoucherView.setOnClickListener(null);
    removeVoucherView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
  }
}
