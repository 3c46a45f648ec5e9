/*
 * Carries a user's state in a lottery series: the retry count and the series, reward selection and
 * user series ids. Gson reads it from JSON and it travels as a Parcelable. Only userRetries is
 * readable from outside; the string ids are private and are just carried through the parcel in a
 * fixed order.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetails (@Expose
                   @SerializedName("lotterySeriesId")
                   private val lotterySeriesId: String?,
                   @Expose
                   @SerializedName("userRetries")
                   @JvmField val userRetries : Int,
                   @Expose
                   @SerializedName("rewardGroupSelectionId")
                   private val rewardGroupSelectionId: String?,
                   @Expose
                   @SerializedName("userLotterySeriesId")
                   private val userLotterySeriesId : String?) : Parcelable {

    fun getUserRetries(): Int {
        return this.userRetries
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the positional reads in createFromParcel: string, int, string,
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lotterySeriesId)
        out.writeInt(userRetries)
        out.writeString(rewardGroupSelectionId)
        out.writeString(userLotterySeriesId)
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            return UserDetails(
                parcel.readString(),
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
