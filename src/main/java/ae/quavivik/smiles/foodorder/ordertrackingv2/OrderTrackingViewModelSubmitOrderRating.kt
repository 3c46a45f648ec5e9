/*
 * Builds a rating submission from the loaded rating response and the user's choices, sends it, and
 * lets SubmitOrderRatingCollector report each result to this view model. Order identity and flags
 * are copied from the response when present, and then either the item ratings or one order-level
 * rating is attached, never both.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.OrderRatingSubmit
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest

suspend fun OrderTrackingViewModel.collectSubmitOrderRating(
    response: OrderRatingResponse?,
    itemRatings: ArrayList<ItemRating>?,
    rating: Rating?
) {
    val request = SubmitRatingRequest()
    // When response or its orderDetails is null, these fields keep their SubmitRatingRequest
    // defaults.
    response?.orderDetails?.let {
        request.orderId = it.orderId
        request.orderNumber = it.orderNumber
        request.restaurantId = it.restaurantId
        request.restaurantName = it.restaurantName
    }
    response?.let {
        request.accuralPointsAllowed = it.isAccuralPointsAllowed
        request.itemLevelRatingEnabled = it.itemLevelRatingEnabled
    }

    // A null list selects the order-level path, which builds exactly one OrderRatingSubmit entry.
    if (itemRatings == null) {
        var orderRating = ArrayList<OrderRatingSubmit>()
        val orderRatingSubmit = OrderRatingSubmit()
        // The rating type comes only from the first entry of response.orderRating. When that list
        // is null or empty, ratingType keeps its default.
        response?.orderRating?.takeIf { it.isNotEmpty() }?.let {
            orderRatingSubmit.ratingType = it[0].ratingType
        }
        rating?.let {
            orderRatingSubmit.userRating = it.id
            orderRatingSubmit.ratingFeedback = it.ratingFeedback
        }
        orderRating.add(orderRatingSubmit)
        request.orderRating = orderRating
    } else {
        request.itemRatings = itemRatings
    }
    baseSectionsUseCasesProvider.submitOrderRatingUseCase.submitOrderRating(request)
        .collect(SubmitOrderRatingCollector(this))
}
