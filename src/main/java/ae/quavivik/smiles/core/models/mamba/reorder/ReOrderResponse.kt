/*
 * Reply to a reorder call, which Gson maps from the listed JSON keys onto a BaseResponse subclass;
 * the status code and message are plain strings, and reOrderPopup nests a
 * ReOrderBottomSheetDetails that can be parcelled on.
 */
package ae.quavivik.smiles.core.models.mamba.reorder

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReOrderResponse
(@SerializedName("reOrderStatus")
 @Expose private val reOrderStatus: Boolean = false,
 @SerializedName("restaurentId")
 @Expose val restaurentId: String? = null,
 @SerializedName("orderType")
 @Expose val orderType: String? = null,
 @SerializedName("reOrderStatusCode")
 @Expose val reOrderStatusCode: String? = null,
 @SerializedName("reOrderMessage")
 @Expose val reOrderMessage: String? = null,
 @SerializedName("reOrderPopup")
 @Expose val reOrderPopup: ReOrderBottomSheetDetails? = null)
    : BaseResponse()
