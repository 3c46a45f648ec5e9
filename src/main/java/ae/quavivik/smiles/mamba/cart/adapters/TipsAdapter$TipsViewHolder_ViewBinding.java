/*
 * Binds the tip amount view of a tips row into TipsViewHolder.tv_amount, failing at construction
 * if the id is missing, and clears the field on unbind.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TipsAdapter$TipsViewHolder_ViewBinding implements Unbinder {
  private TipsAdapter.TipsViewHolder target;

  public TipsAdapter$TipsViewHolder_ViewBinding(TipsAdapter.TipsViewHolder target, View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsAdapter.TipsViewHolder target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
  }
}
