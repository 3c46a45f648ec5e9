/*
 * Holds one category entry parsed by Gson from the JSON keys shown, and copies it between Android
 * components through a Parcel. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, so any change to one must be matched in the other.
 */
package ae.quavivik.smiles.core.models.settings.lifetimesavingcategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LifetimeSavingCategory(
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("categoryInfo")
    val categoryInfo: Boolean
) : Parcelable {
    /**
     * The boolean comes back from an int, and any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(title)
        parcel.writeString(description)
        // Stored as 1 or 0 to match the != 0 check in the Parcel constructor.
        parcel.writeInt(if (categoryInfo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LifetimeSavingCategory> {
        override fun createFromParcel(parcel: Parcel): LifetimeSavingCategory {
            return LifetimeSavingCategory(parcel)
        }

        override fun newArray(size: Int): Array<LifetimeSavingCategory?> {
            return arrayOfNulls(size)
        }
    }
}
