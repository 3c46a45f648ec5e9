/*
 * Holds the filter screen's state: which sub-screen is showing, the order type, the loaded filter
 * response, the chosen filters and cuisine values, the explore filter groups and a count of
 * selections.
 */
package ae.quavivik.smiles.foodorder.filters.state

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.core.models.mamba.getfiltersort.FilterSortResponse
import ae.quavivik.smiles.core.models.mamba.getfiltersort.FilterTypes
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The isLoading value is both overridden and passed to BaseUIState; copy() reuses the same
 * ArrayList and snapshot list objects, so changing them in place affects every copy.
 */
data class UiFilterState(

    var newFilterRouteScreen: NewFilterRouteScreen = NewFilterRouteScreen.FilterBy,
    var orderType: String = "",


    override val isLoading: Boolean = false,
    val success: Boolean = false,
    val filtersResponse: FilterSortResponse? = null,

    val selectedFilterByList : ArrayList<Filters> = arrayListOf(),

    val cuisinesFilters: FilterTypes? = null,
    val cuisinesFiltersValues: SnapshotStateList<Filters> =  mutableStateListOf(),
    val exploreFilters : List<FilterTypes> = emptyList(),
    val selectedCount : Int = 0,



    ):BaseUIState(isLoading)
