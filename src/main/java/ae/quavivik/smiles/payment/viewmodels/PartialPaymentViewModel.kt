/*
 * Runs the checkout for paying a lifestyle offer partly with points and partly with a card, on top
 * of the shared payment-list flow. init asks for payment info, and onPaymentInfoSuccess seeds the
 * points slider and the remaining dirham amount from the response. updateSelectedPointsValue then
 * keeps the points and dirhams in step as the user moves the slider. createPartialPayment builds
 * and sends the request, and the overridden request and summary hooks record which split was used
 * so the summary screen can list the matching payment methods. The private paymentIdUsed links
 * request building to summary building, so a request hook must run before
 * getSummaryActivityBundle.
 */
package ae.quavivik.smiles.payment.viewmodels

import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoCodeUseCase
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.utils.PointsCalculator

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.ceil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
open class PartialPaymentViewModel @Inject constructor(
    validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    baseUseCasesProvider: BaseUseCasesProvider,
    paymentInfoUseCase: PaymentInfoUseCase,
    createPayment: CreatePaymentUseCase,
    creditCardListUseCase: CreditCardListUseCase,
    samsungPayHelper: SamsungPayHelper

) : PaymentListViewModel(
    validatePromoCodeUseCase = validatePromoCodeUseCase,
    lifeStyleSubscribeUseCase = lifeStyleSubscribeUseCase,
    baseUseCasesProvider = baseUseCasesProvider,
    paymentInfoUseCase = paymentInfoUseCase,
    createPayment = createPayment,
    creditCardListUseCase = creditCardListUseCase,
    samsungPayHelper
) {
    /**
     * Whole points the user can spend. A negative or zero balance from the server is published as
     * 0, and fractions are dropped by toInt.
     */
    private var mutableUserAvailablePoints = MutableStateFlow(0)
    val userAvailablePoints: StateFlow<Int> = mutableUserAvailablePoints.asStateFlow()
    /**
     * Points the user has chosen to spend. This is the slider position, starting at the largest
     * amount allowed.
     */
    private var mutableSelectedPointsValue = MutableStateFlow(0.0)
    val selectedPointsValue: StateFlow<Double> = mutableSelectedPointsValue.asStateFlow()
    /**
     * Upper bound for the slider. It is the smaller of the points the offer costs and the points
     * the user has.
     */
    private var mutableMaxPointsValue = MutableStateFlow(0.0)
    val maxPointsValue: StateFlow<Double> = mutableMaxPointsValue.asStateFlow()
    /**
     * Dirhams still to be paid by card after the chosen points are applied, so 0.0 means points
     * cover the whole price.
     */
    private var mutableSelectedAEDValue = MutableStateFlow(0.0)
    val selectedAEDValue: StateFlow<Double> = mutableSelectedAEDValue.asStateFlow()

    // 5 = points and card together, 1 = points only, 2 = card only
    private var paymentIdUsed = -1

    /**
     * Builds a card-plus-points payment request from the current card, promo, offer and slider
     * state and hands it to the inherited createPayment.
     */
    fun createPartialPayment() {
        val createPaymentRequest = CreatePaymentRequest()
        // With recurring set and no card picked in this session, the last card used in the payment
        // info response is charged again.
        if (mutableCreditCardsUIState.value.isRecurring && mutableCreditCardsUIState.value.selectedCreditCard == null) {
            mutablePaymentInfoUIState.value.response?.let {
                createPaymentRequest.creditCardId = it.lastUsedCardId
            }
        }
        if (mutableCreditCardsUIState.value.selectedCreditCard != null) {
            // A card id of -1 marks a new card, so card consent is sent and the payment is not
            // recurring; any other id is a saved card, charged as recurring.
            if (mutableCreditCardsUIState.value.selectedCreditCard!!.id == -1L) {
                createPaymentRequest.customerCardConsent = true
                mutableCreditCardsUIState.value.isRecurring = false
            } else {
                mutableCreditCardsUIState.value.isRecurring = true
                mutableCreditCardsUIState.value.selectedCreditCard?.id?.let {
                    createPaymentRequest.creditCardId =
                        mutableCreditCardsUIState.value.selectedCreditCard!!.id
                }
            }
        }
        // Copied after the card branch above so the request matches the recurring flag that branch
        // may have just changed.
        createPaymentRequest.recurring = mutableCreditCardsUIState.value.isRecurring
        val selectedPaymentOption = SelectedPaymentOption()
        val languageCode = SharedPreferencesManager.getInstance().appLanguage!!
        createPaymentRequest.lang1 = languageCode
        val msisdn =
            SharedPreferencesManager.getInstance()
                .msisdn
        createPaymentRequest.msisdn1 = msisdn
        if (!TextUtils.isEmpty(promoCodeUIState.value.promoCode)) createPaymentRequest.promoCode =
            promoCodeUIState.value.promoCode
        val selectedPaymentItem = SelectedPaymentItem()
        // Uses the item subtype when it is set and otherwise falls back to the fixed default.
        selectedPaymentItem.selectedItem =
            paymentItemSubType.value ?: "explorer"
        createPaymentRequest.selectedPaymentItem = selectedPaymentItem
        // pointsAEDValue always carries the full dirham price, whatever split is chosen.
        selectedPaymentOption.pointsAEDValue =
            ValidationHelper.formatTwoDecimals(totalAEDValue.doubleValue)
        // Only a real split sets a payment type. If either side is zero, the option goes out with
        // no type and paymentIdUsed is not changed here.
        if (selectedPointsValue.value > 0.0 && selectedAEDValue.value > 0.0) {
            selectedPaymentOption.paymentType = "partialPointsCC"
            // Points are rounded up to a whole number, so 120.3 selected points are sent as "121".
            selectedPaymentOption.pointsValue =
                (ceil(selectedPointsValue.value)).toInt().toString()
            selectedPaymentOption.dirhamValue =
                ValidationHelper.formatTwoDecimals(selectedAEDValue.value)
            paymentType.value = "partialPointsCC"
            paymentIdUsed = 5
        }
        createPaymentRequest.selectedPaymentOption = selectedPaymentOption
        val offer = mutableLifeStyleOffer.value
        offer?.let {
            createPaymentRequest.offerId = it.offerId
            createPaymentRequest.duration = it.duration.toString()
        }
        val accountType = SharedPreferencesManager.getInstance().accountType
        createPaymentRequest.accountType = accountType
        createPayment(createPaymentRequest)
    }

    /**
     * Builds the base request unchanged and only records the split for the summary. Both sides
     * above zero gives 5, points only gives 1, card only gives 2. If both are zero, the earlier
     * value is kept.
     */
    override fun getCreatePaymentRequest(
        duration: String?,
        cardId: Long?,
        paymentMethodId: Int,
        offerId: String?,
        quantity: Int
    ): CreatePaymentRequest {
        val createPaymentRequest = super.getCreatePaymentRequest(
            duration,
            cardId,
            paymentMethodId,
            offerId,
            quantity
        )
        if (selectedPointsValue.value > 0.0 && selectedAEDValue.value > 0.0) paymentIdUsed =
            5 else if (selectedPointsValue.value > 0.0 && selectedAEDValue.value == 0.0) paymentIdUsed =
            1 else if (selectedPointsValue.value == 0.0 && selectedAEDValue.value > 0.0) paymentIdUsed =
            2
        return createPaymentRequest
    }

    /**
     * Adds the points spent, the dirhams charged, the card used and the payment methods involved
     * to the base summary bundle.
     */
    override fun getSummaryActivityBundle(
        successFlag: Boolean,
        earnedPointsRate: Double,
        transactionNo: String?,
        welcomeVideoUrl: String
    ): Bundle {
        val summaryActivityBundle =
            super.getSummaryActivityBundle(successFlag, earnedPointsRate, transactionNo, welcomeVideoUrl)
        summaryActivityBundle.putDouble(
            "POINTS_CONSUMED", selectedPointsValue.value
        )
        // For split (5) and points only (1), AED_LEFT is the selected dirham amount, which is
        // "0.00" for points only. For card only (2) it is the full price. For -1, no AED_LEFT is
        // written.
        when (paymentIdUsed) {
            5 -> summaryActivityBundle.putString(
                "AED_LEFT", ValidationHelper.formatTwoDecimals(
                    selectedAEDValue.value
                )
            )

            1 -> summaryActivityBundle.putString(
                "AED_LEFT", ValidationHelper.formatTwoDecimals(
                    selectedAEDValue.value
                )
            )

            2 -> summaryActivityBundle.putString(
                "AED_LEFT", ValidationHelper.formatTwoDecimals(
                    totalAEDValue.doubleValue
                )
            )
        }
        val selectedCreditCard = mutableCreditCardsUIState.value.selectedCreditCard
        // Only a saved card has a masked number to show; a new card (id -1) is left out.
        if (selectedCreditCard != null) {
            if (selectedCreditCard.id != -1L) {
                summaryActivityBundle.putString(
                    "LAST_USED_CARD_NUM",
                    selectedCreditCard.maskedCardNumber
                )
            }
        }
        val listPaymentMethods = ArrayList<Parcelable>()
        val paymentOptions = paymentOptionsList
        // Picks methods in the order of paymentOptionsList. Method 1 is kept for points-only or
        // split, and method 2 for card-only or split. A split payment therefore lists both, and a
        // null list gives an empty one.
        if (paymentOptions != null) for (paymentOption in paymentOptions) {
            if (paymentOption != null) {
                if (1 == paymentOption.paymentMethodId
                    && (1 == paymentIdUsed || 5 == paymentIdUsed)
                ) listPaymentMethods.add(
                    preparePaymentMethod(
                        paymentOption.paymentMethodId, paymentOption.iconUrl,
                        paymentOption.title, paymentOption.description
                    )
                ) else if (2 == paymentOption.paymentMethodId
                    && (2 == paymentIdUsed || 5 == paymentIdUsed)
                ) listPaymentMethods.add(
                    preparePaymentMethod(
                        paymentOption.paymentMethodId, paymentOption.iconUrl,
                        paymentOption.title, paymentOption.description
                    )
                )
            }
        }
        summaryActivityBundle.putParcelableArrayList(
            "PAYMENT_METHODS_KEY", listPaymentMethods
        )
        return summaryActivityBundle
    }

    /**
     * Without a lifestyle offer, no payment options are copied and no payment info is requested,
     * though the analytics event is still sent.
     */
    override fun init() {
        val offer = mutableLifeStyleOffer.value
        offer?.let {
            // The copy is what getSummaryActivityBundle later walks to list payment methods.
            paymentOptionsList = offer.paymentOptions?.toMutableList()
            getPaymentInfo(
                paymentItemType.intValue,
                offer.isAutoRenewable, offer.offerId
            )
        }
        AdjustHelper.trackEvent("533pc7")
    }

    /**
     * Marks the card list as opened by the user before fetching cards, so the card state tells it
     * apart from the automatic fetch in onContinueTextClick.
     */
    fun onChangeCardClick() {
        mutableCreditCardsUIState.update { it.copy(isChangeCardClicked = true) }
        getCreditCards()
    }

    /**
     * Does nothing until payment info has arrived.
     */
    fun onContinueTextClick() {
        val response = mutablePaymentInfoUIState.value.response ?: return
        val maskedCardNumber = response.lastUsedCardNum
        // A card is still needed when dirhams remain, the payment is not recurring and no previous
        // card is on record. In that case the card list is fetched, with the user-request flag
        // cleared. Otherwise the points confirmation popup is shown.
        if (!mutableCreditCardsUIState.value.isRecurring && selectedAEDValue.value > 0.0 &&
            (maskedCardNumber == null || maskedCardNumber.isEmpty())
        ) {
            mutableCreditCardsUIState.update {
                it.copy(isChangeCardClicked = false)
            }
            getCreditCards()
        } else {
            AdjustHelper.trackEvent("gyf028")
            mutablePaymentScreenUIState.update {
                it.copy(isLoading = false, isError = false, showPointsConfirmationPopup = true)
            }
        }
    }

    /**
     * A null response is ignored. Otherwise the response is stored, the total points are worked
     * out, and the slider and card state are set from it.
     */
    override fun onPaymentInfoSuccess(paymentInfoResponse: PaymentInfoResponse?) {
        paymentInfoResponse?.let {
            mutablePaymentInfoUIState.update { payment -> payment.copy(paymentInfoResponse, false, false) }
            calculateTotalPoints(paymentInfoResponse)
            // Clamps a non-positive balance to zero on the response itself, so later readers of
            // the stored response also see 0.
            if (paymentInfoResponse.userAvailablePoints <= 0.0) {
                paymentInfoResponse.userAvailablePoints = 0.0
                mutableUserAvailablePoints.update { 0 }
                mutableSelectedAEDValue.update { 0.0 }
            } else
                mutableUserAvailablePoints.update { paymentInfoResponse.userAvailablePoints.toInt() }
            val paymentRanges = paymentInfoResponse.paymentRanges
            // Without payment ranges, the slider values are left as they were, since dirham
            // amounts cannot be worked out from points.
            if (!paymentRanges.isNullOrEmpty()) {
                // If the user has fewer points than the price, for example 1500 of 2000, the
                // slider is capped at 1500 and preset there. The card covers the full price minus
                // the dirham value of 1500 points.
                if (totalPoints.doubleValue > userAvailablePoints.value) {
                    mutableMaxPointsValue.update { userAvailablePoints.value.toDouble() }
                    mutableSelectedPointsValue.update { userAvailablePoints.value.toDouble() }
                    mutableSelectedAEDValue.update {
                        totalAEDValue.doubleValue - PointsCalculator.calculateAEDValue(
                            selectedPointsValue.value,
                            paymentInfoResponse.paymentRanges,
                            paymentInfoResponse.overlapSlabs,
                            checkSlabsOverlap = false,
                            truncate = false
                        )
                    }
                } else {
                    // If the user has enough points, the whole price is preset in points and
                    // nothing is left for the card.
                    mutableMaxPointsValue.update { totalPoints.doubleValue }
                    mutableSelectedPointsValue.update { totalPoints.doubleValue }
                    mutableSelectedAEDValue.update { 0.0 }
                }
            }
            // A previously used card makes the payment recurring and shows that card as already
            // selected.
            if (paymentInfoResponse.lastUsedCardNum != null)
                mutableCreditCardsUIState.update { it.copy(isRecurring = true, showSelectedCardView = true) }
        }
    }

    /**
     * Moves the slider and recomputes the dirham remainder as the full price minus the value of
     * the new points. It reads the ranges from the stored payment info, so it depends on
     * onPaymentInfoSuccess having run.
     */
    fun updateSelectedPointsValue(newValue: Float) {
        mutableSelectedPointsValue.update { newValue.toDouble() }
        mutableSelectedAEDValue.update {
            totalAEDValue.doubleValue - PointsCalculator.calculateAEDValue(
                selectedPointsValue.value,
                paymentInfoUIState.value.response?.paymentRanges,
                paymentInfoUIState.value.response?.overlapSlabs,
                checkSlabsOverlap = false,
                truncate = false
            )
        }
    }
}
