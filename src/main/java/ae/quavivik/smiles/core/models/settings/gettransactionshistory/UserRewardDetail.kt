/*
 * Holds the user's reward tier and points summary as Gson fills it from the response JSON. The
 * class has a no-argument constructor, so Gson sets the fields directly, and any key missing from
 * the JSON leaves its field at the initial value shown: 0, 0.0 or null.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionshistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserRewardDetail {
    @SerializedName("rewardsTier")
    val rewardsTier: Int = 0

    @SerializedName("nextRewardsTier")
    private val nextRewardsTier: Int = 0

    @SerializedName("rewardsPointsAvailable")
    val rewardsPointsAvailable: Int = 0

    @SerializedName("nextTierRemainingPoints")
    val nextTierRemainingPoints: Int = 0

    /**
     * The serialized name must match the JSON key exactly, including the lowercase t in threshold.
     */
    @SerializedName("nextTierPointsthreshold")
    val nextTierPointsthreshold: Int = 0

    @SerializedName("tierImageUrl")
    private val tierImageUrl: String? = null

    @Expose
    @SerializedName("lifetimeSavings")
    val lifetimeSavings: Double = 0.0

    @Expose
    @SerializedName("pointsToExpire")
    val pointsToExpire: Int = 0

    @Expose
    @SerializedName("expiryDate")
    val expiryDate: String? = null
}
