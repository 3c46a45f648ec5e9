package ae.quavivik.smiles.core.models.offerlisting.offerscategory

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields have defaults, so a bare request sends a null accountType and searchCategory
 * false.
 */
class GetOffersCategoryRequest(

    @field:SerializedName("accountType")
    @field:Expose
    var accountType: String? = null,

    @field:SerializedName("isSearchCategory")
    @field:Expose
    var searchCategory: Boolean = false
) : BaseRequest()
