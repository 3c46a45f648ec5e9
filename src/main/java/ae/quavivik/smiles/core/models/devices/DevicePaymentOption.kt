/*
 * Describes one way to pay for a device: an id, a demand id, a duration, a price with and without
 * VAT, an optional nested SkuDetail, and descriptive text. Only demandId, duration and price carry
 * explicit JSON names; Gson maps the other fields by their property names. The class is Parcelable
 * and writes the nested SkuDetail inline after a presence marker, so CREATOR must read the fields
 * back in the same order.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DevicePaymentOption(
    var id: Int = 0,
    @SerializedName("demandId") val demandId: String? = null,
    @SerializedName("duration") var duration: String? = null,
    @SerializedName("price") var price: Double = 0.0,
    var priceWithVAT: Double = 0.0,
    var device: SkuDetail? = null,
    var payTypeDesc: String? = null,
    var priceUnit: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(demandId)
        parcel.writeString(duration)
        parcel.writeDouble(price)
        parcel.writeDouble(priceWithVAT)
        // A local copy lets the null check smart-cast, because device is a mutable property that
        // could otherwise change between the check and the use.
        val device = this.device
        // A 0 marker means no device. A 1 marker is followed by the SkuDetail's own fields in this
        // same parcel.
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        parcel.writeString(payTypeDesc)
        parcel.writeString(priceUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicePaymentOption> = object : Parcelable.Creator<DevicePaymentOption> {
            override fun createFromParcel(parcel: Parcel): DevicePaymentOption {
                // Arguments are evaluated in order, so the marker int is read exactly where it was
                // written; for a marker of 1, SkuDetail.CREATOR consumes its fields before
                // payTypeDesc is read.
                return DevicePaymentOption(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else SkuDetail.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DevicePaymentOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
