/*
 * Sends a touch-id login request through the repository and maps the reply into a ResultData,
 * using the same rules as the guest login and profile status use cases.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdRequest
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class LoginTouchIdUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun loginTouchId(loginTouchIdRequest: LoginTouchIdRequest): ResultData<out LoginTouchIdResponse> {
        return try {
            val response = dataRepository.loginTouchId(loginTouchIdRequest)
            // Error code "0000252" short-circuits to Logout before the response message is
            // checked.
            if (response?.errorCode != null && response.errorCode == "0000252") {
                return ResultData.Logout()
            }
            // For example, a reply with responseMessage set and no error code becomes Failed
            // carrying that message, and one with neither set becomes Success.
            return if (response?.responseMessage == null) {
                ResultData.Success(response)
            } else {
                ResultData.Failed(message = response.responseMessage)
            }
        } catch (e: Exception) {
            // A thrown Exception is printed and returned inside ResultData.Exception.
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }

}
