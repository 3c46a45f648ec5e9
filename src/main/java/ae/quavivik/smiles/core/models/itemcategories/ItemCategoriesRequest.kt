/*
 * Request model carrying an optional theme id, sent as JSON under the key "themeId" and passed
 * between Android components as a Parcelable.
 */
package ae.quavivik.smiles.core.models.itemcategories

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemCategoriesRequest(
    @SerializedName("themeId")
    @Expose
    var themeId: Int? = null
) : BaseRequest(), Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null themeId is written as a single 0 flag, and a value as 1 followed by the int, so 5
        // becomes 1, 5. The Parcel constructor reads the flag first and must stay in this order.
        themeId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemCategoriesRequest> {
        override fun createFromParcel(parcel: Parcel): ItemCategoriesRequest {
            return ItemCategoriesRequest(parcel)
        }

        override fun newArray(size: Int): Array<ItemCategoriesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
