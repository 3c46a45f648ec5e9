/*
 * Gson request for one page of offers, with page number defaulting to 0 and optional latitude and
 * longitude sent as strings.
 */
package ae.quavivik.smiles.core.models.home.getwishlist

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetWishListRequest(
    @SerializedName("pageNo")
    @Expose
    var pageNo: Int = 0,
    @SerializedName("locationLatitude")
    @Expose
    var locationLatitude: String  ? = null,
    @SerializedName("locationLongitude")
    @Expose
    var locationLongitude: String  ? = null


) :
    BaseRequest()
