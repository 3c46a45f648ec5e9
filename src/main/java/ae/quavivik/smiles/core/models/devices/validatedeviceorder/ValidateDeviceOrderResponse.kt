/*
 * Holds whether a device order passed validation, read by Gson from the eligible key and parceled
 * as a single int.
 */
package ae.quavivik.smiles.core.models.devices.validatedeviceorder

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateDeviceOrderResponse(
        @Expose
        @SerializedName("eligible")
        val eligible: Boolean = false
) : BaseResponse() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0. createFromParcel treats any nonzero value as
        // eligible.
        out.writeInt((if (eligible) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<ValidateDeviceOrderResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateDeviceOrderResponse {
            return ValidateDeviceOrderResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ValidateDeviceOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
