package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.kt.presentation.offersummary.DiscountSummaryActivity
import ae.quavivik.smiles.network.model.ResultData
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class DiscountPaymentListActivity : BasePaymentCheckoutActivity(), CardSelectInterface {
    /**
     * These two request codes tell the EPG and summary results apart, so they must stay different.
     */
    private val EPG_REQUEST_CODE = 120
    private val SUMMARY_REQUEST_CODE = 110

    private lateinit var binding: ActivityDiscountPaymentListBinding

    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var selectedPaymentOption: SelectedPaymentOption? = null
    private var createPaymentResponse: CreatePaymentResponse? = null
    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var promoCode: PromoCode? = null
    private var paymentMethod: PaymentMethod? = null

    private var otpCodeDialog: Dialog? = null

    private var otpInputLayout: TextInputLayout? = null
    private var otp: String? = null

    private var pointsValue = 0
    private var dirhamValue = 0.0
    private var expiry: String? = null

    private var isRecurring = false
    private var userLeftPoints = 0.0
    private var creditCard: CreditCard? = null
    private var recommendSource: String? = null

    private var isEtisalatBundle = false
    private var dealOfTheDay = false
    private var dealVoucher: OfferDetailsResponse? = null
    private var dealVoucherCount = 0


    private fun openDiscountSummary(success: Boolean, earnRate: Double) {
        val boolPromoCode =
            promoCode != null && !promoCode?.promoCode.isNullOrEmpty()
        val offerDetails = offerDetailsResponse
        val dealOfDayVoucher = dealVoucher
        // Checkout analytics are sent only when a payment option, offer details and a deal voucher
        // are all present.
        if (selectedPaymentOption != null && offerDetails != null && dealOfDayVoucher != null) {
            FenraNexHelper.logCheckOut(
                offerDetails.offerId,
                selectedPaymentOption?.paymentType,
                boolPromoCode,
                if (!success) "SmilesAPI" else null,
                success,
                when {
                    // Without deal vouchers a single unit is reported, priced from the offer; with
                    // vouchers, the count and the voucher's dirham value are used.
                    dealVoucherCount > 0 -> dealVoucherCount.toLong()
                    else -> 1
                },
                when {
                    dealVoucherCount > 0 -> dealOfDayVoucher.dirhamValue
                    else -> offerDetails.dirhamValue
                },
                if (success) "ContinueShopping" else "Redeemed",
                offerDetails.offerType
            )
        }

        val intent = Intent(this, DiscountSummaryActivity::class.java)
        if (isRecurring) {
            logEvent("discount_used_last_card", Bundle())
            // When no card was picked on this screen, the last used card number from the payment
            // info is shown instead.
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
        intent.putExtra("EARN_POINT_RATE", earnRate)
        intent.putExtra("PAYMENT_SUCCESS", success)
        val paymentMethod = paymentMethod
        if (paymentMethod != null) {
            // option 1 is payment with points
            if (paymentMethod.optionId == 1) {
                // userLeftPoints is cut to a whole number before formatting, so 120.7 is shown as
                // 120.
                intent.putExtra("POINTS_LEFT", ValidationHelper.formatNumber(userLeftPoints.toLong()))
            }
            intent.putParcelableArrayListExtra(
                "PAYMENT_METHODS_KEY",
                preparePaymentMethodsForSummary(paymentMethod)
            )
        }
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
        startActivityForResult(intent, SUMMARY_REQUEST_CODE)
        if (recommendSource != null) {
            logOfferPaymentEvent()
        }
        // The screen is closed only when an expiry is set; otherwise it stays under the summary so
        // its SUMMARY_REQUEST_CODE result comes back here.
        if (!StringUtils.isEmpty(expiry)) {
            finish()
        }
    }

    private fun openPaymentActivity() {
        val intent = Intent(this, EpgPaymentActivity::class.java)

        val bundle = Bundle()

        createPaymentResponse?.also { paymentResponse ->
            paymentResponse.transactionNo?.also {
                // The EPG transaction id takes precedence, but either one is sent only when
                // transactionNo is non-null.
                val transNo = paymentResponse.epgTransactionId ?: paymentResponse.transactionNo
                intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", transNo)
                bundle.putString("transaction_no", transNo)
            }
            paymentResponse.epgRedirectUrl?.also {
                intent.putExtra("EXTRA_PAYMENT_EPG_URL", it)
            }
            val additionalInfo: List<AdditionalInfo?>? =
                offerDetailsResponse?.additionalInfo
            // The event name comes from the first additional info value; a null value gives
            // "epg_null".
            additionalInfo?.takeIf { it.isNotEmpty() }?.let {
                val additionalInfoValue = it[0]?.value
                logEvent("epg_$additionalInfoValue", bundle)
            }
            // The payment page opens only when a create-payment response exists; without one this
            // method does nothing.
            startActivityForResult(intent, EPG_REQUEST_CODE)
        }
    }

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
        try {
            // The sheet is shown only if it is not already added and the activity is still alive.
            // The catch covers FragmentManager refusing the show, e.g. after state was saved.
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

            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Exception -> {
            }
        }
    }

    private fun preparePaymentMethodItem(creditCard: CreditCard, promoCode: PromoCode): PaymentMethod {
        return PaymentMethod().apply {
            // option 106 is a card payment with a card-based promo price
            this.optionId = 106
            this.paymentType = "fullCreditCard"
            this.isChangeCardEnabled = false
            this.title = creditCard.description

            offerDetailsResponse?.also { offer ->
                if (offer.partnerPointRate > 0) {
                    this.subTitle =
                        getString(
                            R.string.earn_x_point,
                            floor(offer.partnerPointRate * dirhamValue).toInt()
                        )
                }
            }

            // The card option shows the promo's new price, not the offer's dirham value.
            this.value = ValidationHelper.formatTwoDecimals((promoCode.newPriceValue))
            this.unit = getString(R.string.aed)
            this.iconUrl = creditCard.cardImg
            this.isEnabled = true
        }
    }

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
            // This rewrites the passed object itself, so the stored paymentMethod reads option 2
            // after the summary has been opened.
            paymentMethod.optionId = 2
        }
        paymentMethodList.add(paymentMethod)
        return paymentMethodList
    }

    private fun proceed() {
        val bundle = Bundle()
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

            // The event name is built from category and offer ids, e.g. "select_5_123_pay"; a
            // missing id becomes "null" in the name.
            logEvent("select_${offerDetailsResponse?.categoryId}_${offerDetailsResponse?.offerId}_pay", bundle)
        } ?: return

        val paymentMethod = paymentMethod
        val paymentInfoResp = paymentInfoResponse

        // A pointsValue of 0 skips the balance check, so only a known non-zero cost can trigger
        // the insufficient points layout.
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

    private fun proceedToPayment() {
        // The OTP state from an earlier attempt is cleared so a new payment starts without a stale
        // code or dialog.
        otpInputLayout = null
        otpCodeDialog = null
        otp = null
        val bundle = Bundle()
        offerDetailsResponse?.apply {
            offerId?.also { bundle.putString("offer_id", offerId) }
            partnerName?.also { bundle.putString("offer_name", partnerName) }
        }
        logEvent("select_${offerDetailsResponse?.categoryId}_${offerDetailsResponse?.offerId}_successful", bundle)
        // Option 106 needs the card-based promo payment call; every other option uses the regular
        // create payment.
        if (paymentMethod?.optionId == 106) {
            createPaymentForBinBasePromo()
        } else {
            createPayment()
        }
    }
}
