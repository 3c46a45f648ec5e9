package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardSheetDialog
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.util.EspressoIdlingResource
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils
import org.jsoup.internal.StringUtil

@AndroidEntryPoint
class DiscountPaymentListActivity :
    MambaBaseActivity(),
    CardSelectInterface {

    private lateinit var binding: ActivityDiscountPaymentListBinding
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var dealVoucher: OfferDetailsResponse? = null
    private var expiry: String?=null
    private var userCBDDetailsResponse: UserCBDDetailsResponse?=null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var paymentMethod: PaymentMethod? = null
    private var createPaymentResponse: CreatePaymentResponse?= null
    private var otpInputLayout: TextInputLayout?=null
    private var otpCodeDialog: Dialog?=null
    private var otp: String? = null
    private var dirhamValue: Double = 0.0
    private var isEtisalatDOD: Boolean = false
    private var cbdDetailsChange: Boolean = false
    private var isEtisalatBundle: Boolean = false
    private var offerType: String? = null
    private var dealVoucherCount: Int = 0

    fun initUI() {
        initToolbar()
        initClickListeners()
        // INVISIBLE hides these views but keeps their space in the layout.
        binding.totalLayout.visibility = View.INVISIBLE
        binding.bottomLayout.visibility = View.INVISIBLE
        binding.promoCodeLayout.visibility = View.VISIBLE
        offerDetailsResponse?.apply {
            if (this.partnerName != null){
                binding.checkoutLayout.title.text = this.partnerName
            }
            // Voucher prices are written even when they are zero. The plain offer branch below
            // skips zero values and keeps whatever text the layout already holds.
            if (dealVoucherCount > 0) {
                dealVoucher?.apply {
                    binding.checkoutLayout.costPTS.text = ValidationHelper.formatNumber(this.pointsValue)
                    binding.checkoutLayout.costAED.text = ValidationHelper.formatTwoDecimals(this.dirhamValue)
                    if (this.offerTitle != null) {
                        binding.checkoutLayout.subTitle.text = this.offerTitle
                    } else if (offerDetailsResponse?.offerTitle != null) {
                        binding.checkoutLayout.subTitle.text = offerDetailsResponse?.offerTitle
                    }
                }
            } else {
                if(this.pointsValue != 0){
                    binding.checkoutLayout.costPTS.text = ValidationHelper.formatNumber(this.pointsValue)
                }
                if(this.dirhamValue != 0.0){
                    binding.checkoutLayout.costAED.text = ValidationHelper.formatTwoDecimals(this.dirhamValue)
                }
                if (this.offerTitle != null) {
                    binding.checkoutLayout.subTitle.text = this.offerTitle
                }
            }
            binding.checkoutLayout.costPTS.isVisible = this.isPointsEnabled
            binding.checkoutLayout.PTSText.isVisible = this.isPointsEnabled

            // A null offerType leaves the activity's value unchanged. "etisalat bundle", matched
            // case-insensitively, becomes "eService", and every other value becomes "coupon".
            this.offerType?.let {
                this@DiscountPaymentListActivity.offerType = it
                if (it.equals("etisalat bundle", true)) {
                    this@DiscountPaymentListActivity.offerType = "eService"
                } else {
                    this@DiscountPaymentListActivity.offerType = "coupon"
                }
            }
        }
        // The coupon count shares tvVatIncluded with the bundle VAT text. When both apply, the VAT
        // text written below replaces it.
        if (dealVoucherCount > 0) {
            binding.tvVatIncluded.text = String.format(getString(R.string.coupons), dealVoucherCount)
            binding.tvVatIncluded.visibility = View.VISIBLE
        }
        if (isEtisalatBundle) {
            if(SharedPreferencesManager.getInstance().isEtisalatBundleVat ) {
                // Only a "prepaid" customer type, matched case-insensitively, gets the
                // VAT-inclusive label. A null or any other type gets the exclusive one.
                if (SharedPreferencesManager.getInstance().customerType != null && SharedPreferencesManager.getInstance().customerType.equals("prepaid", true)) {
                    binding.tvVatIncluded.text = String.format(getString(R.string.total_incl_vat), "${SharedPreferencesManager.getInstance().vatPercentage}%")
                    binding.tvVatIncluded.visibility = View.VISIBLE
                } else {
                    binding.tvVatIncluded.text = String.format(getString(R.string.total_exc_vat), "${SharedPreferencesManager.getInstance().vatPercentage}%")
                    binding.tvVatIncluded.visibility = View.VISIBLE
                }
            }
        }
        binding.paymentRecycler.setHasFixedSize(true)
        binding.paymentRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OTP verification finished
        if(requestCode == 110 && resultCode == Activity.RESULT_OK){
            // Clearing the OTP layout and dialog before retrying lets a later amountExceeded
            // response open the verification prompt again.
            otpInputLayout = null
            otpCodeDialog = null
            otp = null
            createPayment()
        }
        // Payment gateway result
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Missing extras default to a failed result and a rate of 0.0.
                val isSuccess = data.getBooleanExtra("EPG_RESULT_KEY", false)
                val epgRate = data.getDoubleExtra("EARNED_POINTS_RATE", 0.0)

                if (isSuccess) {
                    openDiscountSummary(isSuccess, epgRate)
                } else {
                    offerDetailsResponse?.let {
                        getPaymentInfo(it, 3, isEtisalatDOD, viewModel)
                    }
                    var epgErrorMsg = data.getStringExtra("epg_error_key")
                    val epgErrorTitle = data.getStringExtra("epg_error_title_key")
                    // An empty or blank gateway message is replaced by the generic error text.
                    if (epgErrorMsg.isNullOrEmpty() || StringUtil.isBlank(epgErrorMsg)) {
                        epgErrorMsg = getString(R.string.oopsSomethingWentWrong)
                    }
                    // When expiry is set, the lucky-offer dialog is shown and the gateway error
                    // title is not used.
                    if (!(expiry.isNullOrEmpty())) {
                        showLuckyOfferErrorDialog(epgErrorMsg)
                    } else {
                        showErrorDialog(epgErrorTitle, epgErrorMsg)
                    }
                }
            } else {
                // A cancelled result, or one without data, removes the promo and reloads payment
                // info.
                onPromoRemove()
                offerDetailsResponse?.let {
                    getPaymentInfo(it, 3, isEtisalatDOD, viewModel)
                }
            }
        }
        // Updated CBD card details
        if (requestCode == 328) {
            if (resultCode == RESULT_OK) {
                // A missing extra keeps the previous CBD details and leaves cbdDetailsChange
                // unchanged.
                data?.getParcelableExtra<UserCBDDetailsResponse>("CBD_DETAILS_KEY")?.let { cbdDetails ->
                    this.userCBDDetailsResponse = cbdDetails
                    cbdDetailsChange = true
                }
            }
        }
    } // onActivityResult END

    fun onCBDCreditCardLayoutClick() {
        userCBDDetailsResponse?.let { cbdDetails ->
            if (!cbdDetails.cbdRedirectionUrl.isNullOrEmpty()) {
                val registerUserPersonalizationEventRequest = RegisterPersonalizationEventRequest()
                registerUserPersonalizationEventRequest.source = personalizationSource
                registerUserPersonalizationEventRequest.eventName = "cbd_redirection_url"
                registerUserPersonalizationEventRequest.accountType =
                    SharedPreferencesManager.getInstance().accountType
                registerUserPersonalizationEventRequest.urlScheme = "paymentPage"
                // This marks the personalization request as pending for Espresso before it is
                // sent.
                EspressoIdlingResource.increment()
                viewModel.registerPersonalizationEvent(registerUserPersonalizationEventRequest)
                    .observe(this, viewModel.registerPersonalizationEventObserver)
                DeepLinkHelper.openWebPage(this, cbdDetails.cbdRedirectionUrl)
            } else {
                val bottomSheet = CBDCreditCardSheetDialog()
                val bundle = Bundle()
                bundle.putParcelable("CBD_DETAILS_KEY", cbdDetails)
                bottomSheet.arguments = bundle
                DeepLinkHelper.openCBDActivityOrBottomSheet(this, supportFragmentManager, cbdDetails, bottomSheet)
            }
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(ApplicationPrefs.isUploadReceipt) {
                // Both pending-upload lists non-empty shows the confirmation with true, and only
                // barcodes pending shows it with false. Pending receipts without barcodes finish
                // directly.
                if(!StringUtils.isEmpty(ApplicationPrefs.misisngBareCodesJson) && !StringUtils.isEmpty(ApplicationPrefs.missingReceiptsJson)) {
                    val dialog = ConfirmUploadReceipt.instance(true,
                        object : ConfirmUploadReceipt.ConfirmUploadReceiptListener {
                            override fun onOkClick() {
                                finish()
                            }

                        })
                    dialog.show(supportFragmentManager)
                } else if(!StringUtils.isEmpty(ApplicationPrefs.misisngBareCodesJson)) {
                    val dialog = ConfirmUploadReceipt.instance(false,
                        object : ConfirmUploadReceipt.ConfirmUploadReceiptListener {
                            override fun onOkClick() {
                                finish()
                            }

                        })
                    dialog.show(supportFragmentManager)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscountPaymentListBinding.inflate(layoutInflater)
        // The base activity needs the inflated error layout, so the binding is created first.
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        init()
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    fun onCreatePaymentSuccess(createPaymentResponse: CreatePaymentResponse) {
        this.createPaymentResponse=createPaymentResponse
        // The checks run in order: business error, then response message, then exceeded amount.
        // Only a response that passes all three reaches the payment status. A business error with
        // a null message shows nothing and still returns.
        if(createPaymentResponse.businessError!=null) {
            createPaymentResponse.responseMessage?.let { showInsufficientPointsLayout(it) }
            return
        }
        if(!createPaymentResponse.responseMessage.isNullOrEmpty()){
            showErrorDialog(createPaymentResponse.responseMessage)
            return
        }
        if(createPaymentResponse.amountExceeded!=null){
            // The OTP prompt opens only when no OTP layout or dialog is active, so a repeated
            // amountExceeded response does not stack dialogs. The method returns either way, so
            // the payment status is not read.
            if(otpInputLayout==null && otpCodeDialog==null)
                showRedeemWithPointsVerification(createPaymentResponse.amountExceeded)
            return
        }
        // An empty, non-null responseMessage gets past the earlier check but fails this one, so
        // the OTP dialog stays open in that case.
        if(createPaymentResponse.responseMessage==null && otpInputLayout !=null){
            otpCodeDialog?.dismiss()
        }
        // Status 1 continues the payment, -1 opens the summary as failed, and any other value
        // shows the generic error.
        when(createPaymentResponse.paymentStatus) {
            1 -> {
                // Option 9 is Samsung Pay
                if (paymentMethod?.optionId == 9) {
                    // Without a transaction number, the Samsung Pay branch does nothing.
                    createPaymentResponse.transactionNo?.let {
                        viewModel.makeInAppSamsungPayment(dirhamValue, it)
                    }
                } else {
                    // If there is no gateway URL, no redirect is needed, so the summary opens as
                    // successful with an earned rate of 0.0.
                    if(createPaymentResponse.epgRedirectUrl !=null){
                        openPaymentActivity()
                    } else {
                        openDiscountSummary(true, 0.0)
                    }
                }
            }
            -1 -> openDiscountSummary(false, 0.0)
            else -> showErrorDialog(getGenericErrorMessage())
        }
    } // onCreatePaymentSuccess END

    fun onCreditCardsUpdated(creditCardList: ArrayList<CreditCard>?) {
        // The card list is stored only once payment info exists. A null list is stored as given.
        if(paymentInfoResponse!=null && paymentInfoResponse!=null) {
            paymentInfoResponse!!.creditCardsList = creditCardList
        }
    }

} // END Activity
