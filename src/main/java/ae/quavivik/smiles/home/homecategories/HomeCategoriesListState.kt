/*
 * Holds the state for a home section that lists item categories; its constructor passes the
 * loading flag, error flag and section details up to SectionBaseUIState.
 */
package ae.quavivik.smiles.home.homecategories

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesDetails
import ae.quavivik.smiles.core.models.sections.SectionDetails

data class HomeCategoriesListState(
    val itemCategoriesDetails: List<ItemCategoriesDetails> = emptyList(),
    override var sectionDetails: SectionDetails? = null,
    val isLoadingData: Boolean = false,
    override var hasError: Boolean = false
): SectionBaseUIState(isLoadingData, hasError, sectionDetails) {
    /**
     * Returns the same list as itemCategoriesDetails, which is empty by default.
     */
    val data: List<ItemCategoriesDetails> get() = itemCategoriesDetails
}
