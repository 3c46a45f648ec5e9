/*
 * Carries the integer earn-points status returned by the server and lets it cross a Parcel.
 * writeToParcel writes that one int, and CREATOR reads it back into a new instance.
 */
package ae.quavivik.smiles.core.models.payment.earnbonuspoints

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class EarnBonusPointsResponse(
    @field:Expose
    @field:SerializedName("earnPointsStatus")
    val earnPointsStatus: Int = 0
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(earnPointsStatus)
    }

    companion object CREATOR : Parcelable.Creator<EarnBonusPointsResponse> {
        override fun createFromParcel(parcel: Parcel): EarnBonusPointsResponse {
            // Reads back the single int that writeToParcel wrote; the order and count must match,
            // or the status is taken from the wrong bytes.
            return EarnBonusPointsResponse(parcel.readInt())
        }

        override fun newArray(size: Int): Array<EarnBonusPointsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
