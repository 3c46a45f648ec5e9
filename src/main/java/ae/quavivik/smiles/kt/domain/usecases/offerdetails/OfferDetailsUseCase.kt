/*
 * Loads offer details through the repository and maps the response to a ResultData, checking for
 * the logout code before treating a missing message as success.
 */
package ae.quavivik.smiles.kt.domain.usecases.offerdetails

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class OfferDetailsUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {

    suspend fun getOfferDetails(offerDetailsRequest: OfferDetailsRequest): ResultData<OfferDetailsResponse?> =
        try {
            val response = dataRepository.getOfferDetails(offerDetailsRequest)
            // A matching errorCode returns Logout before responseMessage is looked at. Otherwise a
            // null message means Success and any other message becomes Failed.
            if (response.errorCode != null && response.errorCode.equals("0000252")) ResultData.Logout()
            else if (response.responseMessage == null) ResultData.Success(response) else ResultData.Failed(
            message = response.responseMessage
        )
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
}
