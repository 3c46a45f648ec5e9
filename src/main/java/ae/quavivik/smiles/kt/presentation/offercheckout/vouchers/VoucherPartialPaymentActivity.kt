/*
 * Runs the checkout step where the user splits a voucher's price between loyalty points and a card
 * charge, then submits the payment. The caller passes the offer, price and payment options in the
 * intent. The screen then fetches payment info, which holds the user's points balance, the
 * point-to-dirham ranges and the last used card. The seek bar and the points field both write into
 * selectedPointsValue and selectedAEDValue, and createPayment later turns these into a request.
 * The server reply can lead to an OTP dialog that resubmits the request, an external card payment
 * screen, or the summary screen. Each exit path finishes with a result flag telling the caller
 * what happened.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivityVoucherPartialPaymentBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.interfaces.CardsUpdatedListener
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.VoucherPartialPaymentViewModel
import ae.quavivik.smiles.kt.presentation.offersummary.VoucherSummaryActivity
import ae.quavivik.smiles.login.WarningDialogFragment
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.PointsCalculator

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import org.apache.commons.lang3.StringUtils
import org.jsoup.internal.StringUtil

/**
 * Implements CardSelectInterface so that the card bottom sheet can report the picked card back
 * through selectCreditCard, and CardsUpdatedListener so that edits to the card list reach the
 * cached payment info.
 */
