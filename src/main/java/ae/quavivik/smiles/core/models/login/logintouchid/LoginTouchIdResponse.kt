/*
 * Response holding msisdn and authToken, parcelled as two strings in that fixed order.
 */
package ae.quavivik.smiles.core.models.login.logintouchid

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginTouchIdResponse(
    @SerializedName("msisdn") @Expose val msisdn: String? = null,
    @SerializedName("authToken") @Expose val authToken: String? = null,
) : BaseResponse() {
    companion object CREATOR : Parcelable.Creator<LoginTouchIdResponse> {
        /**
         * Reads msisdn before authToken to mirror writeToParcel; both are strings, so swapping the
         * order on either side would silently exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel): LoginTouchIdResponse = LoginTouchIdResponse(
            msisdn = parcel.readString(),
            authToken = parcel.readString(),
        )

        override fun newArray(size: Int): Array<LoginTouchIdResponse?> = arrayOfNulls(size)
    }

    /**
     * Parcel's string methods write a null value and read it back as null.
     */
    override fun writeToParcel(parcel: Parcel, elementsFlags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(authToken)
    }
}
