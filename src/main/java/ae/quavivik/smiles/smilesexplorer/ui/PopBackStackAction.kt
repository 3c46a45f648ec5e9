/*
 * Back action that pops the top navigation destination.
 */
package ae.quavivik.smiles.smilesexplorer.ui

internal class PopBackStackAction(
    private val activity: SmilesExplorerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navController.popBackStack()
    }
}
