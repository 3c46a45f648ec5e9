/*
 * Describes the reward introduction inside PlaySpinTheWheelResponse: strings, a bottom-sheet flag
 * and an order number, all mapped from JSON by Gson. As a Parcelable, writeToParcel and
 * CREATOR.createFromParcel must walk the eleven fields in one shared order. Two of those fields
 * are ints and the rest are strings.
 */
package ae.quavivik.smiles.core.models.gamification.playspinthewheel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * promoText is a private var with no accessor, so outside code reaches it only through Gson or the
 * parcel round trip.
 */
class RewardIntroduce(
        @field:SerializedName("rewardTitle")
        @field:Expose
        val rewardTitle: String?,
        @field:SerializedName("rewardSubTitle")
        @field:Expose
        val rewardSubTitle: String?,
        @field:SerializedName("rewardText")
        @field:Expose
        val rewardText: String?,
        @field:SerializedName("rewardDesc")
        @field:Expose
        val rewardDesc: String?,
        @field:SerializedName("rewardButton")
        @field:Expose
        val rewardButton: String?,
        @field:SerializedName("displayBottomSheet")
        @field:Expose
        val displayBottomSheet: Boolean,
        @field:SerializedName("playAgainButton")
        @field:Expose
        val playAgainButton: String?,
        @field:SerializedName("rewardOrder")
        @field:Expose
        val rewardOrder: Int,
        @field:SerializedName("rewardName")
        @field:Expose
        val rewardName: String?,
        @field:SerializedName("promoText")
        @field:Expose
        private var promoText: String?,
        @field:SerializedName("chancesContent")
        @field:Expose
        val chancesContent: String?
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nine strings may be null, and writeString keeps that null for readString to return.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.rewardTitle)
        parcel.writeString(this.rewardSubTitle)
        parcel.writeString(this.rewardText)
        parcel.writeString(this.rewardDesc)
        parcel.writeString(this.rewardButton)
        // The flag is stored as 1 or 0 between rewardButton and playAgainButton, and is read back
        // as readInt() != 0.
        parcel.writeInt(if (this.displayBottomSheet) 1 else 0)
        parcel.writeString(this.playAgainButton)
        // rewardOrder is written as the eighth value, right after playAgainButton.
        parcel.writeInt(this.rewardOrder)
        parcel.writeString(this.rewardName)
        parcel.writeString(this.promoText)
        parcel.writeString(this.chancesContent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardIntroduce> = object : Parcelable.Creator<RewardIntroduce> {
            override fun createFromParcel(parcel: Parcel): RewardIntroduce {
                // Reads in write order: five strings, the flag, playAgainButton, rewardOrder, then
                // the last three strings. A mismatch would shift values into other fields or read
                // an int where a string is expected.
                return RewardIntroduce(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
                        parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            // Returns an array of nulls that the caller fills.
            override fun newArray(size: Int): Array<RewardIntroduce?> {
                return arrayOfNulls(size)
            }
        }
    }
}
