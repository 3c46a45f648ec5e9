package cartresult;

import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.mamba.restaurantdetails.BottomSheetFoodSearch;

/**
 * Clear-cart and reorder results for the menu search sheet, handled as RestaurantDetailsActivity
 * does: a success reloads the restaurant (the cart changed), a failure goes to the add-to-cart
 * failure path.
 */
public final class CartResultHelper {

    private CartResultHelper() {
    }

    public static void reOrderSuccess(BottomSheetFoodSearch sheet, ReOrderResponse response, BaseActivity baseActivity) {
        reload(sheet);
    }

    public static void reOrderFailure(BottomSheetFoodSearch sheet, String error) {
        sheet.onAddToCartFailure(error);
    }

    public static void clearCartSuccess(BottomSheetFoodSearch sheet, ClearAbandonedCartResponse response) {
        sheet.setAbandonedCart(null);
        reload(sheet);
    }

    public static void clearCartFailure(BottomSheetFoodSearch sheet, String message) {
        sheet.onAddToCartFailure(message);
    }

    /** The sheet's add-to-cart success with the "check abandoned cart" flag reloads the restaurant. */
    private static void reload(BottomSheetFoodSearch sheet) {
        sheet.onAddToCartSuccess(null, null, true);
    }
}
