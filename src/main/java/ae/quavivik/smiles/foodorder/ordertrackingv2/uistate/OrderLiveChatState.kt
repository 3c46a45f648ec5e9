/*
 * Holds the state of a live chat request: loading, error and success flags plus the live chat
 * response.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse

/**
 * The response is null by default.
 */
data class OrderLiveChatState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSuccess: Boolean = false,
    val liveChatResponse: LiveChatResponse? = null,
)
