/*
 * Request body for adding an item to the inline cart. It names the restaurantId and the itemId,
 * and carries a quantity that defaults to 0 and an optional inlineItemCode.
 */
package ae.quavivik.smiles.core.models.mamba.inlinecartitem

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddInlineCartRequest (
    @SerializedName("restaurantId")
    @Expose
    var restaurantId: String? = null,
    @SerializedName("itemId")
    @Expose
    var itemId: String? = null,
    @SerializedName("quantity")
    @Expose
    var quantity: Int = 0,
    @SerializedName("inlineItemCode")
    @Expose
    var inlineItemCode: String?=null

) : BaseRequest()
