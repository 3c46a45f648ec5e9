/*
 * Request carrying category, tag, page, two type id lists and a sortingType string on top of
 * BaseRequest; every property is a var.
 */
package ae.quavivik.smiles.core.models.mamba.explorer

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * pageNo defaults to 1 and, unlike the other properties, can never be null.
 */
class ExplorerOfferRequest(
    @Expose
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @Expose
    @SerializedName("tag")
    var tag: String? = null,
    @Expose
    @SerializedName("pageNo")
    var pageNo: Int = 1,

    @Expose
    @SerializedName("subCategoryTypeIdsList")
    var subCategoryTypeIdsList: List<String>? = null,

    @Expose
    @SerializedName("categoryTypeIdsList")
    var categoryTypeIdsList: List<String>? = null,

    @Expose
    @SerializedName("sortingType")
    var sortingType: String? = null

) : BaseRequest()
