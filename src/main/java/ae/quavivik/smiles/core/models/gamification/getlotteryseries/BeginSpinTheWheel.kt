/*
 * Describes the start of a spin-the-wheel game: popup and banner flags with their details, user
 * details, option and retry counts, reward fields, game type, theme, reward intro and the list of
 * reward items. Gson fills it from the annotated JSON names. As a Parcelable it nests
 * BannerDetails, PopupDetails, UserDetails, ThemeResources, RewardIntroduce and
 * RewardItemsDetails. Each nullable nested object is preceded in the Parcel by a 1 or 0 presence
 * marker. writeToParcel and the private constructor must agree on every field's position and on
 * each marker.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardIntroduce
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * displayBanner is the only var, so it alone can be changed after the object is built.
 */
class BeginSpinTheWheel(@Expose @SerializedName("displayPopup")
                        val displayPopup: Boolean,
                        @Expose @SerializedName("popupDetails")
                        val popupDetails: PopupDetails?,
                        @Expose @SerializedName("displayBanner")
                        var displayBanner: Boolean,
                        @Expose @SerializedName("bannerDetails")
                        val bannerDetails: BannerDetails?,
                        @Expose @SerializedName("userDetails")
                        val userDetails: UserDetails?,
                        @Expose @SerializedName("totalOptions")
                        private val totalOptions: Int,
                        @Expose @SerializedName("totalRetries")
                        val totalRetries: Int,
                        @Expose @SerializedName("rewardType")
                        private val rewardType: Int,
                        @Expose @SerializedName("rewardItem")
                        val rewardItem: Int,
                        @Expose @SerializedName("gameType")
                        private val gameType: String?,
                        @Expose @SerializedName("themeResources")
                        val themeResources: ThemeResources?,
                        @Expose @SerializedName("rewardIntroduce")
                        private val rewardIntroduce: RewardIntroduce?,
                        @Expose @SerializedName("rewardItemsDetails")
                        val rewardItemsDetails: List<RewardItemsDetails>?) : Parcelable {

    // Arguments are read in declaration order. For each nullable object, a 0 marker means null and
    // no nested data is read. For example, a null popupDetails is written as just 0, and the next
    // int read is displayBanner.
    private constructor(input: Parcel) : this(
            input.readInt() != 0,
            if (input.readInt() == 0) null else PopupDetails.CREATOR.createFromParcel(input),
            input.readInt() != 0,
            if (input.readInt() == 0) null else BannerDetails.CREATOR.createFromParcel(input),
            if (input.readInt() == 0) null else UserDetails.CREATOR.createFromParcel(input),
            input.readInt(),
            input.readInt(),
            input.readInt(),
            input.readInt(),
            input.readString(),
            if (input.readInt() == 0) null else ThemeResources.CREATOR.createFromParcel(input),
            if (input.readInt() == 0) null else RewardIntroduce.CREATOR.createFromParcel(input),
            if (input.readInt() == 0) null else ArrayList<RewardItemsDetails>().apply {
                // The element count is read once as the range bound. Elements have no per-item
                // null marker, matching writeToParcel.
                for (i in 0 until input.readInt()) {
                    this.add(RewardItemsDetails.CREATOR.createFromParcel(input))
                }
            })

    override fun describeContents(): Int {
        return 0
    }

    // Mirrors the constructor. Every nullable object gets a 0 marker when absent, or a 1 followed
    // by its own fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (displayPopup) 1 else 0)
        if (popupDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popupDetails.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (displayBanner) 1 else 0)
        if (bannerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerDetails.writeToParcel(parcel, flags)
        }
        if (userDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userDetails.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalOptions)
        parcel.writeInt(totalRetries)
        parcel.writeInt(rewardType)
        parcel.writeInt(rewardItem)
        parcel.writeString(gameType)
        if (themeResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themeResources.writeToParcel(parcel, flags)
        }
        if (rewardIntroduce == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardIntroduce.writeToParcel(parcel, flags)
        }
        // Writes presence, then size, then each item with no null markers. A list [X, Y] becomes
        // 1, 2, X's fields, Y's fields.
        if (rewardItemsDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardItemsDetails.size)
            for (item in rewardItemsDetails) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BeginSpinTheWheel> {
        override fun createFromParcel(parcel: Parcel): BeginSpinTheWheel {
            return BeginSpinTheWheel(parcel)
        }

        override fun newArray(size: Int): Array<BeginSpinTheWheel?> {
            return arrayOfNulls(size)
        }
    }

}
