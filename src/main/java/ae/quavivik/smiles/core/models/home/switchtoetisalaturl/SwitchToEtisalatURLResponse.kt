package ae.quavivik.smiles.core.models.home.switchtoetisalaturl

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The switch-to-Etisalat page to open.
 */
class SwitchToEtisalatURLResponse(
    @Expose @SerializedName("switchToEtisalatUrl") val switchToEtisalatUrl: String? = null
) : BaseResponse()
