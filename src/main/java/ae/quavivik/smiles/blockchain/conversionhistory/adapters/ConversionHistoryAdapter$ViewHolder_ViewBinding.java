/*
 * Binding for ConversionHistoryAdapter.ViewHolder, created when the holder's constructor calls
 * ButterKnife.bind. The constructor finds the membership, date, from and to text views and the
 * clickable row layout by id in the row view, and stores them on the holder. The layout is looked
 * up as a plain View, so no type check is applied to it. unbind detaches the target before
 * clearing each field, and a repeated call throws IllegalStateException.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConversionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversionHistoryAdapter.ViewHolder target;

  @UiThread
  public ConversionHistoryAdapter$ViewHolder_ViewBinding(ConversionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.membershipText = Utils.findRequiredViewAsType(source, R.id.membership_text, "field 'membershipText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.fromText = Utils.findRequiredViewAsType(source, R.id.from_text, "field 'fromText'", TextView.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.to_text, "field 'toText'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.conversion_history_item_layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipText = null;
    target.dateText = null;
    target.fromText = null;
    target.toText = null;
    target.layout = null;
  }
}
