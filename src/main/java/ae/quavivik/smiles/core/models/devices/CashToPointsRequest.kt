package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks how many points an amount of cash is worth for a payment item type.
 */
class CashToPointsRequest(
    @Expose @SerializedName("value") var value: Double = 0.0,
    @Expose @SerializedName("paymentItemType") var paymentItemType: Int = 0,
    @Expose @SerializedName("conversionType") var conversionType: Int = 0
) : BaseRequest()
