/*
 * Shows the Compose offers screen for the home view model and reacts to logout. onCreate reads an
 * optional personalization source from the launching intent and passes it to the screen. It then
 * starts watching the view model's logout flow. Each emission clears stored data, closes this
 * activity and opens the number entry screen with the same source.
 */
package ae.quavivik.smiles.offers

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.offers.screens.OffersScreen
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeOffersActivity : Hilt_HomeOffersActivity() {
    private val viewModel: HomeOffersViewModel by viewModels()
    /**
     * Stays "app" unless the launching intent carries PERSONALIZATION_EVENT_SOURCE, in which case
     * that extra's value replaces it.
     */
    var personalizationSource: String? = "app"
        private set

    /**
     * Closes this screen once the view model signals a logout and opens the number entry screen
     * provided by the deep link initializer, passing on the personalization source.
     */
    private fun observeLogout() {
        lifecycleScope.launch {
            // Collection pauses when the activity drops below STARTED and restarts once it is
            // started again, so logout is only handled while visible.
            viewModel.logout.flowWithLifecycle(
                this@HomeOffersActivity.lifecycle,
                Lifecycle.State.STARTED
            )
                .collect {
                    viewModel.logoutLogAndClearPreferences()
                    finish()
                    val intent =
                        DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getNumberActivityWithClearFlag(
                            this@HomeOffersActivity
                        )
                    intent?.putExtra(
                        "PERSONALIZATION_EVENT_SOURCE",
                        personalizationSource
                    )
                    startActivity(intent)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // The hasExtra check keeps the "app" default when the extra is absent.
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource =
                intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
        }
        setContent {
            OffersScreen(
                onBackPress = {
                    finish()
                }, viewModel = viewModel,
                personalizationSource = personalizationSource
            )
        }
        observeLogout()
    }

    override fun onResume() {
        super.onResume()
        // Notifies the view model each time the activity returns to the foreground.
        viewModel.onResume()
    }
}
