/*
 * Exposes the repository's config-info-items request as a Flow of ResultData, leaving how results
 * are wrapped to provideFlowResultData, as GetCitiesUseCase does.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsRequest
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetConfigInfoItemsUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    /**
     * Callers pass the request straight to the injected instance; the lambda hands it to the
     * repository unchanged.
     */
    suspend operator fun invoke(request: GetConfigInfoItemsRequest): Flow<ResultData<GetConfigInfoItemsResponse>> =
        provideFlowResultData {
            dataRepository.getConfigInfoItems(request)
        }
}
