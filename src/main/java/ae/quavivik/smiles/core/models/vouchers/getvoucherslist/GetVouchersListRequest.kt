package ae.quavivik.smiles.core.models.vouchers.getvoucherslist

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's vouchers of a list (e.g. active or used) and sub-list.
 */
class GetVouchersListRequest(
    @Expose @SerializedName("listName") var listName: String? = null,
    @Expose @SerializedName("subListName") var subListName: String? = null,
    @Expose @SerializedName("pageNo") var pageNo: Int = 0
) : BaseRequest()
