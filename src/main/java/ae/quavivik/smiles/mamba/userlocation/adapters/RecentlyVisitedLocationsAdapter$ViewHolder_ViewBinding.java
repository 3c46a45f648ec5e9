/*
 * Connects a recently visited location row holder to its container, address text and separator
 * views: the constructor looks each one up by id and assigns it, and unbind drops all three
 * references.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentlyVisitedLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentlyVisitedLocationsAdapter.ViewHolder target;

  public RecentlyVisitedLocationsAdapter$ViewHolder_ViewBinding(RecentlyVisitedLocationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ViewGroup.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The separator is looked up as a plain View because the holder only changes its visibility.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    RecentlyVisitedLocationsAdapter.ViewHolder target = this.target;
    // Clearing twice throws, as target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.address = null;
    target.separator = null;
  }
}
