/*
 * Gson reply that wraps a single ConfigInfoModel under the JSON key info and leaves it null when
 * that key is missing.
 */
package ae.quavivik.smiles.core.models.home.getconfiginfoitems

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetConfigInfoItemsResponse(
    @Expose
    @SerializedName("info")
    val info: ConfigInfoModel? = null
) : BaseResponse()
