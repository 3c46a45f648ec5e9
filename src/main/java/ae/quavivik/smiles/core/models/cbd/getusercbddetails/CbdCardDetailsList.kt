/*
 * Holds a title, description and icon for one entry in a card details list, parsed from JSON by
 * Gson and parcelled as three strings.
 */
package ae.quavivik.smiles.core.models.cbd.getusercbddetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CbdCardDetailsList(

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("desc")
    val desc: String? = null,

    @Expose
    @SerializedName("icon")
    val icon: String? = null,
) : Parcelable {
    /**
     * Reads title, desc and icon in the same order that writeToParcel writes them, so the two must
     * change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<CbdCardDetailsList> {
        override fun createFromParcel(parcel: Parcel): CbdCardDetailsList {
            return CbdCardDetailsList(parcel)
        }

        override fun newArray(size: Int): Array<CbdCardDetailsList?> {
            return arrayOfNulls(size)
        }
    }
}
