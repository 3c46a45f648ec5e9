/*
 * Bundles a restaurant's details and abandoned-cart responses, with an optional promo response
 * that only the secondary constructor can set.
 */
package ae.quavivik.smiles.models.mamba

import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsResponse
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse

class ResponseRestDetailAndPromotions(
    val restaurantDetailsResponse: RestaurantDetailsResponse,
    val abandonedCartResponse: GetAbandonedCartResponse
) {
    /**
     * The setter is private, so this stays null unless the three-argument constructor supplied a
     * value; after construction it is fixed.
     */
    var restaurantPromoResponse: RestaurantPromoResponse? = null
        private set

    constructor(
        restaurantPromoResponse: RestaurantPromoResponse?,
        restaurantDetailsResponse: RestaurantDetailsResponse,
        abandonedCartResponse: GetAbandonedCartResponse
    ) : this(restaurantDetailsResponse, abandonedCartResponse
    ) {
        this.restaurantPromoResponse = restaurantPromoResponse
    }
}
