/*
 * Holds order rating screen state: an optional rating response and loading, error and success
 * flags, with loading and error also passed to BaseUIState's constructor.
 */
package ae.quavivik.smiles.foodorder.abandonedcartandordertracking

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse

import androidx.annotation.Keep

@Keep
data class OrderRatingUIState(
    val orderRatingResponse: OrderRatingResponse? = null,
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false,
    val isSuccess: Boolean = false
) : BaseUIState(isLoading,hasError)
