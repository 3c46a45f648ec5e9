/*
 * Pairs a cart id with a quantity, read by Gson from the exposed fields. It is parcelled as a
 * string and then an int, the order createFromParcel reads them back in.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class ChoiceCartDetails(

    @field:Expose
    private var cartId: String?,

    @field:Expose
    private var quantity: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChoiceCartDetails> {
        override fun createFromParcel(parcel: Parcel): ChoiceCartDetails {
            // The cart id can come back null, since readString returns null for a string written
            // as null.
            return ChoiceCartDetails(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChoiceCartDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceCartDetails> = Creator()
    }
}
