/*
 * Receives the rewards and account reply, which Gson fills by serialized name alongside the fields
 * of BaseResponse. The class has a no-argument constructor, so keys absent from the JSON keep the
 * initializers shown: null, false or zero. Every property carries @Expose, so each is read even by
 * a Gson instance that filters on that annotation. A few helpers derive gender and subscription
 * state from the raw values.
 */
package ae.quavivik.smiles.core.models.home.rewardspoints

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RewardsPointsResponse : BaseResponse() {

    @Expose
    @SerializedName("accountType")
    val accountType: String? = null

    @Expose
    @SerializedName("coBandCard")
    val coBandCard: String? = null

    @Expose
    @SerializedName("explorerVoucherCode")
    val explorerVoucherCode: String? = null

    @Expose
    @SerializedName("explorerPackageType")
    val explorerPackageType: String? = null

    /**
     * Kept nullable so a missing value differs from false; it is read only through isSubscribed.
     */
    @Expose
    @SerializedName("explorerSubscriptionStatus")
    private val explorerSubscriptionStatus: Boolean? = null

    /**
     * The Kotlin name and the JSON key differ, so only the serialized name has to match the
     * server.
     */
    @Expose
    @SerializedName("foodSubscription")
    val isFoodSubscription: Boolean = false

    @Expose
    @SerializedName("inviteFriendText")
    val inviteFriendText: String? = null

    @Expose
    @SerializedName("mcfcSubscriptionStatus")
    val mcfcSubscriptionStatus: Boolean = false

    @Expose
    @SerializedName("lifestyleSubscription")
    val isLifestyleSubscription: Boolean = false

    @Expose
    @SerializedName("profilePicUrl")
    val profilePicUrl: String? = null

    @Expose
    @SerializedName("smileyPointsUrl")
    val smileyPointsUrl: String? = null

    @Expose
    @SerializedName("gender")
    val gender: String? = null

    @Expose
    @SerializedName("referralCode")
    val referralCode: String? = null

    @Expose
    @SerializedName("loyaltyId")
    val loyaltyId: String? = null

    /**
     * Point counts are Long, so totals beyond the Int range still parse.
     */
    @Expose
    @SerializedName("lastAccrualPoints")
    val lastAccrualPoints = 0L

    @Expose
    @SerializedName("lastRedeemedPoints")
    val lastRedeemedPoints = 0L

    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null

    @Expose
    @SerializedName("rewardsTier")
    val rewardsTier = 0

    @Expose
    @SerializedName("emailAddress")
    val emailAddress: String? = null

    @Expose
    @SerializedName("tierLevel")
    private val tierLevel: String? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    @Expose
    @SerializedName("totalPoints")
    val totalPoints = 0L

    @Expose
    @SerializedName("msisdn")
    val msisdn: String? = null

    @Expose
    @SerializedName("totalRewardsPoints")
    val totalRewardsPoints = 0L

    @Expose
    @SerializedName("totalRewards")
    val totalRewards = 0

    /**
     * Unlike the other flags this one stays null when the key is absent, so callers must treat
     * null separately from false.
     */
    @Expose
    @SerializedName("platinumLimitReached")
    val platinumLimitReached: Boolean? = null

    @Expose
    @SerializedName("expiryDate")
    val expiryDate: String? = null

    @Expose
    @SerializedName("pointsToExpire")
    val pointsToExpire = 0L

    @Expose
    @SerializedName("lastAccrualDate")
    val lastAccrualDate: String? = null

    @Expose
    @SerializedName("lastRedemptionDate")
    val lastRedemptionDate: String? = null

    @Expose
    @SerializedName("lifetimeSavings")
    val lifetimeSavings = 0.0

    @Expose
    @SerializedName("communicationLanguageId")
    val communicationLanguageId = 0

    @Expose
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null

    @Expose
    @SerializedName("nationalityId")
    val nationalityId = 0

    @Expose
    @SerializedName("nextRewardsTier")
    private val nextRewardsTier = 0

    /**
     * The key spelling with lowercase threshold must match the JSON exactly, as Gson compares
     * names case-sensitively.
     */
    @Expose
    @SerializedName("nextTierPointsthreshold")
    val nextTierPointsthreshold = 0L

    @Expose
    @SerializedName("nextTierRemainingPoints")
    val nextTierRemainingPoints = 0L

    @Expose
    @SerializedName("nextExpiryDate")
    val nextExpiryDate: String? = null

    @Expose
    @SerializedName("tierImageUrl")
    val tierImageUrl: String? = null

    @Expose
    @SerializedName("hasLinkedAccounts")
    val hasLinkedAccounts: Boolean = false

    @Expose
    @SerializedName("referralCodeMsg")
    val referralCodeMsg: String? = null

    @Expose
    @SerializedName("message")
    private val message: String? = null

    /**
     * A missing key leaves this null rather than an empty list; each element is built as
     * CommunicationLanguageList.
     */
    @Expose
    @SerializedName("communicationLanguageList")
    val communicationLanguageList: List<CommunicationLanguageList>? = null

    @Expose
    @SerializedName("showBirthdayPopup")
    val showBirthdayPopup: Boolean = false

    /**
     * The flag and the popup arrive as separate keys, so showBirthdayPopup being true does not by
     * itself ensure this is non-null.
     */
    @Expose
    @SerializedName("birthdayPopup")
    val birthdayPopup: BirthdayPopup? = null

    @Expose
    @SerializedName("showSmileyAnimation")
    val showSmileyAnimation: Boolean = false

    @Expose
    @SerializedName("welcomeVideoUrl")
    val welcomeVideoUrl: String? = null

    @Expose
    @SerializedName("eligibleSubscription")
    val eligibleSubscription: EligibleSubscriptionDetail? = null

    /**
     * Only f or F gives Female; any other value, null included, gives Male. Example: gender m or
     * null yields Male.
     */
    val genderString: String
        get() = if ("f".equals(gender, ignoreCase = true)) "Female" else "Male"

    /**
     * Uses the same case-insensitive test as genderString, so isFemale is true exactly when
     * genderString is Female.
     */
    fun isFemale(): Boolean {
        return "f".equals(gender, ignoreCase = true)
    }

    /**
     * Comparing with true turns a null status into false.
     */
    fun isSubscribed(): Boolean {
        return explorerSubscriptionStatus == true
    }

}
