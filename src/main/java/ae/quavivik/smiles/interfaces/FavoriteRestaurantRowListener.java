/*
 * Callback fired with the restaurant chosen from a favorites row.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.RestaurantModel;

public interface FavoriteRestaurantRowListener {

    void onRestaurantSelected(RestaurantModel restaurantModel);

}
