/*
 * Address search for the UI that runs through one of three backends and publishes every outcome
 * into one StateFlow of PlacesSearchUiState: Huawei Site Kit when GlobalEnvSetting.isHms() is
 * true, the OpenStreetMap autocomplete use case when the preference selects it, and Google Places
 * otherwise. The init block picks the backend once and builds its client. loadSearchResults makes
 * the same choice again on each query. Each search first sets isLoading, then copies results or
 * genericErrorMessage into the state; failures from every backend land in onGetHmsFailure.
 * loadPlaceDetails fetches details for a chosen Google prediction, and resetSelectedPlaceState
 * clears that selection.
 */
package ae.quavivik.smiles.addressbook.viewmodels

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.addressbook.ui.PlacesSearchUiState
import ae.quavivik.smiles.addressbook.usecases.OsmAutoCompleteUseCase
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.network.model.ResultData

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.huawei.hms.site.api.SearchResultListener
import com.huawei.hms.site.api.SearchService
import com.huawei.hms.site.api.SearchServiceFactory
import com.huawei.hms.site.api.model.LocationType
import com.huawei.hms.site.api.model.SearchStatus
import com.huawei.hms.site.api.model.TextSearchRequest
import com.huawei.hms.site.api.model.TextSearchResponse

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.norvevik.g.utils.GlobalEnvSetting

