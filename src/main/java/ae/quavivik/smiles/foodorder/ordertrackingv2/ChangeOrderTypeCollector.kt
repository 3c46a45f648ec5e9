/*
 * Feeds the change-order-type flow into the view model, where each loading, success or error
 * result becomes one setChangeOrderTypeState call with the matching flag and, on success, the
 * returned type.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderType
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector

class ChangeOrderTypeCollector(private val viewModel: OrderTrackingViewModel) :
    FlowCollector<ResultData<ChangeOrderType?>> {
    override suspend fun emit(value: ResultData<ChangeOrderType?>) {
        when (value) {
            is ResultData.Loading -> {
                viewModel.setChangeOrderTypeState(loading = true)
            }

            is ResultData.Success -> {
                // Null data on success is dropped without any setter call.
                value.data?.let { changeOrderType ->
                    viewModel.setChangeOrderTypeState(
                        success = true,
                        type = changeOrderType
                    )
                }
            }

            is ResultData.Exception -> {
                // Thrown exceptions and failed responses end in the same error flag.
                viewModel.setChangeOrderTypeState(error = true)
            }

            is ResultData.Failed -> {
                viewModel.setChangeOrderTypeState(error = true)
            }

            else -> Unit
        }
    }
}
