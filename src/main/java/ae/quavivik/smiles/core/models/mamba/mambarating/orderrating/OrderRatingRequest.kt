/*
 * Describes an order rating request that Gson writes under the listed JSON keys.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.orderrating

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderRatingRequest(
        @Expose @SerializedName("ratingType") var ratingType: String? = null,
        @Expose @SerializedName("contentType") var contentType: String? = null,
        @SerializedName("isLiveTracking") var isLiveTracking: Boolean = false,
        @SerializedName("orderId") var orderId: String? = null,
        @SerializedName("isRevampedUI") private val isRevampedUI: Boolean? = true
) : BaseRequest()
