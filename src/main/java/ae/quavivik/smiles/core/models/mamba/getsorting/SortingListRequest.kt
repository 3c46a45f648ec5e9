/*
 * Request body for fetching sort options, which adds an optional menuItemType, sent as
 * "menuItemType", to whatever BaseRequest carries.
 */
package ae.quavivik.smiles.core.models.mamba.getsorting

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SortingListRequest (
    @SerializedName("menuItemType")
    @Expose
    var menuItemType: String?=null
): BaseRequest()
