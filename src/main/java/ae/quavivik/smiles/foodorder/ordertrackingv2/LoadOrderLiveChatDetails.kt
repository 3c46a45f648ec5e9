/*
 * Loads live-chat bot details for an order. It sends the bot type stored in shared preferences
 * together with the order number and id, and hands every result to OrderLiveChatCollector.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest

internal suspend fun OrderTrackingViewModel.loadOrderLiveChatDetails(orderNumber: String, orderId: String) {
    val botType = SharedPreferencesManager.getInstance().foodLiveChatBotType
    liveChatUseCase.getChatBotDetails(
        LiveChatRequest(
            botType,
            orderNumber,
            orderId
        )
    ).collect(
        OrderLiveChatCollector(this)
    )
}
