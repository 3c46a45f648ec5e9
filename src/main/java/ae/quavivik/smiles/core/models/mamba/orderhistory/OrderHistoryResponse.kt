/*
 * Gson model for one page of order history: active and inactive order lists, an optional event
 * name, and a flag the caller checks to stop requesting pages; missing list keys leave empty
 * lists.
 */
package ae.quavivik.smiles.core.models.mamba.orderhistory

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderHistoryResponse(
    @field:Expose
    @field:SerializedName("isLastPageReached")
    val isLastPageReached: Boolean = false,
    @Expose
    @SerializedName("activeOrders")
    val orderCurrentList: List<Order> = ArrayList(),
    @Expose
    @SerializedName("inActiveOrders")
    val orderOldList: List<Order> = ArrayList(),
    @Expose
    @SerializedName("eventName")
    val eventName: String? = null
) : BaseResponse()
