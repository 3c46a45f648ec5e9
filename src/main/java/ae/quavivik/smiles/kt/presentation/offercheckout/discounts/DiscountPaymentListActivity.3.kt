package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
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
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.network.model.ResultData
import android.os.Bundle
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class DiscountPaymentListActivity : Hilt_DiscountPaymentListActivity(), CardSelectInterface{
    private var isRecurring = false
    private var creditCard: CreditCard? = null
    private var dealVoucher: OfferDetailsResponse? = null
    private var dealVoucherCount = 0
    private var paymentMethod: PaymentMethod? = null
    private var isSaveCardChecked = false
    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var recommendSource: String? = null
    private var isEtisalatBundle = false
    private var isEtisalatDOD: Boolean = false
    private var dealOfTheDay = false
    private var dirhamValue = 0.0
    private var otp: String? = null
    private var selectedPaymentOption: SelectedPaymentOption? = null
    private var promoCode: PromoCode? = null
    private var createPaymentRequest: CreatePaymentRequest? = null
    private var offerType: String? = null
    private var expiry: String? = null

    /**
     * Every state except Loading hides the progress dialog before acting. A Success with no data
     * is shown as the generic error rather than passed on.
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
     * Builds and sends the card payment request. Each call starts from a fresh request but updates
     * the isRecurring field as a side effect.
     */
    private fun createPaymentForBinBasePromo(){
        createPaymentRequest = CreatePaymentRequest()
        creditCard?.let { createPaymentRequest?.creditCardId = it.id }
        // An id of -1 marks the new-card entry: send the save-card consent and keep the payment
        // non-recurring. A null creditCard also takes the else branch, so it is sent as recurring
        // with no creditCardId.
        if(creditCard?.id == -1L){
            createPaymentRequest?.customerCardConsent = isSaveCardChecked
            isRecurring = false
        }else{
            creditCard?.let { createPaymentRequest?.creditCardId = it.id }
            isRecurring = true
        }
        createPaymentRequest?.recurring = isRecurring
        // Throws if no app language is stored.
        createPaymentRequest?.lang1 = SharedPreferencesManager.getInstance().appLanguage!!
        createPaymentRequest?.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        createPaymentRequest?.otp = otp
        createPaymentRequest?.selectedPaymentOption = selectedPaymentOption
        val selectedPaymentItem = SelectedPaymentItem()
        // Any non-empty expiry tags the item as a treasure chest offer.
        if (!StringUtils.isEmpty(expiry)) selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER"
        // This list is shared with the source entry added further down. For a deal voucher it can
        // end up holding both OFFER_ID_KEY and source.
        val additionalInfo: ArrayList<AdditionalInfo> = arrayListOf()
        if (dealVoucherCount > 0) {
            if (dealVoucher?.offerId != null) {
                val addAdditionalInfo = AdditionalInfo()
                addAdditionalInfo.name = "OFFER_ID_KEY"
                // The OFFER_ID_KEY value comes from offerDetailsResponse, while the request
                // offerId on the next lines comes from dealVoucher.
                addAdditionalInfo.value = offerDetailsResponse?.offerId
                additionalInfo.add(addAdditionalInfo)
                createPaymentRequest?.additionalInfo = additionalInfo
                createPaymentRequest?.offerId = dealVoucher?.offerId
                selectedPaymentItem.selectedItem = offerType
                createPaymentRequest?.quantity = dealVoucherCount
                // The voucher's dirham value is sent as the denomination only when present.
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

        // A null or empty promo code leaves the field unset.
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
        // Null parts render as the text "null". With categoryId 5 and offerId "A1" the event is
        // "select_5_A1_pay_with_card".
        logEvent(
            "select_" + offerDetailsResponse?.categoryId.toString() + "_" + offerDetailsResponse?.offerId + "_pay_with_card",
            sBundle
        )
        if (isEtisalatBundle) {
            if (dealOfTheDay) {
                logEvent("etisalat_dod_pay_with_card", sBundle)
            } else {
                // The category suffix is the value of the first additionalInfo entry. A null value
                // gives "pay_with_card_null".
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
        // Appended after the analytics calls. Without a deal voucher this is the only entry, so
        // additionalInfo is otherwise left unset.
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
     * Only payment option 2 sets isRecurring here. For any other option, or a null paymentMethod,
     * the value left by an earlier call is reused.
     */
    private fun getCreatePaymentRequestForCCPromo(): CreatePaymentRequest {
        val createPaymentRequestBody = CreatePaymentRequest()
        if (paymentMethod != null && paymentMethod!!.optionId == 2) {
            if (paymentMethod!!.isChangeCardEnabled) {
                isRecurring = true
                // No card picked yet, so the last used card from the payment info is charged, if
                // payment info is present.
                if(creditCard == null){
                    paymentInfoResponse?.let { createPaymentRequestBody.creditCardId = it.lastUsedCardId }
                }else{
                    // The new-card entry sends consent instead of a card id and turns recurring
                    // off.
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
        // This path always pays the full amount by credit card, with dirhamValue formatted to two
        // decimals.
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
                // The OFFER_ID_KEY entry is added even when offerDetailsResponse has no offerId,
                // with its value left unset.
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

    private val getCreditCardsObserver = Observer<ResultData<GetCreditCardsResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> this.showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    // An empty card list is treated the same as a missing one.
                    var creditCards: ArrayList<CreditCard>? = if (it.creditCardsList != null && it.creditCardsList!!.isNotEmpty()) {
                        ArrayList(it.creditCardsList!!)
                    } else null
                    // When adding a card is allowed, the new-card entry is appended. The sheet
                    // then offers it even with no saved cards.
                    if (paymentInfoResponse != null && this@DiscountPaymentListActivity.paymentInfoResponse!!.isAddCardAllowed) {
                        if (creditCards == null) {
                            creditCards = arrayListOf()
                        }
                        val newCard = getNewCreditCard()
                        creditCards.add(newCard)
                    }
                    // The sheet always gets a list, which is empty when there are no cards and
                    // adding one is not allowed.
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

}
