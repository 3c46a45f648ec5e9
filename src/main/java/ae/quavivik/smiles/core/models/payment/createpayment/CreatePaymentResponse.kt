/*
 * Holds the result of a create-payment call as Gson parses it: a status code, transaction and
 * order identifiers, a redirect URL, a points rate, error text and two optional nested objects,
 * and it extends BaseResponse. It is also Parcelable: writeToParcel writes the constructor fields
 * in a fixed order and CREATOR reads them back in the same order. Each nested object is preceded
 * by a 0/1 flag and written by its own writeToParcel.
 */
package ae.quavivik.smiles.core.models.payment.createpayment

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.cart.VirtualRestaurantDetails
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * paymentStatus and earnPointsRate default to 0 and 0.0 rather than null, so a parcel always
 * carries a value for them and they need no presence flag.
 */
class CreatePaymentResponse(
    @SerializedName("paymentStatus")
    @Expose
    val paymentStatus: Int = 0,
    @SerializedName("transactionNo")
    @Expose
    val transactionNo: String? = null,
    @SerializedName("epgRedirectUrl")
    @Expose
    val epgRedirectUrl: String? = null,
    @SerializedName("earnPointsRate")
    @Expose
    val earnPointsRate: Double = 0.0,
    @SerializedName("amountExceeded")
    @Expose
    val amountExceeded: String? = null,
    @SerializedName("epgTransactionId")
    @Expose
    val epgTransactionId: String? = null,
    @SerializedName("orderId")
    @Expose
    val orderId: String? = null,
    @SerializedName("orderNumber")
    @Expose
    val orderNumber: String? = null,
    @SerializedName("virtualRestaurantPaymentInfo")
    @Expose
    val virtualRestaurantPaymentInfo: VirtualRestaurantDetails? = null,
    @SerializedName("epgOrderId")
    @Expose
    val epgOrderId: String? =null,
    @SerializedName("cartStatusDetails")
    @Expose
    val cartStatusDetails: CartStatusDetails? = null,
    @SerializedName("welcomeVideoUrl")
    @Expose
    val welcomeVideoUrl: String? = null,
    @SerializedName("businessError")
    @Expose
    val businessError: String? = null
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<CreatePaymentResponse> {
                // Any change of order here must be mirrored in writeToParcel; reading an Int flag
                // where a String was written, for instance, misaligns every field after it.
                override fun createFromParcel(source: Parcel) = CreatePaymentResponse(
                    paymentStatus = source.readInt(),
                    transactionNo = source.readString(),
                    epgRedirectUrl = source.readString(),
                    earnPointsRate = source.readDouble(),
                    amountExceeded = source.readString(),
                    epgTransactionId = source.readString(),
                    orderId = source.readString(),
                    orderNumber = source.readString(),
                    virtualRestaurantPaymentInfo = if (source.readInt() != 0) VirtualRestaurantDetails.CREATOR.createFromParcel(source) else null,
                    epgOrderId = source.readString(),
                    cartStatusDetails = if (source.readInt() != 0) CartStatusDetails.CREATOR.createFromParcel(source) else null,
                    welcomeVideoUrl = source.readString(),
                    businessError = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<CreatePaymentResponse>(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(paymentStatus)
            writeString(transactionNo)
            writeString(epgRedirectUrl)
            writeDouble(earnPointsRate)
            writeString(amountExceeded)
            writeString(epgTransactionId)
            writeString(orderId)
            writeString(orderNumber)
            // The flag lets the reader tell a missing restaurant object from a present one. With
            // 1, VirtualRestaurantDetails writes its fields inline here, and its CREATOR reads
            // them from the same position.
            if (virtualRestaurantPaymentInfo == null) writeInt(0)
            else {
                writeInt(1)
                virtualRestaurantPaymentInfo.writeToParcel(this, flags)
            }
            writeString(epgOrderId)
            // This uses the same presence-flag scheme as above, placed after epgOrderId so it
            // matches the order in which CREATOR reads the fields.
            if (cartStatusDetails == null) writeInt(0)
            else {
                writeInt(1)
                cartStatusDetails.writeToParcel(this, flags)
            }
            writeString(welcomeVideoUrl)
            writeString(businessError)
        }
    }
}
