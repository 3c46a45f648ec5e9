/*
 * Request for collections filtered by category, menu item type and theme; all three are nullable,
 * private and set only at construction.
 */
package ae.quavivik.smiles.core.models.collections

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionRequest(
    @Expose @SerializedName("categoryId") private val categoryId: Int?,
    @Expose @SerializedName("menuItemType") private val menuItemType: String?,
    @Expose @SerializedName("themeId") private val themeId: Int?
) : BaseRequest()
