/*
 * Holds one bill entry, its msisdn, amount and account type, all as nullable strings, so the
 * amount stays text. BillsAndRecharges calls writeToParcel and the CREATOR for each element in
 * turn, so this class controls only its own slice of that parcel.
 */
package ae.quavivik.smiles.core.models.payment.createpayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillsList(
    @SerializedName("msisdn")
    @Expose
    var msisdn: String? = null,
    @SerializedName("billAmount")
    @Expose
    var billAmount: String? = null,
    @SerializedName("accountType")
    @Expose
    var accountType: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BillsList> {
                // Reads the strings back in the order writeToParcel wrote them; a change to either
                // order would break every list that BillsAndRecharges reads back.
                override fun createFromParcel(source: Parcel) = BillsList(
                    msisdn = source.readString(),
                    billAmount = source.readString(),
                    accountType = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<BillsList>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(msisdn)
            writeString(billAmount)
            writeString(accountType)
        }
    }

}
