/*
 * Holds a delivery option's description text and its charge, and carries them through a Parcel.
 * writeToParcel and createFromParcel must keep the same order, string first and then double, or
 * the charge is read from the wrong bytes.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable

/**
 * Both constructor arguments have defaults, so building it with no arguments gives a null
 * description and a charge of 0.0.
 */
class DeliveryMethodsModel(val description: String? = null, val charges: Double = 0.0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeDouble(charges)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryMethodsModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryMethodsModel {
            return DeliveryMethodsModel(
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DeliveryMethodsModel?> {
            return arrayOfNulls(size)
        }
    }
}
