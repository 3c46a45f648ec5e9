/*
 * Carries the UI state of the scratch-win detail call: its response, null until set, plus loading,
 * error and success flags.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse

data class ScratchWinDetailState(
    val scratchWinResponse: ScratchWinResponse? = null,
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false,
    val isSuccess: Boolean = false,
) : BaseUIState(isLoading, hasError)
