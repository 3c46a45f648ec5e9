/*
 * Passes a caller-built subscribe request straight to the data repository and returns the outcome
 * as a flow of ResultData, without checking or changing the request in between.
 */
package ae.quavivik.smiles.smilesexplorer.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SubscribeLifeStyleOfferUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend operator fun invoke(subscribeRequest: SubscribeRequest): Flow<ResultData<SubscribeResponse>> =
        provideFlowResultData { dataRepository.subscribeLifeStyleOfferNew(subscribeRequest) }
}
