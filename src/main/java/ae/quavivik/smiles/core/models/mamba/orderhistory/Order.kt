/*
 * Models one order in a list, parsed from JSON by Gson and passed between Android components as a
 * Parcelable. It extends BaseOrderListData, so it can sit in the same list as other row kinds, and
 * it starts with the default data-row type. writeToParcel and the nested Creator share one field
 * sequence. Nullable numbers and the item list carry a 1/0 presence flag. Each list element also
 * has its own flag, so null items survive the round trip.
 */
package ae.quavivik.smiles.core.models.mamba.orderhistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key for restaurantName is spelled restaurentName, and Gson matches only that exact key.
 * dataType from the base class is not among the parcelled fields, so an instance rebuilt by
 * Creator has the default type again.
 */
class Order(@Expose
            @SerializedName("orderId")
            val orderId: String? = null,

            @Expose
            @SerializedName("date")
            val date: String? = null,

            @Expose
            @SerializedName("orderStatus")
            val orderStatus: Int = 0,

            @Expose
            @SerializedName("earnPoints")
            val earnPoints: Int = 0,

            @Expose
            @SerializedName("refunds")
            val refunds: Boolean = false,

            @Expose
            @SerializedName("reOrder")
            private val reOrder: Boolean = false,

            @Expose
            @SerializedName("items")
            val items: List<OrderItem?>? = null,

            @Expose
            @SerializedName("restaurentName")
            val restaurantName: String? = null,

            @Expose
            @SerializedName("totalPrice")
            val totalPrice: Double = 0.0,

            @Expose
            @SerializedName("isCurrentOrder")
            val isCurrentOrder: Boolean = false,

            @Expose
            @SerializedName("restaurantId")
            val restaurantId: String? = null,

            @Expose
            @SerializedName("orderDescription")
            val orderDescription: String? = null,

            @Expose
            @SerializedName("virtualRestaurantIncluded")
            val isVirtualRestaurantIncluded: Boolean = false,

            @Expose
            @SerializedName("virtualOrderTitle")
            val virtualOrderTitle: String? = null,

            @Expose
            @SerializedName("restaurantRating")
            val restaurantRating: Double? = null,

            @Expose
            @SerializedName("deliveryTime")
            val deliveryTime: Double? = null,

            @Expose
            @SerializedName("orderType")
            val orderType: String? = null,

            @Expose
            @SerializedName("restaurantDistance")
            private val restaurantDistance: Int? = null,

            @Expose
            @SerializedName("cuisines")
            private val cuisines: List<String>? = null,

            @Expose
            @SerializedName("imageUrl")
            private val imageUrl: String? = null,

            @Expose
            @SerializedName("imageUrlLarge")
            private val imageUrlLarge: String? = null,

            @Expose
            @SerializedName("iconUrl")
            private val iconUrl: String? = null) : BaseOrderListData(), Parcelable {

    // Prefers imageUrlLarge unless it is null or empty. A large value of "" with image "a.png"
    // gives "a.png", and if both are null the result is null.
    val largeImageOrImage: String?
        get() = if (!imageUrlLarge.isNullOrEmpty()) imageUrlLarge else imageUrl

    override fun describeContents(): Int {
        return 0
    }

    // Booleans become 1 or 0 and are read back as readInt() != 0. Each write here must have a
    // matching read at the same position in Creator.createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(orderId)
            writeString(date)
            writeInt((orderStatus))
            writeInt(earnPoints)
            writeInt(if (refunds) 1 else 0)
            writeInt(if (reOrder) 1 else 0)
            // The list is written as flag, size, then, for each element, its own flag and, if that
            // flag is 1, the OrderItem's block. Items [a, null] write 1, 2, 1, a's block, 0.
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                for (item in items) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(out, flags)
                    }
                }
            }
            writeString(restaurantName)
            writeDouble(totalPrice)
            writeInt(if (isCurrentOrder) 1 else 0)
            writeString(restaurantId)
            writeString(orderDescription)
            writeInt(if (isVirtualRestaurantIncluded) 1 else 0)
            writeString(virtualOrderTitle)
            // restaurantRating and deliveryTime are Double? and restaurantDistance is Int?. Each
            // writes a lone 0 when null, or 1 followed by the value otherwise.
            if (restaurantRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                restaurantRating?.let { writeDouble(it) }
            }
            if (deliveryTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryTime?.let { writeDouble(it) }
            }
            writeString(this@Order.orderType)
            if (restaurantDistance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                restaurantDistance?.let { writeInt(it) }
            }
            // writeStringList accepts null and createStringArrayList returns null for it, so
            // cuisines needs no separate flag.
            writeStringList(cuisines)
            writeString(imageUrl)
            writeString(imageUrlLarge)
            writeString(iconUrl)
        }
    }


    class Creator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Arguments are evaluated left to right, so the reads consume the Parcel in the order
            // the writer produced.
            return Order(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else mutableListOf<OrderItem?>().also { orders ->
                        for (i in 0 until parcel.readInt()) {
                            // The item count is read once, when the range is built. Each iteration
                            // then reads a per-item flag and, on a non-zero flag, the item via
                            // OrderItem.CREATOR; a zero flag keeps that position null.
                            orders.add(if (parcel.readInt() == 0) null else OrderItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()

            )
        }

        /**
         * Returns a typed array filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }

}
