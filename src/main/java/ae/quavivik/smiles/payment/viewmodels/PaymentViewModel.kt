/*
 * Drives a payment screen: it loads payment info, saved credit cards and payment creation through
 * injected use cases, and runs each only when the msisdn, auth token and device ID are all
 * non-empty. It turns every Loading, Success or other result into one of three StateFlow UI
 * states. When payment info mentions Samsung Pay, the Samsung Pay status is checked and stored in
 * LiveData first, and the info is published only after the status listener answers. Card-list
 * success reads the payment info already published to decide whether to add a "use another card"
 * entry, so that entry depends on info arriving first. Navigation to the EPG, partial payment and
 * summary screens goes out as one-shot events on SharedFlows, and open hooks let subclasses change
 * results and bundles.
 */
package ae.quavivik.smiles.payment.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus
import ae.quavivik.smiles.payment.ui.uistates.CreatePaymentUIState
import ae.quavivik.smiles.payment.ui.uistates.CreditCardsListUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentInfoUIState
import ae.quavivik.smiles.payment.ui.uistates.SummaryScreenUIState
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.utils.PointsCalculator

import android.os.Bundle

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.samsung.android.sdk.samsungpay.v2.StatusListener

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Open, so subclasses can override the protected hooks and bundle builders. The
 * BaseUseCasesProvider is a plain constructor parameter: it is only unpacked into the base
 * constructor and not kept as a field.
 */
