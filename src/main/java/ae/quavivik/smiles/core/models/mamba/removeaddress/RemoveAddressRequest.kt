/*
 * Carries the ID of the address to remove, sent under the addressId key.
 */
package ae.quavivik.smiles.core.models.mamba.removeaddress

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoveAddressRequest(
    @Expose @SerializedName("addressId")
    var addressId: String? = null
) : BaseRequest()
