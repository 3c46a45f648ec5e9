/*
 * Requests the profile status and turns the remote reply into a ResultData of Logout, Success,
 * Failed or Exception.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusRequest
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetProfileStatusUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource
) {
    suspend fun getProfileStatus(getProfileStatusRequest: GetProfileStatusRequest): ResultData<out GetProfileStatusResponse> {
        return try {
            val response = remoteDataSource.getProfileStatus(getProfileStatusRequest)
            // The "0000252" error code takes priority over the response message and yields Logout.
            if (response?.errorCode != null && response.errorCode == "0000252") {
                return ResultData.Logout()
            }
            // Success is returned whenever responseMessage is null, so a null response itself
            // becomes Success with a null value.
            return if (response?.responseMessage == null) {
                ResultData.Success(response)
            } else {
                ResultData.Failed(message = response.responseMessage)
            }
        } catch (e: Exception) {
            // Any Exception is printed and returned as ResultData.Exception instead of
            // propagating.
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }

}
