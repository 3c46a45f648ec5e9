/*
 * Holds a fetched payment info response, which is null until one is set, plus error flags and
 * loading and error values passed to BaseUIState.
 */
package ae.quavivik.smiles.payment.ui.uistates

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse

data class PaymentInfoUIState(
    val response: PaymentInfoResponse? = null,
    val isError: Boolean = false,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
) : BaseUIState(isLoading, hasError)
