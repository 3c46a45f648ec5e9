package ae.quavivik.smiles.subscriptions.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository

/**
 * Holds a DataRepository but declares no members.
 */
class RegisterEventUseCase(private val dataRepository: DataRepository)
