/*
 * Immutable state for a gift subscription lifestyle offer: the loading flag, any error, the
 * subscribe response, the offer title and a barcode reader request flag.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse

data class GiftSubscribeLifeStyleOfferUIState(
  val isLoading: Boolean = false,
  val onError: Throwable? = null,
  val data: SubscribeResponse ?= null,
  val liftStyleOfferTitle: String? = null,
  val isBarCodeReaderRequest: Boolean = false
)
