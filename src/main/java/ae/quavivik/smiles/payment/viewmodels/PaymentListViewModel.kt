/*
 * Prices a lifestyle offer, lists the payment methods the user can pick, applies promo codes and
 * starts either a payment or a subscribe request. init loads payment info for the offer held in
 * mutableLifeStyleOffer. onPaymentInfoSuccess then computes the totals and builds
 * paymentMethodsList, and onPaymentMethodSelected routes a pick to a card payment, the card list,
 * the points or partial-payment flow, or a subscribe call. The AED and points totals come from the
 * base class and are read when requests and activity bundles are built, so they must be
 * recalculated before those are made. Dialog and sheet flags live in paymentScreenUIState and
 * promo code data in promoCodeUIState; the inherited card and payment-info states are cast to
 * their concrete UI state types wherever they are read.
 */
package ae.quavivik.smiles.payment.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoCodeUseCase
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeRequest
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionpayment.SubscriptionPayment
import ae.quavivik.smiles.network.ApiError
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.ui.uistates.CreditCardsListUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentInfoUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentScreenUIState
import ae.quavivik.smiles.payment.ui.uistates.PromoCodesUIStates
import ae.quavivik.smiles.ui.R
import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * Extends PaymentViewModel with offer-specific pricing and method routing. The two use cases kept
 * as public properties are called directly here; the others are only passed to the base class.
 * Every cast of mutableCreditCardsUIState to CreditCardsListUIState, and of paymentInfoUIState to
 * PaymentInfoUIState, throws if the state holds another type, so those states must hold these
 * types before any selection or summary code runs.
 */
