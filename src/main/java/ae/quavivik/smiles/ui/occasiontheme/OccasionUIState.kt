/*
 * Immutable state with a loading flag, optional error, section details, a header category, and
 * categories grouped as a list of lists.
 */
package ae.quavivik.smiles.ui.occasiontheme

import ae.quavivik.smiles.core.models.occasiontheme.OccasionCategory
import ae.quavivik.smiles.core.models.sections.SectionDetails

data class OccasionUIState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val sectionDetails: SectionDetails? = null,
    val header: OccasionCategory? = null,
    val data: List<List<OccasionCategory>> = emptyList()
)
