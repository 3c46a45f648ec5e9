/*
 * Binds the offers fragment's list view on top of the base fragment's bindings, and in unbind
 * clears it before the base class clears its own.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class RestaurantOffersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RestaurantOffersFragment target;

  @UiThread
  public RestaurantOffersFragment_ViewBinding(RestaurantOffersFragment target, View source) {
    // Base bindings are made first, so a missing base view fails before this list is looked up.
    super(target, source);

    this.target = target;

    target.recyclerviewOffer = Utils.findRequiredViewAsType(source, R.id.offers_recycler_view, "field 'recyclerviewOffer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a second unbind throw before the base unbind runs again.
    this.target = null;

    target.recyclerviewOffer = null;

    super.unbind();
  }
}