@AndroidEntryPoint
class VoucherPartialPaymentActivity : Hilt_VoucherPartialPaymentActivity(), CardSelectInterface,
    CardsUpdatedListener {
    lateinit var binding: ActivityVoucherPartialPaymentBinding
    val viewModel: VoucherPartialPaymentViewModel by viewModels()
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var isRecurring: Boolean = false
    private var creditCard: CreditCard? = null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var createPaymentResponse: CreatePaymentResponse? = null
    /**
     * Full price of the purchase in dirhams, taken from the intent; every AED split is computed as
     * this total minus what the selected points cover.
     */
    private var totalAEDAmount = 0.0
    /**
     * Full price of the purchase expressed in points, taken from the intent; it is compared with
     * the user's balance to choose the slider's upper bound.
     */
    private var totalPoints = 0.0
    /**
     * Dirham amount left for the card after points are applied; it is clamped so that it never
     * goes below zero.
     */
    private var selectedAEDValue = 0.0
    private var selectedPointsValue = 0.0
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var voucherValue: VoucherDenominationModel? = null
    private var aedFactor = 0.0
    private var userAvailablePoints = 0
    /**
     * Upper bound of the points selection: the lower of totalPoints and the user's balance, set
     * once payment info arrives.
     */
    private var maxPointsValue = 0.0
    /**
     * Formatted remaining balance, written by createPayment and passed to the summary screen.
     */
    private var userLeftPoints = ""
    private var promoId: String? = null
    private val inlineItemCode: String = ""
    /**
     * True when the card sheet was opened to change the displayed card, and false when it was
     * opened to pick a card for paying; selectCreditCard branches on it.
     */
    private var changeCardFlag = false
    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    private var isSaveCardChecked = true
    /**
     * Stays -1 until createPayment classifies the split as 1, 2 or 5; openVoucherSummary and
     * getPaymentMethods read it afterwards.
     */
    private var paymentIdUsed = -1
    private var paymentType = ""
    private var expiry: String? = null
    /**
     * otpInputLayout, otpCodeDialog and otp hold the state of the OTP verification step; while
     * they are set, a repeated createPayment counts as an OTP attempt.
     */
    private var otpInputLayout: TextInputLayout? = null
    private var otp: String? = null
    /**
     * Defaults to -1 when the extra is missing, so every "> 0" check treats the purchase as a
     * single voucher rather than a deal with a quantity.
     */
    private var dealVoucherCount = 0
    private var dealVoucherId: String? = null
    private var dealVoucherValue = 0.0
    private var recommendSource: String? = null
    private var otpCodeDialog: Dialog?= null
    private var paymentMethodList: ArrayList<PaymentOption>? = null

    /**
     * Handles the return from the external card payment screen. Any result other than RESULT_OK
     * reloads payment info so that the balance and split are refreshed.
     */
    private val epgActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // When the result is RESULT_OK but carries no data, nothing happens and the screen
                // stays as it is.
                result.data?.let { data ->
                    val success =
                        data.getBooleanExtra("EPG_RESULT_KEY", false)
                    val earnedPointsRate =
                        data.getDoubleExtra("EARNED_POINTS_RATE", 0.0)

                    // On failure, the error layout shows the returned message and title, or a
                    // generic message when the message is null, empty or blank.
                    if (!success) {
                        logEvent("FD_payment_failure", bundleOf())
                        val epgErrorMessage =
                            data.getStringExtra("epg_error_key")
                        val epgErrorTitle =
                            data.getStringExtra("epg_error_title_key")
                        if (epgErrorMessage != null && epgErrorMessage.isNotEmpty() && !StringUtil.isBlank(
                                epgErrorMessage
                            )
                        ) {
                            onMambaError(MambaError.PAYMENT)
                            binding.clMambaErrorLayout.textviewErrorDescription.text =
                                epgErrorMessage
                            if (!StringUtil.isBlank(epgErrorTitle))
                                binding.clMambaErrorLayout.textviewErrorTitle.text = epgErrorTitle
                        } else {
                            onMambaError(MambaError.PAYMENT)
                            binding.clMambaErrorLayout.textviewErrorDescription.text =
                                getString(R.string.oopsSomethingWentWrong)
                        }
                        // The failed checkout is logged once here, after the error screen is set
                        // up.
                        logFenraNexCheckOut(false)
                    } else
                        openVoucherSummary(earnedPointsRate)
                }
            } else
                loadPaymentInfo()
        }

    /**
     * When the summary screen returns RESULT_OK, this screen passes extra_payment_completed back
     * to its own caller and closes.
     */
    private val summaryActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK)
                Intent().apply {
                    putExtra("extra_payment_completed", true)
                    setResult(RESULT_OK, this)
                    finish()
                }
        }

    /**
     * Routes both the system back and the toolbar back through onBackButtonPressed, so the caller
     * always receives the reload flag.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * The observers are registered before loadPaymentInfo so that the Loading and result states of
     * the first request are caught.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherPartialPaymentBinding.inflate(layoutInflater)
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        // Offer, denomination, price and payment method extras are read only when the launching
        // intent has extras; otherwise every field keeps its default.
        intent?.extras?.let { extras ->
            offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY")
            voucherValue = intent.getParcelableExtra("VOUCHER_DENOMINATION")
            userCBDDetailsResponse = intent.getParcelableExtra("CBD_DETAILS_KEY")
            dealVoucherCount = extras.getInt("DEAL_VOUCHER_COUNT", -1)
            dealVoucherId = extras.getString("SUB_OFFER_ID")
            dealVoucherValue = extras.getDouble("DEAL_VOUCHER_VALUE")
            recommendSource = extras.getString("EXTRA_RECOMMEND_SOURCE")
            expiry = extras.getString("OFFER_EXPIRY_KEY")
            promoId = intent.getStringExtra("extra_promo_code")
            totalAEDAmount = intent.getDoubleExtra("extra_total_aed_value", 0.0)
            totalPoints = intent.getDoubleExtra("extra_total_points", 0.0)
            paymentMethodList=intent.getParcelableArrayListExtra("extra_payment_methods")
        }

        viewModel.getPaymentInfoResponse().observe(this, paymentInfoObserver)
        viewModel.getGetCreditCardsResponse().observe(this, getCreditCardsObserver)

        initUI()
        loadPaymentInfo()
        AdjustHelper.trackEvent("533pc7")
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Requests payment info for the current offer. The paymentItemType is 1 when offerType equals
     * "voucher" ignoring case and 2 for any other type, including "deal voucher"; it is left unset
     * when offerType is null.
     */
    private fun loadPaymentInfo() {
        viewModel.getPaymentInfo(PaymentInfoRequest().apply {
            msisdn1 = SharedPreferencesManager.instance.msisdn
            accountType = SharedPreferencesManager.instance.accountType
            lang1 = SharedPreferencesManager.instance.appLanguage!!
            offerId = offerDetailsResponse?.offerId
            offerType = offerDetailsResponse?.offerType
            offerDetailsResponse?.offerType?.let {
                paymentItemType = if (it.equals("voucher", ignoreCase = true)) {
                    1
                } else 2
            }
        })
    }

    /**
     * Wires the toolbar, the card and continue buttons, the seek bar and the points field, then
     * fills the footer's VAT and voucher count text. The totals block stays hidden until payment
     * info succeeds.
     */
    private fun initUI() {
        initToolBar()
        binding.appBarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)
        binding.appBarLayout.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.appBarLayout.toolbarTitle.text = getString(R.string.payment_cap)
        setNewBackArrow()

        binding.newCardLayout.setOnClickListener { onNewCardClick() }
        binding.changeCard.setOnClickListener { onChangeCardClick() }
        binding.footerView.continueText.setOnClickListener { onContinueTextClick() }
        binding.LLTotalLayout.setVisibility(View.GONE)
        disableSwipeRefresh()

        // The slider maps a progress from 0 to 100 onto 0 to maxPointsValue points. For example, a
        // max of 2000 at progress 25 selects 500 points, and the AED due becomes the total minus
        // the dirham value that PointsCalculator gives for those points.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags recompute the split, so when valueChanged sets the progress in
                // code, it does not feed back into the calculation.
                if (fromUser) {
                    hideKeyBoard()
                    paymentInfoResponse?.let {
                        if (it.paymentRanges != null) {
                            selectedPointsValue = maxPointsValue * progress / 100
                            offerDetailsResponse?.offerType?.let { offerType ->
                                if (offerType.equals("deal voucher", ignoreCase = true))
                                    selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(selectedPointsValue, it.paymentRanges, it.overlapSlabs, false, false)
                                else selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(selectedPointsValue, it.paymentRanges, it.overlapSlabs, false, false)


                            }
                            // Clamps the card amount at zero when the points' dirham value exceeds
                            // the total.
                            if (selectedAEDValue < 0.0) selectedAEDValue = 0.0
                            setPaymentValues()
                        }
                    }
                }
                // The card row is shown only when a saved card exists and the selected points
                // don't cover the full point price; this check runs on every progress change,
                // including changes made in code.
                binding.cardLayout.setVisibility(if (isRecurring && selectedPointsValue != totalPoints) View.VISIBLE else View.GONE)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.valueEditText.onFocusChangeListener = View.OnFocusChangeListener { view, focus ->
            if (focus) binding.pointEditLayout.setBackground(AppCompatResources.getDrawable(this@VoucherPartialPaymentActivity,
                    R.drawable.round_grey_with_stroke)
            ) else binding.pointEditLayout.setBackground(AppCompatResources.getDrawable(this@VoucherPartialPaymentActivity,
                    R.drawable.round_grey))
        }

        // The watcher recomputes the split whenever the user types a points amount.
        binding.valueEditText.addTextChangedListener(watcher)

        // With VAT enabled, the footer shows "total including VAT" with the stored percentage.
        if (SharedPreferencesManager.instance!!.isVat) {
            binding.footerView.tvVatIncluded.text = String.format(getString(R.string.total_incl_vat),
                "${SharedPreferencesManager.instance!!.vatPercentage}%")
            binding.footerView.tvVatIncluded.visibility = View.VISIBLE
        }
        // For deal purchases, the footer text is replaced. A deal voucher with the bundle VAT
        // preference shows the count with VAT and returns from initUI; otherwise only the voucher
        // count is shown, which replaces any VAT text set above.
        if (dealVoucherCount > 0) {
            offerDetailsResponse?.let {
                if (it.offerType?.trim().equals("deal voucher", ignoreCase = true)) {
                    if (SharedPreferencesManager.instance!!.isEtisalatBundleVat) {
                        binding.footerView.tvVatIncluded.text = String.format(getString(R.string.vouchers_incl_vat),
                            dealVoucherCount, "${SharedPreferencesManager.instance!!.vatPercentage}%")
                        binding.footerView.tvVatIncluded.visibility = View.VISIBLE
                        return
                    }
                }
                binding.footerView.tvVatIncluded.text = String.format(getString(R.string.vouchers_count), dealVoucherCount)
                binding.footerView.tvVatIncluded.visibility = View.VISIBLE
            }
        }
    }

    /**
     * afterTextChanged detaches the watcher while valueChanged runs, because valueChanged and
     * setPaymentValues rewrite the field's text, and that would otherwise fire this watcher again
     * without end.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            binding.valueEditText.removeTextChangedListener(this)
            valueChanged()
            binding.valueEditText.addTextChangedListener(this)
        }
    }

    /**
     * Logs checkout analytics only when both the offer and the denomination are known. The
     * quantity is dealVoucherCount for deals and 1 otherwise, and failures are tagged with a
     * source label and no success path.
     */
    private fun logFenraNexCheckOut(successFlag: Boolean) {
        offerDetailsResponse?.let { offer ->
            voucherValue?.let { voucher ->
                FenraNexHelper.logCheckOut(
                        offer.offerId,
                        paymentType,
                        promoId != null,
                        if (successFlag) null else "SmilesAPI",
                        successFlag,
                        (if (dealVoucherCount > 0) dealVoucherCount.toLong() else 1).toLong(),
                        voucher.denominationAED,
                        if (successFlag) "ContinueShopping" else "Redeemed",
                        offer.offerType
                )
            }
        }
    }

    /**
     * Back always finishes with RESULT_OK and reload_payment_info, so the caller can refresh its
     * own payment state.
     */
    private fun onBackButtonPressed() {
        Intent().apply {
            putExtra("reload_payment_info", true)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * Opens the card sheet in "pay" mode when the payment is not recurring, some AED is due and
     * there is no last used card; otherwise it goes straight to confirmation. Nothing happens
     * until payment info has loaded.
     */
    private fun onContinueTextClick() {
        paymentInfoResponse?.let { paymentInfo ->
            val lastUsedCard = paymentInfo.lastUsedCardNum
            if (!isRecurring && selectedAEDValue > 0.0 && (lastUsedCard == null || lastUsedCard.isEmpty())) {
                changeCardFlag = false
                viewModel.loadCreditCards()
            } else {
                AdjustHelper.trackEvent("gyf028")
                showConfirmationDialog()
            }
        }
    }

    /**
     * Sets the "use another card" entry, marked by id -1, as the chosen card; createPayment then
     * sends card consent instead of a card id and treats the payment as non-recurring.
     */
    private fun onNewCardClick() {
        creditCard = CreditCard()
        creditCard?.apply {
            id = -1
            title = getString(R.string.use_another_card)
            maskedCardNumber = getString(R.string.hassle_free_payment)
        }
        onContinueTextClick()
    }

    /**
     * Opens the card sheet in change mode, so the pick only updates the displayed card and does
     * not start payment.
     */
    fun onChangeCardClick() {
        changeCardFlag = true
        viewModel.loadCreditCards()
    }

    /**
     * Clears any OTP state before a fresh submission, so that onCreatePaymentSuccess may open a
     * new verification dialog and onCreatePaymentFailure reports errors on the main error layout.
     */
    private fun proceedToPayment() {
        otpInputLayout = null
        otpCodeDialog = null
        otp = null
        createPayment()
    }

    /**
     * Builds the summary screen's extras from the final split and the payment outcome;
     * earnedPointsRate is 0.0 when no external card payment took place.
     */
    private fun openVoucherSummary(earnedPointsRate: Double) {
        logFenraNexCheckOut(true)
        val intent = Intent(this, VoucherSummaryActivity::class.java)
        // For recurring payments, the card number shown comes from the chosen card or falls back
        // to the last used card from payment info.
        if (isRecurring) {
            logEvent("voucher_used_last_card", bundleOf())
            if (creditCard == null) {
                intent.putExtra("LAST_USED_CARD_NUM", paymentInfoResponse?.lastUsedCardNum)
            } else {
                intent.putExtra("LAST_USED_CARD_NUM", creditCard?.maskedCardNumber)
            }
        } else {
            logEvent("voucher_add_new_card", bundleOf())
        }
        createPaymentResponse?.let {
            it.transactionNo?.let { transactionNo ->
                intent.putExtra("TRANSACTION_NUMBER", transactionNo)
            }
        }
        intent.putExtra("EARN_POINT_RATE", earnedPointsRate)
        intent.putExtra("PAYMENT_SUCCESS", true)
        intent.putExtra("POINTS_LEFT", userLeftPoints)

        // AED_LEFT holds the card amount for ids 5 and 1, or the full total for id 2. When
        // paymentIdUsed is -1, as after a "free" payment, the extra is not set.
        when (paymentIdUsed) {
            5, 1 -> {
                intent.putExtra("AED_LEFT", ValidationHelper.formatTwoDecimals(selectedAEDValue))
            }
            2 -> {
                intent.putExtra("AED_LEFT", ValidationHelper.formatTwoDecimals(totalAEDAmount))
            }
        }

        intent.putExtra("POINTS_LEFT", ValidationHelper.formatNumber(userAvailablePoints - selectedPointsValue))
        intent.putExtra("TOTAL_POINT", userAvailablePoints.toString())
        intent.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)
        intent.putExtra("VOUCHER_DENOMINATION", voucherValue)

        if (dealVoucherCount > 0) intent.putExtra("DEAL_VOUCHER_COUNT", dealVoucherCount)

        paymentInfoResponse?.let {
            it.offerListingImageUrl?.let { url ->
                intent.putExtra("IMAGE_URL_KEY", url)
            }
        }

        intent.putExtra("PAYMENT_TYPE", paymentType)

        userCBDDetailsResponse?.let { intent.putExtra("CBD_DETAILS_KEY", it) }

        // A real saved card (id not -1) takes precedence for LAST_USED_CARD_NUM over the value
        // chosen above.
        if (creditCard != null && creditCard?.id != -1L) {
            intent.putExtra("LAST_USED_CARD_NUM", creditCard?.maskedCardNumber)
        }
        intent.putExtra("PAYMENT_METHODS_KEY", getPaymentMethods(paymentIdUsed, paymentMethodList))

        summaryActivityResultLauncher.launch(intent)
    }

    // Payment method ids: 1 = points, 2 = credit card, 5 = points and card
    private fun getPaymentMethods(paymentIdUsed: Int, paymentMethodList: ArrayList<PaymentOption>?): ArrayList<PaymentMethod> {
        // Keeps only the offered options that match the method used: id 5 keeps both the points
        // and the card entries. For example, paymentIdUsed 2 with options [1, 2] yields only the
        // card entry.
        val paymentMethods = ArrayList<PaymentMethod>()

        paymentMethodList?.forEach { pm ->
            if (1 == pm.paymentMethodId) {
                if(paymentIdUsed == 1 || paymentIdUsed == 5) {
                    val paymentMethod = preparePaymentMethods(pm, "")
                    paymentMethods.add(paymentMethod)
                }
            }else if (2 == pm.paymentMethodId) {
                if (paymentIdUsed == 2 || paymentIdUsed == 5) {
                    // The card entry shows the chosen card's masked number, or the last used card
                    // from payment info when none was chosen, and an empty string when neither is
                    // known.
                    val cardMaskNum = if (creditCard == null) paymentInfoResponse?.lastUsedCardNum ?: "" else creditCard?.maskedCardNumber ?: ""
                    val paymentMethod = preparePaymentMethods(pm, cardMaskNum)
                    paymentMethods.add(paymentMethod)
                }
            }
        }
        return paymentMethods;
    }

    /**
     * Builds and sends the payment request from the current split, the chosen card and any OTP.
     * The same method serves the first submission, the OTP verification and the resend.
     */
    private fun createPayment() {
        // Returns early when preventMultiClick reports a repeated tap, so that a double tap does
        // not send two requests.
        if (preventMultiClick()) return

        val request = CreatePaymentRequest()

        // A recurring payment with no explicitly chosen card charges the last used card id from
        // payment info.
        if (isRecurring) {
            if (creditCard == null) {
                paymentInfoResponse?.let {
                    request.creditCardId = it.lastUsedCardId
                }
            }
        }
        // A chosen card overrides the flag set above: the id -1 sentinel sends the save-card
        // consent and makes the payment non-recurring, and a real card id makes it recurring.
        creditCard?.let {
            if (it.id == -1L) {
                request.customerCardConsent = isSaveCardChecked
                isRecurring = false
            } else {
                isRecurring = true
                creditCard?.let { request.creditCardId = it.id }
            }
        }

        request.recurring = isRecurring
        val selectedPaymentOption = SelectedPaymentOption()

        request.lang1 = SharedPreferencesManager.instance.appLanguage!!

        promoId?.let { request.promoCode = it }

        if (!TextUtils.isEmpty(inlineItemCode)) request.inlineItemCode = inlineItemCode

        // The value is null on the first submission and on resend, and holds the typed code after
        // the verification dialog's positive button.
        request.otp = otp

        voucherValue?.let {
            request.voucherDenomination =
                it.denominationAED
        }

        val offer = Bundle()
        offerDetailsResponse?.offerId?.let { offer.putString("offer_id", it) }

        offer.putString("offer_name", offerDetailsResponse?.partnerName)


        val selectedPaymentItem = SelectedPaymentItem()

        // A non-empty offer expiry tags the item with the TREASURE_CHEST_OFFER identifier.
        if (!StringUtils.isEmpty(expiry)) selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER"


        val listOfParamPairs = ArrayList<AdditionalInfo>()

        // For deals, the sub-offer id becomes the request's offerId, the parent offer id travels
        // in additionalInfo as OFFER_ID_KEY, and the denomination is replaced by the deal's unit
        // value, with the count sent as quantity.
        if (dealVoucherCount > 0) {
            run {
                val offerIdInfo = AdditionalInfo()
                offerIdInfo.name = "OFFER_ID_KEY"
                offerIdInfo.value = offerDetailsResponse?.offerId
                listOfParamPairs.add(offerIdInfo)
            }
            request.additionalInfo = listOfParamPairs

            request.offerId = dealVoucherId
            selectedPaymentItem.selectedItem = "deal voucher"
            request.quantity = dealVoucherCount
            request.voucherDenomination = dealVoucherValue
        } else {
            request.offerId = offerDetailsResponse?.offerId
            selectedPaymentItem.selectedItem = "voucher"
        }

        request.selectedPaymentItem = selectedPaymentItem
        request.selectedPaymentItem = selectedPaymentItem

        // Dirhams covered by points: total minus the card part. For example, a 100 AED total with
        // 40 AED on the card gives 60.00.
        selectedPaymentOption.pointsAEDValue = ValidationHelper.formatTwoDecimals(totalAEDAmount - selectedAEDValue)
        offerDetailsResponse?.apply {
            // The split decides the type: points and AED give partialPointsCC (5), points only
            // give fullPoints (1), AED only gives fullCreditCard (2), and neither gives "free",
            // which leaves paymentIdUsed unchanged. When offerDetailsResponse is null, no type is
            // set.
            when {
                selectedPointsValue > 0.0 && selectedAEDValue > 0.0 -> {
                    paymentType = "partialPointsCC"
                    paymentIdUsed = 5
                    selectedPaymentOption.paymentType = paymentType
                    selectedPaymentOption.pointsValue = Math.ceil(selectedPointsValue).toInt().toString()
                    selectedPaymentOption.dirhamValue = ValidationHelper.formatTwoDecimals(selectedAEDValue)
                    // Points are rounded up before subtraction, so the shown balance is the
                    // ceiling. For example, 1500 minus 499.5 gives 1000.5, which is shown as 1001.
                    userLeftPoints = ValidationHelper.formatNumber((Math.ceil(userAvailablePoints - selectedPointsValue).toInt()))

                    additionalInfo?.let {
                        if (it.isNotEmpty()) logEvent("card_plus_points_" + it[0]?.value, offer)
                    }

                    logEvent("select_" + categoryId + "_" + offerId + "_pay_with_points_card", offer)
                }

                selectedPointsValue > 0.0 && selectedAEDValue == 0.0 -> {
                    paymentType = "fullPoints"
                    paymentIdUsed = 1
                    selectedPaymentOption.paymentType = paymentType
                    selectedPaymentOption.pointsValue = Math.ceil(selectedPointsValue).toInt().toString()

                    userLeftPoints = ValidationHelper.formatNumber((Math.ceil(userAvailablePoints - selectedPointsValue).toInt()))

                    additionalInfo?.let {
                        if (it.isNotEmpty()) logEvent("pay_with_points_" + it[0]?.value, offer)
                    }

                    logEvent("select_" + categoryId + "_" + offerId + "_pay_with_points", offer)
                }

                selectedPointsValue == 0.0 && selectedAEDValue > 0.0 -> {
                    paymentIdUsed = 2
                    paymentType = "fullCreditCard"
                    selectedPaymentOption.paymentType = paymentType

                    selectedPaymentOption.dirhamValue = ValidationHelper.formatTwoDecimals(selectedAEDValue)

                    userLeftPoints = ValidationHelper.formatNumber((Math.ceil(userAvailablePoints - selectedPointsValue).toInt()))

                    additionalInfo?.let {
                        if (it.isNotEmpty()) logEvent("pay_with_card_" + it[0]?.value, offer)
                    }
                    logEvent("select_" + categoryId + "_" + offerId + "_pay_with_card", offer)
                }

                else -> {
                    paymentType = "free"
                    selectedPaymentOption.paymentType = paymentType
                }
            }
        }

        request.selectedPaymentOption = selectedPaymentOption
        request.selectedPaymentItem = selectedPaymentItem
        request.accountType = SharedPreferencesManager.instance?.accountType

        // The observer receives Loading, then the server's answer, which drives the OTP, external
        // payment or summary path.
        viewModel.createPayment(request).observe(this, createPaymentObserver)
    }

    /**
     * Refreshes the labels from the current split without recomputing it; callers must set
     * selectedPointsValue and selectedAEDValue first.
     */
    private fun setPaymentValues() {
        paymentInfoResponse?.let {
            // The aedFactor is derived from the payment ranges and the current card amount, and is
            // recomputed only when payment info is present.
            aedFactor = PointsCalculator.getAEDFactor(it.paymentRanges, selectedAEDValue)
        }

        binding.pointsValue.text =
            String.format("%s %s", ValidationHelper.formatTwoDecimals(totalAEDAmount - selectedAEDValue), getString(R.string.aed))

        // The watcher is detached while the text is rewritten, so that the formatted value does
        // not trigger valueChanged again.
        binding.valueEditText.removeTextChangedListener(watcher)
        binding.valueEditText.setText(ValidationHelper.formatNumber(Math.ceil(selectedPointsValue).toInt()))
        binding.valueEditText.text?.let {
            binding.valueEditText.setSelection(it.length)
        }
        binding.valueEditText.addTextChangedListener(watcher)

        binding.aedAmount.text = String.format("%s %s", ValidationHelper.formatTwoDecimals(selectedAEDValue), getString(R.string.aed))
        // A layout whose amount is zero is hidden, so a full points payment shows only the points
        // row and a full card payment shows only the AED row.
        binding.pointsLayout.visibility = if (selectedPointsValue == 0.0) View.GONE else View.VISIBLE
        binding.aedLayout.visibility = if (selectedAEDValue == 0.0) View.GONE else View.VISIBLE
    }

    /**
     * For a balance above zero that truncates to 0, such as 0.4, and for a non-positive balance,
     * the slider is frozen at max 0 and its listeners are detached.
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
     * Loading shows a progress dialog. A success with data caches it and fills the screen, a
     * success without data and Failed show the error state, and Logout signs the user out. An
     * Exception shows a generic error and stops swipe refresh, but sets no error layout state.
     */
    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse>> {

        when (it) {
            is ResultData.Loading -> {
                showProgressDialog()
            }

            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { paymentInfo ->
                    paymentInfoResponse = paymentInfo
                    onMambaError(MambaError.NONE)
                    onGetPaymentInfoSuccess(paymentInfo)
                } ?: run {
                    onMambaError(MambaError.OTHER)
                    onGetPaymentInfoFailure(getGenericErrorMessage())
                }
            }

            is ResultData.Failed -> {
                hideProgressDialog()
                onMambaError(MambaError.OTHER)
                onGetPaymentInfoFailure(it.message)
            }

            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                cancelSwipeRefresh()
                disableSwipeRefresh()
                onGetPaymentInfoFailure(getGenericErrorMessage())
            }

            else -> {}
        }
    }

    /**
     * Fills the screen and sets the initial split; everything except showing the totals block
     * depends on paymentRanges being non-null.
     */
    fun onGetPaymentInfoSuccess(paymentInfoResponse: PaymentInfoResponse) {
        binding.LLTotalLayout.setVisibility(View.VISIBLE)
        this.paymentInfoResponse = paymentInfoResponse
        if (paymentInfoResponse.paymentRanges != null) {
            binding.footerView.tvTotalAmount.text =
                String.format("%s %s", ValidationHelper.formatTwoDecimals(totalAEDAmount), getString(R.string.aed))

            binding.amountDue.text =
                String.format(
                    "%s %s %s %s %s",
                    ValidationHelper.formatTwoDecimals(totalAEDAmount),
                    getString(R.string.aed),
                    getString(R.string.or),
                    Math.ceil(totalPoints).toInt(),
                    getString(R.string.pts)
                )

            binding.availablePoints.text =
                String.format("%s: %s", getString(R.string.availablePoints), ValidationHelper.formatNumber(paymentInfoResponse.userAvailablePoints.toInt()))
            userAvailablePoints = paymentInfoResponse.userAvailablePoints.toInt()
            // A zero or negative balance is normalised to 0, and the slider is disabled at
            // progress 0.
            if (paymentInfoResponse.userAvailablePoints <= 0.0) {
                paymentInfoResponse.userAvailablePoints = 0.0
                userAvailablePoints = 0
                binding.seekBar.progress = 0
                binding.seekBar.isEnabled = false
            }
            val paymentRanges = paymentInfoResponse.paymentRanges
            if (paymentRanges != null) {
                if (paymentInfoResponse.paymentRanges != null && paymentRanges.isNotEmpty()) {
                    // When the point price exceeds the balance, the whole balance is preselected.
                    // For example, a 5000-point price with 2000 available sets max and selection
                    // to 2000, with the remainder due by card; otherwise the full price is
                    // preselected in points and no AED is due.
                    if (totalPoints > userAvailablePoints) {
                        maxPointsValue = userAvailablePoints.toDouble()
                        selectedPointsValue = maxPointsValue
                        offerDetailsResponse?.apply {
                            offerType?.let { offerType ->
                                if (offerType.equals("deal voucher", ignoreCase = true))
                                    selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(
                                        selectedPointsValue, paymentInfoResponse.paymentRanges, paymentInfoResponse.overlapSlabs,
                                        false, false
                                    )
                                else { selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(selectedPointsValue, paymentInfoResponse.paymentRanges, paymentInfoResponse.overlapSlabs, false, false)
                                }
                            }
                        }
                    } else {
                        maxPointsValue = totalPoints
                        selectedPointsValue = totalPoints
                        selectedAEDValue = 0.0
                    }
                    // A full slider matches the preselection of maxPointsValue; a disabled slider
                    // stays at 0.
                    if (binding.seekBar.isEnabled) {
                        binding.seekBar.setProgress(100)
                    }
                    setPaymentValues()
                }
            }
            binding.creditTitle.text = getString(R.string.last_used_card)
            binding.creditSubtitle.text = paymentInfoResponse.lastUsedCardNum


            // A non-empty last used card number marks the payment as recurring, which enables the
            // card row and the saved card path in createPayment.
            paymentInfoResponse.lastUsedCardNum?.let { lastUsedCardNum -> isRecurring = lastUsedCardNum.length > 0 }

            binding.cardLayout.setVisibility(if (!isRecurring || selectedPointsValue == totalPoints) View.GONE else View.VISIBLE)

            if (paymentInfoResponse.userAvailablePoints > 0) {
                setSeekBarInitialValue()
            }
        }
    }

    fun onGetPaymentInfoFailure(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Same state handling as payment info, except that a failure does not change the error layout
     * and only shows a dialog.
     */
    private val getCreditCardsObserver = Observer<ResultData<GetCreditCardsResponse>> {
        when (it) {
            is ResultData.Loading -> {
                showProgressDialog()
            }

            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { result ->
                    onGetCreditCardsSuccess(result)
                } ?: run {
                    onGetCreditCardsFailure(getGenericErrorMessage())
                }
            }

            is ResultData.Failed -> {
                hideProgressDialog()
                onGetCreditCardsFailure(it.message)
            }

            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                onGetCreditCardsFailure(getGenericErrorMessage())
            }

            else -> {}
        }
    }

    /**
     * The "use another card" entry with id -1 is appended when payment info allows adding a card. The
     * sheet title depends on whether the user asked to change the card.
     */
    fun onGetCreditCardsSuccess(getCreditCardsResponse: GetCreditCardsResponse) {
        // Null entries in the returned list are dropped before the sheet is built.
        val creditCardsList = ArrayList<CreditCard>()
        getCreditCardsResponse.creditCardsList?.let {
            if (it.isNotEmpty()) creditCardsList.addAll(it.filterNotNull())
        }

        // The "use another card" sentinel (id -1) is added at the end only when payment info
        // explicitly allows adding a card.
        paymentInfoResponse?.let {
            if (it.isAddCardAllowed == true) {
                val newCard = CreditCard().apply {
                    id = -1
                    title = getString(R.string.use_another_card)
                    maskedCardNumber = getString(R.string.hassle_free_payment)
                }
                creditCardsList.add(newCard)
            }
        }
        var title = getString(R.string.select_card)
        // In pay mode the title asks where to pay the remainder from; in change mode it asks the
        // user to select a card.
        if (!changeCardFlag) title = getString(R.string.pay_remaining_points_from)

        selectCardBottomFragment = SelectCardBottomFragment.newInstance(creditCardsList, title, false)

        selectCardBottomFragment?.setCardsUpdatedListener(this@VoucherPartialPaymentActivity)

        // The sheet is shown only if it is not already added, and an IllegalStateException raised
        // by showing it after the state is saved is caught and printed.
        try {
            selectCardBottomFragment?.let {
                if (!it.isAdded) {
                    it.show(supportFragmentManager, it.javaClass.simpleName)
                }
            }
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    fun onGetCreditCardsFailure(message: String?) {
        showErrorDialog(message)
    }

    /**
     * A success whose responseMessage is non-null is treated as a payment error, with that message
     * shown. A success with no data, Failed and Exception show a failure message, and all of these
     * log the failed checkout.
     */
    private val createPaymentObserver =
        Observer<ResultData<CreatePaymentResponse>> {
            when (it) {
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    it.data?.let { result ->
                        if (result.responseMessage == null) {
                            onMambaError(MambaError.NONE)
                            onCreatePaymentSuccess(result)
                        } else {
                            onMambaError(MambaError.PAYMENT)
                            onCreatePaymentFailure(result.responseMessage)
                            logFenraNexCheckOut(false)
                        }

                    } ?: run {
                        onMambaError(MambaError.OTHER)
                        onCreatePaymentFailure(getGenericErrorMessage())
                        logFenraNexCheckOut(false)
                    }
                }

                is ResultData.Failed -> {
                    hideProgressDialog()
                    onMambaError(MambaError.OTHER)
                    onCreatePaymentFailure(it.message)
                    logFenraNexCheckOut(false)
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    onCreatePaymentFailure(getGenericErrorMessage())
                    logFenraNexCheckOut(false)
                }

                else -> {}
            }
        }

    /**
     * Routes a successful create call. When amountExceeded is set, it opens OTP verification once
     * and stops; otherwise it closes any open OTP dialog and acts on paymentStatus.
     */
    fun onCreatePaymentSuccess(createPaymentResponse: CreatePaymentResponse) {
        this.createPaymentResponse = createPaymentResponse
        // The verification dialog is opened only when no OTP step is in progress, so a wrong code
        // or a resend reuses the open dialog.
        if (createPaymentResponse.amountExceeded != null) {
            if (otpInputLayout == null && otpCodeDialog == null)
                showRedeemWithPointsVerification(createPaymentResponse.amountExceeded)
            return
        } else {
            if (createPaymentResponse.responseMessage == null && otpInputLayout != null)
                otpCodeDialog?.dismiss()
        }
        // A status of 1 with a redirect URL goes to the external card payment; a status of 1
        // without one means the payment is already complete and goes straight to the summary.
        if (createPaymentResponse.paymentStatus == 1) {
            if (createPaymentResponse.epgRedirectUrl != null)
                openPaymentActivity()
            else openVoucherSummary(0.0)
        } else if (createPaymentResponse.paymentStatus == -1) {
            // A status of -1 shows a payment failed dialog and logs the failed checkout; any other
            // status shows a generic error.
            CustomDialogModel(this).apply {
                hideTitle()
                message = getString(R.string.paymentFailed)
                setHideNegativeButton(true)
                type = "INTRO_ERROR_DIALOG"
                show()
                logFenraNexCheckOut(false)
            }

        } else {
            showErrorDialog(getGenericErrorMessage())
        }
    }

    /**
     * While the OTP dialog is open, the error is shown under its input; otherwise it goes to the
     * error layout's description.
     */
    fun onCreatePaymentFailure(message: String?) {
        otpInputLayout?.let { it.error = message } ?: apply {
            binding.clMambaErrorLayout.textviewErrorDescription.text = message
            otpInputLayout = null
        }
    }

    /**
     * Stores the save-card choice and the picked card; the payment is recurring for any card
     * except the id -1 sentinel.
     */
    override fun selectCreditCard(creditCard: CreditCard, index: Int, saveCard: Boolean) {
        isSaveCardChecked = saveCard
        selectCardBottomFragment?.dismissAllowingStateLoss()
        this.creditCard = creditCard
        isRecurring = creditCard.id != -1L
        // In change mode, the card row is updated and the flow waits for continue; in pay mode,
        // the flow moves straight on to confirmation.
        if (changeCardFlag) {
            binding.creditTitle.text = creditCard.title
            binding.creditSubtitle.text = creditCard.maskedCardNumber
        } else {
            showConfirmationDialog()
        }
    }

    /**
     * Keeps the cached payment info's card list in step with changes made in the sheet.
     */
    override fun onCreditCardsUpdated(list: ArrayList<CreditCard>) {
        paymentInfoResponse?.let {
            it.creditCardsList = list
        }
    }

    /**
     * Payments made fully by card skip confirmation. Any payment using points asks first, and only
     * the positive button continues to proceed.
     */
    private fun showConfirmationDialog() {
        if (selectedPointsValue == 0.0) {
            proceedToPayment()
        } else {
            supportFragmentManager.also { fm ->
                WarningDialogFragment.newInstance().apply {
                    onNegative {
                        dismissAllowingStateLoss()
                    }
                    onPositive {
                        dismissAllowingStateLoss()
                        proceedToPayment()
                    }
                    title = this@VoucherPartialPaymentActivity.getString(R.string.confirm_transaction)
                    setPositiveText(this@VoucherPartialPaymentActivity.getString(R.string.continueS))

                    // The full points message fills {{%pointsValue%}} in the stored template, and
                    // the partial message also fills {{%dirhamValue%}}; points are rounded up in
                    // both.
                    if (selectedAEDValue == 0.0) {
                        setMessage(SharedPreferencesManager.instance!!.fullPointsPaymentTrxnConfirmationMessage.replace(
                            "{{%pointsValue%}}",
                            Math.ceil(selectedPointsValue).toInt().toString(), false
                        ))
                    } else if (selectedPointsValue == 0.0) {
                        setMessage(
                            String.format(this@VoucherPartialPaymentActivity.getString(R.string.redeemAmountConfirmMessage), ValidationHelper.formatTwoDecimals(selectedAEDValue) + " " + this@VoucherPartialPaymentActivity.getString(R.string.aed)))
                    } else {
                        setMessage(SharedPreferencesManager.instance!!.partialPointsPaymentTrxnConfirmationMessage.replace(
                            "{{%pointsValue%}}",
                            Math.ceil(selectedPointsValue).toInt().toString(), false
                        ).replace("{{%dirhamValue%}}", ValidationHelper.formatTwoDecimals(selectedAEDValue), false))
                    }

                    // The dialog is not shown once the activity is finishing or destroyed, and an
                    // IllegalStateException from a late show is caught.
                    if (!isDestroyed && !isFinishing) {
                        try {
                            show(fm, this.javaClass.simpleName)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the server's amountExceeded text with an OTP input and a resend option; its buttons
     * arrive in onPositive and onResend under the REDEEM_VERIFY_DIALOG type.
     */
    private fun showRedeemWithPointsVerification(amountExceeded: String?) {
        CustomDialogModel(this).apply {
            title = getString(R.string.verificationRequired)
            message = amountExceeded
            type = "REDEEM_VERIFY_DIALOG"
            isDismissOnPositive = true
            positiveText = getString(R.string.verify)
            showInputLayout(getString(R.string.enter_one_time_password))
            showResendCode()
            hideNegativeButton()
            show()
        }
    }

    /**
     * Retry from the error layout sends return_to_cart to the caller and closes this screen.
     */
    override fun onMambaRetryClick() {
        Intent().apply {
            putExtra("return_to_cart", true)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * On the verify dialog's positive button, the dialog and its input are stored, the typed code
     * is kept, the earlier error is cleared, and the payment is submitted again with the OTP.
     */
    override fun onPositive(dialog: Dialog, view: View, type: String) {
        super.onPositive(dialog, view, type)
        if ("REDEEM_VERIFY_DIALOG".equals(type, ignoreCase = true)) {
            otpCodeDialog = dialog
            val promoCode = dialog.findViewById<EditText>(R.id.promoCode)
            otpInputLayout = dialog.findViewById<TextInputLayout>(R.id.inputLayout)
            otp = promoCode.text.toString()
            otpInputLayout?.error = null
            createPayment()
        }
    }

    /**
     * Resend keeps the dialog reference, so that the next amountExceeded reply does not open a
     * second dialog, and resubmits the payment with no OTP.
     */
    override fun onResend(dialog: Dialog, view: View, type: String) {
        super.onResend(dialog, view, type)
        otpCodeDialog = dialog
        otp = null
        createPayment()
    }

    /**
     * Recomputes the split from the typed points. Empty text counts as 0, and amounts above
     * maxPointsValue are clamped with the field rewritten; a NumberFormatException leaves the
     * previous split unchanged.
     */
    fun valueChanged() {
        try {
            val points: Double = if (!binding.valueEditText.text.toString().trim().isEmpty()) {
                ValidationHelper.getDoubleFromCommaFormattedString(binding.valueEditText.text.toString())
            } else {
                0.0
            }
            if (points <= maxPointsValue) {
                selectedPointsValue = points
            } else {
                selectedPointsValue = maxPointsValue
                binding.valueEditText.removeTextChangedListener(watcher)
                binding.valueEditText.setText(Math.ceil(maxPointsValue).toString())
                binding.valueEditText.text?.let {
                    binding.valueEditText.setSelection(it.length)
                }
                binding.valueEditText.addTextChangedListener(watcher)
            }
            paymentInfoResponse?.apply {
                offerDetailsResponse?.let {
                    it.offerType?.let { offerType ->
                        if (offerType.equals("deal voucher", ignoreCase = true)) {
                            selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(selectedPointsValue, paymentRanges, overlapSlabs,false, false)
                        } else {
                            selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(selectedPointsValue, paymentRanges, overlapSlabs,false, false)
                        }
                    }
                }

            }
            // Clamps the card amount at zero, as the slider path does.
            if (selectedAEDValue < 0.0) selectedAEDValue = 0.0
            setPaymentValues()
            // Moves the slider to match the typed value. For example, 500 of 2000 gives progress
            // 25, and since the change is not from the user, the slider listener does not
            // recompute the split.
            binding.seekBar.progress = ((selectedPointsValue / maxPointsValue) * 100).toInt()
        } catch (exception: java.lang.NumberFormatException) {
            exception.printStackTrace()
        }
    }

    /**
     * Starts the external card payment with the transaction id and redirect URL; the outcome
     * returns through epgActivityResultLauncher.
     */
    private fun openPaymentActivity() {
        val intent = Intent(this, EpgPaymentActivity::class.java)
        val purchase = bundleOf()
        createPaymentResponse?.let {
            it.transactionNo?.let { transactionNo ->
                val epgTransactionId = if (it.epgTransactionId != null) it.epgTransactionId else transactionNo
                intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", epgTransactionId)
                purchase.putString("transaction_no", epgTransactionId)
            }

            it.epgRedirectUrl?.let { epgUrl ->
                intent.putExtra("EXTRA_PAYMENT_EPG_URL", epgUrl)
            }
        }
        intent.putExtra("payment_from_food", true)
        epgActivityResultLauncher.launch(intent)
    }

    /**
     * Converts an offered payment option into the display model for the summary, with the title
     * chosen by the app language ("ar" uses titleAr).
     */
    private fun preparePaymentMethods(paymentOption: PaymentOption, cardMaskNum: String): PaymentMethod {
        val paymentMethod = PaymentMethod().apply {
            this.title = if (SharedPreferencesManager.instance.appLanguage!!.equals("ar", ignoreCase = true)) {
                paymentOption.titleAr
            } else {
                paymentOption.title
            }
            optionId = paymentOption.paymentMethodId
            paymentType = paymentOption.description
            iconUrl = paymentOption.iconUrl
        }

        // Card options (id 2 or -1) show the chosen card's title, image and number when the
        // payment is recurring, falling back to cardMaskNum and the last card image when no card
        // is chosen; otherwise they show the new card subtitle.
        if (paymentOption.paymentMethodId == 2 || paymentOption.paymentMethodId == -1) {
            paymentMethod.apply {
                if (isRecurring) {
                    isChangeCardEnabled = true
                    creditCard?.let {
                        this.title = it.title
                        this.iconUrl = creditCard?.cardImg
                        subTitle = it.maskedCardNumber
                    } ?: run {
                        subTitle =  cardMaskNum
                        this.iconUrl = paymentInfoResponse?.lastUserCardImg
                    }
                } else {
                    isChangeCardEnabled = false
                    subTitle =  getString(R.string.hassle_free_payment)
                }
            }
        }
        // The points option shows the selected points as its value, with the points unit.
        if (paymentOption.paymentMethodId == 1) {
            paymentMethod.apply {
                value = ValidationHelper.formatNumber(selectedPointsValue)
                unit = getString(R.string.points)
            }
        }
        return paymentMethod
    }

    companion object
}
