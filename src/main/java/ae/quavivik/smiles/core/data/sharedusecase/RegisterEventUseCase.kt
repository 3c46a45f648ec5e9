/*
 * Wraps two repository calls that register events and returns ResultData. The gamification call
 * builds its own result from the raw response: Success when responseMessage is null, Failed with
 * that message otherwise, and Exception when the call throws. The personalization call returns
 * whatever ResultData the repository produces.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class RegisterEventUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun registerGamificationEvent(
        request: RegisterEventRequest
    ): ResultData<RegisterEventResponse> {
        return try {
            val response = dataRepository.registerGamificationEventSuspended(request)
            // A null response also passes this check, since null == null, so it yields
            // Success(null) rather than Failed.
            if (null == response?.responseMessage)
                ResultData.Success(response)
            else
                ResultData.Failed(message = response?.responseMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }


    suspend fun registerPersonalizationEvent(
        request: RegisterPersonalizationEventRequest
    ): ResultData<RegisterPersonalizationEventResponse> {
        // There is no try/catch here, so any exception the repository throws reaches the caller
        // unwrapped.
        return dataRepository.registerPersonalizationEventSuspended(request)
    }

}
