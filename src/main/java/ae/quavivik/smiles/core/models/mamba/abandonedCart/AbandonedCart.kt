/*
 * Holds one abandoned cart from the service and carries it in a Parcel. Its properties are
 * read-only, so a changed cart is made with copy rather than set in place. The Parcel constructor
 * reads the four strings and the item count in the order writeToParcel writes them, and moving
 * itemCount in one method alone shifts every later value.
 */
package ae.quavivik.smiles.core.models.mamba.abandonedCart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A food cart the user left without ordering (passed to the abandoned-cart sheet as a Parcelable).
 */
data class AbandonedCart(
    @Expose @SerializedName("restaurantId") val restaurantId: String? = null,
    @Expose @SerializedName("restaurantName") val restaurantName: String? = null,
    @Expose @SerializedName("iconUrl") val iconUrl: String? = null,
    @Expose @SerializedName("itemCount") val itemCount: Int = 0,
    @Expose @SerializedName("orderType") val orderType: String? = null
) : Parcelable {

    /**
     * itemCount is the only int, fourth in line between iconUrl and orderType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        parcel.writeString(iconUrl)
        parcel.writeInt(itemCount)
        parcel.writeString(orderType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AbandonedCart> {
        override fun createFromParcel(parcel: Parcel): AbandonedCart = AbandonedCart(parcel)

        override fun newArray(size: Int): Array<AbandonedCart?> = arrayOfNulls(size)
    }
}
