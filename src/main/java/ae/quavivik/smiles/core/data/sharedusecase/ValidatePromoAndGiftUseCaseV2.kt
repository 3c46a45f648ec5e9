/*
 * Receives a DataRepository through injection but declares no operations that use it.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository

class ValidatePromoAndGiftUseCaseV2 @Inject constructor(
	 private val dataRepository: DataRepository
) {
}
