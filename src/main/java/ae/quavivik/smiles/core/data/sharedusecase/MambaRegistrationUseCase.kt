/*
 * Runs Mamba registration as one suspend call that returns ResultData directly rather than through
 * a flow.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse
import ae.quavivik.smiles.network.model.ResultData

class MambaRegistrationUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun mambaRegistration(request: MambaRegistrationRequest): ResultData<MambaRegistrationResponse> {
        return try {
            val response = dataRepository.mambaRegistration(request)
            // Any non-null responseMessage marks failure and is passed on as the message.
            if (response.responseMessage == null) {
                ResultData.Success(response)
            } else {
                ResultData.Failed(message = response.responseMessage)
            }
        } catch (e: Exception) {
            // Any Exception from the repository is caught and returned, not thrown, so callers
            // handle errors only through the result.
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }
}
