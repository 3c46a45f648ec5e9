/*
 * Holds one OrderRating and, when invoked, calls showRatingBottomSheet with that rating's type.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating

class UserRateOrderRatingAction1113(
    private val showRatingBottomSheet: (String) -> Unit,
    private val rating: OrderRating
) : () -> Unit {
    override fun invoke() {
        // The elvis fallback turns a null ratingType into "", so the callback never receives null.
        showRatingBottomSheet(rating.ratingType ?: "")
    }
}
