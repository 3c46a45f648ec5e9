/*
 * Loads one page per call, keyed by page number. The first load has no key and uses startPageNo. A
 * successful response becomes a page whose keys are the page numbers one below and one above.
 * Exception responses and thrown exceptions become LoadResult.Error. Refresh resumes at the page
 * closest to the anchor position.
 */
package ae.quavivik.smiles.paging

import ae.quavivik.smiles.network.model.ResultData
import androidx.paging.PagingSource
import androidx.paging.PagingState

class SmilesPagingSource<RESPONSE, LIST_ITEM : Any>(
    private val startPageNo: Int,
    private val service: suspend (page: Int) -> ResultData<out RESPONSE>,
    private val getPageList: suspend (data: RESPONSE) -> List<LIST_ITEM>,
    private val isLastPage: (suspend (data: RESPONSE) -> Boolean)?,
) : PagingSource<Int, LIST_ITEM>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LIST_ITEM> =
        try {
            val pageNumber = params.key ?: startPageNo
            val response = service(pageNumber)
            if (response is ResultData.Success) {
                val resultList = getPageList(response.data as RESPONSE)
                // Without isLastPage, one extra request is needed to reach the end. For example,
                // if page 5 has items it gets nextKey 6, and an empty page 6 then ends paging.
                val isEndPage = isLastPage?.invoke(response.data as RESPONSE) ?: resultList.isEmpty()
                if (resultList.isEmpty()) {
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                } else {
                    LoadResult.Page(
                        data = resultList,
                        prevKey = if (pageNumber == startPageNo) null else pageNumber - 1,
                        nextKey = if (isEndPage) null else pageNumber + 1
                    )
                }
            } else if (response is ResultData.Exception) {
                LoadResult.Error(Throwable(response.exception))
            } else {
                // Any response that is neither Success nor Exception ends paging with an empty
                // page, not an error.
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        }

    override fun getRefreshKey(state: PagingState<Int, LIST_ITEM>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A page with prevKey 3 yields 4. The start page has no prevKey, so with nextKey 2 it
            // yields 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
