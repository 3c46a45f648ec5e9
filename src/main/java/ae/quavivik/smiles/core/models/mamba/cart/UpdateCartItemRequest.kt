/*
 * Carries the fields needed to change an item's quantity in a cart. Gson builds the JSON from the
 * exposed fields, and the Parcelable methods let the request travel between Android components.
 * Several properties go out under other JSON names, and name and itemId are parceled but not sent.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateCartItemRequest(
    @Expose
    var restaurantId: String? = null,
    @Expose
    var cartId: String? = null,
    @Expose
    var quantity: Int = 0,
    @Expose
    @SerializedName("isCartDetailsRequired")
    var cartDetailsRequired: Boolean = false,
    @Expose
    @SerializedName("promoId")
    var promoId: String? = null,
    @Expose
    @SerializedName("menuItemType")
    var orderType: String? = null,
    @Expose
    @SerializedName("inlineItemCode")
    var inlineItemCode: String? = null,
    @Transient
    var name: String? = null,
    @Transient
    var itemId: String? = null,
    @Expose
    @SerializedName("sourceClick")
    var sourceClick: String? = null,
    ) : BaseRequest(), Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Writes only the ten constructor properties, in the order the parcel constructor reads them;
     * nothing inherited from BaseRequest is written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(cartId)
        parcel.writeInt(quantity)
        parcel.writeInt(if (cartDetailsRequired) 1 else 0)
        parcel.writeString(promoId)
        parcel.writeString(orderType)
        parcel.writeString(inlineItemCode)
        parcel.writeString(name)
        parcel.writeString(itemId)
        parcel.writeString(sourceClick)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCartItemRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateCartItemRequest {
            return UpdateCartItemRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdateCartItemRequest?> {
            return arrayOfNulls(size)
        }
    }
}
