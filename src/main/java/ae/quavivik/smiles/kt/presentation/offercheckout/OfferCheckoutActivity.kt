/*
 * Shared checkout helpers that offer screens call through protected methods. They build and send a
 * payment-info request through a BaseOfferCheckoutViewModel and merge payment options into one
 * list with header rows. They also show a promotional card panel, report an initiated-checkout
 * event and show a blocking error dialog. No method keeps state of its own; each reads only its
 * arguments, the shared preferences singleton or the activity context.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout

import ae.quavivik.smiles.R
import ae.quavivik.smiles.control.appControl
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.kt.presentation.base.MambaBaseActivity
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.BaseOfferCheckoutViewModel
import ae.quavivik.smiles.util.ImageUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.appevents.AppEventsConstants

open class OfferCheckoutActivity : MambaBaseActivity() {
    /**
     * Fills the request from the stored msisdn and account type plus the offer's id and type, then
     * picks paymentItemType. The request is sent only when the offer has payment options;
     * otherwise nothing happens.
     */
    protected fun getPaymentInfo(
        offerDetailsResponse: OfferDetailsResponse,
        offerType: Int, isEtisalatDOD: Boolean, viewModel: BaseOfferCheckoutViewModel) {

        val paymentInfoRequest = PaymentInfoRequest()
        paymentInfoRequest.msisdn1 = SharedPreferencesManager.instance.msisdn
        paymentInfoRequest.accountType = SharedPreferencesManager.instance.accountType
        paymentInfoRequest.offerId = offerDetailsResponse.offerId
        paymentInfoRequest.offerType = offerDetailsResponse.offerType

        // When offerType is 3, isEtisalatDOD gives 6; otherwise an offer type of "etisalat bundle"
        // in any case gives 4 and anything else, null included, gives 3. For every other
        // offerType, "voucher" gives 1 and anything else gives 2.
        if (offerType == 3) {
            if (isEtisalatDOD)
                paymentInfoRequest.paymentItemType = 6
            else
                paymentInfoRequest.paymentItemType =
                    if (offerDetailsResponse.offerType != null && offerDetailsResponse.offerType.equals(
                            "etisalat bundle",
                            ignoreCase = true
                        )
                    ) 4 else 3
        } else {
            paymentInfoRequest.paymentItemType =
                if (offerDetailsResponse.offerType != null && offerDetailsResponse.offerType.equals(
                        "voucher",
                        ignoreCase = true
                    )
                ) 1 else 2
        }
        val paymentOptions = offerDetailsResponse.paymentOptions
        if (paymentOptions != null) {
            viewModel.getPaymentInfo(paymentInfoRequest, paymentOptions)
        }
    }


    /**
     * Logs an initiated-checkout event with dirhamValue as the summed value in AED; the content id
     * is added only for a non-null offer, so a null offer still logs the event.
     */
    protected fun logFaceBookEvent(offerDetailsResponse: OfferDetailsResponse?, dirhamValue: Double) {
        val parameters = Bundle()
        if(offerDetailsResponse != null)
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,offerDetailsResponse.offerId)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,"product")
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,"AED")
        appControl(this).appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, dirhamValue, parameters)
    }

    protected fun onGetUserCBDDetailsSuccess(
        userCBDDetailsResponse: UserCBDDetailsResponse,
        cbdCreditCardTitle: TextView,
        cbdCreditCardSubTitle: TextView,
        cbdCreditCardImage: ImageView,
        cbdCreditCardLayout: View
    ) {
        // The panel shows only for a non-card-holder whose permission screen list exists and flags
        // the payment page. It becomes visible even when cbdCard is null, and then the views keep
        // their current text and image.
        if (!userCBDDetailsResponse.isCbdCardHolder && userCBDDetailsResponse.cdbPermissionScreenList != null)
        if (userCBDDetailsResponse.cdbPermissionScreenList!!.isPaymentPage) {
                val cbdCard = userCBDDetailsResponse.cbdCard
                if (cbdCard != null) {
                    if (cbdCard.promotionalTitle != null)
                        cbdCreditCardTitle.text = cbdCard.promotionalTitle

                    if (cbdCard.promotionalDesc != null)
                        cbdCreditCardSubTitle.text = cbdCard.promotionalDesc

                    if (cbdCard.promotionalIcon != null && !cbdCard.promotionalIcon!!.isEmpty())
                        ImageUtil.loadImage(
                            this,
                            cbdCard.promotionalIcon, cbdCreditCardImage
                        )
                }
                cbdCreditCardLayout.visibility = View.VISIBLE
            }
    }

    override fun onMambaRetryClick() = Unit


    /**
     * Returns the display list and the index of its last online option, or -1 when there is none.
     * Online options come first under a -22 header, then the rest under a -11 header titled with
     * the first non-online option's paymentTypeText. Example: online A, B and non-online C (id 9),
     * D with isSamsungPaySupported false give [-22, A, B, -11, D] and index 2.
     */
    protected fun preparePaymentRecyclerList(
        paymentOptions: List<PaymentOption>?,
        isSamsungPaySupported: Boolean
    ): Pair<ArrayList<PaymentOption>, Int> {
        val onlineOption = ArrayList<PaymentOption>()
        val nonOnlineOption = ArrayList<PaymentOption>()
        val offlineOption = ArrayList<PaymentOption>()
        if (paymentOptions != null) {
            for (paymentOption in paymentOptions) {
                if (paymentOption.paymentType.equals("online", ignoreCase = true))
                    onlineOption.add(paymentOption)
                else {
                    // Method id 9 is kept only when isSamsungPaySupported is true; all other
                    // non-online ids are kept.
                    if (paymentOption.paymentMethodId == 9 && isSamsungPaySupported) {
                        nonOnlineOption.add(paymentOption)
                    }else if(paymentOption.paymentMethodId != 9){
                        nonOnlineOption.add(paymentOption)
                    }
                }
            }
        }
        var index = -1
        if (onlineOption.size > 0) {
            val paymentOption = PaymentOption()
            paymentOption.paymentMethodId = -22 //Indicates Online Headers
            offlineOption.add(paymentOption)
            offlineOption.addAll(onlineOption)
            index = offlineOption.size - 1
        }

        if (nonOnlineOption.size > 0) {
            val paymentOption = PaymentOption()
            paymentOption.title = nonOnlineOption[0].paymentTypeText
            paymentOption.titleAr = nonOnlineOption[0].paymentTypeText
            paymentOption.paymentMethodId = -11 //Indicates Offline Headers
            offlineOption.add(paymentOption)
            offlineOption.addAll(nonOnlineOption)
        }
        return Pair(offlineOption, index)
    }

    /**
     * Shows a non-cancelable dialog with one button and logs a service_error event carrying the
     * message; a null or empty message returns before either happens.
     */
    fun showLuckyOfferErrorDialog(errorMsg: String?) {
        if (TextUtils.isEmpty(errorMsg)) return
        val customDialogModel = CustomDialogModel(this)
        customDialogModel.title = getString(R.string.error)
        customDialogModel.message = errorMsg
        customDialogModel.isHideNegativeButton = true
        customDialogModel.type = "LUCKY_OFFER_EPG_ERROR_DIALOG"
        customDialogModel.setCancelable(false)
        customDialogModel.show()
        val params = Bundle()
        params.putString("error_message", errorMsg)
        logEvent("service_error", params)
    }

    companion object
}
