/*
 * Connects each transaction row holder to its seven views. The constructor finds the icon, title,
 * number, value, date, row layout and divider in the source view by id and assigns each to the
 * matching holder field. unbind sets those same seven fields back to null.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionsAdapter.ViewHolder target;

  public TransactionsAdapter$ViewHolder_ViewBinding(TransactionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row or the view has another type,
    // so the row layout must hold all seven views with exactly these types.
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.paymentIcon, "field 'paymentIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionsAdapter.ViewHolder target = this.target;
    // The first unbind drops the target reference, so unbinding twice throws here instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentIcon = null;
    target.title = null;
    target.number = null;
    target.value = null;
    target.date = null;
    target.layout = null;
    target.divider = null;
  }
}
