/*
 * Runs the filter-and-sort callback on tap only when the view model reports a set location.
 * Otherwise the tap does nothing.
 */
package ae.quavivik.smiles.foodorder

internal class FilterSortClickAction(
    private val viewModel: FoodOrderViewModel,
    private val onFilterSortClick: () -> Unit
) : () -> Unit{
    override fun invoke() {
        if(viewModel.isLocationSet()) {
            onFilterSortClick.invoke()
        }
    }
}
