/*
 * Exposes promo-code validation as a callable use case. It forwards the request unchanged to
 * DataRepository.validatePromoCode, and the caller collects the response as a Flow of ResultData.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeRequest
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ValidatePromoCodeUseCase @Inject constructor(
	private val dataRepository: DataRepository
) {
	suspend operator fun invoke(request: ValidatePromoCodeRequest) : Flow<ResultData<ValidatePromoCodeResponse>> {
		// The repository call sits inside a lambda, so it runs only when provideFlowResultData
		// invokes it.
		return provideFlowResultData {
			dataRepository.validatePromoCode(
				request
			)
		}
	}
}
