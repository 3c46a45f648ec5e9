/*
 * Parcelable sort option parsed from JSON by Gson: a display name plus the filterKey and
 * filterValue pair it applies, and an isSelected flag that has no @SerializedName or @Expose
 * annotation and defaults to false. The parcel constructor and writeToParcel must keep one field
 * order, because a parcel stores no field names.
 */
package ae.quavivik.smiles.core.models.mamba.getsorting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SortingList(
        @SerializedName("name")
        @Expose
        val name: String?,

        @SerializedName("filterKey")
        @Expose
        val filterKey: String?,

        @SerializedName("filterValue")
        @Expose
        val filterValue: String?, var isSelected: Boolean=false
) : Parcelable {
        /**
         * Reads three strings and then an int, in the order writeToParcel writes them; any nonzero
         * int gives true, e.g. 1 -> true, 0 -> false.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(), parcel.readInt()!=0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(filterKey)
                parcel.writeString(filterValue)
                // The Boolean is stored as int 1 or 0.
                parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this object by the CREATOR name when it rebuilds a SortingList.
         */
        companion object CREATOR : Parcelable.Creator<SortingList> {
                override fun createFromParcel(parcel: Parcel): SortingList {
                        return SortingList(parcel)
                }

                override fun newArray(size: Int): Array<SortingList?> {
                        return arrayOfNulls(size)
                }
        }
}
