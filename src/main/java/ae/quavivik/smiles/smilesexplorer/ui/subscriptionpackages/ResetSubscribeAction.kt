/*
 * A callback that only clears the view model's lifestyle subscription state and does no
 * navigation.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

internal class ResetSubscribeAction(
    private val viewModel: SmileExplorerViewModel
) : () -> Unit {
    
    override fun invoke() {
        viewModel.resetSubscribeLiftStyle()
    }
}
