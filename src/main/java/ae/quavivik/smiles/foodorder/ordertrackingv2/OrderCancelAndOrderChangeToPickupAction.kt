/*
 * Decides what the cancel or change-to-pickup button does when pressed. It either requests the
 * pickup status change or navigates home, to the restaurant or to the food listing.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails

import android.content.Context

import androidx.compose.runtime.MutableState

private class OrderCancelAndOrderChangeToPickupAction(
    private val orderChangeTopPick: Boolean,
    private val isShowBottomCountDown: MutableState<Boolean>,
    private val callOrderStatusChange: () -> Unit,
    private val orderDetails: OrderDetails?,
    private val context: Context?
) : () -> Unit {
    override fun invoke() {
        // When converting to pickup, the countdown sheet is hidden before the status change is
        // requested.
        if (orderChangeTopPick) {
            isShowBottomCountDown.value = false
            callOrderStatusChange()
        } else {
            // The status is compared with an enum ordinal, so reordering OrderStatusType changes
            // which status matches. A null orderDetails never matches and falls through to the
            // food home.
            if (orderDetails?.orderStatus == OrderStatusType.ORDER_ITEMS_UNAVAILABLE.ordinal) {
                openHomeActivityRestaurant(
                    context, orderDetails?.restaurantId, orderDetails?.restaurantName
                )
            } else {
                openHomeActivityFood(context)
            }
        }
    }

}
