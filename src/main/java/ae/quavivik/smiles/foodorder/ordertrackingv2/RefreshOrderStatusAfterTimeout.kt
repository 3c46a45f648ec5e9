/*
 * Waits orderTimeOutValue, then reloads tracking status for the view model's currentOrderId rather
 * than an id from orderDetail.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import kotlinx.coroutines.delay

suspend fun refreshOrderStatusAfterTimeout(
    orderDetail: OrderDetails,
    model: OrderTrackingViewModel,
) {
    delay(orderDetail.orderTimeOutValue)
    model.getOrderTrackingStatus(model.currentOrderId)
}
