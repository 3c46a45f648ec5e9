/*
 * Runs the checkout step for a discount offer. It reads the offer, voucher and CBD details from
 * the launching intent and asks the view model for payment info. From that info it prices the
 * offer and turns the offer's payment options into a selectable list. Picking an option fills
 * paymentMethod and selectedPaymentOption, which may lead through a saved-card sheet or a
 * confirmation dialog to a CreatePaymentRequest submitted by the view model. The response then
 * leads to an OTP dialog that resubmits, the hosted gateway screen, an in-app wallet sheet whose
 * credential is sent back through walletPayment, or the summary screen. Most steps share the
 * mutable fields below, so payment info must arrive before a selection, and a selection before any
 * request is built.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardSheetDialog
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.kt.presentation.offercheckout.OfferPromoCodeActivity
import ae.quavivik.smiles.kt.presentation.offercheckout.adapters.OfferPaymentMethodAdapter
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.DiscountPaymentListViewModel
import ae.quavivik.smiles.kt.presentation.offersummary.DiscountSummaryActivity
import ae.quavivik.smiles.login.WarningDialogFragment
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus
import ae.quavivik.smiles.util.EspressoIdlingResource
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.PointsCalculator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Collections
import kotlin.math.floor
import org.apache.commons.lang3.StringUtils
import org.jsoup.internal.StringUtil

/**
 * Implements CardSelectInterface so the saved-card sheet hands the chosen card back through
 * selectCreditCard. Every other entry point is an observer, click listener, dialog callback or
 * activity result, and each one funnels into proceed, createPayment or openDiscountSummary.
 */
@AndroidEntryPoint
class DiscountPaymentListActivity : Hilt_DiscountPaymentListActivity(), CardSelectInterface {

    /**
     * Item kind sent as selectedPaymentItem.selectedItem. initUI sets it to "eService" when the
     * offer type equals the bundle type string, ignoring case, and to "coupon" for any other type;
     * it stays null when the offer has no type.
     */
    private var offerType: String? = null
    /**
     * Option the user last tapped. Its optionId (1, 2, 3, 4, 9 or the promo card entry 106)
     * chooses both the request builder and the analytics branch.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Offer from the intent. For voucher purchases onGetPaymentInfoSuccess overwrites its
     * dirhamValue and pointsValue with count-multiplied totals.
     */
    private var offerDetailsResponse: OfferDetailsResponse? = null
    /**
     * Payment type and amount for the chosen option, filled by selectPaymentMethod. createPayment
     * replaces it with a "free" option when both totals are zero or less, and onPromoRemove clears
     * it.
     */
    private var selectedPaymentOption: SelectedPaymentOption? = null
    /**
     * Code typed in the verification dialog. It is null on the first submit and on resend, so
     * those requests carry no code.
     */
    private var otp: String? = null
    /**
     * Points total after discount, cash-off and optional VAT, truncated to an Int in
     * onGetPaymentInfoSuccess.
     */
    private var pointsValue: Int = 0
    /**
     * Dirham total used for the card, bill, balance and wallet rows, for the full-card promo
     * request and for the wallet charge in onCreatePaymentSuccess.
     */
    private var dirhamValue: Double = 0.0
    /**
     * Whether the request charges a stored card. Each request builder rewrites it, and
     * openDiscountSummary reads it to pick which card number and analytics event to use.
     */
    private var isRecurring: Boolean = false
    /**
     * Save-card choice from the card sheet. It is sent as customerCardConsent only when the -1
     * new-card entry is chosen.
     */
    private var isSaveCardChecked: Boolean = false
    /**
     * Voucher bought in quantity. When dealVoucherCount is above zero its prices are per unit.
     */
    private var dealVoucher: OfferDetailsResponse? = null
    /**
     * Any non-empty value tags the item as "TREASURE_CHEST_OFFER", finishes this screen after the
     * summary opens, and routes gateway failures to showLuckyOfferErrorDialog.
     */
    private var expiry: String? = null
    /**
     * Latest payment info: balance, last used card, card list, add-card permission and image URLs.
     * It is replaced on every successful fetch.
     */
    private var paymentInfoResponse: PaymentInfoResponse? = null
    /**
     * Promo returned by OfferPromoCodeActivity. While it is set, selectPaymentMethod uses its new
     * prices and the request builders send its code.
     */
    private var promoCode: PromoCode? = null
    /**
     * Optional source from the intent. It is sent as a "source" additional-info entry and logged
     * once by logOfferPaymentEvent, which then nulls it.
     */
    private var recommendSource: String? = null
    /**
     * Card chosen in the sheet or returned with a promo. Null means the last used card from
     * payment info applies, and id -1 is the new-card entry from getNewCreditCard.
     */
    private var creditCard: CreditCard? = null
    /**
     * Voucher quantity. It is 0 when the intent has no extras and -1 when extras exist but lack
     * the key, so only a positive count turns on quantity pricing.
     */
    private var dealVoucherCount: Int = 0
    /**
     * Last built request. The wallet result observer adds the wallet payload to it and submits it
     * again.
     */
    private var createPaymentRequest: CreatePaymentRequest? = null
    /**
     * Flags read from the intent. They are sent unchanged in requests and the promo screen, and
     * they choose analytics event names.
     */
    private var isEtisalatDOD: Boolean = false
    private var isEtisalatBundle: Boolean = false
    private var dealOfTheDay: Boolean = false
    /**
     * Inflated in onCreate before init runs; every UI step writes through it.
     */
    private lateinit var binding: ActivityDiscountPaymentListBinding
    /**
     * CBD details from the intent, replaced when the CBD flow returns new ones.
     */
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    /**
     * Set when the CBD flow returns new details, so onBackButtonPressed hands them back to the
     * caller.
     */
    private var cbdDetailsChange: Boolean = false
    private var changeCardFlag: Boolean = false
    /**
     * Last create-payment response. Its transaction number and gateway ids feed
     * openPaymentActivity, the wallet request and the summary.
     */
    private var createPaymentResponse: CreatePaymentResponse? = null
    /**
     * Scoped to this activity by viewModels(); every network call and wallet check goes through
     * it.
     */
    private val viewModel: DiscountPaymentListViewModel by viewModels()
    /**
     * Rebuilt on each payment-info success. The promo handlers update it through
     * setPromoCodeApplied and updateList.
     */
    private var paymentMethodAdapter: OfferPaymentMethodAdapter? = null
    /**
     * Rows shown in the list. The adapter is built with this same list, so inserts and removals
     * here are followed by updateList.
     */
    private var paymentMethods: ArrayList<PaymentMethod>? = null
    /**
     * Observers are held as fields and bound once in initObservers; this one forwards to the
     * method of the same name.
     */
    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse>> { paymentInfoObserver(it) }
    /**
     * Built by factory methods further down. The lambda reads walletPaymentObserver only when a
     * result arrives, after all fields are initialised, even though that field is declared later.
     */
    private val samsungPaymentResponseObserver: Observer<SPayCustomSheetResult?> = samsungPaymentResponseObserver()
    private val samsungPayStatus: Observer<ResultData<SamsungPayStatus>> = samsungPayStatus()
    /**
     * Request codes matched in onActivityResult: 120 for the payment gateway screen and 110 for
     * the summary screen.
     */
    private val EPG_REQUEST_CODE = 120
    private val SUMMARY_REQUEST_CODE = 110
    /**
     * Kept so selectCreditCard can dismiss the sheet once a card is chosen.
     */
    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    /**
     * When both are null, no verification dialog is open. onCreatePaymentSuccess opens a new one
     * only in that state, and proceedToPayment clears both before each fresh attempt.
     */
    private var otpCodeDialog: Dialog? = null
    private var otpInputLayout: TextInputLayout? = null
    /**
     * Points left after a points payment. selectPaymentMethod computes it, and the summary
     * receives it as POINTS_LEFT.
     */
    private var userLeftPoints = 0.0
    /**
     * Gate for the wallet status observer: only while it is true does a status result go on to
     * proceed or to the update and activation dialogs.
     */
    private var shouldProceedToSPayAction = false
    /**
     * Amounts subtracted in the pricing formula; this class only gives them their initial 0.0.
     */
    private var percentage = 0.0
    private var cashOff = 0.0
    /**
     * Position at which the card row was added, recorded while the list is built.
     */
    private var creditPaymentIndex = 0





