/*
 * Binds the single text view of a price row into its holder and nulls it on unbind; a row layout
 * without text_view_filter throws when the holder is created, and a second unbind throws because
 * target is already cleared.
 */
package ae.quavivik.smiles.mamba.filter.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PriceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceItemAdapter.ViewHolder target;

  @UiThread
  public PriceItemAdapter$ViewHolder_ViewBinding(PriceItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'textViewFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFilter = null;
  }
}
