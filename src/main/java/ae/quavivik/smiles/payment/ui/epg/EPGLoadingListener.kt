/*
 * Turns the HTML of a payment gateway page into an activity result. Page JavaScript calls
 * processHTML with the markup. The method looks for a success or failure marker, copies values
 * read with getValue between each field's start and end markers into an Intent, then sets the
 * result and finishes the activity. Both outcomes return RESULT_OK, so the caller must read
 * EPG_RESULT_KEY to tell them apart. The shared view model only decides which order-number marker
 * is read.
 */
package ae.quavivik.smiles.payment.ui.epg

import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails
import ae.quavivik.smiles.payment.viewmodels.PaymentEPGViewModel
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface

/**
 * Holds the activity that is closed once a result is known, and the view model whose food flag
 * picks the order-number source.
 */
class EPGLoadingListener(
    private val activity: Activity,
    private val viewModel: PaymentEPGViewModel
) {

    /**
     * This annotation lets JavaScript in a WebView call processHTML once this object is added as
     * an interface; Android runs such calls on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    fun processHTML(html: String) {
        val returnIntent = Intent()

        // Success is checked first, so a page holding both markers counts as success; a page with
        // neither sets no result and leaves the activity open.
        if (html.contains("SUCCESSMessage")) {
            Log.v("SUCCESS HTML: ", "received")
            returnIntent.putExtra("EPG_RESULT_KEY", true)
            returnIntent.putExtra("EARNED_POINTS_RATE", getEarnedPointsRate(html))
            // Food payments take the order id from the order-id input, other payments from the
            // crmrequestid element; both go under the same order_number key.
            if (viewModel.paymentForFood.value)
                returnIntent.putExtra(
                    "order_number",
                    getValue(html, "name=\"order-id\">", "<")
                )
            else
                returnIntent.putExtra(
                    "order_number",
                    getValue(html, "<crmrequestid>", "<")
                )
            returnIntent.putExtra(
                "EPG_PAYMENT_TITLE",
                getValue(html, "name=\"payment-title\">", "<")
            )
            // The description ends at the next input tag instead of the first '<', so any markup
            // before that tag stays in the text.
            returnIntent.putExtra(
                "EPG_PAYMENT_DESC",
                getValue(html, "name=\"payment-desc\">", "<input type=")
            )
            returnIntent.putExtra(
                "EPG_PAYMENT_IMG",
                getValue(html, "name=\"payment-img\">", "<")
            )
            returnIntent.putExtra(
                "EPG_PAYMENT_EXT_URL",
                getValue(html, "name=\"payment-ext-url\">", "<")
            )

            // Credit Card info
            returnIntent.putExtra(
                "CREDIT-CARD-ID",
                getValue(html, "name=\"credit-card-id\">", "<")
            )
            returnIntent.putExtra(
                "CREDIT-CARD-DESC",
                getValue(html, "name=\"credit-card-desc\">", "<")
            )
            returnIntent.putExtra(
                "CREDIT-CARD-IMG",
                getValue(html, "name=\"credit-card-img\">", "<")
            )



            // setResult stores this Intent for the activity that started this one, and finish
            // hands it back.
            activity.setResult(RESULT_OK, returnIntent)
            activity.finish()
        } else if (html.contains("FAILUREMessage")) {
            Log.v("FAILURE HTML: ", "received")

            // Payment failed
            returnIntent.putExtra("EPG_RESULT_KEY", false)


            // The error text comes from the message element first; if that is empty, the error-msg
            // input is used instead.
            var epgError = getValue(html, "<message>", "</message>")
            if (epgError.isEmpty() || epgError.length == 0)
                epgError = getValue(html, "name=\"error-msg\">", "<")

            returnIntent.putExtra("epg_error_key", epgError)


            val errorTitle = getValue(html, "name=\"error-title\">", "<")
            val errorCode = getValue(html, "name=\"error-code\">", "<")
            returnIntent.putExtra("epg_error_code_key", errorCode)
            returnIntent.putExtra("epg_error_title_key", errorTitle)

            val cartStatusCode = getValue(html, "name=\"cartstatuscode\">", "<")


            // Inline CART flow related
            if (cartStatusCode.trim { it <= ' ' }.isNotEmpty()) {
                val cartStatusDetails = CartStatusDetails().apply {
                    this.cartStatusCode = cartStatusCode
                    this.cartStatusTitle = getValue(html, "name=\"cartstatustitle\">", "<")
                    this.cartStatusDescription =
                        getValue(html, "name=\"cartstatusdescription\">", "<")
                    this.cartStatusRightButton =
                        getValue(html, "name=\"cartstatusrightbutton\">", "<")
                    this.cartStatusLeftButton =
                        getValue(html, "name=\"cartstatusleftbutton\">", "<")
                }
                // putExtra accepts this object only because CartStatusDetails is Parcelable or
                // Serializable.
                returnIntent.putExtra("cartStatusDetails", cartStatusDetails)
            }


            // Failure also reports RESULT_OK; EPG_RESULT_KEY set to false and the epg_error extras
            // carry the outcome.
            activity.setResult(RESULT_OK, returnIntent)
            activity.finish()
        }
    }
}
