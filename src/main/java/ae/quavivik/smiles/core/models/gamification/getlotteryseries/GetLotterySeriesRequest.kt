/*
 * Request body for the lottery series call, carrying an action code, game type and scratch card
 * id. Gson serializes it under the annotated names. It is also Parcelable, written and read in the
 * fixed order action, gameType, scratchCardId. The Parcel constructor and writeToParcel must keep
 * that order in step.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import ae.quavivik.smiles.core.models.base.BaseRequest
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLotterySeriesRequest(@Expose @SerializedName("action")
                              private val action: Int,
                              @Expose @SerializedName("gameType")
                              private val gameType: String?,
                              @Expose @SerializedName("scratchCardId")
                              private val scratchCardId: String?) : BaseRequest(), Parcelable {

    /**
     * Reads back the int, then the two strings, in the order writeToParcel writes them.
     */
    private constructor(input: Parcel) : this(
            input.readInt(),
            input.readString(),
            input.readString())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The string fields may be null, and writeString records that so they read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeString(gameType)
        parcel.writeString(scratchCardId)
    }

    companion object CREATOR : Parcelable.Creator<GetLotterySeriesRequest> {
        override fun createFromParcel(parcel: Parcel): GetLotterySeriesRequest {
            return GetLotterySeriesRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetLotterySeriesRequest?> {
            return arrayOfNulls(size)
        }
    }

}
