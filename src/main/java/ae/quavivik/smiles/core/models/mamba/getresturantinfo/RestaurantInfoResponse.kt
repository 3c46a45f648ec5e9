/*
 * Receives the decoded reply: the main restaurant under restaurantInfo and its branches under
 * branches, both as RestaurantModel and both null when their key is absent.
 */
package ae.quavivik.smiles.core.models.mamba.getresturantinfo

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.RestaurantModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantInfoResponse(
    restaurantInfo: RestaurantModel? = null,
    branches: ArrayList<RestaurantModel>? = null
) : BaseResponse() {

    @SerializedName("restaurantInfo")
    @Expose
    var restaurantInfo: RestaurantModel? = restaurantInfo
        /**
         * Callers can read this value, but only the constructor or Gson, through reflection, sets
         * it.
         */
        private set

    @SerializedName("branches")
    @Expose
    var branches: ArrayList<RestaurantModel>? = branches
        private set

}
