package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideResultData
import javax.inject.Inject

class EarnBonusPointsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /**
     * Single-shot: Logout for an ended session, Success when the response has no message,
     * otherwise Failed with it; a thrown error becomes Exception.
     */
    suspend fun earnBonusPoints(earnBonusPointsRequest: EarnBonusPointsRequest): ResultData<EarnBonusPointsResponse> =
        provideResultData({ dataRepository.earnBonusPoints(earnBonusPointsRequest) })
}
