/*
 * Guest response wrapping the session details from the guestSessionDetails key, null if absent.
 */
package ae.quavivik.smiles.core.models.login.guest

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.SerializedName

class GuestResponse constructor(
    @SerializedName("guestSessionDetails")
    val guestSessionDetails: GetSessionDetails? = null,
) : BaseResponse()
