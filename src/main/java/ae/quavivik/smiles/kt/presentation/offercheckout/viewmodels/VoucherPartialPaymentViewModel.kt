/*
 * Runs three payment-screen requests: creating a payment, fetching payment info and loading saved
 * credit cards. Each runs only when the stored msisdn, auth token and device id are all non-empty.
 * Payment creation returns a new LiveData on every call, built from a flow. Payment info and card
 * list results go into two shared MutableLiveData fields, which callers watch through read-only
 * getters. Each request publishes ResultData.Loading first and then the use case's result, so
 * observers see two updates per started request; when any credential is empty, nothing is
 * published.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels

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

/**
 * Hilt supplies every constructor argument; only the first three are kept as properties, and the
 * rest pass straight to BaseViewModel.
 */
@HiltViewModel
class VoucherPartialPaymentViewModel @Inject constructor(
    private val paymentListUseCase: PaymentInfoUseCase,
    private val createCreatePayment: CreatePaymentUseCase,
    private val creditCardListUseCase: CreditCardListUseCase,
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
     * Written by getPaymentInfo and exposed through getPaymentInfoResponse; it holds the last
     * value, so a late observer still receives the latest Loading or result.
     */
    private var mutablePaymentInfoOutPut : MutableLiveData<ResultData<PaymentInfoResponse>> =MutableLiveData()
    private var mutableGetCreditCardsResponse : MutableLiveData<ResultData<GetCreditCardsResponse>> =MutableLiveData()

    /**
     * Nothing runs until the returned LiveData has an active observer; the flow then runs on
     * Dispatchers.IO, and any throwable from the use case is wrapped in ResultData.Exception
     * instead of reaching the caller.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse>> {
        return flow {
            val sharedPreferencesManager = SharedPreferencesManager.getInstance()
            // With an empty credential the flow completes without emitting, so the returned
            // LiveData never gets a value.
            if (sharedPreferencesManager.msisdn.isNotEmpty() && sharedPreferencesManager.authToken.isNotEmpty() && sharedPreferencesManager.deviceId.isNotEmpty()) {
                emit(ResultData.Loading())
                emit(createCreatePayment.createPayment(createPaymentRequest))
            }
        }.catch { e ->
            emit(ResultData.Exception(Exception(e)))
        }.asLiveData(Dispatchers.IO)
    }

    fun getGetCreditCardsResponse(): LiveData<ResultData<GetCreditCardsResponse>> = mutableGetCreditCardsResponse

    fun getPaymentInfo(paymentInfo: PaymentInfoRequest?) {
        val sharedPreferencesManager = SharedPreferencesManager.getInstance()

        if (sharedPreferencesManager.msisdn.isNotEmpty() && sharedPreferencesManager.authToken.isNotEmpty() && sharedPreferencesManager.deviceId.isNotEmpty()) {
            // A null request skips both updates and leaves any earlier result in place.
            paymentInfo?.let {
                mutablePaymentInfoOutPut.value = ResultData.Loading()
                // The Loading assignment above sets value directly, so this method must be called
                // on the main thread; viewModelScope resumes on the main dispatcher, which permits
                // the second assignment.
                viewModelScope.launch {
                    mutablePaymentInfoOutPut.value = paymentListUseCase.getPaymentInfo(paymentInfo)
                }
            }

        }
    }

    fun getPaymentInfoResponse(): LiveData<ResultData<PaymentInfoResponse>> = mutablePaymentInfoOutPut

    fun loadCreditCards() {
        val sharedPreferencesManager = SharedPreferencesManager.getInstance()

        if (sharedPreferencesManager.msisdn.isNotEmpty() && sharedPreferencesManager.authToken.isNotEmpty() && sharedPreferencesManager.deviceId.isNotEmpty()) {
            // Every call sends a new GetCreditCardsRequest with nothing set here; repeated calls
            // overwrite the same LiveData, so observers see Loading again before each new list.
            mutableGetCreditCardsResponse.value = ResultData.Loading()
            viewModelScope.launch {
                mutableGetCreditCardsResponse.value = creditCardListUseCase.getCreditCards(GetCreditCardsRequest())
            }

        }
    }
}