    // Builds the payment request from the selected payment method, offer and promo code,
    // logs the matching analytics event, and submits the payment through the view model.
    private fun createPayment() {
        // Builds a fresh request each call, so card, code and promo fields from an earlier attempt
        // do not carry over. The field is also the request the wallet observer later extends.
        createPaymentRequest = CreatePaymentRequest()
        if (paymentMethod != null) {
            // option 2: pay with card
            if (paymentMethod!!.optionId == 2) {
                // isChangeCardEnabled is true when payment info had a last used card number. In
                // that case the charge defaults to recurring on a stored card.
                if (paymentMethod!!.isChangeCardEnabled) {
                    isRecurring = true
                    if (creditCard == null) {
                        if (paymentInfoResponse != null) {
                            // No card was picked, so the request charges the last used card from
                            // payment info.
                            createPaymentRequest?.creditCardId =
                                paymentInfoResponse!!.lastUsedCardId
                        }
                    } else {
                        // id -1 marks a new card
                        if (creditCard?.id == -1L) {
                            // New-card entry: records the save-card choice and turns recurring
                            // off. openDiscountSummary then logs discount_add_new_card.
                            createPaymentRequest?.customerCardConsent = isSaveCardChecked
                            isRecurring = false
                        } else {
                            creditCard?.let {
                                // A saved card was picked, so its id is charged and recurring
                                // stays on.
                                createPaymentRequest?.creditCardId = it.id
                            }
                        }
                    }
                } else {
                    // A card option with no stored card is never recurring.
                    isRecurring = false
                }
            }
        }
        // For options other than 2, the request carries whatever an earlier call left in
        // isRecurring.
        createPaymentRequest?.recurring = isRecurring
        // The !! throws if no app language is stored.
        createPaymentRequest?.let { it.lang1 = SharedPreferencesManager.getInstance().appLanguage!! }
        createPaymentRequest?.let {
            it.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        }
        // Null on the first attempt; onPositive fills in the typed code and calls this method
        // again.
        createPaymentRequest?.otp = otp


        // Example: dirhamValue 0.0 and pointsValue 0 give a "free" option, which replaces the one
        // chosen in selectPaymentMethod.
        if (dirhamValue <= 0 && pointsValue <= 0) {
            selectedPaymentOption = SelectedPaymentOption()
            selectedPaymentOption?.paymentType = "free"
        }
        // The option carries the promo or regular amount set by selectPaymentMethod.
        createPaymentRequest?.selectedPaymentOption = selectedPaymentOption
        val selectedPaymentItem = SelectedPaymentItem()
        if (!StringUtils.isEmpty(expiry)) {
            selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER"
        }
        val additionalInfoList = ArrayList<AdditionalInfo>()
        // With vouchers and a voucher offer id, the request names the voucher's offer id, the
        // quantity and the unit denomination, and keeps the parent offer id under OFFER_ID_KEY.
        // For example, 3 vouchers of 50.0 send quantity 3 and voucherDenomination 50.0.
        if (dealVoucherCount > 0) {
            if (dealVoucher?.offerId != null) {
                val additionalInfo = AdditionalInfo()
                additionalInfo.name = "OFFER_ID_KEY"
                additionalInfo.value = offerDetailsResponse?.offerId
                additionalInfoList.add(additionalInfo)
                createPaymentRequest?.additionalInfo = additionalInfoList
                createPaymentRequest?.offerId = dealVoucher?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequest?.quantity = dealVoucherCount
                dealVoucher?.let { createPaymentRequest?.voucherDenomination = it.dirhamValue }
            } else {
                // Vouchers without their own id fall back to the parent offer id but still send
                // the quantity.
                createPaymentRequest?.offerId = offerDetailsResponse?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequest?.quantity = dealVoucherCount
            }
        } else {
            // For a single purchase no quantity is set.
            createPaymentRequest?.offerId = offerDetailsResponse?.offerId
            selectedPaymentItem.selectedItem = offerType
        }
        createPaymentRequest?.selectedPaymentItem = selectedPaymentItem
        createPaymentRequest?.accountType = SharedPreferencesManager.getInstance().accountType
        // A PromoCode whose code text is null or empty is not sent.
        if (promoCode != null && !promoCode?.promoCode.isNullOrEmpty()) {
            if (createPaymentRequest != null) {
                createPaymentRequest?.promoCode = promoCode?.promoCode
            }
        }
        createPaymentRequest?.accountType = SharedPreferencesManager.getInstance().accountType

        // Analytics parameters shared by every event below; a key is left out when its offer field
        // is null.
        val bundle = Bundle()
        if (offerDetailsResponse?.offerId != null) {
            bundle.putString("offer_id", offerDetailsResponse?.offerId)
        }
        if (offerDetailsResponse?.partnerName != null) {
            bundle.putString("offer_name", offerDetailsResponse?.partnerName)
        }
        // 1 points, 2 card, 3 add to bill, 4 deduct from balance, 9 Samsung Pay
        when (paymentMethod?.optionId) {
            1 ->
            {
                // The first event embeds the category and offer ids, so category 7 and offer 42
                // give select_7_42_pay_with_points; a null field prints as "null".
                logEvent("select_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId + "_pay_with_points", bundle)
                // Bundle offers and deal-of-the-day offers get fixed event names. Other offers
                // append the first additional-info value and log nothing when that list is empty.
                if (isEtisalatBundle) {
                    if (dealOfTheDay) {
                        logEvent("etisalat_dod_pay_with_points", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_points_$paramValue", bundle)
                        }
                    }
                }
                else
                {
                    if (dealOfTheDay) {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("ls_dod_pay_with_points_$paramValue", bundle)
                        }
                    } else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_points_$paramValue", bundle)
                        }
                    }
                }
            }
            // The card, bill, balance and wallet branches follow the same bundle, deal-of-the-day
            // and first-value pattern, each with its own suffix.
            2 ->
            {
                logEvent("select_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId + "_pay_with_card", bundle)
                if (isEtisalatBundle) {
                    if (dealOfTheDay) {
                        logEvent("etisalat_dod_pay_with_card", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_card_$paramValue", bundle)
                        }
                    }
                }
                else
                {
                    if (dealOfTheDay) {
                        logEvent("ls_dod_pay_with_card", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_card_$paramValue", bundle)
                        }
                    }
                }
            }
            3 ->
            {
                logEvent("select_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId + "_add_bill", bundle)
                if (isEtisalatBundle) {
                    if (dealOfTheDay) {
                        logEvent("etisalat_dod_pay_with_mobile", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_mobile_$paramValue", bundle)
                        }
                    }
                }
                else
                {
                    if (dealOfTheDay) {
                        logEvent("ls_dod_pay_with_mobile", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_mobile_$paramValue", bundle)
                        }
                    }
                }
            }
            4 ->
            {
                // Option 4 logs the same follow-up events as option 3; only the select event
                // differs.
                logEvent("select_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId + "_duduct_balance", bundle)
                if (isEtisalatBundle) {
                    if (dealOfTheDay) {
                        logEvent("etisalat_dod_pay_with_mobile", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_mobile_$paramValue", bundle)
                        }
                    }
                }
                else
                {
                    if (dealOfTheDay) {
                        logEvent("ls_dod_pay_with_mobile", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_mobile_$paramValue", bundle)
                        }
                    }
                }
            }
            9 ->
            {
                logEvent("select_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId + "_samsung_pay", bundle)
                if (isEtisalatBundle) {
                    if (dealOfTheDay) {
                        logEvent("etisalat_dod_pay_with_samsung_pay", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_samsung_pay_$paramValue", bundle)
                        }
                    }
                }
                else
                {
                    if (dealOfTheDay) {
                        logEvent("ls_dod_pay_with_samsung_pay", bundle)
                    }
                    else {
                        if (offerDetailsResponse?.additionalInfo?.isNotEmpty() == true) {
                            val paramValue = offerDetailsResponse?.additionalInfo?.get(0)?.value
                            logEvent("pay_with_samsung_pay_$paramValue", bundle)
                        }
                    }
                }
            }
        }

        // The source entry joins the same list as OFFER_ID_KEY, so a voucher purchase with a
        // source sends both. Once logOfferPaymentEvent has nulled the source, later attempts leave
        // it out.
        if (recommendSource != null) {
            val additionalInfo = AdditionalInfo()
            additionalInfo.name = "source"
            additionalInfo.value = recommendSource
            additionalInfoList.add(additionalInfo)
            createPaymentRequest?.additionalInfo = additionalInfoList
        }
        if (isEtisalatDOD) {
            createPaymentRequest?.etisalatDOD = true
        } else {
            createPaymentRequest?.etisalatDOD = false
        }
        // Each call observes a new LiveData returned by the view model; results land in
        // createPaymentObserver.
        createPaymentRequest?.let { viewModel.createPayment(it).observe(this, createPaymentObserver) }
    }


    /**
     * Routes create-payment results. A success with a body goes to onCreatePaymentSuccess, a
     * success without one or any exception shows the generic error, a failure shows its message,
     * and a logout result signs the user out. The progress dialog is hidden on every state except
     * Loading.
     */
    private val createPaymentObserver = Observer<ResultData<CreatePaymentResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> this.showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    onCreatePaymentSuccess(it)
                } ?: showErrorDialog(genericErrorMessage)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(resultData.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }
    }

    /**
     * Builds and submits the request for the promo card entry 106 added by
     * handleOfferPromoCodeResult. Unlike createPayment, it never checks isChangeCardEnabled. It
     * charges creditCard as recurring unless that card is the -1 new-card entry; with creditCard
     * null no card id is sent and recurring is still true. It always logs card-payment events and
     * never switches to a free option.
     */
    private fun createPaymentForBinBasePromo(){
        createPaymentRequest = CreatePaymentRequest()
        creditCard?.let { createPaymentRequest?.creditCardId = it.id }
        if(creditCard?.id == -1L){
            createPaymentRequest?.customerCardConsent = isSaveCardChecked
            isRecurring = false
        }else{
            creditCard?.let { createPaymentRequest?.creditCardId = it.id }
            isRecurring = true
        }
        createPaymentRequest?.recurring = isRecurring
        createPaymentRequest?.lang1 = SharedPreferencesManager.getInstance().appLanguage!!
        createPaymentRequest?.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        createPaymentRequest?.otp = otp
        // Set by selectPaymentMethod for option 106, with the promo's new price as its dirham
        // amount.
        createPaymentRequest?.selectedPaymentOption = selectedPaymentOption
        val selectedPaymentItem = SelectedPaymentItem()
        if (!StringUtils.isEmpty(expiry)) selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER"
        val additionalInfo: ArrayList<AdditionalInfo> = arrayListOf()
        if (dealVoucherCount > 0) {
            if (dealVoucher?.offerId != null) {
                val addAdditionalInfo = AdditionalInfo()
                addAdditionalInfo.name = "OFFER_ID_KEY"
                addAdditionalInfo.value = offerDetailsResponse?.offerId
                additionalInfo.add(addAdditionalInfo)
                createPaymentRequest?.additionalInfo = additionalInfo
                createPaymentRequest?.offerId = dealVoucher?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequest?.quantity = dealVoucherCount
                dealVoucher?.dirhamValue?.let { createPaymentRequest?.voucherDenomination = it.toDouble() }
            } else {
                createPaymentRequest?.offerId = offerDetailsResponse?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequest?.quantity = dealVoucherCount
            }
        } else {
            createPaymentRequest?.offerId = offerDetailsResponse?.offerId
            selectedPaymentItem.selectedItem = offerType
        }
        createPaymentRequest?.selectedPaymentItem = selectedPaymentItem
        createPaymentRequest?.accountType = SharedPreferencesManager.getInstance().accountType

        // Sends the applied promo's code when it is non-empty.
        if (promoCode?.promoCode != null && promoCode?.promoCode?.isNotEmpty() == true) {
            createPaymentRequest?.promoCode = promoCode?.promoCode
        }
        val sBundle = Bundle()
        if (offerDetailsResponse?.offerId != null) {
            sBundle.putString("offer_id", offerDetailsResponse?.offerId)
        }
        if (offerDetailsResponse?.partnerName != null) {
            sBundle.putString("offer_name", offerDetailsResponse?.partnerName)
        }
        // Always logged as a card payment, because entry 106 is a card row.
        logEvent(
            "select_" + offerDetailsResponse?.categoryId.toString() + "_" + offerDetailsResponse?.offerId + "_pay_with_card",
            sBundle
        )
        if (isEtisalatBundle) {
            if (dealOfTheDay) {
                logEvent("etisalat_dod_pay_with_card", sBundle)
            } else {
                if (offerDetailsResponse?.additionalInfo != null && offerDetailsResponse?.additionalInfo!!.isNotEmpty()) {
                    val category: String? = offerDetailsResponse?.additionalInfo?.get(0)?.value
                    logEvent("pay_with_card_$category", sBundle)
                }
            }
        } else {
            if (dealOfTheDay) {
                logEvent("ls_dod_pay_with_card", sBundle)
            } else {
                if (offerDetailsResponse?.additionalInfo != null && offerDetailsResponse?.additionalInfo!!.isNotEmpty()) {
                    val category: String? = offerDetailsResponse?.additionalInfo?.get(0)?.value
                    logEvent("pay_with_card_$category", sBundle)
                }
            }
        }
        if (recommendSource != null) {
            val addAdditionalInfo = AdditionalInfo()
            addAdditionalInfo.name = "source"
            addAdditionalInfo.value = recommendSource
            additionalInfo.add(addAdditionalInfo)
            createPaymentRequest?.additionalInfo = additionalInfo
        }

        createPaymentRequest?.etisalatDOD = isEtisalatDOD

        createPaymentRequest?.let {
            viewModel.createPayment(it).observe(this, createPaymentObserver)
        }
    }

