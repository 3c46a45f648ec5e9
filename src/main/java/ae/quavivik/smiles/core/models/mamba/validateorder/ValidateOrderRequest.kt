/*
 * Request body for validating an order, naming the restaurant, payment method and coupon under the
 * JSON keys shown.
 */
package ae.quavivik.smiles.core.models.mamba.validateorder

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateOrderRequest(
    @field:SerializedName("restaurantId") @field:Expose
    var restaurantId: String? = null,
    @field:SerializedName("paymentMethod") @field:Expose
    var paymentMethod: String? = null,
    @field:SerializedName("couponId") @field:Expose
    private var couponId: String? = null
) : BaseRequest()
