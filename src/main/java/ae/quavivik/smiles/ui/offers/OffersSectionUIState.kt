/*
 * Holds one offers section's state and passes its loading, error and section details up to
 * SectionBaseUIState.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.sections.SectionDetails

/**
 * sectionDetails and showBottomSheet are var, so they can change without copy().
 */
data class OffersSectionUIState(
    override var sectionDetails: SectionDetails? = null,
    val featuredOffers: List<OfferModel>? = null,
    val offers: List<OfferModel>? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    var showBottomSheet: Boolean = false,
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
