/*
 * Immutable free-pass screen state: optional title and subtitle, the loading flag, any error, and
 * onPaymentSuccess, which pairs an offer with its payment response and is null until set.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse

data class FreePassScreenUIState(
  val title: String ?= null,
  val subTitle: String ?= null,
  val isLoading: Boolean = false,
  val onError: Throwable? = null,
  val onPaymentSuccess: Pair<OfferModel, CreatePaymentResponse>? = null
)
