/*
 * Performs a guest login through the repository with a default request and maps the reply into a
 * ResultData outcome.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.login.guest.GuestResponse
import ae.quavivik.smiles.core.models.login.guest.login.GuestUserLoginRequest
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetGuestLoginUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getGuestLoginDetails(): ResultData<GuestResponse> {
        return try {
            val guestUserLoginRequest = GuestUserLoginRequest()

            val response = dataRepository.getGuestLogin(guestUserLoginRequest)
            // Error code "0000252" is checked first and gives Logout, even when a response message
            // is also present.
            if (response?.errorCode != null && response.errorCode == "0000252") {
                return ResultData.Logout()
            }
            // A null response message counts as success, so a null response becomes Success(null);
            // any message becomes Failed with that text.
            return if (response?.responseMessage == null) {
                ResultData.Success(response)
            } else {
                ResultData.Failed(message = response.responseMessage)
            }
        } catch (e: Exception) {
            // Exceptions are printed and wrapped rather than thrown to the caller.
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }

}
