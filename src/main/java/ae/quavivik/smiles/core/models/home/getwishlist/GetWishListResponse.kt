/*
 * Gson reply holding a nullable list of OfferModel items and a lifestyle subscriber flag.
 */
package ae.quavivik.smiles.core.models.home.getwishlist

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each parameter has a default, so missing keys keep them: offers stays null, not empty, and the
 * flag reads false.
 */
class GetWishListResponse(
    @SerializedName("offers")
    @Expose
    val offers: List<OfferModel>? = null,
    @SerializedName("lifestyleSubscriberFlag")
    @Expose
    val isLifestyleSubscriberFlag: Boolean = false
) : BaseResponse()
