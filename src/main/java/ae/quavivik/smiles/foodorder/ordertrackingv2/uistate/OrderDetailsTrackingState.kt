/*
 * Holds the state of an order details request: loading, error and success flags plus the details
 * response.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse

/**
 * The defaults give the idle state, with every flag false and no response.
 */
data class OrderDetailsTrackingState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSuccess: Boolean = false,
    val orderDetailsResponse: OrderDetailsResponse? = null,
)
