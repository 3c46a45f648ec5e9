/*
 * Response for one page of restaurants read by Gson, carrying the restaurant list with paging
 * values such as a break size, a total count and a last-page flag. Absent numbers default to 0,
 * isLastPageReached defaults to false, and absent strings and the list default to null.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class RestaurantsResponse(
    @Expose @SerializedName("restaurants") val restaurants: ArrayList<RestaurantModel>? = null,
    @Expose @SerializedName("restaurantBreakSize") val restaurantBreakSize: Int = 0,
    @Expose @SerializedName("totalRestaurantCount") val totalRestaurantCount: Int = 0,
    @Expose @SerializedName("isLastPageReached") val isLastPageReached: Boolean = false,
    @Expose @SerializedName("defaultSortedName") val defaultSortedName: String? = null,
    @Expose @SerializedName("pickupRibbonText") private val pickupRibbonText: String? = null,
    @Expose @SerializedName("eventName") val eventName: String? = null
) : BaseResponse()
