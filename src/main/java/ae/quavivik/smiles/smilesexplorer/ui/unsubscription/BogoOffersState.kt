/*
 * UI state for an offers section that starts out loading, with no data, then holds offers or a
 * Throwable.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

data class BogoOffersState(
    val title: String? = null,
    val subTitle: String? = null,
    val backgroundColor: String? = null,
    val isLoading: Boolean = true,
    val onError: Throwable? = null,
    val data: List<OfferModel>? = null
)
