/*
 * Models one selectable instruction with description, title and value text and a mutable
 * isSelected flag, and round-trips it through an Android Parcel. The Parcel constructor reads
 * three strings and then an int, in the exact order writeToParcel writes them.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstructionList(
        @Expose val description: String? = null,
        @Expose val title: String? = null,
        @Expose val value: String? = null,
        @Expose @SerializedName("isSelected") var isSelected: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(value)
        // isSelected travels as an int, 1 for true and 0 for false. The reader treats any nonzero
        // int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstructionList> {
        override fun createFromParcel(parcel: Parcel): InstructionList {
            return InstructionList(parcel)
        }

        override fun newArray(size: Int): Array<InstructionList?> {
            return arrayOfNulls(size)
        }
    }

}
