/*
 * Declares an injectable class that only holds a DataRepository and defines no operations.
 */
package ae.quavivik.smiles.subscriptions.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import javax.inject.Inject

class RegisterEventUseCase @Inject constructor(private val dataRepository: DataRepository)
