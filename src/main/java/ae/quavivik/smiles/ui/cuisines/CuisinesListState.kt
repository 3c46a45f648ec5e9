/*
 * Holds the cuisine section's UI state and forwards the shared section, loading and error fields
 * to SectionBaseUIState. The defaults describe an empty, idle state with no error.
 */
package ae.quavivik.smiles.ui.cuisines

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisine
import ae.quavivik.smiles.core.models.sections.SectionDetails

data class CuisinesListState(
    val cuisines: List<FoodOrderCuisine> = listOf(),
    val eventName: String? = null,
    override val sectionDetails: SectionDetails? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
): SectionBaseUIState(isLoading = isLoading, hasError = hasError, sectionDetails = sectionDetails)
