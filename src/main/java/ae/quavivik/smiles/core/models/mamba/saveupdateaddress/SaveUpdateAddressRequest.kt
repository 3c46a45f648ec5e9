/*
 * Request body that sends one UserAddress under the JSON key "address"; the property is mutable,
 * so callers can fill it in after construction.
 */
package ae.quavivik.smiles.core.models.mamba.saveupdateaddress

import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveUpdateAddressRequest
(
        @SerializedName("address")
        @Expose
        var address: UserAddress? = null
) : BaseRequest()
