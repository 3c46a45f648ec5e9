/*
 * Snapshot of a payment creation request: its wrapped result, any live chat data, and status
 * flags.
 */
package ae.quavivik.smiles.payment.ui.uistates

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.network.model.ResultData

/**
 * Every field has a default, so CreatePaymentUIState() is the empty starting state; isLoading and
 * hasError are also passed to BaseUIState.
 */
data class CreatePaymentUIState (
    val response: ResultData<CreatePaymentResponse>? = null,
    val liveChatResponse: LiveChatResponse? = null,
    val isError: Boolean = false,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
) : BaseUIState(isLoading, hasError)
