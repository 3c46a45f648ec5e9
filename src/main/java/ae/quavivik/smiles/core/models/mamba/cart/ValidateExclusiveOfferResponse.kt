/*
 * Holds the result of an exclusive-offer check, parsed from the JSON fields "isExclusiveOffer",
 * "message" and "status", and can be rebuilt from a parcel through CREATOR.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateExclusiveOfferResponse(@SerializedName("isExclusiveOffer") @Expose private val isExclusiveOffer:Boolean = false,
                                     @SerializedName("message") @Expose val message:String? = null,
                                     @SerializedName("status") @Expose val status:Long = 0) : BaseResponse() {
    /**
     * Reads a boolean stored as an int, then a string, then a long, in the order writeToParcel
     * writes them; a stored 1 becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong()
    ) {

    }

    /**
     * isExclusiveOffer is private and has no getter here, so writing it to the parcel is the only
     * way shown that it leaves the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isExclusiveOffer) 1 else 0)
        parcel.writeString(message)
        parcel.writeLong(status)
    }


    companion object CREATOR : Parcelable.Creator<ValidateExclusiveOfferResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateExclusiveOfferResponse {
            return ValidateExclusiveOfferResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateExclusiveOfferResponse?> {
            return arrayOfNulls(size)
        }
    }
}
