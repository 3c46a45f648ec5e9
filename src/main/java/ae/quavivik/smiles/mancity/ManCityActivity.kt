/*
 * Shows a Compose screen that picks a pre-enrollment or post-enrollment route from the view
 * model's subscription state, with a progress indicator added while loading. The activity passes
 * the launch intent's personalization source to the view model, forwards onResume, and finishes on
 * back. A successful payment result for request code 1000 stores the welcome video address and
 * moves to the post-enrollment route.
 */
package ae.quavivik.smiles.mancity

import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.mancity.ui.postenroll.PostEnrollmentScreen
import ae.quavivik.smiles.mancity.ui.preenroll.PreEnrollmentScreen
import ae.quavivik.smiles.mancity.ui.states.UserSubscriptionState
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManCityActivity : Hilt_ManCityActivity() {

    companion object {
    }

    private lateinit var navController: NavHostController
    private val viewModel: ManCityViewModel by viewModels()
    /**
     * Stays "app" unless the launch intent has the extra; if it does but the value is not a
     * string, this becomes null.
     */
    private var personalizationSource: String? = "app"

    /**
     * Enabled from the start, so back always finishes the activity rather than popping the NavHost
     * back stack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    @Composable
    fun ScreenContent(viewModel: ManCityViewModel) {
        val screenUiState = viewModel.screenUiState.collectAsStateWithLifecycle().value

        // The NavHost is still composed while loading; the indicator is added next to it and does
        // not replace it.
        if (screenUiState.isLoading) {
            SmileProgressIndicator(backgroundColor = Color.White)
        }
        val userSubscriptionState =
            viewModel.userSubscriptionState.collectAsStateWithLifecycle().value
        // Only POST_ENROLLED starts on the subscribe route; every other state starts on
        // unsubscribe.
        val startDestination = when (userSubscriptionState) {
            UserSubscriptionState.POST_ENROLLED -> "mancity_route_subscribe"
            else -> "mancity_route_unsubscribe"
        }
        // Kept in a field so onActivityResult can navigate; it stays unset until the first
        // composition.
        navController = rememberNavController()
        NavHost(navController, startDestination) {
            composable("mancity_route_unsubscribe") {
                // Both screens share this view model and get a callback that finishes the
                // activity.
                PreEnrollmentScreen(viewModel) { finish() }
            }
            composable("mancity_route_subscribe") {
                PostEnrollmentScreen(viewModel) { finish() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results and request codes other than 1000 are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    val isPaymentSuccess =
                        data?.getBooleanExtra("PAYMENT_SUCCESS", false) ?: false
                    // Before the first composition, this whole branch is skipped, including saving
                    // the video address.
                    if (isPaymentSuccess && this::navController.isInitialized) {
                        viewModel.updateShowingWelcomeVideo(true)
                        val videoURL =
                            data?.getStringExtra("WELCOME_VIDEO") ?: ""
                        // If the extra is absent, an empty address is what gets stored and
                        // passed on.
                        SharedPreferencesManager.getInstance().setMcfcVideoUrl(videoURL.toString())
                        viewModel.setVideoURL(videoURL.toString())
                        // The inclusive popUpTo turns a back stack of [unsubscribe] into just
                        // [subscribe], so back cannot return to enrollment.
                        navController.navigate("mancity_route_subscribe") {
                            popUpTo("mancity_route_unsubscribe") {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        supportActionBar?.hide()
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource =
                intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            viewModel.setPersonalizationSource(personalizationSource)
        }

        setContent {
            ScreenContent(viewModel = viewModel)
        }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Every resume is forwarded, including the first one after onCreate.
        viewModel.onResume()
    }
}
