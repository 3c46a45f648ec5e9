/*
 * Injectable holder of a DataRepository, supplied through its Inject constructor.
 */
package ae.quavivik.smiles.insurancenew.usecases

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository

class GetInsuranceDetailsUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {

}
