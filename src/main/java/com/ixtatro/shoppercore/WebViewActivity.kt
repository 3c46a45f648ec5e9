/*
 * Hosts a WebView that either shows a plain page by URL or runs a card-add or
 * payment-authorization form by POSTing to a backend endpoint. onCreate picks the mode from the
 * intent extras, and getUrl and getPostData build the request. CustomClient watches page loads.
 * When it sees a response_message URL, it reads the message query parameter and then either posts
 * a WebViewCallback on the event bus and finishes, or shows a failure dialog. The page's
 * JavaScript reports form validity through AppJavaScriptProxy, and that result together with the
 * terms checkbox enables the confirm button, which calls submit_to_payfort() in the page. The
 * activity registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.ixtatro.shoppercore

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.WebViewCallback
import com.ixtatro.shoppercore.dialogs.CustomDialog
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.FacebookEvents
import com.ixtatro.shoppercore.interfaces.PaymentFailedCallback
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import java.net.URLEncoder
import java.util.Calendar

class WebViewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var tvHeader: TextView
    private lateinit var tvTerms: TextView
    /**
     * referenceId, reference and authAmount are only set in the payment branch of onCreate, so in
     * URL mode any read of them throws.
     */
    private lateinit var referenceId: String
    private lateinit var reference: String
    private lateinit var tvConfirm: TextView
    private lateinit var webView: WebView
    private lateinit var ivBack: ImageView
    private lateinit var msgAddCard: View
    private lateinit var footer: View
    private lateinit var paymentTermsCheckbox: CheckBox
    private lateinit var authAmount: String
    /**
     * Comes from the BACK_ENABLE_ON_ERROR extra and is passed to the back-press dialog, the
     * authorization error dialog and the change-method callback.
     */
    private var isBackEnableOnError: Boolean = false
    private var cardId = ""
    private var screenType = ""
    /**
     * Written from the JavaScript bridge and combined with the terms checkbox, so neither one
     * alone enables the confirm button.
     */
    private var isFormValidated = false
    private var cardCvv = ""

    /**
     * %S upper-cases each part, and the timestamp makes every call unique, so a retry sends a new
     * reference; e.g. M, 42, 1.00 and 1700000000000 give "M-42-1.00-1700000000000".
     */
    private fun generatePaymentReference(): String {
        return String.format("%S-%S-%S-%S", reference, referenceId, authAmount, System.currentTimeMillis().toString())
    }

    override fun getLayoutResource(): Int = R.layout.eg_activity_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        isTrackingEnable = false
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
        super.onCreate(savedInstanceState)
        tvHeader = findViewById(R.id.tvHeader)
        tvTerms = findViewById(R.id.tvTerms)
        tvConfirm = findViewById(R.id.tvConfirm)
        ivBack = findViewById(R.id.ivBack)
        webView = findViewById(R.id.webView)
        paymentTermsCheckbox = findViewById(R.id.paymentTermsCheckbox!!)
        msgAddCard = findViewById(R.id.msgAddCard!!)
        footer = findViewById(R.id.footer!!)
        BusProvider.getInstance().eventBus.register(this)
        // The add-card message and footer stay hidden until a new_card page commits in
        // CustomClient.onPageCommitVisible.
        setViewsVisibility(View.GONE)
        // The loading dialog shows before the first load, and CustomClient dismisses it depending
        // on the URL or on an error.
        serviceHelper.showDialogForcely(this)

        // Extras are required; a missing bundle throws here.
        val bundle = intent!!.extras!!
        val isWebUrlPassed = bundle.containsKey("WEB_URL")

        if (isWebUrlPassed) {
            tvHeader.text = bundle.getString("WEB_NAME")
            EventLoggerFactory.setCurrentScreen(this, true, "CardConfirmation");
            val webUrl = intent.extras!!.getString("WEB_URL", "")
            initWebView(webUrl, null)
        } else {
            // These extras are mandatory in payment mode, and newInstanceForCard supplies all
            // three.
            referenceId = bundle.getString("REFERENCE_ID")!!
            reference = bundle.getString("REFERENCE")!!
            authAmount = bundle.getString("AUTH_AMOUNT")!!
            // An empty CARD_ID selects the new_card endpoint and omits card_id from the POST body.
            cardId = bundle.getString("CARD_ID", "")!!
            isBackEnableOnError = bundle.getBoolean("BACK_ENABLE_ON_ERROR")
            screenType = bundle.getString(SCREEN_TYPE, "")!!
            cardCvv = bundle.getString("CARD_CVV", "")!!


            // Reference "M" marks the add-card flow; any other value is treated as an order
            // payment awaiting approval.
            if (reference == "M") {
                tvHeader.setText(R.string.eg_add_new_credit_card);
                EventLoggerFactory.setCurrentScreen(this, true, "CardConfirmation");
            } else {
                tvHeader.setText(R.string.eg_order_status_waiting_approval);
                EventLoggerFactory.setCurrentScreen(this, true, "PaymentConfirmation");
            }
            initWebView(getUrl(), getPostData())
        }
        tvConfirm.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        tvTerms.setOnClickListener(this)
        // The button starts disabled and is only enabled when the checkbox is ticked and the page
        // has reported a valid form.
        enableAddCardButton(isEnabled = false)
        paymentTermsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            enableAddCardButton(isChecked && isFormValidated)
        }
    }


    /**
     * Builds a URL-encoded form body. With cardId "7" and cvv "123" it starts
     * "card_id=7&merchant_reference=<reference>-123&email=…", followed by the time-zone id and the
     * locale, "ar" or "en".
     */
    private fun getPostData(): String {
        val postData = ((if (cardId.isNotEmpty()) "card_id=${URLEncoder.encode(cardId, "UTF-8")}&" else "") +
                "merchant_reference=${URLEncoder.encode(generatePaymentReference() + if (cardCvv.isNotEmpty()) {
                    "-$cardCvv"
                } else {
                    ""
                }, "UTF-8")}&" +
                "email=${URLEncoder.encode(AppPreferences.getUserEmail(), "UTF-8")}&" +
                "&date_time_offset=${URLEncoder.encode(Calendar.getInstance().timeZone.id, "UTF-8")}" +
                "&locale=${if (AppUtils.isArabic()) "ar" else "en"}")
        return postData
    }

    /**
     * The endpoint suffix depends only on whether a card id was passed: a new card, or
     * authorization of an existing card.
     */
    private fun getUrl(): String {
        return AppUtils.getUrlForWebView() + if (cardId.isEmpty()) {
            "new_card"
        } else {
            "authorization_call"
        }
    }

    /**
     * Also called again from onTryAgainClicked, which installs a fresh client and bridge and
     * resends a newly built request.
     */
    @SuppressLint("AddJavascriptInterface", "JavascriptInterface")
    private fun initWebView(url: String, postData: String?) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = CustomClient(this, serviceHelper)
        webView.addJavascriptInterface(AppJavaScriptProxy(this), "native_app")
        // A null or empty body means a plain GET; otherwise the body is POSTed as its UTF-8
        // default bytes.
        if (TextUtils.isEmpty(postData)) {
            webView.loadUrl(url)
        } else {
            webView.postUrl(url, postData!!.toByteArray())
        }
    }

    /**
     * The WebView is destroyed before super.onDestroy, and the bus is unregistered last.
     */
    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
        BusProvider.getInstance().eventBus.unregister(this)
    }

    override fun didClickForHardPermissionWithFallbackSettings(fallbackToSettings: Boolean) {
        // Do nothing
    }

    override fun onPause() {
        webView.onPause()
        // pauseTimers affects every WebView in the process, so onResume must call resumeTimers to
        // undo it.
        webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
        webView.onResume()
    }

    override fun onBackPressed() {
        val extras = intent.extras!!
        val containUrlExtra = extras.containsKey("WEB_URL")
        // URL mode and the add-card flow leave immediately; only a pending order payment asks for
        // confirmation. The first check short-circuits, so reference is not read in URL mode.
        if (containUrlExtra || TextUtils.equals(reference, "M")) {
            super.onBackPressed()
        } else {
            showBackPressedDialog()
        }
    }

    /**
     * The confirming button posts a WebViewCallback(false, true, true) and then performs the
     * normal back action; the extra note appears only when going back on error is disabled.
     */
    private fun showBackPressedDialog() {
        val dialog = CustomDialog(this)
        dialog.twoBtnWithClickAction(getString(R.string.eg_dialog_title_warning),
                getString(R.string.eg_msg_payment_failed), AppUtils.getStringValue(R.string.eg_btn_go_back), R.drawable.eg_red_bg_rounded
                , AppUtils.getStringValue(R.string.eg_btn_cancel), R.drawable.eg_login_btn_bg
        ) {
            dialog.dismiss()
            BusProvider.getInstance().eventBus.post(WebViewCallback(false,
                    true,
                    true))
            super.onBackPressed()
        }
        if (!isBackEnableOnError) {
            dialog.setNote(AppUtils.getStringValue(R.string.eg_msg_update_payment_method_10_minutes))
        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Runs the page's own submit function; this activity only learns the result through
            // CustomClient.onPageStarted.
            R.id.tvConfirm -> webView.loadUrl("javascript:submit_to_payfort()")
            R.id.ivBack -> onBackPressed()
            R.id.tvTerms -> AppUtils.openTermsAndConditions(this)
        }
    }

    /**
     * "Change payment method" finishes first and posts the callback one second later on the
     * current thread's looper; "Try again" reloads with a new reference.
     */
    private fun showPaymentFailedDialog(msg: String) {
        AppUtils.showAuthorizationErrorDialog(this, msg, isBackEnableOnError, object : PaymentFailedCallback {
            override fun onPaymentMethodChangeClicked() {
                finish()
                Handler().postDelayed({
                    BusProvider.getInstance().eventBus.post(WebViewCallback(false,
                            true,
                            isBackEnableOnError,
                            reference == "M"))
                }, 1000)
            }

            override fun onTryAgainClicked() {
                initWebView(getUrl(), getPostData())
            }
        })
    }

    class AppJavaScriptProxy(private val activity: WebViewActivity) {
        @JavascriptInterface
        fun isFormValidated(isValidated: Boolean) {
            Log.d("GettingResponse", "showMessage: $isValidated");
            activity.setFormValidated(isValidated)
            activity.runOnUiThread {
                activity.enableAddCardButton(isEnabled = isValidated && activity.paymentTermsCheckbox.isChecked)
            }
        }

        @JavascriptInterface
        fun showLoading() {
            activity.serviceHelper.showDialog(activity)
        }
    }

    fun enableAddCardButton(isEnabled: Boolean) {
        tvConfirm.isEnabled = isEnabled
        tvConfirm.isClickable = isEnabled
    }

    fun setFormValidated(isFormValidated: Boolean) {
        this.isFormValidated = isFormValidated
    }

    /**
     * Toggles the add-card message and the footer together.
     */
    fun setViewsVisibility(visibility: Int) {
        msgAddCard.visibility = visibility
        footer.visibility = visibility
    }

    class CustomClient(private val activity: WebViewActivity,
                       private val serviceHelper: ServiceHelper) : WebViewClient() {
        /**
         * The footer is shown only for new_card URLs. The loading dialog is kept for the
         * FortAPI/paymentPage and response_message pages and dismissed on every other page.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            if (url!!.contains("new_card")) {
                activity.setViewsVisibility(View.VISIBLE)
            } else {
                activity.setViewsVisibility(View.GONE)
            }
            Log.d("WebViewLogs", "UrlProcessing: $url")
            if (url.contains("FortAPI/paymentPage")) {
                serviceHelper.showDialog(activity)
            } else if (!url.contains("/online_payments/response_message")) {
                serviceHelper.dismiss()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * The payment outcome is detected here as the result page starts loading, before it
         * renders.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d("WebViewLogs", "onPageStarted: $url")
            if (url!!.contains("/online_payments/response_message")) {
                val uri: Uri = Uri.parse(url)
                // A response_message URL without a message parameter throws here.
                val message = uri.getQueryParameter("message")!!
                // Matching is case-insensitive, so "Success" or "SUCCESS" both take the success
                // path.
                when (message.lowercase()) {
                    "success" -> {
                        Log.d("WebViewLogs", "Success")
                        if (activity.reference == "M") {
                            FacebookEvents.getInstance().logAddPaymentInfoEventFacebook()
                        }
                        // The fourth flag is true only when the flow was opened with screen type
                        // "Check Out".
                        BusProvider.getInstance().eventBus.post(WebViewCallback(true,
                                false,
                                false,
                                activity.screenType == "Check Out"))
                        serviceHelper.dismiss()
                        Log.d("WebViewLogs", "HideProgress")
                        activity.finish()
                        Log.d("WebViewLogs", "Finished")
                    }
                    else -> {
                        serviceHelper.dismiss()
                        // Falls back to the generic failure text when the page gives no
                        // error_message.
                        activity.showPaymentFailedDialog(uri.getQueryParameter(
                                "error_message") ?: activity.getString(R.string.eg_msg_payment_failed))
                    }
                }
            }
        }

        /**
         * Any load error clears the loading dialog so the user is not left behind it.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            serviceHelper.dismiss()
        }
    }

    companion object {
        /**
         * The intent extra key under which the screen type is stored and read back.
         */
        private var SCREEN_TYPE = "SCREEN_TYPE"

        /**
         * Starts the add-card flow: with no CARD_ID, getUrl targets new_card, and going back on
         * error is enabled.
         */
        fun newInstanceForCard(context: Context,
                               authAmount: String,
                               screenType: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("AUTH_AMOUNT", authAmount)
            intent.putExtra("REFERENCE_ID", AppPreferences.getUserId())
            intent.putExtra("BACK_ENABLE_ON_ERROR", true)
            intent.putExtra("REFERENCE", "M")
            intent.putExtra(SCREEN_TYPE, screenType)
            return intent
        }

        /**
         * Starts plain page mode, which only needs the URL and the header title.
         */
        fun newInstanceForWebURL(context: Context,
                                 webURL: String,
                                 name: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("WEB_URL", webURL)
            intent.putExtra("WEB_NAME", name)
            return intent
        }
    }
}
