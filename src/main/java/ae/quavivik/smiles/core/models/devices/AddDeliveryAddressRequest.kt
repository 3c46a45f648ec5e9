package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Adds, edits or removes (per [action]) a delivery address of device orders.
 */
class AddDeliveryAddressRequest(
    @Expose @SerializedName("action") var action: String? = null,
    @Expose @SerializedName("addressId") var addressId: String? = null,
    @Expose @SerializedName("address") var address: AddressModel? = null,
    @Expose @SerializedName("users") var users: List<AddAddressUserModel>? = null,
    @Expose @SerializedName("correlationId") var correlationId: String? = null,
    @Expose @SerializedName("status") var status: Long? = null
) : BaseRequest()
