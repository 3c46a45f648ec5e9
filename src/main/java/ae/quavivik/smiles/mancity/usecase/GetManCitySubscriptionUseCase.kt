/*
 * Exposes the repository's subscription request as a flow of ResultData by passing the repository
 * call as a lambda to provideFlowResultData, holding no state beyond the injected repository.
 */
package ae.quavivik.smiles.mancity.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mancity.ManCitySubscriptionRequest
import ae.quavivik.smiles.core.models.mancity.ManCitySubscriptionResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetManCitySubscriptionUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getManCitySubscription(
        manCitySubscriptionRequest: ManCitySubscriptionRequest
    ): Flow<ResultData<ManCitySubscriptionResponse>> {
        // The request is forwarded as given, and because the repository call sits inside the
        // lambda, provideFlowResultData decides when and how often it runs.
        return provideFlowResultData {
            dataRepository.getManCitySubscription(
                manCitySubscriptionRequest
            )
        }
    }

}
