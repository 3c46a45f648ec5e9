/*
 * Holds a retry count and two lottery series identifiers decoded by Gson, and passes them as a
 * Parcelable. The values are written and read in the fixed order int, string, string.
 */
package ae.quavivik.smiles.core.models.gamification.gettreasurechest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UserDetails(
    @SerializedName("userRetries") val userRetries: Int = 0,
    @SerializedName("userLotterySeriesId") private val userLotterySeriesId: String? = null,
    @SerializedName("lotterySeriesId") private val lotterySeriesId: String? = null
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR reads the same int, string, string sequence. userRetries is a non-null Int, so
     * it needs no null marker, and a missing JSON key leaves it at 0.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(userRetries)
        parcel.writeString(userLotterySeriesId)
        parcel.writeString(lotterySeriesId)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDetails> {
            override fun createFromParcel(parcel: Parcel): UserDetails {
                return UserDetails(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
