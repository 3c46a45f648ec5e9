/*
 * The leaf level of the subcategory filters, holding a name, a value and a numeric id (0 when
 * absent from the JSON). It parcels these three fields in a fixed order, and
 * TransactionSubCategory writes and reads its children through these same methods.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionSubCategoryType(
    @SerializedName("subCategoryTypeName")
    @Expose
    var subCategoryTypeName: String? = null,
    @SerializedName("subCategoryTypeValue")
    @Expose
    var subCategoryTypeValue: String? = null,
    @SerializedName("subCategoryTypeId")
    @Expose
    var subCategoryTypeId: Int = 0
    ) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes two strings and then an int; both this class's Creator and TransactionSubCategory's
     * reading loop rely on exactly this layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoryTypeName)
        dest.writeString(subCategoryTypeValue)
        dest.writeInt(subCategoryTypeId)
    }

    class Creator : Parcelable.Creator<TransactionSubCategoryType> {
        /**
         * Reads the fields back in the order they were written, with the name first and the id
         * last.
         */
        override fun createFromParcel(parcel: Parcel) =
            TransactionSubCategoryType(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
                )

        override fun newArray(size: Int) = arrayOfNulls<TransactionSubCategoryType>(size)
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
