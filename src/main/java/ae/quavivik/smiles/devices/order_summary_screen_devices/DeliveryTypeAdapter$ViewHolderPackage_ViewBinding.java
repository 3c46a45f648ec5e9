/*
 * Binds the delivery-method row holder's title, detail and radio fields and makes the ll_parent
 * row its click target, calling onCheckBoxClick through a debouncing listener. unbind clears the
 * fields and the listener, and throws if called twice.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryTypeAdapter$ViewHolderPackage_ViewBinding implements Unbinder {
  private DeliveryTypeAdapter.ViewHolderPackage target;

  private View viewParent;

  @UiThread
  public DeliveryTypeAdapter$ViewHolderPackage_ViewBinding(
      final DeliveryTypeAdapter.ViewHolderPackage target, View source) {
    this.target = target;

    View view;
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'mTvAddressTitle'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    // The radio is bound only as a field; this class wires no click listener to it, only to
    // ll_parent.
    target.mSelectButton = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mSelectButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'onCheckBoxClick'");
    viewParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTypeAdapter.ViewHolderPackage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddressTitle = null;
    target.mTvAddressDetail = null;
    target.mSelectButton = null;

    // Clearing the listener keeps a recycled row from calling into the unbound holder.
    viewParent.setOnClickListener(null);
    viewParent = null;
  }
}
