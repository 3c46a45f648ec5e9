/*
 * Response to a conversion request. Gson fills it from JSON: a message, a transaction id, a flag
 * for whether verification is needed, an OTP timeout and an optional ConversionHistoryItem. The
 * object also round-trips through an Android Parcel, and the CREATOR must read the values in
 * exactly the order writeToParcel writes them.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConvertTransactionResponse(
    message: String? = null,
    messageDetail: String? = null,
    transactionId: String? = null,
    isVerificationRequired: Boolean = false,
    otpTimeout: String? = null,
    transaction: ConversionHistoryItem? = null
) : BaseResponse() {

    @SerializedName("message")
    @Expose
    val message: String? = message

    @SerializedName("messageDetail")
    @Expose
    val messageDetail: String? = messageDetail

    @SerializedName("transactionId")
    @Expose
    val transactionId: String? = transactionId

    /**
     * The JSON key "verificationRequired" has no "is" prefix, so only the Kotlin property name
     * carries it.
     */
    @SerializedName("verificationRequired")
    @Expose
    val isVerificationRequired: Boolean = isVerificationRequired

    @SerializedName("otpTimeout")
    @Expose
    val otpTimeout: String? = otpTimeout

    @SerializedName("transaction")
    @Expose
    val transaction: ConversionHistoryItem? = transaction

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(messageDetail)
        parcel.writeString(transactionId)
        // Parcel has no Boolean write used here, so the flag goes out as 1 or 0, and the reader
        // treats any non-zero value as true.
        parcel.writeInt(if (isVerificationRequired) 1 else 0)
        parcel.writeString(otpTimeout)
        // A 1 or 0 marker comes before the optional nested item so the reader knows whether any
        // item fields follow. Without it, a null transaction could not be told apart from the next
        // data.
        if(transaction!=null) {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
        else
            parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ConvertTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): ConvertTransactionResponse {
            return ConvertTransactionResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ConversionHistoryItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConvertTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
