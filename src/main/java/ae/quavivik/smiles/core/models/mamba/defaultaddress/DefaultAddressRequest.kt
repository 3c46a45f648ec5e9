/*
 * Request sending one addressId on top of BaseRequest; the id is mutable and starts as null.
 */
package ae.quavivik.smiles.core.models.mamba.defaultaddress

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DefaultAddressRequest(
    @Expose
    @SerializedName("addressId")
    var addressId: String? = null
) : BaseRequest()
