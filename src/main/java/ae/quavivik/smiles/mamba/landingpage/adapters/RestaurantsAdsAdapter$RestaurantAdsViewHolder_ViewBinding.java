/*
 * Binds the ad image and its enclosing card view of a RestaurantsAdsAdapter row, and clears both
 * on unbind. The card is looked up as a plain View, which is enough for the adapter since it only
 * resizes it. The image must be an AppCompatImageView, or the lookup throws.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantsAdsAdapter$RestaurantAdsViewHolder_ViewBinding implements Unbinder {
  private RestaurantsAdsAdapter.RestaurantAdsViewHolder target;

  @UiThread
  public RestaurantsAdsAdapter$RestaurantAdsViewHolder_ViewBinding(
      RestaurantsAdsAdapter.RestaurantAdsViewHolder target, View source) {
    this.target = target;

    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurant_image_view, "field 'restaurantImage'", AppCompatImageView.class);
    target.cardViewRestaurantAd = Utils.findRequiredView(source, R.id.card_view_restaurant_ad, "field 'cardViewRestaurantAd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantsAdsAdapter.RestaurantAdsViewHolder target = this.target;
    // Target is already null after the first unbind, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantImage = null;
    target.cardViewRestaurantAd = null;
  }
}
