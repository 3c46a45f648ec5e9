/*
 * Holds a menu choice id and its quantity, serialized by Gson under the annotated keys and passed
 * through parcels. writeToParcel writes the id and then the quantity, and Creator reads them back
 * in that order.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestRestaurantMenuChoiceWithQuantity(
    @Expose @SerializedName("choiceId") private var choiceId: String? = null,
    @Expose @SerializedName("quantity") private var quantity: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(choiceId)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestRestaurantMenuChoiceWithQuantity> {
        override fun createFromParcel(parcel: Parcel): RequestRestaurantMenuChoiceWithQuantity {
            // The string is read first and the int second; swapping them would misread the parcel.
            return RequestRestaurantMenuChoiceWithQuantity(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestRestaurantMenuChoiceWithQuantity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestRestaurantMenuChoiceWithQuantity> = Creator()
    }
}
