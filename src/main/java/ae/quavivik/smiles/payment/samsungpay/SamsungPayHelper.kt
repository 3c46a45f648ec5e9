/*
 * Wraps the Samsung Pay SDK for the payment flow. Each SDK object is built on demand from partner
 * info that carries the service ID from PaymentModuleInitializer.instance, and every entry point
 * does nothing when that info can't be built. A payment starts with makeAmountControl.
 * startInAppPayWithCustomSheet then places that control in a custom sheet, stores the caller's
 * listener and creates a new PaymentManager. The custom-sheet callbacks use that manager to
 * refresh the sheet and report an SPayCustomSheetResult. Companion helpers turn status and error
 * codes into messages or a supported flag.
 */
package ae.quavivik.smiles.payment.samsungpay

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.payment.PaymentModuleInitializer
import ae.quavivik.smiles.payment.R
import ae.quavivik.smiles.payment.samsungpay.interfaces.SPayCustomSheetResultListener

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The injected application context is used both to build SDK objects and to read status message
 * strings.
 */
class SamsungPayHelper @Inject constructor(@param:ApplicationContext private val context: Context) {

    private var amount: PaymentInfo.Amount? = null

    var paymentManager: PaymentManager? = null
        private set
    /**
     * Set at the start of startInAppPayWithCustomSheet; the custom-sheet success and failure
     * callbacks report to whichever listener was stored last.
     */
    private var sPayCustomSheetResultListener: SPayCustomSheetResultListener? = null


