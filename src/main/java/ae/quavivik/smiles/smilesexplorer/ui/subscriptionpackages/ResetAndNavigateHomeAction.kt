/*
 * A callback that resets the lifestyle subscription on the view model and then calls the home
 * navigation lambda it was given.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

internal class ResetAndNavigateHomeAction(
    private val viewModel: SmileExplorerViewModel,
    private val navigateToHomeExplorer: () -> Unit
) : () -> Unit {
    
    override fun invoke() {
        viewModel.resetSubscribeLiftStyle()
        navigateToHomeExplorer()
    }
}
