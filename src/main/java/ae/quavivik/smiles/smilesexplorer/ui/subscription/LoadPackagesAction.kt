/*
 * Wraps the view model's package-loading request as a no-argument function so it can be passed as
 * a callback.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel

internal class LoadPackagesAction(
    private val viewModel: SubscriptionScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadSubscriptionPackages()
    }
}
