package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.base.ErrorDialog
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.tasks.Task

/**
 * Defaults describe an idle screen: not loading, no dialog or bottom sheet, and no location info.
 */
data class UpdateUserLocationUiState(
    val isLoading: Boolean = false,
    val closeCurrentActivity: Boolean? = null,
    val onUserAddressFromLatLong: String? = null,
    val responseTask: Task<LocationSettingsResponse>? = null,
    val getUserLocationResult: Boolean = false,
    val errorDialog: ErrorDialog? = null,
    val showCitiesBottomSheet: Boolean = false,
    val showPermissionDetailDialog: String? = null,
    val currentLocationInfo: CurrentLocationUiModel? = null
)
