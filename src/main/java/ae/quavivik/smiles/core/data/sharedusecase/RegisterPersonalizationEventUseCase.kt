/*
 * Exposes one suspend function that turns a personalization event request into a flow of result
 * states from the repository, run on the IO dispatcher.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class RegisterPersonalizationEventUseCase @Inject constructor (
    private val dataRepository: DataRepository
){


    suspend fun registerPersonalizationEvent(request: RegisterPersonalizationEventRequest): Flow<ResultData<RegisterPersonalizationEventResponse>> {

        val data = provideFlowResultData { dataRepository.registerPersonalizationEventSuspended(request)}

        // flowOn shifts the upstream repository work to the IO dispatcher while the collector
        // keeps its own context.
        return data.flowOn(Dispatchers.IO)
    }


}
