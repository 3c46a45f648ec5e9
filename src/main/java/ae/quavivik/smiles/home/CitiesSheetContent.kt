/*
 * Shows the city picker sheet with cities from a Hilt-provided CitiesViewModel and passes each
 * picked city to onCitySelected.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.ui.addressbook.CitiesBottomSheetV2
import ae.quavivik.smiles.ui.addressbook.CitiesViewModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope

@Composable
private fun ColumnScope.CitiesSheetContent(
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onCitySelected: (City) -> Unit
) {
    val citiesViewModel = hiltViewModel<CitiesViewModel>()
    // Collects the city list as lifecycle-aware state, so this recomposes whenever the view model
    // emits a new list.
    val citiesListDto = citiesViewModel.citiesList.collectAsStateWithLifecycle().value
    // The empty third argument makes that callback do nothing; the fifth asks the view model to
    // load all cities.
    CitiesBottomSheetV2(
        modalBottomSheetState,
        coroutineScope,
        {},
        citiesListDto,
        { citiesViewModel.getAllCities() },
        { city ->
            onCitySelected(city)
        })
}
