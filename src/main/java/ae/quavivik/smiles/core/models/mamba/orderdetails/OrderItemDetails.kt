/*
 * Models one item of an order, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel writes every constructor field into the Parcel in declaration order.
 * The nested Creator rebuilds the object by reading that same sequence back as positional
 * constructor arguments, so the two must always change together. Nullable numbers and the rating
 * list carry a leading 1/0 presence flag. Each Rating is written and read through Rating's own
 * parcel methods.
 */
package ae.quavivik.smiles.core.models.mamba.orderdetails

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson and callers can leave any of them out. userItemRating is the
 * only var, so it can be changed after parsing. The private fields are used inside this class only
 * by writeToParcel.
 */
class OrderItemDetails(@SerializedName("itemName") val itemName: String? = null,
                       @SerializedName("quantity") val quantity: Int = 0,
                       @SerializedName("isVeg") val isVeg: Boolean = false,
                       @SerializedName("price") val price: Double = 0.0,
                       @SerializedName("discountPrice") val discountPrice: Double = 0.0,
                       @SerializedName("isEggIncluded") val isEggIncluded: Boolean = false,
                       @SerializedName("saveAmount") val saveAmount: Double = 0.0,
                       @SerializedName("discountPoints") val discountPoints: Int = 0,
                       @SerializedName("actualChoicePoints") val actualChoicePoints: Int = 0,
                       @SerializedName("inlineItemIncluded") private val isInlineItemIncluded: Boolean = false,
                       @SerializedName("choicesName") val choicesName: List<String>? = null,
                       @SerializedName("itemId") val itemId: Int = 0,
                       @SerializedName("userItemRating") var userItemRating: Double? = null,
                       @SerializedName("itemImage") val itemImage: String? = null,
                       @SerializedName("rating") val rating: List<Rating>? = null,
                       @SerializedName("ratingFeedback") private val ratingFeedback: String? = null,
                       @SerializedName("orderNumber") private val orderNumber: String? = null,
                       @SerializedName("orderId") private val orderId: String? = null,
                       @SerializedName("restaurantName") private val restaurantName: String? = null,
                       @SerializedName("orderType") private val orderType: String? = null,
                       @SerializedName("restaurantId") private val restaurantId: String? = null,
                       @SerializedName("driverName") private val driverName: String? = null,
                       @SerializedName("deliveredTime") private val deliveredTime: String? = null,
                       @SerializedName("instruction") val instruction: String? = null) : Parcelable {

    // Returns the first choice name. It needs choicesName to be non-null and non-empty: a null
    // list makes !! throw NullPointerException, and an empty one makes the index throw
    // IndexOutOfBoundsException.
    val choiceName: String
        get() = choicesName!![0]

    override fun describeContents(): Int {
        return 0
    }

    // Booleans are written as 1 or 0 and read back as readInt() != 0. Strings and the string list
    // may be null, because Parcel writes a null marker for them and readString or
    // createStringArrayList returns null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(this@OrderItemDetails.itemName)
            writeInt(this@OrderItemDetails.quantity)
            writeInt(if (this@OrderItemDetails.isVeg) 1 else 0)
            writeDouble(this@OrderItemDetails.price)
            writeDouble(this@OrderItemDetails.discountPrice)
            writeInt(if (this@OrderItemDetails.isEggIncluded) 1 else 0)
            writeDouble(this@OrderItemDetails.saveAmount)
            writeInt(this@OrderItemDetails.discountPoints)
            writeInt(this@OrderItemDetails.actualChoicePoints)
            writeInt((if (this@OrderItemDetails.isInlineItemIncluded) 1 else 0))
            writeStringList(this@OrderItemDetails.choicesName)
            writeInt(this@OrderItemDetails.itemId)
            // The presence flag goes first and the value follows only when present: 4.5 writes 1
            // then 4.5, while null writes just 0. The reader reads the double only after it sees a
            // non-zero flag.
            if (this@OrderItemDetails.userItemRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@OrderItemDetails.userItemRating?.let { writeDouble(it) }
            }
            writeString(this@OrderItemDetails.itemImage)
            // The list is written as flag, size, then each Rating's own block. Two ratings give 1,
            // 2, block, block; null gives only 0.
            if (this@OrderItemDetails.rating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@OrderItemDetails.rating!!.size)
                for (rating1 in this@OrderItemDetails.rating!!) {
                    rating1.writeToParcel(out, flags)
                }
            }
            writeString(this@OrderItemDetails.ratingFeedback)
            writeString(this@OrderItemDetails.orderNumber)
            writeString(this@OrderItemDetails.orderId)
            writeString(this@OrderItemDetails.restaurantName)
            writeString(this@OrderItemDetails.orderType)
            writeString(this@OrderItemDetails.restaurantId)
            writeString(this@OrderItemDetails.driverName)
            writeString(this@OrderItemDetails.deliveredTime)
            writeString(this@OrderItemDetails.instruction)
        }
    }


    class Creator : Parcelable.Creator<OrderItemDetails> {
        /**
         * Kotlin evaluates arguments left to right, so each read takes the next slot in exactly
         * the order writeToParcel wrote it. Adding or moving a field on only one side shifts every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel): OrderItemDetails {
            return OrderItemDetails(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else mutableListOf<Rating>().also { rating ->
                        for (i in  0 until parcel.readInt()) {
                            // The bound parcel.readInt() is evaluated once, when the range is
                            // built. So the size is read before any Rating, and the loop runs
                            // exactly that many times.
                            rating.add(Rating.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString()

            )
        }

        /**
         * Allocates a typed array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<OrderItemDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemDetails> = Creator()
    }
}
