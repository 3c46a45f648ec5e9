package ae.quavivik.smiles.foodorder.filters

import ae.quavivik.smiles.core.models.mamba.getfilters.Filters

/**
 * The filters the user has ticked on the filter screen, returned to the restaurant list when
 * "apply" is pressed: the chosen "filter by" values first, then the chosen cuisines.
 */
internal val NewFilterViewModel.appliedFilters: List<Filters>
    get() {
        val state = mainUiState.value
        val selected = ArrayList<Filters>()
        state.selectedFilterByList.filterTo(selected) { it.isSelected }
        state.cuisinesFiltersValues.filterTo(selected) { it.isSelected }
        return selected
    }
