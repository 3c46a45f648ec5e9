/*
 * Returns to the explorer after a free pass succeeds by requesting explorer details with
 * isIntgParamRequired set, then reloading the current activity, in that order.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

internal class FreePassSuccessReloadAction(
    private val viewModel: SmileExplorerViewModel,
    private val activity: SmilesExplorerActivity
) : () -> Unit {
    override fun invoke() {
        viewModel.loadExplorerDetails(isIntgParamRequired = true)
        activity.reloadCurrentActivity()
    }
}
