/*
 * A name and value pair that Gson fills from JSON and that can travel between Android components
 * as a Parcelable. It writes the two strings in a fixed order, and its Creator reads them back in
 * that same order. TransactionTypeFilter also calls this Creator to read the pairs nested inside
 * its own parcel.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionCategory(
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("value")
    @Expose
    val value: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes name first and value second, and createFromParcel reads in that order, so the two
     * methods must change together or the fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<TransactionCategory> {
        override fun createFromParcel(parcel: Parcel) =
            TransactionCategory(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<TransactionCategory>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable expects to find
         * it.
         */
        @JvmField
        val CREATOR: Creator =
            Creator()
    }
}
