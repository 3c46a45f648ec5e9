/*
 * Back handler for the gift card screen that pops the navigation stack.
 */
package ae.quavivik.smiles.smilesexplorer.ui

internal class GiftCardBackAction(
    private val activity: SmilesExplorerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navController.popBackStack()
    }
}
