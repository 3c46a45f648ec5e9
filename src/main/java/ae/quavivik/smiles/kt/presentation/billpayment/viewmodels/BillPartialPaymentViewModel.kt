/*
 * Backs the partial bill payment screen with three server calls: loading payment info, listing
 * saved credit cards and creating a card payment. Each call runs only when a session msisdn, auth
 * token and device id are all stored. Payment info and card list results go into private
 * MutableLiveData fields, which the screen observes through read-only getters. Payment creation
 * instead returns a fresh LiveData for each call. Every call reports ResultData.Loading before the
 * use case's result.
 */
package ae.quavivik.smiles.kt.presentation.billpayment.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@HiltViewModel
class BillPartialPaymentViewModel @Inject constructor(
    private val paymentInfoUseCase: PaymentInfoUseCase,
    private val creditCardListUseCase: CreditCardListUseCase,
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
    resourceUseCase,
    registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
    updateWishListUserCase,
    analyticsManager
) {

    /**
     * Written by getPaymentInfo and read through paymentInfoResponse. It holds Loading, then the
     * use case's result, and keeps its last value across repeated calls.
     */
    private val mutablePaymentInfoOutPut = MutableLiveData<ResultData<PaymentInfoResponse>>()
    /**
     * Written by getCreditCards and exposed read-only through getCreditCardsResponse, with the
     * same Loading-then-result sequence.
     */
    private val mutableGetCreditCardsResponse = MutableLiveData<ResultData<GetCreditCardsResponse>>()

    /**
     * Each call builds a new cold flow, so the request runs only once the returned LiveData gets
     * an active observer, and then on Dispatchers.IO through asLiveData. If any of the three
     * session values is empty, the flow completes without emitting, so the observer receives
     * nothing, not even Loading.
     */
    fun createCreditCardPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse>> {
        return flow {
            // Only call the service when a logged-in session is stored
            if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
                SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
                SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
                emit(ResultData.Loading())
                emit(createPaymentUseCase.createPayment(createPaymentRequest))
            }
        }.catch {
            // Any throwable from the use case ends the flow with a single ResultData.Exception
            // wrapping it, so observers get a result value instead of an unhandled error.
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    fun getCreditCards() {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()
        ) {
            // Loading is assigned synchronously through value, so this must be called on the main
            // thread. Observers see it before the coroutine below starts the request.
            mutableGetCreditCardsResponse.value = ResultData.Loading()
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so assigning value here is allowed.
                // Calling again while a request is pending starts a second one, and whichever
                // finishes later overwrites the other.
                mutableGetCreditCardsResponse.value = creditCardListUseCase.getCreditCards(
                    GetCreditCardsRequest()
                )
            }
        }
    }

    val getCreditCardsResponse: LiveData<ResultData<GetCreditCardsResponse>>
        get() = mutableGetCreditCardsResponse

    fun getPaymentInfo(
        paymentType: Int,
        accountType: String?,
        mssidn: String,
        language: String,
        hideMethods: java.util.ArrayList<String>?
    ) {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()
        ) {
            val paymentInfoRequest = PaymentInfoRequest()
            paymentInfoRequest.paymentItemType = paymentType
            paymentInfoRequest.accountType = accountType
            paymentInfoRequest.msisdn1 = mssidn
            paymentInfoRequest.lang1 = language

            // A null or empty list leaves hidePaymentMethods unset on the request. For example,
            // passing an empty ArrayList sends the same request as passing null.
            if (hideMethods != null && hideMethods.isNotEmpty())
                paymentInfoRequest.hidePaymentMethods = hideMethods

            mutablePaymentInfoOutPut.value = ResultData.Loading()
            viewModelScope.launch {
                mutablePaymentInfoOutPut.value =
                    paymentInfoUseCase.getPaymentInfo(paymentInfoRequest)
            }
        }
    }

    val paymentInfoResponse: LiveData<ResultData<PaymentInfoResponse>>
        get() = mutablePaymentInfoOutPut

    /**
     * Forwards the given event name unchanged to analyticsManager.logEvent. No session check
     * applies here.
     */
    fun loggingEvents(string: String) {
        analyticsManager.logEvent(string)
    }

}
