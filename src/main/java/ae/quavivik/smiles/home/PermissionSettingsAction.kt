/*
 * Flags settings to be shown, clears the initial-location flag, then rechecks permission with
 * settings enabled.
 */
package ae.quavivik.smiles.home

class PermissionSettingsAction(
    private val fragment: NewHomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.isShowSettings = true
        fragment.isInitialGetUserLocationCalled = false
        fragment.checkPermissionGiven(true)
    }
}
