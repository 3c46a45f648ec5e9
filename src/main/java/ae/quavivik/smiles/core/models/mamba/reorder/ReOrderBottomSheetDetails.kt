/*
 * Holds an optional title and description that Gson reads from the keys "title" and "description",
 * and that Android passes between components as a Parcelable; writeToParcel and CREATOR must keep
 * the same field order.
 */
package ae.quavivik.smiles.core.models.mamba.reorder

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReOrderBottomSheetDetails(@SerializedName("title")
                                @Expose val title: String? = null,
                                @SerializedName("description")
                                @Expose val description: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Creator<ReOrderBottomSheetDetails> = object : Creator<ReOrderBottomSheetDetails> {
            override fun createFromParcel(inParcel: Parcel): ReOrderBottomSheetDetails {
                // Reads the two strings in the order writeToParcel wrote them, title then
                // description; a null written with writeString comes back as null.
                return ReOrderBottomSheetDetails(inParcel.readString(), inParcel.readString())
            }

            override fun newArray(size: Int): Array<ReOrderBottomSheetDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)

    }

}
