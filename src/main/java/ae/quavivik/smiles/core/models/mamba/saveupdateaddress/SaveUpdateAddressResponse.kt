/*
 * Reply carrying an AddressDetail under "addressDetail" and a "message" string, on top of
 * BaseResponse; the nested detail holds the nickname list.
 */
package ae.quavivik.smiles.core.models.mamba.saveupdateaddress

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveUpdateAddressResponse (
        @SerializedName("addressDetail")
        @Expose
        val addressDetail: AddressDetail? = null,
        @SerializedName("message")
        @Expose
        private val message: String? = null)
    : BaseResponse()
