/*
 * Holds a saved delivery address: the same fields as AddressModel with a string id in front. It
 * travels between components as a Parcel of eleven strings followed by the int cityId, and the
 * constructor reads them by position in write order.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A delivery address saved for device orders, with the contact to deliver to.
 */
data class DeliveryAddressModel(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("mobileNumber") var mobileNumber: String? = null,
    @Expose @SerializedName("locationNickName") var locationNickName: String? = null,
    @Expose @SerializedName("apartment") var apartment: String? = null,
    @Expose @SerializedName("floor") var floor: String? = null,
    @Expose @SerializedName("street") var street: String? = null,
    @Expose @SerializedName("poBox") var poBox: String? = null,
    @Expose @SerializedName("address") var address: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("cityId") var cityId: Int = 0
) : Parcelable {

    /**
     * Eleven readString calls give id through city in declaration order, then readInt gives
     * cityId; a new field must go at the same position here and in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is written first, one more field than AddressModel writes, so the two parcel layouts
        // are not interchangeable even though the other fields match.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(mobileNumber)
        parcel.writeString(locationNickName)
        parcel.writeString(apartment)
        parcel.writeString(floor)
        parcel.writeString(street)
        parcel.writeString(poBox)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeInt(cityId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryAddressModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddressModel = DeliveryAddressModel(parcel)

        override fun newArray(size: Int): Array<DeliveryAddressModel?> = arrayOfNulls(size)
    }
}
