/*
 * Wraps one account number so it can be sent in AddDeliveryAddressRequest.users and passed between
 * components as a Parcel. The account number is written and read back as a single nullable string.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An account the delivery address is saved for.
 */
data class AddAddressUserModel(
    @Expose @SerializedName("accountNumber") var accountNumber: String? = null
) : Parcelable {

    /**
     * Reads back the only value writeToParcel writes; a null account number stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddAddressUserModel> {
        override fun createFromParcel(parcel: Parcel): AddAddressUserModel = AddAddressUserModel(parcel)

        override fun newArray(size: Int): Array<AddAddressUserModel?> = arrayOfNulls(size)
    }
}
