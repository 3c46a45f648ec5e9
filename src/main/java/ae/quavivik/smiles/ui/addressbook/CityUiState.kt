/*
 * Holds the city screen state: the loading flag and error from BaseUIState, plus the fetched
 * cities.
 */
package ae.quavivik.smiles.ui.addressbook

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mamba.getcities.City

data class CityUiState(
    override val isLoading: Boolean = false,
    override val onError: Throwable? = null,
    val citiesList: List<City> = emptyList()
) : BaseUIState()
