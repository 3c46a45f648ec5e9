package ae.quavivik.smiles.core.models.mamba.validatebogo

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to the bogo check: callers read isValidBogoOffer, which stays false when the key is
 * absent, while status has no public accessor.
 */
class ValidateBogoOfferResponse(
    @SerializedName("status") @Expose
    private val status: Int = 0,
    @SerializedName("isValidBogoOffer") @Expose
    val isValidBogoOffer: Boolean = false
) : BaseResponse()
