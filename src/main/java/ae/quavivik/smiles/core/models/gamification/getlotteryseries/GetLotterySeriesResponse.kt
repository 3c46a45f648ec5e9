/*
 * Holds a lottery series reply built by Gson from JSON, with three optional nested game payloads
 * and a game type, and moves it through an Android Parcel. writeToParcel and the Parcel
 * constructor, which CREATOR calls, must handle the fields in the same order: scratch card,
 * treasure chest, spin the wheel, then gameType.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.gamification.getdailyscratchcard.GetDailyScratchCardResponse
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLotterySeriesResponse(
    @Expose @SerializedName("dailyScratchCard")
    val dailyScratchCard: GetDailyScratchCardResponse?,
    @Expose @SerializedName("beginTreasureChest")
    val beginTreasureChest: TreasureChestResponse?,
    @Expose @SerializedName("beginSpinTheWheel")
    val beginSpinTheWheel: BeginSpinTheWheel?,
    @Expose @SerializedName("gameType")
    val gameType: String?
) : BaseResponse() {
    // Each nested object is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        dailyScratchCard = if (parcel.readInt() == 0) null else GetDailyScratchCardResponse.CREATOR.createFromParcel(parcel),
        beginTreasureChest = if (parcel.readInt() == 0) null else TreasureChestResponse.CREATOR.createFromParcel(parcel),
        beginSpinTheWheel = if (parcel.readInt() != 0) BeginSpinTheWheel.CREATOR.createFromParcel(parcel) else null,
        gameType = parcel.readString()
    )

    /**
     * Each nested write is handed to that type's own writeToParcel, so the bytes stay in step only
     * if that type's CREATOR reads back exactly what it writes. With only gameType set, the parcel
     * holds 0, 0, 0, then the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property into a local keeps the null check and the write on one value.
        val dailyScratchCard = this.dailyScratchCard
        if (dailyScratchCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyScratchCard.writeToParcel(parcel, flags)
        }
        val beginTreasureChest = this.beginTreasureChest
        if (beginTreasureChest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beginTreasureChest.writeToParcel(parcel, flags)
        }
        val beginSpinTheWheel = this.beginSpinTheWheel
        if (beginSpinTheWheel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beginSpinTheWheel.writeToParcel(parcel, flags)
        }
        // Written last because the constructor reads it after all three flagged objects.
        parcel.writeString(gameType)
    }

    companion object CREATOR : Parcelable.Creator<GetLotterySeriesResponse> {
        override fun createFromParcel(parcel: Parcel): GetLotterySeriesResponse {
            return GetLotterySeriesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetLotterySeriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
