/*
 * Carries the restaurant id, serialized under restaurantId, as the body of a request built on
 * BaseRequest.
 */
package ae.quavivik.smiles.core.models.mamba.getresturantinfo

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantInfoRequest(

    @SerializedName("restaurantId")
    @Expose
    private var restaurantId: String? = null
) : BaseRequest() {

    /**
     * Lets a caller set or replace the id after construction, since the property is private.
     */
    fun setRestaurantId(restaurantId: String?) {
        this.restaurantId = restaurantId
    }

}
