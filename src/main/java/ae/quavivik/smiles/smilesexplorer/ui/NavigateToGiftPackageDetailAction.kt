/*
 * Navigates to the gift package detail destination by its route string when invoked.
 */
package ae.quavivik.smiles.smilesexplorer.ui

internal class NavigateToGiftPackageDetailAction(
    private val activity: SmilesExplorerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("explorer_route_gift_package_detail")
    }
}
