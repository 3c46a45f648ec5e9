/*
 * Submits a wallet payment through the data repository and converts the CreatePaymentResponse into
 * a ResultData, where a failure carries both the server's message and its error title.
 */
package ae.quavivik.smiles.kt.domain.usecases.walletpayment

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class WalletPaymentUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun walletPayment(
        createPaymentRequest: CreatePaymentRequest
    ): ResultData<CreatePaymentResponse> {

        val response: CreatePaymentResponse
        try {
            response = (dataRepository.walletPayment(createPaymentRequest))

            // Success requires a null responseMessage, and errorTitle is read only on failure,
            // where it is passed as the Failed title alongside the message.
            return if (response.responseMessage == null)
                ResultData.Success(response)
            else ResultData.Failed(
                message = response.responseMessage,
                title = response.errorTitle
            )
        } catch (exception: Exception) {
            // Thrown errors are printed and returned as ResultData.Exception.
            exception.printStackTrace()
            return ResultData.Exception(exception)
        }
    }

}
