/*
 * Hosts the Compose payment list screen and sends the user on to three follow-up screens: payment
 * summary, EPG and partial payment. onCreate first fills the view model with the payment inputs,
 * then sets the content and starts three collectors. Each collector turns an emission from a view
 * model flow into an Intent and starts it through its own result launcher. When the summary or
 * partial payment screen returns OK, its data is passed back to this activity's caller and the
 * activity finishes. An OK result from EPG either asks the view model for the summary screen or
 * puts an error into the screen state.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.epg.PaymentEPGActivity
import ae.quavivik.smiles.payment.ui.partialpayment.PartialPaymentActivity
import ae.quavivik.smiles.payment.ui.paymentsummary.PaymentSummaryActivity
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class PaymentListActivity : Hilt_PaymentListActivity() {
    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes and is shared by initData, the Compose screen and every collector below.
     */
    open val viewModel: PaymentListViewModel by viewModels()
    /**
     * Registered as a property initializer because result launchers have to be registered before
     * the activity reaches STARTED.
     */
    private val summaryActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A non-OK result is ignored and the user stays on the list. An OK result is passed
            // upward unchanged, so the caller sees the summary screen's data.
            val data = result.data
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Handles results the same way as summaryActivityLauncher, but it is not private.
     */
    val partialPaymentActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private val epgActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result carries no extras, nothing happens, even though the result code was
            // OK.
            val bundle = result.data?.extras
            bundle?.let {
                // The flag defaults to false, so a result that lacks it takes the error branch.
                if (bundle.getBoolean("EPG_RESULT_KEY", false)) {
                    // getDouble returns 0.0 when the key is missing.
                    val earnedPointsRate = bundle.getDouble("EARNED_POINTS_RATE")
                    // The welcome video and the transaction id come from this activity's own
                    // launch intent, not from the EPG result.
                    val welcomeVideo: String? = intent.getStringExtra("WELCOME_VIDEO")

                    // Does not start the summary screen here. It hands the success data to the
                    // view model, and the summary collector below reacts to whatever the view
                    // model emits.
                    viewModel.openSummaryActivity(
                        true,
                        earnedPointsRate,
                        intent.getStringExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY"),
                        welcomeVideo
                    )

                } else {
                    // Positional copy: the first three constructor parameters of the UI state get
                    // false, true and an error. The error's message is the EPG error string, or
                    // null if that key is missing.
                    viewModel.mutablePaymentScreenUIState.update { oldUIState ->
                        oldUIState.copy(
                            false,
                            true,
                            Throwable(bundle.getString("epg_error_key"))
                        )
                    }
                }
            }
        }
    }

    /**
     * Restored state takes priority over the launch intent. Both branches read the same keys,
     * because onSaveInstanceState copies the intent extras into the saved bundle. If intent is
     * null, nothing is loaded and init is not called.
     */
    open fun initData(savedInstanceState: Bundle?) {
        intent?.let {
            if (savedInstanceState != null) {
                viewModel.mutableLifeStyleOffer.value =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        savedInstanceState.getParcelable(
                            "EXTRA_PAYMENT_LIFESTYLE_OFFER",
                            LifestyleOffer::class.java
                        )
                    } else savedInstanceState.getParcelable<Parcelable>("EXTRA_PAYMENT_LIFESTYLE_OFFER") as? LifestyleOffer
                viewModel.isLifeStylePromoOffer.value =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_IS_LIFESTYLE_PROMO_OFFER", false)
                // Falls back to 0 when the key is absent.
                viewModel.paymentItemType.intValue =
                    savedInstanceState.getInt("EXTRA_PAYMENT_PAYMENT_ITEM_TYPE", 0)
                viewModel.isSpecialGiftOffer.value =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_IS_SPECIAL_GIFT_OFFER", false)
                // Assigns a property of the current state object in place rather than replacing
                // the state value.
                viewModel.promoCodeUIState.value.validatePromoCodeResponse =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        savedInstanceState.getParcelable(
                            "EXTRA_PAYMENT_VALIDATE_PROMO_CODE_RESPONSE",
                            ValidatePromoCodeResponse::class.java
                        )
                    } else savedInstanceState.getParcelable<Parcelable>("EXTRA_PAYMENT_VALIDATE_PROMO_CODE_RESPONSE") as? ValidatePromoCodeResponse
                viewModel.promoCodeUIState.value.promoCode =
                    savedInstanceState.getString("EXTRA_PAYMENT_PROMO_CODE")
                viewModel.expiry.value =
                    savedInstanceState.getString("EXTRA_PAYMENT_EXPIRY")
                viewModel.paymentItemSubType.value =
                    savedInstanceState.getString("EXTRA_PAYMENT_PAYMENT_TYPE")
                viewModel.paymentItemSubType.value =
                    savedInstanceState.getString("EXTRA_PAYMENT_PAYMENT_ITEM_SUB_TYPE")
                viewModel.duration.value =
                    savedInstanceState.getString("EXTRA_PAYMENT_DURATION")
                viewModel.creditCardsUIState.value.authorizeCard =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        savedInstanceState.getParcelable(
                            "EXTRA_PAYMENT_AUTHORIZE_CARD",
                            AuthorizeCard::class.java
                        )
                    } else savedInstanceState.getParcelable<Parcelable>(
                        "EXTRA_PAYMENT_AUTHORIZE_CARD"
                    ) as? AuthorizeCard
            } else {
                viewModel.mutableLifeStyleOffer.value =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "EXTRA_PAYMENT_LIFESTYLE_OFFER",
                            LifestyleOffer::class.java
                        )
                    } else intent.getParcelableExtra<Parcelable>("EXTRA_PAYMENT_LIFESTYLE_OFFER") as? LifestyleOffer
                viewModel.isLifeStylePromoOffer.value =
                    intent.getBooleanExtra("EXTRA_PAYMENT_IS_LIFESTYLE_PROMO_OFFER", false)
                viewModel.paymentItemType.intValue =
                    intent.getIntExtra("EXTRA_PAYMENT_PAYMENT_ITEM_TYPE", 0)
                viewModel.paymentItemSubType.value =
                    intent.getStringExtra("EXTRA_PAYMENT_PAYMENT_ITEM_SUB_TYPE")
                viewModel.isSpecialGiftOffer.value =
                    intent.getBooleanExtra("EXTRA_PAYMENT_IS_SPECIAL_GIFT_OFFER", false)
                viewModel.promoCodeUIState.value.validatePromoCodeResponse =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "EXTRA_PAYMENT_VALIDATE_PROMO_CODE_RESPONSE",
                            ValidatePromoCodeResponse::class.java
                        )
                    } else intent.getParcelableExtra<Parcelable>("EXTRA_PAYMENT_VALIDATE_PROMO_CODE_RESPONSE") as? ValidatePromoCodeResponse
                viewModel.promoCodeUIState.value.promoCode =
                    intent.getStringExtra("EXTRA_PAYMENT_PROMO_CODE")
                viewModel.expiry.value =
                    intent.getStringExtra("EXTRA_PAYMENT_EXPIRY")
                viewModel.duration.value = intent.getStringExtra("EXTRA_PAYMENT_DURATION")
                viewModel.creditCardsUIState.value.authorizeCard =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "EXTRA_PAYMENT_AUTHORIZE_CARD",
                            AuthorizeCard::class.java
                        )
                    } else intent.getParcelableExtra<Parcelable>(
                        "EXTRA_PAYMENT_AUTHORIZE_CARD"
                    ) as? AuthorizeCard
            }

            // Called only after every field above has been filled, so initialisation sees either
            // the restored values or the intent values.
            viewModel.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent so the screen's first composition reads the loaded values.
        initData(savedInstanceState)
        setContent {
            // Back press finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            PaymentListScreen(viewModel = viewModel, onBackPress = { finish() })
        }
        // The collectors start after setContent inside onCreate, so each one is launched once per
        // activity instance.
        observeStartPaymentSummaryActivity()
        observeStartPaymentEPGActivity()
        observeStartPartialPaymentActivity()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the original intent extras are saved. Values the view model changed after launch
        // are not written here, so a recreated activity reloads the launch inputs.
        intent?.extras?.let { outState.putAll(it) }
    }

    private fun observeStartPaymentEPGActivity() {
        lifecycleScope.launch {
            // With CREATED as the minimum state, collection runs from creation until destruction.
            // Emissions that arrive while the activity is stopped are still collected and can
            // launch the EPG screen.
            viewModel.openPaymentEPGActivityUIState
                .flowWithLifecycle(this@PaymentListActivity.lifecycle, Lifecycle.State.CREATED)
                .collect { data ->
                    val intent = Intent(this@PaymentListActivity, PaymentEPGActivity::class.java)
                    // The extras are built entirely by the view model from the emitted data.
                    intent.putExtras(viewModel.getPaymentEPGActivityBundle(data))
                    epgActivityLauncher.launch(intent)
                }
        }
    }

    private fun observeStartPaymentSummaryActivity() {
        lifecycleScope.launch {
            // Each emission starts a new summary screen, so several emissions start several
            // screens.
            viewModel.openPaymentSummaryActivityUIState
                .flowWithLifecycle(this@PaymentListActivity.lifecycle, Lifecycle.State.CREATED)
                .collect { uiState ->
                    val intent =
                        Intent(this@PaymentListActivity, PaymentSummaryActivity::class.java)
                    // The UI state fields are passed by name. welcomeVideoUrl is converted with
                    // toString before it goes into the bundle.
                    intent.putExtras(
                        viewModel.getSummaryActivityBundle(
                            successFlag = uiState.successFlag,
                            earnedPointsRate = uiState.earnedPointsRate,
                            transactionNo = uiState.transactionNo,
                            welcomeVideoUrl = uiState.welcomeVideoUrl.toString()
                        )
                    )
                    // An OK result comes back through summaryActivityLauncher, which passes it to
                    // the caller and finishes this activity.
                    summaryActivityLauncher.launch(intent)
                }
        }
    }

    /**
     * Open, so subclasses can change how partial payment starts.
     */
    open fun observeStartPartialPaymentActivity() {
        lifecycleScope.launch {
            viewModel.openPartialPaymentActivityUIState
                .flowWithLifecycle(this@PaymentListActivity.lifecycle, Lifecycle.State.CREATED)
                .collect {
                    val intent =
                        Intent(this@PaymentListActivity, PartialPaymentActivity::class.java)
                    // The bundle is built at the moment of emission, so it reflects the view
                    // model's state at that time.
                    intent.putExtras(viewModel.getPartialPaymentActivityBundle())
                    partialPaymentActivityLauncher.launch(intent)
                }
        }
    }

}
