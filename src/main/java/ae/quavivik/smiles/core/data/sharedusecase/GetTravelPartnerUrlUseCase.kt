/*
 * Fetches the travel partner URL from DataRepository and turns the response into a ResultData
 * outcome, offered both as a cold flow and as a single suspend call. Both variants map a null
 * responseMessage to Success and a non-null message to Failed, and catch exceptions as
 * ResultData.Exception. The flow variant first emits Loading and runs upstream on Dispatchers.IO.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetTravelPartnerUrlUseCase @Inject constructor (private val dataRepository: DataRepository) {

    /**
     * The repository call runs only when the flow is collected, so collectors see Loading and then
     * one of Success, Failed or Exception.
     */
    suspend fun getTravelPartnerUrl(request: GetTravelPartnerUrlRequest)=
        flow<ResultData<GetTravelPartnerUrlResponse?>> {

            try {
                emit(ResultData.Loading())
                val response = dataRepository.getTravelPartnerUrlSuspended(request)

                emit(if (response.responseMessage == null)
                    ResultData.Success(response) else
                    ResultData.Failed(null, response.responseMessage))

            } catch (e: Exception) {
                e.printStackTrace()

                emit(ResultData.Exception(e))
            }

        }.flowOn(Dispatchers.IO)

    /**
     * Returns one result in the caller's context, with no Loading state, and calls
     * getTravelPartnerUrl instead of the suspended repository method.
     */
    suspend fun getTravelPartnerUrll(getTravelPartnerUrlRequest: GetTravelPartnerUrlRequest): ResultData<GetTravelPartnerUrlResponse?> {
        return try {
            dataRepository.getTravelPartnerUrl(getTravelPartnerUrlRequest).run {
                // This check comes before the message check, so a response carrying this code
                // yields Logout even when it also has a message.
                if (errorCode != null && errorCode.equals("0000252")) {
                    return ResultData.Logout()
                }
                if (responseMessage == null) ResultData.Success(this) else ResultData.Failed(
                    null,
                    responseMessage
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }
}
