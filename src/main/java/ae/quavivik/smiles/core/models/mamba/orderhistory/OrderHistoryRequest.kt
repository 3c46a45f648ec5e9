/*
 * Carries a page number (default 0), an optional filter list and an optional menu item type. Gson
 * serialises them under pageNo, filters and menuItemType, alongside whatever BaseRequest adds.
 */
package ae.quavivik.smiles.core.models.mamba.orderhistory

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderHistoryRequest(@SerializedName("pageNo")
                            @Expose var pageNo: Int = 0,
                            @SerializedName("filters")
                            @Expose var filters: List<Filter>? = null,
                            @SerializedName("menuItemType")
                            @Expose var menuItemType: String? = null
) : BaseRequest()
