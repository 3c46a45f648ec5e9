/*
 * Shows a card-entry screen that uses the Adyen card component either to add a new card or to
 * authorise a payment with the card saved in AppPreferences. The launching intent's extras choose
 * the mode. In add-card mode the screen fetches a payment method through PaymentViewModel and
 * calls zeroAuth. In auth mode it loads the stored card and calls preAuth. PaymentViewModel's
 * LiveData then drive the screen: the card method to show, 3DS actions, loading and error state,
 * and a final result that is posted on the event bus before the activity finishes.
 */
package com.ixtatro.shoppercore.adyen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.core.log.Logger
import com.adyen.checkout.core.model.toStringPretty
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.android.kit.ktx.getActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.WebViewCallback
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Locale

class AddCardActivity : BaseActivity() {

    private val TAG = "AddCardActivity"
    /**
     * Both Adyen settings are read once, when the activity is constructed, and are shared by the
     * card, redirect and 3DS2 configurations.
     */
    private val adyenPublicKey = ShopperInitializer.initializeShopper().adyenPublicKey
    private val adyenEnvironment = ShopperInitializer.initializeShopper().adyenEnvironment
    /**
     * Starts as an empty object and is replaced only when the card component reports a valid
     * state, so it always holds the last valid entry.
     */
    private var paymentComponentData = JSONObject()
    /**
     * Lazy because the builder needs this activity as a context, which only exists after
     * construction. The store-card toggle is hidden, the holder name is required, and the CVC is
     * hidden for stored cards.
     */
    private val cardConfig: CardConfiguration by lazy {
        CardConfiguration.Builder(this, adyenPublicKey)
            .setEnvironment(adyenEnvironment)
            .setShowStorePaymentField(false)
            .setHolderNameRequired(true)
            .setHideCvcStoredCard(true)
            .setShopperLocale(Locale.forLanguageTag(AppPreferences.getLanguage()))
            .build()
    }

    private lateinit var btnAddCard: AppCompatButton
    private lateinit var header: View
    private lateinit var tvHeaderTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var adyenCardView: CardView
    private lateinit var customSnackBar: View
    private lateinit var tvSnackBarMessage: TextView
    private lateinit var icSnackBarIcon: ImageView
    /**
     * Set when a 3DS2 action starts. onResume uses it to close the loading dialog after the
     * challenge UI returns, and the 3DS2 error observer clears it.
     */
    private var isInitiating3Ds = false
    /**
     * Guard flags so the redirect and 3DS2 result observers are attached only on the first action.
     * Later actions only hand the action to the component.
     */
    private var isRedirectObserved = false
    private var is3DS2Observed = false


    /**
     * Falls back to 1000 when the extra is absent. Like the other extras getters, this assumes the
     * intent carries extras, which every factory in the companion object sets.
     */
    private val authAmount: Int
        get() = intent.extras!!.getInt(AUTH_AMOUNT, 1000)

    private fun getCardComponent(availablePaymentMethod: PaymentMethod): CardComponent {
        return CardComponent.PROVIDER[this, availablePaymentMethod, cardConfig]
    }

    private fun getCardComponent(storedPaymentMethod: StoredPaymentMethod): CardComponent {
        return CardComponent.PROVIDER[this, storedPaymentMethod, cardConfig]
    }

    private val cardId: String?
        get() = intent.extras!!.getString(CARD_ID, null)

    private val onlinePaymentResponse: String?
        get() = intent.extras?.getString(ONLINE_PAYMENT_RESPONSE, null)

    override fun getLayoutResource(): Int {
        return R.layout.eg_activity_add_card
    }

    private val orderId: String?
        get() = intent.extras!!.getString(ORDER_ID, null)

