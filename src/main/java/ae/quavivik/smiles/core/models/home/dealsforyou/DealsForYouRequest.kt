package ae.quavivik.smiles.core.models.home.dealsforyou

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request of the deals-for-you offers near the user's location, one page at a time.
 */
class DealsForYouRequest(
    @Expose @SerializedName("latitude") var latitude: String? = null,
    @Expose @SerializedName("longitude") var longitude: String? = null,
    @Expose @SerializedName("pageNo") var pageNo: Int = 1
) : BaseRequest()
