/*
 * Runs the offer checkout: it loads payment info and saved credit cards, creates card or wallet
 * payments, and tracks Samsung Pay status and in-app payment sheets. Every network call first
 * checks that the stored msisdn, auth token and device id are all non-empty, and does nothing when
 * any is blank. Results reach the UI through read-only LiveData wrappers around private mutable
 * holders. When the offer lists Samsung Pay, getPaymentInfo routes its success through
 * checkSamsungPayStatus, so the payment info is published only after the Samsung Pay status is
 * stored, and isSamsungPayReady and shouldDisplaySamsungPayOption can answer by then.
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
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoCodeUseCase
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.kt.domain.usecases.bogooffersubscription.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.kt.domain.usecases.walletpayment.WalletPaymentUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus
import ae.quavivik.smiles.payment.samsungpay.interfaces.SPayCustomSheetResultListener

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Open so checkout screens can extend it; the shared use cases and analytics are passed straight
 * through to BaseViewModel.
 */
@HiltViewModel
open class BaseOfferCheckoutViewModel @Inject constructor(
    // use cases
    private val paymentInfoUseCase: PaymentInfoUseCase,
    private val lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    private val createCreatePayment: CreatePaymentUseCase,
    private val creditCardListUseCase: CreditCardListUseCase,
    private val validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    val walletPaymentUseCase: WalletPaymentUseCase,
    val samsungPayHelper: SamsungPayHelper,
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
     * Holds the latest payment info result; only getPaymentInfo and checkSamsungPayStatus write to
     * it.
     */
    private val mutablePaymentInfoOutPut: MutableLiveData<ResultData<PaymentInfoResponse>> =
        MutableLiveData()
    val paymentInfoResponse: LiveData<ResultData<PaymentInfoResponse>> get() = mutablePaymentInfoOutPut
    private val mutableGetCreditCardsResponse: MutableLiveData<ResultData<GetCreditCardsResponse>> =
        MutableLiveData()
    val getCreditCardsResponse: LiveData<ResultData<GetCreditCardsResponse>> get() = mutableGetCreditCardsResponse

    private val _progressDialogUpdate = MutableLiveData<Boolean>()

    /**
     * Written only by the checkSamsungPayStatus callbacks, and read by isSamsungPayReady and
     * shouldDisplaySamsungPayOption; it stays null until the first status check answers.
     */
    private val mutableSamsungPayStatus: MutableLiveData<ResultData<SamsungPayStatus>> =
        MutableLiveData()

    /**
     * Filled from the custom sheet listener set up in makeInAppSamsungPayment.
     */
    private val mutableSamsungPayResult: MutableLiveData<SPayCustomSheetResult> = MutableLiveData()
    val samsungPayResult: LiveData<SPayCustomSheetResult>
        get() = mutableSamsungPayResult

    val samsungPayStatus: LiveData<ResultData<SamsungPayStatus>> get() = mutableSamsungPayStatus

    fun activateSamsungPay() {
        samsungPayHelper.activateSamsungPay()
    }

    /**
     * Each call builds a new cold flow, which runs on Dispatchers.IO once the returned LiveData is
     * observed. When a credential is blank, the flow ends without emitting, so the observer
     * receives nothing at all. Any throwable from the use case is wrapped as ResultData.Exception
     * instead of crashing the collector.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse>> =
        flow<ResultData<CreatePaymentResponse>> {
            if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
                SharedPreferencesManager.instance.authToken.isNotEmpty() &&
                SharedPreferencesManager.instance.deviceId.isNotEmpty()
            ) {
                // Loading goes out first so the screen can show progress before the use case
                // result arrives.
                emit(ResultData.Loading())
                emit(createCreatePayment.createPayment(createPaymentRequest))
            }
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)

    fun getPaymentInfo(
        paymentInfoRequest: PaymentInfoRequest,
        paymentOptions: List<PaymentOption>?
    ) {
        if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
            SharedPreferencesManager.instance.authToken.isNotEmpty() &&
            SharedPreferencesManager.instance.deviceId.isNotEmpty()
        ) {
            // Set on the calling thread before the coroutine starts, so observers see Loading at
            // once; assigning value this way requires the main thread.
            mutablePaymentInfoOutPut.value = ResultData.Loading()
            viewModelScope.launch {
                val result = paymentInfoUseCase.getPaymentInfo(paymentInfoRequest)
                if (result is ResultData.Success) {
                    // A success is held back here and handed to checkSamsungPayStatus, which
                    // publishes it only after the status callback fires. Failures and non-Samsung
                    // offers are published at once.
                    if (samsungPayHelper.apiContainsSamsungPay(paymentOptions)) {
                        checkSamsungPayStatus(result)
                    } else {
                        mutablePaymentInfoOutPut.value = result
                    }
                } else {
                    mutablePaymentInfoOutPut.value = result
                }
            }
        }
    }

    /**
     * Returns true only when the last stored status is a Success whose status equals
     * SpaySdk.SPAY_READY. A null value, a Failed result or a missing payload all give false.
     */
    fun isSamsungPayReady(): Boolean {
        samsungPayStatus.value?.let { data ->
            if (data is ResultData.Success) {
                return (data.data?.status == SpaySdk.SPAY_READY)
            }
        }
        return false
    }

    fun loadCreditCards() {
        if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
            SharedPreferencesManager.instance.authToken.isNotEmpty() &&
            SharedPreferencesManager.instance.deviceId.isNotEmpty()
        ) {
            // Loading is set synchronously; the coroutine then replaces it with whatever result
            // the use case returns, success or failure.
            mutableGetCreditCardsResponse.value = ResultData.Loading()
            viewModelScope.launch {
                mutableGetCreditCardsResponse.value =
                    creditCardListUseCase.getCreditCards(GetCreditCardsRequest())
            }
        }
    }

    /**
     * The AED amount is turned into the helper's amount control before the sheet starts. The
     * outcome comes back asynchronously through the listener into samsungPayResult, not as a
     * return value.
     */
    fun makeInAppSamsungPayment(
        amountAed: Double,
        orderNumber: String
    ) {
        val amountBoxControl: AmountBoxControl = samsungPayHelper.makeAmountControl(amountAed)
        samsungPayHelper.startInAppPayWithCustomSheet(
            amountBoxControl,
            object : SPayCustomSheetResultListener {
                override fun onSamsungPayResultListener(samsungPayResult: SPayCustomSheetResult) {
                    mutableSamsungPayResult.value = samsungPayResult
                }
            },
            orderNumber
        )
    }

    /**
     * Defers to SamsungPayHelper.isSamsungPaySupported for a Success status. Before any status
     * check, or after a failed one, the option is hidden.
     */
    fun shouldDisplaySamsungPayOption(): Boolean {
        samsungPayStatus.value?.let { data ->
            return if (data is ResultData.Success) {
                SamsungPayHelper.isSamsungPaySupported(data.data)
            } else {
                false
            }
        }
        return false
    }

    fun updateSamsungPay() {
        samsungPayHelper.updateSamsungPay()
    }

    /**
     * Works the same way as createPayment, including the credential gate and exception wrapping,
     * but sends the request through the wallet payment use case.
     */
    fun walletPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse>> =
        flow<ResultData<CreatePaymentResponse>> {
            if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
                SharedPreferencesManager.instance.authToken.isNotEmpty() &&
                SharedPreferencesManager.instance.deviceId.isNotEmpty()
            ) {
                emit(ResultData.Loading())
                emit(walletPaymentUseCase.walletPayment(createPaymentRequest))
            }
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)

    /**
     * With no argument this is a standalone status check, and it marks payment info as Loading
     * while waiting. When getPaymentInfo passes a held success, Loading was already set, and that
     * response is published once the SDK answers either way.
     */
    fun checkSamsungPayStatus(paymentInfoResponse: ResultData<PaymentInfoResponse>? = null) {
        if (paymentInfoResponse == null)
            mutablePaymentInfoOutPut.value = ResultData.Loading()

        samsungPayHelper.checkSamsungPayStatus(object : StatusListener {
            override fun onSuccess(status: Int, bundle: Bundle?) {
                mutableSamsungPayStatus.value =
                    ResultData.Success(SamsungPayStatus(status, bundle))
                // The status is stored before payment info is released, so code that reacts to
                // paymentInfoResponse already sees the new Samsung Pay status.
                paymentInfoResponse?.let { mutablePaymentInfoOutPut.value = it }
            }

            override fun onFail(status: Int, bundle: Bundle?) {
                // The helper turns the failure code and bundle into a readable message. Even on
                // failure, a held payment info response is still released, so the checkout does
                // not stay stuck in Loading.
                val errorMessage = SamsungPayHelper.getOnFailStatusMessage(status, bundle)
                mutableSamsungPayStatus.value = ResultData.Failed(status, errorMessage)
                paymentInfoResponse?.let { mutablePaymentInfoOutPut.value = it }
            }
        })
    }
}
