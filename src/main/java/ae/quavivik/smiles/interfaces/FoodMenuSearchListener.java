/*
 * Callback that delivers, as one list, the menu items found by a food menu search.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;

import java.util.ArrayList;

public interface FoodMenuSearchListener {

    void onSearchComplete(ArrayList<RestaurantMenuModel> restaurantMenuModels);

}
