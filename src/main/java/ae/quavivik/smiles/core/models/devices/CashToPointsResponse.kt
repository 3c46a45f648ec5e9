package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The converted value (points for the cash asked about).
 */
class CashToPointsResponse(
    @Expose @SerializedName("value") val value: Double = 0.0
) : BaseResponse()
