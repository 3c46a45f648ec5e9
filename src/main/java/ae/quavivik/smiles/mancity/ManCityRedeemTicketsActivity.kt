/*
 * Hosts the ticket redemption screen in Compose. Back navigation finishes the activity, and item
 * clicks open a guest bottom sheet through the fragment manager.
 */
package ae.quavivik.smiles.mancity

import ae.quavivik.smiles.mancity.ui.postenroll.RedeemTicketsScreen
import ae.quavivik.smiles.mancity.viewmodel.RedeemTicketsViewModel
import ae.quavivik.smiles.ui.guest.BottomSheetGuest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManCityRedeemTicketsActivity : Hilt_ManCityRedeemTicketsActivity() {

    private val viewModel: RedeemTicketsViewModel by viewModels()
    /**
     * This is never reassigned and no intent extra is read, so the screen always receives "app".
     */
    private var personalizationSource: String? = "app"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RedeemTicketsScreen(
                viewModel = viewModel,
                onBackPress = { finish() },
                onItemClickShowGuestBottomSheet = { BottomSheetGuest.newInstance().show(supportFragmentManager, null) },
                source = personalizationSource
            )
        }

    }

}
