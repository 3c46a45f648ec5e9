/*
 * Fetches the terms for a lifestyle subscription offer and maps the repository response to
 * ResultData: Logout on a 0000252 errorCode, then Success or Failed depending on whether
 * responseMessage is null, with thrown exceptions returned as ResultData.Exception.
 */
package ae.quavivik.smiles.kt.domain.usecases.smilessubscription

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferTermsRequest
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferTermsResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class SubscriptionOfferTermsUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getSubscriptionOfferTerms(lifestyleOfferTermsRequest: LifestyleOfferTermsRequest?): ResultData<LifestyleOfferTermsResponse?> {
        return try {
            val response = dataRepository.getSubscriptionOfferTerms(lifestyleOfferTermsRequest)
            // Only errorCode is checked, so a 0000252 in responseCode is not treated as Logout
            // here.
            if (response.errorCode != null && response.errorCode == "0000252") {
                return ResultData.Logout()
            }
            if (response.responseMessage == null) {
                ResultData.Success(response)
            } else ResultData.Failed(message = response.responseMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }
}
