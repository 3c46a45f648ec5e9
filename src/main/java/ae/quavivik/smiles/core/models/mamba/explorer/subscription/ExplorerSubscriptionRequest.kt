/*
 * Request body whose packageType is sent under that same key and stays null until set.
 */
package ae.quavivik.smiles.core.models.mamba.explorer.subscription

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExplorerSubscriptionRequest : BaseRequest() {
    @Expose
    @SerializedName("packageType")
    var packageType: String? = null
}
