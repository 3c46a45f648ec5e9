/*
 * Lets the user split the price of a lifestyle subscription between loyalty points and a card
 * payment, then creates the payment. onCreate reads the offer and amount from the intent, starts
 * observing the view model and requests payment info. onGetPaymentInfoSuccess then computes the
 * points total and a default split. The seek bar and the points text field both update the shared
 * selectedPointsValue and selectedAEDValue, and setPaymentValues redraws them. Continue leads to
 * card selection or a confirmation dialog, then to createPayment, whose observer can open an OTP
 * dialog, the external payment screen (request 120) or the summary screen (request 462); their
 * results return through onActivityResult.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivitySubscriptionPartialPaymentKtBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.interfaces.CardsUpdatedListener
import ae.quavivik.smiles.kt.presentation.smilesubscription.SmilesSubscriptionSummaryActivity
import ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment.viewmodel.SubscriptionPartialPaymentViewModel
import ae.quavivik.smiles.login.WarningDialogFragment
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.PointsCalculator

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.ceil

import org.jsoup.internal.StringUtil

@AndroidEntryPoint
class SubscriptionPartialPaymentActivityKt : Hilt_SubscriptionPartialPaymentActivityKt(), CardSelectInterface,
    CardsUpdatedListener {
    /**
     * Exposes paymentInfoResponse and getCreditCardsResponse LiveData, which are observed once in
     * onCreate; createPayment instead returns a LiveData that is observed on every call.
     */
    private val viewModel: SubscriptionPartialPaymentViewModel by viewModels()
    private lateinit var binding: ActivitySubscriptionPartialPaymentKtBinding
    /**
     * Non-null only after the OTP dialog's positive button has been handled. It decides whether
     * createPayment errors go on the dialog's field or on the error layout, and it stops a second
     * verification dialog from opening.
     */
    private var otpInputLayout: TextInputLayout? = null
    private var promoId: String? = null
    private var lifestyleOffer: LifestyleOffer? = null
    /**
     * Full price in AED from the extra_total_aed_value extra, 0.0 if absent; every split is
     * computed by subtracting from it.
     */
    private var totalAEDAmount: Double = 0.0
    /**
     * Points worth totalAEDAmount under the server's paymentRanges; stays 0.0 when the response
     * has no ranges.
     */
    private var totalPoints: Double = 0.0
    private var userAvailablePoints: Int = 0
    private var mambaPaymentMethod: MambaPaymentMethod? = null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    /**
     * Upper bound for both the slider and the text field: the smaller of totalPoints and the
     * user's available points. Seek bar progress is a percentage of this value.
     */
    private var maxPointsValue: Double = 0.0
    /**
     * AED left to pay by card. Both input handlers clamp it at 0.0, so it never goes negative
     * after user input.
     */
    private var selectedAEDValue: Double = 0.0
    private var selectedPointsValue: Double = 0.0
    private var createPaymentResponse: CreatePaymentResponse? = null
    private var freePromoCode: Boolean = false
    private var isLifestylePromoOffer: Boolean = false
    private var paymentMethodList: ArrayList<PaymentOption>? = null
    private var creditCard: CreditCard? = null
    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    /**
     * True when the card list was opened from "change card". Picking a card then only relabels the
     * card row; when false, picking a card goes on to the confirmation dialog.
     */
    private var changeCardFlag: Boolean = false
    private var aedFactor: Double = 0.0
    /**
     * True when paying with a stored card: either a non-empty last used card number, or a picked
     * card whose id is not -1. Id -1 marks the "use another card" entry.
     */
    private var isRecurring = false
    private var isFoodPlatform: Boolean = false
    private var isSpecialOffer: Boolean = false
    private var isVatable = false
    private val vatDesc = ""
    private val inlineItemCode = ""
    /**
     * Set from the card bottom sheet; sent as customerCardConsent only when the card id is -1.
     */
    private var isSaveCardChecked = true
    private var paymentType = ""
    private var otpCodeDialog: Dialog? = null
    /**
     * OTP typed into the verification dialog; null on the first attempt and after a resend.
     */
    private var otp: String? = null
    /**
     * Stays -1 until createPayment picks 5 (partialPointsCC), 1 (fullPoints) or 2
     * (fullCreditCard); the free case leaves it unchanged. It selects AED_LEFT and the payment
     * methods sent to the summary.
     */
    private var paymentIdUsed = -1

    /**
     * Only afterTextChanged does any work. It detaches itself while valueChanged runs, because
     * valueChanged and setPaymentValues can rewrite the field, and that would call the watcher
     * again.
     */
    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            binding.valueEditText.removeTextChangedListener(this)
            valueChanged()
            binding.valueEditText.addTextChangedListener(this)
        }
    }

    /**
     * Wires the card, continue, slider and text field listeners. The totals layout stays hidden
     * until onGetPaymentInfoSuccess makes it visible.
     */
    private fun initUI() {
        initToolBar()
        setNewBackArrow()
        binding.newCardLayout.setOnClickListener { onNewCardClick() }
        binding.changeCard.setOnClickListener { onChangeCardClick() }
        binding.footerView.continueText.setOnClickListener {
            onContinueTextClick()
        }
        // The error button is relabelled to return to the cart, matching onMambaRetryClick, which
        // finishes with return_to_cart.
        if (binding.clMambaErrorLayout.buttonMambaErrorButton != null) {
            binding.clMambaErrorLayout.buttonMambaErrorButton.setText(R.string.return_to_cart)
        }
        binding.LLTotalLayout.visibility = View.GONE
        disableSwipeRefresh()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags recompute the split. Progress set in code, from valueChanged or
                // onGetPaymentInfoSuccess, arrives with fromUser false and skips this block, so
                // the two inputs do not loop.
                if (fromUser) {
                    hideKeyBoard()
                    val paymentInfoResponse = paymentInfoResponse
                    if (paymentInfoResponse != null) {
                        val paymentRanges = paymentInfoResponse.paymentRanges
                        if (paymentRanges != null) {
                            // Example: maxPointsValue 1200 at progress 25 gives 300 points, and
                            // the AED remainder is the total minus the AED worth of 300 points
                            // under paymentRanges.
                            selectedPointsValue = maxPointsValue * progress / 100
                            selectedAEDValue = totalAEDAmount - PointsCalculator
                                .calculateAEDValue(
                                    selectedPointsValue,
                                    paymentRanges, paymentInfoResponse.overlapSlabs,
                                    false,
                                    false
                                )
                            // Points worth more than the total would give a negative remainder, so
                            // it is clamped at zero.
                            if (selectedAEDValue < 0) {
                                selectedAEDValue = 0.0
                            }
                            setPaymentValues()
                        }
                    }
                }
                // Runs on every progress change, including changes made in code. The card row
                // appears only with a stored card while the points do not cover the whole price.
                binding.cardLayout.visibility =
                    if (isRecurring && selectedPointsValue != totalPoints) View.VISIBLE else View.GONE
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Swaps the field background to show a stroke while the points field has focus.
        binding.valueEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.pointEditLayout.background = AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke)
            } else {
                binding.pointEditLayout.background = AppCompatResources.getDrawable(this, R.drawable.round_grey)
            }
        }
        binding.valueEditText.addTextChangedListener(watcher)
    }

    /**
     * Builds the payment info request from stored preferences and the offer; called from onCreate
     * and again when the external payment screen is cancelled. A null appLanguage throws at the !!
     * assertion.
     */
    private fun loadPaymentInfo() {
        val paymentInfoRequest = PaymentInfoRequest()
        paymentInfoRequest.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        paymentInfoRequest.accountType = SharedPreferencesManager.getInstance().accountType
        paymentInfoRequest.paymentItemType = 5
        paymentInfoRequest.lang1 = SharedPreferencesManager.getInstance().appLanguage!!
        lifestyleOffer?.let {
            paymentInfoRequest.isAutoRenewable = it.isAutoRenewable
        }

        // Hidden methods are sent only when the extra holds a non-empty list.
        if (intent.hasExtra("hide_payment_options")) {
            val hiddenPaymentOptions = intent.getStringArrayListExtra("hide_payment_options")
            if (hiddenPaymentOptions != null && hiddenPaymentOptions.size > 0) {
                paymentInfoRequest.hidePaymentMethods = hiddenPaymentOptions
            }
        }
        viewModel.getPaymentInfo(paymentInfoRequest)
    }

    /**
     * Turns each ResultData state into UI. A Success carrying null data is handled as a failure
     * with the generic message. The Exception branch also stops and disables swipe refresh and
     * does not set a Mamba error state.
     */
    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse?>?> { resultData ->
        when (resultData) {
            null -> {}
            is ResultData.Loading -> showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    paymentInfoResponse = it
                    // Error state is reset to NONE before onGetPaymentInfoSuccess fills the
                    // screen.
                    onMambaError(MambaError.NONE)
                    onGetPaymentInfoSuccess(it)
                } ?: run {
                    onMambaError(MambaError.OTHER)
                    onGetPaymentInfoFailure(getGenericErrorMessage())
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                onMambaError(MambaError.OTHER)
                onGetPaymentInfoFailure(resultData.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                cancelSwipeRefresh()
                disableSwipeRefresh()
                onGetPaymentInfoFailure(getGenericErrorMessage())
            }
        }
    }

    /**
     * Registered in onCreate. The system back gesture and the toolbar home button both end up
     * here.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * Back always finishes with RESULT_OK and reload_payment_info set, never with a cancel result.
     */
    private fun onBackButtonPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("reload_payment_info", true)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun cancelSwipeRefresh() {
        super.cancelSwipeRefresh()
    }

    override fun disableSwipeRefresh() {
        super.disableSwipeRefresh()
    }

    /**
     * The error layout's button finishes with return_to_cart, matching the label set in initUI.
     */
    override fun onMambaRetryClick() {
        val intent = Intent()
        intent.putExtra("return_to_cart", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Request 120 is the payment screen from openPaymentActivity, and 462 is the summary from
     * openSmilesSubscriptionSummary. Code 110 with RESULT_OK re-runs proceedToPayment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110 && resultCode == RESULT_OK) {
            proceedToPayment()
        }
        if (requestCode == 120) {
            if (resultCode == RESULT_OK && data != null) {
                // A false EPG_RESULT_KEY is a failed payment. The payment error layout is shown,
                // and the early return keeps the summary from opening.
                if (!data.getBooleanExtra("EPG_RESULT_KEY", false)) {
                    logEvent("FD_payment_failure", Bundle())
                    val errorMessage = data.getStringExtra("epg_error_key")
                    val errorTitle = data.getStringExtra("epg_error_title_key")
                    // A blank or whitespace-only message falls through to the generic
                    // oopsSomethingWentWrong text.
                    if (!errorMessage.isNullOrEmpty() && !StringUtil.isBlank(errorMessage)) {
                        onMambaError(MambaError.PAYMENT)
                        binding.clMambaErrorLayout.textviewErrorDescription.text = errorMessage
                        // The title is replaced only when non-blank; otherwise the layout keeps
                        // the title it already shows.
                        if (!StringUtil.isBlank(errorTitle)) {
                            binding.clMambaErrorLayout.textviewErrorTitle.text = errorTitle
                        }
                    } else {
                        onMambaError(MambaError.PAYMENT)
                        binding.clMambaErrorLayout.textviewErrorDescription.text =
                            getString(R.string.oopsSomethingWentWrong)
                    }
                    return
                }
                openSmilesSubscriptionSummary(true)
            } else if (resultCode == RESULT_CANCELED) {
                loadPaymentInfo()
            }
        } else if (requestCode == 462 && resultCode == RESULT_OK) {
            val resultIntent = Intent()
            resultIntent.putExtra("extra_payment_completed", true)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * The order matters. The binding and the Mamba error layout are set up before setContentView.
     * Extras are read before loadPaymentInfo, which needs lifestyleOffer. Observers are attached
     * before the request, so the Loading state reaches the progress dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionPartialPaymentKtBinding.inflate(layoutInflater)
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        if (intent != null) {
            promoId = intent?.getStringExtra("extra_promo_code")
            lifestyleOffer = intent?.getParcelableExtra("extra_life_style_offer")
            totalAEDAmount = intent?.getDoubleExtra("extra_total_aed_value", 0.0)!!
            mambaPaymentMethod = intent.getParcelableExtra("MAMBA_PAYMENT_METHOD")
            // Payment options from the caller; getPaymentMethods later filters them for the
            // summary screen.
            paymentMethodList = intent.getParcelableArrayListExtra<PaymentOption>("extra_payment_methods")
            freePromoCode = intent.getBooleanExtra("extra_is_free_promo", false)
            isLifestylePromoOffer = intent.getBooleanExtra("extra_is_life_Promo", false)
            isFoodPlatform = intent.getBooleanExtra("foodPlatform", false)
            isSpecialOffer = intent.getBooleanExtra("is_special_gift_offer", false)
        }
        viewModel.paymentInfoResponse.observe(this, paymentInfoObserver)
        viewModel.getCreditCardsResponse.observe(this, getCreditCardsObserver)
        initUI()
        loadPaymentInfo()

        AdjustHelper.trackEvent("533pc7")
        // Sends back presses to onBackPressedCallback while this activity's lifecycle is active.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Builds a placeholder card with id -1 and continues. createPayment then sends it as a new
     * card with the consent flag, and isRecurring becomes false.
     */
    fun onNewCardClick() {
        creditCard = CreditCard()
        creditCard?.let {
            it.id = -1L
            it.title = getString(R.string.use_another_card)
            it.maskedCardNumber = getString(R.string.hassle_free_payment)
            onContinueTextClick()
        }
    }

    /**
     * The card list observer opens the bottom sheet titled select_card; with the flag set, a pick
     * only updates the card row.
     */
    fun onChangeCardClick() {
        changeCardFlag = true
        viewModel.loadCreditCards()
    }

    /**
     * Does nothing until payment info has loaded, because everything below reads
     * paymentInfoResponse.
     */
    fun onContinueTextClick() {
        val paymentInfoResponse = paymentInfoResponse
        paymentInfoResponse?.let {
            // Without a saved card, the remaining amount needs a card to be picked first
            if (!isRecurring && selectedAEDValue > 0 && it.lastUsedCardNum.isNullOrEmpty()) {
                changeCardFlag = false
                viewModel.loadCreditCards()
                return
            }
            // Tracked only when the flow goes straight to the confirmation dialog, not when a card
            // must be picked first.
            AdjustHelper.trackEvent("gyf028")
            showConfirmationDialog()
        }
    }

    /**
     * With zero points there is nothing to confirm, so payment starts at once. Otherwise the
     * dialog message comes from a template chosen by whether any AED remains.
     */
    private fun showConfirmationDialog() {
        if (selectedPointsValue == 0.0)
            proceedToPayment()
        else {
            val warningDialogFragment = WarningDialogFragment.newInstance()
            warningDialogFragment.onNegative {
                warningDialogFragment.dismissAllowingStateLoss()
            }
            warningDialogFragment.onPositive {
                warningDialogFragment.dismissAllowingStateLoss()
                proceedToPayment()
            }
            warningDialogFragment.setTitle(getString(R.string.confirm_transaction))
            warningDialogFragment.setPositiveText(getString(R.string.continueS))
            // All-points case: the {{%pointsValue%}} placeholder in the stored template gets the
            // points rounded up, so 499.2 shows as 500.
            if (selectedAEDValue == 0.0) {
                warningDialogFragment.setMessage(
                    SharedPreferencesManager.getInstance().fullPointsPaymentTrxnConfirmationMessage.replace(
                        "{{%pointsValue%}}",
                        ceil(selectedPointsValue).toInt().toString(), false
                    )
                )
            } else if (selectedPointsValue == 0.0) {
                val messageFormat = getString(R.string.redeemAmountConfirmMessage)
                warningDialogFragment.setMessage(
                    String.format(
                        messageFormat,
                        "${ValidationHelper.formatTwoDecimals(selectedAEDValue)} ${getString(
                            R.string.aed
                        )}"
                    )
                )
            } else {
                // Mixed case: both placeholders are filled, for example 1200.4 points becomes
                // "1201" next to the AED remainder formatted to two decimals.
                warningDialogFragment.setMessage(
                    SharedPreferencesManager.getInstance().partialPointsPaymentTrxnConfirmationMessage.
                    replace(
                        "{{%pointsValue%}}",
                        ceil(selectedPointsValue).toInt().toString(), false
                    ).replace(
                        "{{%dirhamValue%}}",
                        ValidationHelper.formatTwoDecimals(selectedAEDValue),
                        false
                    )
                )
            }
            // The dialog is shown only while the activity is alive. An IllegalStateException from
            // showing after state was saved is caught and logged.
            if (!isDestroyed && !isFinishing) {
                try {
                    warningDialogFragment.show(
                        supportFragmentManager,
                        warningDialogFragment::class.java.simpleName
                    )
                } catch (exception: IllegalStateException) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Called by proceedToPayment, by the OTP dialog's positive button and by resend. A repeated
     * tap inside preventMultiClick's window returns without sending anything.
     */
    private fun createPayment() {
        if (this.preventMultiClick())
            return
        val createPaymentRequest = CreatePaymentRequest()
        val paymentInfoResponse = paymentInfoResponse
        // With a stored card but no card picked in this screen, the last used card id from payment
        // info is charged.
        if (isRecurring) {
            creditCard?.let {

            } ?: run {
                paymentInfoResponse?.let {
                    createPaymentRequest.creditCardId = it.lastUsedCardId
                }
            }
        }
        // A picked card overrides that. Id -1 sends a new-card request with the consent flag and
        // clears isRecurring; any other id charges that stored card and sets isRecurring.
        if (creditCard != null) {
            if (creditCard?.id == -1L) {
                createPaymentRequest.customerCardConsent = isSaveCardChecked
                isRecurring = false
            } else {
                isRecurring = true
                creditCard?.let {
                    createPaymentRequest.creditCardId = it.id
                }
            }
        }
        createPaymentRequest.recurring = isRecurring
        val selectedPaymentOption = SelectedPaymentOption()
        // A null appLanguage throws here. An empty language or msisdn is simply left off the
        // request.
        var str: String? = SharedPreferencesManager.getInstance().appLanguage!!
        if (str?.isNotEmpty() == true) {
            createPaymentRequest.lang1 = str
        }
        str = SharedPreferencesManager.getInstance().msisdn
        if (str?.isNotEmpty() == true) {
            createPaymentRequest.msisdn1 = str
        }
        if (promoId.isNullOrEmpty().not()) {
            createPaymentRequest.promoCode = promoId
        }

        if(inlineItemCode.isNotEmpty()){
            createPaymentRequest.inlineItemCode = inlineItemCode
        }

        createPaymentRequest.otp = otp
        val selectedPayment = SelectedPaymentItem()
        selectedPayment.selectedItem = "lifestyle"
        createPaymentRequest.selectedPaymentItem = selectedPayment
        selectedPaymentOption.pointsAEDValue = ValidationHelper.formatTwoDecimals(totalAEDAmount)

        // The type follows the split. For example, 500 points plus 10 AED gives partialPointsCC
        // (id 5); 500 points and 0 AED gives fullPoints (1); 0 points and 10 AED gives
        // fullCreditCard (2). Both zero gives free, and paymentIdUsed and paymentType keep their
        // old values.
        if (selectedPointsValue > 0 && selectedAEDValue > 0) {
            selectedPaymentOption.paymentType = "partialPointsCC"
            // Points are rounded up, so 300.2 is sent as "301".
            selectedPaymentOption.pointsValue = ceil(selectedPointsValue).toInt().toString()
            selectedPaymentOption.dirhamValue = ValidationHelper.formatTwoDecimals(selectedAEDValue)
            paymentType = "partialPointsCC"
            paymentIdUsed = 5
        } else if (selectedPointsValue > 0 && selectedAEDValue == 0.0) {
            selectedPaymentOption.paymentType = "fullPoints"
            selectedPaymentOption.pointsValue = ceil(selectedPointsValue).toInt().toString()
            paymentIdUsed = 1
            paymentType = "fullPoints"
        } else if (selectedPointsValue == 0.0 && selectedAEDValue > 0) {
            selectedPaymentOption.paymentType = "fullCreditCard"
            selectedPaymentOption.dirhamValue = ValidationHelper.formatTwoDecimals(selectedAEDValue)
            paymentIdUsed = 2
            paymentType = "fullCreditCard"
        } else {
            selectedPaymentOption.paymentType = "free"
        }

        createPaymentRequest.selectedPaymentOption = selectedPaymentOption
        lifestyleOffer?.let {
            createPaymentRequest.offerId = it.offerId
            createPaymentRequest.duration = it.duration.toString()
        }
        createPaymentRequest.accountType = SharedPreferencesManager.getInstance().accountType
        // Each call observes a new LiveData with this activity as the lifecycle owner.
        viewModel.createPayment(createPaymentRequest).observe(this@SubscriptionPartialPaymentActivityKt,createPaymentObserver)
    }

    /**
     * A Success whose responseMessage is null counts as a created payment. Response code 1001 goes
     * to onLifeTimeSubscriptionFailed, and any other message shows the payment error state.
     */
    private val createPaymentObserver = Observer<ResultData<CreatePaymentResponse?>?> { resultData ->
        when (resultData) {
            null -> {}
            is ResultData.Loading -> showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let { createPaymentResponse ->
                    if (createPaymentResponse.responseMessage == null) {
                        onMambaError(MambaError.NONE)
                        onCreatePaymentSuccess(createPaymentResponse)
                    } else if ("1001".equals(createPaymentResponse.responseCode, ignoreCase = true)) {
                        onLifeTimeSubscriptionFailed(createPaymentResponse.responseMessage)
                    } else {
                        onMambaError(MambaError.PAYMENT)
                        onCreatePaymentFailure(createPaymentResponse.responseMessage)
                    }
                } ?: run {
                    onMambaError(MambaError.OTHER)
                    onCreatePaymentFailure(getGenericErrorMessage())
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                onMambaError(MambaError.OTHER)
                onCreatePaymentFailure(getGenericErrorMessage())
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onCreatePaymentFailure(getGenericErrorMessage())
            }
        }
    }

    /**
     * Reached only with a null responseMessage. A non-null amountExceeded asks for OTP
     * verification; the dialog opens only when no OTP flow is active, which proceedToPayment
     * ensures. Status 1 continues to the payment page when a redirect URL exists, or straight to
     * the summary. Status -1 shows a payment failed dialog, and any other status shows the generic
     * error.
     */
    fun onCreatePaymentSuccess(createPaymentResponse: CreatePaymentResponse) {
        this.createPaymentResponse = createPaymentResponse

        if (createPaymentResponse.amountExceeded != null) {
            if (otpInputLayout == null && otpCodeDialog == null)
                showRedeemWithPointsVerification(createPaymentResponse.amountExceeded)
        } else {
            if (createPaymentResponse.responseMessage == null) {
                // otpInputLayout is set only once an OTP was submitted, so the dialog is closed
                // only after a verified attempt.
                if (otpInputLayout != null)
                    otpCodeDialog?.dismiss()
            }
            if (createPaymentResponse.paymentStatus == 1)
                if (createPaymentResponse.epgRedirectUrl != null)
                    openPaymentActivity()
                else
                    openSmilesSubscriptionSummary(true)
            else {
                if (createPaymentResponse.paymentStatus == -1) {
                    val customDialogModel = CustomDialogModel(this)
                    customDialogModel.hideTitle()
                    customDialogModel.message = getString(R.string.paymentFailed)
                    customDialogModel.isHideNegativeButton = true
                    customDialogModel.type = "INTRO_ERROR_DIALOG"
                    customDialogModel.show()
                } else
                    showErrorDialog(getGenericErrorMessage())
            }
        }
    }

    /**
     * Opens the external payment page with request code 120. The transaction id prefers
     * epgTransactionId over transactionNo, but only when transactionNo is non-null; otherwise no
     * id is sent.
     */
    private fun openPaymentActivity() {
        val intent = Intent(this, EpgPaymentActivity::class.java)
        val extras = Bundle()
        createPaymentResponse?.let {
            it.transactionNo?.let { transactionNo ->
                var txnId = transactionNo
                it.epgTransactionId?.let { epgTransactionId ->
                    txnId = epgTransactionId
                }
                intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", txnId)
                extras.putString("transaction_no", txnId)
            }
            it.epgRedirectUrl?.let { epgRedirectUrl ->
                intent.putExtra("EXTRA_PAYMENT_EPG_URL", epgRedirectUrl)
            }
        }
        intent.putExtra("payment_from_food", true)
        startActivityForResult(intent, 120)
    }

    /**
     * Opens the summary with request code 462. createPaymentResponse!! throws if no payment was
     * created; both callers run after a successful create. AED_LEFT starts as the total and is
     * replaced below by paymentIdUsed.
     */
    private fun openSmilesSubscriptionSummary(successFlag: Boolean) {
        val intent = Intent(this, SmilesSubscriptionSummaryActivity::class.java)
        intent.putExtra(
            "AED_LEFT",
            ValidationHelper.formatTwoDecimals(totalAEDAmount)
        )
        intent.putExtra("IS_RECYRRING_KEY", isRecurring)
        createPaymentResponse!!.let {
            if (it.transactionNo != null) {
                val trxnNum = it.transactionNo!!
                if (trxnNum.isNotEmpty())
                    intent.putExtra("TRANSACTION_NUMBER", trxnNum)
            }
        }
        intent.putExtra("PAYMENT_SUCCESS", successFlag)
        intent.putExtra("foodPlatform", false)
        intent.putExtra("LIFE_STYLE_OFFER_KEY", lifestyleOffer)
        intent.putExtra("POINTS_CONSUMED", selectedPointsValue)
        intent.putExtra("foodPlatform", isFoodPlatform)
        // Ids 5 and 1 report selectedAEDValue as AED_LEFT, and id 2 reports the full total. The
        // free case keeps the total set above.
        when (paymentIdUsed) {
            5, 1 -> {
                intent.putExtra("AED_LEFT", ValidationHelper.formatTwoDecimals(selectedAEDValue))
            }
            2 -> intent.putExtra(
                "AED_LEFT",
                ValidationHelper.formatTwoDecimals(totalAEDAmount)
            )
        }
        // The masked card number is sent only for a stored card, never for the "use another card"
        // placeholder.
        creditCard?.let {
            if (it.id != -1L) {
                intent.putExtra("LAST_USED_CARD_NUM", it.maskedCardNumber)
            }
        }
        intent.putExtra(
            "PAYMENT_METHODS_KEY",
            getPaymentMethods(paymentIdUsed, paymentMethodList)
        )
        intent.putExtra("PAYMENT_TYPE", paymentType)
        intent.putExtra("TOTAL_AED", totalAEDAmount)
        startActivityForResult(intent, 462)
    }

    /**
     * The message goes under the OTP field while a verification is in progress, otherwise onto the
     * error layout.
     */
    fun onCreatePaymentFailure(message: String?) {
        if (otpInputLayout != null) {
            otpInputLayout?.error = message
        } else {
            binding.clMambaErrorLayout.textviewErrorDescription.text = message
            otpInputLayout = null
        }
    }

    fun onLifeTimeSubscriptionFailed(message: String?) {
    }

    /**
     * Clears the OTP state so a fresh attempt starts without an OTP, and a new verification dialog
     * can open if the server asks again.
     */
    private fun proceedToPayment() {
        otpInputLayout = null
        otpCodeDialog = null
        otp = null

        createPayment()
    }

    /**
     * Home goes through the dispatcher, so it ends in onBackButtonPressed like a system back
     * press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the VAT line only when the item is vatable and the description is non-empty. When it
     * is not vatable, the line's visibility is left unchanged.
     */
    private fun handleVirtualRestaurantVat(isVatable: Boolean, vatDescription: String?) {
        if (isVatable) {
            if (vatDescription != null && vatDescription.isNotEmpty()) {
                binding.footerView.tvVatIncluded.visibility = View.VISIBLE
                binding.footerView.tvVatIncluded.text = vatDescription
            } else
                binding.footerView.tvVatIncluded.visibility = View.GONE
        }
    }

    /**
     * Redraws the split. pointsValue shows the AED covered by points, for example 100 total minus
     * 40 remainder shows 60.00 AED. The field shows the points rounded up, and each row is hidden
     * when its amount is zero.
     */
    private fun setPaymentValues() {
        paymentInfoResponse?.let {
            aedFactor =
                PointsCalculator.getAEDFactor(it.paymentRanges, selectedAEDValue)
        }
        binding.pointsValue.text =
            "${ValidationHelper.formatTwoDecimals(totalAEDAmount - selectedAEDValue)} ${getString(
                R.string.aed
            )}"
        // Detached so that this setText does not re-enter valueChanged through the watcher.
        binding.valueEditText.removeTextChangedListener(watcher)
        binding.valueEditText.setText(ValidationHelper.formatNumber(ceil(selectedPointsValue).toInt()))
        // Moves the cursor to the end so the user keeps typing after the rewritten number.
        binding.valueEditText.text?.let { text ->
            binding.valueEditText.setSelection(text.length)
        }
        binding.valueEditText.addTextChangedListener(watcher)
        binding.aedAmount.text =
            "${ValidationHelper.formatTwoDecimals(selectedAEDValue)} ${getString(
                R.string.aed
            )}"
        binding.pointsLayout.visibility = if (selectedPointsValue == 0.0)
            View.GONE
        else
            View.VISIBLE
        binding.aedLayout.visibility = if (selectedAEDValue == 0.0)
            View.GONE
        else
            View.VISIBLE
    }

    /**
     * Callback from the card bottom sheet. It stores the pick and the save-card choice, and treats
     * id -1 as a new card that is not recurring.
     */
    override fun selectCreditCard(creditCard: CreditCard, index: Int, saveCard: Boolean) {
        isSaveCardChecked = saveCard
        selectCardBottomFragment?.dismissAllowingStateLoss()
        this.creditCard = creditCard
        isRecurring = creditCard.id != -1L
        if (changeCardFlag) {
            binding.creditTitle.text = creditCard.title
            binding.creditSubtitle.text = creditCard.maskedCardNumber
        } else
            showConfirmationDialog()
    }

    /**
     * Builds the method list for the summary from the caller's options. Method 1 is kept for
     * payment ids 1 or 5, method 2 for ids 2 or 5, and other ids are skipped. Example:
     * partialPointsCC (5) with options 1 and 2 keeps both; fullPoints keeps only 1.
     */
    private fun getPaymentMethods(paymentIdUsed: Int, paymentMethodList: List<PaymentOption>?): ArrayList<PaymentMethod> {
        val paymentMethods = ArrayList<PaymentMethod>()

        paymentMethodList?.let { paymentMethodOptionList ->
            for (paymentOption in paymentMethodOptionList) {
                when (paymentOption.paymentMethodId) {
                    1 -> {
                        if ((1 == paymentIdUsed) || (5 == paymentIdUsed))
                            paymentMethods.add(preparePaymentMethods(paymentOption, ""))
                    }
                    2 -> {
                        if ((2 == paymentIdUsed) || (5 == paymentIdUsed)) {
                            var maskedCardNumber: String? = ""
                            creditCard?.let {
                                // A masked number is attached only for a stored card; otherwise it
                                // stays an empty string.
                                if (it.id != -1L) maskedCardNumber = it.maskedCardNumber
                            }
                            paymentMethods.add(preparePaymentMethods(paymentOption, maskedCardNumber))
                        }
                    }
                }
            }
        }
        return paymentMethods
    }

    /**
     * The title comes from titleAr when the app language is "ar", otherwise from title. Card-type
     * options (id 2 or -1) show the stored card's title, image and number when recurring;
     * otherwise they show the hassle-free subtitle with card change disabled.
     */
    private fun preparePaymentMethods(paymentOption: ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption, cardMaskNum: String?): PaymentMethod {
        val paymentMethod = PaymentMethod()
        paymentMethod.title =
            if (SharedPreferencesManager.getInstance().appLanguage!!.equals(
                    "ar",
                    ignoreCase = true
                )
            )
                paymentOption.titleAr
            else
                paymentOption.title
        paymentMethod.optionId = paymentOption.paymentMethodId
        paymentMethod.paymentType = paymentOption.description
        paymentMethod.iconUrl = paymentOption.iconUrl
        if (paymentOption.paymentMethodId == 2 || paymentOption.paymentMethodId == -1) {
            if (isRecurring) {
                paymentMethod.isChangeCardEnabled = true
                creditCard?.let {
                    paymentMethod.title = it.title
                    paymentMethod.iconUrl = it.cardImg
                    paymentMethod.subTitle = it.maskedCardNumber
                }
            } else {
                paymentMethod.isChangeCardEnabled = false
                paymentMethod.subTitle = getString(R.string.hassle_free_payment)
            }
        }

        return paymentMethod
    }

    /**
     * Turns the slider off by dropping its listeners and setting max to 0. This happens when the
     * balance is not positive, or when it is positive but truncates to 0, such as 0.5 points.
     */
    private fun setSeekBarInitialValue() {
        paymentInfoResponse?.let {
            if (it.userAvailablePoints > 0) {
                if (it.userAvailablePoints.toInt() == 0) {
                    binding.seekBar.max = 0
                    binding.seekBar.setOnClickListener(null)
                    binding.seekBar.setOnSeekBarChangeListener(null)
                }
            } else {
                binding.seekBar.max = 0
                binding.seekBar.setOnClickListener(null)
                binding.seekBar.setOnSeekBarChangeListener(null)
            }
        }
    }

    /**
     * Shows the totals and computes the default split, which uses as many points as possible.
     * Example: totalPoints 3000 with 1200 available gives max and selection 1200, plus the AED
     * remainder; with 5000 available, max and selection are 3000 and AED is 0.
     */
    fun onGetPaymentInfoSuccess(paymentInfoResponse: PaymentInfoResponse) {
        binding.LLTotalLayout.visibility = View.VISIBLE
        this.paymentInfoResponse = paymentInfoResponse
        handleVirtualRestaurantVat(isVatable, vatDesc)

        if (paymentInfoResponse.paymentRanges != null) {
            totalPoints = PointsCalculator.calculatePointsValue(
                totalAEDAmount,
                paymentInfoResponse.paymentRanges, paymentInfoResponse.overlapSlabs,
                false
            )
        }

        binding.footerView.tvTotalAmount.text = "${ValidationHelper.formatTwoDecimals(totalAEDAmount)} ${
            getString(
                R.string.aed
            )
        }"
        binding.amountDue.text = "${ValidationHelper.formatTwoDecimals(totalAEDAmount)} ${getString(R.string.aed)} " +
                "${getString(R.string.or)} ${ceil(totalPoints).toInt()} ${getString(R.string.pts)}"
        binding.availablePoints.text = "${getString(R.string.availablePoints)}: " +
                "${ValidationHelper.formatNumber(paymentInfoResponse.userAvailablePoints.toInt())}"
        userAvailablePoints = paymentInfoResponse.userAvailablePoints.toInt()
        // A negative balance is set to 0.0 on the response itself. The slider is then disabled and
        // the local count is reset.
        if (paymentInfoResponse.userAvailablePoints <= 0)
            paymentInfoResponse.userAvailablePoints = 0.0
        if (paymentInfoResponse.userAvailablePoints <= 0.0) {
            userAvailablePoints = 0
            binding.seekBar.progress = 0
            binding.seekBar.isEnabled = false
        }
        // Without ranges the split keeps its earlier values (0.0 on the first load) and
        // setPaymentValues is not called.
        if (paymentInfoResponse.paymentRanges != null && paymentInfoResponse.paymentRanges?.isNotEmpty() == true) {
            if (totalPoints > userAvailablePoints) {
                maxPointsValue = userAvailablePoints.toDouble()
                selectedPointsValue = maxPointsValue
                selectedAEDValue = totalAEDAmount - PointsCalculator
                    .calculateAEDValue(
                        selectedPointsValue,
                        paymentInfoResponse.paymentRanges,
                        paymentInfoResponse.overlapSlabs,
                        false,
                        false
                    )
            } else {
                maxPointsValue = totalPoints
                selectedPointsValue = totalPoints
                selectedAEDValue = 0.0
            }
            // Progress 100 matches the default split, which selects maxPointsValue.
            if (binding.seekBar.isEnabled) {
                binding.seekBar.progress = 100
            }
            setPaymentValues()
        }
        binding.creditTitle.text = getString(R.string.last_used_card)
        binding.creditSubtitle.text = paymentInfoResponse.lastUsedCardNum

        // A non-empty last used card makes the payment recurring; a null number leaves isRecurring
        // as it was.
        paymentInfoResponse.lastUsedCardNum?.let { isRecurring = it.isNotEmpty() }

        // The card row is shown only when a stored card will pay part of the price.
        binding.cardLayout.visibility =
            if (isRecurring && selectedPointsValue != totalPoints) View.VISIBLE else View.GONE

        if (paymentInfoResponse.userAvailablePoints > 0)
            setSeekBarInitialValue()
    }

    fun onGetPaymentInfoFailure(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Same state handling as the payment info observer. A Success with null data is shown as a
     * generic error, and no Mamba error state is set.
     */
    private val getCreditCardsObserver = Observer<ResultData<GetCreditCardsResponse?>?> { resultData ->
        when (resultData) {
            null -> {}
            is ResultData.Loading -> showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    onGetCreditCardsSuccess(it)
                } ?: run {
                    onGetCreditCardsFailure(getGenericErrorMessage())
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                onGetCreditCardsFailure(resultData.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onGetCreditCardsFailure(getGenericErrorMessage())
            }
        }
    }

    /**
     * Null entries are dropped. When adding a card is allowed, a "use another card" entry with id
     * -1 is appended, even to an empty list. The title depends on changeCardFlag. The sheet is
     * shown only if not already added, and a state-loss exception is caught.
     */
    fun onGetCreditCardsSuccess(getCreditCardsResponse: GetCreditCardsResponse) {
        var creditCardList: ArrayList<CreditCard>? = null
        getCreditCardsResponse.creditCardsList?.let { if (!it.isNullOrEmpty()) creditCardList = ArrayList(it.filterNotNull()) }
        paymentInfoResponse?.let {
            if (it.isAddCardAllowed) {
                val newCard = CreditCard()
                newCard.id = -1
                newCard.title = getString(R.string.use_another_card)
                newCard.maskedCardNumber = getString(R.string.hassle_free_payment)
                if (creditCardList == null) {
                    creditCardList = java.util.ArrayList()
                }
                creditCardList?.add(newCard)
            }
        }
        var title = getString(R.string.select_card)
        if (!changeCardFlag)
            title = getString(R.string.pay_remaining_points_from)

        selectCardBottomFragment = SelectCardBottomFragment.newInstance(ArrayList<CreditCard>(creditCardList ?: emptyList<CreditCard>()), title, false)
        selectCardBottomFragment?.setCardsUpdatedListener(this)
        try {
            if ((selectCardBottomFragment != null) && !selectCardBottomFragment!!.isAdded()) selectCardBottomFragment!!.show(supportFragmentManager, selectCardBottomFragment!!.javaClass.getSimpleName())
        } catch (exception: java.lang.IllegalStateException) {
            exception.printStackTrace()
        }
    }

    fun onGetCreditCardsFailure(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Keeps the response's card list in step with changes made in the bottom sheet.
     */
    override fun onCreditCardsUpdated(list: ArrayList<CreditCard>) {
        paymentInfoResponse?.let {
            it.creditCardsList = list
        }
    }

    /**
     * Handles typed points. The loop trims characters up to ' ' from both ends only to test for an
     * empty entry, while the untrimmed text is parsed. Values above the maximum are clamped and
     * written back; the AED remainder and slider progress are then recomputed.
     */
    fun valueChanged() {
        try {
            val countryNameText = binding.valueEditText.text.toString()
            var first = 0
            var last = countryNameText.length - 1
            var started = false
            // loop through the characters in the string both forward and backward until we find the first character of the 'text'
            while (first <= last) {
                val char = countryNameText[if (!started) first else last]
                val wc = char <= ' '
                if (!started) {
                    if (!wc)
                        started = true
                    else
                        first++
                } else {
                    if (wc)
                        last--
                    else
                        break
                }
            }

            // Empty or whitespace-only text counts as zero points.
            val enteredPoints = if (countryNameText.subSequence(first, last + 1).toString().isNotEmpty())
                ValidationHelper.getDoubleFromCommaFormattedString(binding.valueEditText.text.toString())
            else
                0

            // Example: with max 1200, typing 1500 selects 1200 and rewrites the field as "1200.0",
            // because ceil returns a Double.
            if (enteredPoints.toDouble() <= maxPointsValue) {
                selectedPointsValue = enteredPoints.toDouble()
            } else {
                selectedPointsValue = maxPointsValue
                binding.valueEditText.removeTextChangedListener(watcher)
                binding.valueEditText.setText(ceil(maxPointsValue).toString())
                binding.valueEditText.text?.let { text ->
                    binding.valueEditText.setSelection(text.length)
                }
                binding.valueEditText.addTextChangedListener(watcher)
            }

            paymentInfoResponse?.let {
                selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(
                    selectedPointsValue,
                    it.paymentRanges, it.overlapSlabs, false, false
                )
            }
            // Points worth more than the total would give a negative remainder, so it is clamped
            // at zero.
            if (selectedAEDValue < 0) {
                selectedAEDValue = 0.0
            }
            setPaymentValues()
            // Progress is a percentage of the maximum, so 600 of 1200 gives 50. Because fromUser
            // is false here, the seek bar listener does not recompute.
            binding.seekBar.progress = (selectedPointsValue /maxPointsValue * 100).toInt()
        } catch (exception: NumberFormatException) {
            exception.printStackTrace()
        }
    }

    /**
     * The dialog type REDEEM_VERIFY_DIALOG sends its positive button to onPositive, and its resend
     * link goes to onResend.
     */
    private fun showRedeemWithPointsVerification(amountExceeded: String?) {
        val dialogModel = CustomDialogModel(this)
        dialogModel.title = getString(R.string.verificationRequired)
        dialogModel.message = amountExceeded
        dialogModel.type = "REDEEM_VERIFY_DIALOG"
        dialogModel.isDismissOnPositive = true
        dialogModel.positiveText = getString(R.string.verify)
        dialogModel.showInputLayout(getString(R.string.enter_one_time_password))
        dialogModel.showResendCode()
        dialogModel.hideNegativeButton()
        dialogModel.show()
    }

    /**
     * Keeps the dialog and its input layout, so onCreatePaymentSuccess will not open a second
     * dialog and errors show on the field. It then resubmits with the typed OTP. A missing
     * promoCode view throws at the !! assertion.
     */
    override fun onPositive(dialog: Dialog, view: View, type: String) {
        super.onPositive(dialog, view, type)
        when {
            "REDEEM_VERIFY_DIALOG".equals(type, ignoreCase = true) -> {
                otpCodeDialog = dialog
                val promoCode = dialog.findViewById<EditText>(R.id.promoCode)
                otpInputLayout = dialog.findViewById<TextInputLayout>(R.id.inputLayout)
                otp = promoCode!!.text.toString()
                otpInputLayout?.error = null
                createPayment()
            }
        }
    }

    /**
     * Resubmits without an OTP so the server starts a new verification. Because otpCodeDialog is
     * kept, no new dialog opens.
     */
    override fun onResend(dialog: Dialog, view: View, type: String) {
        super.onResend(dialog, view, type)
        otpCodeDialog = dialog
        otp = null
        createPayment()
    }

    companion object

}
