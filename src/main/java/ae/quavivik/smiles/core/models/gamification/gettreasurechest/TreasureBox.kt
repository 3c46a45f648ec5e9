/*
 * Holds one box entry: a selection number, opened and currently-selected flags, and an image, read
 * from JSON and parcelled field by field, including inside the PopupDetails list.
 */
package ae.quavivik.smiles.core.models.gamification.gettreasurechest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TreasureBox(
    @field:SerializedName("selection")
    val selection: Int = 0,
    @field:SerializedName("isopened")
    val isIsopened: Boolean = false,
    @field:SerializedName("currentSelectedBox")
    val isCurrentSelectedBox: Boolean = false,
    @field:SerializedName("boxImage")
    val boxImage: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selection)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt((if (isIsopened) 1 else 0))
        dest.writeInt((if (isCurrentSelectedBox) 1 else 0))
        dest.writeString(boxImage)
    }

    companion object CREATOR : Parcelable.Creator<TreasureBox> {
        /**
         * Reads in write order: selection, opened flag, selected flag, image.
         */
        override fun createFromParcel(parcel: Parcel) = TreasureBox(
            parcel.readInt(),
            (parcel.readInt() != 0),
            (parcel.readInt() != 0),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TreasureBox>(size)
    }
}
