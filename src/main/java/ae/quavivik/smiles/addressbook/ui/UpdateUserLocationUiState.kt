/*
 * Holds one immutable snapshot of the location-update screen's state, with every field defaulting
 * to false or null.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.base.ErrorDialog
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.tasks.Task

data class UpdateUserLocationUiState(
    val isLoading: Boolean = false,
    val closeCurrentActivity: Boolean? = null,
    val address: String? = null,
    val locationSettingsTask: Task<LocationSettingsResponse>? = null,
    val isLocationUpdated: Boolean = false,
    val errorDialog: ErrorDialog? = null,
    val showCitiesBottomSheet: Boolean = false,
    val permissions: String? = null,
    val currentLocationInfo: CurrentLocationUiModel? = null
) {
    /**
     * These four getters return their backing fields unchanged, so a copy that sets address also
     * changes this value.
     */
    val onUserAddressFromLatLong: String? get() = address
    val responseTask: Task<LocationSettingsResponse>? get() = locationSettingsTask
    val getUserLocationResult: Boolean get() = isLocationUpdated
    val showPermissionDetailDialog: String? get() = permissions
}
