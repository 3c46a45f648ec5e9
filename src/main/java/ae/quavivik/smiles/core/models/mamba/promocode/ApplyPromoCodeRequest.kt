/*
 * Carries the restaurant id, promo code and menu item type sent when a promo code is applied; Gson
 * writes each field under a JSON key equal to its property name.
 */
package ae.quavivik.smiles.core.models.mamba.promocode

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApplyPromoCodeRequest(
    restaurantId: String? = null,
    promoCode: String? = null,
    menuItemType: String? = null
) : BaseRequest() {
    @Expose
    @SerializedName("restaurantId")
    var restaurantId: String? = restaurantId

    @Expose
    @SerializedName("promoCode")
    var promoCode: String? = promoCode

    @Expose
    @SerializedName("menuItemType")
    var menuItemType: String? = menuItemType
}
