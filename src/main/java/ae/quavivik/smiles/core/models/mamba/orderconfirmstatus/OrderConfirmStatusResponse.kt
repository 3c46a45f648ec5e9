/*
 * Carries the result of confirming an order status: a status code, message, order details and item
 * list, parsed by Gson and passed between components as a Parcelable. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so any added field must be inserted at
 * the same position in both.
 */
package ae.quavivik.smiles.core.models.mamba.orderconfirmstatus

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OrderConfirmStatusResponse(

    @SerializedName("status")
    private var status : Int = 0,

    @SerializedName("message")
    var message : String? = null,

    @SerializedName("orderDetails")
    var orderDetails : OrderDetails? = null,

    @SerializedName("orderItems")
    var orderItems : ArrayList<OrderItemDetails>? = null

): BaseResponse(), Parcelable {
    // Nullable values are preceded by an int flag; the list also carries its size
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OrderDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else kotlin.run {
            // The size is read only after a nonzero flag; a size of zero yields an empty list,
            // which stays distinct from null.
            val size = parcel.readInt()
            val list = ArrayList<OrderItemDetails>(size)
            repeat(size) {
                list.add(OrderItemDetails.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    @Suppress("DEPRECATION")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is status, message, details flag and body, then items flag, size and
        // bodies; the constructor reads in the same order.
        parcel.writeInt(status)
        parcel.writeString(message)
        val orderDetails = this.orderDetails
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
        val orderItems = this.orderItems
        if (orderItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two items write 1, then 2, then each item's fields; a null list writes
            // just 0.
            parcel.writeInt(orderItems.size)
            for (details in orderItems) {
                details.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderConfirmStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OrderConfirmStatusResponse {
            return OrderConfirmStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderConfirmStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

}
