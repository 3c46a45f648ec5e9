/*
 * Immutable state for gift code validation: a loading flag, an optional error, the optional
 * validation result and a barcode-reader flag.
 */
package ae.quavivik.smiles.core.models.giftcard

import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse

data class GiftCardValidateUIState (
    val isLoading: Boolean = false,
    val onError: Throwable? = null,
    val data: ValidateGiftCodeResponse? = null,
    val isBarCodeReaderRequest: Boolean = false
)
