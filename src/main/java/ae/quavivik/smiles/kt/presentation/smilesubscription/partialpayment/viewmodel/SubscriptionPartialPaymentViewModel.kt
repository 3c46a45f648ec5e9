/*
 * Runs three payment requests: fetching payment info, loading saved credit cards and creating a
 * payment. Each request runs only when the SharedPreferencesManager singleton holds a non-empty
 * msisdn, auth token and device id; otherwise it does nothing. Payment info and card results go
 * into private MutableLiveData fields, first as Loading and then as the use case's ResultData, and
 * are read through read-only getters.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment.viewmodel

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Only the three payment use cases are kept as properties; the rest are forwarded unchanged to
 * BaseViewModel.
 */
@HiltViewModel
class SubscriptionPartialPaymentViewModel @Inject constructor(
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
     * Backs paymentInfoResponse and holds null until getPaymentInfo first runs with valid
     * credentials.
     */
    private var mutablePaymentInfoOutPut =
        MutableLiveData<ResultData<PaymentInfoResponse?>>()

    /**
     * Backs getCreditCardsResponse and is written only by loadCreditCards.
     */
    private var mutableGetCreditCardsResponse =
        MutableLiveData<ResultData<GetCreditCardsResponse?>>()


    /**
     * Each call builds a separate LiveData, so callers must observe the returned instance. The
     * flow starts once that LiveData has an active observer, and it runs on Dispatchers.IO.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse?>?> =
        flow {
            when {
                // If any credential is empty, the flow completes without emitting, so the returned
                // LiveData never receives a value.
                SharedPreferencesManager.getInstance()
                    .msisdn.isNotEmpty() && SharedPreferencesManager.getInstance()
                    .authToken.isNotEmpty() && SharedPreferencesManager.getInstance()
                    .deviceId.isNotEmpty() -> {
                    emit(ResultData.Loading())
                    // Replaces Loading with the use case's ResultData. Anything thrown upstream is
                    // caught below and emitted as ResultData.Exception wrapping the throwable.
                    emit(createCreatePayment.createPayment(createPaymentRequest))
                }
            }
        }.catch { e ->
            emit(
                ResultData.Exception(
                    Exception(
                        e
                    )
                )
            )
        }.asLiveData(
            Dispatchers.IO
        )

    val getCreditCardsResponse: LiveData<ResultData<GetCreditCardsResponse?>?>
        get() = mutableGetCreditCardsResponse

    /**
     * A null request is treated like missing credentials: the call returns without touching
     * mutablePaymentInfoOutPut.
     */
    fun getPaymentInfo(paymentInfo: PaymentInfoRequest?) {
        when {
            SharedPreferencesManager.getInstance()
                .msisdn.isNotEmpty() && SharedPreferencesManager.getInstance()
                .authToken.isNotEmpty() && SharedPreferencesManager.getInstance()
                .deviceId.isNotEmpty() && paymentInfo != null -> {

                // This is set synchronously before launching, so the method must be called on the
                // main thread, and observers see Loading before the result.
                mutablePaymentInfoOutPut.value = ResultData.Loading()

                // viewModelScope dispatches on the main thread, which makes assigning value inside
                // the coroutine allowed. The coroutine is cancelled if the view model is cleared.
                viewModelScope.launch {
                    mutablePaymentInfoOutPut.value = paymentListUseCase.getPaymentInfo(paymentInfo)
                }
            }
        }
    }

    val paymentInfoResponse: LiveData<ResultData<PaymentInfoResponse?>?>
        get() = mutablePaymentInfoOutPut

    /**
     * Follows the same flow as getPaymentInfo, but it takes no parameters and always sends an
     * empty GetCreditCardsRequest.
     */
    fun loadCreditCards() {
        when {
            SharedPreferencesManager.getInstance()
                .msisdn.isNotEmpty() && SharedPreferencesManager.getInstance()
                .authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty() -> {

                // Calling this again while a load is pending resets the state to Loading and
                // starts a second request; whichever request finishes last sets the final value.
                mutableGetCreditCardsResponse.value = ResultData.Loading()

                viewModelScope.launch {
                    mutableGetCreditCardsResponse.value =
                        creditCardListUseCase.getCreditCards(
                            GetCreditCardsRequest()
                        )
                }
            }
        }
    }
}
