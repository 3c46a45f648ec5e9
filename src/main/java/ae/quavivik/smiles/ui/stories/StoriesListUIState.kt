/*
 * Holds a stories section's display state: its stories, an optional view-all value, and loading,
 * error and section details handed to the base section state.
 */
package ae.quavivik.smiles.ui.stories

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.mamba.stories.Story
import ae.quavivik.smiles.core.models.sections.SectionDetails

/**
 * By default there are no stories, no details, and neither loading nor error is set.
 */
data class StoriesListUIState(
    val stories : List<Story> = listOf(),
    val viewAll: String? = null,
    override val sectionDetails: SectionDetails? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
