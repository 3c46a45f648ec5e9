/*
 * Response reading a numeric status and a message alongside BaseResponse; with those keys absent,
 * status stays 0 and message stays null.
 */
package ae.quavivik.smiles.core.models.mamba.defaultaddress

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DefaultAddressResponse(
    /**
     * Status Code
     */
    @Expose
    @SerializedName("status")
    val status: Int = 0
    /**
     * Status message
     */ ,
    @Expose
    @SerializedName("message")
    val message: String? = null
) : BaseResponse()
