package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.login.WarningDialogFragment
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus
import android.os.Bundle
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscountPaymentListActivity : BaseActivity(), CardSelectInterface {

    private lateinit var binding: ActivityDiscountPaymentListBinding

    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var createPaymentResponse: CreatePaymentResponse? = null
    private var paymentMethod: PaymentMethod? = null
    private var selectedPaymentOption: SelectedPaymentOption? = null
    private var dirhamValue = 0.0
    private var pointsValue = 0
    private var userLeftPoints = 0.0
    private var promoCode: PromoCode? = null

    private var dealOfTheDay = false
    private var isEtisalatBundle = false

    private var shouldProceedToSPayAction = false
    private var createPaymentRequest: CreatePaymentRequest? = null

    private lateinit var walletPaymentObserver: Observer<ResultData<CreatePaymentResponse>>
    private var offerDetailsResponse: OfferDetailsResponse? = null

    /**
     * The pay action is gated by shouldProceedToSPayAction, so a status emission with no pending
     * request only hides the progress dialog and shows nothing else.
     */
    private fun samsungPayStatus(): Observer<ResultData<SamsungPayStatus>> = Observer { resultData ->
        when (resultData) {
            is ResultData.Loading -> showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                if (shouldProceedToSPayAction) {
                    // The flag is cleared before acting, so a second Success emission cannot start
                    // the payment or show a dialog twice.
                    shouldProceedToSPayAction = false
                    if (getViewModel().isSamsungPayReady()) {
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
                // Failures are shown only while a pay action is pending. A background status check
                // that fails stays silent.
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
     * Null results are ignored. A success continues only when both the stored request and the
     * credential JSON exist; otherwise nothing happens and the progress dialog stays as it was.
     */
    private fun samsungPaymentResponseObserver(): Observer<SPayCustomSheetResult?> = Observer { result ->
        if (result != null) {
            if (result.isSuccess) {
                val paymentCredentialJson = result.paymentCredentialJson
                val request = createPaymentRequest
                if (request != null && paymentCredentialJson != null) {
                    // The order and transaction ids come from the earlier create-payment response
                    // and are null if that response never arrived.
                    request.epgOrderId = createPaymentResponse?.epgOrderId
                    request.transactionId = createPaymentResponse?.transactionNo
                    request.walletPayload = paymentCredentialJson
                    // walletPaymentObserver is lateinit and must be assigned before any successful
                    // sheet result, or this line throws.
                    getViewModel().walletPayment(request).observe(this, walletPaymentObserver)
                }
            } else {
                hideProgressDialog()
                onMambaError(MambaError.PAYMENT)
                // The error text is replaced only when the error bundle carries a reason message;
                // otherwise the layout keeps its default text.
                result.errorData?.getString("errorReasonMessage")?.let {
                    binding.clMambaErrorLayout.textviewErrorDescription.text = it
                }
            }
        }
    }

    /**
     * A promo code's new values replace the base points or price. Option 1 pays with points, 2
     * goes to card selection, 3, 4 and 9 go through the proceed button flow, and 106 proceeds at
     * once. Any other optionId only records the payment type.
     */
    private fun selectPaymentMethod(paymentMethod: PaymentMethod, position: Int) {
        this.paymentMethod = paymentMethod
        selectedPaymentOption = SelectedPaymentOption()
        selectedPaymentOption?.paymentType = paymentMethod.paymentType

        when (paymentMethod.optionId) {
            1 -> {
                if (promoCode != null) {
                    selectedPaymentOption?.pointsValue = promoCode?.newPointsValue.toString()
                } else {
                    selectedPaymentOption?.pointsValue = pointsValue.toString()
                }
                // Reset first so a stale balance never survives. For example, 500 available points
                // and a pointsValue of 200 give 300. The result stays 0 when there is no payment
                // info or no points are available.
                userLeftPoints = 0.0
                if (paymentInfoResponse != null && paymentInfoResponse!!.userAvailablePoints > 0.0) {
                    userLeftPoints = paymentInfoResponse!!.userAvailablePoints - pointsValue
                }
                onProceedButtonClick()
            }
            2 -> {
                if (promoCode != null) {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(promoCode?.newPriceValue!!)
                } else {
                    selectedPaymentOption?.dirhamValue =
                        ValidationHelper.formatTwoDecimals(this@DiscountPaymentListActivity.dirhamValue)
                }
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

    private fun showConfirmationDialog() {
        // Options 2 and 106 skip the confirmation dialog and its analytics event, and pay
        // directly.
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

        // The event name is this prefix plus the first additionalInfo value. Deal-of-the-day
        // offers use a fixed name instead. No event is logged when additionalInfo is null or
        // empty.
        var event = "confirmation_pop_up_"

        val bundle = Bundle()
        if (offerDetailsResponse?.offerId != null) {
            bundle.putString("offer_id", offerDetailsResponse?.offerId)
        }
        if (offerDetailsResponse?.partnerName != null) {
            bundle.putString("offer_name", offerDetailsResponse?.partnerName)
        }

        // The bundle and non-bundle branches differ only in the deal-of-the-day event name.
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
        // Declining schedules a local reminder for the offer, and accepting starts the payment.
        // Both use state-loss-tolerant dismissal because the callbacks may run after state is
        // saved.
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
                // The points placeholder in the stored message is replaced with the method's
                // value.
                1 -> warningDialogFragment.message =
                    SharedPreferencesManager.getInstance().fullPointsPaymentTrxnConfirmationMessage.replace(
                        "{{%pointsValue%}}",
                        it.value.toString()
                    )
                2 -> {
                    var confirmAmountMessage = getString(R.string.redeemAmountConfirmMessage)
                    val amount =
                        String.format("%s %s", it.value, it.unit)
                    confirmAmountMessage = String.format(confirmAmountMessage, amount)
                    warningDialogFragment.message = confirmAmountMessage
                }
                // Options 3 and 4 format the value to two decimals before the unit is appended.
                // Option 2 shows the raw value.
                3 -> {
                    var confirmMessage = getString(R.string.redeemConfirmMessage_add_amount)
                    val amount = ValidationHelper.formatTwoDecimals(it.value?.toDouble())
                    val amountWithUnits =
                        String.format("%s %s", amount, it.unit)
                    confirmMessage = String.format(confirmMessage, amountWithUnits)
                    warningDialogFragment.message = confirmMessage
                }
                4 -> {
                    var confirmMessage = getString(R.string.redeemConfirmMessage_deduce_balance)
                    val amount = ValidationHelper.formatTwoDecimals(it.value?.toDouble())
                    val amountWithUnits =
                        String.format("%s %s", amount, it.unit)
                    confirmMessage = String.format(confirmMessage, amountWithUnits)
                    warningDialogFragment.message = confirmMessage
                }
            }
            // The dialog is shown only when a payment method is set, and never while the activity
            // is finishing or destroyed. show() can still throw IllegalStateException after state
            // is saved, so it is caught and the dialog is simply not shown.
            if (!isDestroyed && !isFinishing) {
                try {
                    warningDialogFragment.show(fragmentManager, warningDialogFragment.javaClass.simpleName)
                } catch (exception: IllegalStateException) {
                    exception.printStackTrace()
                }
            }
        }
    }

    companion object
}
