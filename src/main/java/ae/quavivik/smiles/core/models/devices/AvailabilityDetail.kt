/*
 * Groups the per-stock-type availability rows of one device variant and carries them as a Parcel.
 * The SIC code string goes first, then the list as a typed list that is rebuilt with
 * AvailabilityDetailsItem's CREATOR.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Stock of one device variant (by SIC code) per stock type.
 */
data class AvailabilityDetail(
    @Expose @SerializedName("sicCode") var sicCode: String? = null,
    @Expose @SerializedName("availabilities") var availabilities: List<AvailabilityDetailsItem>? = null
) : Parcelable {

    /**
     * createTypedArrayList returns null when a null list was written, so availabilities keeps its
     * null through a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(AvailabilityDetailsItem.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sicCode)
        parcel.writeTypedList(availabilities)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AvailabilityDetail> {
        override fun createFromParcel(parcel: Parcel): AvailabilityDetail = AvailabilityDetail(parcel)

        override fun newArray(size: Int): Array<AvailabilityDetail?> = arrayOfNulls(size)
    }
}
