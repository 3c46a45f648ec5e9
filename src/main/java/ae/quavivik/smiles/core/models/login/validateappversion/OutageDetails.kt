/*
 * Outage image URL, content and title, read from JSON by Gson and passed between Android
 * components as a Parcelable of three nullable strings.
 */
package ae.quavivik.smiles.core.models.login.validateappversion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutageDetails(
    @Expose @SerializedName("outageImageURL") val outageImageURL: String? = null,
    @Expose @SerializedName("outageContent") val outageContent: String? = null,
    @Expose @SerializedName("outageTitle") val outageTitle: String? = null
) : Parcelable {
    /**
     * Write order must match the constructor argument order used in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outageImageURL)
        parcel.writeString(outageContent)
        parcel.writeString(outageTitle)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutageDetails> {
        override fun createFromParcel(parcel: Parcel): OutageDetails {
            // Reads the strings back as image URL, content and title, mirroring writeToParcel.
            return OutageDetails(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OutageDetails?> {
            return arrayOfNulls(size)
        }
    }

}
