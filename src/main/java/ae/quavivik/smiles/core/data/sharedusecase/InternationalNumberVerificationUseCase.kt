/*
 * Asks DataRepository to verify an international number for the given BaseRequest and passes the
 * call to provideFlowResultData, which turns it into a Flow of ResultData.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class InternationalNumberVerificationUseCase @Inject constructor(
    private val dataRepository: DataRepository,
) {

    suspend fun getInternationalNumberVerification(baseRequest: BaseRequest): Flow<ResultData<InternationalNumberVerificationResponse>> =
        provideFlowResultData {
            dataRepository.internationalVerificationNumber(baseRequest)
        }

}
