/*
 * Models one search result: an id, coordinates, a display name and a nested OSMAddress, filled by
 * Gson and passed through Parcels. writeToParcel and CREATOR share one layout: a 0/1 flag before
 * placeId, the two doubles, the name, then a 0/1 flag before the address fields, which OSMAddress
 * writes and reads itself. title builds a short label from that data: "Marina, Dubai, UAE" becomes
 * "Marina, Dubai" with the space after the comma kept, a name without a comma falls back to
 * address.city, and if both are missing the result is "".
 */
package ae.quavivik.smiles.core.models.osm

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OSMSearchModel(
    @SerializedName("place_id")
    @Expose
    val placeId: Long? = null,
    @SerializedName("lat")
    @Expose
    val lat: Double = 0.0,
    @SerializedName("lon")
    @Expose
    val lon: Double = 0.0,
    @SerializedName("display_name")
    @Expose
    val display_name: String? = null,
    @SerializedName("address")
    @Expose
    val address: OSMAddress? = null
) : Parcelable {
    // First two comma-separated parts of the display name, else the address city
    val title: String
        get() = display_name?.split(",").let { list ->
            address?.city.let { name ->
                if (list != null && list.size > 1) TextUtils.join(",", list.subList(0, 2))
                else name
            }
        } ?: ""

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<OSMSearchModel> {
                override fun createFromParcel(source: Parcel) = OSMSearchModel(
                    placeId = source.run {
                        // The flag written first decides whether a Long follows; skipping it would
                        // shift every later field by one read.
                        if (readInt() != 0) readLong()
                        else null
                    },
                    lat = source.readDouble(),
                    lon = source.readDouble(),
                    display_name = source.readString(),
                    address = source.run {
                        // The address fields sit inline after the flag, so OSMAddress's creator
                        // reads them straight from this same source.
                        if (readInt() != 0) OSMAddress.CREATOR.createFromParcel(this)
                        else null
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<OSMSearchModel>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A Long? has no null form in a Parcel, so 0 stands for null and 1 comes before the
            // actual value.
            if (placeId == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(placeId)
            }
            writeDouble(lat)
            writeDouble(lon)
            writeString(display_name)
            if (address == null) writeInt(0)
            else {
                writeInt(1)
                address.writeToParcel(this, flags)
            }
        }
    }
}
