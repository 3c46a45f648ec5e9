/*
 * Binds the single itemName text view of a RestaurantDetailsCuisineAdapter row when
 * ButterKnife.bind runs in the holder's constructor, and clears it on unbind. The lookup throws if
 * R.id.itemName is missing from the row or is not an AppCompatTextView.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantDetailsCuisineAdapter$RestaurantViewHolder_ViewBinding implements Unbinder {
  private RestaurantDetailsCuisineAdapter.RestaurantViewHolder target;

  @UiThread
  public RestaurantDetailsCuisineAdapter$RestaurantViewHolder_ViewBinding(
      RestaurantDetailsCuisineAdapter.RestaurantViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantDetailsCuisineAdapter.RestaurantViewHolder target = this.target;
    // Nulling target before clearing the field makes any later unbind throw, so the binding is
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
