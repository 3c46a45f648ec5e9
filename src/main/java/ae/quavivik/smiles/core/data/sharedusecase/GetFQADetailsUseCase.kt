/*
 * Exposes FAQ details as a flow of ResultData by passing the repository call getFAQDetailsNew to
 * the shared helper provideFlowResultData.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsRequest
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import kotlinx.coroutines.flow.Flow

class GetFQADetailsUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {

    /**
     * The repository call sits inside a lambda, so it runs only when the helper invokes it, not
     * when this function is called.
     */
    suspend fun getFQADetails(faQsRequest: GetFAQDetailsRequest):
            Flow<ResultData<GetFAQDetailsResponse>> =
        provideFlowResultData({ dataRepository.getFAQDetailsNew(faQsRequest) })
}
