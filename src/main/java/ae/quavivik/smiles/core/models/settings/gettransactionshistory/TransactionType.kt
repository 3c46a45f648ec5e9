/*
 * Holds a keyed label for a transaction's type and parcels it as an int key followed by a nullable
 * string.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionshistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionType(
    @SerializedName("key")
    @Expose
    val key: Int,

    @SerializedName("value")
    @Expose
    val value: String?
) : Parcelable {
    /**
     * Writes no null marker of its own. Transaction writes the presence flag before calling this,
     * and createFromParcel expects that flag to have been read already.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionType> {
        override fun createFromParcel(parcel: Parcel): TransactionType {
            return TransactionType(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TransactionType?> {
            return arrayOfNulls(size)
        }
    }
}
