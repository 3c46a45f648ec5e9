/*
 * Hides the auto-detect bottom sheet, then chooses a path from the permission state.
 */
package ae.quavivik.smiles.home

class HomeUserLocationAction(
    private val fragment: NewHomeFragment
) : (HomeUserLocationUiState) -> Unit {
    override fun invoke(uiState: HomeUserLocationUiState) {
        fragment.viewModel.showHideAutoDetectLocationBottomSheet(false)
        // A false state resets the flags and rechecks permission with settings shown; a true or
        // null state goes to the Google location permission request.
        uiState.isPermissionEnabled?.takeIf { enabled ->
            !enabled
        }?.run {
            fragment.isShowSettings = true
            fragment.isInitialGetUserLocationCalled = false
            fragment.checkPermissionGiven(true)
        } ?: run {
            fragment.onPermissionAccessRequestForGoogleLocation(true)
        }
    }
}
