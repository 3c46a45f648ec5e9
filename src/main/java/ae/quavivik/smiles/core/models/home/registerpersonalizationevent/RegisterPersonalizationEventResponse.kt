/*
 * Gson reply carrying one integer status on top of BaseResponse, defaulting to 0 when the key is
 * absent.
 */
package ae.quavivik.smiles.core.models.home.registerpersonalizationevent

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterPersonalizationEventResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0
) : BaseResponse()
