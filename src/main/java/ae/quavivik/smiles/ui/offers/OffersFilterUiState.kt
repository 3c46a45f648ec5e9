/*
 * Immutable snapshot of the offers filter and sort screen: loading and error status, sub-category
 * data, the chosen sort and filter types, default sort labels and whether the filter screen is
 * visible.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType

import androidx.annotation.Keep
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * allFilters is a Compose SnapshotStateList, so it can still change inside an otherwise immutable
 * copy.
 */
@Keep
data class OffersFilterUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val data: List<SubCategory> = emptyList(),
    val selectedType: SortingList? = null,
    val selectedFilterType: ArrayList<SubCategoryType>? = null,
    val defaultSelectedSort: String = "",
    val defaultSortName: String = "",
    val showFilterScreen: Boolean = false,
    val allFilters: SnapshotStateList<SubCategoryType> = SnapshotStateList()
)
