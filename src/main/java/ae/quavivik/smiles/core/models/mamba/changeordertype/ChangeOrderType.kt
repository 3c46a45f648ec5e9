/*
 * Response carrying one isChangeType flag on top of BaseResponse; an absent key leaves the flag
 * false.
 */
package ae.quavivik.smiles.core.models.mamba.changeordertype

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeOrderType(
    @Expose
    @SerializedName("isChangeType")
    val isChangeType: Boolean = false
) : BaseResponse()
