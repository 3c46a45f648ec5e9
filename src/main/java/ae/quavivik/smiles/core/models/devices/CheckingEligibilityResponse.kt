package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether the user may buy the device.
 */
class CheckingEligibilityResponse(
    @Expose @SerializedName("eligible") val eligible: Boolean = false
) : BaseResponse()
