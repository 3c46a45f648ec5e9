/*
 * Carries the parameters of a cart summary call: restaurant, menu item type, promo code and
 * transaction id. Callers set them through setters before Gson serializes the object.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartSummaryRequest(

    @field:Expose
    @field:SerializedName("restaurantId")
    private var restaurantId: String? = null,

    @field:Expose
    @field:SerializedName("menuItemType")
    private var menuItemType: String? = null,

    @field:Expose
    @field:SerializedName("promoCode")
    private var promoCode: String? = null,

    @field:SerializedName("transactionId")
    private var transactionId: String? = null
) : BaseRequest() {
    fun setRestaurantId(restaurantId: String?) {
        this.restaurantId = restaurantId
    }

    fun setMenuItemType(menuItemType: String?) {
        this.menuItemType = menuItemType
    }

    fun setPromoCode(promoCode: String?) {
        this.promoCode = promoCode
    }

    fun setTransactionId(transactionId: String?) {
        this.transactionId = transactionId
    }
}
