/*
 * Summary of a past order: order number, restaurant, total amount as text, order id, item count
 * and date. It is parsed by Gson and is Parcelable.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models here, no parameter has a default, so Kotlin callers must pass all six
 * values.
 */
class LastOrderDetail(@SerializedName("orderNumber") @Expose var orderNumber: String?,
                      @SerializedName("restaurantName") @Expose var restaurantName:String?,
                      @SerializedName("totalAmount") @Expose var totalAmount: String?,
                      @SerializedName("orderId") @Expose var orderId:Int,
                      @SerializedName("items") @Expose var items:Int,
                      @SerializedName("orderDate") @Expose var orderDate:String?):Parcelable {
    /**
     * Reads three strings, then two ints, then one string, mirroring writeToParcel. orderId and
     * items must stay in that order, because both are ints and a swap would go unnoticed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(restaurantName)
        parcel.writeString(totalAmount)
        parcel.writeInt(orderId)
        parcel.writeInt(items)
        parcel.writeString(orderDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastOrderDetail> {
        override fun createFromParcel(parcel: Parcel): LastOrderDetail {
            return LastOrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<LastOrderDetail?> {
            return arrayOfNulls(size)
        }
    }

}