@HiltViewModel
class PlacesSearchViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    @ApplicationContext private val context: Context,
    private val getOsmAutoCompleteUseCase: OsmAutoCompleteUseCase
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {
    /**
     * Set only by initSearchPlacesGMS when a non-empty Places key exists. It stays null on HMS, on
     * OpenStreetMap, or without a key, and then every Google call below falls through to the error
     * branch.
     */
    private var placesClient: PlacesClient? = null

    /**
     * Created only in initSearchPlacesHMS. It is read only by the Google prediction request in
     * placesSearchGMS.
     */
    private var token: AutocompleteSessionToken? = null

    /**
     * Non-null only on HMS devices whose HMS API key is non-empty and can be URL-encoded.
     */
    private var searchService: SearchService? = null

    /**
     * Seeded at construction with the recent locations stored in shared preferences, copied into a
     * List. The field is null when nothing is stored.
     */
    private val _placesSearchUiState = MutableStateFlow(
        PlacesSearchUiState(
            recentLocations = sharedPreferences.getRecentLocations()?.toList(),
        )
    )
    val placesSearchUiState: StateFlow<PlacesSearchUiState> = _placesSearchUiState.asStateFlow()

    /**
     * HMS is checked first, so it wins even when the OpenStreetMap preference is on. The
     * OpenStreetMap path needs no client, so nothing is built for it.
     */
    init {
        if (GlobalEnvSetting.isHms()) {
            initSearchPlacesHMS()
        } else if (!sharedPreferences.isOpenStreetMap()) {
            initSearchPlacesGMS()
        }
    }

    private fun initSearchPlacesGMS() {
        // A null initializer, a null key or an empty key leaves placesClient null.
        UiModuleInitializer.instance().initializerInterface?.getPlacesApiKey()?.let {
            if (it.isNotEmpty()) {
                // The Places SDK gets the app language as its locale and falls back to "en" when
                // no language is stored.
                Places.initialize(
                    context, it, Locale(sharedPreferences.getAppLanguage() ?: "en")
                )
                placesClient = Places.createClient(context)
            }
        }
    }

    private fun initSearchPlacesHMS() {
        token = AutocompleteSessionToken.newInstance()
        // The key is URL-encoded as UTF-8 before it reaches SearchServiceFactory. An empty key
        // maps to null, and so does an UnsupportedEncodingException, so in both cases
        // searchService is never created.
        val apiKey = try {
            UiModuleInitializer.instance().initializerInterface?.getHMSApiKey()?.let {
                if (it.isNotEmpty()) {
                    URLEncoder.encode(it, "UTF-8")
                } else {
                    null
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
        apiKey?.let {
            if (it.isNotEmpty()) {
                searchService = SearchServiceFactory.create(context, apiKey)
            }
        }
    }

    private fun openStreetMapSearch(query: String) {
        viewModelScope.launch {
            _placesSearchUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // Results are limited to the single country code "AE", the same filter the Google and
            // Huawei requests use.
            val countryCodeList = ArrayList<String>()
            countryCodeList.add("AE")
            // Each emission of the use case's flow updates the state. Every result that is not
            // ResultData.Success is handled as a failure.
            getOsmAutoCompleteUseCase(
                query, countryCodeList
            ).collect { result ->
                when (result) {
                    is ResultData.Success -> {
                        // A successful but null or empty list is reported like a failure. It sets
                        // the error message and clears any earlier OpenStreetMap results.
                        if (result.data.isNullOrEmpty()) {
                            // If response is null or empty, emit error
                            _placesSearchUiState.update {
                                it.copy(
                                    isLoading = false,
                                    onGetHmsFailure = genericErrorMessage,
                                    openStreetMapSuccess = null
                                )
                            }
                        } else {
                            // Otherwise, emit OSM results
                            _placesSearchUiState.update {
                                // This copy leaves onGetHmsFailure as it was, so an error message
                                // from an earlier search stays in the state next to the new
                                // results.
                                it.copy(
                                    isLoading = false,
                                    openStreetMapSuccess = result.data
                                )
                            }
                        }

                    }

                    else -> {
                        // Emit failure message on any non-success result
                        _placesSearchUiState.update {
                            it.copy(
                                isLoading = false,
                                onGetHmsFailure = genericErrorMessage,
                                openStreetMapSuccess = null
                            )
                        }
                    }
                }
            }

        }
    }

    private fun placesSearchGMS(query: String) {
        viewModelScope.launch {
            _placesSearchUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // The predictions are restricted to "AE" and carry the session token field.
            val request =
                FindAutocompletePredictionsRequest.builder().setCountries("AE").setSessionToken(token)
                    .setQuery(query).build()
            // The coroutine only registers Task listeners and returns. isLoading stays true until
            // a listener runs on completion. When placesClient is null, the safe-call chain yields
            // null, and the elvis branch writes the error at once.
            placesClient?.findAutocompletePredictions(request)?.addOnSuccessListener { response ->
                if (response?.autocompletePredictions.isNullOrEmpty()) {
                    // If response is null or empty, emit error
                    _placesSearchUiState.update {
                        // An empty prediction list also clears the previous predictions, so the UI
                        // does not keep showing results from an older query.
                        it.copy(
                            isLoading = false,
                            onGetHmsFailure = genericErrorMessage,
                            autocompletePredictionsResponse = null
                        )
                    }
                } else {
                    // Otherwise, emit autocomplete predictions
                    _placesSearchUiState.update {
                        it.copy(
                            isLoading = false,
                            autocompletePredictionsResponse = response.autocompletePredictions
                        )
                    }
                }
            }?.addOnFailureListener { exception ->
                // Emit failure message on any exception
                _placesSearchUiState.update {
                    // The exception is not inspected; every failure maps to the same generic
                    // message.
                    it.copy(
                        isLoading = false,
                        onGetHmsFailure = genericErrorMessage,
                        autocompletePredictionsResponse = null
                    )
                }
            } ?: _placesSearchUiState.update {
                // No Places client available
                it.copy(
                    isLoading = false,
                    onGetHmsFailure = genericErrorMessage,
                    autocompletePredictionsResponse = null
                )
            }
        }
    }

    private fun placesSearchHMS(query: String) {
        viewModelScope.launch {
            _placesSearchUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // This is a text search for ADDRESS-type locations in "AE". Its language comes from
            // preferences and may be null when none is stored.
            val request = TextSearchRequest()
            request.query = query
            request.poiType = LocationType.ADDRESS
            request.countryCode = "AE"
            request.language = sharedPreferences.getAppLanguage()
            val resultListener = object : SearchResultListener<TextSearchResponse> {
                // Site Kit calls this back asynchronously. A null response and a response with no
                // sites are both treated as failure. Otherwise the sites list is published as
                // onGetHmsSuccess.
                override fun onSearchResult(results: TextSearchResponse?) {
                    if (results == null || results.sites.isNullOrEmpty()) {
                        _placesSearchUiState.update {
                            it.copy(
                                isLoading = false,
                                onGetHmsFailure = genericErrorMessage
                            )
                        }
                    } else {
                        _placesSearchUiState.update {
                            it.copy(
                                isLoading = false,
                                onGetHmsSuccess = results.sites
                            )
                        }
                    }
                }

                // The SearchStatus is ignored, and every error shows the generic message.
                override fun onSearchError(status: SearchStatus) {
                    _placesSearchUiState.update {
                        it.copy(
                            isLoading = false,
                            onGetHmsFailure = genericErrorMessage
                        )
                    }
                }
            }
            // Without a SearchService the error is written at once, so isLoading does not stay
            // true.
            searchService?.let { it.textSearch(request, resultListener) } ?: let {
                _placesSearchUiState.update {
                    it.copy(
                        isLoading = false,
                        onGetHmsFailure = genericErrorMessage
                    )
                }
            }
        }
    }

    /*
     * Define placeFields for our Place details fetch request
     */
    private val placeFields = listOf(
        Place.Field.ID,
        Place.Field.NAME,
        Place.Field.LAT_LNG,
        Place.Field.ADDRESS,
        Place.Field.ADDRESS_COMPONENTS
    )

    /**
     * This works only through the Google client. On HMS or OpenStreetMap, placesClient is null, so
     * the call ends in the generic error through the elvis branch. The fetched place holds only
     * the fields listed in placeFields.
     */
    fun loadPlaceDetails(placeId: String) {
        viewModelScope.launch {
            _placesSearchUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            val fetchRequest = FetchPlaceRequest.newInstance(placeId, placeFields)
            placesClient?.fetchPlace(fetchRequest)?.addOnSuccessListener { response ->
                if (response == null) {
                    _placesSearchUiState.update {
                        it.copy(
                            isLoading = false,
                            onGetHmsFailure = genericErrorMessage
                        )
                    }
                } else {
                    _placesSearchUiState.update {
                        it.copy(
                            isLoading = false,
                            onGetPlaceSuccess = response.place
                        )
                    }
                }
            }?.addOnFailureListener { exception ->
                _placesSearchUiState.update {
                    it.copy(
                        isLoading = false,
                        onGetHmsFailure = genericErrorMessage
                    )
                }
            } ?: _placesSearchUiState.update {
                // No Places client available
                it.copy(
                    isLoading = false,
                    onGetHmsFailure = genericErrorMessage
                )
            }

        }
    }

    /**
     * The routing repeats the init order but reads the OpenStreetMap preference again on every
     * call. If that preference is off now but was on at construction, the Google path runs with a
     * null placesClient and reports the generic error.
     */
    fun loadSearchResults(query: String) {
        if (GlobalEnvSetting.isHms()) {
            placesSearchHMS(query)
        } else if (sharedPreferences.isOpenStreetMap()) {
            openStreetMapSearch(query)
        } else {
            placesSearchGMS(query)
        }
    }

    /**
     * This clears only onGetPlaceSuccess. isLoading, the search results and any error message stay
     * as they are.
     */
    fun resetSelectedPlaceState() {
        viewModelScope.launch {
            _placesSearchUiState.update {
                it.copy(
                    onGetPlaceSuccess = null
                )
            }
        }
    }

}
