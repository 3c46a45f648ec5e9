/*
 * Loads the sorting options by wrapping DataRepository.getSortingListNew in provideFlowResultData,
 * so callers get a Flow of ResultData instead of a raw response.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListRequest
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Holds no state besides the injected DataRepository, so one instance can serve repeated calls.
 */
class FilterSortByUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /** The sort options of the food listing: Loading, then one terminal result. */
    suspend fun getFilterSortData(request: SortingListRequest): Flow<ResultData<SortingListResponse>> =
        provideFlowResultData({ dataRepository.getSortingListNew(request) })
}
