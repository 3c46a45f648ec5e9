/*
 * Holds one tracked food order as the tracking service sends it and carries it between screens as
 * a Parcel. orderStatus is a plain int code and the three flags are plain values, and nothing here
 * derives one from another. The Parcel constructor reads the id, the status int, six strings and
 * three flags in exactly the order writeToParcel writes them.
 */
package ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A food order shown in the order tracking banner: its state (orderStatus), times and whether it can be tracked live or rated.
 */
data class OrderDetailTracking(
    @Expose @SerializedName("orderId") var orderId: String? = null,
    @Expose @SerializedName("orderStatus") var orderStatus: Int = 0,
    @Expose @SerializedName("orderType") var orderType: String? = null,
    @Expose @SerializedName("restaurantName") var restaurantName: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("iconUrl") var iconUrl: String? = null,
    @Expose @SerializedName("deliveryTime") var deliveryTime: String? = null,
    @Expose @SerializedName("pickupTime") var pickupTime: String? = null,
    @Expose @SerializedName("isLiveTracking") var isLiveTracking: Boolean = false,
    @Expose @SerializedName("isDetermineStatus") var isDetermineStatus: Boolean = false,
    @Expose @SerializedName("isRatingStatus") var isRatingStatus: Boolean = false
) : Parcelable {

    /**
     * orderStatus is the second value, an int, so it must be read between orderId and orderType;
     * each flag is true only when its int is exactly 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeInt(orderStatus)
        parcel.writeString(orderType)
        parcel.writeString(restaurantName)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        parcel.writeString(deliveryTime)
        parcel.writeString(pickupTime)
        // Flags are stored as 1 or 0: an order with live tracking that cannot yet be rated writes
        // 1 for isLiveTracking and 0 for isRatingStatus.
        parcel.writeInt(if (isLiveTracking) 1 else 0)
        parcel.writeInt(if (isDetermineStatus) 1 else 0)
        parcel.writeInt(if (isRatingStatus) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailTracking> {
        override fun createFromParcel(parcel: Parcel): OrderDetailTracking = OrderDetailTracking(parcel)

        override fun newArray(size: Int): Array<OrderDetailTracking?> = arrayOfNulls(size)
    }
}
