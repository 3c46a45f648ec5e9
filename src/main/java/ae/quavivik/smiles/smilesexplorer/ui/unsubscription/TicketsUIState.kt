/*
 * Immutable state for a tickets screen: header text, background colour, loading and error status,
 * bottom-sheet visibility and the offers list.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

/**
 * The default instance shows loading, with no data, error or bottom sheet. All fields are val, so
 * any change needs copy().
 */
data class TicketsUIState(
    val title: String? = null,
    val subTitle: String? = null,
    val backgroundColor : String? = null,
    val isLoading: Boolean = true,
    val onError: Throwable? = null,
    val showBottomSheet : Boolean =  false,
    val data: List<OfferModel>? = null
)
