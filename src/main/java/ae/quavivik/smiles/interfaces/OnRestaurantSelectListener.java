/*
 * Two callbacks on a RestaurantModel: one for selection, and one for a favourite click that also
 * passes the ImageView.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.RestaurantModel;

import android.widget.ImageView;

public interface OnRestaurantSelectListener {
    void selectRestaurant(RestaurantModel restaurant);

    void onFavoriteClick(RestaurantModel restaurant, ImageView imageView);
}
