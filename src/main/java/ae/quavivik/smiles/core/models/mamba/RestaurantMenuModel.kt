/*
 * Describes one dish as the menu service sends it and carries it between screens as a Parcel. The
 * Parcel constructor reads the 21 values in the exact order writeToParcel writes them: six
 * strings, then the prices and counters, five flags, the exclusive description, and three more
 * flags. Parcels keep no names, so adding, removing or reordering a property means changing both
 * methods in step, or every later value is read into the wrong field.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One dish of a restaurant menu: prices (in AED and points), dietary flags and how many of it
 * are in the cart ([cartQuantity], at most [maxLimit] when that is not 0).
 */
data class RestaurantMenuModel(
    @Expose @SerializedName("itemId") var itemId: String? = null,
    @Expose @SerializedName("itemName") var itemName: String? = null,
    @Expose @SerializedName("itemDescription") var itemDescription: String? = null,
    @Expose @SerializedName("imageUrl") var imageUrl: String? = null,
    @Expose @SerializedName("cuisines") var cuisines: String? = null,
    @Expose @SerializedName("categoryId") var categoryId: String? = null,
    @Expose @SerializedName("actualPrice") var actualPrice: Double = 0.0,
    @Expose @SerializedName("discountPrice") var discountPrice: Double = 0.0,
    @Expose @SerializedName("discountPoints") var discountPoints: Int = 0,
    @Expose @SerializedName("itemRating") var itemRating: Double = 0.0,
    @Expose @SerializedName("maxLimit") var maxLimit: Int = 0,
    @Expose @SerializedName("cartQuantity") var cartQuantity: Int = 0,
    @Expose @SerializedName("isVeg") var isVeg: Boolean = false,
    @Expose @SerializedName("isEggIncluded") var isEggIncluded: Boolean = false,
    @Expose @SerializedName("isBogo") var isBogo: Boolean = false,
    @Expose @SerializedName("isSpicy") var isSpicy: Boolean = false,
    @Expose @SerializedName("isExclusiveItem") var isExclusiveItem: Boolean = false,
    @Expose @SerializedName("exclusiveItemDescription") var exclusiveItemDescription: String? = null,
    @Expose @SerializedName("isItemAvailable") var isItemAvailable: Boolean = false,
    @Expose @SerializedName("isImageEnlarged") var isImageEnlarged: Boolean = false,
    @Expose @SerializedName("isImageNotAvailable") var isImageNotAvailable: Boolean = false
) : Parcelable {

    // A flag becomes true only when its stored int is exactly 1, so the 0 that writeToParcel
    // stores for false, or any other number, reads back as false.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    // Doubles keep their full value, so a price of 12.5 AED comes back as 12.5; cartQuantity is
    // written as it is, with no check against maxLimit.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(itemDescription)
        parcel.writeString(imageUrl)
        parcel.writeString(cuisines)
        parcel.writeString(categoryId)
        parcel.writeDouble(actualPrice)
        parcel.writeDouble(discountPrice)
        parcel.writeInt(discountPoints)
        parcel.writeDouble(itemRating)
        parcel.writeInt(maxLimit)
        parcel.writeInt(cartQuantity)
        // Each flag is stored as an int, 1 for true and 0 for false: a veg, spicy dish writes 1,
        // 0, 0, 1 for isVeg, isEggIncluded, isBogo and isSpicy.
        parcel.writeInt(if (isVeg) 1 else 0)
        parcel.writeInt(if (isEggIncluded) 1 else 0)
        parcel.writeInt(if (isBogo) 1 else 0)
        parcel.writeInt(if (isSpicy) 1 else 0)
        parcel.writeInt(if (isExclusiveItem) 1 else 0)
        // This string sits between two runs of flags, so the constructor must read it after the
        // fifth flag and before isItemAvailable.
        parcel.writeString(exclusiveItemDescription)
        parcel.writeInt(if (isItemAvailable) 1 else 0)
        parcel.writeInt(if (isImageEnlarged) 1 else 0)
        parcel.writeInt(if (isImageNotAvailable) 1 else 0)
    }

    // 0 states that the flattened dish holds no file descriptors.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RestaurantMenuModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantMenuModel = RestaurantMenuModel(parcel)

        override fun newArray(size: Int): Array<RestaurantMenuModel?> = arrayOfNulls(size)
    }
}
