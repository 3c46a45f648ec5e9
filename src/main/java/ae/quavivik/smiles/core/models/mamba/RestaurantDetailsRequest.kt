/*
 * Request body for restaurant details, serialized by Gson with the annotated keys on top of
 * BaseRequest.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantDetailsRequest(
    @Expose @SerializedName("restaurantId") var restaurantId: String? = null,
    @Expose @SerializedName("restaurantName") var restaurantName: String? = null,
    @Expose @SerializedName("menuItemType")var orderType:String? =null,
    @Expose @SerializedName("sourceClick")var sourceClick:String? =null
):BaseRequest()
