/*
 * Provides an injectable use case that holds the data repository and declares no functions.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import javax.inject.Inject

class RegisterGamificationEventUseCase @Inject constructor (
    private val dataRepository: DataRepository
){


}
