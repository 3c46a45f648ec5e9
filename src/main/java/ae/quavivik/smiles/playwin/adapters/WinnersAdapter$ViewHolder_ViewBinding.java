/*
 * Fills the name and layout fields of a WinnersAdapter.ViewHolder from its row view, and clears
 * them again on unbind.
 */
package ae.quavivik.smiles.playwin.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WinnersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WinnersAdapter.ViewHolder target;

  public WinnersAdapter$ViewHolder_ViewBinding(WinnersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw rather than clear twice.
    WinnersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.layout = null;
  }
}
