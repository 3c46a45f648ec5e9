/*
 * Wraps one repository request for linked payment accounts in a cold flow that runs on the IO
 * dispatcher. Collectors first receive Loading, then exactly one result: Logout, Success or
 * Failed, or Exception if the request throws.
 */
package ae.quavivik.smiles.billpaymentandoffers.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountRequest
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentAccountsUseCase @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * Nothing is requested until the returned flow is collected, and each new collection repeats
     * the request.
     */
    suspend fun getPaymentLinkedAccount(paymentLinkedAccountsRequest: PaymentLinkedAccountRequest): Flow<ResultData<PaymentLinkedAccountResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                // This call runs on the IO dispatcher because flowOn moves the whole upstream flow
                // block there.
                val response = dataRepository.getPaymentAccounts(paymentLinkedAccountsRequest)
                // Code 0000252 in either field forces a logout; only one of Logout, Success or
                // Failed is emitted.
                if (response.errorCode == "0000252") {
                    emit(ResultData.Logout())
                } else if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    // Any non-null responseMessage counts as failure.
                    val finalResponse = if (response.responseMessage == null) {
                        ResultData.Success(response)
                    } else {
                        ResultData.Failed(message = response.responseMessage)
                    }
                    emit(finalResponse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception thrown after Loading is caught here and ends the flow with an
                // Exception result instead of reaching the collector.
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
