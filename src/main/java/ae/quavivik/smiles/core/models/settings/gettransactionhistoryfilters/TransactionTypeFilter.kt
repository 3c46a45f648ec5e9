/*
 * A filter group for one transaction type, made of its type code, a display title and a list of
 * name and value options. It parcels the two strings followed by the list, and the list is guarded
 * by a presence flag so that a null list stays null after unparcelling. Each option is written and
 * read through TransactionCategory's own parcel methods.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionTypeFilter(
    @SerializedName("transactionType")
    @Expose
    val transactionType: String? = null,
    @SerializedName("transactionTitle")
    @Expose
    val transactionTitle: String? = null,
    @SerializedName("filter")
    @Expose
    val filter: List<TransactionCategory>? = null
    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionType)
        dest.writeString(transactionTitle)
        // A 0 marks a null list; otherwise a 1, the size and each option follow, so three options
        // write 1, 3, then six strings.
        if (filter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filter.size)
            for (items in filter) {
                items.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TransactionTypeFilter> {
        override fun createFromParcel(parcel: Parcel) =
            TransactionTypeFilter(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else arrayListOf<TransactionCategory>().apply {
                    val size = parcel.readInt()
                    var counter = 0
                    while (counter < size) {
                        add(TransactionCategory.CREATOR.createFromParcel(parcel))
                        counter++
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<TransactionTypeFilter>(size)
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
