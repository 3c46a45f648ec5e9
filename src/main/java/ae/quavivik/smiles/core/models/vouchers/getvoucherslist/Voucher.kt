package ae.quavivik.smiles.core.models.vouchers.getvoucherslist

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A voucher or coupon the user owns: what it is worth, its codes (text, bar code, QR, PIN), its
 * state (active, redeemed, expired, gifted) and how to redeem or share it.
 */
@Parcelize
data class Voucher(
    @Expose @SerializedName("voucherId") var voucherId: String? = null,
    @Expose @SerializedName("voucherCode") var voucherCode: String? = null,
    @Expose @SerializedName("voucherName") var voucherName: String? = null,
    @Expose @SerializedName("voucherDescription") var voucherDescription: String? = null,
    @Expose @SerializedName("voucherType") var voucherType: String? = null,
    @Expose @SerializedName("voucherStatus") var voucherStatus: String? = null,
    @Expose @SerializedName("subVoucherStatus") var subVoucherStatus: String? = null,
    @Expose @SerializedName("voucherValue") var voucherValue: String? = null,
    @Expose @SerializedName("voucherRemainingBal") var voucherRemainingBal: String? = null,
    @Expose @SerializedName("voucherBalanceMsg") var voucherBalanceMsg: String? = null,
    @Expose @SerializedName("voucherRedeemType") var voucherRedeemType: String? = null,
    @Expose @SerializedName("voucherBarCodeImage") var voucherBarCodeImage: String? = null,
    @Expose @SerializedName("voucherPin") var voucherPin: String? = null,
    @Expose @SerializedName("qrCodePath") var qrCodePath: String? = null,
    @Expose @SerializedName("ygagLogo") var ygagLogo: String? = null,
    @Expose @SerializedName("expiryDate") var expiryDate: String? = null,
    @Expose @SerializedName("redeemDate") var redeemDate: String? = null,
    @Expose @SerializedName("offerId") var offerId: String? = null,
    @Expose @SerializedName("offerImage") var offerImage: String? = null,
    @Expose @SerializedName("partnerImage") var partnerImage: String? = null,
    @Expose @SerializedName("categoryId") var categoryId: Int = 0,
    @Expose @SerializedName("transactionId") var transactionId: String? = null,
    @Expose @SerializedName("estimatedSavings") var estimatedSavings: String? = null,
    @Expose @SerializedName("sharingBonus") var sharingBonus: Int = 0,
    @Expose @SerializedName("initialPrice") var initialPrice: String? = null,
    @Expose @SerializedName("dirhamAmount") var dirhamAmount: String? = null,
    @Expose @SerializedName("pointsAmount") var pointsAmount: String? = null,
    @Expose @SerializedName("buttonText") var buttonText: String? = null,
    @Expose @SerializedName("redeemedRedirectionUrl") var redeemedRedirectionUrl: String? = null,
    @Expose @SerializedName("redirectionURL") var redirectionURL: String? = null,
    @Expose @SerializedName("partnerRedeemURL") var partnerRedeemURL: String? = null,
    @Expose @SerializedName("recipientsName") var recipientsName: String? = null,
    @Expose @SerializedName("recipientsNumber") var recipientsNumber: String? = null,
    @Expose @SerializedName("recipientsGiftedDate") var recipientsGiftedDate: String? = null,
    @Expose @SerializedName("instrutionsToRedeemTitle") var instrutionsToRedeemTitle: String? = null,
    @Expose @SerializedName("instrutionsToRedeem") var instrutionsToRedeem: List<String>? = null,
    @Expose @SerializedName("voucherLocations") var voucherLocations: List<String>? = null,
    @Expose @SerializedName("termsAndConditions") var termsAndConditions: String? = null,
    @Expose @SerializedName("isVoucherSharingFlag") var isVoucherSharingFlag: Boolean = false,
    @Expose @SerializedName("isVoucherBalanceFlag") var isVoucherBalanceFlag: Boolean = false,
    @Expose @SerializedName("isBirthdayGift") var isBirthdayGift: Boolean = false,
    @Expose @SerializedName("isGiftedVoucher") var isGiftedVoucher: Boolean = false,
    @Expose @SerializedName("isExplorerVoucher") var isExplorerVoucher: Boolean = false,
    @Expose @SerializedName("canShareVoucherAsGift") var canShareVoucherAsGift: Boolean = false,
    @Expose @SerializedName("daysToExpire") var daysToExpire: Int = 0
) : Parcelable
