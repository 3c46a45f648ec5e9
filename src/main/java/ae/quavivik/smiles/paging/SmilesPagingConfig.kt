/*
 * Builds a Paging 3 flow of items from a fetch call keyed by page number, with the Pager factory
 * creating a new SmilesPagingSource for each load generation. By default the first load asks for
 * six items, later pages ask for two each, placeholders are on and there is no cap on held items.
 */
package ae.quavivik.smiles.paging

import ae.quavivik.smiles.network.model.ResultData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * getPageList pulls the items out of a successful response. When isLastPage is null, paging ends
 * only when a page comes back empty.
 */
fun <R, I : Any> getSmilesPagerFlow(
    startPageNo: Int = 1,
    fetch: suspend (page: Int, pageSize: Int) -> ResultData<out R>,
    getPageList: suspend (data: R) -> List<I>,
    pagingConfig: PagingConfig = getSmilesPagingConfig(),
    isLastPage: (suspend (data: R) -> Boolean)? = null,
): Flow<PagingData<I>> {
    return Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            // The page size sent to the service follows pagingConfig
            SmilesPagingSource(startPageNo, { page -> fetch(page, pagingConfig.pageSize) }, getPageList, isLastPage)
        }).flow
}

fun getSmilesPagingConfig(
    pageSize: Int = 2,
    enablePlaceholders: Boolean = true,
    initialLoadSize: Int = 6,
    prefetchDistance: Int = 2,
    maxSize: Int = Int.MAX_VALUE
) = PagingConfig(
    pageSize = pageSize,
    prefetchDistance = prefetchDistance,
    enablePlaceholders = enablePlaceholders,
    initialLoadSize = initialLoadSize,
    maxSize = maxSize
)
