/*
 * Request body for earning bonus points: Gson writes points, which defaults to 0, and an optional
 * transactionId under the keys named in each annotation.
 */
package ae.quavivik.smiles.core.models.payment.earnbonuspoints

import ae.quavivik.smiles.core.models.base.BaseRequest

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class EarnBonusPointsRequest(
    @field:Expose
    @field:SerializedName("points")
    var points: Int = 0,
    @field:Expose
    @field:SerializedName("transactionId")
    var transactionId: String? = null
) : BaseRequest()
