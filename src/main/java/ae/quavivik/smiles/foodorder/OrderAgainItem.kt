/*
 * Renders the order-again section as a lazy-list item. Its view-all tap goes to
 * OpenOrderHistoryAction and its order tap goes to OrderAgainOrderSelected.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.foodorder.orderagain.OrderAgainSection
import ae.quavivik.smiles.foodorder.orderagain.OrderAgainUIState

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class OrderAgainItem(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
    private val section: SectionDetails,
    private val orderAgainUIState: State<OrderAgainUIState>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading orderAgainUIState.value here makes this composable recompose when that state
        // changes. The same State object goes to the item action, so that action reads the event
        // name at tap time.
        OrderAgainSection(
            onClickViewAll = OpenOrderHistoryAction(viewModel, context),
            onItemClick = OrderAgainOrderSelected(
                viewModel, section, orderAgainUIState, context
            ),
            orderAgainUIState = orderAgainUIState.value
        )
    }
}
