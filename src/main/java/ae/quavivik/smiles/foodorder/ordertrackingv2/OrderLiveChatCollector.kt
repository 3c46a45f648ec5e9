/*
 * Forwards each result of the live-chat details flow to setLiveChatState. The first flag is set
 * while loading, the second is set together with the response on Success, and the third is set on
 * Exception or Failed, with no error message passed on.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector

internal class OrderLiveChatCollector(
    private val viewModel: OrderTrackingViewModel
):FlowCollector<ResultData<LiveChatResponse>> {
    override suspend fun emit(data: ResultData<LiveChatResponse>) {
        when(data){
            is ResultData.Loading -> {
                viewModel.setLiveChatState(true)
            }
            is ResultData.Success -> {
                data.data?.let {
                    viewModel.setLiveChatState(false,true, false, it)
                }

            }
            is ResultData.Exception -> {
                viewModel.setLiveChatState(false,false, true)
            }
            is ResultData.Failed -> {
                viewModel.setLiveChatState(false,false, true)
            }
            else ->{

            }
        }
    }

}
