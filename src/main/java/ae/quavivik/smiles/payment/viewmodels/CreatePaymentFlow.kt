package ae.quavivik.smiles.payment.viewmodels

import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The checkout view models collect a payment request as a flow, like the other shared use cases'
 * invoke: Loading first, then the one result of CreatePaymentUseCase.createPayment.
 */
operator fun CreatePaymentUseCase.invoke(request: CreatePaymentRequest): Flow<ResultData<CreatePaymentResponse>> =
    flow {
        emit(ResultData.Loading())
        emit(createPayment(request))
    }