    /**
     * Builds, without submitting, the full-card request that OfferPromoCodeActivity receives for
     * checking promo codes. It carries the pre-promo dirhamValue and no promo code, and follows
     * the same card and voucher rules as createPayment. It also rewrites the isRecurring field as
     * a side effect.
     */
    private fun getCreatePaymentRequestForCCPromo(): CreatePaymentRequest {
        val createPaymentRequestBody = CreatePaymentRequest()
        if (paymentMethod != null && paymentMethod!!.optionId == 2) {
            if (paymentMethod!!.isChangeCardEnabled) {
                isRecurring = true
                if(creditCard == null){
                    paymentInfoResponse?.let { createPaymentRequestBody.creditCardId = it.lastUsedCardId }
                }else{
                    if(creditCard?.id == -1L){
                        createPaymentRequestBody.customerCardConsent = isSaveCardChecked
                        isRecurring = false
                    }else{
                        creditCard?.let { createPaymentRequestBody.creditCardId = it.id }
                    }
                }
            } else {
                isRecurring = false
            }
        }
        createPaymentRequestBody.recurring = isRecurring
        createPaymentRequestBody.lang1 = SharedPreferencesManager.getInstance().appLanguage!!
        createPaymentRequestBody.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        createPaymentRequestBody.otp = otp
        val selectedPaymentOption = SelectedPaymentOption()
        // Always a full credit card option, whatever row is selected, with dirhamValue formatted
        // to two decimals.
        selectedPaymentOption.paymentType = "fullCreditCard"
        createPaymentRequestBody.selectedPaymentOption = selectedPaymentOption
        createPaymentRequestBody.selectedPaymentOption?.dirhamValue = ValidationHelper.formatTwoDecimals(dirhamValue)
        val selectedPaymentItem = SelectedPaymentItem()
        if (!StringUtils.isEmpty(expiry)) selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER"
        val additionalInfo: ArrayList<AdditionalInfo> = arrayListOf()
        if (dealVoucherCount > 0) {
            if (dealVoucher?.offerId != null) {
                val addAdditionalInfo = AdditionalInfo()
                addAdditionalInfo.name = "OFFER_ID_KEY"
                // The OFFER_ID_KEY entry is added even when the parent offer id is null, and then
                // its value stays unset.
                if (offerDetailsResponse != null && offerDetailsResponse?.offerId != null) {
                    addAdditionalInfo.value = offerDetailsResponse?.offerId
                }
                additionalInfo.add(addAdditionalInfo)
                createPaymentRequestBody.additionalInfo = additionalInfo
                createPaymentRequestBody.offerId = dealVoucher?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequestBody.quantity = dealVoucherCount
                if (dealVoucher != null) {
                    createPaymentRequestBody.voucherDenomination = dealVoucher!!.dirhamValue
                }
            } else {
                createPaymentRequestBody.offerId = offerDetailsResponse?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequestBody.quantity = dealVoucherCount
            }
        } else {
            createPaymentRequestBody.offerId = offerDetailsResponse?.offerId
            selectedPaymentItem.selectedItem = offerType
        }
        createPaymentRequestBody.selectedPaymentItem = selectedPaymentItem
        createPaymentRequestBody.accountType = SharedPreferencesManager.getInstance().accountType
        if (recommendSource != null) {
            val addAdditionalInfo = AdditionalInfo()
            addAdditionalInfo.name = "source"
            addAdditionalInfo.value = recommendSource
            additionalInfo.add(addAdditionalInfo)
            createPaymentRequestBody.additionalInfo = additionalInfo
        }
        createPaymentRequestBody.etisalatDOD = isEtisalatDOD
        return createPaymentRequestBody
    }

