/*
 * Response holding favourite categories and a section name, parsed by Gson and also Parcelable.
 * The list is parceled by hand using FoodOrderFavouriteCategory's own writer and CREATOR, so both
 * classes must change together.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FoodOrderFavouriteCategoriesResponse(@SerializedName("favorites") @Expose var favouriteCategories:List<FoodOrderFavouriteCategory>?=null,
                                            @SerializedName("sectionName") @Expose var sectionName:String?=null):BaseResponse(),Parcelable {
    // The list is written as a presence flag, then its size, then each category
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Each item is read straight through its CREATOR with no class name. This matches
            // writeToParcel, which calls each category's writeToParcel directly.
            val size = parcel.readInt()
            val list = ArrayList<FoodOrderFavouriteCategory>(size)
            for (i in 0 until size) {
                list.add(FoodOrderFavouriteCategory.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local so the null check can smart-cast; the mutable property
        // itself cannot be smart-cast.
        val categories = favouriteCategories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two categories this writes 1, then 2, then each category's fields. A null list
            // writes only 0 and reads back as null, while an empty list reads back as empty.
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sectionName)
    }

    companion object CREATOR : Parcelable.Creator<FoodOrderFavouriteCategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): FoodOrderFavouriteCategoriesResponse {
            return FoodOrderFavouriteCategoriesResponse(parcel)
        }

        override fun newArray(size: Int): Array<FoodOrderFavouriteCategoriesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
