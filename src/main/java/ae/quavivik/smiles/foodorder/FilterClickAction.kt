/*
 * Forwards a filter tap to the supplied callback only when the view model reports a location set.
 */
package ae.quavivik.smiles.foodorder

internal class FilterClickAction(
    private val viewModel: FoodOrderViewModel,
    private val onFilterClick: () -> Unit
) : () -> Unit{
    override fun invoke() {
        if(viewModel.isLocationSet()) {
            onFilterClick.invoke()
        }
    }
}
