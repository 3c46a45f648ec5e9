/*
 * Describes one selectable color of a device, with an id, title, hex value and selected flag, read
 * from JSON by Gson and written into a Parcel. Device writes these bodies inline inside its own
 * Parcel layout.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceColor(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("colorHex") @Expose var colorHex: String? = null,
    @SerializedName("isSelected") @Expose val isSelected: Boolean = false
) : Parcelable {

    /**
     * Writes three strings and then one int, 1 for selected. Device reads exactly this many values
     * per color, so adding a field here shifts every value after it in a Device Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(colorHex)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceColor> {
        override fun createFromParcel(parcel: Parcel): DeviceColor {
            return DeviceColor(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceColor?> {
            return arrayOfNulls(size)
        }
    }
}
