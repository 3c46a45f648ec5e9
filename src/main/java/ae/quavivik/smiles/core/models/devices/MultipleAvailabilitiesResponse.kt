/*
 * Holds the availability details from a multi-availability reply and moves them through a Parcel.
 * Entries in this list may themselves be null. So both the list and each entry carry a 0/1
 * presence marker, and writeToParcel and the private constructor must walk them in step.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MultipleAvailabilitiesResponse(
        @SerializedName("availabilityDetails")
        val availabilityDetails: List<AvailabilityDetail?>? = null
) : BaseResponse(), Parcelable {
    // The list and each of its entries are preceded by a 0/1 marker telling whether they are present
    private constructor(parcel: Parcel) : this(
            availabilityDetails = if (parcel.readInt() == 0) null else arrayListOf<AvailabilityDetail?>().also { list ->
                val length = parcel.readInt()
                for (i in 0 until length)
                    // Reads exactly the stored count of entries. For example, a list [A, null]
                    // comes back from 1, 2, 1, A's fields, then 0.
                    list.add(if (parcel.readInt() == 0) null else AvailabilityDetail.CREATOR.createFromParcel(parcel))
            })

    /**
     * Mirrors the constructor. It writes the list marker and the size, then a marker for each
     * entry, and the entry's fields only when that entry is present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (availabilityDetails == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(availabilityDetails.size)
            availabilityDetails.forEach {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MultipleAvailabilitiesResponse> {
        override fun createFromParcel(parcel: Parcel): MultipleAvailabilitiesResponse {
            return MultipleAvailabilitiesResponse(parcel)
        }

        override fun newArray(size: Int): Array<MultipleAvailabilitiesResponse?> {
            return arrayOfNulls(size)
        }
    }


}
