/*
 * Turns FoodOrderViewModel requests into collector objects, each built around the view model so
 * the collector can reach its state. Most factories pass only the view model and the request's
 * inputs. Two also pass viewModelScope, one takes a scope from its caller, and the order-id ones
 * change a null id to an empty string first. sendOrderRating is the one suspend entry point, and
 * it runs the rating work itself rather than returning a collector.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/*
 * The flow collectors FoodOrderViewModel hands its requests to, by the names it calls them. Each
 * builds the collector class of its own file, which updates the view model's UI state.
 */

internal fun FoodOrderViewModel.topBannerAdsCollector(sectionDetails: SectionDetails) =
    TopBannerAdsCollector(this, sectionDetails)

/**
 * viewModelScope is cancelled when the view model is cleared, so work started in this scope ends
 * with the screen's view model.
 */
internal fun FoodOrderViewModel.orderAgainCollector(sectionDetails: SectionDetails) =
    GetOrderAgainListCollector(this, viewModelScope, sectionDetails)

internal fun FoodOrderViewModel.smilesSubscriptionCollector(sectionDetails: SectionDetails) =
    SmilesSubscriptionCollector(this, viewModelScope, sectionDetails)

internal fun FoodOrderViewModel.newRestaurantPageCollector() = GetNewRestaurantPageCollector(this)

/**
 * The caller chooses the scope here, so this collector's lifetime follows that scope rather than
 * viewModelScope.
 */
internal fun FoodOrderViewModel.filterSortCollector(scope: CoroutineScope) =
    GetAllFilterSortListCollector(this, scope)

internal fun FoodOrderViewModel.ordersTrackingCollector() = OrdersTrackingCollector(this)

internal fun FoodOrderViewModel.abandonedCartCollector() = GetAbandonedCartCollector(this)

internal fun FoodOrderViewModel.abandonedCartToReorderCollector(context: Context, order: Order) =
    CheckAbandonedCartToReorderCollector(this, context, order)

/**
 * Unlike the other order factories, both the order and the context stay nullable and are passed on
 * unchanged.
 */
internal fun FoodOrderViewModel.clearAbandonedCartCollector(order: Order?, context: Context?) =
    ClearAbandonedCartCollector(this, order, context)

/**
 * orEmpty() turns a null orderId into "", so the collector always gets a non-null id.
 */
internal fun FoodOrderViewModel.orderConfirmStatusCollector(orderConfirmStatus: Boolean, orderId: String?) =
    OrderConfirmStatusCollector(this, orderConfirmStatus, orderId.orEmpty())

internal fun FoodOrderViewModel.orderRatingCollector(context: Context, orderId: String?) =
    OrderRatingCollector(this, context, orderId.orEmpty())

internal fun FoodOrderViewModel.reOrderFoodCollector(context: Context, order: Order) =
    ReOrderFoodCollector(this, context, order)

/**
 * Sends the user's rating of a delivered order (SubmitOrderRatingWork) and lets
 * SubmitOrderRatingCollector report the result.
 */
internal suspend fun FoodOrderViewModel.sendOrderRating(
    orderRatingResponse: OrderRatingResponse?,
    itemRatings: ArrayList<ItemRating>?,
    rating: Rating?,
    context: Context
) = submitOrderRatingWork(orderRatingResponse, itemRatings, rating, this, context)
