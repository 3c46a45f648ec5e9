package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.network.model.ResultData
import android.os.Bundle
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class DiscountPaymentListActivity : Hilt_DiscountPaymentListActivity(), CardSelectInterface {

    private var offerType: String? = null
    private var paymentMethod: PaymentMethod? = null
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var selectedPaymentOption: SelectedPaymentOption? = null
    private var otp: String? = null
    private var pointsValue: Int = 0
    private var dirhamValue: Double = 0.0
    private var isRecurring: Boolean = false
    private var isSaveCardChecked: Boolean = false
    private var dealVoucher: OfferDetailsResponse? = null
    private var expiry: String? = null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var promoCode: PromoCode? = null
    private var recommendSource: String? = null
    private var creditCard: CreditCard? = null

    private var dealVoucherCount: Int = 0
    private var createPaymentRequest: CreatePaymentRequest? = null
    private val createPaymentObserver: Observer<ResultData<CreatePaymentResponse>> = Observer { }

    private var isEtisalatDOD: Boolean = false
    private var isEtisalatBundle: Boolean = false
    private var dealOfTheDay: Boolean = false

    // Builds the payment request from the selected payment method, offer and promo code,
    // logs the matching analytics event, and submits the payment through the view model.
    private fun createPayment() {
        createPaymentRequest = CreatePaymentRequest()
        if (paymentMethod != null) {
            // option 2: pay with card
            if (paymentMethod!!.optionId == 2) {
                if (paymentMethod!!.isChangeCardEnabled) {
                    isRecurring = true
                    // With card change enabled and no card picked, the request falls back to the
                    // last used card id; if payment info is also null, no card id is sent.
                    if (creditCard == null) {
                        if (paymentInfoResponse != null) {
                            createPaymentRequest?.creditCardId =
                                paymentInfoResponse!!.lastUsedCardId
                        }
                    } else {
                        // id -1 marks a new card
                        if (creditCard?.id == -1L) {
                            // A new card is never recurring, and only a new card sends the
                            // save-card consent flag.
                            createPaymentRequest?.customerCardConsent = isSaveCardChecked
                            isRecurring = false
                        } else {
                            creditCard?.let {
                                createPaymentRequest?.creditCardId = it.id
                            }
                        }
                    }
                } else {
                    isRecurring = false
                }
            }
        }
        // isRecurring is a field that only the option 2 branch assigns, so for other options the
        // request carries whatever value it already held.
        createPaymentRequest?.recurring = isRecurring
        // The !! requires a stored app language; if none is stored this throws
        // NullPointerException before any request is sent.
        createPaymentRequest?.let { it.lang1 = SharedPreferencesManager.getInstance().appLanguage!! }
        createPaymentRequest?.let {
            it.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        }
        createPaymentRequest?.otp = otp


        // A zero or negative price in both dirhams and points replaces any chosen option with a
        // "free" one. For example, dirhamValue 0.0 and pointsValue 0 send paymentType "free".
        if (dirhamValue <= 0 && pointsValue <= 0) {
            selectedPaymentOption = SelectedPaymentOption()
            selectedPaymentOption?.paymentType = "free"
        }
        createPaymentRequest?.selectedPaymentOption = selectedPaymentOption
        val selectedPaymentItem = SelectedPaymentItem()
        // Only a non-empty expiry marks the item as a treasure chest offer; null or "" leaves
        // offerIdentifier unset.
        if (!StringUtils.isEmpty(expiry)) {
            selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER"
        }
        // This one list gathers both the OFFER_ID_KEY entry and the later "source" entry, and both
        // assignments set the same list. So when both apply, the request holds the offer id first
        // and the source second.
        val additionalInfoList = ArrayList<AdditionalInfo>()
        // Quantity is sent only for a positive voucher count; with zero the request has no
        // quantity and no additional info from this block.
        if (dealVoucherCount > 0) {
            if (dealVoucher?.offerId != null) {
                val additionalInfo = AdditionalInfo()
                additionalInfo.name = "OFFER_ID_KEY"
                // This entry takes its value from the offer details, while the request's offerId
                // below comes from the deal voucher.
                additionalInfo.value = offerDetailsResponse?.offerId
                additionalInfoList.add(additionalInfo)
                createPaymentRequest?.additionalInfo = additionalInfoList
                createPaymentRequest?.offerId = dealVoucher?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequest?.quantity = dealVoucherCount
                // The voucher's dirham value is sent as the denomination for each of the
                // dealVoucherCount units.
                dealVoucher?.let { createPaymentRequest?.voucherDenomination = it.dirhamValue }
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
        // A promo code that is null or empty is left off the request.
        if (promoCode != null && !promoCode?.promoCode.isNullOrEmpty()) {
            if (createPaymentRequest != null) {
                createPaymentRequest?.promoCode = promoCode?.promoCode
            }
        }
        createPaymentRequest?.accountType = SharedPreferencesManager.getInstance().accountType

        val bundle = Bundle()
        // Analytics keys are added only when their values are non-null, so the bundle may be
        // empty.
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
                // String concatenation turns a null category or offer id into the text "null" in
                // the event name.
                logEvent("select_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId + "_pay_with_points", bundle)
                // Etisalat bundle deal-of-the-day events need no additional info; the other paths
                // log their second event only when additionalInfo is non-empty, using the first
                // entry's value as the suffix.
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
            // Options 3 and 4 log different select events but share the same pay_with_mobile
            // follow-up events.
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

        // A source entry is added whenever recommendSource is non-null, even if it is empty, and
        // this also sets additionalInfo when no voucher entry was added.
        if (recommendSource != null) {
            val additionalInfo = AdditionalInfo()
            additionalInfo.name = "source"
            additionalInfo.value = recommendSource
            additionalInfoList.add(additionalInfo)
            createPaymentRequest?.additionalInfo = additionalInfoList
        }
        // The flag is always set explicitly, so the request never leaves etisalatDOD at its
        // default.
        if (isEtisalatDOD) {
            createPaymentRequest?.etisalatDOD = true
        } else {
            createPaymentRequest?.etisalatDOD = false
        }
        // The result goes to createPaymentObserver, bound to this activity's lifecycle, and each
        // call adds another observation.
        createPaymentRequest?.let { getViewModel().createPayment(it).observe(this, createPaymentObserver) }
    }
}
