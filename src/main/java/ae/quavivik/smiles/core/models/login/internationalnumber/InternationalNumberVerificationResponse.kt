/*
 * Holds an email, an existing-customer flag, a hint message and a title and message for an
 * exceeded limit, all filled by Gson from JSON. The object round-trips through a Parcel by
 * writeToParcel and Creator, which must agree on field order. equals, hashCode and toString
 * compare and print all five fields, so two responses with identical values count as equal.
 */
package ae.quavivik.smiles.core.models.login.internationalnumber

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InternationalNumberVerificationResponse constructor(
    @SerializedName("email")
    @Expose
    val email: String? = null,
    @SerializedName("isExistingCustomer")
    @Expose
    val isExistingCustomer: Boolean = false,
    @SerializedName("hintMessage")
    @Expose
    val hintMessage: String? = null,
    @SerializedName("limitExceededTitle")
    @Expose
    val limitExceededTitle: String? = null,
    @SerializedName("limitExceededMsg")
    @Expose
    val limitExceededMsg: String? = null
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel maps any
        // nonzero value back to true.
        parcel.writeInt(if (isExistingCustomer) 1 else 0)
        parcel.writeString(hintMessage)
        parcel.writeString(limitExceededTitle)
        parcel.writeString(limitExceededMsg)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternationalNumberVerificationResponse) return false

        if (email != other.email) return false
        if (isExistingCustomer != other.isExistingCustomer) return false
        if (hintMessage != other.hintMessage) return false
        if (limitExceededTitle != other.limitExceededTitle) return false
        if (limitExceededMsg != other.limitExceededMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email?.hashCode() ?: 0
        // isExistingCustomer adds Boolean.hashCode, 1231 for true or 1237 for false, while null
        // strings add 0, each step multiplied by 31.
        result = 31 * result + isExistingCustomer.hashCode()
        result = 31 * result + (hintMessage?.hashCode() ?: 0)
        result = 31 * result + (limitExceededTitle?.hashCode() ?: 0)
        result = 31 * result + (limitExceededMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InternationalNumberVerificationResponse(email=$email, isExistingCustomer=$isExistingCustomer, hintMessage=$hintMessage, limitExceededTitle=$limitExceededTitle, limitExceededMsg=$limitExceededMsg)"
    }

    class Creator :
        Parcelable.Creator<InternationalNumberVerificationResponse> {
        override fun createFromParcel(parcel: Parcel): InternationalNumberVerificationResponse {
            // Arguments are read in the exact order writeToParcel wrote them: email, flag, hint,
            // title, message.
            return InternationalNumberVerificationResponse(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InternationalNumberVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalNumberVerificationResponse> = Creator()
    }
}
