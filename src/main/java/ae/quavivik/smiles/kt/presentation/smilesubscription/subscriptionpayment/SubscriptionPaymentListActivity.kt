/*
 * Lets the user pay for the lifestyle subscription offer passed in the launching intent: it lists
 * the payment methods, shows the price after promo code and VAT, and starts the chosen payment.
 * onCreate calls init, which reads the intent extras, registers the payment-info and saved-card
 * observers and requests payment info; the payment-info observer builds the method list and
 * computes the AED total and its points value. Tapping a row leads to a saved or new card, a
 * points payment, the partial-payment screen or a direct subscribe call. Those results open the
 * card payment screen or the summary screen, and onActivityResult handles what comes back. Price
 * and payment state live in shared mutable fields that several of these steps change.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionpayment.SubscriptionPayment
import ae.quavivik.smiles.databinding.ActivityPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.smilesubscription.SmilesSubscriptionSummaryActivity
import ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment.SubscriptionPartialPaymentActivityKt
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.adapter.SubscriptionPaymentListAdapter
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.viewmodel.SubscriptionPaymentListViewModel
import ae.quavivik.smiles.login.WarningDialogFragment
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.PointsCalculator

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG as STRIKE_THROUGH_TEXT_FLAG
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import org.apache.commons.lang3.StringUtils
import org.jsoup.internal.StringUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.ceil

/**
 * Hilt injects this activity, so the viewModels() delegate below can build the injected view
 * model; the class also implements CardSelectInterface, whose selectCreditCard callback finishes a
 * card choice.
 */
