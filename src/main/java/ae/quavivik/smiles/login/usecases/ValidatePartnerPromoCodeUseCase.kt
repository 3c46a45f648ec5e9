/*
 * Holds an injected DataRepository but defines no methods of its own.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import javax.inject.Inject

class ValidatePartnerPromoCodeUseCase @Inject constructor(private val dataRepository: DataRepository)
