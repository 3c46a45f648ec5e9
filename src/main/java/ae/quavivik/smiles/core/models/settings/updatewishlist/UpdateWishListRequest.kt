/*
 * Request body for changing a wish-list entry by offer id, restaurant id and an integer operation,
 * defaulting to null, null and 0.
 */
package ae.quavivik.smiles.core.models.settings.updatewishlist

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateWishListRequest(@Expose @SerializedName("offerId") var offerId:String? = null,@Expose @SerializedName("restaurantId") var restaurantId:String? = null,@Expose @SerializedName("operation") var operation:Int =0): BaseRequest()
