/*
 * Follows the same shape as the cuisines use case, but for the eligibility matrix. It emits
 * Loading, calls the repository once on Dispatchers.IO, then emits Logout, Success or Failed. It
 * emits Exception instead if anything throws. The response is read through safe calls, so it may
 * be null.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixRequest
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetEligibilityMatrixUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getEligibilityMatrix(
        getEligibilityMatrixRequest: GetEligibilityMatrixRequest
    ): Flow<ResultData<GetEligibilityMatrixResponse>> = flow {
        try {
            emit(ResultData.Loading())
            val eligibilityResponse = dataRepository.getEligibilityMatrix(getEligibilityMatrixRequest)

            // Only one of Logout, Success or Failed is emitted.
            if (eligibilityResponse?.errorCode == "0000252") {
                // errorCode is checked before responseCode, so a response carrying 0000252 in both
                // fields still emits a single Logout.
                emit(ResultData.Logout())
            } else if (eligibilityResponse?.responseCode == "0000252") {
                emit(ResultData.Logout())
            } else when {
                // A null response also makes this condition true. For example, if the repository
                // returns null, the flow emits Loading and then Success wrapping null.
                eligibilityResponse?.responseMessage == null -> {
                    emit(ResultData.Success(eligibilityResponse))
                }
                else -> {
                    emit(
                        ResultData.Failed(
                            message = eligibilityResponse.responseMessage,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)
}
