/*
 * Response for restaurant details read by Gson; the restaurants key fills a single
 * RestaurantModel.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantDetailsResponse(
    @Expose @SerializedName("restaurants") var restaurant: RestaurantModel? = null,
    @Expose @SerializedName("eventName") val eventName: String? = null,
    var mambaError: MambaError? = null
):BaseResponse()
