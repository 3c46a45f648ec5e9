/*
 * Exposes two repository reads, one for the profile PIN and one for the Smiles card, and converts
 * each response into ResultData, turning any thrown Exception into ResultData.Exception. The two
 * methods share no state and can be called in any order. Only the card lookup maps a 0000252
 * errorCode or responseCode to Logout.
 */
package ae.quavivik.smiles.kt.domain.usecases.smilescard

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinRequest
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinResponse
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardRequest
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class SmilesCardUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getProfilePin(profilePinRequest: ProfilePinRequest?): ResultData<ProfilePinResponse> {
        return try {
            val response = dataRepository.getProfilePin(profilePinRequest)
            // There is no Logout check here, so a 0000252 code on this response becomes Success or
            // Failed depending only on responseMessage.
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

    suspend fun getSmilesCard(smilesCardRequest: SmilesCardRequest?): ResultData<SmilesCardResponse> {
        return try {
            val response = dataRepository.getSmilesCard(smilesCardRequest)
            // Either field alone triggers Logout: with errorCode null and responseCode 0000252,
            // the second check still returns Logout.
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
