/*
 * Response to setting the device auth token, parcelled as a single status int that Gson fills from
 * the JSON field status.
 */
package ae.quavivik.smiles.core.models.login.setdeviceauthtoken

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Response for setting the device auth token
 */
class SetDeviceAuthTokenResponse(
    @SerializedName("status") private var status: Int = 0
) : BaseResponse() {
    /**
     * Writes only status, so createFromParcel must read back exactly one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<SetDeviceAuthTokenResponse> {
        /**
         * Restores status alone from the parcel's single int.
         */
        override fun createFromParcel(parcel: Parcel): SetDeviceAuthTokenResponse {
            return SetDeviceAuthTokenResponse(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SetDeviceAuthTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

}
