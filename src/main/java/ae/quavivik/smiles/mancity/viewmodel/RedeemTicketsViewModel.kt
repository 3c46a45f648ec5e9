/*
 * Drives a Hilt-injected offers screen. On creation it fixes the category id and loads sections.
 * When a section is chosen, getOffersList marks it loading, logs a personalization event and calls
 * getNewOffersPage. That method streams paged offers for the current subcategory and sort into the
 * inherited _newOffersListPage flow, cancelling the previous paging job so only one is active.
 */
package ae.quavivik.smiles.mancity.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.offers.OffersCategoryPage
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RedeemTicketsViewModel @Inject constructor(
    private val offersCategoryPage: OffersCategoryPage,
    override val analyticsManager: AnalyticsManager,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseSectionsViewModel(
    baseSectionsUseCasesProvider
) {

    private var offersPageJob: Job? = null

    init {
        // Set before getSections runs; getNewOffersPage later passes this same id to the pager.
        mCategoryId = 214
        getSections()
    }

    override fun getNewOffersPage() {
        // Filters hold only the current subcategory id as one string, for example ["7"].
        val searchQuery = listOf(getSubCategoryId().toString())
        val offerSearchQuery: ArrayList<String>? =
            filterOffersSortUiState.value.selectedFilterType?.let { list ->
                if (list.isNotEmpty()) {
                    arrayListOf<String>().apply {
                        list.forEach {
                            add(it.subCategoryTypeId.toString())
                        }
                    }
                } else {
                    null
                }
            }

        val sortingList = filterOffersSortUiState.value.selectedType
        offersPageJob?.cancel()
        offersPageJob = viewModelScope.launch {
            // Emitting an empty page first clears the previous list from the UI before the new
            // query's pages arrive.
            _newOffersListPage.emit(PagingData.empty())
            offersCategoryPage.getOffersCategoryListPagerPager(
                baseSectionsUseCasesProvider.getOffersCategoryListUseCase,
                mCategoryId,
                filters = searchQuery,
                sortedBy = sortingList,
                updateFilterSortDefaultName = { defaultSortName -> updateFilterSortDefaultName(defaultSortName) }
            ).cachedIn(this).collect {
                // Loading ends on every page emission, including the first. Because cachedIn(this)
                // ties the cache to this job, cancelling the job drops the cache.
                _offersSectionUIState.update { state ->
                    state.copy(isLoading = false)
                }
                _newOffersListPage.emit(it)
            }
        }
    }

    override fun getOffersList(sectionDetails: SectionDetails) {
        _offersSectionUIState.update { state ->
            state.copy(sectionDetails = sectionDetails, isLoading = true)
        }

        val eventName: String? = sectionDetails.eventName
        val source: String =
            baseSectionsUseCasesProvider.savedStateHandle["PERSONALIZATION_EVENT_SOURCE"]
                ?: "app"

        // The source comes from the saved state key and falls back to "app" when the key is
        // absent.
        registerPersonalizationEvent(
            eventName, null, source
        )

        // Sort defaults are set up before the fetch, which reads selectedType from
        // filterOffersSortUiState.
        initDefaultSortingList()
        getNewOffersPage()
    }
}
