/*
 * Handles back on the subscription success screen by reloading the current activity.
 */
package ae.quavivik.smiles.smilesexplorer.ui

internal class SubscriptionPassReloadAction(
    private val activity: SmilesExplorerActivity
) : () -> Unit {
    override fun invoke() {
        activity.reloadCurrentActivity()
    }
}
