/*
 * Binds the single nested recycler of a recommended-restaurants row into its holder by id and
 * nulls it again on unbind, with the same once-only rule as the other row bindings.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantListAdapter$RecommendedPlacesViewHolder_ViewBinding implements Unbinder {
  private RestaurantListAdapter.RecommendedPlacesViewHolder target;

  public RestaurantListAdapter$RecommendedPlacesViewHolder_ViewBinding(
      RestaurantListAdapter.RecommendedPlacesViewHolder target, View view) {
    this.target = target;

    target.recommendedRestaurantRecyclerView = Utils.findRequiredViewAsType(view, R.id.recommended_restaurant_recycler_view, "field 'recommendedRestaurantRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the reference already null and throws.
    RestaurantListAdapter.RecommendedPlacesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendedRestaurantRecyclerView = null;
  }
}