    private val transactionListenerNormalSheet = object : PaymentManager.TransactionInfoListener {
        override fun onCardInfoUpdated(selectedCardInfo: CardInfo?) {
            try {
                paymentManager?.updateAmount(amount)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        override fun onSuccess(response: PaymentInfo?, paymentCredential: String?, extraPaymentData: Bundle?) {
            Log.v("Smiles Samsung Pay", "Transaction : onSuccess")
        }

        override fun onFailure(errorCode: Int, errorData: Bundle?) {
            Log.v("Smiles Samsung Pay", "Transaction : onFailure : $errorCode")

        }

        override fun onAddressUpdated(paymentInfo: PaymentInfo) {

        }
    }

    /**
     * These callbacks rely on paymentManager and the result listener having been set by
     * startInAppPayWithCustomSheet.
     */
    private val transactionListenerCustomSheet = object : PaymentManager.CustomSheetTransactionInfoListener {
        override fun onCardInfoUpdated(selectedCardInfo: CardInfo, customSheet: CustomSheet) {
            // The lookup ID must match the one makeAmountControl uses, since the cast fails on a
            // missing or differently typed control.
            val amountBoxControl = customSheet.getSheetControl("amountControlId") as AmountBoxControl
            // When the user picks another card, the same amount control is handed back and the
            // whole sheet is pushed through paymentManager.
            customSheet.updateControl(amountBoxControl)
            try {
                paymentManager!!.updateSheet(customSheet)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()

            }

        }

        override fun onSuccess(response: CustomSheetPaymentInfo, paymentCredential: String, extraPaymentData: Bundle) {
            // Success forwards the SDK's credential string with error code 0 and no error data.
            sPayCustomSheetResultListener?.onSamsungPayResultListener(SPayCustomSheetResult(true, paymentCredential, 0, null))
            Log.v("Smiles Samsung Pay", "Transaction : onSuccess")
        }

        override fun onFailure(errorCode: Int, errorData: Bundle?) {
            // Failure sends an empty credential with the SDK's code and bundle, which
            // getOnFailStatusMessage can turn into text.
            sPayCustomSheetResultListener?.onSamsungPayResultListener(SPayCustomSheetResult(false, "", errorCode, errorData))
            Log.v("Smiles Samsung Pay", "Transaction : onFailure : $errorCode")
        }
    }

    /**
     * Builds a request whose sheet holds only the given amount control. It accepts Visa,
     * Mastercard and American Express, uses the 3DS protocol, hides the address section, enables
     * the card holder name and disables recurring payment.
     */
    private fun makeCustomSheetPaymentInfo(amountBoxControl: AmountBoxControl, orderNumber: String): CustomSheetPaymentInfo {
        val allowedBrands = java.util.ArrayList<SpaySdk.Brand>()
        allowedBrands.add(SpaySdk.Brand.VISA)
        allowedBrands.add(SpaySdk.Brand.MASTERCARD)
        allowedBrands.add(SpaySdk.Brand.AMERICANEXPRESS)
        val customSheet = CustomSheet()
        customSheet.addControl(amountBoxControl)
        return CustomSheetPaymentInfo.Builder()
                .setMerchantId("1")
                .setMerchantName("Smiles UAE")
                .setOrderNumber(orderNumber)
                .setPaymentProtocol(CustomSheetPaymentInfo.PaymentProtocol.PROTOCOL_3DS)
                .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW)
                .setAllowedCardBrands(allowedBrands)
                .setCardHolderNameEnabled(true)
                .setRecurringEnabled(false)
                .setCustomSheet(customSheet).build()
    }

    fun activateSamsungPay() {
        val partnerInfo = partnerInfo
        if (partnerInfo != null)
            SamsungPay(context, partnerInfo).activateSamsungPay()
    }

    /**
     * Walks each method group and its sub-methods, returning true at the first sub-method whose ID
     * is 9; a null response, list or sub-list counts as no match. Example: groups [[4], [2, 9]]
     * return true at the second group's second entry.
     */
    fun apiContainsSamsungPay(paymentInfoResponse: PaymentInfoResponse?): Boolean {
        if (paymentInfoResponse != null) {
            val paymentMethods = paymentInfoResponse.paymentMethods
            if (paymentMethods != null) {
                for (mambaPayInfo in paymentMethods) {
                    val subPaymentMethods = mambaPayInfo.paymentMethod
                    if (subPaymentMethods != null) {
                        for (subPaymentMethod in subPaymentMethods) {
                            if (subPaymentMethod.paymentMethodId == 9) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * When partner info is null the listener is never called, and a NullPointerException from the
     * status query is only printed.
     */
    fun checkSamsungPayStatus(listener: StatusListener) {
        val partnerInfo = partnerInfo
        if (partnerInfo != null) {
            val samsungPay = SamsungPay(context, partnerInfo)
            try {
                samsungPay.getSamsungPayStatus(listener)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }
    }

    fun getSamsungPayStatusError(status: Int): String {
        return getSamsungPayStatusError(status, context)
    }

    /**
     * Builds an AED control whose ID is the one the custom-sheet card callback looks up, showing
     * the total alone.
     */
    fun makeAmountControl(totalAmount: Double): AmountBoxControl {
        val amountBoxControl = AmountBoxControl("amountControlId", "AED")
        amountBoxControl.setAmountTotal(totalAmount, "FORMAT_TOTAL_PRICE_ONLY")
        return amountBoxControl
    }

    fun startInAppPayWithCustomSheet(amountBoxControl: AmountBoxControl, transactionListener: SPayCustomSheetResultListener, orderNumber: String) {
        // Each call stores the listener and makes a fresh PaymentManager when partner info exists.
        // Without partner info, the previous paymentManager, if any, is kept and used; with none,
        // the launch is skipped. Any exception is only logged and is not passed to the listener.
        try {
            sPayCustomSheetResultListener = transactionListener
            val partnerInfo = partnerInfo
            if (partnerInfo != null)
                paymentManager = PaymentManager(context, partnerInfo)
            paymentManager?.startInAppPayWithCustomSheet(makeCustomSheetPaymentInfo(amountBoxControl, orderNumber), transactionListenerCustomSheet)
        } catch (e: NullPointerException) {
            Log.v("Smiles Samsung Pay", "All mandatory fields cannot be null.")
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            Log.v("Smiles Samsung Pay", "IllegalStateException")
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            Log.v("Smiles Samsung Pay", "Amount values are not valid")
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            Log.v("Smiles Samsung Pay", "PaymentInfo values are not valid or all mandatory fields are not set.")
            e.printStackTrace()
        } catch (e: Exception) {
            Log.v("Smiles Samsung Pay", "Payment Failed.")
            e.printStackTrace()
        }

    }

    fun updateSamsungPay() {
        val partnerInfo = partnerInfo
        if (partnerInfo != null)
            SamsungPay(context, partnerInfo).goToUpdatePage()
    }

    /**
     * Flat-list form of the check above: true as soon as any option has payment method ID 9, false
     * for a null or empty list.
     */
    fun apiContainsSamsungPay(paymentOptions: List<PaymentOption>?): Boolean {
        if (paymentOptions != null) {
            for (paymentOption in paymentOptions) {
                if (paymentOption.paymentMethodId == 9) {
                    return true
                }
            }
        }
        return false
    }

    companion object {

        /**
         * A new PartnerInfo is built on every read, tagged for in-app payment. If
         * initializePaymentModule never ran, reading instance throws, and the Exception catch
         * turns that into null. Because Errors are caught too, callers see either a PartnerInfo or
         * null.
         */
        private val partnerInfo: PartnerInfo?
            get() {
                val bundle = Bundle()
                bundle.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString())
                return try {
                    PartnerInfo(PaymentModuleInitializer.instance.initializerInterface?.samsungPayServiceID, bundle)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                } catch (e: java.lang.Error) {
                    e.printStackTrace()
                    null
                }
            }

        fun getOnFailStatusMessage(errorCode: Int, bundle: Bundle?): String {
            // errorReason defaults to 0 when the bundle is null or lacks the key. Example: code 10
            // with reason 5 gives "10  <name> Reason: 5", with two spaces after the code and the
            // name taken from ErrorCode.
            val errorReason = if (bundle!=null && bundle.containsKey("errorReason")) bundle.getInt("errorReason") else 0

            return errorCode.toString() + "  " + ErrorCode.getInstance().getErrorCodeName(errorCode) + " Reason: " + errorReason
        }

        fun getSamsungPayStatusError(status: Int, context: Context): String {
            // The default is the unknown-error text followed by the code, e.g. status 7 gives that
            // text then " 7".
            var statusMessage = context.getString(R.string.samsung_pay_status_unknown_error) + " " + status
            // 0: not supported, 1: not ready, 3: not allowed temporarily
            when (status) {
                0 -> statusMessage = context.getString(R.string.samsung_pay_not_supported)
                1 -> statusMessage = context.getString(R.string.samsung_pay_not_ready)
                3 -> statusMessage = context.getString(R.string.samsung_pay_not_allowed_temporarily)
            }
            return statusMessage
        }

        /**
         * Statuses 2 and 3 count as supported, and status 1 counts only when its bundle's
         * errorReason is -357 or -356. A null status, a null bundle, any other code, or a missing
         * key (read as 0 by Bundle.getInt) gives false.
         */
        fun isSamsungPaySupported(spayStatus: SamsungPayStatus?): Boolean {
            if (spayStatus != null) {
                when (spayStatus.status) {
                    2 -> return true

                    1 -> {
                        val bundle = spayStatus.bundle
                        if (bundle != null) {
                            val errorReason = bundle.getInt("errorReason")
                            if (errorReason == -357 || errorReason == -356)
                                return true
                        }
                    }

                    3 -> return true
                }
            }
            return false
        }
    }
}
