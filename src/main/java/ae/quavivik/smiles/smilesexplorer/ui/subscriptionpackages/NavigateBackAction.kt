/*
 * Wraps a back-press callback as a no-argument function object.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

internal class NavigateBackAction(
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
