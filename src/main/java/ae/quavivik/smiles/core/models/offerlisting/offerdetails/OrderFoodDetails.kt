/*
 * Describes a food item as five nullable strings that Gson maps from JSON keys, and makes it
 * Parcelable so it can go into a Parcel or Bundle. writeToParcel and createFromParcel both go
 * through the fields in constructor order, from title to menuItemType.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderFoodDetails(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("image")
    val image: String? = null,
    @Expose
    @SerializedName("restaurantName")
    val restaurantName: String? = null,
    @Expose
    @SerializedName("menuItemType")
    val menuItemType: String? = null
) : Parcelable {
    /**
     * Each field is written with writeString, which accepts null, so values missing from the JSON
     * come back as null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(restaurantName)
        parcel.writeString(menuItemType)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderFoodDetails> {
        override fun createFromParcel(parcel: Parcel): OrderFoodDetails {
            return OrderFoodDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderFoodDetails?> {
            return arrayOfNulls(size)
        }
    }
}
