/*
 * Holds one cart snapshot, which Gson fills from JSON and which Android passes between components
 * as a Parcelable. Each constructor parameter is copied into a read-only property; address,
 * totalPoints and isCartStatus are private, and the code here reads them only while writing the
 * parcel. writeToParcel writes the fields in a fixed order, with a 0/1 flag before each nullable
 * object or list and a size before each list's elements; Creator.createFromParcel must read them
 * in the same order, so adding or moving a field means changing both. The two helpers answer
 * questions for display: whether any menu choice has sub-choices, and a comma-joined loyalty
 * address.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartDetails(
    address: UserAddress? = null,
    loyaltyAddress: UserAddress? = null,
    choiceCartDetails: List<ChoiceCartDetail>? = null,
    inlineItemDetails: List<ChoiceCartDetail>? = null,
    choicesAvailable: Boolean = false,
    deliveryTip: DeliveryTip? = null,
    instructionList: List<InstructionList>? = null,
    restaurant: RestaurantModel? = null,
    totalAmount: Double = 0.0,
    totalItems: Long = 0,
    totalPoints: Long = 0,
    totalSavedAmount: Double = 0.0,
    menuChoiceDetails: List<MenuChoiceDetail>? = null,
    menuDetails: MenuDetails? = null,
    isCartStatus: Boolean = false,
    virtualEventDetails: List<VirtualRestaurantDetails>? = null,
    cartStatusDetails: CartStatusDetails? = null,
    cartId: String? = null
) : Parcelable {
    @Expose
    private val address: UserAddress? = address

    @SerializedName("loyaltyAddress")
    @Expose
    val loyaltyAddress: UserAddress? = loyaltyAddress

    @Expose
    val choiceCartDetails: List<ChoiceCartDetail>? = choiceCartDetails

    @Expose
    val inlineItemDetails: List<ChoiceCartDetail>? = inlineItemDetails

    /**
     * The JSON key "isChoicesAvailable" differs from the Kotlin name; the type Boolean is inferred
     * from the constructor parameter.
     */
    @SerializedName("isChoicesAvailable")
    @Expose
    val choicesAvailable = choicesAvailable

    @Expose
    val deliveryTip: DeliveryTip? = deliveryTip

    @Expose
    val instructionList: List<InstructionList>? = instructionList

    @Expose
    val restaurant: RestaurantModel? = restaurant

    @Expose
    val totalAmount = totalAmount

    @Expose
    val totalItems: Long = totalItems

    /**
     * Private, and only read by writeToParcel.
     */
    @Expose
    private val totalPoints: Long = totalPoints

    @Expose
    val totalSavedAmount = totalSavedAmount

    @Expose
    val menuChoiceDetails: List<MenuChoiceDetail>? = menuChoiceDetails

    @Expose
    val menuDetails: MenuDetails? = menuDetails

    /**
     * Read from the JSON key "cartStatus"; private and only used when parcelling.
     */
    @SerializedName("cartStatus")
    @Expose
    private val isCartStatus = isCartStatus

    @Expose
    val virtualEventDetails: List<VirtualRestaurantDetails>? = virtualEventDetails

    @Expose
    val cartStatusDetails: CartStatusDetails? = cartStatusDetails

    @SerializedName("cartId")
    @Expose
    val cartId: String? = cartId

    /**
     * Returns true at the first menu choice whose subChoices list has at least one entry; a null
     * menuChoiceDetails, a null menuChoices or a null subChoices is skipped, so an empty or
     * missing structure gives false. Example: detail A has one choice with subChoices null, and
     * detail B has a choice with two sub-choices, so the scan passes A and returns true inside B.
     */
    fun isSubMenuExist(): Boolean {
        if (menuChoiceDetails != null) {
            for (menuChoiceDetail in menuChoiceDetails) {
                val menuChoices = menuChoiceDetail.menuChoices
                if (menuChoices != null)
                    for (menuChoice in menuChoices) {
                        val subChoices = menuChoice.subChoices
                        if (subChoices != null && subChoices.size > 0)
                            return true;
                    }
            }
        }
        return false
    }

    /**
     * Joins floor, building, street, landmark and region in that fixed order, skipping parts that
     * TextUtils.isEmpty finds null or "". A null loyaltyAddress gives "". Example: floor "",
     * building "B2", street "Main" gives "B2, Main".
     */
    fun getLoyaltyAddressLine(): String{
        val addressBuilder = StringBuilder()
        loyaltyAddress?.let {
            if (!TextUtils.isEmpty(it.floor)) {
                addressBuilder.append(it.floor)
            }

            if (!TextUtils.isEmpty(it.building)) {
                // The separator depends on whether the builder already holds text, not on the
                // previous field, so a skipped part never leaves a leading or doubled ", ".
                if (!TextUtils.isEmpty(addressBuilder.toString()))
                    addressBuilder.append(", ");
                addressBuilder.append(it.building)
            }

            if (!TextUtils.isEmpty(it.street)) {
                if (!TextUtils.isEmpty(addressBuilder.toString()))
                    addressBuilder.append(", ");
                addressBuilder.append(it.street);
            }

            if (!TextUtils.isEmpty(it.landmark)) {
                if (!TextUtils.isEmpty(addressBuilder.toString()))
                    addressBuilder.append(", ");
                addressBuilder.append(it.landmark);
            }

            if (!TextUtils.isEmpty(it.region)) {
                if (!TextUtils.isEmpty(addressBuilder.toString()))
                    addressBuilder.append(", ");
                addressBuilder.append(it.region);
            }
        }

    return addressBuilder.toString()

    }


    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: each nullable single object is an int flag (0 null, 1 present) followed by its own
     * parcel data; each nullable list is a flag, then the size, then each element. Booleans go as
     * ints 1/0, primitives go as raw values, and cartId is written last as a string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own layout here, and Creator later reads it back
            // through that type's CREATOR, so the two must stay in step.
            this.address.writeToParcel(dest, flags)
        }
        if (this.loyaltyAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.loyaltyAddress.writeToParcel(dest, flags)
        }
        if (this.choiceCartDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so that the reader knows how many elements to
            // read.
            dest.writeInt(this.choiceCartDetails.size)
            for (i in this.choiceCartDetails.indices) {
                this.choiceCartDetails[i].writeToParcel(dest, flags)
            }
        }
        if (this.inlineItemDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.inlineItemDetails.size)
            for (i in this.inlineItemDetails.indices) {
                this.inlineItemDetails[i].writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (this.choicesAvailable) 1 else 0)
        if (this.deliveryTip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.deliveryTip.writeToParcel(dest, flags)
        }
        if (this.instructionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.instructionList.size)
            for (i in this.instructionList.indices) {
                this.instructionList[i].writeToParcel(dest, flags)
            }
        }
        if (this.restaurant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.restaurant.writeToParcel(dest, flags)
        }
        // These primitives can't be null, so they have no flag; a Double and a Long alternate, and
        // that order must match the reads.
        dest.writeDouble(this.totalAmount)
        dest.writeLong(this.totalItems)
        dest.writeLong(this.totalPoints)
        dest.writeDouble(this.totalSavedAmount)
        if (this.menuChoiceDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.menuChoiceDetails.size)
            for (i in this.menuChoiceDetails.indices) {
                this.menuChoiceDetails[i].writeToParcel(dest, flags)
            }
        }
        if (this.menuDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.menuDetails.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.isCartStatus) 1 else 0)
        if (this.virtualEventDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.virtualEventDetails.size)
            for (i in this.virtualEventDetails.indices) {
                this.virtualEventDetails[i].writeToParcel(dest, flags)
            }
        }
        if (this.cartStatusDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.cartStatusDetails.writeToParcel(dest, flags)
        }
        // writeString accepts null itself, so unlike the other nullable fields cartId needs no
        // flag.
        dest.writeString(this.cartId)
    }

    class Creator : Parcelable.Creator<CartDetails> {
        // Reads the fields back in the order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): CartDetails {
            // A 0 flag means null, and nothing more is read for this field; any other value means
            // the object's data follows.
            val address = if (parcel.readInt() == 0) null else UserAddress.CREATOR.createFromParcel(parcel)
            val loyaltyAddress = if (parcel.readInt() == 0) null else UserAddress.CREATOR.createFromParcel(parcel)
            val choiceCartDetails: ArrayList<ChoiceCartDetail>?
            if (parcel.readInt() == 0) {
                choiceCartDetails = null
            } else {
                // The element count is read only after a non-zero flag, and the ArrayList is sized
                // to it.
                val size = parcel.readInt()
                choiceCartDetails = ArrayList(size)
                for (i in 0 until size) {
                    choiceCartDetails.add(ChoiceCartDetail.CREATOR.createFromParcel(parcel))
                }
            }
            val inlineItemDetails: ArrayList<ChoiceCartDetail>?
            if (parcel.readInt() == 0) {
                inlineItemDetails = null
            } else {
                val size = parcel.readInt()
                inlineItemDetails = ArrayList(size)
                for (i in 0 until size) {
                    inlineItemDetails.add(ChoiceCartDetail.CREATOR.createFromParcel(parcel))
                }
            }
            // Any non-zero int reads as true, which matches the 1/0 written by writeToParcel.
            val choicesAvailable = parcel.readInt() != 0
            val deliveryTip = if (parcel.readInt() == 0) null else DeliveryTip.CREATOR.createFromParcel(parcel)
            val instructionList: ArrayList<InstructionList>?
            if (parcel.readInt() == 0) {
                instructionList = null
            } else {
                val size = parcel.readInt()
                instructionList = ArrayList(size)
                for (i in 0 until size) {
                    instructionList.add(InstructionList.CREATOR.createFromParcel(parcel))
                }
            }
            val restaurant = if (parcel.readInt() == 0) null else RestaurantModel.CREATOR.createFromParcel(parcel)
            val totalAmount = parcel.readDouble()
            val totalItems = parcel.readLong()
            val totalPoints = parcel.readLong()
            val totalSavedAmount = parcel.readDouble()
            val menuChoiceDetails: ArrayList<MenuChoiceDetail>?
            if (parcel.readInt() == 0) {
                menuChoiceDetails = null
            } else {
                val size = parcel.readInt()
                menuChoiceDetails = ArrayList(size)
                for (i in 0 until size) {
                    menuChoiceDetails.add(MenuChoiceDetail.CREATOR.createFromParcel(parcel))
                }
            }
            val menuDetails = if (parcel.readInt() == 0) null else MenuDetails.CREATOR.createFromParcel(parcel)
            val isCartStatus = parcel.readInt() != 0
            val virtualEventDetails: ArrayList<VirtualRestaurantDetails>?
            if (parcel.readInt() == 0) {
                virtualEventDetails = null
            } else {
                val size = parcel.readInt()
                virtualEventDetails = ArrayList(size)
                for (i in 0 until size) {
                    virtualEventDetails.add(VirtualRestaurantDetails.CREATOR.createFromParcel(parcel))
                }
            }
            val cartStatusDetails =
                if (parcel.readInt() == 0) null else CartStatusDetails.CREATOR.createFromParcel(parcel)
            // readString gives back null when null was written.
            val cartId = parcel.readString()
            // Arguments are positional in constructor order. totalAmount and totalSavedAmount are
            // both Double, and totalItems and totalPoints are both Long, so swapping either pair
            // would still compile while putting values in the wrong fields.
            return CartDetails(
                address, loyaltyAddress, choiceCartDetails, inlineItemDetails, choicesAvailable, deliveryTip,
                instructionList, restaurant, totalAmount, totalItems, totalPoints, totalSavedAmount,
                menuChoiceDetails, menuDetails, isCartStatus, virtualEventDetails, cartStatusDetails, cartId
            )
        }

        /**
         * Lets the framework allocate typed arrays of CartDetails; slots start null.
         */
        override fun newArray(size: Int): Array<CartDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartDetails> = Creator()
    }
}
