/*
 * Search request body with a search text, a category type and a page number under "searchValue",
 * "categoryType" and "pageNo"; each is nullable and mutable.
 */
package ae.quavivik.smiles.core.models.mamba.searchrestaurant

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchRestaurantRequest
(
        @SerializedName("searchValue") @Expose var searchValue: String? = null,
        @SerializedName("categoryType") @Expose var categoryType: String? = null,
        @SerializedName("pageNo") @Expose var pageNo: Int? = null)
    : BaseRequest()
