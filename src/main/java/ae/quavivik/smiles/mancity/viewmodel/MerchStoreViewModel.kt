/*
 * Shows merchandise offers for category 214. At creation it sets that category and loads its
 * sections. When a section is picked, getOffersList stores it with a loading flag, registers the
 * section's personalization event and resets the sort list, then asks getNewOffersPage for a paged
 * list built from the category, the sub-category id and the selected sort. Pages go into flows
 * from the base view model, and only the newest paging job stays active.
 */
package ae.quavivik.smiles.mancity.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.offers.OffersCategoryPage
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MerchStoreViewModel @Inject constructor(
    private val offersCategoryPage: OffersCategoryPage,
    override val analyticsManager: AnalyticsManager,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * Holds the running paging collection so that a new request can cancel it.
     */
    private var offersPageJob: Job? = null

    init {
        // The category is set before getSections so that the call works with this category.
        mCategoryId = 214
        getSections()
    }


    override fun getNewOffersPage() {
        // The filter passed to the pager is a list holding only the current sub-category id as a
        // string.
        val subCategoryTypeIdsList = listOf(getSubCategoryId().toString())
        (filterOffersSortUiState.value as OffersFilterUiState).selectedFilterType?.let {
            if (it.isNotEmpty()) {
                val filterType = arrayListOf<String>()
                for (i in it) {
                    filterType.add(i.subCategoryTypeId.toString())
                }
            }

        }
        // The sort is read once per request, so a later change to the selection takes effect only
        // after another call.
        val sortItem = (filterOffersSortUiState.value as OffersFilterUiState).selectedType
        // The old job is cancelled first so that pages from an earlier query are not emitted after
        // the new ones.
        offersPageJob?.cancel()
        offersPageJob = viewModelScope.launch {
            // An empty PagingData is emitted first, which clears the shown list while the new
            // pager starts.
            _newOffersListPage.emit(PagingData.empty())

            offersCategoryPage.getOffersCategoryListPagerPager(
                getOffersCategoryListUseCase = baseSectionsUseCasesProvider.getOffersCategoryListUseCase,
                categoryId = mCategoryId,
                filters = subCategoryTypeIdsList,
                sortedBy = sortItem,
                updateFilterSortDefaultName = { updateFilterSortDefaultName(it) }
            ).cachedIn(this).collect {
                // isLoading is cleared on every page emission, not only the first one.
                _offersSectionUIState.update {
                    it.copy(
                        isLoading = false
                    )
                }
                _newOffersListPage.emit(it)
            }

        }
    }

    override fun getOffersList(sectionDetails: SectionDetails) {
        _offersSectionUIState.update {
            it.copy(
                sectionDetails = sectionDetails,
                isLoading = true,
            )
        }
        // The source comes from the saved state handle under PERSONALIZATION_EVENT_SOURCE and
        // falls back to "app" when it is absent.
        registerPersonalizationEvent(sectionDetails.eventName, null,
            source = baseSectionsUseCasesProvider.savedStateHandle.get<String>("PERSONALIZATION_EVENT_SOURCE")
                ?: "app")
        // This runs before getNewOffersPage, which reads the selected sort from
        // filterOffersSortUiState.
        initDefaultSortingList()
        getNewOffersPage()

    }

}
