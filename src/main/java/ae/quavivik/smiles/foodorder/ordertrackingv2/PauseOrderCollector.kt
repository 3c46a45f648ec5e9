/*
 * Relays each result of the pause-order flow to setPauseOrderState. The first flag is set while
 * loading, the second is set with the response on Success, and the third is set on Exception or
 * Failed; failure messages and exception details are dropped.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector

internal class PauseOrderCollector(
    private val viewModel: OrderTrackingViewModel
): FlowCollector<ResultData<OrderPauseResponse>> {
    override suspend fun emit(data: ResultData<OrderPauseResponse>) {
        when(data){
            is ResultData.Loading -> {
                viewModel.setPauseOrderState(true)
            }
            is ResultData.Success -> {
                data.data?.let {
                    viewModel.setPauseOrderState(false,true, false, it)
                }

            }
            is ResultData.Exception -> {
                viewModel.setPauseOrderState(false,false, true)
            }
            is ResultData.Failed -> {
                viewModel.setPauseOrderState(false,false, true)
            }
            else ->{

            }
        }
    }

}
