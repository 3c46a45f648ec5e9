/*
 * Maps each result of the order-details flow onto setUpdateOrderDetailState. The first flag is set
 * while loading, the second is set together with the response on Success, and the third is set on
 * Exception or Failed, whose messages are not passed on.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailsCollector(
    private val viewModel: OrderTrackingViewModel
): FlowCollector<ResultData<OrderDetailsResponse>> {
    override suspend fun emit(data: ResultData<OrderDetailsResponse>) {
        when(data){
            is ResultData.Loading -> {
                viewModel.setUpdateOrderDetailState(true)
            }
            is ResultData.Success -> {
                data.data?.let {
                    viewModel.setUpdateOrderDetailState(false,true, false, it)
                }

            }
            is ResultData.Exception -> {
                viewModel.setUpdateOrderDetailState(false,false, true)
            }
            is ResultData.Failed -> {
                viewModel.setUpdateOrderDetailState(false,false, true)
            }
            else ->{

            }
        }
    }

}
