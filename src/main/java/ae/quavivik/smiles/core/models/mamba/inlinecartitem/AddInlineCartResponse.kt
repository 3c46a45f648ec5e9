/*
 * Response to the add-to-inline-cart call, with a private status code and the resulting
 * CartDetails, both filled by Gson from JSON.
 */
package ae.quavivik.smiles.core.models.mamba.inlinecartitem

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddInlineCartResponse (
    @SerializedName("status")
    @Expose
    private val status: Int = 0,
    @SerializedName("cartDetails")
    @Expose
    val cartDetails: CartDetails? = null
) : BaseResponse()
