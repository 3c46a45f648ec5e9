/*
 * Static, stateless methods for the restaurant details view contract, taking either a promo
 * response or a text message; as shown, calling them has no effect on the view.
 */
package app.restaurant.view;

import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;

public final class RestaurantDetailsViewUpdater {
    public static void showPromoDetails(RestaurantDetailsContract.View view, RestaurantPromoResponse response) {
    }

    public static void showMessage(RestaurantDetailsContract.View view, String message) {
    }
}
