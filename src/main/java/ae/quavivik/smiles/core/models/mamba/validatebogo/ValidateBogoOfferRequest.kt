/*
 * Request body asking whether the bogo offer holds for one item at one restaurant; both ids are
 * required, non-null strings.
 */
package ae.quavivik.smiles.core.models.mamba.validatebogo

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateBogoOfferRequest(
    @SerializedName("restaurantId") @Expose
    private var restaurantId: String,
    @SerializedName("itemId") @Expose
    private var itemId: String
) : BaseRequest()
