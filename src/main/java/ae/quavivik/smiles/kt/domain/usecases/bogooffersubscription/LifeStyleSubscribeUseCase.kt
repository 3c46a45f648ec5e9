/*
 * Subscribes the user to a lifestyle offer through DataRepository and turns the raw
 * SubscribeResponse into a ResultData: a logout signal, success, a failure carrying the server
 * message, or a wrapped exception.
 */
package ae.quavivik.smiles.kt.domain.usecases.bogooffersubscription

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class LifeStyleSubscribeUseCase @Inject constructor( private val dataRepository: DataRepository) {

    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    suspend fun subscribeLifeStyle(subscribeRequest: SubscribeRequest): ResultData<SubscribeResponse> {

        return try {
            val subsribeResponse = dataRepository.subscribeLifeStyleOffer(subscribeRequest)
            // errorCode is checked before responseCode, and a "0000252" match on either field wins
            // over responseMessage, so such a response yields Logout even if it also carries a
            // message.
            if (!subsribeResponse.errorCode.isNullOrBlank()
                && subsribeResponse.errorCode == "0000252"
            ) {
                return ResultData.Logout()
            } else if (!subsribeResponse.responseCode.isNullOrBlank()
                && subsribeResponse.responseCode == "0000252") {
                return ResultData.Logout()
            } else if (subsribeResponse.responseMessage == null) {
                ResultData.Success(subsribeResponse)
            } else {
                ResultData.Failed(message = subsribeResponse.responseMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }
}
