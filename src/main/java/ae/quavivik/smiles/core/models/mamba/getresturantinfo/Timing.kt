/*
 * Holds one day's opening hours as three strings and flattens them into a Parcel, read back in the
 * same day, openTime, closeTime order.
 */
package ae.quavivik.smiles.core.models.mamba.getresturantinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Opening hours of a restaurant (branch) on one day.
 */
data class Timing(
    @Expose @SerializedName("day") var day: String? = null,
    @Expose @SerializedName("openTime") var openTime: String? = null,
    @Expose @SerializedName("closeTime") var closeTime: String? = null
) : Parcelable {

    /**
     * The times stay strings exactly as received; nothing here parses them or compares closeTime
     * with openTime.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writing in any other order would swap the values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Timing> {
        override fun createFromParcel(parcel: Parcel): Timing = Timing(parcel)

        override fun newArray(size: Int): Array<Timing?> = arrayOfNulls(size)
    }
}
