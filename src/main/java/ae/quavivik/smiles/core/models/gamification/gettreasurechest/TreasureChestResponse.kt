/*
 * Holds the treasure chest reply read by Gson, with reward details, banner, popup, user details,
 * counts and display flags, and parcels it by overriding BaseResponse's writeToParcel. Each nested
 * object is written by its own writeToParcel behind a 0/1 null marker, and CREATOR reads every
 * value back in the same sequence, handing each nested part to that type's CREATOR. A change to
 * field order on one side must be matched on the other.
 */
package ae.quavivik.smiles.core.models.gamification.gettreasurechest

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TreasureChestResponse(
        @field:SerializedName("rewardIntroduce")
        val rewardIntroduce: TreasureChestRewardDetails? = null,
        @field:SerializedName("rewardItemDetails")
        val rewardItemDetails: TreasureChestRewardDetails? = null,
        @field:SerializedName("totalOptions")
        val totalOptions: Int = 0,
        @field:SerializedName("bannerDetails")
        val bannerDetails: BannerDetails? = null,
        @field:SerializedName("rewardType")
        val rewardType: Int = 0,
        @field:SerializedName("popupDetails")
        val popupDetails: PopupDetails? = null,
        @field:SerializedName("rewardItem")
        val rewardItem: Int = 0,
        @field:SerializedName("userDetails")
        val userDetails: UserDetails? = null,
        @field:SerializedName("totalRetries")
        val totalRetries: Int = 0,
        @field:SerializedName("displayBanner")
        val isDisplayBanner: Boolean = false,
        @field:SerializedName("displayPopup")
        val isDisplayPopup: Boolean = false
) : BaseResponse() {
    /**
     * Layout: marker and rewardIntroduce, marker and rewardItemDetails, totalOptions, marker and
     * banner, rewardType, marker and popup, rewardItem, marker and userDetails, totalRetries, then
     * two flag ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 alone means null; a 1 is followed by the nested object's own fields, so the reader
        // knows whether to call the nested CREATOR.
        if (rewardIntroduce == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rewardIntroduce.writeToParcel(dest, flags)
        }
        if (rewardItemDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rewardItemDetails.writeToParcel(dest, flags)
        }
        // Plain ints sit between the nested blocks, so their position is fixed by this write
        // order.
        dest.writeInt(totalOptions)
        if (bannerDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bannerDetails.writeToParcel(dest, flags)
        }
        dest.writeInt(rewardType)
        if (popupDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            popupDetails.writeToParcel(dest, flags)
        }
        dest.writeInt(rewardItem)
        if (userDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userDetails.writeToParcel(dest, flags)
        }
        dest.writeInt(totalRetries)
        // Flags are stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt((if (isDisplayBanner) 1 else 0))
        dest.writeInt((if (isDisplayPopup) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<TreasureChestResponse> {
        /**
         * Constructor arguments are evaluated left to right, which lines these reads up with the
         * write order; for a null rewardIntroduce the first readInt returns 0 and the next read is
         * the rewardItemDetails marker.
         */
        override fun createFromParcel(parcel: Parcel) = TreasureChestResponse(
                if (parcel.readInt() == 0) null else TreasureChestRewardDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TreasureChestRewardDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else BannerDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else PopupDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else UserDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0)
        )

        override fun newArray(size: Int) = arrayOfNulls<TreasureChestResponse>(size)
    }
}
