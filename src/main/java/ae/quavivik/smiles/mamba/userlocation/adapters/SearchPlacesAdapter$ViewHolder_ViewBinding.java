/*
 * Connects a search result row holder to its container and to its name and address text views,
 * assigning each from the inflated row by id; unbind drops all three references.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchPlacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPlacesAdapter.ViewHolder target;

  public SearchPlacesAdapter$ViewHolder_ViewBinding(SearchPlacesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids fails here when the holder
    // is created.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPlacesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.name = null;
    target.address = null;
  }
}
