package cart;

import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;

/**
 * Default handling of the menu-item remove click for screens that add no menu item after clearing
 * the abandoned cart (order history, order summary): it is treated as the plain remove click for
 * the same cart, which clears it and resumes the reorder.
 */
public final class RemoveAbandonedCartDefaults {

    private RemoveAbandonedCartDefaults() {
    }

    public static void removeCart(RemoveAbandonedCartInterface listener, String cartId, RestaurantMenuModel item) {
        listener.onRemoveClick(cartId, null, false);
    }

    public static void handleRemoveClick(RemoveAbandonedCartInterface listener, String cartId, RestaurantMenuModel item) {
        listener.onRemoveClick(cartId, null, false);
    }
}
