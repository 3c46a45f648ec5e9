/*
 * Handles a tap on a previous order. It logs the tap under the section's event name and under the
 * order-again state's current event name, then passes the context and order to
 * checkAbandonedCartToReorder.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.foodorder.orderagain.OrderAgainUIState

import android.content.Context

import androidx.compose.runtime.State

internal class OrderAgainOrderSelected(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val orderAgainUIState: State<OrderAgainUIState>,
    private val context: Context,
) : (Order) -> Unit {
    override fun invoke(order: Order) {
        viewModel.logSectionEvent(
            section.eventName,
            order.orderId.takeUnless { it.isNullOrEmpty() },
            personalizationSource = viewModel.getPersonalizationSource(),
        )
        viewModel.logSectionEvent(
            orderAgainUIState.value.eventName,
            order.orderId.takeUnless { it.isNullOrEmpty() },
            personalizationSource = viewModel.getPersonalizationSource(),
        )
        viewModel.checkAbandonedCartToReorder(context, order)
    }
}
