/*
 * Holds the state of a change-order-type request: loading, error and success flags plus the
 * returned order type data.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderType

/**
 * The response is null by default.
 */
data class OrderChangeOrderTypeState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSuccess: Boolean = false,
    val changeOrderType: ChangeOrderType? = null
)
