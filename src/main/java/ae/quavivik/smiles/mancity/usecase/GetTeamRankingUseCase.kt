/*
 * Exposes team ranking retrieval as a Flow of ResultData, for injection into callers such as a
 * view model, by delegating the fetch to the shared data repository.
 */
package ae.quavivik.smiles.mancity.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mancity.ManCityGetTeamRankingRequest
import ae.quavivik.smiles.core.models.mancity.TeamRanking
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTeamRankingUseCase @Inject constructor(
    private val dataRepository: DataRepository
){
    /**
     * This method does not call the repository itself; it passes the call as a lambda to
     * provideFlowResultData.
     */
    suspend fun getTeamRankings(request: ManCityGetTeamRankingRequest): Flow<ResultData<TeamRanking>> =
        provideFlowResultData(
            dataSourceFetcher = {
                dataRepository.getManCityRankings(request)
            }
        )
}
