/*
 * Exposes the repository's players request as a flow of ResultData by passing the repository call
 * as a lambda to provideFlowResultData, holding no state beyond the injected repository.
 */
package ae.quavivik.smiles.mancity.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mancity.ManCityGetPlayersRequest
import ae.quavivik.smiles.core.models.mancity.ManCityGetPlayersResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetManCityPlayersUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getManCityPlayers(
        playersRequest: ManCityGetPlayersRequest
    ): Flow<ResultData<ManCityGetPlayersResponse>> {
        // The request is forwarded as given, and because the repository call sits inside the
        // lambda, provideFlowResultData decides when it runs.
        return provideFlowResultData {
            dataRepository.getManCityPlayers(
                playersRequest
            )
        }
    }

}
