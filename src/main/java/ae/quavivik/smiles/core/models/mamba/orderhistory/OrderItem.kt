/*
 * An order line item, a name and a quantity, that Gson fills from JSON and Android passes between
 * components as a Parcelable. The parcel layout is the name string followed by the quantity int,
 * and writeToParcel and CREATOR must keep that order.
 */
package ae.quavivik.smiles.core.models.mamba.orderhistory

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItem(
    @field:Expose
    @field:SerializedName("itemName")
    val itemName: String? = null,
    @field:Expose
    @field:SerializedName("quantity")
    val quantity: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeInt(quantity)
    }

    companion object CREATOR : Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            // Reads in the order writeToParcel wrote, string before int; a null itemName comes
            // back as null.
            return OrderItem(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }

}
