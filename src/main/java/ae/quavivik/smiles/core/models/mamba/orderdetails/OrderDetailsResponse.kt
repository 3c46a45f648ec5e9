/*
 * Carries an order's details and items as returned by the server, with a status code and message,
 * and parcels them in the same layout as the order confirm status response. Reads in the
 * constructor must follow the writes in writeToParcel field by field.
 */
package ae.quavivik.smiles.core.models.mamba.orderdetails

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OrderDetailsResponse(
    @SerializedName("status")
    private var status : Int = 0,
    @SerializedName("message")
    var message : String? = null,
    @SerializedName("orderDetails")
    var orderDetails : OrderDetails? = null,
    @SerializedName("orderItemDetails")
    var orderItemDetails : List<OrderItemDetails>? = null
): BaseResponse(), Parcelable {
    // Nullable values are preceded by an int flag; the list also carries its size
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OrderDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else kotlin.run {
            // The list is rebuilt as an ArrayList even though the property is typed as List, so
            // any List handed in is read back as an ArrayList.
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
        parcel.writeInt(status)
        parcel.writeString(message)
        val orderDetails = this.orderDetails
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
        val orderItemDetails = this.orderItemDetails
        // A null list writes a single 0, while an empty list writes 1 then 0, so the two come
        // through parcelling as different values.
        if (orderItemDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemDetails.size)
            // Items are written in list order and read back in the same order.
            for (details in orderItemDetails) {
                details.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsResponse {
            return OrderDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
