/*
 * Delegates to the activity's reloadCurrentActivity when invoked.
 */
package ae.quavivik.smiles.smilesexplorer.ui

internal class ReloadCurrentActivityAction(
    private val activity: SmilesExplorerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.reloadCurrentActivity()
    }
}
