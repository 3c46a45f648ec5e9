/*
 * ButterKnife binding for the food-search bottom sheet: the constructor finds both recycler views
 * in the inflated layout and assigns them to the fragment's fields, and unbind nulls them again.
 */
package ae.quavivik.smiles.mamba.search;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LetsOrderSearchFoodBottomSheetFragment_ViewBinding implements Unbinder {
  private LetsOrderSearchFoodBottomSheetFragment target;

  public LetsOrderSearchFoodBottomSheetFragment_ViewBinding(
      LetsOrderSearchFoodBottomSheetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so the
    // layout must contain both ids.
    target.foodTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.food_type_recycler, "field 'foodTypeRecyclerView'", RecyclerView.class);
    target.preferedCuisineRecyclerView = Utils.findRequiredViewAsType(source, R.id.prefered_cuisine_recycler, "field 'preferedCuisineRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LetsOrderSearchFoodBottomSheetFragment target = this.target;
    // Because target is cleared on the first unbind, a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodTypeRecyclerView = null;
    target.preferedCuisineRecyclerView = null;
  }
}
