package ae.quavivik.smiles.categories

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.ui.offers.DODOffersPage
import ae.quavivik.smiles.ui.offers.OffersCategoryPage

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sections of one offers category (or occasion theme): the category id, theme id and source come
 * from the launch intent through the saved state. Subclasses (InsuranceViewModel) call init()
 * themselves once their own fields are set.
 */
@HiltViewModel
open class CategoriesViewModel @Inject constructor(
    private val offersCategoryPage: OffersCategoryPage,
    private val dodOffersPage: DODOffersPage,
    analyticsManager: AnalyticsManager,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    private var offersPageJob: Job? = null

    init {
        if (javaClass == CategoriesViewModel::class.java) init()
    }

    override fun init() {
        super.init()
        getSections()
    }

    /**
     * The paged offer list of the category, with the selected filters and sort.
     */
    override fun getNewOffersPage() {
        val filterSortState = filterOffersSortUiState.value
        val selectedFilterIds = filterSortState.selectedFilterType
            ?.takeIf { it.isNotEmpty() }
            ?.mapTo(arrayListOf()) { it.subCategoryTypeId.toString() }
        offersPageJob?.cancel()
        offersPageJob = viewModelScope.launch {
            _newOffersListPage.emit(PagingData.empty())
            offersCategoryPage.getOffersCategoryListPagerPager(
                getOffersCategoryListUseCase = baseSectionsUseCasesProvider.getOffersCategoryListUseCase,
                categoryId = getMCategoryId(),
                filters = selectedFilterIds,
                sortedBy = filterSortState.selectedType,
                updateFilterSortDefaultName = { filterName -> updateFilterSortDefaultName(filterName) }
            ).cachedIn(this)
                .collect { pagingData -> _newOffersListPage.emit(pagingData) }
        }
    }

    /**
     * The paged "deals of the day" list (dealsforyou deep link).
     */
    fun getDODOffersPage() {
        viewModelScope.launch {
            _newOffersListPage.emit(PagingData.empty())
            dodOffersPage.getDODOffersListPagerPager(baseSectionsUseCasesProvider.dealsForYouUseCase)
                .cachedIn(viewModelScope)
                .collect { pagingData -> _newOffersListPage.emit(pagingData) }
        }
    }
}
