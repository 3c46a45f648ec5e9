/*
 * Holds the state of a cancel-order request: loading, error and success flags plus the cancel
 * response.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse

/**
 * The defaults give the idle state, with every flag false and no response.
 */
data class CancelOrderTrackingState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSuccess: Boolean = false,
    val orderCancelResponse: OrderCancelResponse? = null,
)
