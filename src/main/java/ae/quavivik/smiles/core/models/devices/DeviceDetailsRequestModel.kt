/*
 * A request body with a product id and a device category, each serialized by Gson under its given
 * JSON name, on top of what BaseRequest supplies.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceDetailsRequestModel(
    @Expose
    @SerializedName("productId") var productId: String? = null,
    @Expose
    @SerializedName("deviceCategory") var deviceCategory: String? = null
) :
    BaseRequest()
