/*
 * Holds a partner section's title and description from JSON, with the description under the key
 * titleDesc, and parcels them as two strings.
 */
package ae.quavivik.smiles.core.models.blockchain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartnerHeader(@Expose
                    @SerializedName("title")
                    val title :String? = null,

                    @Expose
                    @SerializedName("titleDesc")
                    val desc :String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // title is written before desc, matching the argument order in createFromParcel.
        // writeString accepts null, so absent values survive the round trip.
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerHeader> {
        override fun createFromParcel(parcel: Parcel): PartnerHeader {
            return PartnerHeader(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerHeader?> {
            return arrayOfNulls(size)
        }
    }

}
