/*
 * Request body that extends BaseRequest with one Gson-mapped menuItemType string, which stays null
 * unless set.
 */
package ae.quavivik.smiles.core.models.mamba.getfilters

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FiltersRequest (
    @field:SerializedName("menuItemType")
    @field:Expose
    var menuItemType: String? = null
) : BaseRequest()
