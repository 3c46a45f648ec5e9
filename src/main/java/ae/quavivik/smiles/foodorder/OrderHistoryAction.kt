/*
 * Click callback that asks the view model to open order history with the held context.
 */
package ae.quavivik.smiles.foodorder

import android.content.Context

private class OrderHistoryAction(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        viewModel.startOrderHistoryActivity(context)
    }
}
