/*
 * Search results grouped into four optional lists of RestaurantDetails under the keys "All",
 * "Cuisine", "Restaurants" and "Dishes"; a list stays null when its key is absent, so callers must
 * handle null as well as empty.
 */
package ae.quavivik.smiles.core.models.mamba.searchrestaurant

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Search
(
        @SerializedName("All") @Expose private val all: List<RestaurantDetails>? = null,
        @SerializedName("Cuisine") @Expose val cuisine: List<RestaurantDetails>? = null,
        @SerializedName("Restaurants") @Expose val restaurants: List<RestaurantDetails>? = null,
        @SerializedName("Dishes") @Expose val dishes: List<RestaurantDetails>? = null)
    : BaseResponse()
