/*
 * Wraps the repository's cities-list call in a Flow of ResultData built by provideFlowResultData,
 * so callers collect results instead of calling the repository directly.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListRequest
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow

class GetCitiesUseCase @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * Declared as operator invoke so an injected instance is called like a function, as in
     * getCities(request).
     */
    suspend operator fun invoke(request: CitiesListRequest): Flow<ResultData<CitiesListResponse>> =
        provideFlowResultData { dataRepository.getCitiesList(request) }

}
