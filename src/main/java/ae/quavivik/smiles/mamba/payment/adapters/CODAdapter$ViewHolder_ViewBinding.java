/*
 * Binds the currencyChange TextView of a CODAdapter.ViewHolder to the row view with id
 * tv_currency_change, and clears that reference on unbind.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CODAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CODAdapter.ViewHolder target;

  @UiThread
  public CODAdapter$ViewHolder_ViewBinding(CODAdapter.ViewHolder target, View source) {
    this.target = target;

    target.currencyChange = Utils.findRequiredViewAsType(source, R.id.tv_currency_change, "field 'currencyChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CODAdapter.ViewHolder target = this.target;
    // Each binding can be released once: the first unbind nulls target, so a second call throws
    // instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyChange = null;
  }
}
