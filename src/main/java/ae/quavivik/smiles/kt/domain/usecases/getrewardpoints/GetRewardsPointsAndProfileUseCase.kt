/*
 * Requests reward points through the repository and classifies the reply as Logout, Success or
 * Failed, or as Exception when the call throws.
 */
package ae.quavivik.smiles.kt.domain.usecases.getrewardpoints

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.network.model.ResultData

class GetRewardsPointsAndProfileUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /**
     * Unlike the other use cases here, the type argument is the non-null RewardsPointsResponse, so
     * Success carries the repository's reply directly.
     */
    suspend fun getRewardPoints(rewardsPointsRequest: RewardsPointsRequest): ResultData<RewardsPointsResponse> {
        return try {
            dataRepository.getRewardPoints(rewardsPointsRequest).run {
                when {
                    this.errorCode?.equals("0000252") == true -> ResultData.Logout()
                    this.responseMessage == null ->  ResultData.Success(data = this)
                    else -> ResultData.Failed(message = responseMessage)
                }
            }
        } catch (e: Exception) {
            // The stack trace is printed first, and the exception is then returned to the caller
            // instead of rethrown.
            e.printStackTrace();
            ResultData.Exception(exception = e)
        }
    }
}
