/*
 * Holds the Gson-mapped result of a spin-the-wheel play, with nested banner, user, reward and
 * theme objects, and can be flattened into a Parcel and rebuilt. writeToParcel writes fields in
 * constructor order. It puts a 1/0 marker before each nullable object, and for the reward list it
 * also writes an element count after the marker. createFromParcel reads exactly the same sequence.
 * Each nested object writes and reads itself through its own writeToParcel and CREATOR. A change
 * to the order here, or inside any of those classes, must be made on both sides.
 */
package ae.quavivik.smiles.core.models.gamification.playspinthewheel

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.ThemeResources
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.UserDetails
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bannerDetails uses the BannerDetails class from getlotteryseries, not the one in this package,
 * and that class's CREATOR reads it back. Every parameter has a default, so the class can be built
 * with no arguments.
 */
class PlaySpinTheWheelResponse(@field:SerializedName("displayPopup")
                      @field:Expose
                      private var displayPopup: Boolean = false,
                               @field:SerializedName("displayBanner")
                               @field:Expose
                               private var displayBanner: Boolean = false,
                               @field:SerializedName("bannerDetails")
                               @field:Expose
                               private var bannerDetails: ae.quavivik.smiles.core.models.gamification.getlotteryseries.BannerDetails?= null,
                               @field:SerializedName("userDetails")
                               @field:Expose
                               val userDetails: UserDetails?= null,
                               @field:SerializedName("totalOptions")
                               @field:Expose
                               private var totalOptions: Int= 0,
                               @field:SerializedName("totalRetries")
                               @field:Expose
                               val totalRetries: Int= 0,
                               @field:SerializedName("rewardType")
                               @field:Expose
                               private var rewardType: Int= 0,
                               @field:SerializedName("rewardItem")
                               @field:Expose
                               private var rewardItem: Int= 0,
                               @field:SerializedName("rewardIntroduce")
                               @field:Expose
                               val rewardIntroduce: RewardIntroduce?= null,
                               @field:SerializedName("rewardItemsDetails")
                               @field:Expose
                               val rewardItemsDetails: List<RewardItemsDetails>?= ArrayList(),
                               @field:SerializedName("themeResources")
                               @field:Expose
                               private var themeResources: ThemeResources?= null
                               ): BaseResponse(), Parcelable
{

    // A Boolean is written as 1 for true or 0 for false, because createFromParcel reads it back as
    // readInt() != 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (displayPopup) 1 else 0)
        parcel.writeInt(if (displayBanner) 1 else 0)
        // Copying the property into a local lets the null check smart-cast it. A nested object
        // goes out as marker 1 followed by its own fields, or as a lone 0 when it is null.
        val bannerDetails = this.bannerDetails
        if (bannerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerDetails.writeToParcel(parcel, flags)
        }
        val userDetails = this.userDetails
        if (userDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userDetails.writeToParcel(parcel, flags)
        }
        // These four ints are always written, in this order, between the user details and the
        // reward introduction.
        parcel.writeInt(totalOptions)
        parcel.writeInt(totalRetries)
        parcel.writeInt(rewardType)
        parcel.writeInt(rewardItem)
        val rewardIntroduce = this.rewardIntroduce
        if (rewardIntroduce == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardIntroduce.writeToParcel(parcel, flags)
        }
        // Example: a list of two items writes 1, then 2, then each item's fields in turn. An empty
        // list writes 1 then 0, so it comes back as an empty list, not as null.
        val rewardItemsDetails = this.rewardItemsDetails
        if (rewardItemsDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // size-prefixed list of items
            parcel.writeInt(rewardItemsDetails.size)
            for (details in rewardItemsDetails) {
                details.writeToParcel(parcel, flags)
            }
        }
        // The theme resources come last, so they are also the last value read in createFromParcel.
        val themeResources = this.themeResources
        if (themeResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themeResources.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaySpinTheWheelResponse> = object : Parcelable.Creator<PlaySpinTheWheelResponse> {
            override fun createFromParcel(parcel: Parcel): PlaySpinTheWheelResponse {
                // Kotlin evaluates these arguments left to right, which keeps each read in step
                // with the write order. Each if checks its marker before calling the nested
                // CREATOR, and a 0 marker yields null without reading anything more.
                return PlaySpinTheWheelResponse(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else ae.quavivik.smiles.core.models.gamification.getlotteryseries.BannerDetails.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else UserDetails.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else RewardIntroduce.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else run {
                            // The count read here sizes the list in advance. With a count of 2,
                            // the loop calls RewardItemsDetails.CREATOR twice and returns a list
                            // of two.
                            val size = parcel.readInt()
                            val list = ArrayList<RewardItemsDetails>(size)
                            for (i in 0 until size) {
                                list.add(RewardItemsDetails.CREATOR.createFromParcel(parcel))
                            }
                            list
                        },
                        if (parcel.readInt() == 0) null else ThemeResources.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of nulls that the caller fills.
            override fun newArray(size: Int): Array<PlaySpinTheWheelResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
