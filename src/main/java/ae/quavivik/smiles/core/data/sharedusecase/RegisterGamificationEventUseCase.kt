package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository

/**
 * Built around the shared DataRepository, like the other use cases here.
 */
class RegisterGamificationEventUseCase (
    private val dataRepository: DataRepository
){


}
