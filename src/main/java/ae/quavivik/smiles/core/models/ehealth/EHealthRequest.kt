/*
 * A request body whose only field, serviceType, Gson sends under the same key.
 */
package ae.quavivik.smiles.core.models.ehealth

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EHealthRequest(
    @Expose
    @SerializedName("serviceType")
    var serviceType: String? = null
) : BaseRequest()
