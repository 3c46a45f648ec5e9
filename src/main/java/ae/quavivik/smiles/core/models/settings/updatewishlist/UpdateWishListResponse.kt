/*
 * Response to a wish-list update: Gson reads "updateWishlistStatus" into isUpdateWishlistStatus,
 * offerId and restaurantId carry no Gson annotations, and updateWishListResponseMessage reads and
 * writes the inherited responseMessage.
 */
package ae.quavivik.smiles.core.models.settings.updatewishlist

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateWishListResponse(@Expose @SerializedName("updateWishlistStatus") var isUpdateWishlistStatus:Boolean = false,var offerId :String? =null,var restaurantId:String? =null): BaseResponse() {
    /** The server's "responseMessage", which BaseResponse already maps. */
    var updateWishListResponseMessage: String? get() = responseMessage; set(value) { responseMessage = value }
}
