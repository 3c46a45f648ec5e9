package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideResultData
import javax.inject.Inject

class CreatePaymentUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /**
     * Single-shot: Logout for an ended session, Success when the response has no message,
     * otherwise Failed with it; a thrown error becomes Exception.
     */
    suspend fun createPayment(createPaymentRequest: CreatePaymentRequest): ResultData<CreatePaymentResponse> =
        provideResultData({ dataRepository.createPayment(createPaymentRequest) })
}
