/*
 * Request carrying one optional key, serialized by Gson as "key", extending BaseRequest.
 */
package ae.quavivik.smiles.core.models.home.resources

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResourceRequest (
   @SerializedName("key")
    @Expose
    var key: String  ? = null
    ) :
    BaseRequest()
