/*
 * Immutable state that holds a loading flag, optional error text, section details and theme
 * detail, all defaulting to false or null.
 */
package ae.quavivik.smiles.ui.occasiontheme

import ae.quavivik.smiles.core.models.occasiontheme.ThemeDetail
import ae.quavivik.smiles.core.models.sections.SectionDetails

data class OccasionThemeTopPlaceHolderUIState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val sectionDetails: SectionDetails? = null,
    val data: ThemeDetail? = null
)
