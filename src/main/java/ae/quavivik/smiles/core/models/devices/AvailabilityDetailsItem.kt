/*
 * Holds three counts for one stock type of a device and carries them as a Parcel of three ints. It
 * is the element type of AvailabilityDetail.availabilities, whose constructor rebuilds it through
 * this CREATOR.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Stock of a device in one stock type, for one-time payment (non-contract) and SmartPay (contract).
 */
data class AvailabilityDetailsItem(
    @Expose @SerializedName("stockType") var stockType: Int = 0,
    @Expose @SerializedName("quantityNonContract") var quantityNonContract: Int = 0,
    @Expose @SerializedName("quantityContract") var quantityContract: Int = 0
) : Parcelable {

    /**
     * Reads stockType, quantityNonContract and quantityContract in the order writeToParcel writes
     * them; swapping the two quantity lines would swap contract and non-contract stock without any
     * error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stockType)
        parcel.writeInt(quantityNonContract)
        parcel.writeInt(quantityContract)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AvailabilityDetailsItem> {
        override fun createFromParcel(parcel: Parcel): AvailabilityDetailsItem = AvailabilityDetailsItem(parcel)

        override fun newArray(size: Int): Array<AvailabilityDetailsItem?> = arrayOfNulls(size)
    }
}
