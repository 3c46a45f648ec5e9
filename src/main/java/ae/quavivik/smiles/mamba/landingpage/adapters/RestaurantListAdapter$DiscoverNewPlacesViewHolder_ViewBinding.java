/*
 * Wires the three views of a discover-new-places row into its holder's fields by id, and clears
 * those fields again on unbind, which may run only once per binding.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantListAdapter$DiscoverNewPlacesViewHolder_ViewBinding implements Unbinder {
  private RestaurantListAdapter.DiscoverNewPlacesViewHolder target;

  public RestaurantListAdapter$DiscoverNewPlacesViewHolder_ViewBinding(
      RestaurantListAdapter.DiscoverNewPlacesViewHolder target, View view) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in its message.
    target.discoverNewPlacesLayout = Utils.findRequiredViewAsType(view, R.id.discover_new_places_layout, "field 'discoverNewPlacesLayout'", LinearLayout.class);
    target.breakSectionLayout = Utils.findRequiredViewAsType(view, R.id.break_section_layout, "field 'breakSectionLayout'", CardView.class);
    target.newPlacesRecycler = Utils.findRequiredViewAsType(view, R.id.new_places_recycler, "field 'newPlacesRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taking and nulling the stored reference first makes a second unbind throw rather than pass
    // silently.
    RestaurantListAdapter.DiscoverNewPlacesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverNewPlacesLayout = null;
    target.breakSectionLayout = null;
    target.newPlacesRecycler = null;
  }
}
