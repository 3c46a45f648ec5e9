/*
 * Hosts the payment gateway screen in Compose. On creation it loads the food flag, transaction id
 * and gateway URL into the view model, preferring saved state over launch extras. It then
 * initializes the view model and shows PaymentEPGScreen, whose callback cancels the payment.
 */
package ae.quavivik.smiles.payment.ui.epg

import ae.quavivik.smiles.payment.viewmodels.PaymentEPGViewModel
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentEPGActivity : Hilt_PaymentEPGActivity() {

    private val viewModel by viewModels<PaymentEPGViewModel>()


    /**
     * With no intent, nothing is loaded and viewModel.init is skipped.
     */
    private fun initData(savedInstanceState: Bundle?) {
        if (intent == null) {
            return
        }

        // Each value is read from the saved bundle with the launch extra as its default, so a key
        // missing from the bundle falls back to the intent.
        if (savedInstanceState != null) { // restore Activity saved state
            viewModel.paymentForFood.value =
                savedInstanceState.getBoolean(
                    "payment_from_food",
                    intent.getBooleanExtra("payment_from_food", false)
                )

            viewModel.transactionId.value =
                savedInstanceState.getString(
                    "EXTRA_PAYMENT_TRANSACTION_ID_KEY",
                    intent.getStringExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY")
                )

            viewModel.epgURL.value =
                savedInstanceState.getString(
                    "EXTRA_PAYMENT_EPG_URL",
                    intent.getStringExtra("EXTRA_PAYMENT_EPG_URL")
                )
        } else {
            viewModel.paymentForFood.value = intent.getBooleanExtra("payment_from_food", false)

            viewModel.transactionId.value =
                intent.getStringExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY")

            viewModel.epgURL.value = intent.getStringExtra("EXTRA_PAYMENT_EPG_URL")
        }

        // Runs only after all three values are set, so init sees them.
        viewModel.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initData runs before setContent, so the first composition sees the loaded values.
        initData(savedInstanceState)

        setContent {
            // This callback ends with RESULT_CANCELED, unlike the RESULT_OK that
            // EPGLoadingListener sets for both payment outcomes.
            PaymentEPGScreen(viewModel) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
