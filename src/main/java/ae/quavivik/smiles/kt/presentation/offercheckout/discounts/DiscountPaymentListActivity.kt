package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.BuildConfig
import ae.quavivik.smiles.R
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.kt.presentation.offercheckout.adapters.OfferPaymentMethodAdapter
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.DiscountPaymentListViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscountPaymentListActivity : BaseActivity() , CardSelectInterface{
    private var binding: ActivityDiscountPaymentListBinding? = null
    private var offerType: String = "coupon"
    private var dirhamValue: Double = 0.0
    private var pointsValue: Int = 0
    private var cashOff: Double = 0.0
    private var percentage: Double = 0.0
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var isEtisalatBundle: Boolean = false
    private var dealVoucherCount: Int = 0
    private val viewModel : DiscountPaymentListViewModel by viewModels()
    private var paymentMethods: ArrayList<PaymentMethod>? = null
    private var paymentMethod: PaymentMethod? = null
    private var paymentMethodAdapter: OfferPaymentMethodAdapter? = null
    private var selectedPaymentOption: SelectedPaymentOption? = null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var recommendSource: String? = null
    private var otpInputLayout: TextInputLayout? = null
    private var createPaymentRequest: CreatePaymentRequest? = null
    private var createPaymentResponse: CreatePaymentResponse? = null
    private var promoCode: PromoCode? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var userLeftPoints: Double = 0.0
    private var creditCard: CreditCard? = null
    private var expiry: String? = null
    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    private var creditPaymentIndex: Int = -1
    private var isSaveCardChecked: Boolean = true
    private var isRecurring: Boolean = false
    private var isEtisalatDOD: Boolean = false
    private var dealOfTheDay: Boolean = false
    private var dealVoucher: OfferDetailsResponse? = null
    private var cbdDetailsChange: Boolean = false
    private var shouldProceedToSPayAction: Boolean = false
    private var otpCodeDialog: Dialog? = null
    private var otp: String? = null
    private var changeCardFlag: Boolean = false
    /**
     * The callback is enabled from creation, so every back press goes through onBackButtonPressed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }
    private var offerPromoCodeActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A successful result carries the chosen PromoCode under PROMO_CODE, and it
                // replaces any promo code this screen held before.
                val promoCode = result.data?.getSerializableExtra(PROMO_CODE) as PromoCode
                this.promoCode = promoCode
                viewModel.selectedPromoCodeStatus =
                    "${resources.getString(R.string.txt_promo_code_applied)}" + " " + " ${promoCode.promoCode}"
                // The discount type decides which single view-model field receives discountAmount.
                // Unknown types are treated like DISCOUNT_TYPE_AMOUNT, as cash off.
                this.promoCode?.let { validatePromoCodeResponse ->
                    when (validatePromoCodeResponse.discountType) {
                        PromoCodesAdapter.DISCOUNT_TYPE_AMOUNT -> {
                            viewModel.selectedCashoff =
                                validatePromoCodeResponse.discountAmount.toDouble()
                        }

                        // A points discount is stored as a whole number.
                        PromoCodesAdapter.DISCOUNT_TYPE_POINTS -> {
                            viewModel.selectedPointsDiscount =
                                validatePromoCodeResponse.discountAmount.toInt()
                        }

                        PromoCodesAdapter.DISCOUNT_TYPE_PERCENTAGE -> {
                            viewModel.selectedPercentageOff =
                                validatePromoCodeResponse.discountAmount.toDouble()
                        }

                        else -> {
                            viewModel.selectedCashoff =
                                validatePromoCodeResponse.discountAmount.toDouble()
                        }
                    }
                }
                // The checkout totals are recalculated first. After that the payment list, the
                // recurring option and the reward options are rebuilt.
                calculateCheckout()
                bindPaymentMethodAdapter()
                recurringOffer()
                setupRewardOptionsLayout()
                binding?.layoutPaymentMethod?.imgNoWallet?.setImageResource(R.drawable.ic_discount_black)
                binding?.layoutPromoCode?.apply {
                    // If an earlier promo code was removed and the offer is not paid in points,
                    // the deal of the day is unchecked, the applied code is shown and Apply is
                    // disabled.
                    if (promoCodeRemoved && offerType != POINTS_TYPE) {
                        uncheckDOD()
                        binding?.layoutPaymentMethod?.apply {
                            tvAppliedPromoCode.visible()
                            tvAppliedPromoCode.text = viewModel.selectedPromoCodeStatus
                            binding?.layoutFooter?.btnApply?.isEnabled = false
                        }
                    }
                    layoutPromoCodeApplied.visible()
                    layoutFooter.visible()
                    layoutPromoCode.gone()
                    tvPromoCodeDiscountAmount.text =
                        "${getString(R.string.salam_currency_kyd)} " + this@DiscountPaymentListActivity.promoCode?.discountAmount.toString()

                }
            } else if (promoCodesAdapter != null && promoCodesAdapter!!.hasDataModified && offerType == POINTS_TYPE) {
                binding?.layoutFooter?.btnApply?.text = getString(R.string.txt_apply)
                binding?.layoutFooter?.btnApply?.isEnabled = false
            }
        }

    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse>> { resultData ->
        when (resultData.status) {
            ACTION_SUCCESS -> {
                // All view changes from this result are posted to the main thread.
                runOnUiThread {
                    hideLoading()
                    hideKeyboard(this)
                    binding?.layoutFooter?.layoutRoot?.visibility = View.GONE
                    paymentInfoResponse = resultData.data
                    (paymentMethod as SavedCardsPayuPayment)?.let { payment ->
                        if ((paymentInfoResponse?.creditCards?.size ?: 0) == 0) {
                            binding?.layoutPaymentMethod?.savedCreditCardFields?.visible()
                            payment.isCreditCardSaved = false
                            paymentInfoResponse?.defPaymentIntrumentID = -1
                        }
                    }
                    // The internet banking and wallet saved-card flows skip the normal proceed
                    // step and create the payment at once as a new card. The wallet flow keeps the
                    // footer invisible, so it still holds its space.
                    if (savedCardPaymentInternetBanking) {
                        binding?.layoutFooter?.layoutRoot?.visible()
                        binding?.layoutFooter?.tvOtp?.text = getString(R.string.txt_pay)
                        selectedPaymentOption?.let { createPaymentRequest = setCreatePaymentRequest()}
                        makeCreatePaymentRequest(isNewCreditCard = true)
                    } else if (savedCardPaymentWallet) {
                        binding?.layoutFooter?.layoutRoot?.invisible()
                        binding?.layoutFooter?.tvOtp?.text = getString(R.string.txt_pay)
                        selectedPaymentOption?.let { createPaymentRequest = setCreatePaymentRequest()}
                        makeCreatePaymentRequest(isNewCreditCard = true)
                    } else {
                        proceedAfterPaymentInfoFetched()
                        // Only points offers with an APC amount above zero take this path. A null
                        // balance counts as 0. A balance at or below userLeftPoints goes to
                        // prepareForAPC, and any other balance goes to apcAvailable.
                        if (offerType == POINTS_TYPE) {
                            if (viewModel.selectedApc > 0) {
                                if ((userCBDDetailsResponse?.balance?.toDouble()
                                        ?: 0.0) <= userLeftPoints
                                ) {
                                    prepareForAPC()
                                } else {
                                    apcAvailable()
                                }
                            }
                        }
                    }
                }
            }

            ACTION_ERROR -> {
                hideLoading()
                // For a user who is not logged in, the error is not reported, and checkout
                // continues as it would after a success.
                if (!auth.isLoggedIn) {
                    if (savedCardPaymentInternetBanking || savedCardPaymentWallet) {
                        binding?.layoutFooter?.layoutRoot?.visible()
                        binding?.layoutFooter?.tvOtp?.text = getString(R.string.txt_pay)
                        selectedPaymentOption?.let { createPaymentRequest = setCreatePaymentRequest()}
                        makeCreatePaymentRequest(isNewCreditCard = true)
                    } else
                        proceedAfterPaymentInfoFetched()
                    return@Observer
                }
                // For a logged-in user, the error message is shown unless an internet banking or
                // wallet saved-card flow is in progress, which still creates the payment.
                if (savedCardPaymentInternetBanking || savedCardPaymentWallet) {
                    binding?.layoutFooter?.layoutRoot?.visible()
                    binding?.layoutFooter?.tvOtp?.text = getString(R.string.txt_pay)
                    selectedPaymentOption?.let { createPaymentRequest = setCreatePaymentRequest()}
                    makeCreatePaymentRequest(isNewCreditCard = true)
                } else
                    checkPaymentInfoErrorMessages(resultData.message)
            }
        }
    }

    private val samsungPayStatus = Observer<ResultData<SamsungPayStatus>> { resultData ->
        when (resultData.status) {
            ACTION_LOADING -> {
                showLoading()
            }

            ACTION_SUCCESS -> {
                hideLoading()
                // The Samsung Pay action starts only when subState is 2 and
                // shouldProceedToSPayAction is set. In every other case, the status message is
                // shown instead.
                if (resultData.data?.subState == 2 && shouldProceedToSPayAction) {
                    // The live Samsung Pay app id and merchant id come from BuildConfig.
                    val appId: String? = BuildConfig.APP_ID_SAMSUNG_PAY_LIVE
                    val merchantId: String? = BuildConfig.MERCHANT_ID_SAMSUNG_PAY_LIVE
                    viewModel.startSamsungPayAction(this, appId, merchantId)
                    observeSPayCustomSheetResponse()
                } else {
                    hideLoading()
                    showToast(resultData.message)
                }
            }

            ACTION_ERROR -> {
                showToast(resultData.message)
                hideLoading()
            }
        }
    }

    private val createPaymentObserver = Observer<ResultData<CreatePaymentResponse>> { resultData ->
        when (resultData.status) {
            ACTION_SUCCESS -> {
                // The process flag is RUNNING from the moment a payment is created until an error
                // or a Samsung Pay sheet result sets it back to STOPPED.
                SAMSUNGPAY_PROCESS = RUNNING
                hideLoading()
                createPaymentResponse = resultData.data
                // The auth screen is given the URL from the response, which may be null.
                openPaymentAuthActivity(resultData.data?.url)
            }

            ACTION_ERROR -> {
                SAMSUNGPAY_PROCESS = STOPPED
                hideLoading()
                showToast(resultData.message)
            }

            ACTION_LOADING -> {
                showLoading()
            }
        }
    }
    private val getCreditCardsObserver =
        Observer<ResultData<GetCreditCardsResponse>> { resultData ->
            when (resultData.status) {
                ACTION_SUCCESS -> {
                    hideLoading()
                    // Only cards with isActive equal to 1 are kept. A missing card list becomes an
                    // empty list.
                    paymentMethods = (resultData.data?.creditCards ?: arrayListOf()).filter { it.isActive == 1 }.toArrayList()
                    if ((paymentMethods?.size ?: 0) == 0){
                        getPaymentInfoRequest()
                    }
                    if(paymentMethods != null){
                        if (paymentMethods?.size!! > 0) {
                            // If the chosen payment mode is PAYMENT_METHOD, the saved cards become
                            // the payment method and the selection list is built. In the internet
                            // banking flow, the saved card fields are set up for
                            // BANK_AND_WALLET_PAYMENT instead.
                            if (selectedPaymentOption != null && PAYMENT_METHOD == selectedPaymentOption?.paymentMode) {
                                paymentMethod = SavedCardsPayuPayment(paymentMethods)
                                initSelectPaymentMethodAdapter()
                            } else if (savedCardPaymentInternetBanking) {
                                val updatedPaymentMethod = SavedCardsPayuPayment(paymentMethods)
                                updatedPaymentMethod?.let {
                                    setupSavedCardDetailsFields(it, BANK_AND_WALLET_PAYMENT, false)
                                }
                            }
                            // The change-card controls are shown only when at least one active
                            // card is present.
                            binding?.layoutPaymentMethod?.layoutSubLayoutChangeCard?.cardContainer?.visible()
                            binding?.layoutPaymentMethod?.layoutChangeCard?.visible()
                        }
                    }
                    // Payment info is requested after the card layout has been prepared.
                    getPaymentInfoRequest()
                }

                ACTION_ERROR -> {
                    // A card list error is handled only for logged-in users. In the PAYMENT_METHOD
                    // mode, it resets the method to an empty saved-card payment.
                    if (auth.isLoggedIn) {
                        hideLoading()
                        if (PAYMENT_METHOD == selectedPaymentOption?.paymentMode) paymentMethod =
                            SavedCardsPayuPayment()
                        hideSavedCardLayout()
                        bindPaymentMethodAdapter()
                    }
                }

                ACTION_LOADING -> {
                    showLoading()
                }
            }
        }

    private val walletPaymentObserver = Observer<ResultData<CreatePaymentResponse>> { resultData ->
        when (resultData.status) {
            ACTION_SUCCESS -> {
                hideLoading()
                // Line break tags are removed from the server message before it is shown. A
                // missing message shows as an empty string.
                showSuccessMessage(resultData.data?.msg?.replace("<br />", "") ?: "")
            }
            ACTION_ERROR -> {
                // Only a wallet payment error resets the Samsung Pay process flag. A success
                // leaves it unchanged.
                SAMSUNGPAY_PROCESS = STOPPED
                hideLoading()
                showErrorMessage(resultData.message)
            }
            ACTION_LOADING -> {
                showLoading()
            }
        }
    }

    private val samsungPaymentResponseObserver = Observer<SPayCustomSheetResult> { result ->
        SAMSUNGPAY_TRANSACTION_RECEIVED = NOT_STARTED
        SAMSUNGPAY_PROCESS = STOPPED
        handleSamsungResponseResult(result)
    }


}
