/*
 * Holds one immutable snapshot of the order tracking screen's state, whose defaults mean not
 * loading, no error and no response yet.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse

/**
 * As a data class, a change is made with copy, which keeps every field not named.
 */
data class OrderTrackingUIState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val orderTrackingStatusResponse: OrderTrackingStatusResponse? = null,
    val orderStatus: Int = 0,
    val orderStatusText: String = "",
    val errorMsg: String? = null,
    val isShowOrderAcceptSnackBar: Boolean = false
)
