package ae.quavivik.smiles.home

/**
 * Callback that shows the permission sheet.
 */
class ShowPermissionSheetCallback(
    private val showPermissionSheet: () -> Unit
) : () -> Unit {
    /**
     * Forwards each call to the wrapped lambda and adds no logic.
     */
    override fun invoke() {
        showPermissionSheet()
    }
}
