/*
 * Wraps viewModel.getSections() as a one-argument callback, for callers whose callback type hands
 * over a value.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel

internal class UnSubscriptionScreenSectionsAction(
    val viewModel: UnSubscriptionScreenViewModel
) : (Any?) -> Unit {
    // Reloads the sections; the argument is ignored.
    override fun invoke(p1: Any?) {
        viewModel.getSections()
    }
}
