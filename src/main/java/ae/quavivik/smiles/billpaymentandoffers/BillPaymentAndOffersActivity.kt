/*
 * Hosts the bill payment and offers Compose screen and feeds it the launch intent's extras before
 * composing it. onCreate records the personalization source, reads whether the offers tab opens
 * first, logs the screen event and starts two logout collectors. onNewIntent refreshes the tab
 * after a successful payment, and onResume forwards to the view model. On each logout emission,
 * preferences are cleared, this activity finishes and the activity from the deep-link interface is
 * started.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BillPaymentAndOffersActivity : Hilt_BillPaymentAndOffersActivity() {

    internal val viewModel: BillPaymentAndOffersViewModel by viewModels()

    /**
     * Read once in onCreate, so an intent that arrives later through onNewIntent does not change
     * which tab starts selected.
     */
    private var selectOfferTabFlag: Boolean = false
    var  personalizationSource: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        supportActionBar?.hide()

        // Without this extra the view model is never given a source, and the property stays null
        // for the screen.
        if(intent.hasExtra("PERSONALIZATION_EVENT_SOURCE"))
        {
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            viewModel.setPersonalizationSource(personalizationSource)
        }

        // A missing extra falls back to false, so the screen opens on its default tab.
        selectOfferTabFlag = intent.getBooleanExtra(
            "etisalatOffersCategory",
            false
        )

        setContent {
            BillPaymentAndOffersScreen(
                isOfferTabSelected_ = selectOfferTabFlag,
                viewModel = viewModel,
                onBackPress = {
                    finish()
                },
                personalizationSource = personalizationSource
            )
        }

        viewModel.logEvent("bills_and_recharge")

        if(selectOfferTabFlag) {
            viewModel.trackOffersCategoryOpenAdjustEvents(8)
        }

        observeLogout()
        observeLogout(viewModel)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // For a null intent the safe call yields null, which is not equal to true, so no refresh
        // happens.
        if (intent?.getBooleanExtra(
                "EXTRA_PAYMENT_SUCCESS",
                false
            ) == true
        ) {
            viewModel.refreshTab()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun observeLogout() {
        // flowWithLifecycle collects only while the activity is at least STARTED and starts
        // collecting again each time it returns to STARTED.
        lifecycleScope.launch {
            viewModel
                .logout
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    viewModel.logoutLogAndClearPreferences()
                    finish()
                    startActivity(
                        DeepLinkInitializer.instance.deepLinkInitializerInterface?.getNumberActivityWithClearFlag(
                            this@BillPaymentAndOffersActivity
                        )
                    )
                }
        }
    }

    private fun observeLogout(baseViewModel: BaseViewModel) {
        lifecycleScope.launch {
            baseViewModel
                .logout
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // The argument supplies the flow, but preferences are always cleared through
                    // this activity's own view model.
                    viewModel.logoutLogAndClearPreferences()
                    finish()
                    startActivity(
                        DeepLinkInitializer.instance.deepLinkInitializerInterface?.getNumberActivityWithClearFlag(
                            this@BillPaymentAndOffersActivity
                        )
                    )
                }
        }
    }
}
