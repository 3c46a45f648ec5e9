/*
 * Holds the optional overall savings block of a lifetime savings response, which Gson fills and
 * which is parcelled as a nested value. It sits between GetLifetimeSavingsResponse and
 * OverallSavings. Each level writes a presence flag and then passes the parcel to the next level's
 * writer.
 */
package ae.quavivik.smiles.core.models.settings.getlifetimesavings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LifetimeSavingsDetails(
    @Expose
    @SerializedName("overallSavings")
    val overallSavings: OverallSavings? = null
) : Parcelable {
    // A leading int flags whether the overall savings follow
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OverallSavings.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Null writes only 0. Otherwise this writes 1 and OverallSavings appends its own flags and
     * fields, which the constructor reads back through OverallSavings.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (overallSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overallSavings.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * GetLifetimeSavingsResponse calls this when its presence flag is 1.
     */
    companion object CREATOR : Parcelable.Creator<LifetimeSavingsDetails> {
        override fun createFromParcel(parcel: Parcel): LifetimeSavingsDetails {
            return LifetimeSavingsDetails(parcel)
        }

        override fun newArray(size: Int): Array<LifetimeSavingsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
