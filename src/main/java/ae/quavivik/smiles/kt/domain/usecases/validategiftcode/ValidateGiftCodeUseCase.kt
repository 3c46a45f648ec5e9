/*
 * Sends a gift-code validation request through the data repository and turns the reply into a
 * ResultData: Success when no response message came back, Failed otherwise, and Exception on any
 * thrown error.
 */
package ae.quavivik.smiles.kt.domain.usecases.validategiftcode

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.network.model.ResultData

class ValidateGiftCodeUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun validateGiftCode(
        validateGiftCodeRequest: ValidateGiftCodeRequest
    ): ResultData<ValidateGiftCodeResponse> {

        val response: ValidateGiftCodeResponse

        try {
            // The request is passed on unchanged, and this call may suspend.
            response = (dataRepository.validateGiftCode(validateGiftCodeRequest))

            // Only responseMessage decides the outcome, and the other fields of the response are
            // not examined.
            return if (response.responseMessage == null)
                return ResultData.Success(response)
            else
                ResultData.Failed(message = response.responseMessage)
        } catch (exception: Exception) {
            exception.printStackTrace()
            return ResultData.Exception(exception)
        }
    }

}
