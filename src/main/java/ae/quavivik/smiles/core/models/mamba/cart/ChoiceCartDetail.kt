/*
 * Describes one cart line with its chosen options, prices, points, diet flags, quantity limits and
 * availability, read from JSON by Gson and passed between components as a Parcelable. Most fields
 * are private and read through getters, and two helpers turn the choice id list into display text.
 * writeToParcel and the Creator keep the same field order, store booleans as 0 or 1 ints, and put
 * a presence flag ahead of the nested VirtualRestaurantDetails.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes values by position, so adding or moving a parameter means changing both
 * parcel methods together. virtualRestaurantDetails is read from the JSON key virtualItemDetail.
 */
class ChoiceCartDetail(

    @Expose
     private var actualChoicePoints: Long = 0,

    @Expose
     private var actualChoicePrice: Double = 0.0,

    @Expose
     private var cartId: String? = null,

    @Expose
     private var itemId: String? = null,

    @Expose
     private var choiceIds: MutableList<String>? = null,

    @Expose
     private var choiceName: String? = null,

    @Expose
     private var choicePrice: Double = 0.0,

    @Expose
     private var choicesName: MutableList<String>? = null,

    @Expose
     private var cookingInstruction: String? = null,

    @Expose
     private var discountPrice: Double = 0.0,

    @Expose
     private var isEggIncluded: Boolean = false,

    @Expose
     private var isNonVeg: Boolean = false,

    @Expose
     private var isVeg: Boolean = false,

    @Expose
     var quantity: Int = 0,

    @Expose
     private var restaurantId: String? = null,

    @Expose
     private var saveAmount: Double = 0.0,

    @Expose
     private var totalActualPrice: Double = 0.0,

    @Expose
     val minLimit: Int = 0,

    @Expose
     val maxLimit: Int = 0,

    @Expose
    @SerializedName("virtualItemDetail")
     private var virtualRestaurantDetails: VirtualRestaurantDetails? = null,

    @Expose
     val isBucketDiscountExcluded: Boolean = false,

    @Expose
    @SerializedName("isAvailable")
     private var isAvailable : Boolean = false,

    @Expose
    @SerializedName("isExclusiveItem")
     private var isExclusiveItem : Boolean = false
) : Parcelable {

    fun getActualChoicePoints(): Long {
        return actualChoicePoints
    }

    fun getActualChoicePrice(): Double {
        return actualChoicePrice
    }

    fun getCartId(): String? {
        return cartId
    }

    fun getItemId(): String? {
        return itemId
    }

    /**
     * Joins the entries with commas, after splitting each entry on its own commas and putting the
     * trimmed parts on separate lines; entries "Cheese, Olives" and "Large" give
     * "Cheese\nOlives,Large".
     */
    fun getChoiceIdsValue(): String? {
        // Returning null for a null or empty list means at least one comma gets appended, so the
        // later setLength never goes negative.
        if (choiceIds == null || choiceIds?.size == 0) return null

        val sb = StringBuilder()

        // Each entry may hold several comma-separated choices; put those on separate lines
        choiceIds?.forEach { item ->
            val choicesList = item.split(",").joinToString("\n") { it.trim() }
            sb.append(choicesList)
            sb.append(",")
        }

        sb.setLength(sb.length - 1) // remove trailing comma
        return sb.toString()
    }

    /**
     * Puts each entry on its own line, trimmed of spaces and control characters, without splitting
     * on commas; entries "Cheese, Olives" and " Large " give "Cheese, Olives\nLarge". A null or
     * empty list returns null.
     */
    fun getChoicesLine(): String? {
        if (choiceIds == null || choiceIds?.size == 0) return null

        val sb = java.lang.StringBuilder()

        for (value in choiceIds!!) {
            sb.append(value.trim { it <= ' ' }).append("\n")
        }
        // Drops the final line break, which the earlier return guarantees exists.
        sb.setLength(sb.length - 1)
        return sb.toString()
    }

    fun getChoiceName(): String? {
        return choiceName
    }

    fun getChoicePrice(): Double {
        return choicePrice
    }

    fun getCookingInstruction(): String? {
        return cookingInstruction
    }

    fun getDiscountPrice(): Double {
        return discountPrice
    }

    fun isEggIncluded(): Boolean {
        return isEggIncluded
    }

    fun isVeg(): Boolean {
        return isVeg
    }

    fun getRestaurantId(): String? {
        return restaurantId
    }

    fun getSaveAmount(): Double {
        return saveAmount
    }

    fun getTotalActualPrice(): Double {
        return totalActualPrice
    }

    fun getVirtualRestaurantDetails(): VirtualRestaurantDetails? {
        return virtualRestaurantDetails
    }

    fun isAvailable(): Boolean {
        return isAvailable
    }

    fun isExclusiveItem(): Boolean {
        return isExclusiveItem
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(actualChoicePoints)
        parcel.writeDouble(actualChoicePrice)
        parcel.writeString(cartId)
        parcel.writeString(itemId)
        // A null list is written as a null marker, and createStringArrayList reads it back as
        // null, so missing choices stay null after the round trip.
        parcel.writeStringList(choiceIds)
        parcel.writeString(choiceName)
        parcel.writeDouble(choicePrice)
        parcel.writeStringList(choicesName)
        parcel.writeString(cookingInstruction)
        parcel.writeDouble(discountPrice)
        // Booleans are written as 1 or 0; the Creator maps any nonzero int back to true.
        parcel.writeInt(if (isEggIncluded) 1 else 0)
        parcel.writeInt(if (isNonVeg) 1 else 0)
        parcel.writeInt(if (isVeg) 1 else 0)
        parcel.writeInt(quantity)
        parcel.writeString(restaurantId)
        parcel.writeDouble(saveAmount)
        parcel.writeDouble(totalActualPrice)
        parcel.writeInt(minLimit)
        parcel.writeInt(maxLimit)
        // Local copy lets the null check smart-cast the mutable property.
        val virtualRestaurantDetails = this.virtualRestaurantDetails
        // Flag 1 means a nested VirtualRestaurantDetails follows; flag 0 means nothing follows,
        // and the reader yields null.
        if (virtualRestaurantDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            virtualRestaurantDetails.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isBucketDiscountExcluded) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isExclusiveItem) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChoiceCartDetail> {
        override fun createFromParcel(parcel: Parcel): ChoiceCartDetail {
            // Reads by position in exactly the write order; for example, the three ints after the
            // discount price become isEggIncluded, isNonVeg and isVeg.
            return ChoiceCartDetail(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) VirtualRestaurantDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChoiceCartDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceCartDetail> = Creator()
    }
}
