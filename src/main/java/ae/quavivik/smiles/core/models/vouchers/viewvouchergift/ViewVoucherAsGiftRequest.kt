/*
 * Request body for viewing a voucher that was sent as a gift, identified by its voucher code and
 * gift id.
 */
package ae.quavivik.smiles.core.models.vouchers.viewvouchergift

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * isVoucherRequired defaults to false, so it is sent as false unless a caller sets it.
 */
class ViewVoucherAsGiftRequest(
    @SerializedName("voucherCode")
    var voucherCode:String?=null,
    @SerializedName("giftId")
    var giftId:String?=null,
    @SerializedName("isVoucherRequired")
    var isVoucherRequired:Boolean=false

    ): BaseRequest()