    /**
     * Receives saved cards after loadCreditCards, which both changeCard and onProceedButtonClick
     * call. The server list is copied, so adding the new-card entry does not change the response.
     * Two saved cards with add-card allowed give three entries, with the -1 entry last. Without
     * payment info no new-card entry is added, and an empty list still opens the sheet with no
     * cards.
     */
    private val getCreditCardsObserver = Observer<ResultData<GetCreditCardsResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> this.showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    var creditCards: ArrayList<CreditCard>? = if (it.creditCardsList != null && it.creditCardsList!!.isNotEmpty()) {
                        ArrayList(it.creditCardsList!!)
                    } else null
                    if (paymentInfoResponse != null && this@DiscountPaymentListActivity.paymentInfoResponse!!.isAddCardAllowed) {
                        if (creditCards == null) {
                            creditCards = arrayListOf()
                        }
                        val newCard = getNewCreditCard()
                        creditCards.add(newCard)
                    }
                    // The sheet is opened with hideAddNewCard set to true; the -1 entry is the way
                    // a new card is chosen here.
                    openSelectCardSheet(ArrayList(creditCards ?: arrayListOf()), getString(R.string.select_card), true)
                } ?: showErrorDialog(genericErrorMessage)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(resultData.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }
    }







    /**
     * Registered as a property initialiser, so registration happens during construction and before
     * the activity starts, as the Activity Result API requires.
     */
    private var offerPromoCodeActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleOfferPromoCodeResult(result)
        }


    /**
     * The id -1 on this entry is what the request builders test to send customerCardConsent and
     * turn recurring off.
     */
    private fun getNewCreditCard(): CreditCard {
        return CreditCard().apply {
            id = -1L
            title = getString(R.string.use_another_card)
            maskedCardNumber = getString(R.string.hassle_free_payment)
        }
    }

    /**
     * Binds the subscription banner, the CBD row and the promo row. Each tap is handled by the
     * method it names.
     */
    private fun initClickListeners() {
        binding.freeOffersLayout.freeOffersLayout.setOnClickListener {
            onOffersForFreeLayoutClicked()
        }

        binding.cbdCreditCardLayout.cbdCreditCardLayout.setOnClickListener {
            onCBDCreditCardLayoutClick()
        }

        binding.promoCodeLayout.setOnClickListener {
            // The promo screen opens only while the have-promo prompt is visible. An applied promo
            // hides that prompt, and onPromoRemove shows it again.
            if (binding.havePromoCode.visibility==View.VISIBLE){
                val intent = Intent(this, OfferPromoCodeActivity::class.java)
                // The request is built at click time from the current card, voucher and recurring
                // state.
                intent.putExtra("PaymentRequest", getCreatePaymentRequestForCCPromo())
                intent.putExtra(
                    "OfferId",
                    offerDetailsResponse?.offerId
                )
                intent.putExtra(
                    "VOUCHER_DENOMINATION",
                    dealVoucher?.dirhamValue?.toInt()
                )
                intent.putExtra(
                    "quantity",
                    dealVoucherCount
                )
                intent.putExtra("OFFER_EXPIRY_KEY", expiry)
                intent.putExtra("OFFER_TYPE", "discount")
                intent.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)
                intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse)
                intent.putExtra("DEAL_OF_DAY_KEY", dealOfTheDay)
                intent.putExtra("ETISALAT_DOD_KEY", isEtisalatDOD)
                intent.putExtra("ETISALAT_BUNDLE_KEY", isEtisalatBundle)
                intent.putExtra("DEAL_VOUCHER", dealVoucher    )
                // The result arrives in handleOfferPromoCodeResult.
                offerPromoCodeActivityResultLauncher.launch(intent)
            }
        }
    }

    /**
     * Binds the four view-model streams for this activity's lifecycle. getCreditCardsResponse
     * serves both changeCard and onProceedButtonClick.
     */
    private fun initObservers() {
        viewModel.paymentInfoResponse.observe(this, paymentInfoObserver)
        viewModel.getCreditCardsResponse.observe(this, getCreditCardsObserver)
        viewModel.samsungPayStatus.observe(this, samsungPayStatus)
        viewModel.samsungPayResult.observe(this, samsungPaymentResponseObserver)
    }

    /**
     * Sets the back icon explicitly; taps on the home item are handled in onOptionsItemSelected.
     */
    private fun initToolbar() {
        toolbar = binding.appBarLayout.toolbar
        toolbarTitle = binding.appBarLayout.toolbarTitle
        binding.appBarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(
            this,
            R.drawable.ic_icon_back
        )
        setSupportActionBar(toolbar)
        setToolBarTitle(R.string.payment_cap)
    }

    /**
     * Logs the recommendation event: source "home", category 7 and offer 42 give P_home_7_42. It
     * then clears recommendSource, so the event fires once and later requests no longer send the
     * source entry.
     */
    private fun logOfferPaymentEvent() {
        val bundle = Bundle()
        if (null != offerDetailsResponse?.offerId)
            bundle.putString("offer_id", offerDetailsResponse?.offerId)
        if (null != offerDetailsResponse?.partnerName)
            bundle.putString(
                "offer_name",
                offerDetailsResponse?.partnerName
            )
        logEvent(
            "P_" + recommendSource + "_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId,
            bundle
        )
        recommendSource = null
    }

    /**
     * Applies a promo returned by OfferPromoCodeActivity, acting only on RESULT_OK with
     * PROMO_APPLIED true. A promo swaps the prompt for the applied group and shows the new prices,
     * while dirhamValue and pointsValue stay untouched so onPromoRemove can restore them. A
     * returned card adds a 106 row at index 1 when the first row has id -22, and becomes
     * creditCard for createPaymentForBinBasePromo.
     */
    private fun handleOfferPromoCodeResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data?.getBooleanExtra("PROMO_APPLIED", false) == true) {
                val creditCard = result.data?.getParcelableExtra("CREDIT_CARD") as CreditCard?
                val promoCode = result.data?.getParcelableExtra("PROMO_CODE") as PromoCode?
                promoCode?.let {
                    this.promoCode = promoCode
                    binding.havePromoCode.visibility = View.GONE
                    binding.groupPromoCodeApplied.visibility = View.VISIBLE
                    binding.tvAppliedPromoTitle.text = getString(R.string.x_promocode_applied, promoCode.promoCode)
                    binding.tvAppliedPromoDetail.text = promoCode.promoTypeDescription
                    // The remove handler is attached each time a promo is applied.
                    binding.tvRemove.setOnClickListener {
                        onPromoRemove()
                    }
                    binding.checkoutLayout.costAED.text =
                        ValidationHelper.formatTwoDecimals(promoCode.newPriceValue)
                    binding.checkoutLayout.costPTS.text =
                        ValidationHelper.formatNumber(promoCode.newPointsValue)
                    binding.tvTotalAmount.text = String.format(
                        "%s %s %s %s %s",
                        ValidationHelper.formatTwoDecimals(promoCode.newPriceValue),
                        getString(R.string.aed),
                        getString(R.string.or),
                        promoCode.newPointsValue,
                        getString(R.string.pts)
                    )

                }
                if (creditCard != null) {
                    // the promo card entry goes right after the leading card option
                    if (paymentMethods?.get(0)?.optionId == -22) {
                        // No row is built when no promo was stored by the step above.
                        val cardPaymentMethod = this.promoCode?.let {
                            preparePaymentMethodItem(creditCard, it)
                        }
                        cardPaymentMethod?.let { paymentMethods?.add(1, it) }
                        paymentMethodAdapter?.setPromoCodeApplied(true)
                        paymentMethods?.let { paymentMethodAdapter?.updateList(it) }
                    }
                    // The card is stored even when no row was inserted.
                    this.creditCard = creditCard
                }
            }
        }
    }

    /**
     * Handles back from both the dispatcher and the toolbar. It calls addOfferLocalNotification
     * with the offer and returns CBD details with RESULT_OK only if they changed on this screen.
     * Then it finishes.
     */
    private fun onBackButtonPressed() {
        addOfferLocalNotification(offerDetailsResponse)
        if (cbdDetailsChange) {
            val intent = Intent()
            intent.putExtra(
                "CBD_DETAILS_KEY",
                userCBDDetailsResponse
            )
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    private fun onOffersForFreeLayoutClicked() {
        ProcessorUtils.navigateToSmilesSubscription(this)
    }

    /**
     * A card option without a stored card goes through the card sheet first, and the chosen card
     * then reaches proceed through selectCreditCard. Every other option proceeds directly. The !!
     * is reached only after optionId matched 2, so paymentMethod is non-null there.
     */
    private fun onProceedButtonClick() {
        if (paymentMethod?.optionId == 2 && !paymentMethod?.isChangeCardEnabled!!) {
            changeCardFlag = false
            viewModel.loadCreditCards()
        } else {
            proceed()
        }
    }

    /**
     * Undoes handleOfferPromoCodeResult. It clears the promo, card, request, response and option,
     * shows the prompt again, and writes back the totals from dirhamValue and pointsValue, which
     * the promo never changed. It is also called when the gateway screen returns without RESULT_OK
     * or without data.
     */
    private fun onPromoRemove() {
        promoCode = null
        // With creditCard null, the next card payment falls back to the last used card.
        creditCard = null
        createPaymentRequest = null
        createPaymentResponse = null
        selectedPaymentOption = null
        binding.havePromoCode.visibility = View.VISIBLE
        binding.groupPromoCodeApplied.visibility = View.GONE
        binding.tvTotalAmount.text = String.format(
            "%s %s %s %s %s",
            ValidationHelper.formatTwoDecimals(dirhamValue),
            getString(R.string.aed),
            getString(R.string.or),
            pointsValue,
            getString(R.string.pts)
        )

        binding.checkoutLayout.costPTS.text =
            ValidationHelper.formatNumber(pointsValue)
        binding.checkoutLayout.costAED.text =
            ValidationHelper.formatTwoDecimals(dirhamValue)

        // drop the promo card entry (106) that follows the leading card option
        if (paymentMethods?.get(0)?.optionId == -22 &&
            paymentMethods?.get(1)?.optionId == 106
        ) {
            paymentMethods?.removeAt(1)
            // The adapter learns the promo is gone before it receives the shortened list.
            paymentMethodAdapter?.setPromoCodeApplied(false)
            paymentMethods?.let { paymentMethodAdapter?.updateList(it) }
        }

    }










    /**
     * Opens the summary after a payment ends, whether it succeeded or failed, passing the gateway
     * earn rate or 0.0. It first reports the checkout to FenraNexHelper, then packs card,
     * transaction, points, image, offer and voucher extras. When expiry is set, this activity
     * finishes after starting the summary; otherwise the summary's result returns here with code
     * 110.
     */
    private fun openDiscountSummary(success: Boolean, earnRate: Double) {
        // True only for a promo whose code text is non-empty.
        val boolPromoCode =
            promoCode != null && !promoCode?.promoCode.isNullOrEmpty()
        val offerDetails = offerDetailsResponse
        val dealOfDayVoucher = dealVoucher
        // Checkout analytics are sent only when a payment option and offer details are both
        // present.
        if (selectedPaymentOption != null && offerDetails != null) {
            FenraNexHelper.logCheckOut(
                offerDetails.offerId,
                selectedPaymentOption?.paymentType,
                boolPromoCode,
                if (!success) "SmilesAPI" else null,
                success,
                when {
                    // Reported quantity: 3 vouchers give 3, and a single offer gives 1.
                    dealVoucherCount > 0 -> dealVoucherCount.toLong()
                    else -> 1
                },
                when {
                    // The reported price is the voucher unit price for voucher purchases.
                    // Otherwise it is the offer's dirhamValue, which for vouchers
                    // onGetPaymentInfoSuccess has already multiplied by the count.
                    dealVoucherCount > 0 && dealOfDayVoucher != null -> dealOfDayVoucher.dirhamValue
                    else -> offerDetails.dirhamValue
                },
                if (success) "ContinueShopping" else "Redeemed",
                offerDetails.offerType
            )
        }

        val intent = Intent(this, DiscountSummaryActivity::class.java)
        // A recurring payment shows the card used: the last used card number when none was picked,
        // otherwise the picked card's masked number.
        if (isRecurring) {
            logEvent("discount_used_last_card", Bundle())
            if (creditCard == null) {
                intent.putExtra("LAST_USED_CARD_NUM", paymentInfoResponse?.lastUsedCardNum)
            } else {
                intent.putExtra("LAST_USED_CARD_NUM", creditCard?.maskedCardNumber)
            }
        } else {
            logEvent("discount_add_new_card", Bundle())
        }
        createPaymentResponse?.apply {
            if (transactionNo != null) {
                intent.putExtra("TRANSACTION_NUMBER", transactionNo)
            }
        }
        // Earn rate from the gateway result, or 0.0 for direct and wallet payments.
        intent.putExtra("EARN_POINT_RATE", earnRate)
        intent.putExtra("PAYMENT_SUCCESS", success)
        val paymentMethod = paymentMethod
        if (paymentMethod != null) {
            // option 1 is payment with points
            if (paymentMethod.optionId == 1) {
                // Example: 5000 points available and 1200 spent pass "3800" through formatNumber.
                intent.putExtra("POINTS_LEFT", ValidationHelper.formatNumber(userLeftPoints.toLong()))
            }
            intent.putParcelableArrayListExtra(
                "PAYMENT_METHODS_KEY",
                preparePaymentMethodsForSummary(paymentMethod)
            )
        }
        // Falls back to 0 when payment info or its points are missing.
        intent.putExtra(
            "TOTAL_POINT",
            ValidationHelper.formatNumber(paymentInfoResponse?.userAvailablePoints?.toLong() ?: 0)
        )
        intent.putExtra("IMAGE_URL_KEY", paymentInfoResponse?.offerListingImageUrl)
        intent.putExtra("OFFER_DETAILS_KEY", offerDetails)
        intent.putExtra("DEAL_OF_DAY_KEY", dealOfTheDay)
        intent.putExtra("ETISALAT_BUNDLE_KEY", isEtisalatBundle)
        if (dealVoucherCount > 0) {
            intent.putExtra("DEAL_VOUCHER", dealOfDayVoucher)
            intent.putExtra("DEAL_VOUCHER_COUNT", dealVoucherCount)
        }
        userCBDDetailsResponse?.apply {
            intent.putExtra("CBD_DETAILS_KEY", this)
        }
        // Started with SUMMARY_REQUEST_CODE. When it returns RESULT_OK, onActivityResult builds
        // and submits a new payment.
        startActivityForResult(intent, SUMMARY_REQUEST_CODE)
        // Logged only if the source has not already been cleared.
        if (recommendSource != null) {
            logOfferPaymentEvent()
        }
        if (!StringUtils.isEmpty(expiry)) {
            finish()
        }
    }

    /**
     * Hands the created payment to EpgPaymentActivity with code 120. The transaction extra is set
     * only when transactionNo exists and then prefers epgTransactionId: with epgTransactionId null
     * and transactionNo "T1", "T1" is sent. The epg_ event uses the offer's first additional-info
     * value. Nothing starts when no response is stored.
     */
    private fun openPaymentActivity() {
        val intent = Intent(this, EpgPaymentActivity::class.java)

        val bundle = Bundle()

        createPaymentResponse?.also { paymentResponse ->
            paymentResponse.transactionNo?.also {
                val transNo = paymentResponse.epgTransactionId ?: paymentResponse.transactionNo
                intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", transNo)
                bundle.putString("transaction_no", transNo)
            }
            paymentResponse.epgRedirectUrl?.also {
                intent.putExtra("EXTRA_PAYMENT_EPG_URL", it)
            }
            val additionalInfo: List<AdditionalInfo?>? =
                offerDetailsResponse?.additionalInfo
            additionalInfo?.takeIf { it.isNotEmpty() }?.let {
                val additionalInfoValue = it[0]?.value
                logEvent("epg_$additionalInfoValue", bundle)
            }
            startActivityForResult(intent, EPG_REQUEST_CODE)
        }
    }

    /**
     * Creates a new sheet on each call and keeps it so selectCreditCard can dismiss it. Changes to
     * the card list made inside the sheet come back through onCreditCardsUpdated.
     */
    private fun openSelectCardSheet(
        creditCards: ArrayList<CreditCard>,
        title: String,
        hideAddNewCard: Boolean
    ) {
        selectCardBottomFragment =
            SelectCardBottomFragment.newInstance(creditCards, title, hideAddNewCard)
        selectCardBottomFragment?.setCardsUpdatedListener { updatedCreditCards ->
            onCreditCardsUpdated(
                updatedCreditCards
            )
        }
        // Showing is skipped when the sheet is already added or the activity is going away. An
        // IllegalStateException, such as one from showing after state is saved, is caught and
        // printed.
        try {
            if (selectCardBottomFragment != null && !selectCardBottomFragment!!.isAdded && !this.isDestroyed && !this.isFinishing) {
                selectCardBottomFragment!!.show(
                    this.supportFragmentManager,
                    selectCardBottomFragment!!.javaClass.simpleName
                )
            }
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    /**
     * Handles the payment-info fetch. A success holding a PaymentInfoResponse fills the screen and
     * the subscription banner. A success with other or missing data, or a failure, shows the error
     * layout with the generic or server text. An exception is mapped to an error type by
     * getMambaError.
     */
    private fun paymentInfoObserver(paymentInfoResult: ResultData<*>?) {
        when (paymentInfoResult) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success<*> -> {
                hideProgressDialog()
                (paymentInfoResult.data as? PaymentInfoResponse)?.also {
                    onGetPaymentInfoSuccess(it)
                    viewOffersForFreeLayout()
                } ?: run {
                    onMambaError(MambaError.OTHER)
                    binding.clMambaErrorLayout.textviewErrorDescription.text = genericErrorMessage
                }
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                onMambaError(MambaError.OTHER)
                binding.clMambaErrorLayout.textviewErrorDescription.text = paymentInfoResult.message
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onMambaError(getMambaError(paymentInfoResult.exception))
            }
            // A null result leaves the screen as it is.
            null -> Unit
        }
    }

    /**
     * Builds the 106 row for a card returned with a promo: an always-enabled full-card option that
     * cannot change card, titled with the card description and priced at the promo's new price.
     * selectPaymentMethod sends 106 straight to proceed, and showConfirmationDialog skips its
     * dialog for it.
     */
    private fun preparePaymentMethodItem(creditCard: CreditCard, promoCode: PromoCode): PaymentMethod {
        return PaymentMethod().apply {
            // option 106 is a card payment with a card-based promo price
            this.optionId = 106
            this.paymentType = "fullCreditCard"
            this.isChangeCardEnabled = false
            this.title = creditCard.description

            offerDetailsResponse?.also { offer ->
                if (offer.partnerPointRate > 0) {
                    // The earn subtitle uses the pre-promo dirhamValue: a rate of 0.5 and 105.0
                    // give floor(52.5) = 52. A rate of 0 leaves the subtitle unset.
                    this.subTitle =
                        getString(
                            R.string.earn_x_point,
                            floor(offer.partnerPointRate * dirhamValue).toInt()
                        )
                }
            }

            this.value = ValidationHelper.formatTwoDecimals((promoCode.newPriceValue))
            this.unit = getString(R.string.aed)
            this.iconUrl = creditCard.cardImg
            this.isEnabled = true
        }
    }

    /**
     * Changes the chosen method itself before it goes to the summary, so the change also stays in
     * paymentMethod. Option 2 gets the picked card's image, or the last used card image when none
     * was picked, and the promo entry 106 is relabelled as 2.
     */
    private fun preparePaymentMethodsForSummary(paymentMethod: PaymentMethod): ArrayList<PaymentMethod> {
        val paymentMethodList = ArrayList<PaymentMethod>()
        // option 2 is a card payment; the promo card option 106 is shown as option 2
        if (paymentMethod.optionId == 2) {
            creditCard?.also {
                paymentMethod.iconUrl = it.cardImg
            } ?: run {
                paymentMethod.iconUrl = paymentInfoResponse?.lastUserCardImg
            }
        } else if (paymentMethod.optionId == 106) {
            paymentMethod.optionId = 2
        }
        paymentMethodList.add(paymentMethod)
        return paymentMethodList
    }

    /**
     * Last check before submitting, reached from onProceedButtonClick, selectCreditCard, the 106
     * branch of selectPaymentMethod and the wallet status observer. It logs proceed events and
     * returns early when there is no offer. It blocks a points payment the user cannot afford,
     * sends option 9 straight to createPayment and sends every other option to
     * showConfirmationDialog.
     */
    private fun proceed() {
        val bundle = Bundle()
        // apply returns the offer itself, so the elvis return fires only when offerDetailsResponse
        // is null.
        offerDetailsResponse?.apply {
            offerId?.also { bundle.putString("offer_id", offerId) }
            partnerName?.also { bundle.putString("offer_name", partnerName) }

            if (isEtisalatBundle) {
                if (dealOfTheDay)
                    logEvent("etisalat_dod_proceed", bundle)
                else
                    logEvent("etisalat_deals_proceed", bundle)
            } else {
                if (dealOfTheDay) {
                    additionalInfo?.takeIf { it.isNotEmpty() }?.let {
                        val additionalInfo = offerDetailsResponse?.additionalInfo?.get(0)?.value
                        logEvent("life_style_proceed_${additionalInfo}", bundle)
                    }
                } else {
                    additionalInfo?.takeIf { it.isNotEmpty() }?.let {
                        val additionalInfo = offerDetailsResponse?.additionalInfo?.get(0)?.value
                        logEvent("discount_proceed_${additionalInfo}", bundle)
                    }
                }
            }

            logEvent("select_${offerDetailsResponse?.categoryId}_${offerDetailsResponse?.offerId}_pay", bundle)
        } ?: return

        val paymentMethod = paymentMethod
        val paymentInfoResp = paymentInfoResponse

        // Example: pointsValue 1500 with 1200 available shows the insufficient-points banner. A
        // points total of 0 never blocks.
        if (paymentMethod != null && paymentMethod.optionId == 1 && pointsValue != 0 && paymentInfoResp != null && pointsValue > paymentInfoResp.userAvailablePoints) {
            val text = getString(R.string.insufficientRewardPoints)
            showInsufficientPointsLayout(text)
        } else {
            // option 9 creates the payment without the confirmation dialog
            if (paymentMethod != null && paymentMethod.optionId == 9) {
                createPayment()
            } else {
                showConfirmationDialog()
            }
        }
    }

    /**
     * Entry point after confirmation. Clearing the OTP fields lets onCreatePaymentSuccess open a
     * fresh verification dialog if the server asks for one.
     */
    private fun proceedToPayment() {
        otpInputLayout = null
        otpCodeDialog = null
        otp = null
        val bundle = Bundle()
        offerDetailsResponse?.apply {
            offerId?.also { bundle.putString("offer_id", offerId) }
            partnerName?.also { bundle.putString("offer_name", partnerName) }
        }
        logEvent("select_${offerDetailsResponse?.categoryId}_${offerDetailsResponse?.offerId}_successful", bundle)
        // The promo card row uses its own builder; every other option uses createPayment.
        if (paymentMethod?.optionId == 106) {
            createPaymentForBinBasePromo()
        } else {
            createPayment()
        }
    }







    /**
     * Handles the wallet status check. On success, and only while shouldProceedToSPayAction is
     * set, it clears the flag. It then proceeds if the view model reports the wallet ready;
     * otherwise it shows the update dialog, the activation dialog, or SamsungPayHelper's text for
     * any other status. A failure shows its message only under the same flag, while an exception
     * always shows the error layout.
     */
    private fun samsungPayStatus(): Observer<ResultData<SamsungPayStatus>> = Observer { resultData ->
        when (resultData) {
            is ResultData.Loading -> showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                if (shouldProceedToSPayAction) {
                    shouldProceedToSPayAction = false
                    // Readiness comes from the view model; the status code is read only when the
                    // wallet is not ready.
                    if (viewModel.isSamsungPayReady()) {
                        proceed()
                    } else {
                        resultData.data?.let { data ->
                            // -357: Samsung Pay needs an update, -356: Samsung Pay needs activation
                            when (data.status) {
                                -357 -> showDialogUpdateSamsungPay()
                                -356 -> showDialogActivateSamsungPay()
                                else -> {
                                    onMambaError(MambaError.PAYMENT)
                                    binding.clMambaErrorLayout.textviewErrorDescription.text =
                                        SamsungPayHelper.getSamsungPayStatusError(data.status, applicationContext)
                                }
                            }
                        }
                    }
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                if (shouldProceedToSPayAction) {
                    onMambaError(MambaError.OTHER)
                    binding.clMambaErrorLayout.textviewErrorDescription.text = resultData.message
                }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onMambaError(getMambaError(resultData.exception))
            }
            else -> {}
        }
    }

    /**
     * Handles the wallet sheet result that follows makeInAppSamsungPayment. On success it reuses
     * createPaymentRequest from createPayment, adds the stored response's order and transaction
     * ids plus the credential JSON, and submits through walletPayment to walletPaymentObserver. On
     * failure it shows the payment error layout with errorData's reason when one is present. A
     * null result is ignored.
     */
    private fun samsungPaymentResponseObserver(): Observer<SPayCustomSheetResult?> = Observer { result ->
        if (result != null) {
            if (result.isSuccess) {
                val paymentCredentialJson = result.paymentCredentialJson
                // The local copy lets the null check smart-cast the request.
                val request = createPaymentRequest
                if (request != null && paymentCredentialJson != null) {
                    request.epgOrderId = createPaymentResponse?.epgOrderId
                    request.transactionId = createPaymentResponse?.transactionNo
                    request.walletPayload = paymentCredentialJson
                    viewModel.walletPayment(request).observe(this, walletPaymentObserver)
                }
            } else {
                hideProgressDialog()
                onMambaError(MambaError.PAYMENT)
                result.errorData?.getString("errorReasonMessage")?.let {
                    binding.clMambaErrorLayout.textviewErrorDescription.text = it
                }
            }
        }
    }

    /**
     * Adapter callback for a tapped row; position is not used. It stores the method, starts a new
     * SelectedPaymentOption with the row's type and fills in the promo or regular amount. Points,
     * bill, balance and wallet rows then go through onProceedButtonClick, card opens the sheet via
     * changeCard, and the promo card row goes straight to proceed. Any other id is only stored.
     */
    private fun selectPaymentMethod(paymentMethod: PaymentMethod, position: Int) {
        this.paymentMethod = paymentMethod
        selectedPaymentOption = SelectedPaymentOption()
        selectedPaymentOption?.paymentType = paymentMethod.paymentType

        when (paymentMethod.optionId) {
            1 -> {
                if (promoCode != null) {
                    // When a promo is applied, its points price replaces pointsValue.
                    selectedPaymentOption?.pointsValue = promoCode?.newPointsValue.toString()
                } else {
                    selectedPaymentOption?.pointsValue = pointsValue.toString()
                }
                // Left points stay 0.0 when payment info is missing or shows no balance. For
                // example, 5000 available and a promo points price of 900 leave 4100.
                userLeftPoints = 0.0
                if (paymentInfoResponse != null && paymentInfoResponse!!.userAvailablePoints > 0.0) {
                    userLeftPoints = paymentInfoResponse!!.userAvailablePoints -
                        (promoCode?.newPointsValue?.toDouble() ?: pointsValue.toDouble())
                }
                onProceedButtonClick()
            }
            2 -> {
                if (promoCode != null) {
                    // The card amount is the promo's new price when a promo is applied, otherwise
                    // dirhamValue, formatted to two decimals.
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(promoCode?.newPriceValue!!)
                } else {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(this@DiscountPaymentListActivity.dirhamValue)
                }
                // The card row always opens the sheet from here, even when a last used card
                // exists.
                changeCard()
            }
            3, 4 -> {
                if (promoCode != null) {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(promoCode?.newPriceValue)
                } else {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(this@DiscountPaymentListActivity.dirhamValue)
                }
                onProceedButtonClick()
            }
            106 -> {
                if (promoCode != null) {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(promoCode?.newPriceValue)
                } else {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(this@DiscountPaymentListActivity.dirhamValue)
                }
                proceed()
            }
            9 -> {
                if (promoCode != null) {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(promoCode?.newPriceValue)
                } else {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(this@DiscountPaymentListActivity.dirhamValue)
                }
                onProceedButtonClick()
            }
        }
    }

    /**
     * Card option 2 and the promo card row skip the dialog and go straight to proceedToPayment.
     * Other options log a confirmation event and show WarningDialogFragment: continue calls
     * proceedToPayment, and the negative button dismisses it and calls addOfferLocalNotification.
     * Points use the server's message template, while bill and balance format their amount and
     * unit into a string resource. A null paymentMethod shows no dialog.
     */
    private fun showConfirmationDialog() {
        paymentMethod?.let {
            if (it?.optionId == 2) {
                proceedToPayment()
                return
            }
            if (it?.optionId == 106) {
                proceedToPayment()
                return
            }
        }

        // Example: a non-bundle offer that is not a deal of the day, with first value "dining",
        // logs confirmation_pop_up_dining. With no additional info nothing is logged.
        var event = "confirmation_pop_up_"

        val bundle = Bundle()
        if (offerDetailsResponse?.offerId != null) {
            bundle.putString("offer_id", offerDetailsResponse?.offerId)
        }
        if (offerDetailsResponse?.partnerName != null) {
            bundle.putString("offer_name", offerDetailsResponse?.partnerName)
        }

        if (isEtisalatBundle) {
            if (dealOfTheDay) {
                event = "etisalat_dod_confirmation_pop_up"
                logEvent(event, bundle)
            }
            else {
                if(offerDetailsResponse?.additionalInfo != null && !offerDetailsResponse?.additionalInfo.isNullOrEmpty()) {
                    event += offerDetailsResponse?.additionalInfo?.get(0)?.value
                    logEvent(event, bundle)
                }
            }
        }
        else {
            if (dealOfTheDay) {
                event = "ls_dod_confirmation_pop_up"
                logEvent(event, bundle)
            }
            else {
                if(offerDetailsResponse?.additionalInfo != null && !offerDetailsResponse?.additionalInfo.isNullOrEmpty()) {
                    event += offerDetailsResponse?.additionalInfo?.get(0)?.value
                    logEvent(event, bundle)
                }
            }
        }

        val fragmentManager = supportFragmentManager
        val warningDialogFragment = WarningDialogFragment.newInstance()
        warningDialogFragment.onNegative { view ->
            warningDialogFragment.dismissAllowingStateLoss()
            addOfferLocalNotification(offerDetailsResponse)
        }
        warningDialogFragment.onPositive { view ->
            warningDialogFragment.dismissAllowingStateLoss()
            proceedToPayment()
        }
        warningDialogFragment.setTitle(getString(R.string.confirm_transaction))
        warningDialogFragment.setPositiveText(getString(R.string.continueS))
        paymentMethod?.let {
            when (it.optionId) {
                // The stored template's {{%pointsValue%}} token is replaced with the row's value
                // text.
                1 -> warningDialogFragment.setMessage(
                    SharedPreferencesManager.getInstance().fullPointsPaymentTrxnConfirmationMessage.replace(
                        "{{%pointsValue%}}",
                        it.value.toString()
                    ))
                2 -> {
                    var confirmAmountMessage = getString(R.string.redeemAmountConfirmMessage)
                    val amount =
                        String.format("%s %s", it.value, it.unit)
                    confirmAmountMessage = String.format(confirmAmountMessage, amount)
                    warningDialogFragment.setMessage(confirmAmountMessage)
                }
                3 -> {
                    var confirmMessage = getString(R.string.redeemConfirmMessage_add_amount)
                    // The amount is parsed back from the row's value string and reformatted to two
                    // decimals before the unit is appended.
                    val amount = ValidationHelper.formatTwoDecimals(it.value?.toDouble())
                    val amountWithUnits =
                        String.format("%s %s", amount, it.unit)
                    confirmMessage = String.format(confirmMessage, amountWithUnits)
                    warningDialogFragment.setMessage(confirmMessage)
                }
                4 -> {
                    var confirmMessage = getString(R.string.redeemConfirmMessage_deduce_balance)
                    val amount = ValidationHelper.formatTwoDecimals(it.value?.toDouble())
                    val amountWithUnits =
                        String.format("%s %s", amount, it.unit)
                    confirmMessage = String.format(confirmMessage, amountWithUnits)
                    warningDialogFragment.setMessage(confirmMessage)
                }
            }
            // The dialog is shown only while the activity is alive; an IllegalStateException
            // raised while showing is caught.
            if (!isDestroyed && !isFinishing) {
                try {
                    warningDialogFragment.show(fragmentManager, warningDialogFragment.javaClass.simpleName)
                } catch (exception: IllegalStateException) {
                    exception.printStackTrace()
                }
            }
        }
    }




    /**
     * Final result of the wallet payment. Status 1 opens a successful summary, -1 opens a failed
     * one, any other status shows the generic error, and a missing body shows the error layout. A
     * failure shows the payment error layout with the server message and, if it is not blank, its
     * title. The earn rate passed on is always 0.0.
     */
    private val walletPaymentObserver = Observer<ResultData<CreatePaymentResponse>> { resultData ->
        if (resultData is ResultData.Loading) {
            showProgressDialog()
        } else if (resultData is ResultData.Success) {
            val createPaymentResponse = resultData.data as CreatePaymentResponse?
            val paymentstatus = createPaymentResponse?.paymentStatus

            createPaymentResponse?.let {
                hideProgressDialog()
                when (paymentstatus) {
                    -1 -> {
                        openDiscountSummary(false, 0.0)
                    }
                    1 -> {
                        openDiscountSummary(true, 0.0)
                    }
                    else -> showErrorDialog(getGenericErrorMessage())
                }
            } ?: kotlin.run {
                hideProgressDialog()
                onMambaError(MambaError.OTHER)
            }
        } else if (resultData is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (resultData is ResultData.Failed) {
            hideProgressDialog()
            onMambaError(MambaError.PAYMENT)
            binding.clMambaErrorLayout.textviewErrorDescription.text = resultData.message
            if (!resultData.title.isNullOrBlank()) {
                binding.clMambaErrorLayout.textviewErrorTitle.text = resultData.title
            }
        } else if (resultData is ResultData.Exception) {
            hideProgressDialog()
            onMambaError(getMambaError(resultData.exception))
        }
    }

    /**
     * Slides the banner in from above its own height over 300 ms while fading to full alpha.
     * Visibility becomes VISIBLE only when the animation ends. onCreatePaymentSuccess also uses it
     * for business errors.
     */
    private fun showInsufficientPointsLayout(text: String) {
        binding.insufficientText.text = text
        // Start above its own height and slide down into place
        binding.insufficientPointsLayout.y = -binding.insufficientPointsLayout.height.toFloat()
        binding.insufficientPointsLayout.invalidate()
        // A layout 120 px tall starts at y = -120 and moves to its laid-out position.
        binding.insufficientPointsLayout.animate().translationY(0F).alpha(1.0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.insufficientPointsLayout.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Opens the OTP dialog when the server reports amountExceeded. The "REDEEM_VERIFY_DIALOG" type
     * is what onPositive matches before reading the code and resubmitting.
     */
    private fun showRedeemWithPointsVerification(amountExceeded: String) {
        val customDialogModel = CustomDialogModel(this)
        customDialogModel.title = getString(R.string.verificationRequired)
        customDialogModel.message = amountExceeded
        customDialogModel.type = "REDEEM_VERIFY_DIALOG"
        customDialogModel.isDismissOnPositive = true
        customDialogModel.positiveText = getString(R.string.verify)
        customDialogModel.showInputLayout(getString(R.string.enter_one_time_password))
        customDialogModel.showResendCode()
        customDialogModel.hideNegativeButton()
        customDialogModel.show()
    }

    /**
     * Shows the subscription banner only when the lifestyle discount flag is on, the offer's
     * lifestyle subscriber flag is false, the lifestyle feature is not marked non-eligible, and
     * the offer is not a birthday offer. Icon, title and subtitle come from stored preferences and
     * are set only when they are non-empty. The divider above the promo row is shown in both
     * branches.
     */
    private fun viewOffersForFreeLayout() {
        offerDetailsResponse?.let {
            val isLifeStyleDiscountFlagActive = SharedPreferencesManager.getInstance().isLifeStyleDiscountFlag
            if (isLifeStyleDiscountFlagActive && !it.isLifestyleSubscriberFlag &&
                !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle")
                && !it.isBirthdayOffer
            ) {
                var icon: String? = null


                /* Icon */
                if (!SharedPreferencesManager.getInstance().offersForFreeBannerIcon.isNullOrEmpty()) {
                    icon = SharedPreferencesManager.getInstance().offersForFreeBannerIcon
                    ImageUtil.loadImage(this, icon, binding.freeOffersLayout.freeOfferIcon)
                }

                /* Title */

                if (!SharedPreferencesManager.getInstance().keyOffersForFreeBannerTitle.isNullOrEmpty()) {

                    binding.freeOffersLayout.freeOfferTitle.text =
                        SharedPreferencesManager.getInstance().keyOffersForFreeBannerTitle
                }

                /* Sub Title */
                if (!SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle.isNullOrEmpty()) {

                    binding.freeOffersLayout.freeOfferSubTitle.text =
                        SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle

                }
                binding.freeOffersLayout.offersForFreeLayout.visibility = View.VISIBLE
                binding.divideTopPromoCode.visibility = View.VISIBLE


                /* Arrow ToolTip */
                if (StringUtils.isNotEmpty(SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText)) {
                    // The tooltip is posted 500 ms later on the main looper and anchors to the
                    // banner's arrow.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        Util.showTooltip(
                            this,
                            binding.coordinatorLayout,
                            binding.freeOffersLayout.offerForFreeArrow,
                            SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText,
                            1, resources.getDimensionPixelOffset(R.dimen.x_8)
                        )


                    }, 500)
                }
            } else
                binding.divideTopPromoCode.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the sheet as opened for changing card and requests saved cards; getCreditCardsObserver
     * then opens the sheet.
     */
    fun changeCard() {
        changeCardFlag = true
        viewModel.loadCreditCards()
    }

    /**
     * Reads all intent extras, binds observers, lays out the screen, shows CBD details if they
     * were passed in, and starts the payment-info fetch whose result drives the rest. initUI runs
     * after the reads because it prices from offerDetailsResponse, dealVoucher and
     * dealVoucherCount.
     */
    fun init() {
        offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY")
        dealOfTheDay = intent.getBooleanExtra("DEAL_OF_DAY_KEY", false)
        isEtisalatBundle = intent.getBooleanExtra("ETISALAT_BUNDLE_KEY", false)
        isEtisalatDOD = intent.getBooleanExtra("ETISALAT_DOD_KEY", false)

        val bundle = intent.extras
        if (bundle != null) {
            intent.extras?.let { extras ->
                dealVoucherCount = extras.getInt("DEAL_VOUCHER_COUNT", -1)
            }
            intent.extras?.getString("EXTRA_RECOMMEND_SOURCE")?.let { source ->
                recommendSource = source
            }
            expiry = intent.extras?.getString("OFFER_EXPIRY_KEY")
        }
        // Read outside the extras check; it is null when absent, which leaves voucher pricing to
        // dealVoucherCount alone.
        dealVoucher = intent.getParcelableExtra("DEAL_VOUCHER")
        userCBDDetailsResponse = intent.getParcelableExtra("CBD_DETAILS_KEY")
        initObservers()
        initUI()
        userCBDDetailsResponse?.let {
            val cbdTitle = binding.cbdCreditCardLayout.cbdCreditCardTitle
            val cbdSubTitle = binding.cbdCreditCardLayout.cbdCreditCardSubTitle
            val cbdImage = binding.cbdCreditCardLayout.cbdCreditCardImage
            val cbdLayout = binding.cbdCreditCardLayout.cbdCreditCardLayout
            onGetUserCBDDetailsSuccess(
                it,
                cbdTitle, cbdSubTitle, cbdImage, cbdLayout
            )
        }

        offerDetailsResponse?.let {
            getPaymentInfo(it, 3, isEtisalatDOD, viewModel)
        }

        AdjustHelper.trackEvent("533pc7")
    }




    /**
     * Hides the total and bottom bars until payment info arrives, then fills the header. With
     * vouchers it shows one voucher's price and title; otherwise it shows the offer's non-zero
     * prices. The points price and its label follow the offer's points flag. For bundle offers
     * with the VAT flag on, a VAT note replaces the coupon-count text, and prepaid customers get
     * the inclusive wording.
     */
    fun initUI() {
        initToolbar()
        initClickListeners()
        binding.totalLayout.visibility = View.INVISIBLE
        binding.bottomLayout.visibility = View.INVISIBLE
        binding.promoCodeLayout.visibility = View.VISIBLE
        offerDetailsResponse?.apply {
            if (this.partnerName != null){
                binding.checkoutLayout.title.text = this.partnerName
            }
            if (dealVoucherCount > 0) {
                dealVoucher?.apply {
                    binding.checkoutLayout.costPTS.text = ValidationHelper.formatNumber(this.pointsValue)
                    binding.checkoutLayout.costAED.text = ValidationHelper.formatTwoDecimals(this.dirhamValue)
                    if (this.offerTitle != null) {
                        binding.checkoutLayout.subTitle.text = this.offerTitle
                    } else if (offerDetailsResponse?.offerTitle != null) {
                        binding.checkoutLayout.subTitle.text = offerDetailsResponse?.offerTitle
                    }
                }
            } else {
                if(this.pointsValue != 0){
                    binding.checkoutLayout.costPTS.text = ValidationHelper.formatNumber(this.pointsValue)
                }
                if(this.dirhamValue != 0.0){
                    binding.checkoutLayout.costAED.text = ValidationHelper.formatTwoDecimals(this.dirhamValue)
                }
                if (this.offerTitle != null) {
                    binding.checkoutLayout.subTitle.text = this.offerTitle
                }
            }
            binding.checkoutLayout.costPTS.isVisible = this.isPointsEnabled
            binding.checkoutLayout.PTSText.isVisible = this.isPointsEnabled

            // A type equal to the bundle string, ignoring case, becomes "eService"; any other
            // type, such as "discount", becomes "coupon".
            this.offerType?.let {
                this@DiscountPaymentListActivity.offerType = it
                if (it.equals("etisalat bundle", true)) {
                    this@DiscountPaymentListActivity.offerType = "eService"
                } else {
                    this@DiscountPaymentListActivity.offerType = "coupon"
                }
            }
        }
        if (dealVoucherCount > 0) {
            // Example: 3 vouchers put 3 into the coupons string.
            binding.tvVatIncluded.text = String.format(getString(R.string.coupons), dealVoucherCount)
            binding.tvVatIncluded.visibility = View.VISIBLE
        }
        if (isEtisalatBundle) {
            if(SharedPreferencesManager.getInstance().isEtisalatBundleVat ) {
                // Customer types other than prepaid, including null, get the exclusive wording;
                // the stored VAT percentage is followed by "%".
                if (SharedPreferencesManager.getInstance().customerType != null && SharedPreferencesManager.getInstance().customerType.equals("prepaid", true)) {
                    binding.tvVatIncluded.text = String.format(getString(R.string.total_incl_vat), "${SharedPreferencesManager.getInstance().vatPercentage}%")
                    binding.tvVatIncluded.visibility = View.VISIBLE
                } else {
                    binding.tvVatIncluded.text = String.format(getString(R.string.total_exc_vat), "${SharedPreferencesManager.getInstance().vatPercentage}%")
                    binding.tvVatIncluded.visibility = View.VISIBLE
                }
            }
        }
        binding.paymentRecycler.setHasFixedSize(true)
        binding.paymentRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * Handles three request codes: 110 from the summary, 120 from the payment gateway and 328 from
     * the CBD flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OTP verification finished
        if(requestCode == 110 && resultCode == Activity.RESULT_OK){
            // Returning OK from the summary clears OTP state and submits a new payment with the
            // current selection.
            otpInputLayout = null
            otpCodeDialog = null
            otp = null
            createPayment()
        }
        // Payment gateway result
        if (requestCode == 120) {
            // The gateway returned with data. Success opens the summary with the earned rate.
            // Failure reloads payment info and shows the gateway message, or a fallback text when
            // that message is null, empty or blank.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val isSuccess = data.getBooleanExtra("EPG_RESULT_KEY", false)
                val epgRate = data.getDoubleExtra("EARNED_POINTS_RATE", 0.0)

                if (isSuccess) {
                    openDiscountSummary(isSuccess, epgRate)
                } else {
                    offerDetailsResponse?.let {
                        getPaymentInfo(it, 3, isEtisalatDOD, viewModel)
                    }
                    var epgErrorMsg = data.getStringExtra("epg_error_key")
                    val epgErrorTitle = data.getStringExtra("epg_error_title_key")
                    if (epgErrorMsg.isNullOrEmpty() || StringUtil.isBlank(epgErrorMsg)) {
                        epgErrorMsg = getString(R.string.oopsSomethingWentWrong)
                    }
                    // When expiry is set, the offer uses its own error dialog.
                    if (!(expiry.isNullOrEmpty())) {
                        showLuckyOfferErrorDialog(epgErrorMsg)
                    } else {
                        showErrorDialog(epgErrorTitle, epgErrorMsg)
                    }
                }
            } else {
                // Cancelled or returned without data: the promo is dropped and payment info is
                // fetched again.
                onPromoRemove()
                offerDetailsResponse?.let {
                    getPaymentInfo(it, 3, isEtisalatDOD, viewModel)
                }
            }
        }
        // Updated CBD card details
        if (requestCode == 328) {
            // New CBD details are kept and flagged so back navigation returns them.
            if (resultCode == RESULT_OK) {
                data?.getParcelableExtra<UserCBDDetailsResponse>("CBD_DETAILS_KEY")?.let { cbdDetails ->
                    this.userCBDDetailsResponse = cbdDetails
                    cbdDetailsChange = true
                }
            }
        }
    } // onActivityResult END

    /**
     * With a redirection URL, it registers a personalization event and opens the page through
     * DeepLinkHelper. Without one, it passes the details to a CBDCreditCardSheetDialog and lets
     * DeepLinkHelper choose between an activity and that sheet. Nothing happens without CBD
     * details.
     */
    fun onCBDCreditCardLayoutClick() {
        userCBDDetailsResponse?.let { cbdDetails ->
            if (!cbdDetails.cbdRedirectionUrl.isNullOrEmpty()) {
                val registerUserPersonalizationEventRequest = RegisterPersonalizationEventRequest()
                registerUserPersonalizationEventRequest.source = personalizationSource
                registerUserPersonalizationEventRequest.eventName = "cbd_redirection_url"
                registerUserPersonalizationEventRequest.accountType =
                    SharedPreferencesManager.getInstance().accountType
                registerUserPersonalizationEventRequest.urlScheme = "paymentPage"
                // Counts up the test idling resource before the event request starts.
                EspressoIdlingResource.increment()
                viewModel.registerPersonalizationEvent(registerUserPersonalizationEventRequest)
                    .observe(this, viewModel.registerPersonalizationEventObserver)
                DeepLinkHelper.openWebPage(this, cbdDetails.cbdRedirectionUrl)
            } else {
                val bottomSheet = CBDCreditCardSheetDialog()
                val bundle = Bundle()
                bundle.putParcelable("CBD_DETAILS_KEY", cbdDetails)
                bottomSheet.arguments = bundle
                DeepLinkHelper.openCBDActivityOrBottomSheet(this, supportFragmentManager, cbdDetails, bottomSheet)
            }
        }
    }

    /**
     * This callback is enabled from creation, so system back always runs onBackButtonPressed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * The binding is inflated and the error layout handed to initMambaBaseActivity before init,
     * because init and everything it calls write through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscountPaymentListBinding.inflate(layoutInflater)
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        init()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Chooses the next step from a create-payment response, in this order. A business error shows
     * its message in the insufficient banner, and any response message shows as an error.
     * amountExceeded opens the OTP dialog unless one is already open. Otherwise an open OTP dialog
     * is closed and paymentStatus decides: status 1 starts the wallet charge for option 9, the
     * gateway when a redirect URL exists, or the success summary; -1 opens the failed summary. The
     * response is stored first so later steps can read its ids.
     */
    fun onCreatePaymentSuccess(createPaymentResponse: CreatePaymentResponse) {
        this.createPaymentResponse=createPaymentResponse
        if(createPaymentResponse.businessError!=null) {
            createPaymentResponse.responseMessage?.let { showInsufficientPointsLayout(it) }
            return
        }
        if(!createPaymentResponse.responseMessage.isNullOrEmpty()){
            showErrorDialog(createPaymentResponse.responseMessage)
            return
        }
        if(createPaymentResponse.amountExceeded!=null){
            // A dialog that is already open means this response answers an OTP submit or resend,
            // so no second dialog is stacked.
            if(otpInputLayout==null && otpCodeDialog==null)
                showRedeemWithPointsVerification(createPaymentResponse.amountExceeded)
            return
        }
        if(createPaymentResponse.responseMessage==null && otpInputLayout !=null){
            otpCodeDialog?.dismiss()
        }
        when(createPaymentResponse.paymentStatus) {
            1 -> {
                // Option 9 is Samsung Pay
                if (paymentMethod?.optionId == 9) {
                    createPaymentResponse.transactionNo?.let {
                        // The wallet charge uses dirhamValue and the new transaction number; its
                        // result comes back through samsungPayResult.
                        viewModel.makeInAppSamsungPayment(dirhamValue, it)
                    }
                } else {
                    if(createPaymentResponse.epgRedirectUrl !=null){
                        openPaymentActivity()
                    } else {
                        openDiscountSummary(true, 0.0)
                    }
                }
            }
            -1 -> openDiscountSummary(false, 0.0)
            else -> showErrorDialog(getGenericErrorMessage())
        }
    } // onCreatePaymentSuccess END

    /**
     * Keeps payment info's card list in step with changes made in the sheet; it is ignored before
     * payment info arrives.
     */
    fun onCreditCardsUpdated(creditCardList: ArrayList<CreditCard>?) {
        if(paymentInfoResponse!=null && paymentInfoResponse!=null) {
            paymentInfoResponse!!.creditCardsList = creditCardList
        }
    }





    /**
     * Prices the offer and builds the payment list from fresh payment info. It runs again on retry
     * and after a failed or cancelled gateway payment, replacing paymentMethods and the adapter
     * each time. Options are sorted by id, filtered by preparePaymentRecyclerList and turned into
     * rows. Ids without a branch below are skipped, and so are points and wallet rows when those
     * are disabled.
     */
    fun onGetPaymentInfoSuccess(paymentInfoResp: PaymentInfoResponse?) {
        paymentInfoResponse = paymentInfoResp
        if (paymentInfoResp != null) {
            // Offer prices become count times the voucher unit price. They are recomputed from the
            // voucher each time, so a repeated call gives the same result: 3 × 50.0 = 150.0.
            if (dealVoucherCount > 0) {
                offerDetailsResponse?.let { offerDetails ->
                    val voucherDirhamValue = dealVoucher?.dirhamValue
                    val voucherPointsValue = dealVoucher?.pointsValue
                    if (voucherDirhamValue != null) {
                        offerDetails.dirhamValue = dealVoucherCount * voucherDirhamValue
                    }
                    if (voucherPointsValue != null) {
                        offerDetails.pointsValue = dealVoucherCount * voucherPointsValue
                    }
                }
            }

            val offerDetailsResponse = offerDetailsResponse
            if (offerDetailsResponse != null) {
                val dirham = offerDetailsResponse.dirhamValue
                val points = offerDetailsResponse.pointsValue
                // Example with percentage and cashOff at 0.0, the VAT flag on and vatFactor 0.05:
                // 100.0 becomes 100 − 0 − 0 + 5 = 105.0. With the flag off it stays 100.0.
                dirhamValue =
                    dirham - dirham * percentage - cashOff + dirham * (if (SharedPreferencesManager.Companion.getInstance().isEtisalatBundleVat) offerDetailsResponse.vatFactor else 0.0)
                // Points follow the same shape, with cash-off converted to points by
                // PointsCalculator and the sum truncated by toInt, so 2099.7 becomes 2099.
                pointsValue =
                    (points - points * percentage - PointsCalculator.calculatePointsValue(
                        cashOff,
                        paymentInfoResp.paymentRanges,
                        paymentInfoResp.overlapSlabs,
                        false
                    ) +
                            points * (if (SharedPreferencesManager.Companion.getInstance().isEtisalatBundleVat) offerDetailsResponse.vatFactor else 0.0)).toInt()

                binding.totalLayout.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.tvTotalAmount.text = String.format(
                    "%s %s %s %s %s",
                    ValidationHelper.formatTwoDecimals(dirhamValue), getString(R.string.aed),
                    getString(R.string.or), pointsValue, getString(
                        R.string.pts
                    )
                )
                binding.checkoutLayout
                    .costPTS.text = ValidationHelper.formatNumber(pointsValue)
                binding.checkoutLayout.costAED.text = ValidationHelper.formatTwoDecimals(dirhamValue)
                if (!paymentInfoResp.offerListingImageUrl.isNullOrEmpty()) {
                    ImageUtil.loadImage(
                        this, paymentInfoResp.offerListingImageUrl, binding
                            .checkoutLayout
                            .checkoutImageView
                    )
                }
                // A zero or negative balance is stored as 0.0, and the balance text is left as it
                // was.
                if (paymentInfoResp.userAvailablePoints > 0) {
                    binding.availablePoints.text = ValidationHelper.formatNumber(paymentInfoResp.userAvailablePoints.toInt())
                } else {
                    paymentInfoResp.userAvailablePoints = 0.0
                }
                val paymentOptions = offerDetailsResponse
                    .paymentOptions
                if (paymentOptions != null && !paymentOptions.isEmpty()) {
                    val paymentOptionsCount = paymentOptions.size
                    // A new list each time, so a 106 row added for an earlier promo is dropped.
                    paymentMethods = ArrayList(paymentOptionsCount)
                    // Orders the options before the visible list is built
                    val sortFunction: (PaymentOption, PaymentOption) -> Int = { first, second ->
                        first.paymentMethodId.compareTo(second.paymentMethodId)
                    }
                    Collections.sort(
                        paymentOptions,
                        sortFunction
                    )
                    // Receives whether the wallet row is allowed; the second value it returns is
                    // the index where online-payment rows end, which is later handed to the
                    // adapter.
                    val preparedPaymentPairList = preparePaymentRecyclerList(
                        paymentOptions, viewModel.shouldDisplaySamsungPayOption()
                    )
                    val paymentOptionsVisible =
                        preparedPaymentPairList.first
                    val lastIndexOfOnlinePayment =
                        preparedPaymentPairList.second
                    for (paymentOption in paymentOptionsVisible) {
                        val paymentMethod = PaymentMethod()
                        // The !! throws if no app language is stored; for "ar", in any case, the
                        // row takes titleAr.
                        if (SharedPreferencesManager.Companion.getInstance().appLanguage!!
                                .equals("ar", ignoreCase = true)
                        ) {
                            paymentMethod.title = paymentOption.titleAr
                        } else {
                            paymentMethod.title = paymentOption.title
                        }
                        paymentMethod.optionId = paymentOption.paymentMethodId
                        paymentMethod.paymentType = paymentOption.description
                        // Payment method ids: 1 points, 2 credit card, 3 bill, 4 mobile, 9 Samsung Pay
                        when (paymentOption.paymentMethodId) {
                            -22 -> {
                                // Rows with ids -22 and -11 get only title, id and type.
                                // handleOfferPromoCodeResult looks for -22 at index 0 to place the
                                // promo card right after it.
                                paymentMethods?.add(paymentMethod)
                            }

                            -11 -> {
                                paymentMethods?.add(paymentMethod)
                            }

                            4 -> {
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.mobile
                                }
                                paymentMethods?.add(paymentMethod)
                            }

                            // The points row exists only for points-enabled offers. It is disabled
                            // and given the dimmed drawable when the total exceeds the balance,
                            // for example 1500 against 1200.
                            1 -> if (offerDetailsResponse.isPointsEnabled) {
                                paymentMethod.subTitle = String.format(
                                    "%s: %s %s",
                                    getString(R.string.availablePoints),
                                    ValidationHelper.formatNumber(
                                        paymentInfoResp
                                            .userAvailablePoints.toInt()
                                    ),
                                    getString(R.string.pts_cap)
                                )
                                paymentMethod.value = ValidationHelper.formatNumber(
                                    pointsValue
                                )
                                paymentMethod.unit = getString(R.string.points)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.rewards
                                }
                                if (pointsValue != 0 && pointsValue > paymentInfoResp
                                        .userAvailablePoints
                                ) {
                                    paymentMethod.isEnabled = false
                                    paymentOption.iconUrl = ""
                                    paymentMethod.icon = R.drawable.rewards_dimmed
                                }
                                paymentMethods?.add(paymentMethod)
                            }

                            // The wallet row is added only when the view model allows it.
                            9 -> if (viewModel.shouldDisplaySamsungPayOption()) {
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.ic_samsung_pay
                                }
                                paymentMethods?.add(paymentMethod)
                            }

                            2 -> {
                                // Change card is enabled only when a last used card number exists;
                                // createPayment reads this to charge that card.
                                paymentMethod.isChangeCardEnabled =
                                    !paymentInfoResp.lastUsedCardNum.isNullOrEmpty()
                                paymentMethod.title = paymentOption.title
                                // Earn subtitle: a rate of 0.5 and 105.0 give 52 points. With no
                                // rate, the hassle-free text is shown.
                                if (offerDetailsResponse.partnerPointRate > 0) {
                                    paymentMethod.subTitle = getString(
                                        R.string.earn_x_point, Math.floor(
                                            offerDetailsResponse
                                                .partnerPointRate
                                                    * dirhamValue
                                        ).toInt()
                                    )
                                } else {
                                    paymentMethod.subTitle = getString(R.string.hassle_free_payment)
                                }
                                paymentMethod.isChangeCardEnabled =
                                    !paymentInfoResp.lastUsedCardNum.isNullOrEmpty()
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.credit_card_black_new
                                }
                                if (paymentMethods != null) {
                                    // The index is recorded before the add, so it points at this
                                    // row.
                                    creditPaymentIndex = paymentMethods!!.size
                                    paymentMethods?.add(paymentMethod)
                                }
                            }

                            3 -> {
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.icon_bill
                                }
                                paymentMethods?.add(paymentMethod)
                            }
                        }
                    }
                    // Each rebuild creates a new adapter around the same paymentMethods list and
                    // routes taps to selectPaymentMethod.
                    if (paymentMethods != null) {
                        paymentMethodAdapter = OfferPaymentMethodAdapter(
                            applicationContext,
                            paymentMethods!!,
                            { paymentMethod, position ->
                                selectPaymentMethod(
                                    paymentMethod, position
                                )
                            },
                            false
                        )
                        // Tells the adapter where online-payment rows end, as returned by
                        // preparePaymentRecyclerList.
                        paymentMethodAdapter!!.setLastIndexOfOnlinePayment(
                            lastIndexOfOnlinePayment
                        )
                        binding.paymentRecycler.adapter = paymentMethodAdapter
                    }
                }
                logFaceBookEvent(offerDetailsResponse, dirhamValue)
            }
        }
    }

    /**
     * Clears the error layout and fetches payment info again, which rebuilds prices and rows.
     */
    override fun onMambaRetryClick() {
        onMambaError(MambaError.NONE)
        offerDetailsResponse?.let {
            getPaymentInfo(
                it,
                3,
                isEtisalatDOD,
                viewModel
            )
        }
    }

    override fun onNegative(dialog: Dialog?, view: View?, type: String?) {
        super.onNegative(dialog, view, type)
    }

    /**
     * The toolbar's up button goes through the back dispatcher, so it runs the same callback as
     * system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Verify was tapped in the OTP dialog. It keeps the dialog so onCreatePaymentSuccess can close
     * it, reads the code from the promoCode field, clears any earlier error and resubmits. Other
     * dialog types are ignored.
     */
    override fun onPositive(dialog: Dialog, view: View?, type: String) {
        if (type == "REDEEM_VERIFY_DIALOG") {
            otpCodeDialog = dialog
            val promoCode = dialog.findViewById<EditText>(R.id.promoCode)
            otpInputLayout = dialog.findViewById(R.id.inputLayout)
            otp = promoCode.text.toString()
            otpInputLayout?.error = null
            createPayment()
        }
    }

    /**
     * Resend submits again without a code. The dialog is kept, so a new amountExceeded does not
     * stack another one.
     */
    override fun onResend(dialog: Dialog?, view: View?, type: String?) {
        super.onResend(dialog, view, type)
        otpCodeDialog = dialog
        otp = null
        createPayment()
    }

    /**
     * Card sheet callback: stores the save-card choice and the card, closes the sheet and
     * proceeds; mPosition is not used. A null card means the last used card applies.
     */
    override fun selectCreditCard(objCreditCard: CreditCard?, mPosition: Int, saveCard: Boolean) {
        isSaveCardChecked = saveCard
        if (selectCardBottomFragment != null) {
            selectCardBottomFragment?.dismissAllowingStateLoss()
        }
        creditCard = objCreditCard
        proceed()
    }

    /**
     * Wallet needs activation: continue and cancel delegate to the matching positive and negative
     * handlers.
     */
    fun showDialogActivateSamsungPay() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.samsung_pay_activate)
        builder.setPositiveButton(
            R.string.continueS
        ) { dialog, which -> showDialogActivateSamsungPayPositive(this, dialog, which) }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            showDialogActivateSamsungPayNegative(
                dialog,
                which
            )
        }
        builder.create().show()
    }

    /**
     * Wallet needs an update: continue and cancel delegate to the matching positive and negative
     * handlers.
     */
    fun showDialogUpdateSamsungPay() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.samsung_pay_update)
        builder.setPositiveButton(
            R.string.continueS
        ) { dialog, which -> showDialogUpdateSamsungPayPositive(this, dialog, which) }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            showDialogUpdateSamsungPayNegative(
                dialog,
                which
            )
        }
        builder.create().show()
    }


    companion object
}
