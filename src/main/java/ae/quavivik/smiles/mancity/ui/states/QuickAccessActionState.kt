/*
 * Holds the UI state for a quick-access section: the loading, error and section-details values are
 * passed up to SectionBaseUIState, and the section response stays null until set.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.mancity.QuickAccessSectionResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails

data class QuickAccessActionState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    override val sectionDetails: SectionDetails? = null,
    val quickAccessSectionResponse: QuickAccessSectionResponse? = null
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
