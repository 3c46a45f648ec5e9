/*
 * Defines the closed set of events the order tracking screen can raise. Each one is a data class
 * carrying the values for a single request, such as fetching, cancelling, pausing, resuming or
 * rating an order, or toggling a timer or a piece of UI. Because the base class is sealed, a
 * `when` over these events can be exhaustive, so adding a subclass makes such a `when` fail to
 * compile until it handles the new case. As data classes, two events with equal fields are equal
 * and hash alike.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails

sealed class OrderTrackingUIEvents {
    data class InitLiveTracking(val orderDetails: OrderDetails) : OrderTrackingUIEvents()
    data class PausedTimer(val isPause: Boolean) :OrderTrackingUIEvents()
    data class HideCancelButton(val isShow: Boolean) : OrderTrackingUIEvents()
    data class IsStartCancelButtonTimer(val isStart: Boolean) : OrderTrackingUIEvents()
    data class showLiveTrackingEnabledToast(val enable: Boolean) : OrderTrackingUIEvents()
    data class ShowOrderAcceptSnackBar(val isShow: Boolean) : OrderTrackingUIEvents()
    data class ScratchWinDetails(val scratchForVoucher: Boolean, val paymentType: String?) : OrderTrackingUIEvents()
    data class getOrderRatingFromApi(val contentType: String,val ratingType: String,val isLive:Boolean) : OrderTrackingUIEvents()
    data class SetExpandedHeaderHeight(val height: Int) : OrderTrackingUIEvents()
    data class ResetErrorState(val reset: Boolean) : OrderTrackingUIEvents()
    data class ShowScratchWinDialog(val isShow: Boolean) : OrderTrackingUIEvents()
    data class SetNavigationOptionsVisibility(val visible: Boolean) : OrderTrackingUIEvents()
    data class IsFromPaymentScreen(val isFromPaymentScreen: Boolean) : OrderTrackingUIEvents()



    // uiState events
    data class GetOrderDetails(
        val orderId: String?
    ) : OrderTrackingUIEvents()

    /**
     * Several requests come in pairs, such as CancelOrder with UpdateCancelOrderState, or
     * PauseOrder with UpdatePauseOrderState. In each pair the second event carries only a Boolean
     * flag rather than the request data.
     */
    data class UpdateOrderDetailsState(
        val isUpdated: Boolean
    ) : OrderTrackingUIEvents()

    data class CancelOrder(
        val reason: String?
    ) : OrderTrackingUIEvents()

    data class UpdateCancelOrderState(
        val isConfirmed: Boolean
    ) : OrderTrackingUIEvents()

    data class OrderLiveChat(
        val orderNumber: String?
    ) : OrderTrackingUIEvents()

    data class UpdateOrderLiveChatState(
        val isUpdated: Boolean
    ) : OrderTrackingUIEvents()

    /**
     * All three fields are nullable, so this event can be built with any of them absent.
     * itemRatings is typed as ArrayList, a mutable list, rather than a read-only List.
     */
    data class submitOrderRating(
        val orderRatingResponse: OrderRatingResponse?,
        val rating: Rating?,
        val itemRatings: ArrayList<ItemRating>?
    ) : OrderTrackingUIEvents()

    data class PauseOrder(
        val orderId: String?
    ) : OrderTrackingUIEvents()

    data class UpdatePauseOrderState(
        val isConfirmed: Boolean
    ) : OrderTrackingUIEvents()

    data class ResumeOrder(
        val orderId: String?
    ) : OrderTrackingUIEvents()

    data class UpdateResumeOrderState(
        val isConfirmed: Boolean
    ) : OrderTrackingUIEvents()

    data class ChangeOrderType(
        val orderId: String?
    ) : OrderTrackingUIEvents()

    data class UpdateChangeOrderType(
        val isConfirmed: Boolean
    ) : OrderTrackingUIEvents()




    /**
     * Unlike the other events keyed by an order id or number, orderId here is non-null.
     * showLoading is false whenever the caller omits it.
     */
    data class OnGetOrderTrackingStatus(
        val orderId: String,
        val showLoading: Boolean = false
    ) : OrderTrackingUIEvents()

    data class GetOrderConfirmationStatus(
        val isConfirmed: Boolean
    ) : OrderTrackingUIEvents()

    data class UpdateGetOrderConfirmationStatusState(
        val isUpdated: Boolean
    ) : OrderTrackingUIEvents()

    /**
     * This is the only event with a var field, and its default of null gives it a no-argument
     * constructor. Since the field takes part in equals and hashCode, reassigning it after the
     * event is stored in a set or map changes how that event compares.
     */
    data class SetOrderConfirmationState(
        var orderConfirmStatusResponse: OrderConfirmStatusResponse? = null
    ) : OrderTrackingUIEvents()
}
