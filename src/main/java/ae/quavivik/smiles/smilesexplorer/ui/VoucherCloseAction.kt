/*
 * Closes the voucher screen by popping the top destination off the activity's navigation back
 * stack.
 */
package ae.quavivik.smiles.smilesexplorer.ui

internal class VoucherCloseAction(
    private val activity: SmilesExplorerActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.popBackStack()
    }
}
