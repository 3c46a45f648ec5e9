package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository

/**
 * Declares no members. It only holds the DataRepository given at construction.
 */
class ValidatePartnerPromoCodeUseCase(private val dataRepository: DataRepository)
