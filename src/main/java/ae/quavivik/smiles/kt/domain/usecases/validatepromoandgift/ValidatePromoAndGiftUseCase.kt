/*
 * Validates a promo or gift code in one request: the request goes to the data repository, and the
 * reply becomes Success when its responseMessage is null and Failed carrying that message
 * otherwise.
 */
package ae.quavivik.smiles.kt.domain.usecases.validatepromoandgift

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftRequest
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class ValidatePromoAndGiftUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun validatePromoAndGiftCode(
        validatePromoAndGiftRequest: ValidatePromoAndGiftRequest
    ): ResultData<ValidatePromoAndGiftResponse> {

        val response: ValidatePromoAndGiftResponse

        try {
            response = (dataRepository.validatePromoAndGift(validatePromoAndGiftRequest))

            return if (response.responseMessage == null)
                return ResultData.Success(response)
            else
                ResultData.Failed(message = response.responseMessage)
        } catch (exception: Exception) {
            // Any Exception from the call is printed to the error stream and returned as
            // ResultData.Exception, so callers get a result rather than a throw.
            exception.printStackTrace()
            return ResultData.Exception(exception)
        }
    }
}
