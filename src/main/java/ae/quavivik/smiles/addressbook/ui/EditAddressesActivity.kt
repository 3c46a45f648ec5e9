package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.viewmodels.EditAddressLocationViewModel
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * Address details form for a new address (KEY_IS_NEW_ADDRESS, with the pinned place in
 * user_seleted_address_desc/lat/lan) or for editing a saved one (ADDRESS_KEY). A saved new address
 * also becomes the user's current location; the screen then returns RESULT_OK.
 */
@AndroidEntryPoint
class EditAddressesActivity : Hilt_EditAddressesActivity() {

    val viewModel: EditAddressLocationViewModel by viewModels()

    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * "Change" picks another place; its name and coordinates replace the pinned ones.
     */
    private val changeAddressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val lat = data.getDoubleExtra("user_seleted_address_lat", 0.0)
                val lng = data.getDoubleExtra("user_seleted_address_lan", 0.0)
                latitude = lat
                longitude = lng
                viewModel.setLatLan(lat, lng, data.getStringExtra("user_seleted_address_name"))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColors(this, true)

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("latitude") && savedInstanceState.containsKey("longitude")) {
                latitude = savedInstanceState.getDouble("latitude")
                longitude = savedInstanceState.getDouble("longitude")
            }
        } else if (intent.hasExtra("user_seleted_address_lat") && intent.hasExtra("user_seleted_address_lan")) {
            val lat = intent.getDoubleExtra("user_seleted_address_lat", 0.0)
            val lng = intent.getDoubleExtra("user_seleted_address_lan", 0.0)
            latitude = lat
            longitude = lng
            viewModel.setLatLan(lat, lng, intent.getStringExtra("user_seleted_address_desc"))
        }

        setContent {
            EditAddressScreen(
                viewModel = viewModel,
                onChangeAddress = {
                    changeAddressLauncher.launch(Intent(this, PlacesSearchActivity::class.java))
                },
                onAddressSuccessfulSave = { onAddressSaved() },
                onUpdateLocationApiSuccess = { finishWithResult() },
                onBackPress = {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val lat = latitude
        val lng = longitude
        if (lat != null && lng != null) {
            outState.putDouble("latitude", lat)
            outState.putDouble("longitude", lng)
        }
    }

    /**
     * A new address with known coordinates is made the current location first (the screen calls
     * onUpdateLocationApiSuccess when that is stored); an edited address returns at once.
     */
    private fun onAddressSaved() {
        val lat = latitude
        val lng = longitude
        if (viewModel.isNewAddress && lat != null && lng != null) {
            viewModel.getUserLocation(
                UserInfoModel(
                    latitude = lat.toString(),
                    longitude = lng.toString(),
                    location = viewModel.selectedAddress,
                    nickName = viewModel.nickName
                ),
                isFromHome = viewModel.isFromHome
            )
        } else {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }
}