@HiltViewModel
open class PaymentViewModel @Inject constructor(
    baseUseCasesProvider: BaseUseCasesProvider,
    internal val paymentInfoUseCase: PaymentInfoUseCase,
    private val createPayment: CreatePaymentUseCase,
    private val creditCardListUseCase: CreditCardListUseCase,
    internal val samsungPayHelper: SamsungPayHelper,
) :
    BaseViewModel(
        baseUseCasesProvider.savedStateHandle,
        baseUseCasesProvider.updateWishListUseCase,
        baseUseCasesProvider.analyticsManager,
        baseUseCasesProvider.getLiveChatUseCase,
        baseUseCasesProvider.registerPersonalizationEventUseCase,
        baseUseCasesProvider.registerGamificationEventUseCase,
        baseUseCasesProvider.resourceUseCase,
        baseUseCasesProvider.stringResourceManager
    ) {
    /**
     * Holds the loading and error flags for payment creation. It is internal, so code in the same
     * module can write it, while the read-only view below stays private.
     */
    internal val mutableCreatePaymentUIState = MutableStateFlow(CreatePaymentUIState())
    private val createPaymentUIState: StateFlow<CreatePaymentUIState> get() = mutableCreatePaymentUIState.asStateFlow()

    /**
     * Protected, so subclasses can publish their own payment info. The response stored here is
     * also read by onGetCreditCardsSuccess to decide whether to offer a new-card entry.
     */
    protected val mutablePaymentInfoUIState = MutableStateFlow(PaymentInfoUIState())
    val paymentInfoUIState: StateFlow<PaymentInfoUIState> get() = mutablePaymentInfoUIState.asStateFlow()

    protected val mutableCreditCardsUIState = MutableStateFlow(CreditCardsListUIState())
    val creditCardsUIState: StateFlow<CreditCardsListUIState> get() = mutableCreditCardsUIState.asStateFlow()

    /**
     * Last Samsung Pay status, either Success with the raw status and bundle or Failed with a
     * message. shouldDisplaySamsungPayOption reads it.
     */
    private val mutableSamsungPayStatus = MutableLiveData<ResultData<SamsungPayStatus>>()
    private val mutableSamsungPayResult = MutableLiveData<SPayCustomSheetResult>()

    private val _chatBotUIState = MutableStateFlow(CreatePaymentUIState())
    val chatBotUIState: StateFlow<CreatePaymentUIState> get() = _chatBotUIState.asStateFlow()
    /**
     * Amount in AED that calculateTotalPoints converts into points. It starts at 0.0, so points
     * stay 0.0 until something sets it.
     */
    val totalAEDValue: MutableDoubleState = mutableDoubleStateOf(0.0)
    /**
     * Result of calculateTotalPoints. It is a Compose state, so composables reading it recompose
     * when it changes.
     */
    val totalPoints: MutableDoubleState = mutableDoubleStateOf(0.0)

    /**
     * Builds a fresh card on every access, so each list gets its own instance. Id -1 marks this
     * entry as the synthetic "use another card" option rather than a saved card, and both texts
     * are localized through the string manager.
     */
    private val newCreditCard: CreditCard
        get() {
            val creditCard = CreditCard()
            creditCard.id = -1
            creditCard.title = stringResourceManager.getString(R.string.use_another_card)
            creditCard.maskedCardNumber = stringResourceManager.getString(R.string.hassle_free_payment)
            return creditCard
        }

    private fun samsungPayStatusSuccess() {

    }

    /**
     * A null response leaves totalPoints at its previous value. Otherwise the current AED total is
     * run through the response's payment ranges and overlap slabs.
     */
    protected open fun calculateTotalPoints(paymentInfoResponse: PaymentInfoResponse?) {
        if (paymentInfoResponse != null)
            totalPoints.doubleValue =
                PointsCalculator.calculatePointsValue(
                    totalAEDValue.doubleValue,
                    paymentInfoResponse.paymentRanges,
                    paymentInfoResponse.overlapSlabs,
                    false
                )
    }

    /**
     * Both callbacks store the status first and then publish the same payment info. A failed
     * Samsung Pay check therefore still delivers the info, and anything reacting to the new info
     * already sees the updated status.
     */
    fun checkSamsungPayStatus(paymentInfoResponse: PaymentInfoResponse?) {
        samsungPayHelper.checkSamsungPayStatus(object : StatusListener {
            override fun onSuccess(status: Int, bundle: Bundle?) {
                mutableSamsungPayStatus.value = ResultData.Success(SamsungPayStatus(status, bundle))
                onPaymentInfoSuccess(paymentInfoResponse)
            }

            override fun onFail(status: Int, bundle: Bundle?) {
                // The failure text is built by the helper from the status code and bundle and kept
                // alongside the code in ResultData.Failed.
                val failStatusMessage = SamsungPayHelper.getOnFailStatusMessage(status, bundle)
                mutableSamsungPayStatus.value = ResultData.Failed(status, failStatusMessage)
                onPaymentInfoSuccess(paymentInfoResponse)
            }
        })
    }

    /**
     * If any credential is empty the call returns without touching state, so no loading or error
     * flag is shown.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty()
            && sharedPreferences.deviceId.isNotEmpty()
        ) {
            viewModelScope.launch {
                // Each call starts its own coroutine, so repeated calls run side by side and all
                // write the same state. Loading sets isLoading, Success hands off, and any other
                // result clears loading and sets isError.
                createPayment.invoke(createPaymentRequest).collect {
                    when (it) {
                        is ResultData.Loading -> mutableCreatePaymentUIState.update { response ->
                            response.copy(
                                isLoading = true,
                                isError = false
                            )
                        }

                        is ResultData.Success -> onCreatePaymentSuccess(it.data)
                        else -> mutableCreatePaymentUIState.update { response ->
                            response.copy(
                                isLoading = false,
                                isError = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null response changes nothing, so the state stays as the Loading step left it.
     */
    protected open fun onCreatePaymentSuccess(createPaymentResponse: CreatePaymentResponse?) {
        createPaymentResponse?.let {
            mutableCreatePaymentUIState.update { state ->
                state.copy(
                    isLoading = false,
                    isError = false
                )
            }
            // Status 1 with a redirect URL opens the EPG screen, and status 1 without one opens a
            // success summary. Status -1 opens a failure summary. Any other status, for example 0,
            // only clears the loading flag and navigates nowhere.
            if (it.paymentStatus == 1)
                if (it.epgRedirectUrl != null)
                    openPaymentEPGActivity(it)
                else openSummaryActivity(
                    true,
                    transactionNo = it.transactionNo,
                    welcomeVideoUrl = it.welcomeVideoUrl
                )
            else if (it.paymentStatus == -1)
                openSummaryActivity(
                    false,
                    transactionNo = it.transactionNo,
                    welcomeVideoUrl = it.welcomeVideoUrl
                )
        }
    }

    /**
     * Uses the same credential gate as createPayment and sends an empty GetCreditCardsRequest.
     */
    fun getCreditCards() {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty()
            && sharedPreferences.deviceId.isNotEmpty()
        ) {
            viewModelScope.launch {
                // A Success carrying null data is skipped, so the loading flag set earlier stays
                // on.
                creditCardListUseCase.invoke(GetCreditCardsRequest()).collect {
                    when (it) {
                        is ResultData.Loading -> mutableCreditCardsUIState.update { response ->
                            response.copy(
                                isLoading = true,
                                isError = false
                            )
                        }

                        is ResultData.Success -> it.data?.let { onGetCreditCardsSuccess(it) }
                        else -> mutableCreditCardsUIState.update { response ->
                            response.copy(
                                isLoading = false,
                                isError = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty list gives an empty ArrayList. Otherwise the list is copied with nulls
     * dropped, so [cardA, null] becomes [cardA].
     */
    protected open fun onGetCreditCardsSuccess(getCreditCardsResponse: GetCreditCardsResponse) {
        val creditCards: MutableList<CreditCard> =
            if (getCreditCardsResponse.creditCardsList == null || getCreditCardsResponse.creditCardsList?.isEmpty() == true) ArrayList()
            else ArrayList(getCreditCardsResponse.creditCardsList.orEmpty().filterNotNull())
        // If payment info has not been published yet, no new-card entry is added. With info that
        // allows adding cards, [cardA] becomes [cardA, newCreditCard], so the synthetic entry is
        // always last.
        if (paymentInfoUIState.value.response != null) {
            paymentInfoUIState.value.response?.let {
                if (it.isAddCardAllowed)
                    creditCards.add(newCreditCard)
            }
        }
        // Replaces the whole list, so the latest response wins over earlier ones.
        mutableCreditCardsUIState.update {
            it.copy(
                isLoading = false,
                isError = false,
                creditCardsList = creditCards
            )
        }
    }

    /**
     * The base version returns an empty Bundle. Subclasses override it to supply extras.
     */
    open fun getPartialPaymentActivityBundle(): Bundle {
        val bundle = Bundle()
        return bundle
    }

    /**
     * The transaction ID prefers epgTransactionId and falls back to transactionNo. For example,
     * null and "T1" store "T1", and if both are null the key holds null.
     */
    open fun getPaymentEPGActivityBundle(createPaymentResponse: CreatePaymentResponse): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "EXTRA_PAYMENT_TRANSACTION_ID_KEY",
            createPaymentResponse.epgTransactionId ?: createPaymentResponse.transactionNo
        )
        // The URL key is written only for a non-null redirect URL, so readers find it missing
        // rather than null.
        createPaymentResponse.epgRedirectUrl?.let {
            bundle.putString("EXTRA_PAYMENT_EPG_URL", it)
        }
        return bundle
    }

    /**
     * The account type is not a parameter. It is read from sharedPreferences when the request is
     * built.
     */
    fun getPaymentInfo(
        paymentItemType: Int,
        autoRenewable: Boolean,
        offerId: String?
    ) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty()
            && sharedPreferences.deviceId.isNotEmpty()
        ) {
            viewModelScope.launch {
                paymentInfoUseCase.invoke(
                    PaymentInfoRequest(
                        isAutoRenewable = autoRenewable,
                        paymentItemType = paymentItemType,
                        offerId = offerId,
                        accountType = sharedPreferences.accountType
                    )
                ).collect {
                    // Loading and failure update the info state directly, while Success may be
                    // delayed by the Samsung Pay check.
                    when (it) {
                        is ResultData.Loading -> mutablePaymentInfoUIState.update { response ->
                            response.copy(
                                isLoading = true,
                                isError = false
                            )
                        }

                        is ResultData.Success -> {
                            // Check if the API contains one value of Samsung Pay
                            if (samsungPayHelper.apiContainsSamsungPay(it.data))
                                // Publishing the info is deferred to the status listener, so the
                                // loading flag stays on until Samsung Pay answers.
                                checkSamsungPayStatus(it.data)
                            else
                                onPaymentInfoSuccess(it.data)
                        }

                        else -> mutablePaymentInfoUIState.update { response ->
                            response.copy(
                                isLoading = false,
                                isError = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the response and clears both flags together. A null response is ignored and leaves
     * the previous state.
     */
    protected open fun onPaymentInfoSuccess(paymentInfoResponse: PaymentInfoResponse?) {
        paymentInfoResponse?.let {
            mutablePaymentInfoUIState.update { uiState ->
                uiState.copy(
                    response = it,
                    isLoading = false,
                    isError = false
                )
            }
        }
    }

    /**
     * emit suspends, so it runs in a coroutine. The flow has no replay, so an event emitted while
     * nothing collects it is lost.
     */
    protected open fun openPartialPaymentActivity() {
        viewModelScope.launch {
            mutableOpenPartialPaymentActivityUIState.emit(true)
        }
    }

    /**
     * Sends the full response so the collector can build the EPG bundle from it.
     */
    protected open fun openPaymentEPGActivity(createPaymentResponse: CreatePaymentResponse) {
        viewModelScope.launch {
            mutableOpenPaymentEPGActivityUIState.emit(createPaymentResponse)
        }
    }

    /**
     * earnedPointsRate defaults to 0.0. onCreatePaymentSuccess never passes it, so summaries
     * opened from that path carry 0.0.
     */
    open fun openSummaryActivity(
        successFlag: Boolean,
        earnedPointsRate: Double = 0.0,
        transactionNo: String?,
        welcomeVideoUrl: String?,
    ) {
        viewModelScope.launch {
            mutableOpenPaymentSummaryActivityUIState.emit(
                SummaryScreenUIState(
                    paymentStatus = successFlag,
                    earnedPointsValue = earnedPointsRate,
                    transactionNo = transactionNo,
                    welcomeVideoUrl = welcomeVideoUrl
                )
            )
        }
    }

    /**
     * Read-only view of the Samsung Pay status for observers.
     */
    val samsungPayStatus: LiveData<ResultData<SamsungPayStatus>> get() = mutableSamsungPayStatus

    /**
     * No replay and no buffer, so each summary event goes only to collectors active at that
     * moment.
     */
    val mutableOpenPaymentSummaryActivityUIState = MutableSharedFlow<SummaryScreenUIState>()
    val openPaymentSummaryActivityUIState: SharedFlow<SummaryScreenUIState> =
        mutableOpenPaymentSummaryActivityUIState.asSharedFlow()

    private val mutableOpenPaymentEPGActivityUIState = MutableSharedFlow<CreatePaymentResponse>()
    val openPaymentEPGActivityUIState: SharedFlow<CreatePaymentResponse> =
        mutableOpenPaymentEPGActivityUIState.asSharedFlow()

    private val mutableOpenPartialPaymentActivityUIState = MutableSharedFlow<Boolean>()
    val openPartialPaymentActivityUIState: SharedFlow<Boolean> =
        mutableOpenPartialPaymentActivityUIState.asSharedFlow()

    /**
     * The base version ignores every argument and returns an empty Bundle. Subclasses override it
     * to fill the summary extras.
     */
    open fun getSummaryActivityBundle(
        successFlag: Boolean,
        earnedPointsRate: Double,
        transactionNo: String?,
        welcomeVideoUrl: String,
    ): Bundle {
        return Bundle()
    }

    private val samsungPayStatusObserver = Observer<ResultData<SamsungPayStatus>> {
        when (it) {
            is ResultData.Success -> samsungPayStatusSuccess()
            is ResultData.Failed -> {}
            else -> {}
        }
    }

    /**
     * Flag that lets us know whether to show the Samsung Pay payment method
     *
     * @return true or false
     */
    fun shouldDisplaySamsungPayOption(): Boolean =
        samsungPayStatus.value != null && samsungPayStatus.value is ResultData.Success &&
                SamsungPayHelper.isSamsungPaySupported((samsungPayStatus.value as ResultData.Success<SamsungPayStatus?>).data)
}
