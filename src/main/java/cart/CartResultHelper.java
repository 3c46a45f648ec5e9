package cart;

import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity;
import ae.quavivik.smiles.util.OrderUtil;

/**
 * Clear-cart and reorder results for the filtered restaurant list: failures show the error dialog,
 * a reorder result is routed by OrderUtil by its status code.
 */
public final class CartResultHelper {

    private CartResultHelper() {
    }

    public static void onClearCartFailure(FilteredRestaurantListActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    /**
     * The list screen starts no reorder of its own, so a cleared cart resumes nothing here.
     */
    public static void onClearCartSuccess(FilteredRestaurantListActivity activity, ClearAbandonedCartResponse response) {
    }

    public static void onReOrderFailure(FilteredRestaurantListActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    public static void onReOrderSuccess(FilteredRestaurantListActivity activity, ReOrderResponse response, BaseActivity baseActivity) {
        OrderUtil.onReOrderSuccess(response, activity.getSupportFragmentManager(), baseActivity, activity.personalizationSource);
    }
}
