/*
 * Reply carrying the favourite restaurants list from the restaurants key, which stays null rather
 * than empty when the key is missing.
 */
package ae.quavivik.smiles.core.models.mamba.favouritetab

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.RestaurantModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FavouriteRestaurantResponse(
    @Expose
    @SerializedName("restaurants")
    val restaurants: ArrayList<RestaurantModel>? = null
) : BaseResponse()
