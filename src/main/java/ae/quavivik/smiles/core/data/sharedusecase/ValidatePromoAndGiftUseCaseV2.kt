package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository

/**
 * Holds a DataRepository but declares no operation to invoke.
 */
class ValidatePromoAndGiftUseCaseV2(
	 private val dataRepository: DataRepository
) {
}
