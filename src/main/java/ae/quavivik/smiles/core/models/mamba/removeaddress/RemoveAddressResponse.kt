/*
 * Holds the reply to an address removal: a numeric status that defaults to 0 and an optional
 * message, each read from its annotated JSON key.
 */
package ae.quavivik.smiles.core.models.mamba.removeaddress

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoveAddressResponse(
    @Expose
    @SerializedName(value = "status")
    val status: Int = 0,

    @Expose
    @SerializedName(value = "message")
    val message: String? = null
) : BaseResponse()
