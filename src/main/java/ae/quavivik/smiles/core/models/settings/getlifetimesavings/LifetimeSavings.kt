/*
 * Holds the lifetime savings summary, an Int total plus display strings, which Gson fills from
 * JSON and which is flattened into a Parcel. The int is written first and the five strings after
 * it. The parcel constructor reads in that same order, so the two must change together.
 */
package ae.quavivik.smiles.core.models.settings.getlifetimesavings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LifetimeSavings(
    @Expose
    @SerializedName("totalSavings")
    private val totalSavings: Int = 0,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("savingsDescription")
    val savingsDescription: String? = null,
    @Expose
    @SerializedName("totalYearWiseSaving")
    val totalYearWiseSaving: String? = null,
    @Expose
    @SerializedName("totalYearWiseSavingDescription")
    val totalYearWiseSavingDescription: String? = null
) : Parcelable {
    /**
     * The first int becomes totalSavings, and the next five strings map in turn to title,
     * description, savingsDescription, totalYearWiseSaving and totalYearWiseSavingDescription. A
     * null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Only the bare values are written, with no flags or keys, so the reader depends wholly on
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalSavings)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(savingsDescription)
        parcel.writeString(totalYearWiseSaving)
        parcel.writeString(totalYearWiseSavingDescription)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * OverallSavings calls this to read the nested summary straight from its own parcel.
     */
    companion object CREATOR : Parcelable.Creator<LifetimeSavings> {
        override fun createFromParcel(parcel: Parcel): LifetimeSavings {
            return LifetimeSavings(parcel)
        }

        override fun newArray(size: Int): Array<LifetimeSavings?> {
            return arrayOfNulls(size)
        }
    }
}
