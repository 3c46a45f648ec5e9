/*
 * Pairs the lifetime summary with a list of per-year savings, which Gson fills from the
 * lifeTimeSavings and yearWiseSavings keys, and flattens both into a Parcel. Note that the JSON
 * key lifeTimeSavings differs in case from the property name. Each part is written as a presence
 * flag and then its content, summary first and list second, and the constructor reads them in that
 * same order.
 */
package ae.quavivik.smiles.core.models.settings.getlifetimesavings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OverallSavings(
    @Expose
    @SerializedName("lifeTimeSavings")
    val lifetimeSavings: LifetimeSavings? = null,
    @Expose
    @SerializedName("yearWiseSavings")
    val yearWiseSavings: ArrayList<YearWiseSavings>? = null
) : Parcelable {
    // Each nullable value is preceded by an int flag; the list also carries its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LifetimeSavings.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size comes after the flag and before the items, so the loop knows how many
            // YearWiseSavings to read. For example, flag 1 with size 2 followed by two items gives
            // a two-element list. Flag 1 with size 0 gives an empty list, which is distinct from
            // null.
            val size = parcel.readInt()
            val list = ArrayList<YearWiseSavings>(size)
            for (i in 0 until size) {
                list.add(YearWiseSavings.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lifetimeSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lifetimeSavings.writeToParcel(parcel, flags)
        }
        // An empty list still writes 1 and a size of 0, so it reads back as empty rather than
        // null.
        if (yearWiseSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(yearWiseSavings.size)
            // Items are written back to back in list order, each by its own writeToParcel, which
            // matches the read loop in the constructor.
            for (savings in yearWiseSavings) {
                savings.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverallSavings> {
        override fun createFromParcel(parcel: Parcel): OverallSavings {
            return OverallSavings(parcel)
        }

        override fun newArray(size: Int): Array<OverallSavings?> {
            return arrayOfNulls(size)
        }
    }
}
