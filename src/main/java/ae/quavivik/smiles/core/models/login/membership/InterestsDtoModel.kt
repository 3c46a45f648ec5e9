/*
 * An interest entry with an English name, an Arabic name and a url, read from JSON and parcelled
 * as three strings in field order; MemberShipResponse nests it inside its own parcel.
 */
package ae.quavivik.smiles.core.models.login.membership

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InterestsDtoModel(
    @SerializedName("englishName") @Expose private val englishName: String?,
    @SerializedName("arabicName") @Expose private val arabicName: String?,
    @SerializedName("url") @Expose private val url: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, elementsFlags: Int) {
        parcel.writeString(englishName)
        parcel.writeString(arabicName)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<InterestsDtoModel> {
        /**
         * Consumes exactly three strings to match writeToParcel, so after each call an enclosing
         * parcel is positioned at the next entry.
         */
        override fun createFromParcel(parcel: Parcel): InterestsDtoModel = InterestsDtoModel(
            englishName = parcel.readString(),
            arabicName = parcel.readString(),
            url = parcel.readString()
        )

        override fun newArray(size: Int): Array<InterestsDtoModel?> = arrayOfNulls(size)
    }
}
