/*
 * Holds a restaurant's subscription banner, six strings from the service, and flattens them into a
 * Parcel for passing between screens. The Parcel constructor reads the strings in the order
 * writeToParcel writes them. Because all six share one type, a mismatch would not fail but would
 * put one text into another's field, such as the image URL into the description.
 */
package ae.quavivik.smiles.core.models.mamba.restaurantbogosubscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The buy-one-get-one subscription banner of a restaurant (its description may hold HTML).
 */
data class SubscriptionBanner(
    @Expose @SerializedName("subscriptionTitle") var subscriptionTitle: String? = null,
    @Expose @SerializedName("subscriptionDescription") var subscriptionDescription: String? = null,
    @Expose @SerializedName("imageUrl") var imageUrl: String? = null,
    @Expose @SerializedName("freeDeliveryText") var freeDeliveryText: String? = null,
    @Expose @SerializedName("subscriptionIcon") var subscriptionIcon: String? = null,
    @Expose @SerializedName("redirectionUrl") var redirectionUrl: String? = null
) : Parcelable {

    /**
     * Any of the six may come back null when the service left it out.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Kept in property order to match the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionTitle)
        parcel.writeString(subscriptionDescription)
        parcel.writeString(imageUrl)
        parcel.writeString(freeDeliveryText)
        parcel.writeString(subscriptionIcon)
        parcel.writeString(redirectionUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionBanner> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBanner = SubscriptionBanner(parcel)

        override fun newArray(size: Int): Array<SubscriptionBanner?> = arrayOfNulls(size)
    }
}
