/*
 * Carries the details of a voucher gift for Gson to serialise under the listed JSON names, on top
 * of whatever BaseRequest adds. All fields are mutable and default to null or 0, so callers can
 * fill them in after construction.
 */
package ae.quavivik.smiles.core.models.vouchers.sendvouchergift

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.SerializedName

class SendVoucherAsGiftRequest(
	@SerializedName("giftMessage") var giftMessage: String? = null,
	@SerializedName("giftDate") var giftDate: String? = null,
	@SerializedName("recipientName") var recipientName: String? = null,
	@SerializedName("backgroundId") var backgroundId: Int = 0,
	@SerializedName("voucherCode") var voucherCode: String? = null,
	@SerializedName("recipientNumber") var recipientNumber: String? = null,
	@SerializedName("recipientsEmail") var recipientsEmail: String? = null,
	@SerializedName("backgroundImg") var backgroundImg: String? = null,
	@SerializedName("voucherId") var voucherId: String? = null) : BaseRequest()
