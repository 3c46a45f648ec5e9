/*
 * Clears the view model's lifestyle subscription state and then runs the navigation callback, in
 * that order.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

internal class ResetAndNavigateAction(
    private val viewModel: SmileExplorerViewModel,
    private val navigateToHomeExplorer: () -> Unit
) : () -> Unit {
    
    override fun invoke() {
        // The reset runs before navigating away.
        viewModel.resetSubscribeLiftStyle()
        navigateToHomeExplorer()
    }
}
