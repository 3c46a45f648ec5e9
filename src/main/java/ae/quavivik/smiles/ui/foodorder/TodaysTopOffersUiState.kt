/*
 * Holds the state of the top-offers section: its ad list, an optional event name and a delay
 * value, plus loading, error and section details.
 */
package ae.quavivik.smiles.ui.foodorder

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails

/**
 * The overridden values are also passed to the SectionBaseUIState constructor, and the defaults
 * give an empty, idle, error-free state.
 */
data class TodaysTopOffersUiState(
    val data: List<AdModel> = emptyList(),
    val eventName: String? = null,
    val adsDelayTime: Long = 0,
    override val sectionDetails: SectionDetails? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
) : SectionBaseUIState(isLoading = isLoading, hasError = hasError, sectionDetails = sectionDetails)
