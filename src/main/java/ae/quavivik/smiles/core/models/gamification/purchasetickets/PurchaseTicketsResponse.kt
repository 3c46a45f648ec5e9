/*
 * Carries the result of a ticket purchase, which Gson reads from the JSON keys and which can be
 * passed between Android components as a Parcelable. writeToParcel and the CREATOR's
 * createFromParcel must handle the four fields in the same order and with the same types, or
 * values would be read into the wrong fields.
 */
package ae.quavivik.smiles.core.models.gamification.purchasetickets

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchaseTicketsResponse(
    @SerializedName("transactionId")
    @Expose
    val transactionId: String?,
    @SerializedName("redeemedPoints")
    @Expose
    val redeemedPoints: Long,
    @SerializedName("pointsLeft")
    @Expose
    val pointsLeft: Long,
    @SerializedName("purchaseStatus")
    @Expose
    val purchaseStatus: Int
) : BaseResponse() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseTicketsResponse> = object : Parcelable.Creator<PurchaseTicketsResponse> {
            // Reads a string, a long, a long and an int, matching the write order below; a null
            // transactionId written by writeString comes back as null.
            override fun createFromParcel(parcel: Parcel): PurchaseTicketsResponse {
                return PurchaseTicketsResponse(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PurchaseTicketsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeLong(redeemedPoints)
        parcel.writeLong(pointsLeft)
        parcel.writeInt(purchaseStatus)
    }
}
