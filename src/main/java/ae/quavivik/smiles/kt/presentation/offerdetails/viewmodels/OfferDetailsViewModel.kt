/*
 * Handles payment creation and offer terms personalization events for offer detail screens, and is
 * open so that DiscountDetailsViewModel can reuse it. createPayment wraps a cold flow in LiveData,
 * so nothing runs until that LiveData is observed. Once it is, the session check, Loading and the
 * use case result follow in order on the IO dispatcher, and thrown errors become an Exception
 * result. The personalization helper only builds a request and hands it to the inherited
 * registerPersonalizationEvent.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@HiltViewModel
open class OfferDetailsViewModel @Inject constructor(
    paymentInfoUseCase: PaymentInfoUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(
    resourceUseCase, registerEventUseCase, earnBonusPointsUseCase, getTravelPartnerUrlUseCase, liveChatUseCase, getUserCbdDetailsUserCase, updateWishListUserCase, analyticsManager
) {
    /**
     * Kept as a public property, unlike createPaymentUseCase, so code holding the ViewModel can
     * reach it.
     */
    val paymentInfoUseCase: PaymentInfoUseCase = paymentInfoUseCase
    /**
     * Every call returns a new LiveData with its own flow, so observing two returned objects sends
     * two payment requests.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse>> {
        return flow{
            // All three session values must be present. If any is empty, the flow completes with
            // no emission, so observers receive neither Loading nor a result.
            if (SharedPreferencesManager.getInstance().msisdn.isEmpty()
                || SharedPreferencesManager.getInstance().authToken.isEmpty()
                || SharedPreferencesManager.getInstance().deviceId.isEmpty())
            {
             return@flow
            }
            emit(ResultData.Loading())
            // An exception thrown here is caught by the catch below and emitted as
            // ResultData.Exception, which wraps the original as its cause.
            emit(createPaymentUseCase.createPayment(createPaymentRequest))
        }.catch { e ->
            emit(ResultData.Exception(Exception(e)))
        }.asLiveData(Dispatchers.IO)
    }
    fun registerViewOfferTermsPersonalizationEvent(eventName: String?, offerId: String, personalizationSource: String?): LiveData<ResultData<RegisterPersonalizationEventResponse?>?> {
        val request = RegisterPersonalizationEventRequest()
        request.eventName = eventName
        request.offerId = offerId
        request.source = personalizationSource
        // accountType is read from stored preferences at call time, while eventName and source may
        // be null and are set as given.
        request.accountType = SharedPreferencesManager.getInstance().accountType
        return registerPersonalizationEvent(request)
    }
}
