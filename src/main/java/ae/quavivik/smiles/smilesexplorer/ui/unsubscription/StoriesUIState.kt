/*
 * Holds the state for an offer screen: a loading flag, an optional error, a title, section details
 * and the offer list, each false or null by default.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.sections.SectionDetails

data class StoriesUIState(
    val title: String? = null,
    val isLoading: Boolean = false,
    val onError: Throwable? = null,
    val sectionDetails: SectionDetails? = null,
    val data: List<OfferModel>? = null,
)
