/*
 * Sends a device auth token through LoginRemoteDataSource and maps the reply to ResultData. Any
 * Exception is caught and returned as ResultData.Exception.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenRequest
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class SetDeviceAuthTokenUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource
) {

    suspend fun setDeviceAuthToken(request: SetDeviceAuthTokenRequest): ResultData<SetDeviceAuthTokenResponse> {
        return try {
            val response = remoteDataSource.setDeviceAuthToken(request)
            // The error code is checked first, so "0000252" yields Logout even when a
            // responseMessage is present. Otherwise a null responseMessage means Success, and any
            // message gives Failed carrying only that message.
            return if (response.errorCode != null && response.errorCode == "0000252") {
                ResultData.Logout()
            } else {
                if (response.responseMessage == null) {
                    ResultData.Success(response)
                } else ResultData.Failed(null, response.responseMessage)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }

}
