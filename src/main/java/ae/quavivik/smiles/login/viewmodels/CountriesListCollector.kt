/*
 * Turns each result from a countries-list flow into updates of the view model's countries list
 * state. Loading raises the loading flag. A non-null success list is used to preselect the saved
 * country, then sorted and published. Every other success, failure or exception outcome only
 * clears the flag.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.ui.CountriesListState
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CountriesListCollector(
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope
) : FlowCollector<ResultData<ArrayList<Country>>> {

    override suspend fun emit(data: ResultData<ArrayList<Country>>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._countriesListState.update {
                    it.copy(isLoading = true)
                }
            }
            is ResultData.Success -> {
                val list = data.data
                // A null list clears the flag but leaves any list already in the state in place.
                if (list != null) {
                    // Preselect the country whose IDD code matches the saved one
                    list.firstOrNull { it?.iddCode == viewModel.getSaveBundleCountryId() }
                    ?.let {
                        // The search runs before sorting, so if several entries share the saved
                        // IDD code, the first one in server order is selected.
                        viewModel.updateSelectedCountry(it)
                    }
                    if (list.size > 1) {
                        // Sorts the list in place, so the object returned by the flow is itself
                        // reordered. The keys are nullable, and null entries or null names sort
                        // ahead of any named country.
                        list.sortBy { it?.countryName }
                    }
                    // Stores the same mutable list reference that was sorted above, not a copy.
                    viewModel._countriesListState.update {
                        it.copy(data = list, isLoading = false)
                    }
                } else {
                    viewModel._countriesListState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
            is ResultData.Exception -> {
                viewModel._countriesListState.update {
                    it.copy(isLoading = false)
                }
            }
            is ResultData.Failed -> {
                viewModel._countriesListState.update {
                    it.copy(isLoading = false)
                }
            }
            else -> {}
        }
    }
}
