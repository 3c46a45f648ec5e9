/*
 * Loads the offers for one top brand or one collection screen and exposes the loading flag, a
 * secondary section and the offer list to the UI. Navigation arguments read from SavedStateHandle
 * decide which of the two fetchers runs, and construction starts that fetch right away through
 * getDetails. Each fetcher collects a ResultData flow from its use case. It writes the first
 * section into the inherited screen state as the top bar, writes the second section into
 * offerState, and replaces the offer list as a whole. onResume rebuilds the header location text
 * and fetches again when the location stored in preferences no longer matches the one on screen.
 */
package ae.quavivik.smiles.offers

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseViewModelMambaRegistration
import ae.quavivik.smiles.core.data.sharedusecase.GetCollectionDetailsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTopBrandsDetailsUseCase
import ae.quavivik.smiles.core.models.collectiondetails.CollectionDetailsRequest
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.topbranddetails.TopBrandDetailsRequest
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.offers.OffersSectionUIState

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeOffersViewModel @Inject constructor(
    private val topBrandsDetailsUseCase: GetTopBrandsDetailsUseCase,
    private val collectionsDetailsUseCase: GetCollectionDetailsUseCase,
    savedStateHandle: SavedStateHandle,
    private val baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseViewModelMambaRegistration(baseSectionsUseCasesProvider) {

    /**
     * Backing flow for offerState. The fetchers change only isLoading and sectionDetails here,
     * always through update, so any other fields keep their values.
     */
    val _offerState =
        MutableStateFlow(OffersSectionUIState())
    val offerState = _offerState.asStateFlow()
    /**
     * The offer list is a Compose snapshot list, so the UI observes clear and addAll directly.
     * Each Success result clears the list and refills it, so offers from earlier fetches never
     * build up.
     */
    val _offersList = mutableStateListOf<OfferModel>()

    /**
     * These arguments are read once, at construction. A null value means the argument was not
     * supplied, and getDetails branches on that.
     */
    private val categoryId: String? = savedStateHandle["extra_category_name"]
    private val themeId: String? = savedStateHandle["themeId"]
    private val topBrandID: String? = savedStateHandle["TOP_BRAND_ID"]
    private val collectionID: String? = savedStateHandle["COLLECTION_ID"]

    /**
     * The fetch starts when the ViewModel is created, before any screen collects offerState.
     */
    init {
        getDetails()
    }
    /**
     * When categoryId is present, themeId is dropped and the category is sent in its place.
     * Without a categoryId, themeId is sent and the category is null. A top brand ID wins when
     * both IDs are present, and with neither ID nothing is requested. Example: category "5" with
     * top brand "12" calls getTopBrandDetails(null, "12", "5").
     */
    private fun getDetails() {
        if (categoryId == null) {
            when {
                topBrandID != null -> getTopBrandDetails(themeId,topBrandID,null)
                collectionID != null -> getCollectionDetails(themeId,collectionID,null)
                else->{}
            }
        } else {
            when {
                topBrandID != null -> getTopBrandDetails(null,topBrandID,categoryId)
                collectionID != null -> getCollectionDetails(null,collectionID,categoryId)
                else->{}
            }
        }
    }

    /**
     * Replaces only topBarDataModel in the inherited screen state. Title is passed by name, but
     * iconUrl and searchTag are positional, so their order must match the TopBarDataModel
     * constructor.
     */
    fun updateTopPlaceHolder(sectionDetails: SectionDetails) {
        _screenUiState.update {
            it.copy(
                topBarDataModel = TopBarDataModel(
                    title = sectionDetails.title, sectionDetails.iconUrl, sectionDetails.searchTag
                )
            )
        }
    }

    /**
     * The request runs only when the user is a guest or has a non-empty msisdn, and both an auth
     * token and a device ID are stored. Otherwise the call returns and no state changes.
     */
    fun getCollectionDetails(themeId: String?, collectionsId: String, categoryId: String?) {
        if ((isGuestUser() || sharedPreferences.getMsisdn().isNotEmpty()) &&
            sharedPreferences.getAuthToken().isNotEmpty() && sharedPreferences.getDeviceId().isNotEmpty()
        ) {
            viewModelScope.launch {
                // A themeId or categoryId that is present is parsed with toInt, so it must be a
                // decimal integer string.
                collectionsDetailsUseCase.getCollectionDetails(
                    CollectionDetailsRequest(
                        themeId?.toInt(), categoryId?.toInt(), collectionsId
                    )
                ).collect {
                    // Loading turns the spinner on. Exception and Failed turn it off and keep the
                    // earlier section and offers. Logout leaves everything as it is.
                    when (it) {
                        is ResultData.Loading -> {
                            _offerState.update {
                                it.copy(isLoading = true)
                            }
                        }

                        is ResultData.Success -> {
                            // If the payload is null, this block is skipped, so isLoading keeps
                            // the true value that Loading set.
                            it.data?.let { data ->
                                data.sectionDetailsList?.get(0)?.let { sectionDetails ->
                                    updateTopPlaceHolder(sectionDetails)
                                }
                                _offerState.update {
                                    // The second section is used only when the list has more than
                                    // one entry. For example, a size of 1 gives null and a size of
                                    // 3 gives index 1. A null list counts as size 0.
                                    it.copy(sectionDetails = if ((data.sectionDetailsList?.size
                                            ?: 0) > 1
                                    ) data.sectionDetailsList?.get(1) else null,
                                        isLoading = false
                                    )
                                }
                                _offersList.apply {
                                    clear()
                                    addAll(data.offers ?: listOf())
                                }
                            }
                        }

                        is ResultData.Exception -> {
                            _offerState.update {
                                it.copy(isLoading = false)
                            }
                        }

                        is ResultData.Logout -> {}

                        is ResultData.Failed -> {
                            _offerState.update {
                                it.copy(isLoading = false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same gating and the same result handling as getCollectionDetails. Here getOrNull(1)
     * picks the second section, which matches the size check used there.
     */
    fun getTopBrandDetails(themeId: String?, topBrandsId: String, categoryId: String?) {
        if ((isGuestUser() || sharedPreferences.getMsisdn()
                .isNotEmpty()) && sharedPreferences.getAuthToken()
                .isNotEmpty() && sharedPreferences.getDeviceId()
                .isNotEmpty()
        ) {
            viewModelScope.launch {
                topBrandsDetailsUseCase.getTopBrandsDetails(
                    topBrandDetailsRequest = TopBrandDetailsRequest(
                        themeId?.toInt(), categoryId?.toInt(), topBrandsId
                    )
                )
                    .collect {
                        // The branches behave the same as in getCollectionDetails: Failed and
                        // Exception only reset isLoading, and Logout changes nothing.
                        when (it) {
                            is ResultData.Loading -> {
                                _offerState.update {
                                    it.copy(isLoading = true)
                                }
                            }

                            is ResultData.Success -> {
                                it.data?.let { data ->
                                    data.sectionDetailsList?.get(0)?.let { sectionDetails ->
                                        updateTopPlaceHolder(sectionDetails)
                                    }
                                    _offerState.update {
                                        it.copy(
                                            sectionDetails = data.sectionDetailsList?.getOrNull(
                                                1
                                            ),
                                            isLoading = false
                                        )
                                    }
                                    _offersList.apply {
                                        clear()
                                        addAll(data.offers ?: listOf())
                                    }
                                }
                            }

                            is ResultData.Exception -> {
                                _offerState.update {
                                    it.copy(isLoading = false)
                                }
                            }

                            is ResultData.Logout -> {}

                            is ResultData.Failed -> {
                                _offerState.update {
                                    it.copy(isLoading = false)
                                }
                            }
                        }
                    }
            }
        }
    }
    /**
     * Changes only the nickname inside the location part of the screen state and leaves the place
     * name as it is.
     */
    override fun nickName(nickName: String) {
        _screenUiState.update {
            it.copy(
                location = it.location.copy(nickName = nickName)
            )
        }
    }

    /**
     * Expected to be called by the screen each time it resumes.
     */
    fun onResume() {
        val currentLocationLabel =
            baseSectionsUseCasesProvider.stringResourceManager.getString(R.string.current_location)
        val setLocationString =
            baseSectionsUseCasesProvider.stringResourceManager.getString(R.string.set_location)

        // The set-location prompt is shown only when isPermissionDenied is true and no location is
        // stored. In every other case the current-location label is passed on.
        val selectedCurrentLocation =
            if (isPermissionDenied() && sharedPreferences.location.isEmpty())
                setLocationString
            else currentLocationLabel

        // The base helper turns the chosen label into the nickname and place name shown in the
        // header.
        val (headerNickName, headerPlaceName) = onResumeGetFormattedLocation(selectedCurrentLocation)
        // This check runs before the update below. It compares the location shown before this
        // resume with the stored one, and any difference triggers getDetails again with the same
        // saved arguments.
        if(screenUiState.value.location.location.equals(sharedPreferences.location).not()){
            getDetails()
        }
        _screenUiState.update {
            it.copy(
                location = it.location.copy(nickName = headerNickName, location = headerPlaceName)
            )
        }
        nickName(headerNickName)

    }
}
