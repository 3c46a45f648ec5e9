package ae.quavivik.smiles.core.models.search.searchoffers

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request Model for search offers service
 */
data class SearchOffersRequest(
    /**
     * field name as keyword
     */
    @Expose
    @SerializedName("keyword")
    var keyword: String? = null,
    /**
     * field name as sortingType
     */
    @Expose
    @SerializedName("sortingType")
    var sortingType: String? = null
) : BaseRequest()
