/*
 * Click callback that opens search through the view model, passing the held context and source.
 */
package ae.quavivik.smiles.foodorder

import android.content.Context

private class SearchAction(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
    private val source: String
) : () -> Unit {

    override fun invoke() {
        viewModel.searchActivity(context, true, source)
    }
}
