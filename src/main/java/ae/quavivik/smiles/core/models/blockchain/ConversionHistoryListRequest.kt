/*
 * Paged request for conversion history, defaulting to page 0, with an optional sort type and
 * partner code.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ConversionHistoryListRequest(
    @SerializedName("pageNo")
    var pageNo: Int = 0,

    @SerializedName("sortType")
    var sortType: String? = null,

    @SerializedName("partnerCode")
    var partnerCode: String? = null,
) : BaseRequest()
