/*
 * Wraps the cart reply: cart details, an event name and a numeric status, filled by Gson from the
 * exposed fields. Only the details and the event name have getters. The parcel holds a presence
 * flag with the nested CartDetails, then the event name, then the status, and the Creator reads
 * them back in that order.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class CartResponse(

    @field:Expose
    private var cartDetails : CartDetails? = null,

    @field:Expose
    private var eventName : String? = null,

    @field:Expose
    private var status : Long = 0
) : BaseResponse() {

    fun getCartDetails(): CartDetails? = cartDetails

    fun getEventName(): String? = eventName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the null check smart-casts, since a mutable property cannot be
        // smart-cast.
        val cartDetails = this.cartDetails
        if (cartDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(eventName)
        parcel.writeLong(status)
    }

    class Creator : Parcelable.Creator<CartResponse> {
        override fun createFromParcel(parcel: Parcel): CartResponse {
            return CartResponse(
                if (parcel.readInt() != 0) CartDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CartResponse?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartResponse> = Creator()
    }
}
