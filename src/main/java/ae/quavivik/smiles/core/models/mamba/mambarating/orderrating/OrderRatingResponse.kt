/*
 * Holds the order rating screen data decoded by Gson: a title and description, per-item
 * OrderItemRating entries, order details, item details and three flags. writeToParcel writes every
 * field in declaration order, and Creator.createFromParcel must read them back in exactly that
 * order because the Parcel carries no field names. Nested OrderItemRating, OrderDetails and
 * OrderItemDetails values go through their own writeToParcel and CREATOR, so any change to their
 * formats shifts everything read after them.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.orderrating

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderRatingResponse(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("orderRating") val orderRating: ArrayList<OrderItemRating>? = null,
        @SerializedName("orderDetails") val orderDetails: OrderDetails? = null,
        @SerializedName("orderItemDetails") val orderItemDetails: List<OrderItemDetails>? = null,
        @SerializedName("isAccuralPointsAllowed") val isAccuralPointsAllowed: Boolean = false,
        @SerializedName("itemLevelRatingEnabled") val itemLevelRatingEnabled: Boolean = false,
        @SerializedName("ratingStatus") val ratingStatus: Boolean = false) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // nullable values are preceded by 0 (null) or 1; lists then carry their size
        if (orderRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderRating.size)
            for (rating in orderRating) {
                rating.writeToParcel(parcel, flags)
            }
        }
        // A single object gets only the presence flag, with no size before it.
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
        if (orderItemDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemDetails.size)
            for (details in orderItemDetails) {
                details.writeToParcel(parcel, flags)
            }
        }
        // Booleans travel as ints, 1 for true and 0 for false, and the reader turns them back with
        // != 0.
        parcel.writeInt(if (isAccuralPointsAllowed) 1 else 0)
        parcel.writeInt(if (itemLevelRatingEnabled) 1 else 0)
        parcel.writeInt(if (ratingStatus) 1 else 0)
    }

    class Creator : Parcelable.Creator<OrderRatingResponse> {
        override fun createFromParcel(parcel: Parcel): OrderRatingResponse {
            val title = parcel.readString()
            val description = parcel.readString()
            val orderRating: ArrayList<OrderItemRating>?
            if (parcel.readInt() == 0) {
                orderRating = null
            } else {
                val size = parcel.readInt()
                orderRating = ArrayList(size)
                repeat(size) {
                    orderRating.add(OrderItemRating.CREATOR.createFromParcel(parcel))
                }
            }
            // Here the flag alone decides whether an OrderDetails record follows.
            val orderDetails = if (parcel.readInt() == 0) null
                    else OrderDetails.CREATOR.createFromParcel(parcel)
            val orderItemDetails: ArrayList<OrderItemDetails>?
            if (parcel.readInt() == 0) {
                orderItemDetails = null
            } else {
                val size = parcel.readInt()
                orderItemDetails = ArrayList(size)
                repeat(size) {
                    orderItemDetails.add(OrderItemDetails.CREATOR.createFromParcel(parcel))
                }
            }
            // Any nonzero int reads as true, so the three flags must be read in the order they
            // were written: isAccuralPointsAllowed, itemLevelRatingEnabled, ratingStatus.
            val isAccuralPointsAllowed = parcel.readInt() != 0
            val itemLevelRatingEnabled = parcel.readInt() != 0
            val ratingStatus = parcel.readInt() != 0
            return OrderRatingResponse(title, description, orderRating, orderDetails, orderItemDetails,
                    isAccuralPointsAllowed, itemLevelRatingEnabled, ratingStatus)
        }

        override fun newArray(size: Int): Array<OrderRatingResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRatingResponse> = Creator()
    }
}
