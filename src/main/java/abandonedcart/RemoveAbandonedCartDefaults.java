package abandonedcart;

import ae.quavivik.smiles.mamba.restaurantdetails.BottomSheetFoodSearch;

/**
 * The menu search sheet's remove click without a menu item (abandoned cart's restaurant id, new
 * restaurant id, open-cart flag). The sheet always hands its abandoned-cart sheet the item being
 * added, which takes the other onRemoveClick path (clear, then add the item); here there is no item
 * to add, so the sheet forgets the other restaurant's cart and reloads this restaurant's details.
 */
public final class RemoveAbandonedCartDefaults {

    private RemoveAbandonedCartDefaults() {
    }

    public static void removeAbandonedCart(BottomSheetFoodSearch sheet, String cartRestaurantId, String restaurantId,
                                           boolean openCart) {
        sheet.setAbandonedCart(null);
        sheet.onAddToCartSuccess(null, null, true);
    }
}
