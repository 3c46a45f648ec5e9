/*
 * Hosts the Compose subscription-data screen, sends a chosen lifestyle offer to the payment-list
 * activity, and relays a successful payment back to whoever started this activity. onCreate passes
 * an optional personalization source to the view model and collects three view-model flows, whose
 * latest values the payment callback uses. paymentLauncher receives the payment result, copies the
 * success flag and welcome video onto this activity's intent and finishes with RESULT_OK.
 */
package ae.quavivik.smiles.mancity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.mancity.payment.paymentlist.ManCityPaymentListActivity
import ae.quavivik.smiles.mancity.ui.preenroll.SubscriptionDataScreen
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionDataActivity : Hilt_SubscriptionDataActivity() {
    private val viewModel: ManCityViewModel by viewModels()

    /**
     * Defaults to "app", but it reaches the view model only when the launching intent carries the
     * source extra.
     */
    private var personalizationSource: String? = "app"

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled result, or an OK result without a true success flag, leaves
     * this activity open.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val success = result.data?.getBooleanExtra("PAYMENT_SUCCESS", false)
            val welcomeVideoUrl = result.data?.getStringExtra("WELCOME_VIDEO")

            // success is a nullable Boolean, so comparing it with true treats a missing data
            // intent as a failure.
            if (success == true) {
                // ✅ Pass back the success result
                intent.putExtra("PAYMENT_SUCCESS", success)
                intent.putExtra("WELCOME_VIDEO", welcomeVideoUrl)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun getPaymentBundle(
        selectedPackage: LifestyleOffer?,
        referralCode: String?,
        playerId: String?,
        hasAttendedManCityGame: Boolean
    ): Intent {
        val bundle = Bundle()
        val intent = Intent(this, ManCityPaymentListActivity::class.java)

        // When selectedPackage is null the bundle stays empty, and the payment list opens with no
        // payment extras.
        if (selectedPackage != null) {
            bundle.putInt("EXTRA_PAYMENT_PAYMENT_ITEM_TYPE", 5)
            bundle.putString(
                "EXTRA_PAYMENT_PAYMENT_ITEM_SUB_TYPE",
                "lifestyle"
            )
            bundle.putParcelable(
                "EXTRA_PAYMENT_LIFESTYLE_OFFER",
                selectedPackage
            )
            bundle.putString(
                "EXTRA_PAYMENT_MANCITY_REFERRAL_CODE",
                referralCode
            )
            bundle.putString(
                "EXTRA_PAYMENT_MANCITY_PLAYER_ID",
                playerId
            )
            bundle.putBoolean(
                "EXTRA_PAYMENT_MANCITY_HAS_ATTENDED_GAME",
                hasAttendedManCityGame
            )
        }
        intent.putExtras(bundle)
        return intent
    }

    fun openPaymentListingActivity(
        lifestyleOffer: LifestyleOffer?,
        referralCode: String?,
        playerId: String?,
        hasAttendedManCityGame: Boolean
    ) {
        paymentLauncher.launch(
            getPaymentBundle(
                lifestyleOffer,
                referralCode,
                playerId,
                hasAttendedManCityGame
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // The hasExtra guard keeps the "app" default when the extra is absent; without it
        // getStringExtra would overwrite the default with null.
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            viewModel.setPersonalizationSource(personalizationSource)
        }

        setContent {
            // These are read on each recomposition, so the click lambda uses the referral code,
            // player id and attendance flag from the latest recomposition.
            val uiState = viewModel.playersUiState.collectAsStateWithLifecycle().value
            val referralCode = viewModel.referCodeValue.collectAsStateWithLifecycle().value
            val hasAttendedManCityGame =
                viewModel.hasAttendedManCityGame.collectAsStateWithLifecycle().value
            SubscriptionDataScreen(
                viewModel = viewModel,
                onBackPress = {
                    finish()
                },
                onPaymentClicked = { selectedLifiestyleOffer ->
                    openPaymentListingActivity(
                        selectedLifiestyleOffer,
                        referralCode,
                        uiState.defaultSelectedPlayerId,
                        hasAttendedManCityGame
                    )
                }
            )
        }
    }

    /**
     * Runs on every resume, including the return from the payment list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
