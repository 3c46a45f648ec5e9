/*
 * Builds a SubmitRatingRequest from the fetched order rating data and the user's choice. It then
 * submits the request through the view model's use case and feeds every emitted result to
 * SubmitOrderRatingCollector. Order identity fields and the accrual and item-level flags are
 * copied only when their source objects are non-null. The request carries either the item ratings
 * or a single order-level rating, never both.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.OrderRatingSubmit
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest
import android.content.Context

internal suspend fun FoodOrderViewModel.submitOrderRatingWork(
    orderData: OrderRatingResponse?,
    itemRatings: ArrayList<ItemRating>?,
    rating: Rating?,
    foodOrderViewModel: FoodOrderViewModel,
    context: Context
) {
    val submitRatingRequest = SubmitRatingRequest()
    orderData?.orderDetails?.let {
        submitRatingRequest.orderId = it.orderId
        submitRatingRequest.orderNumber = it.orderNumber
        submitRatingRequest.restaurantId = it.restaurantId
        submitRatingRequest.restaurantName = it.restaurantName
    }
    orderData?.let { orderRatingResponse ->
        submitRatingRequest.accuralPointsAllowed =
            orderRatingResponse.isAccuralPointsAllowed
        submitRatingRequest.itemLevelRatingEnabled =
            orderRatingResponse.itemLevelRatingEnabled
    }
    // A null itemRatings means an order-level rating. One OrderRatingSubmit is built, with the
    // rating type taken from the first orderRating entry when the list is non-empty, and the
    // chosen rating's id and feedback.
    if (itemRatings == null) {
        val orderRatingArrayList: ArrayList<OrderRatingSubmit> = arrayListOf()
        val orderRatingSubmit = OrderRatingSubmit()
        if (orderData?.orderRating != null && orderData.orderRating?.isNotEmpty() == true) {
            orderRatingSubmit.ratingType = orderData.orderRating?.get(0)?.ratingType
        }
        rating?.let { ratingInstance ->
            orderRatingSubmit.userRating = ratingInstance.id
            orderRatingSubmit.ratingFeedback = ratingInstance.ratingFeedback
        }
        orderRatingArrayList.add(orderRatingSubmit)
        submitRatingRequest.orderRating = orderRatingArrayList
    } else {
        // An empty but non-null list still takes this branch, so no order-level rating is
        // attached.
        submitRatingRequest.itemRatings = itemRatings
    }
    // collect suspends until the flow completes, so this function returns only after every
    // submission result has been handled.
    foodOrderViewModel.baseSectionsUseCasesProvider.submitOrderRatingUseCase.submitOrderRating(
        submitRatingRequest
    ).collect(
        SubmitOrderRatingCollector(
            foodOrderViewModel,
            context
        )
    )
}
