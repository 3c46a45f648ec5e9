/*
 * Gson model for a response that lists tracking details for several orders, with a timeout that
 * stays -1 when the key is absent and a list of order ratings; both of those are private and have
 * no accessors here.
 */
package ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderTrackingDetailsResponse(
    @field:Expose
    @field:SerializedName("orderTrackingDetails")
    val orderTrackingDetails: List<OrderTrackingDetail>? = null,
    @Expose
    @SerializedName("orderTimeOut")
    private val orderTimeOut: Long = -1,
    @Expose
    @SerializedName("orderRatings")
    private val orderRating: ArrayList<OrderRating>? = null
) : BaseResponse()
