/*
 * Response model for the email OTP step. writeToParcel and CREATOR use the same field order: the
 * transaction id, then the optional timeout, then the two limit-exceeded strings. Changing one
 * side means changing the other.
 */
package ae.quavivik.smiles.core.models.login.createotp

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

/**
 * This Class is the mapper of Send Email OTP Response
 * @property extTransactionId String
 * @property timeout Long?
 * @property limitExceededTitle String?
 * @property limitExceededMsg String?
 */
class EmailVerificationOTPResponse(
    private val extTransactionId: String,
    var timeout: Long?,
    var limitExceededTitle: String?,
    var limitExceededMsg: String?
    ) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extTransactionId)
        // A null timeout is written as the flag 0, and a value as 1 followed by the long, so 30
        // becomes 1, 30.
        timeout?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(limitExceededTitle)
        parcel.writeString(limitExceededMsg)
    }

    companion object CREATOR : Parcelable.Creator<EmailVerificationOTPResponse> {
        override fun createFromParcel(parcel: Parcel): EmailVerificationOTPResponse {
            // The transaction id is non-null, so the string read first is asserted with !!, and a
            // null in the parcel throws here.
            return EmailVerificationOTPResponse(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmailVerificationOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
