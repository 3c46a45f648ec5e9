/*
 * Wraps an optional CaptchaDetails in a response and parcels it as a presence int, followed by the
 * details' own fields when they are present.
 */
package ae.quavivik.smiles.core.models.login.logincaptcha

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginCaptchaResponse(@SerializedName("captchaDetails") @Expose val captchaDetails: CaptchaDetails? = null) : BaseResponse() {
    companion object CREATOR : Parcelable.Creator<LoginCaptchaResponse> {
        /**
         * Reads the presence int first; any value other than 0 means CaptchaDetails fields follow
         * from the same parcel position, so this layout must match what writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel): LoginCaptchaResponse = LoginCaptchaResponse(
            captchaDetails = if (parcel.readInt() == 0) null else CaptchaDetails.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LoginCaptchaResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, elementsFlags: Int) {
        // A leading 0/1 marks whether the details follow
        val details = captchaDetails
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, elementsFlags)
        }
    }
}
