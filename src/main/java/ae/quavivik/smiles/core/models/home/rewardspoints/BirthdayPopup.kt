/*
 * Holds the title, description, image link and two button labels of a popup, filled by Gson from
 * JSON keys of the same names and passed between Android components as a Parcelable. writeToParcel
 * and createFromParcel must list the fields in the same order, since a Parcel keeps values by
 * position, not by name.
 */
package ae.quavivik.smiles.core.models.home.rewardspoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BirthdayPopup(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("leftButtonText")
    val leftButtonText: String? = null,
    @Expose
    @SerializedName("rightButtonText")
    val rightButtonText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(leftButtonText)
        parcel.writeString(rightButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BirthdayPopup> {
        override fun createFromParcel(parcel: Parcel): BirthdayPopup {
            // Reads back in write order; because all five are strings, swapping two reads would
            // swap fields without any error.
            return BirthdayPopup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BirthdayPopup?> {
            return arrayOfNulls(size)
        }
    }
}
