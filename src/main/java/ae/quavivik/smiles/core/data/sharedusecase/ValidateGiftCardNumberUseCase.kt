/*
 * Exposes gift-code validation as a callable use case. Invoking it passes the request to
 * DataRepository.validateGiftCodeNew inside provideFlowResultData, and the caller gets that call's
 * outcome as a Flow of ResultData.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ValidateGiftCardNumberUseCase @Inject constructor(
	private val dataRepository: DataRepository
) {
	/**
	 * The request is passed through unchanged, and nothing is checked here before the repository
	 * is called.
	 */
	suspend operator fun invoke(validateGiftCodeRequest: ValidateGiftCodeRequest) : Flow<ResultData<ValidateGiftCodeResponse>> {
		return provideFlowResultData {
			dataRepository.validateGiftCodeNew(
				validateGiftCodeRequest = validateGiftCodeRequest
			)
		}
	}
}
