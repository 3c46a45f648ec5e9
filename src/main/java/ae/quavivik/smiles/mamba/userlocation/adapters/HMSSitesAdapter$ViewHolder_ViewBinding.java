/*
 * A ButterKnife binding for HMSSitesAdapter.ViewHolder. The constructor fills the layout, name and
 * address fields from one row view. unbind nulls those fields and drops the holder reference, so
 * calling unbind again throws IllegalStateException.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HMSSitesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HMSSitesAdapter.ViewHolder target;

  public HMSSitesAdapter$ViewHolder_ViewBinding(HMSSitesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must hold all three ids with views of these
    // types.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    HMSSitesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.name = null;
    target.address = null;
  }
}
