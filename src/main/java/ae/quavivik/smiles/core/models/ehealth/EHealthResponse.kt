/*
 * A response that Gson fills from the plural results key into the singular result field.
 */
package ae.quavivik.smiles.core.models.ehealth

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EHealthResponse(
    @Expose
    @SerializedName("results")
    val result: EHealthResult? = null
) : BaseResponse()
