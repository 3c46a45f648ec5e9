/*
 * Holds a date string and a shown flag, which Gson reads from the date and isShown keys, and
 * copies them through a Parcel. The Parcel layout is the date string followed by one int for the
 * flag, so the writer and the reader must stay in that order.
 */
package ae.quavivik.smiles.core.models.addressbook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PermissionDialogDetail(
    @field:Expose
    @field:SerializedName("date")
    val date: String? = null,
    @field:Expose
    @field:SerializedName("isShown")
    val isShown: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // The flag is written as 1 or 0; the reader turns any nonzero int back into true.
        parcel.writeInt(if (isShown) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionDialogDetail?> = object : Parcelable.Creator<PermissionDialogDetail?> {
            override fun createFromParcel(parcel: Parcel): PermissionDialogDetail? {
                return PermissionDialogDetail(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PermissionDialogDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
