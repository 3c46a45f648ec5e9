/*
 * Named option with a value and a mutable checked flag, written to and rebuilt from a Parcel in
 * one fixed field order.
 */
package ae.quavivik.smiles.core.models.settings.deleteaccount

import android.os.Parcel
import android.os.Parcelable

data class DeleteAccountOptions(val name: String, val value: String, var isChecked: Boolean) :
    Parcelable {
    /**
     * Reads name, value and flag in the order writeToParcel writes them; !! throws if a string
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteAccountOptions> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountOptions {
            return DeleteAccountOptions(parcel)
        }

        override fun newArray(size: Int): Array<DeleteAccountOptions?> {
            return arrayOfNulls(size)
        }
    }
}
