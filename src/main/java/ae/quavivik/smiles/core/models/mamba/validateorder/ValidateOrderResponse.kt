/*
 * Reply to order validation; only isCartValid is public, so callers learn whether the cart passed,
 * while item name, counts, amount and status stay private.
 */
package ae.quavivik.smiles.core.models.mamba.validateorder

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateOrderResponse(
    @field:SerializedName("itemName") @field:Expose
    private var itemName: String? = null,
    @field:SerializedName("totalItems") @field:Expose
    private var totalItems: String? = null,
    @field:SerializedName("totalAmount") @field:Expose
    private var totalAmount: String? = null,
    @field:SerializedName("isCartValid") @field:Expose
    var isCartValid: Boolean = false,
    @field:SerializedName("status") @field:Expose
    private var status: Int = 0
) : BaseResponse()
