/*
 * Carries a captcha value and its expiry time for JSON and for parcelling; writeToParcel and
 * createFromParcel must handle the two fields in the same order, first the string and then the
 * long.
 */
package ae.quavivik.smiles.core.models.login.logincaptcha

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptchaDetails(
    @SerializedName("captcha") @Expose val captcha: String? = null,
    @SerializedName("captchaExpiry") @Expose private val captchaExpiry: Long = 0L,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, elementsFlags: Int) {
        parcel.writeString(captcha)
        parcel.writeLong(captchaExpiry)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, and a null captcha comes back as
     * null.
     */
    companion object CREATOR : Parcelable.Creator<CaptchaDetails> {
        override fun createFromParcel(parcel: Parcel): CaptchaDetails = CaptchaDetails(
            captcha = parcel.readString(),
            captchaExpiry = parcel.readLong()
        )

        override fun newArray(size: Int): Array<CaptchaDetails?> = arrayOfNulls(size)
    }
}
