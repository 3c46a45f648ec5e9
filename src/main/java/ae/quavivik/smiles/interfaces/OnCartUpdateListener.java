/*
 * Add and remove callbacks for a menu item quantity. onItemAdded returns a boolean to its caller,
 * while onItemRemoved returns nothing.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;

public interface OnCartUpdateListener {
    boolean onItemAdded(RestaurantMenuModel item, int quantity);

    void onItemRemoved(RestaurantMenuModel item, int quantity);
}
