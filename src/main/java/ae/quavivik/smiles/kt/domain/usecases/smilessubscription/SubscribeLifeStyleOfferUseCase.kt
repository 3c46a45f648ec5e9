/*
 * Sends a lifestyle-offer subscription request through the repository. It reports Success when the
 * response has no responseMessage, Failed carrying that message otherwise, and Exception if the
 * call throws.
 */
package ae.quavivik.smiles.kt.domain.usecases.smilessubscription

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.network.model.ResultData

class SubscribeLifeStyleOfferUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun subScribeLifeStyleOffer(subscribeRequest: SubscribeRequest?): ResultData<SubscribeResponse?> {
        return try {
            val response = dataRepository.subscribeLifeStyleOffer(subscribeRequest)
            // Unlike the CBD and Smiles card use cases there is no 0000252 Logout check, so every
            // call that does not throw ends as Success or Failed.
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
