/*
 * Lets the food order rating sheets report back to their host: opening the rating for an order,
 * submitting it, closing the dialog and asking for support.
 */
package ae.quavivik.smiles.core.models.interfaces

import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails

/**
 * Callbacks of the food order rating sheets.
 */
interface OrderRatingListener {
    fun onGiveRatingClicked(orderRating: OrderRating, orderDetails: OrderDetails)

    /**
     * rating and itemRatings are nullable, so an implementation must handle a submit that comes
     * without them.
     */
    fun onOrderRatingSubmitted(
        orderRatingResponse: OrderRatingResponse,
        rating: Rating?,
        itemRatings: ArrayList<ItemRating>?
    )

    fun onDialogDismissed()

    fun onGetSupportFromOrderRating()
}
