/*
 * Gson response listing connected partners, which can also be written to and read from a Parcel.
 * writeToParcel and the Parcel constructor share one layout: an int presence flag, then, for a
 * present list, its size followed by each LoyaltyProgram in order.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConnectedPartnersResponse(
    @SerializedName("connectedPartners")
    @Expose
    val connectedPartnersList: List<LoyaltyProgram>? = null
) : BaseResponse() {
    // Presence flag, then the item count, then the items themselves
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is taken from the stream as is; for a list of 3 the reader calls
            // LoyaltyProgram.CREATOR three times in a row, each call consuming one item's data.
            val size = parcel.readInt()
            val list = ArrayList<LoyaltyProgram>(size)
            for (i in 0 until size) {
                list.add(LoyaltyProgram.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1
        // then 0, which reads back as an empty ArrayList.
        if (connectedPartnersList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(connectedPartnersList.size)
            for (partner in connectedPartnersList) {
                partner.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectedPartnersResponse> = object : Parcelable.Creator<ConnectedPartnersResponse> {
            override fun createFromParcel(parcel: Parcel): ConnectedPartnersResponse {
                return ConnectedPartnersResponse(parcel)
            }

            override fun newArray(size: Int): Array<ConnectedPartnersResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
