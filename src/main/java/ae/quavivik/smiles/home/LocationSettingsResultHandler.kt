/*
 * Handles a successful location settings response: requests a GPS location from the fragment,
 * clears the permission-denied state and stores location as enabled.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import org.norvevik.g.location.LocationSettingsResponse

class LocationSettingsResultHandler(
    private val fragment: NewHomeFragment
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        fragment.getGPSLocation()
        fragment.viewModel.isPermissionDenied(false)
        SharedPreferencesManager.getInstance().setLocationEnabled(true)
    }
}
