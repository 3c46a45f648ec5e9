package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import org.norvevik.g.location.LocationSettingsResponse

/**
 * Location settings are satisfied after a permission grant: GPS counts as on, location as
 * allowed, and a fix is read (a fresh one when the user asked to detect the location).
 */
internal class DetectLocationSuccessCallback(
    private val fragment: NewHomeFragment,
    private val isFromDetectLocation: Boolean,
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        fragment.viewModel.updateUserGpsState(true)
        fragment.viewModel.isPermissionDenied(false)
        SharedPreferencesManager.getInstance().isLocationEnabled = true
        fragment.getGPSLocationV2(isFromDetectLocation)
    }
}
