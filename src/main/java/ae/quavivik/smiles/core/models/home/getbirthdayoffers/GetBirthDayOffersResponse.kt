/*
 * Gson model of the birthday offers reply, holding tab, title and subtitle texts, the offers as
 * OfferModel items, and redeemed and birthday texts. Every field is nullable and defaults to null,
 * so callers must handle any key that is absent from the JSON.
 */
package ae.quavivik.smiles.core.models.home.getbirthdayoffers

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetBirthDayOffersResponse(

    @Expose
    @SerializedName("birthdayListTabTxt")
    val birthdayListTabTxt: String? = null,

    @Expose
    @SerializedName("birthdayListTitle")
    val birthdayListTitle: String? = null,

    @Expose
    @SerializedName("birthdayListSubTitle")
    val birthdayListSubTitle: String? = null,

    @Expose
    @SerializedName("offers")
    val offers: List<OfferModel>? = null,


    @Expose
    @SerializedName("redeemedTxt")
    val redeemedTxt: String? = null,


    @Expose
    @SerializedName("birthdayTxt")
    val birthdayTxt: String? = null,

    ) : BaseResponse()
