/*
 * Reply holding a nullable list of Resource pairs; a missing "resources" key leaves it null.
 */
package ae.quavivik.smiles.core.models.home.resources

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResourceResponse(
    @SerializedName("resources")
    @Expose
    val resources: List<Resource>? = null
) : BaseResponse()
