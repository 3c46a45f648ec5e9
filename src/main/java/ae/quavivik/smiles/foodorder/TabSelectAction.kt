/*
 * Tab click callback bound to a single tab index.
 */
package ae.quavivik.smiles.foodorder

import androidx.compose.runtime.MutableState

internal class TabSelectAction(
    private val index: Int,
    private val viewModel: FoodOrderViewModel,
    private val selectedTabIndex: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        // The shared state is written first, so the view model receives the new selection, which
        // equals index.
        selectedTabIndex.value = index
        viewModel.onTabChange(selectedTabIndex.value)
    }
}
