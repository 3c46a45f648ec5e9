/*
 * Parameters sent to fetch or update cart details, which Gson writes under the keys named in each
 * @SerializedName. Every property is mutable and defaults to null, except tipValue, which defaults
 * to 0.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartDetailsRequest(
        @Expose
        @SerializedName("restaurantId")
        var restaurantId: String? = null,
        @Expose
        @SerializedName("menuItemType")
        var menuItemType: String? = null,
        @Expose
        @SerializedName("promoId")
        var promoId: String? = null,
        @SerializedName("inlineItemCode")
        var inlineItemCode: String? = null,
        @Expose
        @SerializedName("tipValue")
        var tipValue: Int = 0,
        @SerializedName("cartId")
        var cartId: String? = null,
        @SerializedName("userComments")
        var userComments: String? = null,
        @SerializedName("deliveryInstructions")
        var deliveryInstructions: List<String>? = null,
        @SerializedName("cookingInstruction")
        var cookingInstruction: String? = null,
        @SerializedName("sourceClick")
        @Expose
        var mambaClickSource: String? = null
        ) : BaseRequest()
