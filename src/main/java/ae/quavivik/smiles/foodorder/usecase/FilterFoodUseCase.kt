/*
 * Fetches filter and sort options for a FiltersRequest from DataRepository as a Flow of
 * ResultData. The operator invoke lets callers use the use case as a function.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersRequest
import ae.quavivik.smiles.core.models.mamba.getfiltersort.FilterSortResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FilterFoodUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend operator fun invoke(
        request: FiltersRequest
    ): Flow<ResultData<FilterSortResponse>> {
        // Only the lambda is handed over, so the repository call happens when
        // provideFlowResultData invokes it, not here.
        return provideFlowResultData {
            dataRepository.getFiltersList(
                filtersRequest = request
            )
        }
    }
}
