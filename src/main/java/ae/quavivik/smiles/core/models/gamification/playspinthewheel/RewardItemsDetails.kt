/*
 * Describes one reward entry in the spin-the-wheel response: text, image and button strings, offer
 * identifiers, a redirection URL, terms, a bottom-sheet flag and two integer codes, all filled by
 * Gson. As a Parcelable, it writes its eighteen fields in constructor order and rebuilds them in
 * the same order through CREATOR. PlaySpinTheWheelResponse calls that CREATOR once per list
 * element. Order is the only link between the two sides, so adding or moving a field means
 * changing the constructor, writeToParcel and createFromParcel together.
 */
package ae.quavivik.smiles.core.models.gamification.playspinthewheel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * offerType, offerImg, displayBottomSheet, termsConditionsDesc, rewardType, promoCode,
 * rewardSubTitle and rewardText are private vars with no accessors, so only Gson and the parcel
 * methods touch them. rewardItem is public, and its value can be passed to
 * RewardItemType.getRewardItemType.
 */
class RewardItemsDetails(@field:SerializedName("rewardTitle")
                 @field:Expose
                 val rewardTitle: String?,
                         @field:SerializedName("rewardSubTitle")
                         @field:Expose
                         private var rewardSubTitle: String?,
                         @field:SerializedName("rewardText")
                         @field:Expose
                         private var rewardText: String?,
                         @field:SerializedName("rewardDesc")
                         @field:Expose
                         val rewardDesc: String?,
                         @field:SerializedName("rewardImg")
                         @field:Expose
                         val rewardImg: String?,
                         @field:SerializedName("rewardIcon")
                         @field:Expose
                         val rewardIcon: String?,
                         @field:SerializedName("rewardButton")
                         @field:Expose
                         val rewardButton: String?,
                         @field:SerializedName("expiryDate")
                         @field:Expose
                         val expiryDate: String?,
                         @field:SerializedName("rewardClaimButton")
                         @field:Expose
                         val rewardClaimButton: String?,
                         @field:SerializedName("offerId")
                         @field:Expose
                         val offerId: String?,
                         @field:SerializedName("offerType")
                         @field:Expose
                         private var offerType: String?,
                         @field:SerializedName("offerImg")
                         @field:Expose
                         private var offerImg: String?,
                         @field:SerializedName("displayBottomSheet")
                         @field:Expose
                         private var displayBottomSheet: Boolean,
                         @field:SerializedName("redirectionURL")
                         @field:Expose
                         val redirectionURL: String?,
                         @field:SerializedName("termsConditionsDesc")
                         @field:Expose
                         private var termsConditionsDesc: String?,
                         @field:SerializedName("rewardType")
                         @field:Expose
                         private var rewardType: Int,
                         @field:SerializedName("rewardItem")
                         @field:Expose
                         val rewardItem: Int,
                         @field:SerializedName("promoCode")
                         @field:Expose
                         private var promoCode: String?
                 ) : Parcelable {

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // PlaySpinTheWheelResponse writes list items back to back with nothing between them. This
    // method must write exactly what createFromParcel reads, or every later item and field in the
    // outer parcel would be misaligned.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.rewardTitle)
        parcel.writeString(this.rewardSubTitle)
        parcel.writeString(this.rewardText)
        parcel.writeString(this.rewardDesc)
        parcel.writeString(this.rewardImg)
        parcel.writeString(this.rewardIcon)
        parcel.writeString(this.rewardButton)
        parcel.writeString(this.expiryDate)
        parcel.writeString(this.rewardClaimButton)
        parcel.writeString(this.offerId)
        parcel.writeString(this.offerType)
        parcel.writeString(this.offerImg)
        // The flag goes out as 1 or 0 in position thirteen, after the twelve strings.
        parcel.writeInt(if (this.displayBottomSheet) 1 else 0)
        parcel.writeString(this.redirectionURL)
        parcel.writeString(this.termsConditionsDesc)
        // rewardType and rewardItem are plain ints, written in that order just before the final
        // string.
        parcel.writeInt(this.rewardType)
        parcel.writeInt(this.rewardItem)
        // promoCode is the last value written, so it is also the last value read.
        parcel.writeString(this.promoCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardItemsDetails> = object : Parcelable.Creator<RewardItemsDetails> {
            override fun createFromParcel(parcel: Parcel): RewardItemsDetails {
                // Reads twelve strings, the flag as readInt() != 0, two strings, two ints, then
                // the last string, matching the write sequence position by position. This inline
                // form relies on Kotlin evaluating the arguments left to right.
                return RewardItemsDetails(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(),
                        parcel.readInt(), parcel.readInt(), parcel.readString())
            }

            // Returns an array of nulls that the caller fills.
            override fun newArray(size: Int): Array<RewardItemsDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
