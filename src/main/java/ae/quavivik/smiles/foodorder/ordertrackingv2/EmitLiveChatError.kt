/*
 * Reports a throwable to a live-chat result collector by wrapping it in a new Exception whose
 * cause is that throwable.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitLiveChatError(collector: FlowCollector<ResultData<LiveChatResponse>>, e: Throwable,) {
    collector.emit(ResultData.Exception(Exception(e)))
}
