/*
 * A suspending callback that only forwards to the view model's showFiltersClicked. It does not use
 * the scope it receives.
 */
package ae.quavivik.smiles.foodorder

import kotlinx.coroutines.CoroutineScope

class ShowFiltersAction(
    private val viewModel: FoodOrderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.showFiltersClicked()
    }
}
