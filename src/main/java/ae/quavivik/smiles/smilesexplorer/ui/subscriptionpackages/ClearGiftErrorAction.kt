/*
 * Wraps the view model's clearGiftError call as a no-argument function object that a UI callback
 * can hold.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

internal class ClearGiftErrorAction(
    private val viewModel: SmileExplorerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearGiftError()
    }
}
