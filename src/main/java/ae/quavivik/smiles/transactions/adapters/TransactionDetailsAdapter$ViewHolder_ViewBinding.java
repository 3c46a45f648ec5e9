/*
 * Looks up each view of a transaction detail row by id and stores it in the matching field of a
 * TransactionDetailsAdapter.ViewHolder. ButterKnife.bind in the holder's constructor creates this
 * binding, and unbind later clears the same seven fields.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionDetailsAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class makes Utils throw with
   * the quoted field name in the message; row_transaction_detail must therefore contain all seven
   * ids.
   */
  @UiThread
  public TransactionDetailsAdapter$ViewHolder_ViewBinding(TransactionDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.paymentIcon, "field 'paymentIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentIcon = null;
    target.title = null;
    target.number = null;
    target.value = null;
    target.unit = null;
    target.layout = null;
    target.viewDivider = null;
  }
}
