/*
 * Wires a sort-option row holder to its views. The constructor finds the checked text and the row
 * layout in the source view and stores them on the holder. unbind clears those fields and the
 * stored target.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionSortByAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionSortByAdapter.ViewHolder target;

  public TransactionSortByAdapter$ViewHolder_ViewBinding(TransactionSortByAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkedText = Utils.findRequiredViewAsType(source, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionSortByAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so a second call on the same binding throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedText = null;
    target.layout = null;
  }
}
