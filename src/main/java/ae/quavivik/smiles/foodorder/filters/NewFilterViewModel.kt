/*
 * Holds the state behind a food filter screen: the "filterby" options and the cuisine list loaded
 * from the filter use case, what the user has selected in each, and a count of those selections.
 * filterFood is the entry point. It fetches the filters for the current order type, re-marks
 * earlier selections and splits the response into cuisine and "filterby" parts. Screen actions
 * then change selection flags in place on the shared UiFilterState objects and recompute the
 * count. The cuisine list inside the state is a mutable list that is cleared and refilled rather
 * than replaced, and the search flow reads it directly.
 */
package ae.quavivik.smiles.foodorder.filters

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersRequest
import ae.quavivik.smiles.core.models.mamba.getfiltersort.FilterSortList
import ae.quavivik.smiles.core.models.mamba.getfiltersort.FilterSortResponse
import ae.quavivik.smiles.foodorder.filters.state.NewFilterRouteScreen
import ae.quavivik.smiles.foodorder.filters.state.UiFilterState
import ae.quavivik.smiles.foodorder.usecase.FilterFoodUseCase
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewFilterViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val filterFoodUseCase: FilterFoodUseCase,
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    private val _mainUiState = MutableStateFlow(UiFilterState())
    val mainUiState: StateFlow<UiFilterState> = _mainUiState.asStateFlow()

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    // Cuisines whose name contains the current search text (all cuisines when the text is blank)
    val cuisines: StateFlow<List<Filters>> = _searchText.combine(_mainUiState.value.cuisinesFiltersValues.asFlow()) { text, _ ->
        if (text.isBlank()) {
            _mainUiState.value.cuisinesFiltersValues
        } else {
            _mainUiState.value.cuisinesFiltersValues.filter {
                it.name?.contains(text, ignoreCase = true) == true
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        _mainUiState.value.cuisinesFiltersValues.toList()
    )

    /**
     * Only the first "cuisines" filter type is used. Its values are copied into the shared cuisine
     * list by clearing and refilling it in place, so anything already holding that list sees the
     * new contents. All "filterby" filter types from every matching entry are kept. A null list
     * leaves the state untouched.
     */
    private fun getFilters(filtersList: List<FilterSortList?>?) {
        if (filtersList != null) {
            val cuisinesList =
                filtersList.filter { it?.type == "cuisines" }.flatMap { it?.filterTypes.orEmpty() }
            val filterByList =
                filtersList.filter { it?.type == "filterby" }.flatMap { it?.filterTypes.orEmpty() }
            val cuisines = cuisinesList.firstOrNull()
            _mainUiState.value.cuisinesFiltersValues.clear()
            _mainUiState.value.cuisinesFiltersValues.addAll(cuisines?.filterValues.orEmpty())

            _mainUiState.update {
                it.copy(
                    cuisinesFilters = cuisines,
                    exploreFilters = filterByList
                )
            }
        }
    }

    fun updateOrderTypeValue(orderType: String?) {
        if (orderType != null) {
            // This assigns a field on the current state object rather than emitting a new state,
            // so collectors are not notified. The value takes effect on the next filterFood
            // request.
            _mainUiState.value.orderType = orderType
        }
    }

    /**
     * index selects a filter type within the first filterList entry, and filterValueIndex selects
     * a value inside it. A non-null but empty filterList makes get(0) throw. When
     * isMultipleSelection is false, the other values are deselected: with index 1, value 2,
     * selected true, value 2 is set and values 0 and 1 are cleared. A null isMultipleSelection
     * leaves the other values alone.
     */
    fun updateSelectedValue(index: Int, filterValueIndex: Int, isSelected: Boolean) {
        _mainUiState.value.filtersResponse?.filterList?.get(0)?.filterTypes?.forEachIndexed { i, filterTypes ->
            if (i == index) {
                val isMultiple = filterTypes.isMultipleSelection
                filterTypes.filterValues?.forEachIndexed { index2, filterValue ->
                    if (index2 == filterValueIndex) {
                        filterValue.isSelected = isSelected
                    } else if (isMultiple == false) {
                        filterValue.isSelected = false
                    }
                }
            }
        }

        _mainUiState.update {
            it.copy(filtersResponse = _mainUiState.value.filtersResponse)
        }

        // Rebuilds the selected "filterby" list from the flags just changed, across every filter
        // type of the first entry.
        _mainUiState.update {
            it.copy(
                selectedFilterByList =
                ArrayList(_mainUiState.value.filtersResponse?.filterList?.get(0)?.filterTypes?.flatMap {
                    it.filterValues ?: emptyList()
                }?.filter { it.isSelected } ?: emptyList()),
            )
        }

        updateSelectedCount()
    }

    /**
     * Sets isSelected on each value whose filterKey and filterValue match any earlier selection,
     * ignoring case. It never clears a flag. It changes the given response in place and returns
     * that same object. A selected item with a null filterKey throws at the !! operator.
     */
    private fun getFoodSelectedFilters(
        filtersSelectedList: ArrayList<Filters>?,
        filterResponse: FilterSortResponse
    ): FilterSortResponse {
        filterResponse.filterList?.forEach { listItem ->
            filtersSelectedList?.forEach { selectedItem ->
                listItem.filterTypes?.forEach { filterTypeItem ->
                    filterTypeItem.filterValues?.forEach { filterValueItem ->
                        if (selectedItem.filterKey!!.equals(
                                filterValueItem.filterKey,
                                true
                            ) && selectedItem.filterValue.equals(
                                filterValueItem.filterValue,
                                true
                            )
                        ) {
                            filterValueItem.isSelected = true
                        }
                    }
                }
            }
        }
        return filterResponse
    }

    /**
     * The count adds selected values in the first filterList entry to selected cuisines. For
     * example, 2 chosen "filterby" values and 3 cuisines give 5.
     */
    private fun updateSelectedCount() {
        val selectedFiltersCount =
            _mainUiState.value.filtersResponse?.filterList?.firstOrNull()?.filterTypes?.flatMap {
                it.filterValues ?: emptyList()
            }?.count { it.isSelected } ?: 0
        val selectedCuisinesCount = _mainUiState.value.cuisinesFiltersValues.count { it.isSelected }

        _mainUiState.update {
            it.copy(selectedCount = selectedFiltersCount + selectedCuisinesCount)
        }
    }

    fun clearAllClicked() {
        // The cuisine list is refilled with unselected copies of the original cuisine values. This
        // is needed because onCuisineClicked toggles those same objects in place, so the originals
        // may still be marked selected.
        _mainUiState.value.cuisinesFiltersValues.clear()
        _mainUiState.value.cuisinesFiltersValues.addAll(_mainUiState.value.cuisinesFilters?.filterValues?.map {
            it.copy(isSelected = false)
        } ?: emptyList())
        // "filterby" values are cleared in place. As a result, the selectedFilterByList rebuilt
        // below is always empty.
        _mainUiState.value.filtersResponse?.filterList?.firstOrNull()?.filterTypes?.forEach {
            it.filterValues?.forEach { item -> item.isSelected = false }
        }

        _mainUiState.update {
            it.copy(filtersResponse = _mainUiState.value.filtersResponse)
        }

        _mainUiState.update {
            it.copy(
                selectedFilterByList =
                ArrayList(_mainUiState.value.filtersResponse?.filterList?.firstOrNull()?.filterTypes?.flatMap {
                    it.filterValues ?: emptyList()
                }?.filter { it.isSelected } ?: emptyList()),
            )
        }

        updateSelectedCount()
    }

    fun updatedMainUiScreenValue(screenName: NewFilterRouteScreen) {
        // Like updateOrderTypeValue, this changes the current state object directly, with no new
        // emission.
        _mainUiState.value.newFilterRouteScreen = screenName
    }

    fun onCuisineClicked(cuisine: Filters) {
        // Membership uses equals, so a cuisine not in the current list is ignored. The toggled
        // object is removed and put back at the same index, which keeps the list's order.
        if (_mainUiState.value.cuisinesFiltersValues.contains(cuisine)) {
            val index = _mainUiState.value.cuisinesFiltersValues.indexOf(cuisine)
            cuisine.isSelected = !cuisine.isSelected
            _mainUiState.value.cuisinesFiltersValues.removeAt(index)
            _mainUiState.value.cuisinesFiltersValues.add(index, cuisine)
            updateSelectedCount()
        }
    }

    fun onSearchQueryChange(text: String) {
        _searchText.value = text
    }

    /**
     * Returns selected "filterby" values first, then selected cuisines. Like updateSelectedValue,
     * it needs a non-empty filterList when one is present.
     */
    fun getAppliedFilters(): List<Filters> {
        val filterByList =
            _mainUiState.value.filtersResponse?.filterList?.get(0)?.filterTypes?.flatMap {
                it.filterValues ?: emptyList()
            }?.filter { it.isSelected } ?: emptyList()
        val cuisinesList = _mainUiState.value.cuisinesFiltersValues.filter { it.isSelected }
        return filterByList + cuisinesList
    }

    fun filterFood(filtersSelectedList: ArrayList<Filters>?) {
        // Guests need only an auth token. Other users also need an msisdn. Every user needs a
        // device id. If any of these is missing, the call returns with no request and no state
        // change.
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().authToken.isEmpty()) {
                return
            }
        } else {
            if (SharedPreferencesManager.getInstance().msisdn.isEmpty() || SharedPreferencesManager.getInstance().authToken.isEmpty()) {
                return
            }
        }

        if (SharedPreferencesManager.getInstance().deviceId.isEmpty()) {
            return
        }

        viewModelScope.launch {
            val request = FiltersRequest(
                menuItemType = _mainUiState.value.orderType
            )
            // Each emitted result is mapped onto the state: Loading sets the spinner, a successful
            // result with data stores the response, and any other result only stops loading.
            filterFoodUseCase(request).collect {
                when (it) {
                    is ResultData.Success -> {
                        // The selections are reapplied before getFilters runs. The cuisine list
                        // and the count are then built from a response whose "filterby" flags
                        // already reflect the earlier choices.
                        it.data?.let { data ->
                            _mainUiState.update {
                                it.copy(
                                    isLoading = false,
                                    success = true,
                                    filtersResponse = getFoodSelectedFilters(
                                        filtersSelectedList, data
                                    ),
                                )
                            }
                            getFilters(data.filterList)
                            updateSelectedCount()
                        } ?: run {
                            // A successful result with no data still counts as success but leaves
                            // the previous filters in place.
                            _mainUiState.update {
                                it.copy(
                                    isLoading = false,
                                    success = true,
                                )
                            }
                        }
                    }

                    is ResultData.Loading -> {
                        _mainUiState.update {
                            it.copy(
                                isLoading = true,
                            )
                        }
                    }

                    else -> {
                        // Errors and any other result types only clear isLoading. They leave
                        // success and the existing filters as they were.
                        _mainUiState.update {
                            it.copy(
                                isLoading = false,
                            )
                        }
                    }
                }
            }
        }
    }
}
