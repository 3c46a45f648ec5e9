/*
 * A cuisine entry that Gson parses from JSON and that can be passed between Android components as
 * a Parcelable. writeToParcel writes the five strings in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FoodOrderCuisine(@SerializedName("title") @Expose var title: String? = null,
                       @SerializedName("description") @Expose var description: String? = null,
                       @SerializedName("imageUrl") @Expose var imageUrl: String? = null,
                       @SerializedName("iconUrl") @Expose var iconUrl:String? = null,
                       @SerializedName("redirectionUrl") @Expose var redirectionUrl: String? = null):Parcelable {
    /**
     * Reads must match writeToParcel's order exactly. A new field must go at the same position in
     * both methods, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(redirectionUrl)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodOrderCuisine> {
        override fun createFromParcel(parcel: Parcel): FoodOrderCuisine {
            return FoodOrderCuisine(parcel)
        }

        override fun newArray(size: Int): Array<FoodOrderCuisine?> {
            return arrayOfNulls(size)
        }
    }

}
