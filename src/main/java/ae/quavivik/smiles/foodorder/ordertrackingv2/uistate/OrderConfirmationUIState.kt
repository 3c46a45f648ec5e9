/*
 * Holds the order confirmation status state and passes its loading and error flags to
 * BaseUIState's constructor, adding success and confirmed flags of its own.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse

import androidx.annotation.Keep

@Keep
data class OrderConfirmationUIState(
    val orderConfirmStatusResponse: OrderConfirmStatusResponse? = null,
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false,
    val isSuccess:Boolean = false,
    val isConfirmed:Boolean = false
): BaseUIState(isLoading = isLoading, hasError = hasError)
