package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.dealsforyou.DealsForYouRequest
import ae.quavivik.smiles.core.models.home.dealsforyou.DealsForYouResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import ae.quavivik.smiles.network.util.provideResultData
import kotlinx.coroutines.flow.Flow

class DealsForYouUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /** Loading, then one Success, Failed, Logout or Exception, on Dispatchers.IO. */
    suspend fun getDealsForYou(request: DealsForYouRequest): Flow<ResultData<DealsForYouResponse>> =
        provideFlowResultData({ dataRepository.getDealsForYou(request) })

    /** One Success, Failed, Logout or Exception, for one page of the paged list. */
    suspend fun getDealsForYouResultData(request: DealsForYouRequest): ResultData<DealsForYouResponse> =
        provideResultData({ dataRepository.getDealsForYou(request) })
}
