/*
 * Offers the repository's payment info lookup in two forms that share only the injected
 * repository: getPaymentInfo calls getPaymentInfo and returns one ResultData, while invoke wraps
 * the separate getPaymentInfoNew call in a Flow.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PaymentInfoUseCase @Inject constructor(private val dataRepository: DataRepository) {


     suspend fun getPaymentInfo(request: PaymentInfoRequest): ResultData<PaymentInfoResponse> {
        try {
            val response = dataRepository.getPaymentInfo(request)
            // The response is a success only when responseMessage is null; any non-null message
            // becomes Failed carrying that message.
            if (null == response.responseMessage) return ResultData.Success(response)
            else return ResultData.Failed(message = response.responseMessage)
        } catch (ex: Exception) {
            // An Exception from the repository call is printed and returned as
            // ResultData.Exception instead of being thrown to the caller.
            ex.printStackTrace()
            return ResultData.Exception(ex)
        }
    }

    suspend operator fun invoke(request: PaymentInfoRequest):  Flow<ResultData<PaymentInfoResponse>> {

        return provideFlowResultData {
            dataRepository.getPaymentInfoNew(request)
        }
    }
}
