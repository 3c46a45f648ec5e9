/*
 * Serves the subscription payment screen: it loads payment info and saved credit cards, creates a
 * payment, and subscribes the user to a lifestyle offer. Every request first checks that the
 * msisdn, auth token and device id in SharedPreferencesManager are all non-empty, and does nothing
 * if any is empty. getPaymentInfo and getCreditCards write Loading and then the result into shared
 * private MutableLiveData fields, which are exposed as read-only LiveData, so screens observe
 * those fields and call the method to refresh. createPayment and subscribeLifeStyleOffer instead
 * return a new LiveData on each call, backed by a flow that runs on Dispatchers.IO and turns any
 * thrown error into ResultData.Exception.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.viewmodel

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
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.kt.domain.usecases.bogooffersubscription.LifeStyleSubscribeUseCase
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
 * Keeps four payment and subscription use cases as fields and hands every other dependency
 * straight to BaseViewModel.
 */
@HiltViewModel
class SubscriptionPaymentListViewModel @Inject constructor(
    private val paymentListUseCase: PaymentInfoUseCase,
    private val lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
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
     * Backing field for paymentInfoResponse; it stays null until a getPaymentInfo call passes the
     * session check.
     */
    private val mutablePaymentInfoOutPut: MutableLiveData<ResultData<PaymentInfoResponse?>?> =
        MutableLiveData()

    /**
     * Backing field for getCreditCardsResponse, written only by getCreditCards.
     */
    private val mutableGetCreditCardsResponse: MutableLiveData<ResultData<GetCreditCardsResponse?>?> =
        MutableLiveData()

    val paymentInfoResponse: LiveData<ResultData<PaymentInfoResponse?>?>
        get() = mutablePaymentInfoOutPut

    /**
     * Sets Loading on the calling thread before launching in viewModelScope, so observers see
     * Loading first and the use case result replaces it later. If the session check fails, the
     * LiveData keeps whatever value it already had.
     */
    fun getCreditCards() {
        val spManager = SharedPreferencesManager.instance
        // The same three non-empty checks guard every request in this class.
        if (spManager.msisdn.length > 0 && spManager.authToken.length > 0 && spManager.deviceId.length > 0) {
            mutableGetCreditCardsResponse.value = ResultData.Loading()
            viewModelScope.launch {
                mutableGetCreditCardsResponse.value =
                    creditCardListUseCase.getCreditCards(GetCreditCardsRequest())
            }
        }
    }

    val getCreditCardsResponse: LiveData<ResultData<GetCreditCardsResponse?>?>
        get() = mutableGetCreditCardsResponse

    /**
     * paymentType must be a numeric string. For example, "2" becomes paymentItemType 2, and null
     * leaves the request's default. A non-numeric value throws NumberFormatException before
     * Loading is posted.
     */
    fun getPaymentInfo(
        paymentType: String?,
        autoRenewable: Boolean,
        accountType: String?,
        offerId: String?
    ) {
        val spManager = SharedPreferencesManager.instance
        if (spManager.msisdn.length > 0 && spManager.authToken.length > 0 && spManager.deviceId.length > 0) {
            val paymentInfoRequest = PaymentInfoRequest()
            paymentInfoRequest.isAutoRenewable = autoRenewable
            if (paymentType != null) paymentInfoRequest.paymentItemType =
                paymentType.toInt()
            paymentInfoRequest.accountType = accountType
            paymentInfoRequest.offerId = offerId
            // Posting Loading before the launch lets the screen show progress while the request is
            // in flight.
            mutablePaymentInfoOutPut.value = ResultData.Loading()
            viewModelScope.launch {
                mutablePaymentInfoOutPut.value = paymentListUseCase.getPaymentInfo(
                    paymentInfoRequest
                )
            }
        }
    }

    /**
     * The flow is cold, so the session check and the request run only once the returned LiveData
     * gains an active observer. If the check fails, the flow completes without emitting and
     * observers receive nothing.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse?>?> {
        return flow<ResultData<CreatePaymentResponse?>?>(block = {
            val spManager = SharedPreferencesManager.instance
            if (spManager.msisdn.length > 0 && spManager.authToken.length > 0 && spManager.deviceId.length > 0) {
                emit(ResultData.Loading())
                // The use case result follows Loading. Any exception from it is caught below and
                // emitted as ResultData.Exception wrapping the original throwable.
                emit(createCreatePayment.createPayment(createPaymentRequest))
            }
        }).catch { t -> emit(ResultData.Exception(java.lang.Exception(t))) }
            .asLiveData(Dispatchers.IO)
    }

    /**
     * Builds a SubscribeRequest inside the flow, so nothing is read or sent until the LiveData is
     * observed. The msisdn comes from preferences, packageId comes from the offer's offerId, and
     * subscriptionId is attached only for action 2 or 3.
     */
    fun subscribeLifeStyleOffer(
        promoCode: String?,
        duration: String?, lifestyleOffer: LifestyleOffer,
        action: Int,
        paymentMethod: String?
    ): LiveData<ResultData<SubscribeResponse?>?> {
        return flow<ResultData<SubscribeResponse?>?>(block = {
            val spManager = SharedPreferencesManager.instance
            if (spManager.msisdn.length > 0 && spManager.authToken.length > 0 && spManager.deviceId.length > 0) {
                emit(ResultData.Loading())
                val subscribeRequest = SubscribeRequest()
                subscribeRequest.msisdn = SharedPreferencesManager.instance.msisdn
                subscribeRequest.promoCode = promoCode
                subscribeRequest.duration = duration
                subscribeRequest.subscriptionSegment =
                    lifestyleOffer.subscriptionSegment
                subscribeRequest.packageId = lifestyleOffer.offerId
                subscribeRequest.action = action
                subscribeRequest.paymentMethod = paymentMethod
                // Actions 2 and 3 act on an existing subscription
                if (action == 2 || action == 3) subscribeRequest.subscriptionId =
                    lifestyleOffer.subscriptionId
                // Emits the use case result after Loading. Failures become ResultData.Exception
                // through the catch below.
                emit(lifeStyleSubscribeUseCase.subscribeLifeStyle(subscribeRequest))
            }
        }).catch { t -> emit(ResultData.Exception(java.lang.Exception(t))) }
            .asLiveData(Dispatchers.IO)
    }
}
