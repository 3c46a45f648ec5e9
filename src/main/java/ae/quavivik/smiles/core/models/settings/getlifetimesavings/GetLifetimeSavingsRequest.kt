/*
 * Carries a duration string and a categoryInfo flag, which Gson serializes under those keys on top
 * of the BaseRequest type.
 */
package ae.quavivik.smiles.core.models.settings.getlifetimesavings

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLifetimeSavingsRequest(
    @Expose
    @SerializedName("duration")
    var duration: String? = null,
    @Expose
    @SerializedName("categoryInfo")
    var categoryInfo: Boolean = false,
) : BaseRequest()
