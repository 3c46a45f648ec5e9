/*
 * Response model holding a list of item category details, filled by Gson from the
 * "itemCategoriesDetails" key and moved through a Parcel. writeToParcel emits a presence flag,
 * then the entry count, then each entry. The Parcel constructor reads these back in the same
 * order, so the two must change together.
 */
package ae.quavivik.smiles.core.models.itemcategories

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ItemCategoriesResponse(
    @SerializedName("itemCategoriesDetails")
    @Expose
    @JvmField var itemCategoriesDetails: List<ItemCategoriesDetails>? = null
) : BaseResponse() {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        // A 0 flag leaves the list null; otherwise the next int gives how many entries follow.
        if(parcel.readInt()!=0) {
            val size: Int = parcel.readInt()
            // Entries are kept exactly as read, including nulls
            val details = ArrayList<ItemCategoriesDetails?>(size)
            for(i: Int in 0 until size) {
                // Entries are loaded with this class's class loader, and one written as null by
                // writeParcelable is read back as null.
                val itemDetail: ItemCategoriesDetails? = parcel.readParcelable(ItemCategoriesResponse::class.java.classLoader)
                details.add(itemDetail)
            }
            // The cast is unchecked, so the declared non-null element type does not rule out null
            // entries.
            this.itemCategoriesDetails = details as List<ItemCategoriesDetails>
        }
    }

    fun getItemCategoriesDetails(): List<ItemCategoriesDetails>? {
        return itemCategoriesDetails
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(itemCategoriesDetails!=null)
        {
            parcel.writeInt(1)
            // For a list of three details this writes 1, 3, and then the three parcelables.
            parcel.writeInt(itemCategoriesDetails?.size!!)
            for(detail: ItemCategoriesDetails in itemCategoriesDetails!!.iterator()) {
                parcel.writeParcelable(detail, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemCategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): ItemCategoriesResponse {
            return ItemCategoriesResponse(parcel)
        }

        override fun newArray(size: Int): Array<ItemCategoriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
