/*
 * Hosts the merchandise store screen. It reads an optional personalization source from the
 * launching intent and hands it to the view model. It then renders the Compose screen, whose back
 * action closes the activity. The view model is refreshed on every resume.
 */
package ae.quavivik.smiles.mancity

import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.mancity.ui.postenroll.MerchStoreScreen
import ae.quavivik.smiles.mancity.viewmodel.MerchStoreViewModel
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManCityMerchStoreActivity : Hilt_ManCityMerchStoreActivity() {

    private val viewModel: MerchStoreViewModel by viewModels()
    private var personalizationSource: String? = "app"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Without the extra, the default "app" stays and the view model is not told. If the extra
        // exists but holds no string, null is stored and passed on.
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            viewModel.setPersonalizationSource(personalizationSource)
        }
        setContent {
            MerchStoreScreen(
                viewModel = viewModel,
                onBackPress = { finish() },
                source = personalizationSource
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

}
