/*
 * Holds a section's title, colour string and offer list; isLoading defaults to true until data or
 * onError is set.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

data class ExclusiveDealsState(
    val title: String? = null,
    val subTitle: String? = null,
    val backgroundColor: String? = null,
    val isLoading: Boolean = true,
    val onError: Throwable? = null,
    val data: List<OfferModel>? = null
)
