package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A free name/value pair: extra details of an offer, or extra parameters a request sends
 * (e.g. analytics or deep link values).
 */
data class AdditionalInfo(
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("value") var value: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfo = AdditionalInfo(parcel)

        override fun newArray(size: Int): Array<AdditionalInfo?> = arrayOfNulls(size)
    }
}
