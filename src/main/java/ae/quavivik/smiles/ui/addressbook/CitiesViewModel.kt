/*
 * Loads the city list through GetCitiesUseCase and exposes it as a read-only StateFlow of
 * CityUiState for the UI to observe. Nothing is fetched until getAllCities is called, which sends
 * a default CitiesListRequest and maps the loading, success and error callbacks onto copies of the
 * current state.
 */
package ae.quavivik.smiles.ui.addressbook

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.data.sharedusecase.GetCitiesUseCase
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListRequest
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CitiesViewModel @Inject constructor(
    private val getCitiesUseCase: GetCitiesUseCase,
    baseUseCasesProvider: BaseUseCasesProvider,
) : BaseViewModel(
    savedStateHandle = baseUseCasesProvider.savedStateHandle,
    updateWishListUseCase = baseUseCasesProvider.updateWishListUseCase,
    analyticsManager = baseUseCasesProvider.analyticsManager,
    getLiveChatUseCase = baseUseCasesProvider.getLiveChatUseCase,
    registerPersonalizationEventUseCase = baseUseCasesProvider.registerPersonalizationEventUseCase,

    registerGamificationEventUseCase = baseUseCasesProvider.registerGamificationEventUseCase,
    resourceUseCase = baseUseCasesProvider.resourceUseCase,
    stringResourceManager = baseUseCasesProvider.stringResourceManager,
) {
    /**
     * Starts idle with an empty list and no error, so collectors get a valid state before any
     * fetch.
     */
    private val _citiesList: MutableStateFlow<CityUiState> = MutableStateFlow(CityUiState())
    val citiesList: StateFlow<CityUiState> = _citiesList.asStateFlow()

    /**
     * Each call launches a new coroutine in viewModelScope, so it is cancelled when the ViewModel
     * is cleared.
     */
    fun getAllCities() {
        viewModelScope.launch {
            val flow = getCitiesUseCase(CitiesListRequest())
            flow.collectResultData(onLoading = {
                _citiesList.update {
                    // Only the flag changes here, so any list from an earlier load stays visible
                    // while reloading.
                    it.copy(isLoading = true)
                }
            }, onSuccess = { cities ->
                val list = cities.cities ?: emptyList()
                _citiesList.update {
                    it.copy(isLoading = false, citiesList = list)
                }
            }, onError = { _, error ->
                _citiesList.update {
                    // The list is kept as it was, so cities from an earlier success stay shown
                    // next to the error.
                    it.copy(isLoading = false, onError = error)
                }
            })
        }
    }

}
