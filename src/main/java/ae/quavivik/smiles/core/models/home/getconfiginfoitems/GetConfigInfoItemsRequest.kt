/*
 * Gson body asking for config info of one kind, named by the mutable infoType string.
 */
package ae.quavivik.smiles.core.models.home.getconfiginfoitems

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetConfigInfoItemsRequest(
    @Expose
    @SerializedName("infoType")
    var infoType: String? = null,
) : BaseRequest()
