/*
 * Request naming a collection by theme, category and string id; the private nullable properties
 * are fixed at construction and reach JSON only through Gson.
 */
package ae.quavivik.smiles.core.models.collectiondetails

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionDetailsRequest(
    @Expose
    @SerializedName("themeId")
    private val themeId: Int?,
    @Expose
    @SerializedName("categoryId")
    private val categoryId: Int?,
    @Expose
    @SerializedName("id")
    private val id: String?
) : BaseRequest()