    /**
     * Closes the event factory before the default back handling finishes the screen.
     */
    override fun onBackPressed() {
        RevampEventFactory.getInstance().close()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils.setupStatusbar(this)
        super.onCreate(savedInstanceState)
        btnAddCard = findViewById(R.id.btnAddCard)
        header = findViewById(R.id.header)
        tvHeaderTitle = findViewById(R.id.tvHeaderTitle)
        ivBack = findViewById(R.id.ivBack)
        adyenCardView = findViewById(R.id.adyenCardView)
        customSnackBar = findViewById(R.id.customSnackBar)
        tvSnackBarMessage = findViewById(R.id.tvSnackBarMessage)
        icSnackBarIcon = findViewById(R.id.icSnackBarIcon)
        header.background = getDrawable(ShopperInitializer.initializeShopper().background)
        // The button is disabled right away to block a second submission. It is re-enabled by
        // HideLoading, Error, or a 3DS2 or redirect error.
        btnAddCard.setOnClickListener {
            if (!isAuth) {
                EventTracker.getInstance().cardAdded()
            }
            btnAddCard.isEnabled = false
            AppUtils.hideKeyboard(this.getActivity())
            showLoading()
            // Add-card mode sends only the card data to zeroAuth. Auth mode also sends the card
            // id, the order id (an empty string when launched from the wallet factory), the amount
            // and the wallet flag to preAuth.
            if (isNewCard) {
                paymentViewModel.zeroAuth(paymentComponentData)
            } else {
                tvHeaderTitle.text = getString(R.string.eg_verify_card_details)
                paymentViewModel.preAuth(
                    paymentComponentData,
                    cardId!!,
                    orderId ?: "",
                    authAmount,
                    isFromWallet
                )
            }
        }
        AppUtils.showKeyboard(this, null)
        // Add-card mode waits for availablePaymentMethods to deliver the method before the form
        // appears. Auth mode builds the form at once from the stored card JSON.
        if (isNewCard) {
            showLoading()
            paymentViewModel.getCards()
        } else {
            val savedCard = AppPreferences.getAdyenCard()
            // Stored cards are loaded into the card component as scheme payments
            val adyenCard = StoredPaymentMethod.SERIALIZER
                .deserialize(JSONObject(savedCard))
                .apply {
                    // The type is forced so that the stored entry is treated as a card scheme
                    // method by the card component.
                    this.type = "scheme"
                }
            val cardComponent = getCardComponent(adyenCard)
            loadCardComponent(cardComponent)
        }
        // In auth mode the button label shows the saved card's last four digits when the stored
        // JSON parses as AdyenCreditCard. An empty preference or a parse failure falls back to "
        // card", giving "Pay using  card".
        if (isAuth) {
            val cardLabel =
                if (!TextUtils.isEmpty(AppPreferences.getAdyenCard())) {
                    try {
                        " xx-${
                            Gson().fromJson(
                                AppPreferences.getAdyenCard(),
                                AdyenCreditCard::class.java
                            ).lastFour
                        }"
                    } catch (e: Exception) {
                        " card"
                    }
                } else " card"
            btnAddCard.text = "Pay using $cardLabel"
        }
        paymentViewModel.availablePaymentMethods.observe(this) { paymentMethod: PaymentMethod ->
            val cardComponent = getCardComponent(paymentMethod)
            loadCardComponent(cardComponent)
            hideLoading()
        }
        // A success posts WebViewCallback with the first flag true and the last flag set to
        // isNewCard. A failure posts all flags false and also records cardAdded. Both cases close
        // the screen.
        paymentViewModel.authorisation.observe(this) { isSucceed: Boolean ->
            hideLoading()
            if (isSucceed) {
                BusProvider.getInstance().eventBus.post(WebViewCallback(true, false, false, isNewCard))
                finish()
            } else {
                BusProvider.getInstance().eventBus.post(WebViewCallback(false, false, false, false))
                EventTracker.getInstance().cardAdded()
                finish()
            }
        }
        // The two action streams are routed differently. 3DS2 actions go to init3DS, and 3DS1
        // actions go to init3DSOne, which uses the redirect flow.
        paymentViewModel.threeDsAction.observe(this) { response: JSONObject ->
            init3DS(response)
        }
        paymentViewModel.threeDsOneAction.observe(this) { response: JSONObject ->
            init3DSOne(response)
        }
        paymentViewModel.uiStateLiveData.observe(this) { state: UIState ->
            when (state) {
                UIState.ShowLoading -> {
                    showLoading()
                }
                // Hiding the loading dialog also re-enables the button, whatever the card's
                // validity. Any other UIState value is ignored.
                UIState.HideLoading -> {
                    btnAddCard.isEnabled = true
                    hideLoading()
                }
                is UIState.Error -> {
                    hideLoading()
                    btnAddCard.isEnabled = true
                    // Assumes every error exception carries a message, because it is shown
                    // directly in the dialog.
                    val message = state.exception.message!!
                    AppUtils.showOkDialog(this, R.string.eg_error_dialog_title, message)
                }
                else -> {}
            }
        }
        ivBack.setOnClickListener {
            finish()
        }
        // Only getInstanceForOrder sets this extra. When it is present, the server response is
        // handled immediately, before any card input, and the button stays disabled.
        val onlinePaymentResponse = onlinePaymentResponse
        if (!onlinePaymentResponse.isNullOrEmpty()) {
            btnAddCard.isEnabled = false
            paymentViewModel.handleResponse(onlinePaymentResponse, true)
        }
    }

    /**
     * The 3DS1 redirect returns to this activity as a new intent. Intent data is passed to the
     * redirect component, which emits to the observer set in init3DSOne. A missing intent or
     * missing data shows a generic error and re-enables the button.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null || intent.data == null) {
            hideLoading()
            btnAddCard.isEnabled = true
            AppUtils.showOkDialog(
                this,
                com.ixtatro.shoppercore.R.string.eg_error_dialog_title,
                com.sendbird.ixtatro.R.string.something_went_wrong
            )
        } else {
            hideLoading()
            redirectComponent.handleIntent(intent)
        }
    }

    override fun onResume() {
        EventTracker.getInstance().sendScreen("Add Card Screen")
        // When the 3DS2 challenge hands control back, the loading dialog is hidden after 1000 ms
        // and the flag is cleared. This runs only while a 3DS2 action is in progress.
        if (isInitiating3Ds) {
            Handler(Looper.getMainLooper()).postDelayed({
                isInitiating3Ds = false
                hideLoading()
            }, 1000)
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden only when the activity is really closing, not when it is merely
        // covered by another screen.
        if (isFinishing) AppUtils.hideKeyboard(this)
    }

    private val isAuth: Boolean
        get() = intent.extras!!
            .getBoolean(ACTION_AUTH, false)
    private val isFromWallet: Boolean
        get() = intent.extras!!
            .getBoolean(IS_FROM_WALLET, false)

    /**
     * Only getInstanceForNewCard sets this flag, so the wallet and order factories both lead to
     * the stored-card auth path.
     */
    private val isNewCard: Boolean
        get() = intent.extras!!
            .getBoolean(ACTION_ADD_CARD, false)

    /**
     * The response must contain an "action" field holding the action as a JSON string. A missing
     * field makes getString throw.
     */
    private fun init3DSOne(response: JSONObject) {
        val action = Action.SERIALIZER
            .deserialize(JSONObject(response.getString("action")))
        redirectComponent.handleAction(this, action)
        if (isRedirectObserved) return
        isRedirectObserved = true
        // The redirect result is serialized and given a paymentData object with a "data" key, then
        // sent back through send3dsAdditionalInfo while the loading dialog shows.
        redirectComponent.observe(this) { data: ActionComponentData ->
            val detail = ActionComponentData.SERIALIZER.serialize(data)
            val paymentData = JSONObject()
            paymentData.put("data", "")
            detail.put("paymentData", paymentData)
            showLoading()
            paymentViewModel.send3dsAdditionalInfo(detail)
        }
    }

    /**
     * Created on first use, so a single redirect component serves every 3DS1 action and the
     * onNewIntent hand-off.
     */
    private val redirectComponent: RedirectComponent by lazy {
        return@lazy RedirectComponent.PROVIDER.get(this, application, redirectConfig) as RedirectComponent
    }
    private val redirectConfig: RedirectConfiguration by lazy {
        RedirectConfiguration.Builder(this, adyenPublicKey)
            .setEnvironment(adyenEnvironment)
            .build()
    }
    private val paymentViewModel: PaymentViewModel by viewModels()
    private fun init3DS(detailsResponse: JSONObject) {
        isInitiating3Ds = true
        // The locale follows the app language: Arabic when AppUtils reports Arabic, English
        // otherwise.
        val configuration = Adyen3DS2Configuration.Builder(
            if (AppUtils.isArabic()) Locale("ar") else Locale("en"),
            adyenEnvironment,
            adyenPublicKey
        ).setThreeDSRequestorAppURL("https://threeds-redirection.com/adyen3ds2")
            .build()
        // A component is requested from the provider on each call, but its observers are attached
        // only on the first call because of is3DS2Observed.
        val adyen3DS2Component = Adyen3DS2Component.PROVIDER[
            this,
            application,
            configuration
        ] as Adyen3DS2Component
        val action = Action.SERIALIZER.deserialize(
            JSONObject(detailsResponse.getString("action"))
        ) as Action
        adyen3DS2Component.handleAction(this, action)
        if (is3DS2Observed) return
        is3DS2Observed = true
        // As with the redirect flow, the result is given a paymentData object and sent to
        // send3dsAdditionalInfo.
        adyen3DS2Component.observe(this) { data: ActionComponentData ->
            Logger.d("AdyenResponse", data.toString())
            val detail = ActionComponentData.SERIALIZER.serialize(data)
            val paymentData = JSONObject()
            paymentData.put("data", "")
            detail.put("paymentData", paymentData)
            showLoading()
            paymentViewModel.send3dsAdditionalInfo(detail)
        }
        // On a component error, the 3DS state is reset, the loading dialog closes, the button is
        // re-enabled, and a generic error dialog is shown.
        adyen3DS2Component.observeErrors(this) { message: ComponentError ->
            Logger.d("AdyenError", message.toString())
            isInitiating3Ds = false
            hideLoading()
            btnAddCard.isEnabled = true
            AppUtils.showOkDialog(
                this,
                com.ixtatro.shoppercore.R.string.eg_error_dialog_title,
                com.sendbird.ixtatro.R.string.something_went_wrong
            )
        }
    }

    private fun hideLoading() {
        serviceHelper.dismiss()
    }

    private fun showLoading() {
        serviceHelper.showDialog(this)
    }

    /**
     * The view's validity drives the button. For example, an incomplete card number gives isValid
     * false, so the button is disabled and paymentComponentData keeps its previous value. A null
     * state is skipped.
     */
    private fun loadCardComponent(cardComponent: CardComponent) {
        adyenCardView.attach(cardComponent, this)
        cardComponent.observe(this) {
            if (it == null) return@observe
            if (it.isValid) {
                paymentComponentData = PaymentComponentData.SERIALIZER.serialize(it.data)
                Log.d(TAG, "onSuccess: " + paymentComponentData.toStringPretty())
            }
            btnAddCard.isEnabled = it.isValid
        }
    }

    companion object {
        /**
         * Builds an auth-mode intent with no order id, so preAuth receives an empty order id.
         */
        fun getInstanceForWallet(
            context: Context,
            authAmount: Int,
            cardId: String,
            isWallet: Boolean
        ): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            intent.putExtra(ACTION_AUTH, true)
            intent.putExtra(AUTH_AMOUNT, authAmount)
            intent.putExtra(CARD_ID, cardId)
            intent.putExtra(IS_FROM_WALLET, isWallet)
            return intent
        }

        fun getInstanceForOrder(
            context: Context,
            authAmount: Int,
            cardId: String,
            orderId: Int,
            onlinePaymentResponse: String
        ): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            intent.putExtra(ACTION_AUTH, true)
            intent.putExtra(AUTH_AMOUNT, authAmount)
            // The order id is stored as a string because the orderId getter reads it back with
            // getString.
            intent.putExtra(ORDER_ID, orderId.toString())
            intent.putExtra(CARD_ID, cardId)
            intent.putExtra(ONLINE_PAYMENT_RESPONSE, onlinePaymentResponse)
            return intent
        }

        /**
         * Only the add-card flag is set, so isAuth is false and authAmount would fall back to
         * 1000.
         */
        fun getInstanceForNewCard(context: Context): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            intent.putExtra(ACTION_ADD_CARD, true)
            return intent
        }
    }
}
