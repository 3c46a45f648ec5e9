/*
 * Callbacks to remove a cart by id. The overload taking a RestaurantMenuModel does nothing by
 * default, so implementers only have to supply the first.
 */
package ae.quavivik.smiles.core.models.interfaces;

import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;

public interface RemoveAbandonedCartInterface {

    void onRemoveClick(String cartId, String restaurantImage, boolean fromAbandonedCartModel);

    default void onRemoveClick(String cartId, RestaurantMenuModel restaurantMenuModel) {}
}
