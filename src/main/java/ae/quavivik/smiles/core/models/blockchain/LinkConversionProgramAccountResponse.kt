/*
 * Response to an account-link request, filled by Gson from the "message", "messageDetails" and
 * "otpTimeout" keys. The timeout defaults to 0L.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkConversionProgramAccountResponse(
    message: String? = null,
    messageDetails: String? = null,
    otpTimeout: Long = 0L
) : BaseResponse() {
    @Expose
    @SerializedName("message")
    val message: String? = message
    @Expose
    @SerializedName("messageDetails")
    val messageDetails: String? = messageDetails
    @Expose
    @SerializedName("otpTimeout")
    val otpTimeout: Long = otpTimeout
}
