/*
 * Response carrying offers plus a list title and subtitle on top of BaseResponse.
 */
package ae.quavivik.smiles.core.models.mamba.explorer

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * offersCount is its own JSON key, not derived from offers, so it may differ from offers.size;
 * when absent it stays 0.
 */
class ExplorerOfferResponse(
    @Expose
    @SerializedName("offers")
    val offers: List<OfferModel>? = null,
    @Expose
    @SerializedName("listTitle")
    val listTitle: String? = null,
    @Expose
    @SerializedName("listSubtitle")
    val listSubtitle: String? = null,
    @Expose
    @SerializedName("offersCount")
    val offersCount: Int = 0
) : BaseResponse()
