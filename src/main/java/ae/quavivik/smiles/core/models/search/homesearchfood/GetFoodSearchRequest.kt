/*
 * Carries the search text as the exposed JSON field searchValue, alongside whatever BaseRequest
 * serializes.
 */
package ae.quavivik.smiles.core.models.search.homesearchfood

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetFoodSearchRequest(@Expose @SerializedName("searchValue") val searchValue: String? = null) : BaseRequest()
