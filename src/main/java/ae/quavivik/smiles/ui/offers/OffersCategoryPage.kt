/*
 * Builds a paged flow of offers for one category listing. It turns the optional ids and sort
 * choice into strings and reads the saved coordinates. From these it builds a single request that
 * every page fetch reuses, changing only its page number. Each loaded page is reshaped so featured
 * offers come first, and the request's sort type is reported back through the callback.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedusecase.GetOffersCategoryListUseCase
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListRequest
import ae.quavivik.smiles.paging.getSmilesPagerFlow
import ae.quavivik.smiles.paging.getSmilesPagingConfig

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class OffersCategoryPage @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * updateFilterSortDefaultName is called once per mapped page with the request's sorting type,
     * or an empty string when no sort was given.
     */
    fun getOffersCategoryListPagerPager(
        getOffersCategoryListUseCase: GetOffersCategoryListUseCase,
        categoryId: Int? = null,
        themeId: Int? = null,
        filterSubCategoryId: String? = null,
        filters: List<String>? = null,
        sortedBy: SortingList? = null,
        updateFilterSortDefaultName: (String) -> Unit
    ): Flow<PagingData<OfferModel>> {
        var offerCategoryId: String? = null
        var offerFilterThemeId: String? = null
        var offerSort: String? = null

        offerCategoryId = categoryId?.toString()
        offerFilterThemeId = themeId?.toString()
        offerSort = sortedBy?.filterValue
        // Category 9 sends its filters as category filters instead of plain filters
        val filterType = filters?.takeIf { categoryId != 9 }
        // When filters is non-null, exactly one of the two lists receives it: categoryId 9 gives
        // filterType null and geoCategoryFilterType equal to filters, while any other id,
        // including null, gives the reverse.
        val geoCategoryFilterType = filters?.takeIf { categoryId == 9 }
        // An empty stored latitude or longitude is sent as null instead of an empty string.
        val lat = dataRepository.sharedPreferencesManager.latitude.ifEmpty { null }
        val long = dataRepository.sharedPreferencesManager.longitude.ifEmpty { null }

        // The fetch lambda below captures this one request instance and overwrites pageNo before
        // each call, so every field except the page number stays fixed for the life of the flow.
        val request = OffersCategoryListRequest(
            themeId = offerFilterThemeId,
            categoryId = offerCategoryId,
            latitude = lat,
            longitude = long,
            pageNo = "1",
            subCategoryId = filterSubCategoryId,
            sortingType = offerSort,
            subCategoryType = filterType,
            categoryTypeIdsList = geoCategoryFilterType
        )

        val pagingConfig = getSmilesPagingConfig(5)

        return getSmilesPagerFlow(
            fetch = { page, itemsPerPage ->
                request.pageNo = page.toString()
                getOffersCategoryListUseCase.getOffersCategoryListNew(request)
            },
            getPageList = {
                val sortingType = request.sortingType
                updateFilterSortDefaultName.invoke(sortingType ?: "")
                val list = it?.offers?.toMutableList()
                val topList = it?.featuredOffers?.toList()
                topList?.forEach { offer ->
                    offer.setFeaturedOffer(true)
                }
                if (!list.isNullOrEmpty()) {
                    // Featured offers are inserted at the front only when the page has regular
                    // offers, so offers [a, b] with featured [f] gives [f, a, b]. A page with
                    // featured offers but no regular ones maps to an empty list.
                    list.addAll(0, topList ?: emptyList())
                }
                list.orEmpty()

            },
            pagingConfig = pagingConfig
        )
    }
}
