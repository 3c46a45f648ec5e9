/*
 * Request body carrying a list of sicCodes for one availability lookup, null until set.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.SerializedName

class MultipleAvailabilitiesRequest(
        @SerializedName("sicCodes")
        var sicCodes: List<String>? = null
): BaseRequest()
