/*
 * Request holding an email and an OTP that is compared by value rather than by identity.
 */
package ae.quavivik.smiles.core.models.login.createotp

import ae.quavivik.smiles.core.models.base.BaseRequest

class VerifyEmailOTPRequest(
    private val email: String,
    private val otp: String
) : BaseRequest() {
    override fun equals(other: Any?): Boolean {
        // Two requests are equal when both email and otp match. hashCode takes the email hash
        // times 31 plus the otp hash, so equal requests hash alike.
        return when (other is VerifyEmailOTPRequest) {
            true -> email == other.email && otp == other.otp
            false -> false
        }
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + otp.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerifyEmailOTPRequest(email=$email, otp=$otp)"
    }
}
