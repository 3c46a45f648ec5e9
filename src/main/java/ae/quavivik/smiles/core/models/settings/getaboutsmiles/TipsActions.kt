/*
 * A url and title pair read from JSON by Gson and made Parcelable by writing url first and then
 * title.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TipsActions(
    @SerializedName("url")
    @Expose
    val url: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TipsActions> {
        /**
         * url is read before title to match writeToParcel; swapping either side would exchange the
         * two strings without any error.
         */
        override fun createFromParcel(parcel: Parcel): TipsActions {
            return TipsActions(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TipsActions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }
}
