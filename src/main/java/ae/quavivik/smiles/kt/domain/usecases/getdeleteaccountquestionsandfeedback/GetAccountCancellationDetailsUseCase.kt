/*
 * Requests account cancellation details from the data repository and maps the response to a
 * ResultData. The code 0000252 in either errorCode or responseCode gives Logout, a null
 * responseMessage gives Success, and a present message gives Failed. A thrown exception has its
 * stack trace printed and becomes ResultData.Exception.
 */
package ae.quavivik.smiles.kt.domain.usecases.getdeleteaccountquestionsandfeedback

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.deleteaccount.AccountCancellationDetailsRequest
import ae.quavivik.smiles.core.models.settings.deleteaccount.AccountCancellationDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetAccountCancellationDetailsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getAccountCancellationDetails(accountCancellationDetailsRequest: AccountCancellationDetailsRequest): ResultData<AccountCancellationDetailsResponse> {
        return try {
            val result = (dataRepository.getAccountCancellationDetails(accountCancellationDetailsRequest)) as AccountCancellationDetailsResponse
            if(result.errorCode != null && result.errorCode.equals("0000252")) {
                ResultData.Logout()
            } else if(result.responseCode != null && result.responseCode.equals("0000252")) {
                ResultData.Logout()
            } else if(result.responseMessage == null) {
                ResultData.Success(data = result)
            } else {
                ResultData.Failed(message = result.responseMessage)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            ResultData.Exception(exception = exception)
        }
    }
}
