/*
 * Holds the server's reply to a rating submission, extending BaseResponse, and can be written to
 * and rebuilt from a Parcel. The Parcel constructor and writeToParcel must stay in step: three
 * strings, then two booleans as ints, then a presence flag followed by the nested
 * ResultSubmitRating only when it is present. The identifiers and the points flag are private, so
 * outside code can read only itemLevelRatingEnabled and result.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.submitrating

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubmitRatingResponse(
    @SerializedName("orderId")
    private val orderId: String? = null,

    @SerializedName("restaurantId")
    private val restaurantId: String? = null,

    @SerializedName("restaurantName")
    private val restaurantName: String? = null,

    @SerializedName("isAccuralPointsAllowed")
    private val isAccuralPointsAllowed: Boolean = false,

    @SerializedName("itemLevelRatingEnabled")
    val itemLevelRatingEnabled: Boolean = false,

    @SerializedName("result")
    val result: ResultSubmitRating? = null
) : BaseResponse() {

    /**
     * A presence flag of 0 means no result was written; any other value hands the rest of the
     * parcel to ResultSubmitRating.
     */
    constructor(parcel: Parcel) : this(
        orderId = parcel.readString(),
        restaurantId = parcel.readString(),
        restaurantName = parcel.readString(),
        isAccuralPointsAllowed = parcel.readInt() != 0,
        itemLevelRatingEnabled = parcel.readInt() != 0,
        result = if (parcel.readInt() == 0) null else ResultSubmitRating.createFromParcel(parcel)){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(orderId)
        writeString(restaurantId)
        writeString(restaurantName)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (isAccuralPointsAllowed) 1 else 0)
        writeInt(if (itemLevelRatingEnabled) 1 else 0)
        if (result == null) writeInt(0) else {
            writeInt(1)
            result.writeToParcel(parcel , flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<SubmitRatingResponse> {
        override fun createFromParcel(parcel: Parcel): SubmitRatingResponse {
            return SubmitRatingResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubmitRatingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
