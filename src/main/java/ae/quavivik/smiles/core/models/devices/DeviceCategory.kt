/*
 * Holds a category's image URL, title and type, which Gson maps from JSON through @SerializedName,
 * and passes them through a Parcel as three strings.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DeviceCategory(
    @SerializedName("imageUrl") private val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    /**
     * The strings are written as imageUrl, title, type, and the constructor takes them back by
     * position, so reordering either side swaps their values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceCategory> {
        override fun createFromParcel(parcel: Parcel): DeviceCategory {
            return DeviceCategory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceCategory?> {
            return arrayOfNulls(size)
        }
    }
}
