package ae.quavivik.smiles.ui.topbrands

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.topbrands.TopBrand

/**
 * State of a top brands row. TopBrandsCollector fills brands, eventName and sectionDetails; the
 * screens set numberOfGridRows from the brand count before the section draws.
 */
data class TopBrandsListState(
    val brands: List<TopBrand> = listOf(),
    val eventName: String? = null,
    override val sectionDetails: SectionDetails? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
) : SectionBaseUIState(isLoading = isLoading, hasError = hasError, sectionDetails = sectionDetails) {
    var numberOfGridRows: Int = 1

    val topBrands: List<TopBrand>
        get() = brands
}
