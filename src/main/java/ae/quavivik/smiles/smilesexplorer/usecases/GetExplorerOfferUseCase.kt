/*
 * Builds explorer offer requests and hands them to the data repository, either as one flow of
 * ResultData-wrapped responses or as a paging flow of offers. The pager keeps a single request
 * object for its whole life. Filters, category, tag and sort are set once, and each page fetch
 * overwrites only the page number before calling the private one-shot fetch.
 */
package ae.quavivik.smiles.smilesexplorer.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerOfferRequest
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerOfferResponse
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import ae.quavivik.smiles.network.util.provideResultData
import ae.quavivik.smiles.paging.getSmilesPagerFlow
import ae.quavivik.smiles.paging.getSmilesPagingConfig

import android.content.Context

import androidx.paging.PagingData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetExplorerOfferUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataRepository: DataRepository
) {
    /**
     * Suspends for one repository call and returns its result wrapped as ResultData; the pager's
     * fetch lambda is its only caller here.
     */
    private suspend fun getOffers(request: ExplorerOfferRequest): ResultData<ExplorerOfferResponse> =
        provideResultData { dataRepository.getExplorerOffers(request) }


    suspend fun getFlowOffers(categoryId: Int, tag: String?): Flow<ResultData<ExplorerOfferResponse>> {
        // The request model takes the category as a string, so 5 becomes "5"; a null tag is passed
        // through unchanged.
        val request = ExplorerOfferRequest().apply { this.categoryId = categoryId.toString();this.tag = tag }
        return provideFlowResultData { dataRepository.getExplorerOffers(request) }
    }


    fun getTicketsOffersPager(
        categoryId: Int,
        tag: String,
        filters: List<String>? = null,
        sortedBy: SortingList? = null,
        onFirstCallSuccess: ((String?, String?) -> Unit)? = null,
    ): Flow<PagingData<OfferModel>> {
        val request = ExplorerOfferRequest()
        // This category is filtered by category types instead of sub-category types
        if (categoryId == 973)
            // For 973 the list goes only into categoryTypeIdsList and the sub-category list stays
            // unset; a null filters value sets the chosen field to null.
            request.categoryTypeIdsList = filters
        else
            request.subCategoryTypeIdsList = filters

        request.apply {
            this.categoryId = categoryId.toString()
            this.tag = tag
            this.sortingType = sortedBy?.filterValue
        }


        val config = getSmilesPagingConfig(4)

        // Each fetch writes its page number into the shared request, so getPageList sees the page
        // just fetched. onFirstCallSuccess fires only for page 1, with the response's title and
        // subtitle. A null response yields an empty page.
        return getSmilesPagerFlow(
            fetch = { pageNo, _ ->
                request.pageNo = pageNo
                getOffers(request)
            },
            getPageList = {
                if (request.pageNo == 1)
                    onFirstCallSuccess?.invoke(
                        it?.listTitle,
                        it?.listSubtitle
                    )
                it?.offers.orEmpty()
            },
            pagingConfig = config
        )
    }
}