@HiltViewModel
open class PaymentListViewModel @Inject constructor(
    val validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    val lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    baseUseCasesProvider: BaseUseCasesProvider,
    paymentInfoUseCase: PaymentInfoUseCase,
    createPayment: CreatePaymentUseCase,
    creditCardListUseCase: CreditCardListUseCase,
    samsungPayHelper: SamsungPayHelper
) : PaymentViewModel(
    baseUseCasesProvider,
    paymentInfoUseCase, createPayment,
    creditCardListUseCase, samsungPayHelper
) {

    /**
     * Set from the offer's paymentOptions in init and sorted in place by paymentMethodId before
     * the method list is built from it; stays null when the offer has no options, which yields a
     * list with at most the last-used card entry.
     */
    protected var paymentOptionsList: MutableList<PaymentOption?>? = null
    /**
     * Holds the loading dialog, error popup, card sheet, authorizing and confirmation flags; every
     * change here goes through update with copy so collectors of paymentScreenUIState see a new
     * value.
     */
    var mutablePaymentScreenUIState = MutableStateFlow(PaymentScreenUIState())
        private set
    val paymentScreenUIState: StateFlow<PaymentScreenUIState> = mutablePaymentScreenUIState.asStateFlow()
    /** Opens (true) or closes (false) the full-points confirmation popup of paymentScreenUIState. */
    val showFullPointsConfirmationPopup = UiStateFlag({ mutablePaymentScreenUIState.value.showPointsConfirmationPopup }) { show ->
        mutablePaymentScreenUIState.update { it.copy(showPointsConfirmationPopup = show) }
    }
    /**
     * Set by preparePaymentMethod to a method name and by getCreatePaymentRequest to "free" when
     * the total is exactly zero; it is only read into the summary bundle.
     */
    var paymentType = mutableStateOf<String?>(null)
        private set
    /**
     * Passed to getPaymentInfo in init and copied into the partial payment bundle.
     */
    val paymentItemType = mutableIntStateOf(0)
    /**
     * Sent as the selected item of each create-payment request; the value "explorer", matched
     * without case, switches the summary bundle to the explorer success or failure message.
     */
    var paymentItemSubType = mutableStateOf<String?>(null)
        private set


    /**
     * Stays null until payment info arrives, then holds the list built by getPaymentMethodsList.
     */
    private var mutablePaymentMethodsList = MutableStateFlow<List<SubscriptionPayment>?>(null)

    val paymentMethodsList = mutablePaymentMethodsList.asStateFlow()


    // PROMO CODE RELATED VARIABLES
    private val mutablePromoCodeUIState = MutableStateFlow(PromoCodesUIStates())
    /**
     * Read-only view of the promo code state. applyPromoCode writes some of its fields directly on
     * the current value instead of through update.
     */
    val promoCodeUIState = mutablePromoCodeUIState.asStateFlow()

    /**
     * Must be set before init runs; init shows an error popup and loads nothing when it is null.
     */
    var mutableLifeStyleOffer = MutableStateFlow<LifestyleOffer?>(null)
        private set
    val lifeStyleOffer = mutableLifeStyleOffer.asStateFlow()

    /**
     * When true, promo codes are not applied to the price and calculateTotalAED leaves the total
     * alone, so the total set in init from the stored promo response is kept.
     */
    val isSpecialGiftOffer = mutableStateOf(false)
    val isLifeStylePromoOffer = mutableStateOf(false)
    /**
     * Turned on while building the method list when an option with id 5 is present; a points pick
     * then opens the partial payment activity instead of the confirmation popup.
     */
    private var isPartialPaymentEnabled = mutableStateOf(false)
    /**
     * A non-empty value tags create-payment requests with the treasure chest offer identifier.
     */
    var expiry = mutableStateOf<String?>(null)
        private set
    /**
     * Filled from the applied promo code and sent with card payment and subscribe requests.
     */
    var duration = mutableStateOf<String?>(null)
        private set


    /**
     * Remembered on each enabled pick so the summary bundle can describe the method that was used.
     */
    var selectedPaymentMethod = mutableStateOf<SubscriptionPayment?>(null)
        private set

    /**
     * Stores the code and its duration, then prices by promoCodeType: 1 makes the offer free, 2 is
     * a percentage, 3 is a cash amount, 4 only reprices, and any other type leaves the price
     * unchanged. Type 2 with value 25 sets percentage 0.25; a value of 100 or more gives a
     * percentage of at least 1, so the total is forced to 0 and the code is marked free. Type 3
     * compares cashOff with the offer price through !!, so it throws when no offer is set.
     */
    private fun applyPromoCode(promoCode: PromoCode) {
        duration.value = promoCode.duration
        mutablePromoCodeUIState.value.promoCode = promoCode.promoCode
        when (promoCode.promoCodeType) {
            1 -> {
                totalAEDValue.doubleValue = 0.0
                mutablePromoCodeUIState.value.freePromoCode = true
            }

            2 -> {
                mutablePromoCodeUIState.value.percentage = promoCode.value / 100
                calculateTotalAED()
                if (mutablePromoCodeUIState.value.percentage >= 1) {
                    totalAEDValue.doubleValue = 0.0
                    mutablePromoCodeUIState.value.freePromoCode = true
                }
            }

            3 -> {
                mutablePromoCodeUIState.value.cashOff = promoCode.value
                calculateTotalAED()
                if (mutablePromoCodeUIState.value.cashOff >= lifeStyleOffer.value?.price!!) {
                    totalAEDValue.doubleValue = 0.0
                    mutablePromoCodeUIState.value.freePromoCode = true
                }
            }

            4 -> {
                calculateTotalAED()
            }
        }
    }

    /**
     * Returns an empty option when the total is zero or below, so a free payment sends no dirham
     * value; otherwise it is a full card payment of the formatted total.
     */
    private fun getCCPaymentOption(): SelectedPaymentOption {
        val selectedPaymentOption = SelectedPaymentOption()
        if (totalAEDValue.doubleValue > 0) {
            selectedPaymentOption.paymentType = "fullCreditCard"
            selectedPaymentOption.dirhamValue =
                ValidationHelper.formatTwoDecimals(totalAEDValue.doubleValue)
        }
        return selectedPaymentOption
    }

    /**
     * Free offers (a free BOGO offer or a free promo code) only need the card authorized: an
     * authorizeCard present sets isAuthorizingCard, and a missing one shows a try-again error.
     * Paid offers pay at once with the last-used card, or else fetch the saved cards so
     * onGetCreditCardsSuccess can open the selection sheet. isLastUsedCard must already be set by
     * onPaymentMethodSelected before this is called.
     */
    private fun onCreditCardSelected(cardId: Long?) {
        val tempLifestyleOffer = lifeStyleOffer.value
        val isFreeBogo = tempLifestyleOffer?.isFreeBogoOffer ?: false

        if (isFreeBogo || mutablePromoCodeUIState.value.freePromoCode) {

            (mutableCreditCardsUIState.value as CreditCardsListUIState).authorizeCard?.let {
                mutablePaymentScreenUIState.update { currentState ->
                    currentState.copy(isAuthorizingCard = true)
                }
            }
            ?: run {
                mutablePaymentScreenUIState.update { currentState ->
                    currentState.copy(
                        showLoadingDialog = false,
                        showGeneralErrorPopup = true,
                        generalErrorData = ApiError(message = stringResourceManager.getString(R.string.try_again_later))
                    )
                }
            }
        } else {
            (mutableCreditCardsUIState.value as CreditCardsListUIState).let { currentState ->
                if (currentState.isLastUsedCard)
                    // Method id 2 is the card method here; a positive cardId marks the request as
                    // recurring in getCreatePaymentRequest.
                    createPayment(
                        duration = duration.value,
                        cardId = cardId,
                        paymentMethodId = 2,
                        offerId = lifeStyleOffer.value?.offerId,
                        quantity = 1
                    )
                else
                    getCreditCards()
            }
        }
    }

    /**
     * Invalid responses and special gift offers leave the price untouched; the caller still stores
     * the response in the promo state.
     */
    private fun onValidatePromoCodeSuccess(validatePromoCodeResponse: ValidatePromoCodeResponse) {
        if (validatePromoCodeResponse.valid) {
            val promoCode = validatePromoCodeResponse.promoCode
            if (promoCode != null && !isSpecialGiftOffer.value)
                applyPromoCode(promoCode)


        }
    }

    private fun sortPaymentOptionsList() {
        // Kotlin's sortBy puts entries with a null paymentMethodId first; the order set here is
        // the display order of the non-card methods.
        paymentOptionsList?.sortBy { it?.paymentMethodId }
    }

    /**
     * Computes price minus the percentage discount plus VAT on the full price, then subtracts
     * cashOff. For example, price 100, percentage 0.2, VAT 5 with both VAT flags on, and cashOff 0
     * gives 100 − 20 + 5 = 85. VAT is added only when isVat and isEtisalatBundleVat are both true.
     * Without an offer, or for a special gift offer, totalAEDValue is left as it was. The result
     * is not floored at zero.
     */
    protected open fun calculateTotalAED() {
        val tempLifeStyle = lifeStyleOffer.value
        if (tempLifeStyle != null && !isSpecialGiftOffer.value) {
            val vatPercentage =
                SharedPreferencesManager.getInstance().vatPercentage.toDouble() / 100
            totalAEDValue.doubleValue =
                tempLifeStyle.price - tempLifeStyle.price * mutablePromoCodeUIState.value.percentage +
                        (tempLifeStyle.price * (if (SharedPreferencesManager.getInstance().isVat && SharedPreferencesManager.getInstance().isEtisalatBundleVat) vatPercentage else 0.0))
            totalAEDValue.doubleValue -= mutablePromoCodeUIState.value.cashOff
        }
    }

    /**
     * Clears only the error message; the code, discount and response stay applied.
     */
    fun clearPromoCodeError() {
        mutablePromoCodeUIState.update { currentState ->
            currentState.copy(
                validatePromoCodeError = null
            )
        }
    }

    /**
     * Shows the loading dialog and clears any error popup first, then builds the request and hands
     * it to the inherited createPayment overload. The defaults give an empty duration and card id
     * −1, which getCreatePaymentRequest treats as non-recurring.
     */
    open fun createPayment(
        duration: String? = "",
        cardId: Long? = -1L,
        paymentMethodId: Int,
        offerId: String?,
        quantity: Int = 1
    ) {
        mutablePaymentScreenUIState.update { currentState ->
            currentState.copy(showLoadingDialog = true, showGeneralErrorPopup = false)
        }
        createPayment(getCreatePaymentRequest(duration, cardId, paymentMethodId, offerId, quantity))
    }

    /**
     * Resets every popup flag together with the authorizing state and error data, but leaves the
     * loading dialog and card sheet flags as they are.
     */
    fun dismissAllPopups() {
        mutablePaymentScreenUIState.update { currentState ->
            currentState.copy(
                showGeneralErrorPopup = false,
                generalErrorData = null,
                showAuthorizeCardFailurePopup = false,
                showPointsConfirmationPopup = false,
                showExpLifeStyleSuccessPopup = false,
                isAuthorizingCard = false
            )
        }
    }

    fun dismissCreditCardsSelectionBottomSheet() {
        mutablePaymentScreenUIState.update { currentState ->
            currentState.copy(
                showLoadingDialog = false,
                showGeneralErrorPopup = false,
                showCreditCardsSelectionSheet = false
            )
        }
    }

    /**
     * Method 2 with a card id sends the card, a card payment option and the duration; method 1
     * sends the whole points total rounded up, so 1234.2 points become "1235". For other methods,
     * and for method 2 without a card, no payment option is attached. appLanguage is read with !!,
     * so a missing language throws. As a side effect, a total of exactly 0.0 sets paymentType to
     * "free".
     */
    open fun getCreatePaymentRequest(
        duration: String?,
        cardId: Long?,
        paymentMethodId: Int,
        offerId: String?,
        quantity: Int
    ): CreatePaymentRequest {
        val createPaymentRequest = CreatePaymentRequest()
        if (cardId != null) createPaymentRequest.isRecurring = cardId > 0
        if (2 == paymentMethodId) {
            if (cardId != null) {
                createPaymentRequest.creditCardId = cardId
                createPaymentRequest.selectedPaymentOption = getCCPaymentOption()
                createPaymentRequest.duration = duration
            }
        } else if (1 == paymentMethodId) {
            val selectedPaymentOption = SelectedPaymentOption()
            selectedPaymentOption.paymentType = "fullPoints"
            selectedPaymentOption.pointsValue = ceil(totalPoints.doubleValue).toInt().toString()
            createPaymentRequest.selectedPaymentOption = selectedPaymentOption
        }

        createPaymentRequest.lang = SharedPreferencesManager.getInstance().appLanguage!!
        createPaymentRequest.msisdn = SharedPreferencesManager.getInstance().msisdn
        createPaymentRequest.offerId = offerId

        val selectedPaymentItem = SelectedPaymentItem()
        selectedPaymentItem.selectedItem = paymentItemSubType.value

        if (!expiry.value.isNullOrEmpty())
            selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER"

        createPaymentRequest.selectedPaymentItem = selectedPaymentItem

        createPaymentRequest.accountType = SharedPreferencesManager.getInstance().accountType
        createPaymentRequest.promoCode = mutablePromoCodeUIState.value.promoCode
        createPaymentRequest.voucherDenomination = totalAEDValue.doubleValue
        createPaymentRequest.quantity = quantity
        if (totalAEDValue.doubleValue == 0.0) paymentType.value = "free"
        return createPaymentRequest
    }

    /**
     * Adds the offer, the AED total, the free and offer flags and the item type to the base bundle
     * so the partial payment screen can price the same offer.
     */
    override fun getPartialPaymentActivityBundle(): Bundle {
        val bundle = super.getPartialPaymentActivityBundle()
        bundle.putBoolean("EXTRA_PAYMENT_IS_FREE_PROMO_CODE", promoCodeUIState.value.freePromoCode)
        bundle.putParcelable("EXTRA_PAYMENT_LIFESTYLE_OFFER", lifeStyleOffer.value)
        bundle.putDouble("EXTRA_PAYMENT_TOTAL_AED", totalAEDValue.doubleValue)
        bundle.putBoolean("EXTRA_PAYMENT_IS_LIFESTYLE_PROMO_OFFER", isLifeStylePromoOffer.value)
        bundle.putBoolean("EXTRA_PAYMENT_IS_SPECIAL_GIFT_OFFER", isSpecialGiftOffer.value)
        bundle.putInt("EXTRA_PAYMENT_PAYMENT_ITEM_TYPE", paymentItemType.intValue)
        return bundle

    }

    /**
     * Builds the method shown on the summary from the selected entry: a last-used card from its
     * subPaymentMethod, anything else from its paymentOption, with the Arabic title when the app
     * language is "ar". This happens before the base bundle is built, because preparePaymentMethod
     * also sets paymentType, which is written into the bundle below.
     */
    override fun getSummaryActivityBundle(successFlag: Boolean,
                                           earnedPointsRate: Double,
                                           transactionNo: String?,
                                           welcomeVideoUrl: String
    ): Bundle {
        var paymentMethod: PaymentMethod? = null

        selectedPaymentMethod.value?.let {
            if (it.type == SubscriptionPayment.PAYMENT_LAST_USED_CARD) {
                it.subPaymentMethod?.let { temp ->
                    paymentMethod = preparePaymentMethod(temp.paymentMethodId, temp.iconUrl, temp.title, temp.description)
                }
            } else {
                it.paymentOption?.let { temp ->
                    paymentMethod = preparePaymentMethod(temp.paymentMethodId, temp.iconUrl,
                        if (SharedPreferencesManager.getInstance().appLanguage!!.equals("ar", true)) temp.titleAr else temp.title, temp.description)
                }
            }
        }

        val bundle = super.getSummaryActivityBundle(successFlag, earnedPointsRate, transactionNo, welcomeVideoUrl)

        //region configurations
        if ((mutableCreditCardsUIState.value as CreditCardsListUIState).isRecurring) {
            logEvent("smiles_subscription_used_last_card", Bundle())
            (mutableCreditCardsUIState.value as CreditCardsListUIState).selectedCreditCard?.let {
                bundle.putString("LAST_USED_CARD_NUM", it.maskedCardNumber)
            } ?: run {
                bundle.putString("LAST_USED_CARD_NUM", (paymentInfoUIState.value as PaymentInfoUIState).response?.lastUsedCardNum)
            }
        } else {
            logEvent("smiles_subscription_add_new_card", Bundle())
        }

        (paymentInfoUIState.value as PaymentInfoUIState).response?.let {
            bundle.putDouble("TOTAL_POINT", it.userAvailablePoints)
        }

        bundle.putDouble("POINTS_CONSUMED", totalPoints.doubleValue)
        bundle.putBoolean("IS_RECYRRING_KEY", (mutableCreditCardsUIState.value as CreditCardsListUIState).isRecurring)
        if (!transactionNo.isNullOrEmpty())
            bundle.putString("TRANSACTION_NUMBER", transactionNo)
        bundle.putDouble("EARN_POINT_RATE", earnedPointsRate)
        bundle.putBoolean("PAYMENT_SUCCESS", successFlag)
        bundle.putString("WELCOME_VIDEO", welcomeVideoUrl)
        // The summary counts as free for a lifestyle promo offer, a free promo code or a free BOGO
        // offer.
        bundle.putBoolean("FREE_KEY", (isLifeStylePromoOffer.value || mutablePromoCodeUIState.value.freePromoCode) || (lifeStyleOffer.value?.isFreeBogoOffer ?: false))
        bundle.putBoolean("foodPlatform", false)
        bundle.putParcelable("LIFE_STYLE_OFFER_KEY", lifeStyleOffer.value)

        if (paymentMethod != null) {
            // Only card (2 or −1), add-to-bill (3) and deduct-from-balance (4) methods report the
            // AED amount left.
            if ((paymentMethod?.optionId == 2) || (paymentMethod?.optionId == -1) || (paymentMethod?.optionId == 3) || (paymentMethod?.optionId == 4)) {
                bundle.putString("AED_LEFT", ValidationHelper.formatTwoDecimals(totalAEDValue.doubleValue))
            }
            val paymentMethods = ArrayList<PaymentMethod?>()
            paymentMethods.add(paymentMethod)
            bundle.putParcelableArrayList("PAYMENT_METHODS_KEY", paymentMethods)
        }
        //endregion

        bundle.putString("EXTRA_PAYMENT_PAYMENT_TYPE", paymentType.value)
        if (paymentItemSubType.value.equals("explorer", true)) {
            if (successFlag) {
                val formattedMessage =
                    String.format(
                        stringResourceManager.getString(R.string.explorerSummaryMsg),
                        lifeStyleOffer.value?.offerTitle
                    )
                bundle.putString("KEY_MESSAGE_DETAILS", formattedMessage)
            } else {
                bundle.putString("KEY_MESSAGE_DETAILS", stringResourceManager.getString(R.string.faild_summary_msg))
            }
        }

        bundle.putDouble("TOTAL_AED", totalAEDValue.doubleValue)
        return bundle
    }

    /**
     * super.init runs first. For a special gift offer with a stored promo response, type 4 keeps
     * the full price and any other type uses the discounted price; since calculateTotalAED skips
     * special gifts, this total is the one kept. A special gift offer with no stored response
     * keeps whatever total was already there. The options are copied before getPaymentInfo is
     * called, because the method list built after payment info returns reads paymentOptionsList.
     */
    override fun init() {
        super.init()
        if (mutableLifeStyleOffer.value != null) {

            if (isSpecialGiftOffer.value) {
                mutablePromoCodeUIState.value.validatePromoCodeResponse?.let {
                    if (it.promoCode?.promoCodeType == 4) totalAEDValue.doubleValue =
                        mutableLifeStyleOffer.value!!.price
                    else totalAEDValue.doubleValue =
                        mutableLifeStyleOffer.value!!.discountedPrice
                }
            }

            paymentOptionsList =
                mutableLifeStyleOffer.value?.paymentOptions?.toMutableList()

           getPaymentInfo(
                paymentItemType.intValue, mutableLifeStyleOffer.value!!.isAutoRenewable,
                mutableLifeStyleOffer.value!!.offerId
            )

        } else {
            mutablePaymentScreenUIState.update { currentState ->
                currentState.copy(
                    showLoadingDialog = false,
                    showGeneralErrorPopup = true,
                    generalErrorData = ApiError(message = stringResourceManager.getString(R.string.oopsSomethingWentWrong))
                )
            }
        }
    }



    /**
     * A paymentStatus of 1 or −1 only hides the loading dialog; any other status, including a null
     * response, shows the try-again error.
     */
    override fun onCreatePaymentSuccess(createPaymentResponse: CreatePaymentResponse?) {
        super.onCreatePaymentSuccess(createPaymentResponse)

        if (
            (createPaymentResponse?.paymentStatus == 1) ||
            (createPaymentResponse?.paymentStatus == -1)
        ) {
            mutablePaymentScreenUIState.update { currentState ->
                currentState.copy(
                    showLoadingDialog = false,
                    showGeneralErrorPopup = false
                )
            }
        } else {
            mutablePaymentScreenUIState.update { currentState ->
                currentState.copy(
                    showLoadingDialog = false,
                    showGeneralErrorPopup = true, generalErrorData = Throwable(stringResourceManager.getString(R.string.try_again_later))
                )

            }
        }
    }

    /**
     * Opens the card selection sheet that onCreditCardSelected asked for by fetching the cards.
     */
    override fun onGetCreditCardsSuccess(getCreditCardsResponse: GetCreditCardsResponse) {
        super.onGetCreditCardsSuccess(getCreditCardsResponse)
        mutablePaymentScreenUIState.update { currentState ->
            currentState.copy(
                showLoadingDialog = false,
                showGeneralErrorPopup = false,
                showCreditCardsSelectionSheet = true
            )
        }
    }

    /**
     * Does nothing unless msisdn, authToken and deviceId are all non-empty. Otherwise it
     * subscribes with the given code, duration, offer segment and id, action and method name, and
     * collects the result. A status of 204 opens a successful summary; any other status, or a
     * failed call, opens a failed summary, and a failed call also shows the error popup.
     */
    protected open fun onOtherPaymentMethodSelected(
        promoCode: String?, duration: String?,
        lifestyleOffer: LifestyleOffer,
        action: Int,
        paymentMethod: String?
    ) {
        if (sharedPreferences.msisdn.isNotEmpty() &&
            sharedPreferences.authToken.isNotEmpty() &&
            sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                lifeStyleSubscribeUseCase(SubscribeRequest().apply {
                    msisdn = SharedPreferencesManager.getInstance().msisdn
                    this.promoCode = promoCode
                    this.duration = duration
                    subscriptionSegment = lifestyleOffer.subscriptionSegment
                    packageId = lifestyleOffer.offerId
                    this.action = action
                    this.paymentMethod = paymentMethod
                }).collect { result ->
                    when (result) {
                        is ResultData.Loading -> {
                            // API call is loading
                            mutablePaymentScreenUIState.update { currentState ->
                                currentState.copy(
                                    showLoadingDialog = true,
                                    showGeneralErrorPopup = false
                                )
                            }
                        }
                        is ResultData.Success -> {
                            // API call is successful
                            result.data?.let { response ->
                                mutablePaymentScreenUIState.update { currentState ->
                                    currentState.copy(
                                        showLoadingDialog = false,
                                        showGeneralErrorPopup = false
                                    )
                                }
                                if (response.status == 204){
                                    openSummaryActivity(true, transactionNo = null, welcomeVideoUrl = null)
                                }
                                else{
                                    openSummaryActivity(false, transactionNo = null, welcomeVideoUrl = null)
                                }
                            }
                        }
                        else -> {
                            // API call failed
                            mutablePaymentScreenUIState.update { currentState ->
                                currentState.copy(
                                    showLoadingDialog = false, showGeneralErrorPopup = true
                                )
                            }
                            openSummaryActivity(false, transactionNo = null, welcomeVideoUrl = null)
                        }
                    }
                }
            }

        }
    }

    /**
     * The totals must be computed before the method list is built, since the summary and request
     * code read them; getPaymentMethodsList also enables partial payment when it meets option 5.
     */
    override fun onPaymentInfoSuccess(paymentInfoResponse: PaymentInfoResponse?) {
        super.onPaymentInfoSuccess(paymentInfoResponse)
        calculateTotalAED()
        calculateTotalPoints(paymentInfoResponse)

        mutablePaymentMethodsList.value = getPaymentMethodsList(paymentInfoResponse)

    }

    /**
     * Disabled entries, such as the points option for a user with no points, are ignored. With a
     * free promo code, an entry that has a paymentOption subscribes straight away with action 1
     * and no method name. Otherwise a last-used card marks the card state and pays with that card,
     * and other methods clear isLastUsedCard first so onCreditCardSelected fetches the card list.
     * For method id 1, points go to the partial payment screen when option 5 was listed, or else
     * open the confirmation popup. Any other id subscribes using the option's description as the
     * method name.
     */
    fun onPaymentMethodSelected(selectedPaymentMethod: SubscriptionPayment) {
        if (!selectedPaymentMethod.isEnabled) {
            return
        }

        this.selectedPaymentMethod.value = selectedPaymentMethod

        lifeStyleOffer.value?.let {
            if (mutablePromoCodeUIState.value.freePromoCode) {
                selectedPaymentMethod.paymentOption?.let { paymentOption ->
                    onOtherPaymentMethodSelected(
                        promoCodeUIState.value.promoCode,
                        this.duration.value,
                        it,
                        1,
                        null
                    )
                }
            } else
                if (SubscriptionPayment.PAYMENT_LAST_USED_CARD.equals(selectedPaymentMethod.type, true)) {
                    mutablePaymentScreenUIState.update { currentState ->
                        currentState.copy(
                            showLoadingDialog = false,
                            showGeneralErrorPopup = false,
                            showExpLifeStyleSuccessPopup = false
                        )
                    }
                    // The card flags must be updated before onCreditCardSelected, which reads
                    // isLastUsedCard to choose between paying now and listing cards.
                    selectedPaymentMethod.subPaymentMethod?.run {
                        mutableCreditCardsUIState.update { currentState ->
                            (currentState as CreditCardsListUIState).copy(
                                isLastUsedCard = true,
                                hasUsedCards = true
                            )
                        }
                        onCreditCardSelected(creditCartId)
                    }
                } else
                    selectedPaymentMethod.paymentOption?.run {
                        mutableCreditCardsUIState.update { currentState ->
                            (currentState as CreditCardsListUIState).copy(
                                isLastUsedCard = false
                            )
                        }
                        if (2 == paymentMethodId) {
                            onCreditCardSelected(null)
                        } else if (1 == paymentMethodId) {
                            if (isPartialPaymentEnabled.value == true)
                                openPartialPaymentActivity()
                            else mutablePaymentScreenUIState.update { currentState ->
                                currentState.copy(
                                    showLoadingDialog = false,
                                    showGeneralErrorPopup = false,
                                    showExpLifeStyleSuccessPopup = true
                                )
                            }
                        } else {
                            onOtherPaymentMethodSelected(
                                promoCodeUIState.value.promoCode,
                                this@PaymentListViewModel.duration.value,
                                it,
                                1,
                                description
                            )
                        }
                    }
        }
    }

    /**
     * Fills a summary method from the given fields and the current total, then adjusts it by id.
     * Ids 2 and −1 are card payments: a recurring one shows the selected card's title, image and
     * masked number and allows changing the card, while any other card payment shows the
     * hassle-free subtitle. Ids 3 and 4 use the amount and unit as subtitle, for example "45.00
     * AED" if the formatted total reads 45.00. Each branch also writes the matching paymentType;
     * other ids leave paymentType unchanged.
     */
    protected fun preparePaymentMethod(
        paymentMethodId: Int,
        iconUrl: String?, title: String?, desc: String?): PaymentMethod {
        val paymentMethod = PaymentMethod()
        paymentMethod.title = title
        paymentMethod.optionId = paymentMethodId
        paymentMethod.paymentType = desc
        paymentMethod.iconUrl = iconUrl
        paymentMethod.value = ValidationHelper.formatTwoDecimals(totalAEDValue.doubleValue)
        paymentMethod.unit = stringResourceManager.getString(R.string.aed)
        when (paymentMethodId) {
            2, -1 -> {
                paymentType.value = "fullCreditCard"
                if ((mutableCreditCardsUIState.value as CreditCardsListUIState).isRecurring) {
                    paymentMethod.isChangeCardEnabled = true
                    (mutableCreditCardsUIState.value as CreditCardsListUIState).selectedCreditCard?.let {
                        paymentMethod.title = it.title
                        paymentMethod.iconUrl = it.cardImg
                        paymentMethod.subTitle = it.maskedCardNumber
                    }
                } else {
                    paymentMethod.isChangeCardEnabled = false
                    paymentMethod.subTitle = stringResourceManager.getString(R.string.hassle_free_payment)
                }
            }
            3 -> {
                paymentType.value = "addToBill"
                paymentMethod.subTitle = String.format("%s %s",
                    paymentMethod.value, paymentMethod.unit)
            }
            4 -> {
                paymentType.value = "deductFromBalance"
                paymentMethod.subTitle = String.format( "%s %s",
                    paymentMethod.value, paymentMethod.unit)
            }
        }
        return paymentMethod
    }

    /**
     * Resets code, cash off, percentage, response and error together, then reprices from the base
     * price.
     */
    fun removePromoCode() {
        mutablePromoCodeUIState.update { currentState ->
            currentState.copy(
                promoCode = null,
                cashOff = 0.0,
                isPromoCodeError = false,
                validatePromoCodeResponse = null, validatePromoCodeError = null,
                percentage = 0.0
            )
        }
        calculateTotalAED()
    }


    /**
     * Loading shows both the dialog and the promo spinner. On success, onValidatePromoCodeSuccess
     * runs first so its direct field writes are in the value that the following update copies
     * along with the response. A failure shows the invalid-code message in the promo state rather
     * than the general popup.
     */
    fun validatePromoCode(promoCode: String, offerId: String) {
        viewModelScope.launch {
            validatePromoCodeUseCase(ValidatePromoCodeRequest(
                offerId = offerId,
                promoCode = promoCode)).collect { result ->
                when (result) {
                    is ResultData.Loading -> {
                        // API call is loading
                        mutablePaymentScreenUIState.update { currentState ->
                            currentState.copy(
                                showLoadingDialog = true,
                                showGeneralErrorPopup = false,
                                generalErrorData = null
                            )
                        }
                        mutablePromoCodeUIState.update { currentState ->
                            currentState.copy(
                                validatePromoCodeError = null,
                                isPromoCodeLoading = true,
                                isPromoCodeError = false
                            )
                        }
                    }
                    is ResultData.Success -> {
                        // API call is successful
                        mutablePaymentScreenUIState.update { currentState ->
                            currentState.copy(
                                showLoadingDialog = false,
                                showGeneralErrorPopup = false,
                                generalErrorData = null
                            )
                        }
                        result.data?.let {  response ->
                            onValidatePromoCodeSuccess(response)
                            mutablePromoCodeUIState.update { currentState ->
                                currentState.copy(
                                    validatePromoCodeResponse = response,
                                    validatePromoCodeError = null,
                                    isPromoCodeSuccess = false,
                                    isPromoCodeLoading = false,
                                    isPromoCodeError = false)
                            }
                        }
                    }
                    else -> {
                        // API call failed
                        mutablePaymentScreenUIState.update { currentState ->
                            currentState.copy(
                                showLoadingDialog = false,
                                showGeneralErrorPopup = false,
                                generalErrorData = null
                            )
                        }
                        mutablePromoCodeUIState.update { currentState ->
                            currentState.copy(
                                validatePromoCodeError = ApiError(message = stringResourceManager.getString(R.string.uh_oh_invalid_promo_code)), isPromoCodeError = true,
                                isPromoCodeLoading = false, isPromoCodeSuccess = true
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * The last-used card entry, when that display is enabled and the response has one, goes first;
     * the options follow in paymentMethodId order. Option 5 is not listed and only enables partial
     * payment. Option 9 is listed only if shouldDisplaySamsungPayOption allows it. Option 1 stays
     * listed but is disabled when the user has no points. For example, options 5, 1 and 2 with 0
     * points yield a disabled points entry and a card entry, with partial payment enabled.
     */
    private fun getPaymentMethodsList(paymentInfoResponse: PaymentInfoResponse?): ArrayList<SubscriptionPayment> {
        val paymentMethodsList: ArrayList<SubscriptionPayment> = ArrayList()

        paymentInfoResponse?.run {
            if (SharedPreferencesManager.getInstance().isLastUsedCreditCardDisplayEnabled) {
                usedCardSubPaymentMethod?.let {
                    paymentMethodsList.add(
                        SubscriptionPayment(SubscriptionPayment.PAYMENT_LAST_USED_CARD).apply {
                            subPaymentMethod = it
                        }
                    )

                }
            }
            sortPaymentOptionsList()
            this@PaymentListViewModel.paymentOptionsList?.forEach {
                val subscriptionPayment = SubscriptionPayment(SubscriptionPayment.PAYMENT_OTHER_METHODS)
                subscriptionPayment.paymentOption = it
                if (5 == subscriptionPayment.paymentOption?.paymentMethodId) isPartialPaymentEnabled.value = true
                else {
                    if (9 == subscriptionPayment.paymentOption?.paymentMethodId) {
                        if (!shouldDisplaySamsungPayOption()) return@run
                    } else {
                        if (1 == subscriptionPayment.paymentOption?.paymentMethodId) {
                            if (userAvailablePoints <= 0)
                                subscriptionPayment.isEnabled = false
                        }
                    }
                    paymentMethodsList.add(subscriptionPayment)
                }
            }
        }
        return paymentMethodsList
    }

}
