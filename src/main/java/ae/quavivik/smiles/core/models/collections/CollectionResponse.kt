/*
 * Wraps the collections list, which stays null when the JSON lacks that key, unlike an empty list.
 */
package ae.quavivik.smiles.core.models.collections

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionResponse(
    @Expose @SerializedName("collections") val collections: ArrayList<Collection>? = null
) : BaseResponse()
