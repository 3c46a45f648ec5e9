/*
 * Carries the UI state of submitting an order rating: the response, null by default, with loading,
 * error and success flags starting false.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse

data class SubmitOrderRatingState(
    val submitRatingResponse: SubmitRatingResponse? = null,
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false,
    val isSuccess: Boolean = false,
) : BaseUIState(isLoading, hasError)
