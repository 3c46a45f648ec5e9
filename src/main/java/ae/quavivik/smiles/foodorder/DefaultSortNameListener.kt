/*
 * Passes each default sort name it is called with to the view model unchanged.
 */
package ae.quavivik.smiles.foodorder

internal class DefaultSortNameListener(
    private val viewModel: FoodOrderViewModel
) :
    Function1<String, Unit> {
    override fun invoke(defaultSortName: String) {
        viewModel.updateFilterSortDefaultName(defaultSortName)
    }
}
