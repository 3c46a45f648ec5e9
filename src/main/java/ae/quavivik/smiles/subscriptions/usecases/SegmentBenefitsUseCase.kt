/*
 * Fetches the benefits for one subscription segment, with provideFlowResultData wrapping the
 * repository call into a flow of ResultData states.
 */
package ae.quavivik.smiles.subscriptions.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits.SegmentBenefitsRequest
import ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits.SegmentBenefitsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SegmentBenefitsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /**
     * The segment is not checked here; a null value goes into the request unchanged as
     * subscriptionSegment.
     */
    suspend operator fun invoke(segment: String?): Flow<ResultData<SegmentBenefitsResponse>> = provideFlowResultData {
        dataRepository.getSegmentBenefits(SegmentBenefitsRequest(
            subscriptionSegment = segment
        ))
    }
}
