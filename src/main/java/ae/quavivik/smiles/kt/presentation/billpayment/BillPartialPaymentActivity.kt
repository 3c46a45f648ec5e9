/*
 * Lets the user pay one bill or prepaid recharge with a mix of loyalty points and a card (AED),
 * choosing the split with a seek bar or a typed points value. Payment info is loaded first, and
 * its result sets the total points for the bill, the user's available points, the slider limit and
 * whether a last used card exists. Continue then goes to card selection, a confirmation dialog or
 * straight to payment. createPayment builds the request from the shared selection state:
 * selectedPointsValue, selectedAEDValue, creditCard and isRecurring. The response can open an OTP
 * dialog, the EPG payment screen or the summary screen, and failed or cancelled EPG results reload
 * payment info.
 */
package ae.quavivik.smiles.kt.presentation.billpayment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.payment.createpayment.BillsAndRecharges
import ae.quavivik.smiles.core.models.payment.createpayment.BillsList
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.RechargesList
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivityBillPartialPaymentKtBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.interfaces.CardsUpdatedListener
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillPartialPaymentViewModel
import ae.quavivik.smiles.login.WarningDialogFragment
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.PointsCalculator

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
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
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import org.jsoup.internal.StringUtil

import kotlin.math.ceil

@AndroidEntryPoint
class BillPartialPaymentActivity : Hilt_BillPartialPaymentActivity(), CardsUpdatedListener,
    CardSelectInterface {

    private lateinit var binding: ActivityBillPartialPaymentKtBinding
    /**
     * Exposes the LiveData results that the observers below handle: payment info, credit cards and
     * payment creation.
     */
    private val viewModel: BillPartialPaymentViewModel by viewModels()

    /**
     * Read only by isMultiplePaymentSelected, where more than one entry across both lists adds
     * extra payment method names to the payment info request.
     */
    private var billAccounts = ArrayList<PaymentAccount>()
    private var rechargeAccounts = ArrayList<PaymentAccount>()

    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    /**
     * Set to true by the change card button and to false by the continue path. It chooses the card
     * sheet title, whether a picked card only updates the shown card or goes on to confirmation,
     * and what onGetCreditCardsSuccess does when no sheet is shown.
     */
    private var changeCardFlag = false
    private var getCreditCardsResponse: GetCreditCardsResponse? = null
    /**
     * The card chosen in the sheet or through the new card row. An id of -1 marks the "use another
     * card" entry. When it is null and isRecurring is true, createPayment sends the last used card
     * id.
     */
    private var creditCard: CreditCard? = null
    private var creditCardSubPayment: SubPaymentMethod? = null
    private var fullPointSubPayment: SubPaymentMethod? = null
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    private var creditPaymentIndex = -1
    private var paymentMethods: ArrayList<PaymentMethod>? = null
    private var paymentAccount: PaymentAccount? = null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    private var createPaymentResponse: CreatePaymentResponse? = null
    /**
     * Starts as true when payment info carries a non-empty last used card number. createPayment
     * then overwrites it from the chosen card: false for a new card, true for a saved one. It
     * controls whether the card layout is visible and how continue behaves.
     */
    private var isRecurring = false
    /**
     * Non-null only while an OTP verification round is running, set from the dialog in onPositive
     * or onResend. onCreatePaymentResponse uses these references so it does not open a second
     * dialog and can dismiss this one once verified. proceedToPayment clears them.
     */
    private var otpInputLayout: TextInputLayout? = null
    private var otpCodeDialog: Dialog? = null
    /**
     * Sent with each payment request. It is null on the first attempt and on resend, and holds the
     * typed code after the user taps verify.
     */
    private var otp: String? = null
    /**
     * Sent as customerCardConsent, and only when a new card (id -1) is used.
     */
    private var isSaveCardChecked: Boolean = true
    private var paymentType: String? = null
    /**
     * Points currently applied to the bill. The value can be fractional; it is rounded up with
     * ceil wherever it is shown or sent.
     */
    private var selectedPointsValue = 0.0
    /**
     * Remaining amount to pay by card, always bill amount minus the AED worth of
     * selectedPointsValue, clamped at 0.
     */
    private var selectedAEDValue = 0.0
    /**
     * Points needed to cover the whole bill, computed from the payment ranges and overlap slabs.
     */
    private var totalPoints = 0.0
    /**
     * Available points truncated to Int. A value of zero or below disables the seek bar.
     */
    private var userAvailablePoints = 0
    private var type: String? = null
    /**
     * Upper limit for points: the smaller of totalPoints and userAvailablePoints, as set in
     * onGetPaymentInfoSuccess. Seek bar progress is a percentage of this value.
     */
    private var maxPointsValue = 0.0

    /**
     * Any type other than "recharge" (compared ignoring case), including null, is scheduled as
     * BILL_PAYMENT. Runs on back navigation and when the confirmation dialog is declined.
     */
    private fun addLocalNotification() {
        if ("recharge".equals(type, ignoreCase = true)) {
            addBillPaymentAndRechargeLocalNotification("RECHARGE")
        } else {
            addBillPaymentAndRechargeLocalNotification("BILL_PAYMENT")
        }
    }

    /**
     * Returns an empty list for a single account. With more than one account across both lists it
     * returns the two split-payment method names, which getPaymentInfo passes on.
     */
    private fun getFilteredPaymentMethods(): ArrayList<String> {
        val filteredMethods = ArrayList<String>()
        if (isMultiplePaymentSelected()) {
            filteredMethods.add("partialPointsCC")
            filteredMethods.add("fullPoints")
        }
        return filteredMethods
    }

    /**
     * The result arrives in paymentInfoObserver, registered in onCreate. The call is also repeated
     * after an EPG attempt fails or is cancelled, so the points balance and ranges are refreshed.
     * appLanguage is force-unwrapped, so a null language throws here.
     */
    private fun getPaymentInfo() {
        viewModel.loggingEvents("bills_and_recharge")
        viewModel.getPaymentInfo(
            7,
            SharedPreferencesManager.getInstance().accountType,
            SharedPreferencesManager.getInstance().msisdn,
            SharedPreferencesManager.getInstance().appLanguage!!, getFilteredPaymentMethods()
        )
    }

    private fun isMultiplePaymentSelected(): Boolean {
        return billAccounts.size + rechargeAccounts.size > 1
    }

    /**
     * Reached from the system back button and from the toolbar navigation icon, both through
     * onBackPressedCallback.
     */
    private fun onBackButtonPressed() {
        addLocalNotification()
        finish()
    }

    /**
     * Passes the current selection to the summary screen. POINTS_LEFT is available minus selected
     * points: for example, 1500 available and 1200.4 selected give 299.6, and TOTAL_POINT rounds
     * 1200.4 up to 1201. It is launched through retryActivityResultLauncher, so a RESULT_OK from
     * the summary runs the payment again.
     */
    private fun openBillPaymentSummary(isSuccess: Boolean) {
        val intent = Intent(this@BillPartialPaymentActivity, BillPaymentSummaryActivity::class.java)
        paymentMethods?.let {
            intent.putParcelableArrayListExtra("PAYMENT_METHODS_KEY", it)
        }
        createPaymentResponse?.transactionNo?.let {
            intent.putExtra("TRANSACTION_NUMBER", it)
        }
        if (isRecurring) {
            logEvent("bill_used_last_card", Bundle())
            // With a chosen card, its masked number is sent. Without one, the last used card
            // number from payment info is used instead.
            if (null == creditCard || null == intent.putExtra("LAST_USED_CARD_NUM", creditCard!!.maskedCardNumber)) {
                paymentInfoResponse?.let {
                    intent.putExtra("LAST_USED_CARD_NUM", it.lastUsedCardNum)
                }
            }

        } else {
            logEvent("bill_add_new_card", Bundle())
        }
        intent.putExtra("PAYMENT_TYPE", paymentType)
        val accounts = ArrayList<PaymentAccount>()
        paymentAccount?.let {
            accounts.add(it)
        }
        intent.putParcelableArrayListExtra("PAYMENT_RECHARGE_AMOUNT_KEY", accounts)
        intent.putExtra("PAYMENT_SUMMARY", isSuccess)
        intent.putExtra(
            "POINTS_LEFT", ValidationHelper.formatNumber(userAvailablePoints - selectedPointsValue)
        )
        intent.putExtra("AED_LEFT", ValidationHelper.formatTwoDecimals(selectedAEDValue))
        intent.putExtra("TOTAL_POINT", ValidationHelper.formatNumber(ceil(selectedPointsValue).toInt()))
        type?.let {
            intent.putExtra("type", it)
        }
        intent.putExtra("CREDIT_CARD_SUB_PAYMENT", creditCardSubPayment)
        intent.putExtra("FULL_POINTS_SUB_PAYMENT", fullPointSubPayment)
        retryActivityResultLauncher.launch(intent)
    }


    /**
     * Stores the response so openBillPaymentSummary can later read its transaction number. The
     * transaction id sent to EPG is epgTransactionId, falling back to transactionNo, and it is
     * added only when transactionNo is non-null. The result is handled by
     * epgActivityResultLauncher.
     */
    private fun openPaymentActivity(createPaymentResponse: CreatePaymentResponse) {
        val intent = Intent(this@BillPartialPaymentActivity, EpgPaymentActivity::class.java)
        val bundle = Bundle()
        this.createPaymentResponse = createPaymentResponse
        createPaymentResponse.transactionNo?.let {
            val epgTransactionId = createPaymentResponse.epgTransactionId ?: createPaymentResponse.transactionNo
            intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", epgTransactionId)
            bundle.putString("transaction_no", epgTransactionId)
        }
        createPaymentResponse.epgRedirectUrl?.let {
            intent.putExtra("EXTRA_PAYMENT_EPG_URL", it)
        }
        epgActivityResultLauncher.launch(intent)
        logEvent("epg_$type", bundle)
    }

    /**
     * Handles viewModel.getCreditCards(), which is triggered by change card or by continue when a
     * last used card exists. Success with data stores the response and opens the card sheet.
     * Success without data shows the generic error. Failed shows the server message, and Logout
     * signs the user out.
     */
    private val getCreditCardObserver = Observer<ResultData<GetCreditCardsResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> showProgressDialog()

            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    getCreditCardsResponse = it
                    onGetCreditCardsSuccess()
                } ?: run {
                    onMambaError(MambaError.OTHER)
                    binding.clMambaErrorLayout.textviewErrorDescription.text = genericErrorMessage
                }

            }

            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }

            is ResultData.Failed -> {
                onMambaError(MambaError.OTHER)
                binding.clMambaErrorLayout.textviewErrorDescription.text = resultData.message
                hideProgressDialog()
            }

            is ResultData.Exception -> {
                onMambaError(getMambaError(resultData.exception))
                hideProgressDialog()
            }
        }
    }


    /**
     * Same state handling as the credit card observer. A successful response with data is stored
     * and drives onGetPaymentInfoSuccess, which sets up the totals, the seek bar and the initial
     * split.
     */
    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> showProgressDialog()

            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    paymentInfoResponse = it
                    onGetPaymentInfoSuccess()
                } ?: run {
                    onMambaError(MambaError.OTHER)
                    binding.clMambaErrorLayout.textviewErrorDescription.text = genericErrorMessage
                }

            }

            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }

            is ResultData.Failed -> {
                onMambaError(MambaError.OTHER)
                binding.clMambaErrorLayout.textviewErrorDescription.text = resultData.message
                hideProgressDialog()
            }

            is ResultData.Exception -> {
                onMambaError(getMambaError(resultData.exception))
                hideProgressDialog()
            }
        }
    }

    /**
     * Attached anew to the LiveData returned by each createCreditCardPayment call. Unlike the
     * other observers, a Failed result shows the PAYMENT error, while success without data shows
     * OTHER with no text set.
     */
    private val createCCPaymentObserver = Observer<ResultData<CreatePaymentResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> showProgressDialog()

            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    onCreatePaymentResponse(it)
                } ?: run {
                    onMambaError(MambaError.OTHER)
                }

            }

            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }

            is ResultData.Failed -> {
                onMambaError(MambaError.PAYMENT)
                binding.clMambaErrorLayout.textviewErrorDescription.text = resultData.message
                hideProgressDialog()
            }

            is ResultData.Exception -> {
                onMambaError(getMambaError(resultData.exception))
                hideProgressDialog()
            }
        }
    }

    /**
     * Only afterTextChanged acts. The watcher detaches itself while valueChanged runs, because
     * valueChanged and setPaymentValues rewrite the field, and that would otherwise call the
     * watcher again recursively.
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
     * On RESULT_OK with data, EPG_RESULT_KEY true opens the success summary, and false reloads
     * payment info and shows a payment error. Any other result code, such as the user backing out,
     * only reloads payment info. RESULT_OK with null data does nothing.
     */
    private val epgActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                data?.let {
                    val isSuccess =
                        it.getBooleanExtra("EPG_RESULT_KEY", false)
                    if (isSuccess) {
                        openBillPaymentSummary(isSuccess)
                    } else {
                        getPaymentInfo()
                        val epgErrorMessage = data.getStringExtra("epg_error_key")
                        val epgErrorTitle = data.getStringExtra("epg_error_title_key")
                        // A null, empty or blank EPG message falls back to the generic "something
                        // went wrong" text. The title is replaced only when a non-blank title was
                        // returned.
                        if (epgErrorMessage == null || epgErrorMessage.isEmpty() || StringUtil.isBlank(epgErrorMessage)) {
                            onMambaError(MambaError.PAYMENT)
                            binding.clMambaErrorLayout.textviewErrorDescription.text =
                                getString(R.string.oopsSomethingWentWrong)
                        } else {
                            onMambaError(MambaError.PAYMENT)
                            binding.clMambaErrorLayout.textviewErrorDescription.text = epgErrorMessage

                            if (!StringUtil.isBlank(epgErrorTitle)) {
                                binding.clMambaErrorLayout.textviewErrorTitle.text = epgErrorTitle
                            }
                        }
                    }
                }
            } else {
                getPaymentInfo()
            }
        }

    /**
     * A RESULT_OK from the summary screen starts a fresh payment attempt with cleared OTP state.
     */
    private val retryActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                proceedToPayment()
            }
        }

    /**
     * Builds and submits the payment request from the current state. The card is resolved before
     * recurring is written, because the card branch may flip isRecurring. The result goes to
     * createCCPaymentObserver and then onCreatePaymentResponse, which may call back here with an
     * OTP.
     */
    fun createPayment() {

        if (preventMultiClick()) return

        val createPaymentRequest = CreatePaymentRequest()

        // Recurring without an explicit choice means the last used card, which is identified by
        // lastUsedCardId from payment info.
        if (isRecurring && creditCard == null) { // it's used last card.
            paymentInfoResponse?.apply {
                createPaymentRequest.creditCardId = lastUsedCardId
            }
        }

        creditCard?.let { card ->
            creditCardSubPayment?.iconUrl = card.cardImg

            // The -1 placeholder comes from the sheet's add entry or the new card row. It sends
            // card consent and makes the payment non-recurring, while a saved card sends its id
            // and marks the payment recurring.
            if (card.id == -1L) { // Add New credit card.
                createPaymentRequest.customerCardConsent = isSaveCardChecked
                isRecurring = false
            } else {
                isRecurring = true
                createPaymentRequest.creditCardId = card.id // Selected saved credit card.
            }
        }

        createPaymentRequest.recurring = isRecurring

        val rechargesList = RechargesList()
        val billsList = BillsList()
        val recharges = BillsAndRecharges()
        val paymentRechargesList = ArrayList<RechargesList>()
        val billList = ArrayList<BillsList>()
        val selectedPaymentOption = SelectedPaymentOption()


        // Language and MSISDN are set only when non-empty; otherwise the request fields keep their
        // defaults.
        SharedPreferencesManager.getInstance().appLanguage?.let {
            if (it.isNotEmpty())
                createPaymentRequest.lang1 = it
        }

        SharedPreferencesManager.getInstance().msisdn?.let {
            if (it.isNotEmpty())
                createPaymentRequest.msisdn1 = it
        }

        createPaymentRequest.otp = otp

        val selectedPaymentItem = SelectedPaymentItem()
        selectedPaymentItem.selectedItem = "billsAndRecharges" //Default Bills and Recharges

        // Only the single paymentAccount is sent. A "prepaid" account type (compared ignoring
        // case) goes into the recharges list with its MSISDN, and any other type goes into the
        // bills list.
        paymentAccount?.let {
            if (it.accountType != null && "prepaid".equals(it.accountType, ignoreCase = true)) { //Recharge
                rechargesList.accountType = it.accountType
                rechargesList.rechargesAmount = ValidationHelper.formatTwoDecimals(it.billAmount)
                rechargesList.msisdn = it.accountNumber
                paymentRechargesList.add(rechargesList)
                recharges.rechargesList = paymentRechargesList
            } else { //Bill payment
                if (it.accountType != null)
                    billsList.accountType = it.accountType
                if (it.accountNumber != null)
                    billsList.msisdn = it.accountNumber
                billsList.billAmount = ValidationHelper.formatTwoDecimals(it.billAmount)
                billList.add(billsList)
                recharges.billsList = billList
            }
        }

        selectedPaymentItem.billsAndRecharges = recharges
        createPaymentRequest.selectedPaymentItem = selectedPaymentItem

        val logBundle = Bundle()

        // Exactly one of the three branches matches unless both values are 0. For example, 1200.4
        // points with 25.5 AED gives partialPointsCC with pointsValue "1201". 2000 points with 0
        // AED gives fullPoints. 0 points with 100 AED gives fullCreditCard. With both at zero, no
        // payment type is set and paymentType keeps its previous value.
        if (selectedPointsValue > 0 && selectedAEDValue > 0) {
            selectedPaymentOption.paymentType = "partialPointsCC"
            selectedPaymentOption.pointsValue = ceil(selectedPointsValue).toInt().toString()
            selectedPaymentOption.dirhamValue = ValidationHelper.formatTwoDecimals(selectedAEDValue)
            paymentType = "partialPointsCC"
            viewModel.loggingEvents("card_plus_points_$type")
            viewModel.logEvent("pay_bills_pay_with_points_card", logBundle)
        }
        if (selectedPointsValue > 0 && selectedAEDValue == 0.0) {
            selectedPaymentOption.paymentType = "fullPoints"
            selectedPaymentOption.pointsValue = ceil(selectedPointsValue).toInt().toString()
            paymentType = "fullPoints"
            viewModel.loggingEvents("pay_with_points_$type")
            viewModel.logEvent("pay_bills_pay_with_points", logBundle)
        }
        if (selectedPointsValue == 0.0 && selectedAEDValue > 0) {
            selectedPaymentOption.paymentType = "fullCreditCard"
            selectedPaymentOption.dirhamValue = ValidationHelper.formatTwoDecimals(selectedAEDValue)
            paymentType = "fullCreditCard"
            viewModel.loggingEvents("pay_with_card_$type")
            viewModel.logEvent("pay_bills_pay_with_card")
        }

        createPaymentRequest.selectedPaymentItem = selectedPaymentItem
        createPaymentRequest.selectedPaymentOption = selectedPaymentOption
        createPaymentRequest.accountType = SharedPreferencesManager.getInstance().accountType
        // Each call observes a new LiveData with this activity as lifecycle owner.
        viewModel.createCreditCardPayment(createPaymentRequest).observe(this@BillPartialPaymentActivity, createCCPaymentObserver)
    }


    /**
     * Wires every control. It must run after paymentAccount and type are read from the intent,
     * because the listeners read them. The totals layout stays hidden until payment info succeeds.
     */
    fun initUI() {
        setToolbar()
        binding.LLTotalLayout.visibility = View.GONE
        disableSwipeRefresh()
        if (SharedPreferencesManager.getInstance().isVat) {
            binding.footerView.tvVatIncluded.text = String.format(
                getString(R.string.total_incl_vat), SharedPreferencesManager.getInstance().vatPercentage + "%"
            )
        } else {
            binding.footerView.tvVatIncluded.visibility = View.GONE
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags recompute the split. Progress is a percentage of maxPointsValue:
                // with max 1500 and progress 40, points are 600 and AED is bill minus the AED
                // worth of 600 points, clamped at 0.
                if (fromUser) {
                    hideKeyBoard()
                    paymentInfoResponse?.let {
                        if (it.paymentRanges != null && it.overlapSlabs != null) {
                            paymentAccount?.let {
                                selectedPointsValue = progress * maxPointsValue / 100
                                selectedAEDValue = it.billAmount - PointsCalculator.calculateAEDValue(selectedPointsValue,
                                        paymentInfoResponse?.paymentRanges!!, paymentInfoResponse?.overlapSlabs!!, true, true)
                            }

                            if (selectedAEDValue < 0) {
                                selectedAEDValue = 0.0
                            }
                            setPaymentValues()
                        }
                    }
                }
                // Runs on every progress change, including programmatic ones from valueChanged.
                // The last used card row is shown only when such a card exists and points do not
                // cover the whole bill.
                if (isRecurring && selectedPointsValue != totalPoints) {
                    binding.cardLayout.visibility = View.VISIBLE
                } else {
                    binding.cardLayout.visibility = View.GONE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        binding.valueEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { // code for color
                binding.pointEditLayout.background = AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke)
            } else {
                binding.pointEditLayout.background = AppCompatResources.getDrawable(this, R.drawable.round_grey)
            }
        }

        binding.valueEditText.addTextChangedListener(watcher)

        // Opens the card sheet in change mode, where picking a card only updates the shown card.
        binding.changeCard.setOnClickListener {
            changeCardFlag = true
            viewModel.getCreditCards()
        }

        // When no recurring card is set and an AED part remains, a stored last used card number
        // leads to fetching cards so the user can pick one. Every other case, including payment
        // info not yet loaded, goes to the confirmation dialog, which skips itself when no points
        // are used.
        binding.footerView.continueText.setOnClickListener {
            AdjustHelper.trackEvent("gyf028")
            paymentInfoResponse?.let {
                if (!isRecurring && selectedAEDValue > 0) { // Check if no pre selected card for recurring payment
                    if (!it.lastUsedCardNum.isNullOrEmpty()) {
                        changeCardFlag = false
                        viewModel.getCreditCards()
                    } else {
                        showConfirmationDialog()
                    }
                } else {
                    showConfirmationDialog()
                }
            } ?: showConfirmationDialog()
        }

        // Builds the "use another card" placeholder (id -1) and reuses the continue logic, so
        // createPayment later sends card consent instead of a card id.
        binding.newCardLayout.setOnClickListener {
            creditCard = CreditCard()
            creditCard!!.id = -1
            creditCard!!.title = getString(R.string.use_another_card)
            creditCard!!.maskedCardNumber = getString(R.string.hassle_free_payment)
            binding.footerView.continueText.performClick()
        }
    }

    /**
     * The binding is inflated before the error layout is set up and the content view is set.
     * Intent extras are read before initUI and getPaymentInfo, which depend on paymentAccount and
     * type. Observers are attached before the first request, so its Loading state shows the
     * progress dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillPartialPaymentKtBinding.inflate(layoutInflater)
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        if (intent != null && intent.getParcelableExtra<Parcelable>("PAYMENT_ACCOUNT") != null) {
            paymentAccount = intent.getParcelableExtra("PAYMENT_ACCOUNT")
        }
        if (intent != null && intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type")
        }
        if (intent != null && intent.getParcelableExtra<Parcelable>("CREDIT_CARD_SUB_PAYMENT") != null) {
            creditCardSubPayment = intent.getParcelableExtra("CREDIT_CARD_SUB_PAYMENT")
        }
        if (intent != null && intent.getParcelableExtra<Parcelable>("FULL_POINTS_SUB_PAYMENT") != null) {
            fullPointSubPayment = intent.getParcelableExtra("FULL_POINTS_SUB_PAYMENT")
        }
        initUI()
        viewModel.paymentInfoResponse.observe(this@BillPartialPaymentActivity, paymentInfoObserver)
        viewModel.getCreditCardsResponse.observe(this@BillPartialPaymentActivity, getCreditCardObserver)
        getPaymentInfo()

        AdjustHelper.trackEvent("533pc7")
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewModel.loggingEvents("bills_and_recharge")
    }

    /**
     * A non-null amountExceeded means OTP verification is required. The dialog opens only on the
     * first round; later rounds, such as a wrong code or a resend, return and leave the existing
     * dialog open. Otherwise, a null responseMessage with an open OTP dialog counts as verified
     * and closes it. Status 1 is success, -1 opens a failed summary, and anything else shows the
     * generic error.
     */
    fun onCreatePaymentResponse(createPaymentResponse: CreatePaymentResponse) {
        this.createPaymentResponse = createPaymentResponse
        if (createPaymentResponse.amountExceeded != null) {
            if (null == otpInputLayout && null == otpCodeDialog) {
                createPaymentResponse.amountExceeded?.let(this::showRedeemWithPointsVerification)
            }
            return
        } else {
            if (null == createPaymentResponse.responseMessage && null != otpInputLayout) { // OTP Verified.
                otpCodeDialog?.dismiss()
            }
        }


        if (createPaymentResponse.paymentStatus == 1) {
            onMambaError(MambaError.NONE)

            // A successful response with an EPG URL still needs card payment in the EPG screen;
            // without one, the payment is complete and the summary opens directly.
            createPaymentResponse.epgRedirectUrl?.let {
                openPaymentActivity(createPaymentResponse)
            } ?: openBillPaymentSummary(true)
        } else {

            if (createPaymentResponse.paymentStatus == -1) {
                onMambaError(MambaError.PAYMENT)
                openBillPaymentSummary(false)
            } else {
                onMambaError(MambaError.OTHER)
            }
        }
    }


    /**
     * Keeps the payment info card list in sync with edits made in the sheet; it is ignored before
     * payment info has loaded.
     */
    override fun onCreditCardsUpdated(cards: ArrayList<CreditCard>?) {
        if (paymentInfoResponse != null) paymentInfoResponse!!.creditCardsList = cards
    }

    /**
     * Copies the returned cards, appends the "use another card" entry when payment info allows
     * adding cards, and shows the sheet with a title chosen by changeCardFlag. An
     * IllegalStateException from showing still counts as shown, so the fallback below runs only
     * when no cards response is stored.
     */
    fun onGetCreditCardsSuccess() {

        var showSelectCreditCardFragment = false

        getCreditCardsResponse?.let { cardsResponse ->
            val creditCards = ArrayList(cardsResponse.creditCardsList ?: listOf())
            paymentInfoResponse?.let {
                if (it.isAddCardAllowed) {
                    val addCardObject = CreditCard()
                    addCardObject.id = -1
                    addCardObject.title = getString(R.string.use_another_card)
                    addCardObject.maskedCardNumber = getString(R.string.hassle_free_payment)
                    creditCards.add(addCardObject)
                }
            }

            var title = getString(R.string.select_card)
            if (!changeCardFlag) title = getString(R.string.pay_remaining_points_from)

            selectCardBottomFragment = SelectCardBottomFragment.newInstance(ArrayList(creditCards), title, false)
            selectCardBottomFragment?.setCardsUpdatedListener(this@BillPartialPaymentActivity)

            try {
                selectCardBottomFragment?.let {
                    if (!it.isAdded) {
                        it.show(supportFragmentManager, it.javaClass.simpleName)
                    }
                    showSelectCreditCardFragment = true
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                showSelectCreditCardFragment = true
            }
        }

        if (!showSelectCreditCardFragment) {
            if (changeCardFlag) {
                onMambaError(MambaError.OTHER)
                binding.clMambaErrorLayout.textviewErrorDescription.text =
                    getString(R.string.no_items_to_display)
            } else {
                showConfirmationDialog()
            }
        }

    }

    /**
     * Sets up the screen from payment info. totalPoints is the points worth of the whole bill, and
     * the starting selection uses as many points as possible. For example, total 2000 with 1500
     * available gives max 1500, with the remaining AED from the calculator. Total 800 with 1500
     * available gives max 800 and AED 0. Without payment ranges, the split values are left
     * unchanged.
     */
    fun onGetPaymentInfoSuccess() {
        binding.LLTotalLayout.visibility = View.VISIBLE

        paymentInfoResponse?.let { paymentInfo ->

            paymentAccount?.let {
                if (paymentInfo.paymentRanges != null && paymentInfo.overlapSlabs != null) {
                    totalPoints = PointsCalculator.calculatePointsValue(it.billAmount, paymentInfo.paymentRanges!!, paymentInfo.overlapSlabs!!, true)
                }

                binding.amountDue.text = String.format("%s %s %s %s %s",
                    ValidationHelper.formatTwoDecimals(it.billAmount),
                    getString(R.string.aed), getString(R.string.or), ceil(totalPoints).toInt(), getString(R.string.pts))
                binding.footerView.tvTotalAmount.text = "${ValidationHelper.formatTwoDecimals(it.billAmount)} ${getString(R.string.aed)}"
            }

            // toInt truncates, so 1500.9 available points is shown and used as 1500.
            binding.availablePoints.text = ValidationHelper.formatNumber(paymentInfo.userAvailablePoints.toInt())

            userAvailablePoints = paymentInfo.userAvailablePoints.toInt()
            // With no points, the seek bar is locked at 0 and the selection values keep their
            // defaults of 0.
            if (userAvailablePoints <= 0) {
                paymentInfo.userAvailablePoints = 0.0
                userAvailablePoints = 0
                binding.seekBar.progress = 0
                binding.seekBar.isEnabled = false
            }
            if (paymentInfo.lastUsedCardNum != null) {
                isRecurring = paymentInfo.lastUsedCardNum!!.isNotEmpty()
            }

            if (paymentInfo.paymentRanges != null && paymentInfo.paymentRanges!!.isNotEmpty()) {
                if (totalPoints > userAvailablePoints) {
                    maxPointsValue = userAvailablePoints.toDouble()
                    selectedPointsValue = maxPointsValue

                    paymentAccount?.let {
                        selectedAEDValue = it.billAmount - PointsCalculator.calculateAEDValue(
                            selectedPointsValue,
                            paymentInfo.paymentRanges!!,
                            paymentInfo.overlapSlabs!!,
                            true,
                            true
                        )
                    }

                } else {
                    maxPointsValue = totalPoints
                    selectedPointsValue = totalPoints
                    selectedAEDValue = 0.0
                }

                // Progress 100 matches the initial selection of maxPointsValue points. A disabled
                // bar stays at 0.
                if (binding.seekBar.isEnabled) {
                    binding.seekBar.progress = 100
                }

                setPaymentValues()
            }

            binding.creditTitle.text = getString(R.string.last_used_card)
            binding.creditSubtitle.text = paymentInfo.lastUsedCardNum

            // Runs only when points are positive. setSeekBarInitialValue then locks the bar only
            // for balances below one point.
            if (paymentInfo.userAvailablePoints > 0) setSeekBarInitialValue()

        }

        if (isRecurring && selectedPointsValue != totalPoints) {
            binding.cardLayout.visibility = View.VISIBLE
        } else {
            binding.cardLayout.visibility = View.GONE
        }

    }

    /**
     * Keeps the bar active only when available points are positive and still non-zero after
     * truncation. For example, 0.5 points gives toInt() 0, so max becomes 0 and the change
     * listener is removed.
     */
    private fun setSeekBarInitialValue() {
        paymentInfoResponse?.let {
            if (it.userAvailablePoints > 0 && it.userAvailablePoints.toInt() != 0) {
                // Do nothing
            } else {
                binding.seekBar.max = 0
                binding.seekBar.setOnClickListener(null)
                binding.seekBar.setOnSeekBarChangeListener(null)
            }
        } ?: run {
            binding.seekBar.max = 0
            binding.seekBar.setOnClickListener(null)
            binding.seekBar.setOnSeekBarChangeListener(null)
        }
    }

    /**
     * The error layout's retry button closes the screen instead of reloading.
     */
    override fun onMambaRetryClick() {
        finish()
    }

    /**
     * The home item finishes directly, so unlike the back callback it schedules no local
     * notification.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles only the OTP dialog opened by showRedeemWithPointsVerification. It keeps references
     * to the dialog and its input layout so onCreatePaymentResponse knows a round is in progress,
     * clears any previous error, and resubmits with the typed code.
     */
    override fun onPositive(dialog: Dialog, view: View?, type: String?) {
        super.onPositive(dialog, view, type)
        if ("REDEEM_VERIFY_DIALOG".equals(type, ignoreCase = true)) {
            otpCodeDialog = dialog
            val otpCodeEditText = dialog.findViewById<EditText>(R.id.promoCode)
            otpInputLayout = dialog.findViewById(R.id.inputLayout)

            otp = otpCodeEditText.text.toString()
            otpInputLayout?.error = null
            createPayment()
        }
    }

    /**
     * Resubmits without an OTP while keeping the dialog reference, so the resulting amountExceeded
     * response does not open a second dialog.
     */
    override fun onResend(dialog: Dialog?, view: View?, type: String?) {
        super.onResend(dialog, view, type)
        otpCodeDialog = dialog
        otp = null
        createPayment()
    }

    /**
     * Clears OTP state before submitting, so a fresh attempt can open the verification dialog
     * again.
     */
    fun proceedToPayment() {
        otpInputLayout = null
        otpCodeDialog = null
        otp = null
        createPayment()
    }

    /**
     * The sheet is dismissed allowing state loss, so selection still works if state was already
     * saved. In change mode, the card row and any matching payment method entry show the new card.
     * Otherwise, selection continues to the confirmation dialog.
     */
    override fun selectCreditCard(creditCard: CreditCard?, position: Int, isSaveCardChecked: Boolean) {
        this.isSaveCardChecked = isSaveCardChecked
        selectCardBottomFragment?.dismissAllowingStateLoss()

        this.creditCard = creditCard

        if (changeCardFlag) {
            creditCard?.let {
                binding.creditTitle.text = it.title
                binding.creditSubtitle.text = it.maskedCardNumber
            }
            paymentMethods?.let { methods ->
                if (methods.size > creditPaymentIndex && creditCard != null) {
                    methods[creditPaymentIndex].title = creditCard.title
                    methods[creditPaymentIndex].subTitle = creditCard.maskedCardNumber
                }
            }
        } else {
            showConfirmationDialog()
        }
    }

    /**
     * Points are shown as their AED worth: bill 100 with 25.5 AED left by card shows 74.5 AED for
     * points. The edit text gets the points rounded up, with the watcher detached so this
     * programmatic write does not call valueChanged. Each row hides itself when its value is 0.
     */
    fun setPaymentValues() {
        paymentAccount?.let {
            binding.pointsValue.text = String.format(
                "%s %s",
                ValidationHelper.formatTwoDecimals(it.billAmount - selectedAEDValue),
                getString(R.string.aed)
            )
        }

        binding.valueEditText.removeTextChangedListener(watcher)
        binding.valueEditText.setText(ValidationHelper.formatNumber(ceil(selectedPointsValue).toInt()))
        binding.valueEditText.setSelection(binding.valueEditText.text.toString().length)
        binding.valueEditText.addTextChangedListener(watcher)

        binding.aedAmount.text = String.format("%s %s", ValidationHelper.formatTwoDecimals(selectedAEDValue), getString(R.string.aed))

        binding.pointsLayout.visibility = if (selectedPointsValue == 0.0) View.GONE else View.VISIBLE
        binding.aedLayout.visibility = if (selectedAEDValue == 0.0) View.GONE else View.VISIBLE

    }

    /**
     * Navigation goes through the back dispatcher, so it runs onBackPressedCallback and schedules
     * the local notification.
     */
    fun setToolbar() {
        toolbar = binding.toolbar
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        initToolBar()
        setToolBarTitle(R.string.billPayment)
    }

    /**
     * With no points selected, there is nothing to confirm and payment starts directly. Otherwise,
     * the message depends on the split: full points and partial use server templates from
     * preferences with their placeholders replaced, and AED only uses a string resource. Declining
     * schedules the local notification, and accepting starts the payment.
     */
    fun showConfirmationDialog() {
        if (selectedPointsValue == 0.0) {
            proceedToPayment()
            return
        }
        val logEventBundle = Bundle()
        viewModel.loggingEvents("confirmation_pop_up_$type")
        val warningDialogFragment = WarningDialogFragment.newInstance()
        warningDialogFragment.onNegative {
            warningDialogFragment.dismissAllowingStateLoss()
            addLocalNotification()
        }
        warningDialogFragment.onPositive {
            warningDialogFragment.dismissAllowingStateLoss()
            proceedToPayment()
        }
        warningDialogFragment.setTitle(getString(R.string.confirm_transaction))
        warningDialogFragment.setPositiveText(getString(R.string.continueS))
        if (selectedAEDValue == 0.0) {
            warningDialogFragment.setMessage(
                SharedPreferencesManager.getInstance().fullPointsPaymentTrxnConfirmationMessage
                    .replace("{{%pointsValue%}}", ceil(selectedPointsValue).toInt().toString()))
        } else if (selectedPointsValue == 0.0) {
            warningDialogFragment.setMessage(
                String.format(
                    getString(R.string.redeemAmountConfirmMessage),
                    ValidationHelper.formatTwoDecimals(selectedAEDValue) + " " + getString(R.string.aed)
                )
            )
        } else {
            warningDialogFragment.setMessage(
                SharedPreferencesManager.getInstance().partialPointsPaymentTrxnConfirmationMessage
                    .replace("{{%pointsValue%}}", ceil(selectedPointsValue).toInt().toString())
                    .replace("{{%dirhamValue%}}", ValidationHelper.formatTwoDecimals(selectedAEDValue)))
        }

        // The dialog is shown only while the activity is alive. An IllegalStateException from
        // state loss is printed and the dialog is skipped.
        if (!isDestroyed && !isFinishing) {
            try {
                warningDialogFragment.show(supportFragmentManager, warningDialogFragment::class.java.simpleName)
            } catch (exception: IllegalStateException) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * The type string must match the one checked in onPositive, which reads the OTP from this
     * dialog's input.
     */
    private fun showRedeemWithPointsVerification(message: String) {
        val customDialogModel = CustomDialogModel(this)
        customDialogModel.title = getString(R.string.verificationRequired)
        customDialogModel.message = message
        customDialogModel.type = "REDEEM_VERIFY_DIALOG"
        customDialogModel.isDismissOnPositive = true
        customDialogModel.positiveText = getString(R.string.verify)
        customDialogModel.showInputLayout(getString(R.string.enter_one_time_password))
        customDialogModel.showResendCode()
        customDialogModel.hideNegativeButton()
        customDialogModel.show()
    }

    /**
     * Parses the typed points, treating blank text as 0, and caps them at maxPointsValue. With max
     * 1500.0, typing 2000 briefly writes "1500.0" until setPaymentValues replaces it with the
     * formatted rounded value. It then recomputes the AED part with the same clamp as the seek
     * bar.
     */
    fun valueChanged() {
        try {
            var value = 0.0
            if (binding.valueEditText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                value = ValidationHelper.getDoubleFromCommaFormattedString(binding.valueEditText.text.toString()).toDouble()
            }

            if (value <= maxPointsValue) {
                selectedPointsValue = value
            } else {
                selectedPointsValue = maxPointsValue
                binding.valueEditText.removeTextChangedListener(watcher)
                binding.valueEditText.setText(ceil(maxPointsValue).toString())
                binding.valueEditText.setSelection(binding.valueEditText.text.toString().length)
                binding.valueEditText.addTextChangedListener(watcher)
            }


            paymentInfoResponse?.let {
                if (it.paymentRanges != null && it.overlapSlabs != null) {
                    paymentAccount?.let {
                        selectedAEDValue = it.billAmount - PointsCalculator.calculateAEDValue(selectedPointsValue,
                                paymentInfoResponse!!.paymentRanges!!, paymentInfoResponse!!.overlapSlabs!!, true, true)
                    }
                }
            }

            if (selectedAEDValue < 0) {
                selectedAEDValue = 0.0
            }
            setPaymentValues()
            // The progress is a percentage of the max: 600 of 1500 gives 40. With a max of 0, 0/0
            // is NaN and toInt() gives 0. This programmatic change does not recompute the split
            // because fromUser is false.
            binding.seekBar.progress = (selectedPointsValue / maxPointsValue * 100).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
