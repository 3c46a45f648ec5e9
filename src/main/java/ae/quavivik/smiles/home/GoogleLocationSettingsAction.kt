/*
 * Runs once location settings succeed: marks GPS as on and permission as not denied in the view
 * model, stores location as enabled, then asks the fragment for a fresh GPS location.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import org.norvevik.g.location.LocationSettingsResponse

class GoogleLocationSettingsAction(
    private val fragment: NewHomeFragment,
    private val isFromDetectLocation: Boolean
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        fragment.viewModel.updateUserGpsState(true)
        fragment.viewModel.isPermissionDenied(false)
        SharedPreferencesManager.getInstance().setLocationEnabled(true)
        fragment.getGPSLocationV2(isFromDetectLocation)
    }
}
