/*
 * Wraps a subscribe callback as a function object that forwards each call.
 */
package ae.quavivik.smiles.subscriptions.ui.main

private class SubscribeClickAction(
    private val onSubscribeClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSubscribeClick()
    }
}
