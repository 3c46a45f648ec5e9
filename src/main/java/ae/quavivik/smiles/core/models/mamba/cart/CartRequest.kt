/*
 * Holds one cart line to send: restaurant, item, menu type, quantity and click source. Gson turns
 * it into JSON, and Android passes it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with a presence flag ahead of
 * the optional menu item, or each read lands on the wrong field.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * orderType is sent under the JSON key menuItemType. menuItem is marked transient, so Gson leaves
 * it out of the JSON, but the parcel still carries it.
 */
open class CartRequest(
    @Expose
    @SerializedName("restaurantId")
     var restaurantId: String? = null,

    @Expose
    @SerializedName("restaurantName")
     var restaurantName: String? = null,

    @Expose
    @SerializedName("itemId")
     var itemId: String? = null,

    @Expose
    @SerializedName("itemName")
     var itemName: String? = null,

    @Expose
    @SerializedName("menuItemType")
     var orderType: String? = null,

    @Expose
    @SerializedName("quantity")
     var quantity: Int = 0,

    @Transient
     var menuItem: RestaurantMenuModel? = null,

    @Expose
    @SerializedName("sourceClick")
     var sourceClick: String? = null

) : BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(orderType)
        parcel.writeInt(quantity)
        // A 0 or 1 flag comes first so the reader knows whether a nested RestaurantMenuModel
        // follows; when the item is null, nothing more is written for it.
        if (menuItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            menuItem!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(sourceClick)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartRequest> {
        override fun createFromParcel(parcel: Parcel): CartRequest {
            // The arguments follow constructor order, which is also the write order. The flag int
            // is read before deciding whether to build the nested model, so it cannot be skipped.
            return CartRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) RestaurantMenuModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartRequest?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartRequest> = Creator()
    }
}
