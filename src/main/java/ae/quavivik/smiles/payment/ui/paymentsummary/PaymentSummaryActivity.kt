/*
 * Shows a payment result summary in Compose, built from intent extras, and hands the launching
 * intent back as the activity result. Most extras are read lazily on first use. onCreate first
 * reads the optional lifestyle offer, which sets isBOGO and freeFlag, then passes everything to
 * PaymentSummaryScreen. summaryMessage must be evaluated before summaryFailed is read, because
 * building the message can set that flag.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.R
import ae.quavivik.smiles.payment.viewmodels.PaymentViewModel
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentSummaryActivity : Hilt_PaymentSummaryActivity() {
    private val viewModel: PaymentViewModel by viewModels()

    private val positiveTxt: String by lazy {
        // Without the extra, the positive button uses the continueS string.
        intent.getStringExtra("PAYMENT_ACTION_POSITIVE") ?: getString(R.string.continueS)
    }
    private val negativeTxt: String? by lazy { intent.getStringExtra("PAYMENT_ACTION_NEGATIVE") }
    private val paymentType: String? by lazy { intent.getStringExtra("EXTRA_PAYMENT_PAYMENT_TYPE") }
    private val selectedPaymentMethods: ArrayList<PaymentMethod>? by lazy {
        // API 33 added the typed overload; older versions use the untyped call and rely on the
        // stored element type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("PAYMENT_METHODS_KEY", PaymentMethod::class.java)
        } else {
            intent.getParcelableArrayListExtra("PAYMENT_METHODS_KEY")
        }
    }

    /**
     * A missing extra counts as recurring.
     */
    private val isRecurring: Boolean by lazy { intent.getBooleanExtra("IS_RECYRRING_KEY",true) }
    private val totalPoints: Double by lazy { intent.getDoubleExtra("TOTAL_POINT", 0.0) }
    private val userPointsConsumed: Double by lazy { intent.getDoubleExtra("POINTS_CONSUMED", 0.0) }
    private val aedLeft: String? by lazy { intent.getStringExtra("AED_LEFT") }
    private val lastUsedCreditCardNum: String? by lazy { intent.getStringExtra("LAST_USED_CARD_NUM") }
    /**
     * An explicit message extra always wins. Otherwise successFlag and paymentType pick the text.
     * Example: with successFlag false and paymentType "PartialPointsCC", the case-insensitive
     * match gives the partial-failure text and summaryFailed stays false.
     */
    private val summaryMessage: String by lazy {
        intent.getStringExtra("KEY_MESSAGE_DETAILS")
            ?: if (successFlag) {
                // The offer title fills the format placeholder in the subscription text.
                getString(R.string.subscribedToSmilesLifeStyleOffer).format(lifestyleOffer?.offerTitle)
            } else {
                if (paymentType?.equals("partialPointsCC", true) == true)
                    getString(R.string.faild_summary_msg_partial)
                else {
                    // This lazy initializer is the only place summaryFailed is set, so the flag is
                    // meaningful only after summaryMessage has been read.
                    summaryFailed = true
                    // HTML markup in the resource string is parsed in compact mode and flattened
                    // to plain text.
                    HtmlCompat.fromHtml(SpannableStringBuilder (getString(R.string.faild_summary_msg)).toString(),HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                }
            }
    }

    /**
     * These three stay at their defaults unless onCreate finds an offer extra.
     */
    private var lifestyleOffer: LifestyleOffer? = null
    private var isBOGO: Boolean = false
    private var freeFlag: Boolean = false

    private val successFlag: Boolean by lazy { intent.getBooleanExtra("PAYMENT_SUCCESS", false) }
    private var summaryFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The extra is first fetched as a plain Parcelable only to test that it is present. The
        // cast to LifestyleOffer happens in the next step.
        if ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("LIFE_STYLE_OFFER_KEY", Parcelable::class.java)
            } else {
                intent.getParcelableExtra<Parcelable?>(
                    "LIFE_STYLE_OFFER_KEY"
                )
            }) != null
        ) {
            lifestyleOffer =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("LIFE_STYLE_OFFER_KEY", LifestyleOffer::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable?>(
                            "LIFE_STYLE_OFFER_KEY"
                        )
                    }) as? LifestyleOffer
            // isBOGO is true when the offer's segment equals "lifestyle", ignoring case.
            isBOGO = "lifestyle".equals(lifestyleOffer!!.subscriptionSegment, true)

            // FREE_KEY is read only when an offer is present, so without one freeFlag stays false.
            freeFlag = intent.getBooleanExtra("FREE_KEY", false)
        }

        setContent {
            // The arguments are evaluated left to right, so summaryMessage runs before
            // summaryFailed is read. Both buttons return RESULT_OK and back returns
            // RESULT_CANCELED, each with the original intent.
            PaymentSummaryScreen(lifestyleOffer = lifestyleOffer, paymentViewModel = viewModel,
                positiveTxt = positiveTxt,
                negativeTxt = negativeTxt,
                onPositiveClick = {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                },
                onNegativeClick = {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                },
                onBackPressed = {
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                },
                summaryMessage = summaryMessage,
                successFlag = successFlag,
                summaryFailed = summaryFailed,
                isRecurring = isRecurring,
                freeFlag = freeFlag,
                totalPoints = totalPoints,
                userPointsConsumed = userPointsConsumed,
                aedLeft = aedLeft,
                lastUsedCreditCardNum = lastUsedCreditCardNum,
                selectedPaymentMethods = selectedPaymentMethods,
                accountNumber = SharedPreferencesManager.getInstance().getMsisdn())
        }
    }
}
