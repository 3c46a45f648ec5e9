/*
 * Holds the device-list reply, which has sort options, filters, devices and a device category. It
 * is read from JSON through Gson annotations and passed between Android components as a
 * Parcelable. The private parcel constructor and writeToParcel must handle the fields in the same
 * order: sort options, filter, devices, then category. CREATOR routes every parcel read to that
 * constructor.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDevicesResponse(@SerializedName("sortOptions")
                         @Expose
                         val sortOptions: ArrayList<SortOption>?,

                         @SerializedName("filters")
                         @Expose
                         val filters: Filter?,

                         @SerializedName("devices")
                         @Expose
                         val devices: ArrayList<Device>?,

                         @SerializedName("deviceCategory")
                         @Expose
                         private val deviceCategory: String?) : BaseResponse(), Parcelable {

    // Each list and the filter are preceded by a 0/1 marker telling whether they are present
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<SortOption>().also {
                // The element count comes after the presence marker. An empty list is written as
                // marker 1 with count 0, so it comes back as an empty list rather than null.
                val length = parcel.readInt()
                for (i in 0 until length)
                    it.add(SortOption.CREATOR.createFromParcel(parcel))
            },
            if (parcel.readInt() == 0) null else Filter.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<Device>().also {
                val length = parcel.readInt()
                for (i in 0 until length)
                    it.add(Device.CREATOR.createFromParcel(parcel))
            },
            parcel.readString())

    /**
     * A null list or filter is written as a single 0 and nothing more. Otherwise a 1 is written,
     * then the size and each element for lists, or the filter's own fields. Changing this order
     * without changing the constructor makes every later field read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sortOptions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sortOptions.size)
            sortOptions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (filters == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            filters.writeToParcel(parcel, flags)
        }
        if (devices == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(devices.size)
            devices.forEach { it.writeToParcel(parcel, flags) }
        }
        // The category goes last as a plain string, which Parcel can hold as null without a
        // separate marker.
        parcel.writeString(deviceCategory)
    }

    companion object CREATOR : Parcelable.Creator<GetDevicesResponse> {
        override fun createFromParcel(parcel: Parcel): GetDevicesResponse {
            return GetDevicesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetDevicesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
