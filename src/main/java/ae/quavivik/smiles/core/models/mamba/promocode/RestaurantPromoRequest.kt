/*
 * Holds the fields of a restaurant promo lookup (restaurant ID, offer type, menu item type and
 * click source); the Gson annotations send mambaClickSource under the sourceClick key.
 */
package ae.quavivik.smiles.core.models.mamba.promocode

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantPromoRequest(
    @Expose @SerializedName("restaurantId")
    var restaurantId: String? = null,
    @Expose @SerializedName("offerType")
    var offerType: String? = null,
    @Expose @SerializedName("menuItemType")
    var menuItemType: String? = null,
    @Expose @SerializedName("sourceClick")
    var mambaClickSource: String? = null
) : BaseRequest()
