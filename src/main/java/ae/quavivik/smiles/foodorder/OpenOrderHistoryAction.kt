/*
 * Opens order history on tap by passing the held context to the view model's
 * startOrderHistoryActivity.
 */
package ae.quavivik.smiles.foodorder

import android.content.Context

internal class OpenOrderHistoryAction(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.startOrderHistoryActivity(context)
    }
}
