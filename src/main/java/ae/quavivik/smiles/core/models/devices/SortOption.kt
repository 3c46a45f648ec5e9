/*
 * Describes one sort choice read from JSON with an id, title and selected flag, and carries it
 * through a Parcel in id, title, flag order.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isSelected is a var, so a selection can be toggled in place. A parceled copy keeps the value
 * held when writeToParcel ran, and later changes do not reach it.
 */
class SortOption(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("isSelected")
        var isSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortOption> {
        override fun createFromParcel(parcel: Parcel): SortOption {
            return SortOption(parcel)
        }

        override fun newArray(size: Int): Array<SortOption?> {
            return arrayOfNulls(size)
        }
    }
}
