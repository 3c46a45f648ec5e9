/*
 * Holds one snapshot of sorting data, an abandoned cart and order tracking details, plus loading
 * and error flags passed to BaseUIState.
 */
package ae.quavivik.smiles.foodorder.abandonedcartandordertracking

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderTrackingDetail

import androidx.annotation.Keep

/**
 * Unlike data and abandonedCart, which default to null, orderTrackingList defaults to an empty
 * list.
 */
@Keep
data class AbandonedCartAndOrderTrackingUIState(
    val data: List<SortingList>? = null,
    val abandonedCart: AbandonedCart? = null,
    val orderTrackingList: List<OrderTrackingDetail>? = emptyList(),
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false
) : BaseUIState(hasError = hasError, isLoading = isLoading)
