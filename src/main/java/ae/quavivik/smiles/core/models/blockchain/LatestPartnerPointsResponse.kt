/*
 * Response that says whether verification is needed and gives an OTP timeout as a Long. Gson fills
 * it from JSON, and it is written to and read from an Android Parcel as an int flag followed by a
 * long.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LatestPartnerPointsResponse(
    isVerifificationRequired: Boolean = false,
    otpTimeout: Long = 0L
) : BaseResponse() {

    /**
     * The property name and the JSON key use the same spelling, so renaming one requires renaming
     * the other.
     */
    @SerializedName("verifificationRequired")
    @Expose
    val isVerifificationRequired: Boolean = isVerifificationRequired

    @SerializedName("otpTimeout")
    @Expose
    val otpTimeout: Long = otpTimeout

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVerifificationRequired) 1 else 0)
        parcel.writeLong(otpTimeout)
    }

    companion object CREATOR : Parcelable.Creator<LatestPartnerPointsResponse> {
        override fun createFromParcel(parcel: Parcel): LatestPartnerPointsResponse {
            // The readInt and readLong calls match the write order; swapping them would misread
            // the parcel bytes.
            return LatestPartnerPointsResponse(parcel.readInt() != 0, parcel.readLong())
        }

        override fun newArray(size: Int): Array<LatestPartnerPointsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
