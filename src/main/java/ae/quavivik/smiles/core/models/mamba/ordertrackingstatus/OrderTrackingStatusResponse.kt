/*
 * Order tracking status reply that Gson fills from JSON and Android can pass between components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel share one layout: status, message, then
 * each optional part behind a 0/1 presence marker, with lists preceded by their size and each
 * rating entry carrying its own marker. The two methods must change together, because a missing or
 * extra int shifts every later read. outForDeliveryMessage is not written, and this writeToParcel
 * does not call the BaseResponse one, so after unparceling those values are back at their
 * defaults.
 */
package ae.quavivik.smiles.core.models.mamba.ordertrackingstatus

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OrderTrackingStatusResponse(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    private val message: String? = null,
    @SerializedName("orderDetails")
    val orderDetails: OrderDetails? = null,
    @SerializedName("orderItems")
    val orderItems: ArrayList<OrderItemDetails>? = null,
    @SerializedName("orderRating")
    private var orderRatings: List<OrderRating?>? = null
) : BaseResponse() {
    // The status the order moves to when the delivery countdown ends (not carried in the parcel).
    @SerializedName("outForDeliveryMessage")
    var outForDeliveryMessage: OutForDeliveryMessage? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
        // Marker 0 means null and nothing else follows; 1 means the details' own parcel data
        // follows, which OrderDetails.CREATOR reads back.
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
            // The size comes before the items so the reader knows how many to read; for example,
            // two items write 1, 2, then two item records.
            parcel.writeInt(orderItems.size)
            for (orderItemDetails in orderItems) {
                orderItemDetails.writeToParcel(parcel, flags)
            }
        }
        if (orderRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // orderRatings is a mutable property, so Kotlin cannot smart-cast it after the null
            // check, which is why !! is used here.
            parcel.writeInt(orderRatings!!.size)
            for (orderRating in orderRatings!!) {
                // Entries may be null, so each one gets its own marker; for example, [r, null]
                // writes 1, 2, 1, r's data, 0.
                if (orderRating == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    orderRating.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderTrackingStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OrderTrackingStatusResponse {
            val status = parcel.readInt()
            val message = parcel.readString()
            // A marker of 0 yields null without reading further, which matches the single int that
            // writeToParcel wrote for a null.
            val orderDetails = if (parcel.readInt() == 0) null else OrderDetails.CREATOR.createFromParcel(parcel)
            val orderItems: ArrayList<OrderItemDetails>?
            if (parcel.readInt() == 0) {
                orderItems = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count that was read, then filled with exactly that
                // many records.
                orderItems = ArrayList(size)
                for (i in 0 until size) {
                    orderItems.add(OrderItemDetails.CREATOR.createFromParcel(parcel))
                }
            }
            val orderRatings: ArrayList<OrderRating?>?
            if (parcel.readInt() == 0) {
                orderRatings = null
            } else {
                val size = parcel.readInt()
                orderRatings = ArrayList(size)
                for (i in 0 until size) {
                    orderRatings.add(if (parcel.readInt() == 0) null else OrderRating.CREATOR.createFromParcel(parcel))
                }
            }
            // outForDeliveryMessage is left null here because it was never written to the parcel.
            return OrderTrackingStatusResponse(status, message, orderDetails, orderItems, orderRatings)
        }

        override fun newArray(size: Int): Array<OrderTrackingStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

}
