/*
 * Requests every tracked order through DataRepository.getAllOrderForTracking and exposes it as a
 * Flow of ResultData via provideFlowResultData. Callers collect the loading and outcome states
 * rather than calling the repository directly.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderTrackingDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Keeps no state besides the injected repository, so each call goes through provideFlowResultData
 * again.
 */
class GetAllOrdersTrackingUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /** All the user's orders being tracked: Loading, then one terminal result. */
    suspend fun getAllOrdersTrackingFlow(request: OrderTrackingStatusRequest): Flow<ResultData<OrderTrackingDetailsResponse>> =
        provideFlowResultData({ dataRepository.getAllOrderForTracking(request) })
}
