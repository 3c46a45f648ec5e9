/*
 * Drives a bill checkout screen. It loads the payment options for a bill, works out whether
 * Samsung Pay can be offered, lists saved cards and submits card or wallet payments. Results reach
 * the screen through LiveData holding ResultData states, normally Loading first and then the use
 * case's result. When the loaded options include Samsung Pay, getPaymentInfo hands them to
 * checkSamsungPayStatus, which publishes the Samsung Pay status before releasing the payment info.
 * Each network call runs only when the stored msisdn, auth token and device id are all non-empty.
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

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Only payment info, saved cards and Samsung Pay status and results are kept as state here;
 * createPayment and walletPayment return a fresh LiveData for each call instead.
 */
@HiltViewModel
class BillCheckoutViewModel @Inject constructor(
    private val paymentInfoUseCase: PaymentInfoUseCase,
    private val creditCardListUseCase: CreditCardListUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val samsungPayHelper: SamsungPayHelper,
    private val walletPaymentUseCase: WalletPaymentUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(
    resourceUseCase, registerEventUseCase, earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase, liveChatUseCase,
    getUserCbdDetailsUserCase, updateWishListUserCase,
    analyticsManager = analyticsManager
) {
    /**
     * Set to Loading by getPaymentInfo, or by checkSamsungPayStatus when it is called with no
     * argument, and later replaced by the fetched payment info.
     */
    private val mutablePaymentInfoOutPut = MutableLiveData<ResultData<PaymentInfoResponse>>()
    val paymentInfoResponse: LiveData<ResultData<PaymentInfoResponse>> get() = mutablePaymentInfoOutPut

    private val mutableSamsungPayResult = MutableLiveData<SPayCustomSheetResult>()
    val samsungPayResult: LiveData<SPayCustomSheetResult> get() = mutableSamsungPayResult

    /**
     * Success wraps the SDK status code and bundle, and Failed carries the error code with the
     * message built by SamsungPayHelper. It stays unset until checkSamsungPayStatus gets a
     * callback.
     */
    private val mutableSamsungPayStatus = MutableLiveData<ResultData<SamsungPayStatus>>()
    val samsungPayStatus: LiveData<ResultData<SamsungPayStatus>> get() = mutableSamsungPayStatus

    private val mutableGetCreditCardsResponse = MutableLiveData<ResultData<GetCreditCardsResponse>>()
    val getCreditCardsResponse: LiveData<ResultData<GetCreditCardsResponse>> get() = mutableGetCreditCardsResponse

    /**
     * With no argument this is a standalone status check that puts payment info into Loading. With
     * a response, that response is held back until a callback fires. Both callbacks write the
     * status first, so an observer of paymentInfoResponse that reads isSamsungPayReady sees the
     * new status rather than a stale one.
     */
    fun checkSamsungPayStatus(paymentInfoResponse: ResultData<PaymentInfoResponse>? = null) {
        if (paymentInfoResponse == null)
            mutablePaymentInfoOutPut.value = ResultData.Loading()

        samsungPayHelper.checkSamsungPayStatus(object : StatusListener {
            override fun onSuccess(status: Int, bundle: Bundle?) {
                mutableSamsungPayStatus.value = ResultData.Success(
                    SamsungPayStatus(status, bundle)
                )
                paymentInfoResponse?.let { mutablePaymentInfoOutPut.value = it }
            }

            override fun onFail(errorCode: Int, bundle: Bundle?) {
                mutableSamsungPayStatus.value = ResultData.Failed(
                    errorCode, SamsungPayHelper.getOnFailStatusMessage(errorCode, bundle)
                )
                paymentInfoResponse?.let { mutablePaymentInfoOutPut.value = it }
            }
        })
    }

    fun activateSamsungPay() {
        samsungPayHelper.activateSamsungPay()
    }

    /**
     * Nothing runs until the returned LiveData is observed, and each call builds a new one. If
     * msisdn, auth token or device id is empty, the flow emits nothing and the LiveData never gets
     * a value, not even Loading. Anything thrown by the use case is wrapped into
     * ResultData.Exception by catch.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse>> = flow<ResultData<CreatePaymentResponse>> {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {

            emit(ResultData.Loading())
            emit(createPaymentUseCase.createPayment(createPaymentRequest))
        }
    }.catch {
        emit(ResultData.Exception(Exception(it)))
    }.asLiveData(Dispatchers.IO)

    /**
     * Loading is set synchronously before the coroutine starts. viewModelScope runs on the main
     * dispatcher, so assigning value inside the launch is allowed. With missing credentials
     * nothing is posted at all.
     */
    fun getCreditCards() {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {

            mutableGetCreditCardsResponse.value = ResultData.Loading()
            viewModelScope.launch {
                mutableGetCreditCardsResponse.value = creditCardListUseCase.getCreditCards(GetCreditCardsRequest())
            }
        }
    }

    /**
     * The mssidn argument goes into msisdn1 on the request, while the credential check uses the
     * stored msisdn, not this argument.
     */
    fun getPaymentInfo(paymentType: Int, accountType: String?,
                       mssidn: String, language: String, hideMethods: ArrayList<String>?) {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
            val request = PaymentInfoRequest()
            request.paymentItemType = paymentType
            request.accountType = accountType
            request.msisdn1 = mssidn
            request.lang1 = language
            // A null or empty hideMethods list leaves hidePaymentMethods at the PaymentInfoRequest
            // default.
            hideMethods?.let {
                if (it.isNotEmpty()) {
                    request.hidePaymentMethods = it
                }
            }
            mutablePaymentInfoOutPut.value = ResultData.Loading()
            viewModelScope.launch {
                paymentInfoUseCase.getPaymentInfo(request).also {
                    // A Success that lists Samsung Pay is routed through checkSamsungPayStatus, so
                    // the screen gets the status before the payment info. Every other result,
                    // including failures, is published at once.
                    when (it) {
                        is ResultData.Success -> {
                            if (samsungPayHelper.apiContainsSamsungPay(it.data as PaymentInfoResponse)) {
                                checkSamsungPayStatus(it)
                            } else mutablePaymentInfoOutPut.value = it
                        }
                        else -> {
                            mutablePaymentInfoOutPut.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * False while the status is unset, Loading or Failed, and also when the SDK status code is
     * anything other than SPAY_READY.
     */
    val isSamsungPayReady get() = (samsungPayStatus.value as? ResultData.Success)?.data?.status == SpaySdk.SPAY_READY
    /**
     * For a Success, SamsungPayHelper decides from the status payload; any other state, including
     * an unset one, hides the option.
     */
    fun shouldDisplaySamsungPayOption() = when(val status = samsungPayStatus.value) {
        is ResultData.Success -> {
            SamsungPayHelper.isSamsungPaySupported(status.data)
        }
        else -> false
    }

    /**
     * The AED amount is wrapped into the helper's amount control together with the order number.
     * The sheet's outcome is published on samsungPayResult, not returned.
     */
    fun makeInAppSamsungPayment(amountAed: Double, orderNumber: String) {
        val amountBoxControl = samsungPayHelper.makeAmountControl(amountAed)
        samsungPayHelper.startInAppPayWithCustomSheet(amountBoxControl, object : SPayCustomSheetResultListener {
            override fun onSamsungPayResultListener(samsungPayResult: SPayCustomSheetResult) {
                mutableSamsungPayResult.value = samsungPayResult
            }
        }, orderNumber)
    }

    fun updateSamsungPay() {
        samsungPayHelper.updateSamsungPay()
    }

    /**
     * Works like createPayment but submits through the wallet payment use case. It is lazy, builds
     * one LiveData per call, emits nothing when credentials are missing and maps exceptions to
     * ResultData.Exception.
     */
    fun walletPayment(createPaymentRequest: CreatePaymentRequest): LiveData<ResultData<CreatePaymentResponse>> = flow<ResultData<CreatePaymentResponse>> {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {

            emit(ResultData.Loading())
            emit(walletPaymentUseCase.walletPayment(createPaymentRequest))
        }
    }.catch {
        emit(ResultData.Exception(Exception(it)))
    }.asLiveData(Dispatchers.IO)
}
