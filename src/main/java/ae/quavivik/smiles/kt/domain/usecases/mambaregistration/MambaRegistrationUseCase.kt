/*
 * Submits a registration request through the repository and reports the result as a ResultData.
 * The result is success when the response carries no message, failure with that message otherwise,
 * and an exception result if the call throws.
 */
package ae.quavivik.smiles.kt.domain.usecases.mambaregistration

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse
import ae.quavivik.smiles.network.model.ResultData

class MambaRegistrationUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun mambaRegistration(
        request: MambaRegistrationRequest
    ): ResultData<MambaRegistrationResponse> = try {
        val response = dataRepository.mambaRegistration(request)

        if (response.responseMessage == null) {
            ResultData.Success(response)
        } else {
            ResultData.Failed(
                message = response.responseMessage
            )
        }
    } catch (e: Exception) {
        // The caught exception is printed and also kept in the returned result.
        e.printStackTrace()
        ResultData.Exception(e)
    }
}
