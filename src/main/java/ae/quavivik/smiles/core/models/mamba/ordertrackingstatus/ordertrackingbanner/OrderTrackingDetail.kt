/*
 * Pairs one order's tracking details with its item list; Gson fills it from JSON, and Android
 * passes it between components as a Parcelable. writeToParcel writes a 0/1 presence marker for the
 * details and for the list, then the list size, then a marker before each item, since items may be
 * null. createFromParcel reads the same sequence in the same order, so the two must change
 * together. For example, details present and items [a, null] write 1, the details' data, 1, 2, 1,
 * a's data, 0.
 */
package ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderTrackingDetail(
    @field:Expose
    @field:SerializedName("orderDetails")
    val orderDetails: OrderDetailTracking? = null,
    @Expose
    @SerializedName("orderItems")
    private val orderItems: ArrayList<OrderItemDetails?>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
        if (orderItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItems.size)
            for (orderItemDetails in orderItems) {
                if (orderItemDetails == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    orderItemDetails.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<OrderTrackingDetail> {
        override fun createFromParcel(parcel: Parcel): OrderTrackingDetail {
            val orderDetails = if (parcel.readInt() == 0) null else OrderDetailTracking.CREATOR.createFromParcel(parcel)
            // Stays null when the list marker is 0; otherwise it receives exactly size entries,
            // with nulls kept at their positions.
            var orderItems: ArrayList<OrderItemDetails?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                orderItems = ArrayList(size)
                for (i in 0 until size) {
                    orderItems.add(if (parcel.readInt() == 0) null else OrderItemDetails.CREATOR.createFromParcel(parcel))
                }
            }
            return OrderTrackingDetail(orderDetails, orderItems)
        }

        override fun newArray(size: Int): Array<OrderTrackingDetail?> {
            return arrayOfNulls(size)
        }
    }

}
