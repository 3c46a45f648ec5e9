/*
 * Saves a user's CBD details through the repository and maps the response to ResultData in a fixed
 * order: Logout when errorCode or responseCode equals 0000252, otherwise Success on a null
 * responseMessage and Failed with that message on a non-null one.
 */
package ae.quavivik.smiles.kt.domain.usecases.savecbd

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdRequest
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class SaveCBDDetailUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getUserCbdDetails(userCBDDetailsRequest: SaveUserCbdRequest?): ResultData<SaveUserCbdResponse> {
        return try {
            val response = dataRepository.saveUserCbdDetails(userCBDDetailsRequest)
            // Checked before responseMessage, so a 0000252 response yields Logout even when it
            // also carries a message.
            if (null != response.errorCode && response.errorCode == "0000252") {
                return ResultData.Logout()
            }
            if (null != response.responseCode && response.responseCode == "0000252") {
                return ResultData.Logout()
            }
            if (response.responseMessage == null) {
                ResultData.Success(response)
            } else {
                ResultData.Failed(message = response.responseMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }
}
