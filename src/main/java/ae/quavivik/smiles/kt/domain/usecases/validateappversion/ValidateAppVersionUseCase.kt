/*
 * Hands an app-version check request to the shared data repository and returns its ResultData as
 * is, with no inspection of the response and no catching of exceptions.
 */
package ae.quavivik.smiles.kt.domain.usecases.validateappversion

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionRequest
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class ValidateAppVersionUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun validateAppVersion(
        validateAppVersionRequest: ValidateAppVersionRequest
    ): ResultData<ValidateAppVersionResponse?> {
        // Any exception thrown by the repository reaches the caller unchanged.
        return dataRepository.validateAppVersion(validateAppVersionRequest)
    }

}
