/*
 * A favourite category with display text, an image, a count, and quick-link and filter values,
 * parsed by Gson. It is Parcelable on its own or inside FoodOrderFavouriteCategoriesResponse's
 * list. In the parcel it is laid out as four strings, then count as an int, then three strings.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FoodOrderFavouriteCategory(@SerializedName("name") @Expose var name:String? = null,
                                 @SerializedName("title") @Expose var title:String? = null,
                                 @SerializedName("description") @Expose var description:String? = null,
                                 @SerializedName("imageUrl") @Expose var imageUrl:String? = null,
                                 @SerializedName("count") @Expose var count:Int = 0,
                                 @SerializedName("quickLinkType") @Expose var quickLinkType:String? = null,
                                 @SerializedName("filterKey") @Expose var filterKey:String? = null,
                                 @SerializedName("filterValue") @Expose var filterValue:String? = null):Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. Because this class is nested in a list with
     * no per-item length, a mismatch here also shifts every later category and the section name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        // count defaults to 0 when the JSON omits it.
        parcel.writeInt(count)
        parcel.writeString(quickLinkType)
        parcel.writeString(filterKey)
        parcel.writeString(filterValue)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodOrderFavouriteCategory> {
        override fun createFromParcel(parcel: Parcel): FoodOrderFavouriteCategory {
            return FoodOrderFavouriteCategory(parcel)
        }

        override fun newArray(size: Int): Array<FoodOrderFavouriteCategory?> {
            return arrayOfNulls(size)
        }
    }

}
