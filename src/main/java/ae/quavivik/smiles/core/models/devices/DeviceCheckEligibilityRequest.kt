/*
 * Carries the inputs for a device eligibility check, which Gson serializes under the keys in
 * @SerializedName. The fields are private and can only be changed after construction through the
 * setters, which return nothing and so cannot be chained.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceCheckEligibilityRequest(
    @SerializedName("demandId") @Expose private var demandId: String? = null,
    @SerializedName("sicCode") @Expose private var sicCode: String? = null,
    @SerializedName("preorderable") @Expose private var preorderable: Boolean = false,
    @SerializedName("deviceCategory") @Expose private var deviceCategory: String? = null,
    @SerializedName("productId") @Expose private var productId: String? = null,
    @SerializedName("skuId") @Expose private var skuId: String? = null
) :
    BaseRequest() {

    /**
     * Every string field accepts null; preorderable is the only non-null field, a Boolean that
     * defaults to false.
     */
    fun setDemandId(demandId: String?) {
        this.demandId = demandId
    }

    fun setDeviceCategory(deviceCategory: String?) {
        this.deviceCategory = deviceCategory
    }

    fun setPreorderable(preorderable: Boolean) {
        this.preorderable = preorderable
    }

    fun setProductId(productId: String?) {
        this.productId = productId
    }

    fun setSicCode(sicCode: String?) {
        this.sicCode = sicCode
    }

    fun setSkuId(skuId: String?) {
        this.skuId = skuId
    }
}
