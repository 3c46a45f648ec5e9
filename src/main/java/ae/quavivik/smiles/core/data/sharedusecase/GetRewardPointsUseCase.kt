/*
 * Fetches reward points once per collection as a flow of Loading followed by Logout, Success,
 * Failed or Exception, with the repository call run on the IO dispatcher. Only errorCode is
 * checked for logout, compared ignoring case against a token code, and the flow returns right
 * after Logout so no second result follows.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetRewardPointsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getRewards(rewardsPointsRequest: RewardsPointsRequest): Flow<ResultData<RewardsPointsResponse>> =
        flow {
            try {
                var data: ResultData<RewardsPointsResponse>? = null
                emit(ResultData.Loading())
                val resourceResponse = dataRepository.getRewardPoints(rewardsPointsRequest)
                if (resourceResponse?.errorCode != null) {
                    if (resourceResponse.errorCode.equals("token_001", true)) {
                        emit(ResultData.Logout())
                        return@flow
                    }
                }
                // An errorCode that is set but is not the token code does not stop the flow; that
                // case still falls through to this responseMessage check.
                if (resourceResponse?.responseMessage == null) {
                    data = ResultData.Success(resourceResponse)
                } else {
                    data = ResultData.Failed(message = resourceResponse.responseMessage)
                }

                emit(data)
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
}
