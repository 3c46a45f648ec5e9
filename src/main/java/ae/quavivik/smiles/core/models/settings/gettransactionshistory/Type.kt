/*
 * Holds the key and value pair attached to a TransactionMethodList entry, using the same
 * int-then-string parcel layout as TransactionType.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionshistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Type(
    @SerializedName("key")
    @Expose
    val key: Int,

    @SerializedName("value")
    @Expose
    val value: String?
) : Parcelable {
    /**
     * The caller writes the presence flag first. createFromParcel reads exactly one int and then
     * one string, so the order here must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }
}
