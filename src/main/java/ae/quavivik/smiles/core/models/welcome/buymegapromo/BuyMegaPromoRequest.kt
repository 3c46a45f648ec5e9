/*
 * Request body to buy a mega promo offer, identified only by offerId, which is null until set.
 */
package ae.quavivik.smiles.core.models.welcome.buymegapromo

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyMegaPromoRequest (

    @Expose
    @SerializedName("offerId")
    var offerId: String?=null

): BaseRequest ()
