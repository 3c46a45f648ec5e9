/*
 * Wraps an email address in a ValidateEmailRequest, sends it through the data repository and maps
 * the reply to a ResultData according to whether the server set a response message.
 */
package ae.quavivik.smiles.kt.domain.usecases.validateemail

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailRequest
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class ValidateEmailUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun validateEmail(email: String): ResultData<ValidateEmailResponse> {
        val response: ValidateEmailResponse

        try {

            val request = ValidateEmailRequest(email)

            response = (dataRepository.validateEmail(request))

            // A null responseMessage counts as success, and any non-null message becomes Failed
            // carrying that text.
            return if (response.responseMessage == null)
                return ResultData.Success(response)
            else
                ResultData.Failed(message = response.responseMessage)
        } catch (exception: Exception) {
            // Errors from building the request or from the repository call are printed and
            // returned as ResultData.Exception instead of thrown.
            exception.printStackTrace()
            return ResultData.Exception(exception)
        }
    }
}
