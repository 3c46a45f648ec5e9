/*
 * Response for viewing a gifted voucher. It carries the gift's background, message and sender
 * details together with the voucher itself, on top of the fields BaseResponse supplies.
 */
package ae.quavivik.smiles.core.models.vouchers.viewvouchergift

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.BackgroundDetailsItem

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable except isAnimationPlayed, which is false when not set, so callers must
 * null-check the others.
 */
class ViewVoucherAsGiftResponse(
    @SerializedName("backgroundDetails")
    var backgroundDetails: BackgroundDetailsItem? = null,
    @SerializedName("giftMessage")
    var giftMessage: String? = null,
    @SerializedName("senderName")
    var senderName: String? = null,
    @SerializedName("senderNumber")
    var senderNumber: String? = null,
    @SerializedName("isAnimationPlayed")
    var isAnimationPlayed: Boolean = false,
    @SerializedName("voucher")
    var voucher: Voucher? = null,


    ) : BaseResponse()
