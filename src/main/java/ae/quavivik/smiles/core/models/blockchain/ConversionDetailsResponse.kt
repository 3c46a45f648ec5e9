/*
 * Gson response holding one conversion transaction, which can also be parcelled.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConversionDetailsResponse(
    @SerializedName("transaction")
    @Expose val transaction: ConversionHistoryItem? = null
) : BaseResponse() {
    /**
     * Reads the flag that writeToParcel emits; 0 yields a null transaction, and anything else
     * hands the rest of the parcel to ConversionHistoryItem.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConversionHistoryItem.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No !! is needed because transaction is a val, so the null check above smart-casts
            // it.
            transaction.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversionDetailsResponse> = object : Parcelable.Creator<ConversionDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): ConversionDetailsResponse {
                return ConversionDetailsResponse(parcel)
            }

            override fun newArray(size: Int): Array<ConversionDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
