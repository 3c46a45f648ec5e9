/*
 * Callable object that, when invoked, tells the home view model to reset user location.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel

class ResetUserLocationAction(private val viewModel: NewHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetUserLocationState()
    }
}