@AndroidEntryPoint
class SubscriptionPaymentListActivity : Hilt_SubscriptionPaymentListActivity(),
        CardSelectInterface {

    private val dataBindingComponent = MyDataBindingComponent(this)

    private val viewModel: SubscriptionPaymentListViewModel by viewModels()

    private var paymentListAdapter: SubscriptionPaymentListAdapter? = null

    /**
     * Payment options from the offer; sortPaymentMethodList replaces it with a copy ordered by
     * paymentMethodId before each list build.
     */
    private var paymentMethodList: List<PaymentOption>? = null

    private var lifeStyleOffer: LifestyleOffer? = null

    private var paymentInfoResponse: PaymentInfoResponse? = null

    /**
     * Points needed to pay totalAEDValue; it is recomputed on each payment-info load and rounded
     * up with ceil before it is shown or sent (1234.2 becomes 1235).
     */
    private var totalPoints: Double = 0.0

    /**
     * Amount in AED the user pays; calculateTotalAED, applyPromoCode and init (for special gifts)
     * write it, and it is sent as voucherDenomination and passed to the summary screen.
     */
    private var totalAEDValue: Double = 0.0

    private var promoCode: String? = null

    private var duration: String? = null

    /**
     * True when paying with a stored card (the last used card or a saved card with an id other
     * than -1); it picks the analytics event and card-number extra for the summary screen.
     */
    private var isRecurring: Boolean = false

    /**
     * Promo discount as a fraction (25 percent is stored as 0.25); it stays at zero unless a type
     * 2 promo code sets it, and calculateTotalAED reads it on every call.
     */
    private var percentage = 0.0

    private var authorizeCard: AuthorizeCard? = null

    /**
     * Payment type sent to the summary screen: createPayment sets "free" when the total is zero,
     * and preparePaymentMethod overwrites it from the chosen method's id.
     */
    private var paymentType: String? = null

    private var listPaymentMethods: ArrayList<SubscriptionPayment>? = null

    private var createPaymentResponse: CreatePaymentResponse? = null

    private var isFreeBogoOffer = false

    /**
     * Fixed AED discount set by a type 3 promo code; calculateTotalAED subtracts it after
     * percentage and VAT.
     */
    private var cashOff: Double = 0.0

    /**
     * Set when a promo code makes the offer free; it sends card payments through the
     * authorize-card confirmation dialog and sets the FREE_KEY extra.
     */
    private var freePromoCode = false

    private var isSpecialGiftOffer = false

    private var offerId: String? = null

    /**
     * Set while building the list when the offer carries payment method 5; it sends a tap on the
     * points row to the partial-payment screen instead of the full-points dialog.
     */
    private var isPartialPaymentEnabled: Boolean = false

    private var isLifestylePromoOffer: Boolean = false

    /**
     * Offer expiry from the intent; when non-empty it tags the payment item and makes this screen
     * finish after opening the card payment screen or the summary screen.
     */
    private var expiry: String? = null

    private var screenType: String? = null

    /**
     * Last used card from payment info, shown as the first row when the preference allows it.
     */
    private var lastCreditCardUsed: SubPaymentMethod? = null

    /**
     * Masked number of the last used card from payment info, used as the summary screen's card
     * number when no card was picked from the sheet.
     */
    private var lastCCNumberFromPayInfo: String? = null

    /**
     * Promo validation result passed in through the intent; it is applied again on every
     * payment-info load.
     */
    private var validatePromoCodeResponse: ValidatePromoCodeResponse? = null

    private var selectCardBottomFragment: SelectCardBottomFragment? = null

    /**
     * Row the user last tapped; openSmilesSubscriptionSummary turns it into the PaymentMethod
     * shown on the summary screen.
     */
    private var selectedPaymentMethod: SubscriptionPayment? = null

    private var isAutoRenewable: Boolean = false

    /**
     * Card picked in the card sheet; its title, image and masked number replace the defaults on
     * the summary screen for recurring card payments.
     */
    private var selectedCreditCard: CreditCard? = null

    private var isFoodPlatform: Boolean = false

    private lateinit var binding: ActivityPaymentListBinding

    /**
     * Handles each payment-info load, the first one from init and later reloads after a failed or
     * cancelled card payment or when the partial-payment screen asks for one. The result state
     * decides between progress, list and price rebuild, logout or an error dialog.
     */
    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse?>?> { resultData ->
        if (resultData is ResultData.Loading) {
            showProgressDialog()
        } else if (resultData is ResultData.Success) {
            hideProgressDialog()

            if (resultData.data != null) {
                // The whole response is stored because later steps read it: getRecyclerListData
                // checks available points, the saved-card observer checks isAddCardAllowed, and
                // onCreditCardsUpdated writes cards back into it.
                paymentInfoResponse = resultData.data!!
                lastCreditCardUsed = resultData.data!!.usedCardSubPaymentMethod
                lastCCNumberFromPayInfo = resultData.data!!.lastUsedCardNum

                // The list is rebuilt from scratch on each load, so the last used card row follows
                // the latest response.
                listPaymentMethods = getRecyclerListData(resultData.data!!.usedCardSubPaymentMethod)
                loadPaymentRecyclerview(listPaymentMethods)
                if (lifeStyleOffer != null) {
                    // The base total is computed first so that a promo applied next starts from
                    // the current price; a percentage or cash value stored by an earlier promo is
                    // included again here.
                    calculateTotalAED(lifeStyleOffer!!)
                    if (validatePromoCodeResponse != null) {
                        // The promo response from the intent is applied again each time payment
                        // info is reloaded, such as after a failed or cancelled card payment.
                        onValidatePromoCodeSuccess(validatePromoCodeResponse!!)
                    } else {
                        loadPriceBottomView()
                    }
                }

                // This runs after the price and promo steps on purpose, because the points value
                // is derived from the final totalAEDValue; moving it earlier would show and send
                // points for the undiscounted price.
                if (paymentInfoResponse != null) {
                    totalPoints = PointsCalculator.calculatePointsValue(
                            totalAEDValue,
                            paymentInfoResponse!!.paymentRanges,
                            paymentInfoResponse!!.overlapSlabs,
                            false
                    )
                } else
                    showErrorDialog(genericErrorMessage)
            } else
                showErrorDialog(genericErrorMessage)
        } else if (resultData is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (resultData is ResultData.Failed) {
            hideProgressDialog()
            showErrorDialog(resultData.message)
        } else if (resultData is ResultData.Exception) {
            hideProgressDialog()
            showErrorDialog(genericErrorMessage)
        }
    }

    /**
     * Handles the subscribe call made for methods paid without the card or points flow; a response
     * status of 204 counts as success and opens the summary screen, and any other status shows the
     * response message or the generic error when that message is empty.
     */
    private val lifeStyleSubscribeObserver = Observer<ResultData<SubscribeResponse?>?> { resultData ->
        if (resultData is ResultData.Loading) {
            showProgressDialog()
        } else if (resultData is ResultData.Success) {
            hideProgressDialog()

            if (resultData.data != null) {
                if (resultData.data!!.status == 204) {
                    openSmilesSubscriptionSummary(true, 0.0)
                } else {
                    showErrorDialog(
                            if (StringUtils.isEmpty(resultData.data!!.responseMessage))
                                genericErrorMessage
                            else
                                resultData.data!!.responseMessage
                    )
                }
            } else
                showErrorDialog(genericErrorMessage)
        } else if (resultData is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (resultData is ResultData.Failed) {
            hideProgressDialog()
            showErrorDialog(resultData.message)
        } else if (resultData is ResultData.Exception) {
            hideProgressDialog()
            showErrorDialog(genericErrorMessage)
        }
    }

    /**
     * Handles the create-payment call for card and points payments: status 1 with a redirect URL
     * opens the card payment screen, status 1 without one counts as paid, -1 opens the summary as
     * failed, and any other status shows the generic error.
     */
    private val createPaymentObserver = Observer<ResultData<CreatePaymentResponse?>?> { resultData ->
        if (resultData is ResultData.Loading) {
            showProgressDialog()
        } else if (resultData is ResultData.Success) {
            hideProgressDialog()
            val paymentResult = resultData.data
            if (paymentResult != null) {
                if (paymentResult.paymentStatus == 1) {
                    if (paymentResult.epgRedirectUrl != null)
                        openPaymentActivity(paymentResult)
                    else
                        openSmilesSubscriptionSummary(true, 0.0)
                } else if (paymentResult.paymentStatus == -1) {
                    openSmilesSubscriptionSummary(false, 0.0)
                } else {
                    showErrorDialog(genericErrorMessage)
                }
            } else {
                showErrorDialog(genericErrorMessage)
            }
        } else if (resultData is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (resultData is ResultData.Failed) {
            hideProgressDialog()
            showErrorDialog(resultData.message)
        } else if (resultData is ResultData.Exception) {
            hideProgressDialog()
            showErrorDialog(genericErrorMessage)
        }
    }

    /**
     * Handles the saved-card list requested after the new-card row is tapped, and opens the card
     * sheet with the cards that are not null.
     */
    private val getCreditCardsObserver = Observer<ResultData<GetCreditCardsResponse?>?> { resultData ->
        if (resultData is ResultData.Loading) {
            showProgressDialog()
        } else if (resultData is ResultData.Success) {
            hideProgressDialog()

            if (resultData.data != null) {
                var creditCardsList: ArrayList<CreditCard>? = null
                // A null or empty list leaves creditCardsList null, so an empty response with
                // adding cards allowed still ends as a list holding only the new-card entry.
                if (resultData.data!!.creditCardsList != null && !resultData.data!!.creditCardsList.isNullOrEmpty())
                    creditCardsList = ArrayList(resultData.data!!.creditCardsList!!.filterNotNull())

                // When the payment info allows adding a card, the synthetic entry with id -1 is
                // appended last; selectCreditCard treats id -1 as a new, non-recurring card.
                paymentInfoResponse?.apply {
                    if (isAddCardAllowed) {
                        if (creditCardsList == null) {
                            creditCardsList = ArrayList()
                        }
                        creditCardsList?.add(newCreditCard)
                    }
                }
                // The sheet always gets a list, empty when there are no cards and adding is not
                // allowed.
                openSelectCardSheet(
                        creditCardsList ?: ArrayList(),
                        getString(R.string.select_card),
                        true
                )
            } else
                showErrorDialog(genericErrorMessage)
        } else if (resultData is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (resultData is ResultData.Failed) {
            hideProgressDialog()
            showErrorDialog(resultData.message)
        } else if (resultData is ResultData.Exception) {
            hideProgressDialog()
            showErrorDialog(genericErrorMessage)
        }
    }

    /**
     * Applies a validated promo code to the price and writes the total label. Type 4 only
     * recalculates the price and adds no promo text, type 3 subtracts a fixed AED amount, type 2
     * takes a percentage off, type 1 makes the offer free, and any other type leaves the total as
     * it is.
     */
    private fun applyPromoCode(output: PromoCode) {
        // Duration and promo code from the promo replace those from the intent and are sent with
        // later payment and subscribe calls.
        duration = output.duration
        promoCode = output.promoCode
        var promoString: String
        when (output.promoCodeType) {
            4 -> {
                promoString = ""
                if (lifeStyleOffer != null) {
                    calculateTotalAED(lifeStyleOffer!!)
                }
            }
            3 -> {
                // The cash value is stored before calculateTotalAED so that it is subtracted in
                // the recalculation; with a cash value of 30 the label text reads like "30.00 AED
                // off".
                cashOff = output.value
                promoString = String.format(
                    "%s %s %s",
                    ValidationHelper.formatTwoDecimals(cashOff),
                    getString(R.string.aed),
                    getString(R.string.off_text)
                )
                if (lifeStyleOffer != null) {
                    calculateTotalAED(lifeStyleOffer!!)
                }
                // A discount at or above the list price makes the offer free: a cash value of 30
                // on a price of 20 gives a total of 0 and the free label.
                if (cashOff >= lifeStyleOffer!!.price) {
                    totalAEDValue = 0.0
                    freePromoCode = true
                    promoString = getString(R.string.free_)
                }
            }
            2 -> {
                // The raw value is a whole percentage; it is formatted for the label first and
                // only then divided, so 25 shows as "25% off" and is stored as 0.25.
                percentage = output.value
                promoString = String.format(
                    "%s%s %s",
                    percentage.toInt(),
                    "%", getString(R.string.off_text)
                )
                percentage /= 100
                if (lifeStyleOffer != null) {
                    calculateTotalAED(lifeStyleOffer!!)
                }
                // At 100 percent or more the total is forced to zero and marked free rather than
                // relying on the formula, which would still add VAT.
                if (percentage >= 1) {
                    totalAEDValue = 0.0
                    freePromoCode = true
                    promoString = getString(R.string.free_)
                }
            }
            1 -> {
                freePromoCode = true
                totalAEDValue = 0.0

                promoString = getString(R.string.free_)
            }
            else -> {
                promoString = ""
            }
        }
        // A zero or free total shows only the promo text, a total with no promo text shows "amount
        // AED", and otherwise the promo text follows in brackets, such as "80.00 AED (20% off)".
        if (lifeStyleOffer != null) {
            if (totalAEDValue == 0.0 || freePromoCode) {
                binding.tvTotalAmount.text = promoString

            } else {
                if (promoString.isEmpty()) {
                    binding.tvTotalAmount.text =
                        String.format("%s %s", ValidationHelper.formatTwoDecimals(totalAEDValue), getString(R.string.aed))
                } else {
                    binding.tvTotalAmount.text =
                        String.format(
                            "%s %s (%s)",
                            ValidationHelper.formatTwoDecimals(totalAEDValue),
                            getString(R.string.aed),
                            promoString
                        )

                }
            }
        }
    }

    /**
     * Computes the payable amount as price minus the percentage discount plus VAT minus the cash
     * discount. VAT is added only when both VAT preferences are on and is taken on the
     * undiscounted price: a price of 100 with 20 percent off, 5 percent VAT and no cash discount
     * gives 100 - 20 + 5 - 0 = 85. Special gift offers are skipped, so the total set in init
     * stays.
     */
    private fun calculateTotalAED(lifeStyleOffer: LifestyleOffer) {
        if (!isSpecialGiftOffer) {
            val vatPercent = SharedPreferencesManager.instance.vatPercentage.toDouble() / 100
            totalAEDValue = lifeStyleOffer.price - lifeStyleOffer.price * percentage +
                    lifeStyleOffer.price * (if (SharedPreferencesManager.instance.isVat && SharedPreferencesManager.instance.isEtisalatBundleVat) vatPercent else 0.0) - cashOff
        }
    }

    /**
     * Builds and sends the create-payment request and observes its result with
     * createPaymentObserver. ccOptionId 2 is a card payment and needs a card id, and ccOptionId 1
     * pays the rounded-up points value in full. The other fields come from preferences, the offer
     * id, the promo code and the current total.
     */
    private fun createPayment(
        duration: String?,
        creditCardRecurringTransaction: Boolean,
        creditCartId: Long?,
        ccOptionId: Int
    ) {
        val createPaymentRequest = CreatePaymentRequest()

        createPaymentRequest.isRecurring = creditCardRecurringTransaction
        // For a card payment without a card id no payment option or duration is set, and the
        // request still goes out.
        if (ccOptionId == 2) {
            if (creditCartId != null) {
                createPaymentRequest.creditCardId = creditCartId
                createPaymentRequest.selectedPaymentOption = ccPaymentOption
                createPaymentRequest.duration = duration
            }
        } else if (ccOptionId == 1) {
            val selectedPaymentOption = SelectedPaymentOption()
            selectedPaymentOption.paymentType = "fullPoints"
            // Points are rounded up so that a fractional points value never falls short, 99.1
            // becoming 100.
            selectedPaymentOption.pointsValue =
                ceil(totalPoints).toInt().toString()
            createPaymentRequest.selectedPaymentOption = selectedPaymentOption
        }

        createPaymentRequest.lang1 = SharedPreferencesManager.instance.appLanguage!!
        createPaymentRequest.msisdn1 = SharedPreferencesManager.instance.msisdn
        createPaymentRequest.offerId = offerId

        val selectedItem = SelectedPaymentItem()

        selectedItem.selectedItem = "lifestyle"
        // A non-empty expiry marks the purchase with a fixed offer identifier on the payment item.
        if (!StringUtils.isEmpty(expiry)) {
            selectedItem.offerIdentifier = "TREASURE_CHEST_OFFER"
        }
        createPaymentRequest.selectedPaymentItem = selectedItem

        createPaymentRequest.accountType = SharedPreferencesManager.instance.accountType
        createPaymentRequest.promoCode = promoCode
        createPaymentRequest.voucherDenomination = totalAEDValue
        // Recorded so the summary screen gets "free" when nothing is charged, unless
        // preparePaymentMethod later sets another type.
        if (totalAEDValue == 0.0)
            paymentType = "free"

        // Each call observes a new LiveData returned by the view model, so every payment attempt
        // has its own observation tied to this activity's lifecycle.
        viewModel.createPayment(createPaymentRequest)
            .observe(this, createPaymentObserver)
    }

    /**
     * Card payment option built fresh on each read; for a zero total neither the payment type nor
     * the dirham value is set, and a total of 85 gives "fullCreditCard" with "85.00".
     */
    private val ccPaymentOption: SelectedPaymentOption
        get() {
            val ccSelectedPaymentOption = SelectedPaymentOption()
            if (totalAEDValue > 0.0) {
                ccSelectedPaymentOption.paymentType = "fullCreditCard"
                ccSelectedPaymentOption.dirhamValue =
                    ValidationHelper.formatTwoDecimals(totalAEDValue)
            }
            return ccSelectedPaymentOption
        }

    /**
     * Synthetic card entry added to the card sheet; its id of -1 is what selectCreditCard uses to
     * tell a new card from a saved one.
     */
    private val newCreditCard: CreditCard
        get() {
            val creditCard = CreditCard()
            creditCard.id = -1
            creditCard.title = getString(R.string.use_another_card)
            creditCard.maskedCardNumber = getString(R.string.hassle_free_payment)
            return creditCard
        }

    /**
     * Requests payment info for this offer; the response arrives through paymentInfoObserver,
     * which init registers before the first call.
     */
    private fun getPaymentInfo() {
        viewModel.getPaymentInfo(
            "5",
            isAutoRenewable,
            SharedPreferencesManager.instance.accountType,
            offerId
        )
    }

    /**
     * Builds the rows for the payment list: an optional last used card row first, then one row per
     * offer payment option in ascending method id order. Method 5 adds no row, and the points
     * method (id 1) row is disabled when payment info shows no available points.
     */
    private fun getRecyclerListData(lastUsedCard: SubPaymentMethod?): ArrayList<SubscriptionPayment> {
        val listSubs = ArrayList<SubscriptionPayment>()

        if (SharedPreferencesManager.instance.isLastUsedCreditCardDisplayEnabled && lastUsedCard != null) {
            val lastUsedPayment = SubscriptionPayment(SubscriptionPayment.PAYMENT_LAST_USED_CARD)
            lastUsedPayment.subPaymentMethod = lastUsedCard
            listSubs.add(lastUsedPayment)
        }
        // Sorting here keeps the rows in a fixed order whatever order the offer lists its options
        // in.
        sortPaymentMethodList()
        if (paymentMethodList != null) {
            //list of subpayment methods
            for (paymentMethod in paymentMethodList!!) {
                val payment = SubscriptionPayment(SubscriptionPayment.PAYMENT_OTHER_METHODS)
                payment.paymentOption = paymentMethod

                // method 5 only enables partial payment and is not listed itself
                if (5 == paymentMethod.paymentMethodId) {
                    isPartialPaymentEnabled = true
                } else {
                    if (1 == paymentMethod.paymentMethodId) {
                        // A points row is disabled only when payment info is present and shows
                        // zero or fewer points; without payment info it stays enabled.
                        if (paymentInfoResponse != null && paymentInfoResponse!!.userAvailablePoints <= 0.0)
                            payment.isEnabled = false
                    }
                    listSubs.add(payment)
                }


            }
        }
        return listSubs
    }

    /**
     * Reads the offer and payment context from the intent, registers the observers and then asks
     * for payment info; the observers must be registered before getPaymentInfo so the first
     * response is handled.
     */
    private fun init() {
        initToolbarAndBottomNav()
        promoCode = intent.getStringExtra("extra_promo_code")
        duration = intent.getStringExtra("extra_duration")
        authorizeCard = intent.getParcelableExtra("extra_authorize_card")
        lifeStyleOffer = intent.getParcelableExtra("extra_life_style_offer")
        isFoodPlatform = intent.getBooleanExtra("foodPlatform", false)
        expiry = intent.getStringExtra("OFFER_EXPIRY_KEY")
        isLifestylePromoOffer =
            intent.getBooleanExtra("is_life_style_promo_offer", false)
        validatePromoCodeResponse =
            intent.getParcelableExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT")
        isSpecialGiftOffer = intent.getBooleanExtra("is_special_gift_offer", false)


        // Without an offer there are no payment options, no offer id and no price, and the price
        // and row handlers that check the offer skip their work.
        if (lifeStyleOffer != null) {
            paymentMethodList = lifeStyleOffer!!.paymentOptions
            isFreeBogoOffer = lifeStyleOffer!!.isFreeBogoOffer
            offerId = lifeStyleOffer!!.offerId
            isAutoRenewable = lifeStyleOffer!!.isAutoRenewable
            if (isSpecialGiftOffer) {
                // Special gift offers take a fixed total: the full price when a type 4 promo was
                // passed in, and the discounted price otherwise. calculateTotalAED never changes
                // it afterwards.
                totalAEDValue = if (validatePromoCodeResponse != null) {
                    val promoCode = validatePromoCodeResponse!!.promoCode
                    if (promoCode != null && promoCode.promoCodeType == 4)
                        lifeStyleOffer!!.price
                    else
                        lifeStyleOffer!!.discountedPrice
                } else {
                    lifeStyleOffer!!.discountedPrice
                }
            }
        }

        viewModel.paymentInfoResponse.observe(this, paymentInfoObserver)

        viewModel.getCreditCardsResponse.observe(this, getCreditCardsObserver)

        getPaymentInfo()
    }

    /**
     * Uses the layout toolbar as the action bar and titles the screen; the "change_payment" screen
     * type gets its own title and also makes subscribe calls use plan type 3.
     */
    private fun initToolbarAndBottomNav() {
        toolbar = binding.toolbar
        toolbarTitle = binding.toolbarTitle
        setSupportActionBar(toolbar)

        screenType = intent.getStringExtra("extra_payment_type")

        var screenTitle = getString(R.string.payment_cap)
        if (screenType != null) {
            if (screenType == "change_payment") {
                screenTitle = getString(R.string.change_payment)
            }
        }

        setToolBarTitle(screenTitle)
    }

    /**
     * Creates the adapter on first use and later only submits the new list, so the adapter and its
     * row click handler are created once per activity.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadPaymentRecyclerview(dataList: ArrayList<SubscriptionPayment>?) {
        if (dataList != null) {

            if (paymentListAdapter == null) {
                paymentListAdapter =
                    SubscriptionPaymentListAdapter(dataBindingComponent, { item ->
                        onPaymentRowSelected(item)
                    }, applicationContext)
                binding.recyclerview.adapter = paymentListAdapter
            }

            paymentListAdapter?.submitList(dataList)
        }
    }

    /**
     * Fills the price area when no promo code is applied, and for special gifts with one. Regular
     * offers show the plain total. Promo-priced or free buy-one-get-one offers show the total
     * struck through and the offer's free text as the amount, except special gifts with a type 4
     * promo, which show the plain total.
     */
    private fun loadPriceBottomView() {
        if (!isLifestylePromoOffer && !lifeStyleOffer?.isFreeBogoOffer!!) {
            // The strike-through flag is cleared explicitly because a previous call may have set
            // it on the same view.
            binding.tvStrikePrice.paintFlags = binding.tvStrikePrice.paintFlags and STRIKE_THROUGH_TEXT_FLAG.inv()
            binding.tvStrikePrice.visibility = View.GONE
            binding.tvTotalAmount.text =
                String.format("%s %s", totalAEDValue, getString(R.string.aed))
        } else {
            if (isSpecialGiftOffer && validatePromoCodeResponse?.promoCode?.promoCodeType == 4) {
                binding.tvStrikePrice.paintFlags =
                    binding.tvStrikePrice.paintFlags and STRIKE_THROUGH_TEXT_FLAG.inv()
                binding.tvStrikePrice.visibility = View.GONE
                binding.tvTotalAmount.text =
                    String.format("%s %s", totalAEDValue, getString(R.string.aed))
            } else {
                binding.tvStrikePrice.paintFlags =
                    binding.tvStrikePrice.paintFlags or STRIKE_THROUGH_TEXT_FLAG
                binding.tvStrikePrice.paintFlags = binding.tvStrikePrice.paintFlags
                binding.tvStrikePrice.text =
                    String.format("%s %s", totalAEDValue, getString(R.string.aed))
                binding.tvStrikePrice.visibility = View.VISIBLE
                binding.tvTotalAmount.text =
                    String.format(
                        "%s %s",
                        lifeStyleOffer?.freeBogoOfferText,
                        getString(R.string.free)
                    )
            }
        }
    }


    /**
     * Continues a card payment: a stored last used card goes straight to createPayment, and
     * otherwise the saved cards are requested so the user can choose one. For free offers or free
     * promo codes the user first has to confirm a dialog with the authorize-card text from the
     * intent, and without that text only an error is shown.
     */
    private fun onCreditCardSelected(isLastUsedCard: Boolean, cardId: Long?) {
        if (isFreeBogoOffer || freePromoCode) {
            if (authorizeCard != null) {
                val dialog = WarningDialogFragment.newInstance()
                dialog.onNegative { dialog.dismissAllowingStateLoss() }
                dialog.onPositive {
                    dialog.dismissAllowingStateLoss()
                    if (isLastUsedCard)
                        createPayment(duration, isLastUsedCard, cardId, 2)
                    else
                        viewModel.getCreditCards()
                }
                dialog.setPositiveText(getString(R.string.confirm_cap))
                dialog.setTitle(authorizeCard!!.title)
                dialog.setMessage(authorizeCard!!.desc)
                // The authorize-card description is shown as HTML text.
                dialog.setHtml(true)
                // The dialog is shown only while the activity is alive, and a state exception from
                // a late fragment transaction is caught instead of crashing.
                if (!isDestroyed && !isFinishing) {
                    try {
                        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            } else
                showErrorDialog(genericErrorMessage)
        } else {
            if (isLastUsedCard)
                createPayment(duration, isLastUsedCard, cardId, 2)
            else
                viewModel.getCreditCards()
        }
    }

    /**
     * Subscribes directly for payment methods that skip the card and points flows, sending the
     * method's description as the payment method; plan type 3 is used on the change-payment screen
     * and 1 otherwise.
     */
    private fun onLifeStylePaymentSelected(
            promoCode: String?,
            duration: String?,
            lifeStyleOffer: LifestyleOffer?,
            paymentMethod: String?
    ) {
        val planType = if ("change_payment" == screenType)
            3
        else
            1

        if (lifeStyleOffer != null) {
            viewModel.subscribeLifeStyleOffer(
                promoCode,
                duration,
                lifeStyleOffer,
                planType,
                paymentMethod
            ).observe(
                this,
                lifeStyleSubscribeObserver
            )
        }
    }

    /**
     * Routes a row tap: disabled rows are ignored, the last used card row pays with that card,
     * method 2 opens the card choice, method 1 pays by points (through the partial-payment screen
     * when method 5 was offered), and any other method subscribes directly.
     */
    private fun onPaymentRowSelected(subscriptionPayment: SubscriptionPayment) {
        if (!subscriptionPayment.isEnabled) return
        // Stored before routing so the summary screen can describe the chosen method whichever
        // path finishes the payment.
        selectedPaymentMethod = subscriptionPayment
        if (lifeStyleOffer != null) {
            if (SubscriptionPayment.PAYMENT_LAST_USED_CARD.equals(
                    subscriptionPayment.type,
                    true
                )
            ) {
                val subPayment = subscriptionPayment.subPaymentMethod
                if (subPayment != null) {
                    // Paying with the last used card counts as a recurring card payment and is
                    // sent with isRecurring set.
                    isRecurring = true
                    onCreditCardSelected(true, subPayment.creditCartId)
                }
            } else {
                val paymentMethod = subscriptionPayment.paymentOption
                if (paymentMethod != null) {
                    if (2 == paymentMethod.paymentMethodId) {
                        onCreditCardSelected(false, null)
                    } else if (1 == paymentMethod.paymentMethodId) {
                        if (isPartialPaymentEnabled) {
                            openFoodPartialPaymentActivity()
                        } else {
                            showConfirmationDialogFullPoints()
                        }
                    } else {
                        onLifeStylePaymentSelected(
                            promoCode,
                            duration,
                            lifeStyleOffer,
                            paymentMethod.description
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies a promo response only when it is valid and carries a promo code. Special gifts
     * already got their total in init, so for them only the price area is redrawn.
     */
    private fun onValidatePromoCodeSuccess(validatePromoCodeResponse: ValidatePromoCodeResponse) {
        if (validatePromoCodeResponse.valid) {
            val promoCode = validatePromoCodeResponse.promoCode
            if (promoCode != null) {
                if (!isSpecialGiftOffer)
                    applyPromoCode(promoCode)
                else
                    loadPriceBottomView()
            }
        }
    }

    /**
     * Opens the partial-payment screen with the offer, the current total, the free flags and a
     * copy of the payment options, plus the hide_payment_options list when this screen received
     * one. Its result comes back under request code 1218.
     */
    private fun openFoodPartialPaymentActivity() {
        val intent = Intent(
            this,
            SubscriptionPartialPaymentActivityKt::class.java
        )
        intent.putExtra("extra_life_style_offer", lifeStyleOffer)
        intent.putExtra("is_special_gift_offer", isSpecialGiftOffer)
        intent.putExtra("extra_total_aed_value", totalAEDValue)
        intent.putExtra("extra_is_free_promo", freePromoCode)
        intent.putExtra("extra_is_life_Promo", isLifestylePromoOffer)
        if (paymentMethodList != null) {
            val validPaymentOptions = ArrayList<PaymentOption>()
            validPaymentOptions.addAll(paymentMethodList!!)
            intent.putParcelableArrayListExtra("extra_payment_methods", validPaymentOptions)
        }
        if (this.intent.hasExtra("hide_payment_options"))
            intent.putExtra(
                "hide_payment_options",
                this.intent.getStringArrayListExtra("hide_payment_options")
            )
        startActivityForResult(
            intent,
            1218
        )
    }

    /**
     * Opens the card payment screen for a create-payment response with a redirect URL and keeps
     * the response so the summary screen can show its transaction number. The result comes back
     * under request code 120.
     */
    private fun openPaymentActivity(createPaymentResponse: CreatePaymentResponse) {
        val intent = Intent(this, EpgPaymentActivity::class.java)
        val bundle = Bundle()
        this.createPaymentResponse = createPaymentResponse
        // The transaction id is sent only when transactionNo is present, and then the EPG
        // transaction id is preferred when the response has one.
        if (createPaymentResponse.transactionNo != null) {
            var transactionId = createPaymentResponse.epgTransactionId
            if (transactionId == null)
                transactionId = createPaymentResponse.transactionNo
            intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", transactionId)
            bundle.putString("transaction_no", transactionId)
        }
        if (createPaymentResponse.epgRedirectUrl != null)
            intent.putExtra(
                "EXTRA_PAYMENT_EPG_URL",
                createPaymentResponse.epgRedirectUrl
            )
        startActivityForResult(
            intent,
            120
        )
        if (!StringUtils.isEmpty(expiry)) {
            finish()
        }
    }

    /**
     * Shows the card sheet and keeps a reference so selectCreditCard can dismiss it; card changes
     * made in the sheet are written back into the payment info through onCreditCardsUpdated.
     */
    private fun openSelectCardSheet(
            creditCardsList: ArrayList<CreditCard>,
            title: String,
            hideCheckBox: Boolean
    ) {
        selectCardBottomFragment =
            SelectCardBottomFragment.newInstance(creditCardsList, title, hideCheckBox)
        selectCardBottomFragment?.setCardsUpdatedListener { list ->
            onCreditCardsUpdated(
                list
            )
        }
        try {
            selectCardBottomFragment?.apply {
                // The sheet is shown only when it is not already added, and a state exception from
                // a late transaction is caught.
                if (!isAdded)
                    show(supportFragmentManager, javaClass.simpleName)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the summary screen after a payment attempt with the chosen method, amounts, card
     * number, transaction number and free flags. It then finishes this screen after a success
     * outside the food platform, or whenever an expiry is set; otherwise the summary result comes
     * back under request code 462.
     */
    private fun openSmilesSubscriptionSummary(paymentSuccess: Boolean, earnedPointsRate: Double) {

        var preparedPaymentMethod: PaymentMethod? = null
        if (selectedPaymentMethod != null) {
            // The last used card row is described from its sub payment method with the masked card
            // number; other rows use the payment option, with the Arabic title when the app
            // language is "ar".
            if (selectedPaymentMethod!!.type == SubscriptionPayment.PAYMENT_LAST_USED_CARD) {
                val subPaymentMethod: SubPaymentMethod? = selectedPaymentMethod!!.subPaymentMethod
                if (subPaymentMethod != null) {
                    preparedPaymentMethod = preparePaymentMethod(
                        subPaymentMethod.paymentMethodId,
                        subPaymentMethod.iconUrl,
                        subPaymentMethod.title,
                        subPaymentMethod.description,
                        subPaymentMethod.cardMaskNumber
                    )
                }
            } else {
                val paymentOption: PaymentOption? = selectedPaymentMethod!!.paymentOption
                if (paymentOption != null) {
                    preparedPaymentMethod = preparePaymentMethod(
                        paymentOption.paymentMethodId,
                        paymentOption.iconUrl,
                        if (SharedPreferencesManager.instance.appLanguage!!.equals("ar", ignoreCase = true))
                            paymentOption.titleAr
                        else
                            paymentOption.title,
                        paymentOption.description,
                        ""
                    )
                }
            }
        }

        val intent = Intent(
            this,
            SmilesSubscriptionSummaryActivity::class.java
        )
        // For recurring payments the card number comes from the card picked in the sheet when
        // there is one, and from the payment info's last used number otherwise; putExtra returns
        // the intent, so the fallback runs only when no card was picked.
        if (isRecurring) {
            logEvent("smiles_subscription_used_last_card", Bundle())
            if (selectedCreditCard == null || intent.putExtra(
                    "LAST_USED_CARD_NUM",
                    selectedCreditCard!!.maskedCardNumber
                ) == null
            ) intent.putExtra("LAST_USED_CARD_NUM", lastCCNumberFromPayInfo)
        } else logEvent("smiles_subscription_add_new_card", Bundle())

        intent.putExtra("AED_LEFT", ValidationHelper.formatTwoDecimals(totalAEDValue))
        intent.putExtra("IS_RECYRRING_KEY", isRecurring)
        // A transaction number is sent only when a create-payment response was kept by
        // openPaymentActivity and its number is not empty.
        if (createPaymentResponse != null) {
            val transactionId = createPaymentResponse!!.transactionNo
            if (transactionId != null && transactionId.isNotEmpty()) {
                intent.putExtra("TRANSACTION_NUMBER", transactionId)
            }
        }
        intent.putExtra("EARN_POINT_RATE", earnedPointsRate)
        intent.putExtra("PAYMENT_SUCCESS", paymentSuccess)
        // The summary screen treats the purchase as free for a lifestyle promo offer, a free promo
        // code or a free buy-one-get-one offer.
        intent.putExtra("FREE_KEY", isLifestylePromoOffer || freePromoCode || lifeStyleOffer!!.isFreeBogoOffer)
        intent.putExtra("foodPlatform", isFoodPlatform)
        intent.putExtra("LIFE_STYLE_OFFER_KEY", lifeStyleOffer)
        if (preparedPaymentMethod != null) {
            if (preparedPaymentMethod.optionId == 2)
                intent.putExtra(
                    "AED_LEFT", ValidationHelper.formatTwoDecimals(
                        totalAEDValue
                    )
                )
            val paymentMethods = ArrayList<PaymentMethod>()
            paymentMethods.add(preparedPaymentMethod)
            intent.putParcelableArrayListExtra("PAYMENT_METHODS_KEY", paymentMethods)
        }
        // This is read after preparePaymentMethod, which sets paymentType from the chosen method,
        // so the order of these steps decides the value sent.
        intent.putExtra("PAYMENT_TYPE", paymentType)
        intent.putExtra("TOTAL_AED", totalAEDValue)
        startActivityForResult(intent, 462)
        if (paymentSuccess && !isFoodPlatform) {
            setResult(RESULT_OK)
            finish()
        }
        if (StringUtils.isNotEmpty(expiry)) {
            finish()
        }
    }

    /**
     * Builds the PaymentMethod shown on the summary screen with the total as its value in AED, and
     * sets this activity's paymentType from the method id as a side effect. Ids -1 and 2 are card
     * payments, 3 and 4 show the amount as subtitle, and other ids keep the type set earlier.
     */
    private fun preparePaymentMethod(
            paymentMethodId: Int,
            paymentOptionIconUrl: String?,
            paymentTitle: String?,
            paymentType: String?,
            cardMaskNumber: String?
    ): PaymentMethod {
        val paymentMethod = PaymentMethod()
        paymentMethod.title = paymentTitle
        paymentMethod.optionId = paymentMethodId
        paymentMethod.paymentType = paymentType
        paymentMethod.iconUrl = paymentOptionIconUrl
        paymentMethod.value = ValidationHelper.formatTwoDecimals(totalAEDValue)
        paymentMethod.unit = getString(R.string.aed)


        when (paymentMethodId) {
            -1,
            2 -> {
                this.paymentType = "fullCreditCard"
                // Recurring card payments allow changing the card and, when a card was picked from
                // the sheet, show its title, image and masked number instead of the defaults.
                if (isRecurring) {
                    paymentMethod.isChangeCardEnabled = true
                    if (selectedCreditCard != null) {
                        paymentMethod.title = selectedCreditCard?.title
                        paymentMethod.iconUrl = selectedCreditCard?.cardImg
                        paymentMethod.subTitle = selectedCreditCard?.maskedCardNumber
                    }
                } else {
                    paymentMethod.isChangeCardEnabled = false
                    paymentMethod.subTitle = getString(R.string.hassle_free_payment)
                }
            }
            3 -> {
                this.paymentType = "addToBill"
                paymentMethod.subTitle =
                    String.format("%s %s", paymentMethod.value, paymentMethod.unit)
            }
            4 -> {
                this.paymentType = "deductFromBalance"
                paymentMethod.subTitle =
                    String.format("%s %s", paymentMethod.value, paymentMethod.unit)
            }
        }
        return paymentMethod
    }

    /**
     * Asks the user to confirm a full points payment, putting the rounded-up points value into the
     * confirmation message from preferences, and on confirm sends a points payment with no
     * duration, no recurring flag and a card id of -1.
     */
    private fun showConfirmationDialogFullPoints() {
        val mFragmentManager = supportFragmentManager
        val dialog = WarningDialogFragment.newInstance()
        dialog.onNegative { dialog.dismissAllowingStateLoss() }
        dialog.onPositive {
            dialog.dismissAllowingStateLoss()
            createPayment("", false, -1, 1)
        }
        dialog.setPositiveText(getString(R.string.continueS))
        dialog.setTitle(getString(R.string.confirm_transaction))
        dialog.setMessage(SharedPreferencesManager.instance.fullPointsPaymentTrxnConfirmationMessage.replace(
                "{{%pointsValue%}}",
                ceil(totalPoints).toInt().toString(),
                false
        ))
        if (!isDestroyed && !isFinishing) {
            try {
                dialog.show(mFragmentManager, dialog.javaClass.simpleName)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    private fun sortPaymentMethodList() {
        paymentMethodList = paymentMethodList?.sortedBy { it.paymentMethodId }
    }

    /**
     * Handles results from the card payment screen (120), the summary screen (462) and the
     * partial-payment screen (1218).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    AdjustHelper.trackEvent("mnke61")
                    val isSuccess =
                            data.getBooleanExtra("EPG_RESULT_KEY", false)
                    val earnedPointsRate =
                            data.getDoubleExtra("EARNED_POINTS_RATE", 0.0)
                    // On a failed card payment the payment info is reloaded, which rebuilds the
                    // list and reapplies the intent's promo, and then the error from the card
                    // screen is shown, or a generic message when it is blank.
                    if (!isSuccess) {
                        getPaymentInfo()
                        val error = data.getStringExtra("epg_error_key")
                        val errorTitle = data.getStringExtra("epg_error_title_key")
                        if (error != null && error.isNotEmpty() && !StringUtil.isBlank(error)) {
                            showErrorDialog(errorTitle, error)
                        } else {
                            showErrorDialog(getString(R.string.oopsSomethingWentWrong))
                        }

                        return
                    }
                    // A successful card payment opens the summary with the earned points rate from
                    // the card screen.
                    if (lifeStyleOffer != null) {
                        openSmilesSubscriptionSummary(isSuccess, earnedPointsRate)
                    }
                }
            } else {
                // Any result other than OK from the card payment screen also reloads payment info
                // so the screen starts fresh.
                getPaymentInfo()
            }
        } else if (requestCode == 462 && resultCode == RESULT_OK) {
            // An OK result from the summary screen is passed on with its data and this screen
            // closes.
            setResult(RESULT_OK, data)
            finish()
        } else if (resultCode == RESULT_OK && requestCode == 1218) {
            if (data != null) {
                // The partial-payment screen either reports the payment as done, which closes this
                // screen with OK, or asks for payment info to be reloaded.
                if (data.getBooleanExtra("extra_payment_completed", false)) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    if (data.getBooleanExtra("reload_payment_info", false)) {
                        getPaymentInfo()
                    }
                }
            }
        }
    }

    /**
     * The binding has to exist before init, because initToolbarAndBottomNav reads the toolbar from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        logEvent("unlimited_payment_screen", Bundle())
    }

    /**
     * Stores the card list changed in the card sheet in the kept payment info; nothing is stored
     * before payment info has loaded.
     */
    fun onCreditCardsUpdated(creditCards: ArrayList<CreditCard>) {
        if (paymentInfoResponse != null) {
            paymentInfoResponse!!.creditCardsList = creditCards
        }
    }

    /**
     * The toolbar's home button closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes a card choice from the sheet: the sheet is closed, the card is remembered for the
     * summary screen, and a card payment is created. A card with id -1 is the new-card entry and
     * is sent as non-recurring, and any saved card is sent as recurring.
     */
    override fun selectCreditCard(creditCard: CreditCard, position: Int, isSaveCard: Boolean) {
        selectCardBottomFragment?.apply {
            dismissAllowingStateLoss()
        }

        selectedCreditCard = creditCard
        isRecurring = creditCard.id != -1L

        createPayment(duration, creditCard.id != -1L, creditCard.id, 2)
    }
}
