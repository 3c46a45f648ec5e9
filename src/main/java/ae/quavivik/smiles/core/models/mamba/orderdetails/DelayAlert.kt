/*
 * Describes a delay alert for an order, with title, description, icon and background colour
 * strings mapped from JSON, and parcels them as four strings in a fixed order.
 */
package ae.quavivik.smiles.core.models.mamba.orderdetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DelayAlert (
    @SerializedName("title")
    @Expose
    var delayAlertTitle: String? = null,
    @SerializedName("description")
    @Expose
    var delayAlertDescription: String? = null,
    @SerializedName("icon")
    @Expose
    var delayAlertIcon : String? = null,
    @SerializedName("backgroundColor")
    @Expose
    var delayAlertBackgroundColor : String? = null
): Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; swapping either side
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    @Suppress("DEPRECATION")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(delayAlertTitle)
        parcel.writeString(delayAlertDescription)
        parcel.writeString(delayAlertIcon)
        parcel.writeString(delayAlertBackgroundColor)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Found by the runtime through the CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<DelayAlert> {
        override fun createFromParcel(parcel: Parcel): DelayAlert {
            return DelayAlert(parcel)
        }

        override fun newArray(size: Int): Array<DelayAlert?> {
            return arrayOfNulls(size)
        }
    }
}
