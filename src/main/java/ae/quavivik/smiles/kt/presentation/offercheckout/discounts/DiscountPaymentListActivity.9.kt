package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.kt.presentation.offercheckout.adapters.OfferPaymentMethodAdapter
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.utils.PointsCalculator
import android.app.AlertDialog
import android.app.Dialog
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Collections

@AndroidEntryPoint
class DiscountPaymentListActivity : Hilt_DiscountPaymentListActivity(), CardSelectInterface {
    private lateinit var binding: ActivityDiscountPaymentListBinding
    private var percentage = 0.0
    private var paymentMethod: PaymentMethod? = null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var paymentMethods: ArrayList<PaymentMethod>? = null
    private var paymentMethodAdapter: OfferPaymentMethodAdapter? = null
    private var dirhamValue = 0.0
    private var pointsValue = 0
    private var creditCard: CreditCard? = null
    private var cashOff = 0.0
    private var isEtisalatDOD = false
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var dealVoucher: OfferDetailsResponse? = null
    private var dealVoucherCount = 0
    private var selectCardBottomFragment: SelectCardBottomFragment? = null

    private var isSaveCardChecked = false

    private var otp: String? = null
    private var otpInputLayout: TextInputLayout? = null
    private var otpCodeDialog: Dialog? = null

    private var creditPaymentIndex = 0
    /**
     * Stores the response, then prices the offer and rebuilds the payment list. A null response is
     * stored but leaves the screen unchanged.
     */
    fun onGetPaymentInfoSuccess(paymentInfoResp: PaymentInfoResponse?) {
        paymentInfoResponse = paymentInfoResp
        if (paymentInfoResp != null) {
            // For a deal voucher, the offer's totals are overwritten with count × unit value, e.g.
            // 3 vouchers at 25.0 give 75.0. The result comes from the voucher and not from the
            // current total, so repeating this call does not compound it.
            if (dealVoucherCount > 0) {
                offerDetailsResponse?.let { offerDetails ->
                    val voucherDirhamValue = dealVoucher?.dirhamValue
                    val voucherPointsValue = dealVoucher?.pointsValue
                    if (voucherDirhamValue != null) {
                        offerDetails.dirhamValue = dealVoucherCount * voucherDirhamValue
                    }
                    if (voucherPointsValue != null) {
                        offerDetails.pointsValue = dealVoucherCount * voucherPointsValue
                    }
                }
            }

            val offerDetailsResponse = offerDetailsResponse
            if (offerDetailsResponse != null) {
                val dirham = offerDetailsResponse.dirhamValue
                val points = offerDetailsResponse.pointsValue
                // The percentage is a fraction of the price, cashOff is subtracted in dirhams, and
                // VAT is added on the undiscounted price only when the bundle VAT flag is set. For
                // example, 100 with 0.1, cashOff 5 and vatFactor 0.05 gives 100 - 10 - 5 + 5 =
                // 90.0.
                dirhamValue =
                    dirham - dirham * percentage - cashOff + dirham * (if (SharedPreferencesManager.Companion.getInstance().isEtisalatBundleVat) offerDetailsResponse.vatFactor else 0.0)
                // The same formula in points, with cashOff converted through the payment ranges
                // and overlap slabs. toInt drops the fraction, e.g. 1000 - 100 - 50 + 0 = 850.
                pointsValue =
                    (points - points * percentage - PointsCalculator.calculatePointsValue(
                        cashOff,
                        paymentInfoResp.paymentRanges,
                        paymentInfoResp.overlapSlabs,
                        false
                    ) +
                            points * (if (SharedPreferencesManager.Companion.getInstance().isEtisalatBundleVat) offerDetailsResponse.vatFactor else 0.0)).toInt()

                // The totals and checkout bar stay hidden until a price has been computed.
                binding.totalLayout.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.tvTotalAmount.text = String.format(
                    "%s %s %s %s %s",
                    ValidationHelper.formatTwoDecimals(dirhamValue), getString(R.string.aed),
                    getString(R.string.or), pointsValue, getString(
                        R.string.pts
                    )
                )
                binding.checkoutLayout
                    .costPTS.text = ValidationHelper.formatNumber(pointsValue)
                binding.checkoutLayout.costAED.text = ValidationHelper.formatTwoDecimals(dirhamValue)
                if (!paymentInfoResp.offerListingImageUrl.isNullOrEmpty()) {
                    ImageUtil.loadImage(
                        this, paymentInfoResp.offerListingImageUrl, binding
                            .checkoutLayout
                            .checkoutImageView
                    )
                }
                // A zero or negative balance is clamped to 0.0. The points comparison and subtitle
                // below then never see a negative value, and the label keeps its previous text.
                if (paymentInfoResp.userAvailablePoints > 0) {
                    binding.availablePoints.text = ValidationHelper.formatNumber(paymentInfoResp.userAvailablePoints.toInt())
                } else {
                    paymentInfoResp.userAvailablePoints = 0.0
                }
                val paymentOptions = offerDetailsResponse
                    .paymentOptions
                if (paymentOptions != null && !paymentOptions.isEmpty()) {
                    val paymentOptionsCount = paymentOptions.size
                    // A fresh list on every call, so a retry does not duplicate rows.
                    paymentMethods = ArrayList(paymentOptionsCount)
                    // Orders the options before the visible list is built
                    val sortFunction: (PaymentOption, PaymentOption) -> Int = { first, second ->
                        first.paymentMethodId.compareTo(second.paymentMethodId)
                    }
                    // Sorts the offer's own list in place, ascending, so the negative ids come
                    // before 1, 2, 3, 4 and 9.
                    Collections.sort(
                        paymentOptions,
                        sortFunction
                    )
                    // The pair holds the options to show and the last index of online payment,
                    // which is passed on to the adapter.
                    val preparedPaymentPairList = preparePaymentRecyclerList(
                        paymentOptions, viewModel.shouldDisplaySamsungPayOption()
                    )
                    val paymentOptionsVisible =
                        preparedPaymentPairList.first
                    val lastIndexOfOnlinePayment =
                        preparedPaymentPairList.second
                    for (paymentOption in paymentOptionsVisible) {
                        val paymentMethod = PaymentMethod()
                        // Throws if no app language is stored.
                        if (SharedPreferencesManager.Companion.getInstance().appLanguage!!
                                .equals("ar", ignoreCase = true)
                        ) {
                            paymentMethod.title = paymentOption.titleAr
                        } else {
                            paymentMethod.title = paymentOption.title
                        }
                        paymentMethod.optionId = paymentOption.paymentMethodId
                        paymentMethod.paymentType = paymentOption.description
                        // Payment method ids: 1 points, 2 credit card, 3 bill, 4 mobile, 9 Samsung Pay
                        when (paymentOption.paymentMethodId) {
                            -22 -> {
                                paymentMethods?.add(paymentMethod)
                            }

                            -11 -> {
                                paymentMethods?.add(paymentMethod)
                            }

                            4 -> {
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.mobile
                                }
                                paymentMethods?.add(paymentMethod)
                            }

                            // When points are disabled for the offer, no points row is added at
                            // all.
                            1 -> if (offerDetailsResponse.isPointsEnabled) {
                                paymentMethod.subTitle = String.format(
                                    "%s: %s %s",
                                    getString(R.string.availablePoints),
                                    ValidationHelper.formatNumber(
                                        paymentInfoResp
                                            .userAvailablePoints.toInt()
                                    ),
                                    getString(R.string.pts_cap)
                                )
                                paymentMethod.value = ValidationHelper.formatNumber(
                                    pointsValue
                                )
                                paymentMethod.unit = getString(R.string.points)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.rewards
                                }
                                // The row is disabled only when a non-zero cost exceeds the
                                // balance. A free offer stays selectable even with zero points.
                                if (pointsValue != 0 && pointsValue > paymentInfoResp
                                        .userAvailablePoints
                                ) {
                                    paymentMethod.isEnabled = false
                                    paymentOption.iconUrl = ""
                                    paymentMethod.icon = R.drawable.rewards_dimmed
                                }
                                paymentMethods?.add(paymentMethod)
                            }

                            // Checked again here as well as in preparePaymentRecyclerList, so the
                            // row is skipped whenever the view model rejects it.
                            9 -> if (viewModel.shouldDisplaySamsungPayOption()) {
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.ic_samsung_pay
                                }
                                paymentMethods?.add(paymentMethod)
                            }

                            2 -> {
                                paymentMethod.isChangeCardEnabled =
                                    !paymentInfoResp.lastUsedCardNum.isNullOrEmpty()
                                // The card row always uses the plain title, replacing the
                                // localized one chosen above.
                                paymentMethod.title = paymentOption.title
                                // Earned points are rounded down, e.g. rate 0.5 × 90.5 AED =
                                // 45.25, giving 45.
                                if (offerDetailsResponse.partnerPointRate > 0) {
                                    paymentMethod.subTitle = getString(
                                        R.string.earn_x_point, Math.floor(
                                            offerDetailsResponse
                                                .partnerPointRate
                                                    * dirhamValue
                                        ).toInt()
                                    )
                                } else {
                                    paymentMethod.subTitle = getString(R.string.hassle_free_payment)
                                }
                                paymentMethod.isChangeCardEnabled =
                                    !paymentInfoResp.lastUsedCardNum.isNullOrEmpty()
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.credit_card_black_new
                                }
                                if (paymentMethods != null) {
                                    // Taken before the add, so it equals the card row's position.
                                    // If several options have id 2, the last one wins.
                                    creditPaymentIndex = paymentMethods!!.size
                                    paymentMethods?.add(paymentMethod)
                                }
                            }

                            3 -> {
                                paymentMethod.value = ValidationHelper.formatTwoDecimals(
                                    dirhamValue
                                )
                                paymentMethod.unit = getString(R.string.aed)
                                if (!paymentOption.iconUrl.isNullOrEmpty()) {
                                    paymentMethod.iconUrl = paymentOption.iconUrl
                                } else {
                                    paymentMethod.icon = R.drawable.icon_bill
                                }
                                paymentMethods?.add(paymentMethod)
                            }
                        }
                    }
                    // Each call replaces the adapter with one bound to the new list. Clicks are
                    // routed to selectPaymentMethod with the row position.
                    if (paymentMethods != null) {
                        paymentMethodAdapter = OfferPaymentMethodAdapter(
                            applicationContext,
                            paymentMethods!!,
                            { paymentMethod, position ->
                                selectPaymentMethod(
                                    paymentMethod, position
                                )
                            },
                            false
                        )
                        paymentMethodAdapter!!.setLastIndexOfOnlinePayment(
                            lastIndexOfOnlinePayment
                        )
                        binding.paymentRecycler.adapter = paymentMethodAdapter
                    }
                }
                // Logged with the final discounted dirham value, once per response that has offer
                // details.
                logFaceBookEvent(offerDetailsResponse, dirhamValue)
            }
        }
    }

    /**
     * Clears the error state before asking again. Nothing is requested when offer details are
     * missing.
     */
    override fun onMambaRetryClick() {
        onMambaError(MambaError.NONE)
        offerDetailsResponse?.let {
            getPaymentInfo(
                it,
                3,
                isEtisalatDOD,
                viewModel
            )
        }
    }

    override fun onNegative(dialog: Dialog?, view: View?, type: String?) {
        super.onNegative(dialog, view, type)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes through the back dispatcher, so registered back callbacks also apply to
            // it.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPositive(dialog: Dialog, view: View?, type: String) {
        // Only the verify dialog is handled. It is kept so the payment outcome can report back to
        // it, and the old error is cleared before the new attempt.
        if (type == "REDEEM_VERIFY_DIALOG") {
            otpCodeDialog = dialog
            val promoCode = dialog.findViewById<EditText>(R.id.promoCode)
            otpInputLayout = dialog.findViewById(R.id.inputLayout)
            otp = promoCode.text.toString()
            otpInputLayout?.error = null
            createPayment()
        }
    }

    /**
     * The entered code is cleared before createPayment runs again.
     */
    override fun onResend(dialog: Dialog?, view: View?, type: String?) {
        super.onResend(dialog, view, type)
        otpCodeDialog = dialog
        otp = null
        createPayment()
    }

    /**
     * The save-card choice is recorded before proceed reads it.
     */
    override fun selectCreditCard(objCreditCard: CreditCard?, mPosition: Int, saveCard: Boolean) {
        isSaveCardChecked = saveCard
        if (selectCardBottomFragment != null) {
            // Allowing state loss avoids an exception if the activity state has already been
            // saved.
            selectCardBottomFragment?.dismissAllowingStateLoss()
        }
        creditCard = objCreditCard
        proceed()
    }

    fun showDialogActivateSamsungPay() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.samsung_pay_activate)
        builder.setPositiveButton(
            R.string.continueS
        ) { dialog, which -> showDialogActivateSamsungPayPositive(this, dialog, which) }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            showDialogActivateSamsungPayNegative(
                dialog,
                which
            )
        }
        builder.create().show()
    }

    fun showDialogUpdateSamsungPay() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.samsung_pay_update)
        builder.setPositiveButton(
            R.string.continueS
        ) { dialog, which -> showDialogUpdateSamsungPayPositive(this, dialog, which) }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            showDialogUpdateSamsungPayNegative(
                dialog,
                which
            )
        }
        builder.create().show()
    }

    companion object
}
