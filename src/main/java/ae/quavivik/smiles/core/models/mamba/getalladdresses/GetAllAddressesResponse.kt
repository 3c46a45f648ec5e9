/*
 * Reply listing saved addresses with a flag telling whether the address book is full; addresses
 * stays null and the flag false when the JSON omits them.
 */
package ae.quavivik.smiles.core.models.mamba.getalladdresses

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAllAddressesResponse(
    @Expose
    @SerializedName("addresses")
    val addresses: List<UserAddress>? = null,
    @Expose
    @SerializedName("addressBookLimitReached")
    val isAddressBookLimitReached: Boolean = false
) : BaseResponse()
