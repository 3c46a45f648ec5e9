/*
 * Fetches the user's location from DataRepository as a cold Flow that runs on Dispatchers.IO and
 * emits a single ResultData. invoke wraps the given user info in a fresh BaseRequest, and nothing
 * is emitted before the repository call returns. The result is Success when the response holds a
 * userLocation, Failed with its message when it does not, or Exception if anything throws.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.addressbook.GetUserLocationResponse
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetUserLocationUseCase @Inject constructor(
    private val dataRepository: DataRepository,
) {

    suspend fun invoke(userInfoModel: UserInfoModel?): Flow<ResultData<GetUserLocationResponse>> = flow {
        try {
            val request=BaseRequest()
            request.userInfo=userInfoModel
            val response = dataRepository.getUserLocation(request)
            // A missing userLocation counts as failure even when the server sent no message, so
            // Failed then carries whatever responseMessage holds.
            if (response.userLocation!=null) {
                emit(ResultData.Success(response))
            } else {
                emit(ResultData.Failed(message = response.responseMessage))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)
}
