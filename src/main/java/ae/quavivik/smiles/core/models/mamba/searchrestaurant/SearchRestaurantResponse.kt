/*
 * Wraps one Search under the key "search" together with the "isLastPageReached" flag, which is
 * false when the object is built without it, on top of the BaseResponse fields.
 */
package ae.quavivik.smiles.core.models.mamba.searchrestaurant

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchRestaurantResponse
(@SerializedName("search") @Expose val search: Search? = null,
 @SerializedName("isLastPageReached") @Expose val isLastPageReached: Boolean = false)
    : BaseResponse()
