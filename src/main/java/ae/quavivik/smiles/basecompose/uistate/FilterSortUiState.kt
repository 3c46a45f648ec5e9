package ae.quavivik.smiles.basecompose.uistate

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList

/**
 * The sort options of a listing, the one the user picked and whether the sort sheet is showing.
 * defaultSelectedSort is the label shown while nothing is picked; defaultValue the filter value
 * marked selected in the sheet.
 */
data class FilterSortUiState(
    override val isLoading: Boolean = false,
    val data: List<SortingList> = emptyList(),
    val selectedType: SortingList? = null,
    val defaultSelectedSort: String = "",
    val defaultValue: String? = null,
    val showFilterScreen: Boolean = false,
) : BaseUIState(isLoading)
