/*
 * Hosts the place search screen and hands the user's choice back to the launching activity as an
 * activity result. Pressing back finishes with RESULT_CANCELED and no data. Choosing a place
 * finishes with RESULT_OK, carrying its name, latitude and longitude as extras. Callers must read
 * those extras using exactly the key strings written here.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.viewmodels.PlacesSearchViewModel
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlacesSearchActivity : Hilt_PlacesSearchActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    private val viewModel: PlacesSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColors(this, false)

        setContent {
            PlacesSearchScreen(viewModel, onBackPressed = {
                setResult(RESULT_CANCELED)
                finish()
            }, onSelectAddress = { selectedAddressName, selectedLocationLat, selectedLocationLng ->
                val resultIntent = Intent()
                resultIntent.putExtra("user_seleted_address_name", selectedAddressName)
                resultIntent.putExtra("user_seleted_address_lat", selectedLocationLat)
                resultIntent.putExtra("user_seleted_address_lan", selectedLocationLng)
                setResult(RESULT_OK, resultIntent)
                finish()
            })
        }
    }
}
