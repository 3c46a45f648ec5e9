/*
 * Turns each result from the order-tracking status flow into updates on OrderTrackingViewModel. It
 * stores the order details, copies the loading and error flags into the status state flow, and
 * attaches the Firebase observer once the call has finished. A Success can also raise a
 * live-tracking toast flag or log an analytics event, depending on the order status.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.network.model.ResultData

import android.os.Bundle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GetOrderTrackingStatusCollector(
    private val viewModel: OrderTrackingViewModel,
    private val showLoading: Boolean
) : FlowCollector<ResultData<OrderTrackingStatusResponse>> {
    override suspend fun emit(data: ResultData<OrderTrackingStatusResponse>) {
        when (data) {
            is ResultData.Success -> {
                // A Success with null data changes nothing: isLoading keeps whatever a Loading
                // emission set, and the observer is not attached.
                data.data?.let { response ->
                    viewModel.currentOrderStatus = response.orderDetails
                    viewModel._orderTrackingStatusState.update {
                        it.copy(isLoading = false, hasError = false, orderTrackingStatusResponse = response)
                    }
                    // The failure branches below also attach the observer, so it is attached even
                    // when the status call fails.
                    viewModel.attachFirebaseObserver()

                    // Status codes are compared with enum ordinals, so reordering OrderStatusType
                    // changes which server value matches. An order that is out for delivery
                    // without live tracking sets the toast flag.
                    viewModel.currentOrderStatus?.let { orderStatus ->
                        if (orderStatus.orderStatus == OrderStatusType.ORDER_OUT_FOR_DELIVERY.ordinal && viewModel.currentOrderStatus?.isLiveTracking() == false) {
                            viewModel._showLiveTrackingEnabledToast.value = true
                        }
                    }

                    viewModel.currentOrderStatus?.let { orderStatus ->
                        if (orderStatus.orderStatus == OrderStatusType.RESTAURANT_ACCEPTED.ordinal) {
                            viewModel.logEvent(
                                "food_order_confirm_order",
                                Bundle()
                            )
                        }
                    }
                }
            }

            is ResultData.Failed -> {
                viewModel._orderTrackingStatusState.update {
                    it.copy(isLoading = false, hasError = true, errorMsg = data.message)
                }
                viewModel.attachFirebaseObserver()
            }

            is ResultData.Exception -> {
                viewModel._orderTrackingStatusState.update {
                    it.copy(isLoading = false, hasError = true, errorMsg = data.exception?.message)
                }
                viewModel.attachFirebaseObserver()
            }

            is ResultData.Loading -> {
                // The existing error flags are kept, and the spinner shows only when showLoading
                // is true, so a caller that passes false refreshes without one.
                viewModel._orderTrackingStatusState.update {
                    it.copy(isLoading = showLoading)
                }
            }

            is ResultData.Logout -> {
                // Logout leaves the state alone and attaches no observer.
                viewModel.logout(true)
            }

            else -> {
                viewModel._orderTrackingStatusState.update {
                    it.copy(isLoading = false, hasError = true)
                }
                viewModel.attachFirebaseObserver()
            }
        }
    }
}
