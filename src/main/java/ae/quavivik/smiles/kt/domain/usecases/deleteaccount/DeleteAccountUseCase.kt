/*
 * Deletes the user's account through DataRepository and maps the response to ResultData, choosing
 * Success or Failed only by whether responseMessage is null, and wrapping thrown exceptions.
 */
package ae.quavivik.smiles.kt.domain.usecases.deleteaccount

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountRequest
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(private val dataRepository: DataRepository) {

    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    suspend fun deleteAccount(deleteAccountRequest: DeleteAccountRequest): ResultData<DeleteAccountResponse> {

        return try {
            val deleteAccountResponse = dataRepository.deleteAccount(deleteAccountRequest)
            // errorCode is never inspected here, unlike the subscribe use case, so no response
            // leads to ResultData.Logout.
            if (deleteAccountResponse.responseMessage == null) {
                ResultData.Success(deleteAccountResponse)
            } else {
                ResultData.Failed(message = deleteAccountResponse.responseMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }
}
