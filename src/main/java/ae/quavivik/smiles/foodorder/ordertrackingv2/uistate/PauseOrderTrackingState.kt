/*
 * Holds the state of a pause-order request: loading, error and success flags plus the pause
 * response.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse

/**
 * The defaults give the idle state, with every flag false and no response.
 */
data class PauseOrderTrackingState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSuccess: Boolean = false,
    val orderPauseResponse: OrderPauseResponse? = null,
)
