/*
 * Navigates to free pass selection and passes isFromPackageSuccess=true as a route query argument.
 */
package ae.quavivik.smiles.smilesexplorer.ui

internal class NavigateToFreePassSelectionAction(
    private val activity: SmilesExplorerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("explorer_route_Free_pass_selection?isFromPackageSuccess=true")
    }
}
