/*
 * Wraps the view model's gift error reset as a no-argument callback that calls clearGiftError on
 * each invocation.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel

internal class ClearGiftErrorAction(
    private val viewModel: SmileSubscriptionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearGiftError()
    }
}
