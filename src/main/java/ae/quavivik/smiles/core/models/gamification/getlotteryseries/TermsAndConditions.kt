/*
 * Holds a titled block of terms text as a list of lines, filled by Gson and passed through an
 * Android Parcel.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TermsAndConditions(
    @Expose @SerializedName("title")
    val title: String?,
    @Expose @SerializedName("description")
    val description: List<String?>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        description = parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // writeStringList writes a length of -1 for a null list, which createStringArrayList reads
        // back as null. Null entries inside the list keep their positions, and the list comes back
        // as an ArrayList.
        parcel.writeStringList(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsAndConditions> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditions {
            return TermsAndConditions(parcel)
        }

        override fun newArray(size: Int): Array<TermsAndConditions?> {
            return arrayOfNulls(size)
        }
    }
}
