/*
 * Holds one recharge entry (an msisdn, a recharges amount and an account type, all optional
 * strings). Gson maps it to and from JSON by the serialized names, and Android passes it between
 * components as a Parcelable. The parcel constructor reads the three strings in the same order
 * that writeToParcel writes them.
 */
package ae.quavivik.smiles.core.models.payment.createpayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RechargesList(
    @SerializedName("msisdn") @Expose
    var msisdn: String? = null,
    @SerializedName("rechargesAmount") @Expose
    var rechargesAmount: String? = null,
    @SerializedName("accountType") @Expose
    var accountType: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Keep this order matched to the parcel constructor, because reordering either side swaps
     * field values when the object is unparcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(rechargesAmount)
        parcel.writeString(accountType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargesList> {
        override fun createFromParcel(parcel: Parcel): RechargesList {
            return RechargesList(parcel)
        }

        override fun newArray(size: Int): Array<RechargesList?> {
            return arrayOfNulls(size)
        }
    }
}
