/*
 * A transaction subcategory that carries its own list of subcategory types and acts as an
 * expandable parent row whose children are those types. It parcels its scalar fields followed by
 * the nested list, and the nested list uses a presence flag so that null survives the round trip
 * as null. Each child is written and read through TransactionSubCategoryType's own parcel methods,
 * so the byte layout of that class is part of this one.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters

import android.os.Parcel
import android.os.Parcelable

import com.bignerdranch.expandablerecyclerview.model.Parent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionSubCategory(
    @SerializedName("subCategoryName")
    @Expose
    var subCategoryName: String? = null,
    @SerializedName("subCategoryValue")
    @Expose
    var subCategoryValue: String? = null,
    @SerializedName("subCategoryId")
    @Expose
    var subCategoryId: Int = 0,
    @SerializedName("subCategoryTypes")
    @Expose
    var subCategoryTypes: List<TransactionSubCategoryType>? = null
) : Parcelable, Parent<TransactionSubCategoryType> {

    /**
     * Requires subCategoryTypes to be non-null, because the !! throws when the parent is asked for
     * its children while the list is null.
     */
    override fun getChildList(): List<TransactionSubCategoryType> {
        return subCategoryTypes!!
    }

    /**
     * Every subcategory row starts expanded, with its types already visible.
     */
    override fun isInitiallyExpanded() = true

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoryName)
        dest.writeString(subCategoryValue)
        dest.writeInt(subCategoryId)
        // The layout is the name, the value, the id, then a flag of 0 for a null list or 1
        // followed by the size and each type; for example two types give 1, 2, then two entries
        // each made of two strings and an int.
        if (subCategoryTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subCategoryTypes!!.size)
            for (type in subCategoryTypes!!) {
                type.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TransactionSubCategory> {
        /**
         * Arguments are evaluated left to right, which keeps the reads in step with the write
         * order of name, value, id, flag.
         */
        override fun createFromParcel(parcel: Parcel) =
            TransactionSubCategory(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else arrayListOf<TransactionSubCategoryType>().apply {
                    val size = parcel.readInt()
                    var counter = 0
                    // Reads exactly the written count of types; each call to the child's
                    // createFromParcel advances the parcel past one type.
                    while (counter < size) {
                        add(
                            TransactionSubCategoryType.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                        counter++
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<TransactionSubCategory>(size)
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
