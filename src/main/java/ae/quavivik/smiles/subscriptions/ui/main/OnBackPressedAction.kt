/*
 * Wraps the supplied back handler as a callback that forwards each call unchanged.
 */
package ae.quavivik.smiles.subscriptions.ui.main

internal class OnBackPressedAction(
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
