/*
 * Wraps the Gson-parsed categories list and parcels it as a presence flag, then a count, then each
 * category's own fields in list order.
 */
package ae.quavivik.smiles.core.models.settings.lifetimesavingcategory

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LifetimeSavingCategoryResponse(
    @SerializedName("categories")
    val categories: List<LifetimeSavingCategory>?
) : BaseResponse() {
    // A presence flag precedes the list size; a null list is written as the flag 0 alone
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { LifetimeSavingCategory.CREATOR.createFromParcel(parcel) })

    /**
     * Mirrors the Parcel constructor. For two categories it writes 1, 2, then the two records back
     * to back. An empty list writes 1, 0, so it reads back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Static creator that Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LifetimeSavingCategoryResponse> {
        override fun createFromParcel(parcel: Parcel): LifetimeSavingCategoryResponse {
            return LifetimeSavingCategoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<LifetimeSavingCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

}
