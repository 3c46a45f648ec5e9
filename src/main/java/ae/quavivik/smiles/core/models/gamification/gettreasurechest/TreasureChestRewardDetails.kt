/*
 * Holds the text, image and offer fields of a treasure chest reward, decoded by Gson from the JSON
 * keys named in each annotation, and passes them between Android components as a Parcelable. Every
 * field is a nullable string that defaults to null, so a key missing from the JSON leaves that
 * field null. A Parcel stores values by position, not by key, so writeToParcel and the CREATOR
 * must handle the sixteen strings in the same order.
 */
package ae.quavivik.smiles.core.models.gamification.gettreasurechest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TreasureChestRewardDetails(
    @SerializedName("rewardSubTitle")  private val rewardSubTitle: String? = null,
    @SerializedName("rewardIcon") private val rewardIcon: String? = null,
    @SerializedName("raffleWinText") private val raffleWinText: String? = null,
    @SerializedName("rewardImg")  private val rewardImg: String? = null,
    @SerializedName("termsConditionsDesc") private val termsConditionsDesc: String? = null,
    @SerializedName("rewardButton") private val rewardButton: String? = null,
    @SerializedName("rewardTitle") private val rewardTitle: String? = null,
    @SerializedName("rewardDesc") private val rewardDesc: String? = null,
    @SerializedName("expiryDate") private val expiryDate: String? = null,
    @SerializedName("rewardText") private val rewardText: String? = null,
    @SerializedName("promoText") private val promoText: String? = null,
    @SerializedName("termsConditionsTitle") private val termsConditionsTitle: String? = null,
    @SerializedName("rewardClaimButton") private val rewardClaimButton: String? = null,
    @SerializedName("offerId")  private val offerId: String? = null,
    @SerializedName("offerImg")  private val offerImg: String? = null,
    @Expose
    @SerializedName("promoCode") private val promoCode: String? = null
) :
    Parcelable {

    /**
     * The constructor properties are private, so getters like these are how other code reads the
     * values; each returns null when the JSON lacked its key.
     */
    fun getExpiryDate() = expiryDate

    fun getOfferId() = offerId

    fun getPromoCode() = promoCode

    fun getPromoText() = promoText

    fun getRewardButton() = rewardButton

    fun getRewardClaimButton() = rewardClaimButton

    fun getRewardDesc() = rewardDesc

    fun getRewardIcon() = rewardIcon

    fun getRewardImg() = rewardImg

    fun getRewardSubTitle() = rewardSubTitle

    fun getRewardText() = rewardText

    fun getRewardTitle() = rewardTitle

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor order. writeString accepts null, so absent values come back as null.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(rewardSubTitle)
        parcel.writeString(rewardIcon)
        parcel.writeString(raffleWinText)
        parcel.writeString(rewardImg)
        parcel.writeString(termsConditionsDesc)
        parcel.writeString(rewardButton)
        parcel.writeString(rewardTitle)
        parcel.writeString(rewardDesc)
        parcel.writeString(expiryDate)
        parcel.writeString(rewardText)
        parcel.writeString(promoText)
        parcel.writeString(termsConditionsTitle)
        parcel.writeString(rewardClaimButton)
        parcel.writeString(offerId)
        parcel.writeString(offerImg)
        parcel.writeString(promoCode)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreasureChestRewardDetails> {
            override fun createFromParcel(parcel: Parcel): TreasureChestRewardDetails {
                // Kotlin evaluates arguments left to right, so the sixteen reads fill the
                // parameters in the order writeToParcel wrote them. If one side is reordered,
                // values shift; for example, the subtitle string would land in rewardIcon.
                return TreasureChestRewardDetails(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TreasureChestRewardDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
