/*
 * Request body that names a chatbot type and can also point at an order by number and id, with
 * Gson writing each field under its annotated key.
 */
package ae.quavivik.smiles.core.models.settings.livechat

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveChatRequest(
    @SerializedName("chatbotType")
    @Expose
    var chatbotType: String? = null,
    orderNumber: String? = null,
    orderId: String? = null
) : BaseRequest() {
    /**
     * orderNumber and orderId arrive as plain constructor parameters and are copied into these
     * serialized properties.
     */
    @SerializedName("orderNumber")
    @Expose
    var orderNumber: String? = orderNumber

    @SerializedName("orderId")
    @Expose
    var orderId: String? = orderId

}
