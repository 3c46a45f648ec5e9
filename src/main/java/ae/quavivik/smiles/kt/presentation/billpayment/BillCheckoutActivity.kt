/*
 * Runs the checkout for the bill and recharge accounts passed in the intent. It totals their
 * amounts, asks the view model for payment info and shows the trimmed payment methods in a list.
 * Tapping a method starts one of three flows: saved cards in a bottom sheet, the partial payment
 * screen, or a samsungPay status check. Each flow ends in createPayment, whose response opens the
 * EPG screen, starts the in-app wallet payment, asks for an OTP or opens the summary. LiveData
 * observers carry the results, and fields such as paymentType, creditCard, isRecurring, otp and
 * createPaymentResponse hold the user's choice between these steps.
 */
package ae.quavivik.smiles.kt.presentation.billpayment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.payment.createpayment.BillsAndRecharges
import ae.quavivik.smiles.core.models.payment.createpayment.BillsList
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.RechargesList
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivityBillCheckoutktBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.interfaces.CardsUpdatedListener
import ae.quavivik.smiles.interfaces.PaymentTypeSelectionInterface
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillCheckoutViewModel
import ae.quavivik.smiles.mamba.payment.adapters.PaymentTypesAdapter
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus
import ae.quavivik.smiles.utils.PointsCalculator

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Locale

import kotlin.math.ceil

import org.jsoup.internal.StringUtil

@AndroidEntryPoint
class BillCheckoutActivity : Hilt_BillCheckoutActivity(), PaymentTypeSelectionInterface, CardsUpdatedListener, CardSelectInterface {

    /**
     * Inflated in onCreate before init runs, so every observer can assume it is set.
     */
    private lateinit var binding: ActivityBillCheckoutktBinding
    private val viewModel: BillCheckoutViewModel by viewModels()
    /**
     * Latest payment info, set by paymentInfoObserver. The card sheet reads isAddCardAllowed from
     * it, createPayment reads lastUsedCardId and the summary reads lastUsedCardNum.
     */
    private var paymentInfoResponse: PaymentInfoResponse? = null
    /**
     * Sub method with id 2, captured in setPaymentMethods. createPayment gives it the chosen
     * card's image, and it is forwarded to the partial payment screen.
     */
    private var creditCardSubPayment: SubPaymentMethod? = null
    /**
     * Sub method with id 1, captured in setPaymentMethods and forwarded to the partial payment
     * screen.
     */
    private var fullPointSubPayment: SubPaymentMethod? = null
    /**
     * Sum of every account's amount from calculateTotalAmount. It is sent as the dirham value,
     * passed to the in-app wallet payment and shown as AED_LEFT.
     */
    private var paymentAmountValue = 0.0
    private var changeCardFlag = false
    /**
     * Read from intent extras in init; either list may be null.
     */
    private var billAccounts: ArrayList<PaymentAccount>? = null
    private var rechargeAccounts: ArrayList<PaymentAccount>? = null
    private var createPaymentResponse: CreatePaymentResponse? = null
    private var extraCharges = 0.0
    /**
     * Either "fullCreditCard" or "samsungPay". createPayment branches on it, and any other value,
     * null included, leaves the payment option empty.
     */
    private var paymentType: String? = null
    /**
     * True when a saved card (id other than -1) pays, false for a new card or samsungPay. While it
     * is true, tapping the card option does not fetch cards again.
     */
    private var isRecurring = false
    /**
     * Save-card consent. It is sent only for the "use another card" entry and is overwritten by
     * each selectCreditCard call.
     */
    private var isSaveCardChecked = true
    /**
     * Set with otpCodeDialog by onPositive and cleared by proceedToPayment.
     * onCreatePaymentResponse checks both to tell whether the verification dialog is already open.
     */
    private var otpInputLayout: TextInputLayout? = null
    private var otp: String? = null
    private var otpCodeDialog: Dialog? = null
    /**
     * Set by setType to "bill_payment" or "recharge". It is passed to child screens and forms the
     * event name epg_<type>.
     */
    private var type = "recharge"
    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    private var creditCard: CreditCard? = null
    /**
     * Rebuilt on each createPayment call. The samsungPay result observer adds the EPG ids and
     * wallet payload to this same instance before calling walletPayment.
     */
    private var createPaymentRequest = CreatePaymentRequest()
    private var mambaPaymentMethod: MambaPaymentMethod? = null
    private var subPaymentMethod: SubPaymentMethod? = null
    /**
     * Becomes true once setPaymentMethods meets a sub method with id 5.
     */
    private var partialPaymentEnabled = false
    /**
     * Results of getPaymentInfo. A success with data shows the total, stores the response and
     * rebuilds the method list. A success without data shows genericErrorMessage, and a failure
     * shows the server message.
     */
    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    showTotalAmount(it)
                    paymentInfoResponse = it
                    setPaymentMethods()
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
            else -> {

            }
        }
    }

    /**
     * Results of getCreditCards. It copies the returned cards into a mutable list and, when
     * payment info allows adding cards, appends the "use another card" entry. For example, two
     * saved cards become three rows with the new-card row last. If the server sent no list, one is
     * created for that entry.
     */
    private val getCreditCardObserver = Observer<ResultData<GetCreditCardsResponse>> {
        when (it) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { data ->
                    var mList = data.creditCardsList?.let { creditCards ->
                        creditCards.toMutableList()
                    }
                    paymentInfoResponse?.let { response ->
                        if (response.isAddCardAllowed) {
                            // Creates the list when the response had none, so the new-card entry
                            // can still be added.
                            mList?.let {
                            } ?: run {
                                mList = ArrayList()
                            }
                            mList?.add(getNewCreditCard())
                        }
                    }
                    val title = getString(R.string.select_card)
                    val mutableList = mList ?: ArrayList()
                    // Copied into an ArrayList for the sheet. The third argument hides the save
                    // checkbox.
                    openSelectCardSheet(ArrayList(mutableList), title, true)
                } ?: run {
                    onMambaError(MambaError.OTHER)
                    binding.clMambaErrorLayout.textviewErrorDescription.text =
                        getString(R.string.no_items_to_display)
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                onMambaError(MambaError.OTHER)
                binding.clMambaErrorLayout.textviewErrorDescription.text = it.message
                hideProgressDialog()
            }
            is ResultData.Exception -> {
                onMambaError(getMambaError(it.exception))
                hideProgressDialog()
            }
            else -> {

            }
        }
    }

    /**
     * Set when the user taps option id 9 and cleared on the next successful status. A later or
     * redelivered status therefore does not start a second payment.
     */
    private var shouldProceedToSPayAction = false
    private val samsungPayStatus = Observer<ResultData<SamsungPayStatus>> {
        when (it) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                if (shouldProceedToSPayAction) {
                    shouldProceedToSPayAction = false
                    // A ready wallet switches paymentType to samsungPay, and proceedToPayment then
                    // builds the request through createPayment's samsungPay branch.
                    if (viewModel.isSamsungPayReady) {
                        paymentType = "samsungPay"
                        proceedToPayment()
                    } else {
                        it.data?.let { samsungPayStatus ->
                            when (samsungPayStatus.status) {
                                -356 -> { // Samsung Pay is not activated
                                    showDialogActivateSamsungPay()
                                }
                                -357 -> { // Samsung Pay version is out of date
                                    showDialogUpdateSamsungPay()
                                }
                                else -> { // Error
                                    onMambaError(MambaError.PAYMENT)
                                    binding.clMambaErrorLayout.textviewErrorDescription.text =
                                        SamsungPayHelper.getSamsungPayStatusError(
                                            samsungPayStatus.status, applicationContext
                                        )
                                }
                            }
                        }
                    }
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                // The flag is not cleared on failure, so the next successful status still proceeds
                // to payment.
                if (shouldProceedToSPayAction) {
                    onMambaError(MambaError.OTHER)
                    binding.clMambaErrorLayout.textviewErrorDescription.text = it.message
                }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onMambaError(getMambaError(it.exception))
            }
            else -> {

            }
        }
    }

    /**
     * Result of the in-app wallet sheet. On success it needs both the earlier
     * createPaymentResponse (EPG order and transaction number) and the credential JSON, and it
     * sends them in the reused request through walletPayment. If either is missing, nothing
     * happens.
     */
    private val samsungPaymentResponseObserver = Observer<SPayCustomSheetResult> {
        it?.let { response ->
            if (response.isSuccess) {
                createPaymentResponse?.let { createPaymentResponse ->
                    response.paymentCredentialJson?.let { credentialJson ->
                        createPaymentRequest.epgOrderId = createPaymentResponse.epgOrderId
                        createPaymentRequest.transactionId = createPaymentResponse.transactionNo
                        createPaymentRequest.walletPayload = credentialJson
                        viewModel.walletPayment(createPaymentRequest)
                            .observe(this, walletPaymentObserver)
                    }
                }
            } else {
                // On failure the error layout shows errorReasonMessage from errorData when
                // present, and otherwise keeps its default text.
                hideProgressDialog()
                onMambaError(MambaError.PAYMENT)
                response.errorData?.let { errorData ->
                    val errorMessage = errorData.getString("errorReasonMessage")
                    errorMessage?.let { message ->
                        binding.clMambaErrorLayout.textviewErrorDescription.text = message
                    }
                }
            }
        }
    }
    /**
     * Results of walletPayment. A success passes checkSamsungPay false, so a paymentStatus of 1
     * goes to EPG or the summary and does not start another wallet payment.
     */
    private val walletPaymentObserver =
        Observer<ResultData<CreatePaymentResponse>> {
            when (it) {
                is ResultData.Loading -> {
                    showProgressDialog()
                }
                is ResultData.Success -> {
                    it.data?.let { createPaymentResponse ->
                        hideProgressDialog()
                        onCreatePaymentResponse(createPaymentResponse, false)
                    } ?: run {
                        hideProgressDialog()
                        onMambaError(MambaError.OTHER)
                    }
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    onMambaError(MambaError.PAYMENT)
                    binding.clMambaErrorLayout.textviewErrorDescription.text = it.message
                    // The error title changes only when the server sent a non-blank title.
                    if (!StringUtil.isBlank(it.title.orEmpty()))
                        binding.clMambaErrorLayout.textviewErrorTitle.text = it.title
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    onMambaError(getMambaError(it.exception))
                }
                else -> {

                }
            }
        }

    /**
     * Routes system back and toolbar back (through the dispatcher) to onBackButtonPressed, so the
     * local notification is scheduled before finishing.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * Results of createPayment. A success passes checkSamsungPay true, so a samsungPay request
     * with status 1 goes on to the in-app wallet payment.
     */
    private val createPaymentObserver = Observer<ResultData<CreatePaymentResponse>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> {
                showProgressDialog()
            }

            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let { data ->
                    onCreatePaymentResponse(data, true)
                } ?: run {
                    onMambaError(
                        MambaError.OTHER
                    )
                }
            }

            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }

            is ResultData.Failed -> {
                onMambaError(MambaError.PAYMENT)
                binding.clMambaErrorLayout.textviewErrorDescription.text =
                    resultData.message
                hideProgressDialog()
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                onMambaError(getMambaError(resultData.exception))
            }

            else -> {

            }
        }
    }

    /**
     * Result of the EPG screen. RESULT_OK with EPG_RESULT_KEY true opens the summary. False
     * reloads payment info and shows the returned error, or a generic one. Any other result code
     * only reloads payment info, and RESULT_OK without data does nothing.
     */
    private val epgActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                activityResult.data?.let { data ->
                    val result = data.getBooleanExtra("EPG_RESULT_KEY", false)
                    if (!result) {
                        getPaymentInfo()
                        val errorMessage = data.getStringExtra("epg_error_key")
                        val errorTitle =
                            data.getStringExtra("epg_error_title_key")
                        if (errorMessage != null && errorMessage.isNotEmpty() && !StringUtil.isBlank(errorMessage)) {
                            onMambaError(MambaError.PAYMENT)
                            binding.clMambaErrorLayout.textviewErrorDescription.text = errorMessage
                            if (!StringUtil.isBlank(errorTitle))
                                binding.clMambaErrorLayout.textviewErrorTitle.text = errorTitle
                        } else {
                            onMambaError(MambaError.PAYMENT)
                            binding.clMambaErrorLayout.textviewErrorDescription.text =
                                getString(R.string.oopsSomethingWentWrong)
                        }
                        // Returns early so a failed EPG result never reaches the summary screen.
                        return@registerForActivityResult
                    }
                    openBillPaymentSummary(result)
                }
            } else {
                getPaymentInfo()
            }
        }

    /**
     * When the summary screen returns RESULT_OK, the payment runs again with the current
     * paymentType and creditCard.
     */
    private val retryActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                proceedToPayment()
            }
        }

    /**
     * Bills take priority: one or more bill accounts give "BILL_PAYMENT", even when recharges are
     * also present.
     */
    private fun addLocalNotification() {
        addBillPaymentAndRechargeLocalNotification(
            if (!billAccounts.isNullOrEmpty())
                "BILL_PAYMENT"
            else
                "RECHARGE"
        )
    }

    /**
     * calculate total amount
     */
    private fun calculateTotalAmount(): Double {
        // Null lists add nothing, so with no accounts the total is 0.0. Example: bills of 120.5
        // and 30 plus a recharge of 50 give 200.5.
        var totalAmount = 0.0

        billAccounts?.let {
            for (billAccount in it) {
                totalAmount += billAccount.billAmount
            }
        }
        rechargeAccounts?.let {
            for (rechargeAccount in it) {
                totalAmount += rechargeAccount.billAmount
            }
        }

        return totalAmount
    }

    private fun createPayment() {
        // A fresh request on each call keeps an earlier attempt's card id, consent or wallet
        // payload out of the new one.
        createPaymentRequest = CreatePaymentRequest()

        val selectedPaymentItem = SelectedPaymentItem()
        val selectedPaymentOption = SelectedPaymentOption()
        val bundle = Bundle()

        when {
            paymentType.equals("fullCreditCard", ignoreCase = true) -> {
                // A recurring payment with no card picked in this session falls back to the last
                // used card id. It needs paymentInfoResponse to be loaded.
                if (isRecurring && creditCard == null)
                    createPaymentRequest.creditCardId = paymentInfoResponse!!.lastUsedCardId

                creditCard?.let {
                    creditCardSubPayment?.iconUrl = it.cardImg
                    // Id -1 marks the entry built by getNewCreditCard, which sends the consent
                    // flag and is not recurring. Any other id is a saved card sent by its id.
                    if (it.id == -1L) {
                        createPaymentRequest.customerCardConsent = isSaveCardChecked
                        isRecurring = false
                    } else {
                        isRecurring = true
                        createPaymentRequest.creditCardId = it.id
                    }
                }

                // With a total of 0 or less, no payment option is set on the request.
                if (paymentAmountValue > 0) {
                    selectedPaymentOption.paymentType = "fullCreditCard"
                    selectedPaymentOption.dirhamValue =
                        ValidationHelper.formatTwoDecimals(paymentAmountValue)
                    paymentType = "fullCreditCard"
                }
                viewModel.logEvent("pay_bills_pay_with_card")
            }
            paymentType.equals("samsungPay", ignoreCase = true) -> {
                isRecurring = false

                if (paymentAmountValue > 0) {
                    selectedPaymentOption.paymentType = "samsungPay"
                    selectedPaymentOption.dirhamValue =
                        ValidationHelper.formatTwoDecimals(paymentAmountValue)
                    paymentType = "samsungPay"
                    viewModel.logEvent("pay_bills_samsung_pay")
                }
            }
        }

        // Copied after the branch because the card branch can change isRecurring.
        createPaymentRequest.isRecurring = isRecurring
        val billsAndRecharges = BillsAndRecharges()

        // lang1 and msisdn1 are set only when the stored values are not empty.
        if (SharedPreferencesManager.getInstance().appLanguage!! != null && SharedPreferencesManager.getInstance().appLanguage!!.isNotEmpty()) {
            createPaymentRequest.lang1 = SharedPreferencesManager.getInstance().appLanguage!!
        }
        if (SharedPreferencesManager.getInstance().msisdn != null && SharedPreferencesManager.getInstance().msisdn.isNotEmpty()) {
            createPaymentRequest.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        }
        // Null on a first attempt. It holds the code typed into the verification dialog when
        // onPositive resubmits.
        createPaymentRequest.otp = otp

        selectedPaymentItem.selectedItem = "billsAndRecharges"
        billsAndRecharges.billsList = getBillsLists()
        billsAndRecharges.rechargesList = getRechargesList()
        selectedPaymentItem.billsAndRecharges = billsAndRecharges
        createPaymentRequest.selectedPaymentItem = selectedPaymentItem
        createPaymentRequest.selectedPaymentItem = selectedPaymentItem
        createPaymentRequest.selectedPaymentOption = selectedPaymentOption
        createPaymentRequest.accountType = SharedPreferencesManager.getInstance().accountType

        // Each call observes a new LiveData, and createPaymentObserver handles its result.
        viewModel.createPayment(createPaymentRequest, ).observe(this, createPaymentObserver)
    }

    /**
     * Builds one BillsList per bill account, with the amount passed through formatTwoDecimals and
     * the account number as msisdn. A null or empty list gives an empty result.
     */
    private fun getBillsLists(): List<BillsList> {
        val billList: MutableList<BillsList> = ArrayList()
        val size: Int
        if (billAccounts != null && !billAccounts!!.isEmpty()) {
            size = billAccounts!!.size
            for (i in 0 until size) {
                val billsList = BillsList()
                billsList.billAmount =
                    ValidationHelper.formatTwoDecimals(billAccounts!![i].billAmount)
                billsList.msisdn = billAccounts!![i].accountNumber
                billsList.accountType = billAccounts!![i].accountType
                billList.add(billsList)
            }
        }
        return billList
    }

    /**
     * With more than one account selected, "partialPointsCC" and "fullPoints" are sent as the
     * filter list for getPaymentInfo. With one account the list is empty.
     */
    private fun getFilteredPaymentMethods(): ArrayList<String> {
        val list = ArrayList<String>()
        if (isMultiplePaymentSelected()) {
            list.add("partialPointsCC")
            list.add("fullPoints")
        }
        return list
    }

    /**
     * Id -1 is what createPayment checks to treat this entry as a new card.
     */
    private fun getNewCreditCard(): CreditCard {
        val creditCard = CreditCard()
        creditCard.id = -1
        creditCard.title = getString(R.string.use_another_card)
        creditCard.maskedCardNumber = getString(R.string.hassle_free_payment)
        return creditCard
    }

    /**
     * The result is not returned here; it arrives through the paymentInfoResponse LiveData
     * observed in init.
     */
    private fun getPaymentInfo() {
        viewModel.getPaymentInfo(
            7,
            SharedPreferencesManager.getInstance().accountType,
            SharedPreferencesManager.getInstance().msisdn,
            SharedPreferencesManager.getInstance().appLanguage!!,
            getFilteredPaymentMethods()
        )
    }

    /**
     * Builds one RechargesList per recharge account. msisdn is set only when the account number is
     * non-null, and the amount goes into rechargesAmount.
     */
    private fun getRechargesList(): List<RechargesList> {
        val highDataRechargesList: MutableList<RechargesList> = ArrayList()
        val size: Int
        if (rechargeAccounts != null && !rechargeAccounts!!.isEmpty()) {
            size = rechargeAccounts!!.size
            for (i in 0 until size) {
                val rechargeList = RechargesList()
                if (rechargeAccounts!![i].accountNumber != null) {
                    rechargeList.msisdn = rechargeAccounts!![i].accountNumber
                }
                rechargeList.rechargesAmount =
                    ValidationHelper.formatTwoDecimals(rechargeAccounts!![i].billAmount)
                rechargeList.accountType = rechargeAccounts!![i].accountType
                highDataRechargesList.add(rechargeList)
            }
        }
        return highDataRechargesList
    }

    /**
     * Returns the first bill account, else the first recharge account, else null. Callers use it
     * when only one account is selected.
     */
    private fun getSingleSelectedPaymentAccount(): PaymentAccount? {
        billAccounts?.let {
            if (it.isNotEmpty() && it.size > 0) {
                return it[0]
            }
        }
        rechargeAccounts?.let {
            if (it.isNotEmpty() && it.size > 0) {
                return it[0]
            }
        }
        return null
    }

    /**
     * Counts accounts across both lists. One bill plus one recharge gives 2, which counts as
     * multiple.
     */
    private fun isMultiplePaymentSelected(): Boolean {
        var totalAccounts = 0

        billAccounts?.let {
            totalAccounts += it.size
        }
        rechargeAccounts?.let {
            totalAccounts += it.size
        }

        return totalAccounts > 1
    }

    /**
     * Creates a new adapter on every payment info refresh, replacing the previous one. This
     * activity receives the option taps.
     */
    private fun loadPaymentAdapter() {
        val paymentTypesAdapter = PaymentTypesAdapter(
            this, this,
            paymentMethods, extraCharges, "", false
        )
        binding.recyclerview.adapter = paymentTypesAdapter
        binding.recyclerview.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = linearLayoutManager
    }

    /**
     * Set from payment info in setPaymentMethods, pruned there, then read by loadPaymentAdapter.
     */
    private var paymentMethods: List<MambaPaymentMethod?>? = null

    private fun onBackButtonPressed() {
        addLocalNotification()
        finish()
    }

    /**
     * Opens the summary through the retry launcher. For recurring payments it passes the chosen
     * card's masked number; lastUsedCardNum is used only when no card was chosen, because putExtra
     * returns the intent.
     */
    private fun openBillPaymentSummary(summaryResult: Boolean) {
        val intent = Intent(this, BillPaymentSummaryActivity::class.java)
        if (isRecurring) {
            logEvent("bill_used_last_card", Bundle())
            if (creditCard == null || intent.putExtra("LAST_USED_CARD_NUM", creditCard!!.maskedCardNumber) == null) {
                paymentInfoResponse?.let {
                    intent.putExtra("LAST_USED_CARD_NUM", it.lastUsedCardNum)
                }
            }
        } else {
            logEvent("bill_add_new_card", Bundle())
        }
        intent.putParcelableArrayListExtra("PAYMENT_METHODS_KEY", null)
        createPaymentResponse?.let {
            if (it.transactionNo != null) {
                intent.putExtra("TRANSACTION_NUMBER", it.transactionNo)
            }
        }
        billAccounts?.let {
            intent.putParcelableArrayListExtra("PAYMENT_ACCOUNTS_KEY", it)
        }
        rechargeAccounts?.let {
            intent.putParcelableArrayListExtra("PAYMENT_RECHARGE_AMOUNT_KEY", it)
        }
        intent.putExtra("PAYMENT_SUMMARY", summaryResult)
        // The full payable total, formatted to two decimals.
        intent.putExtra("AED_LEFT", ValidationHelper.formatTwoDecimals(paymentAmountValue as Double?))
        // Anything other than samsungPay is labelled fullCreditCard, and paymentType is reset to
        // it so a retry goes through the card branch.
        if (paymentType.equals("samsungPay", ignoreCase = true)) {
            intent.putExtra("PAYMENT_TYPE", "samsungPay")
            intent.putExtra("type", type)
        } else {
            intent.putExtra("PAYMENT_TYPE", "fullCreditCard")
            intent.putExtra("type", type)
            paymentType = "fullCreditCard"
        }
        retryActivityResultLauncher.launch(intent)
    }

    /**
     * Passes the single account and the two sub methods captured in setPaymentMethods. Those are
     * null if payment info has not loaded.
     */
    private fun openPartialPaymentActivity() {
        val intent = Intent(this, BillPartialPaymentActivity::class.java)
        intent.putExtra("PAYMENT_ACCOUNT", getSingleSelectedPaymentAccount())
        intent.putExtra("type", type)
        intent.putExtra("CREDIT_CARD_SUB_PAYMENT", creditCardSubPayment)
        intent.putExtra("FULL_POINTS_SUB_PAYMENT", fullPointSubPayment)
        startActivity(intent)
    }

    /**
     * Stores the response for later screens. The transaction id prefers epgTransactionId over
     * transactionNo, but is sent only when transactionNo is non-null. Example: transactionNo "T1"
     * with no EPG id sends "T1".
     */
    private fun openPaymentActivity(createPaymentResponse: CreatePaymentResponse) {
        val intent = Intent(this, EpgPaymentActivity::class.java)
        val bundle = Bundle()
        this.createPaymentResponse = createPaymentResponse
        if (createPaymentResponse.transactionNo != null) {
            val payTransactionNumber = if (createPaymentResponse.epgTransactionId != null)
                createPaymentResponse.epgTransactionId
            else
                createPaymentResponse.transactionNo

            intent.putExtra(
                "EXTRA_PAYMENT_TRANSACTION_ID_KEY", payTransactionNumber
            )
            bundle.putString("transaction_no", payTransactionNumber)
        }
        if (createPaymentResponse.epgRedirectUrl != null) {
            intent.putExtra("EXTRA_PAYMENT_EPG_URL", createPaymentResponse.epgRedirectUrl)
        }
        epgActivityResultLauncher.launch(intent)
        // With type "bill_payment" the event is named epg_bill_payment.
        logEvent("epg_$type", bundle)
    }

    /**
     * Shows a new card sheet whose edits come back through onCreditCardsUpdated. The isAdded check
     * avoids a second show, and an IllegalStateException from showing, for example after state is
     * saved, is caught and printed.
     */
    private fun openSelectCardSheet(
        creditCards: ArrayList<CreditCard>,
        title: String,
        hideCheckBox: Boolean,
    ) {
        selectCardBottomFragment =
            SelectCardBottomFragment.newInstance(creditCards, title, hideCheckBox)
        selectCardBottomFragment?.let {
            it.setCardsUpdatedListener(this)
            try {
                if (!it.isAdded) {
                    it.show(
                        this@BillCheckoutActivity.supportFragmentManager,
                        it.javaClass.simpleName
                    )
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the OTP state so the new attempt is sent without a code and a fresh amountExceeded
     * response opens the dialog again.
     */
    private fun proceedToPayment() {
        otpInputLayout = null
        otpCodeDialog = null
        otp = null
        createPayment()
    }

    /**
     * Indices refer to the original list, because withIndex counts every element the underlying
     * iterator returns and removals do not shift the count. Example: [a, b, c, d] with indices [1,
     * 3] gives [a, c]. A null list gives an empty list.
     */
    private fun removeElementFromList(indexList: List<Int>, list: List<SubPaymentMethod>?): List<SubPaymentMethod> {
        var mList: MutableList<SubPaymentMethod> = ArrayList()
        if (list != null) {
            mList = list.toMutableList()
            val iterator = mList.iterator()
            for ((counter, _) in iterator.withIndex()) {
                if (indexList.contains(counter)) {
                    iterator.remove()
                }
            }
        }
        return mList
    }

    /**
     * Drops groups whose sub method list is empty. Null groups and groups with a null list stay. A
     * null input returns null.
     */
    private fun removePaymentMethodWithEmptyList(list: List<MambaPaymentMethod?>?): List<MambaPaymentMethod?>? {
        var mList = list
        if (mList != null) {
            mList = mList.toMutableList()
            val iterator = mList.iterator()
            while (iterator.hasNext()) {
                val mambaPaymentMethod = iterator.next()
                val subPaymentMethods = mambaPaymentMethod?.paymentMethod
                if (subPaymentMethods != null) {
                    if (subPaymentMethods.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
        return mList
    }

    /**
     * Prepares the payment methods from the payment info response:
     * -- fills the full points and voucher subtitles
     * -- hides partial payment and unavailable options
     * -- drops groups left without sub methods
     */
    private fun setPaymentMethods() {
        // Changes the objects inside paymentInfoResponse in place, so subtitles, disabled flags
        // and removals stay on the stored response until the next fetch.
        paymentInfoResponse?.let { paymentInfo ->
            paymentMethods = paymentInfo.paymentMethods
            paymentMethods?.let { methodList ->
                val sizeMain = methodList.size
                for (i in 0 until sizeMain) {
                    val mambaPaymentMethod = methodList[i]
                    if (mambaPaymentMethod != null) {
                        if (mambaPaymentMethod.paymentType != null) {
                            // Groups of type "online", in any case, get a fixed description.
                            if (mambaPaymentMethod.paymentType.equals("online", ignoreCase = true)) {
                                mambaPaymentMethod.paymentDescription = getString(R.string.once_you_complete_the_first_payment)
                            }
                        }
                        if (!mambaPaymentMethod.paymentMethod.isNullOrEmpty()) {
                            val indexList: MutableList<Int> = ArrayList()
                            val paymentMethods = mambaPaymentMethod.paymentMethod
                            paymentMethods?.let { subPaymentArr ->
                                val size = subPaymentArr.size
                                for (j in 0 until size) {
                                    when (subPaymentArr[j].paymentMethodId) {
                                        1 -> {
                                            fullPointSubPayment = subPaymentArr[j]
                                            // With 0 points the option is disabled with an error,
                                            // and the subtitle's points suffix is empty. A
                                            // positive balance keeps it enabled and adds the
                                            // upper-cased points label.
                                            if (paymentInfo.userAvailablePoints <= 0) {
                                                subPaymentArr[j].errorMessage =
                                                    getString(R.string.use_different_payment_method)
                                                subPaymentArr[j].isEnabled = false
                                            }
                                            subPaymentArr[j].subTitle = String.format(
                                                "%s: %s %s",
                                                getString(R.string.availablePoints),
                                                ValidationHelper.formatNumber(paymentInfo.userAvailablePoints),
                                                if (paymentInfo.userAvailablePoints > 0) getString(R.string.pts).uppercase(
                                                    Locale.ROOT
                                                ) else ""
                                            )
                                        }

                                        2 -> creditCardSubPayment = subPaymentArr[j]

                                        // Ids 5 and 8 are always taken off the list; id 5 also
                                        // turns on partialPaymentEnabled.
                                        5, 8 -> {
                                            indexList.add(j)
                                            if (subPaymentArr[j].paymentMethodId == 5) {
                                                partialPaymentEnabled = true
                                            }
                                        }
                                        // Id 9 stays only when the view model says the wallet
                                        // option may be shown.
                                        9 -> {
                                            if (!viewModel.shouldDisplaySamsungPayOption()) {
                                                indexList.add(j)
                                            }
                                        }

                                        // Id 10 stays only when mambaOfferConut is positive. Its
                                        // subtitle counts mambaOffers through the active_voucher
                                        // plural, and is set only when mambaActiveOffers is also
                                        // non-null.
                                        10 -> {
                                            if (paymentInfo.mambaOfferConut > 0) {
                                                paymentInfo.mambaActiveOffers?.let {
                                                    paymentInfoResponse?.mambaOffers?.let {
                                                        subPaymentArr[j].subTitle =
                                                            resources.getQuantityString(
                                                                R.plurals.active_voucher,
                                                                it.size,
                                                                it.size
                                                            )
                                                    }
                                                }
                                            } else {
                                                indexList.add(j)
                                            }
                                        }
                                    }
                                }
                            }
                            // Removal happens after the loop so the indices gathered in it stay
                            // valid.
                            if (indexList.isNotEmpty()) {
                                mambaPaymentMethod.paymentMethod = removeElementFromList(indexList, mambaPaymentMethod.paymentMethod)
                            }
                        }
                    }
                }
            }
            // Pruned after sub method removal, so a group that lost all its options disappears.
            paymentMethods = removePaymentMethodWithEmptyList(paymentMethods)
            loadPaymentAdapter()
        }
    }

    /**
     * Any bill account makes the type "bill_payment", even when recharges are also selected.
     */
    private fun setType() {
        type = if (!billAccounts.isNullOrEmpty())
            "bill_payment"
        else
            "recharge"
    }

    /**
     * The dialog's type string is what onPositive matches to read the OTP. The message is the
     * server's amountExceeded text.
     */
    private fun showRedeemWithPointsVerification(amountExceeded: String) {
        val customDialogModel =
            CustomDialogModel(this@BillCheckoutActivity)
        customDialogModel.title = getString(R.string.verificationRequired)
        customDialogModel.message = amountExceeded
        customDialogModel.type = "REDEEM_VERIFY_DIALOG"
        customDialogModel.isDismissOnPositive = true
        customDialogModel.positiveText = getString(R.string.verify)
        customDialogModel.showInputLayout(getString(R.string.enter_one_time_password))
        customDialogModel.showResendCode()
        customDialogModel.hideNegativeButton()
        customDialogModel.show()
    }

    /**
     * For a single account with payment ranges, it shows the amount and its points cost rounded
     * up, so 49.2 points show as 50. For several accounts it shows only the amount. A single
     * account without ranges leaves the text unchanged.
     */
    private fun showTotalAmount(paymentInfo: PaymentInfoResponse?) {
        if (!isMultiplePaymentSelected()) {
            paymentInfo?.let {
                if (it.paymentRanges != null) {
                    val accountSelected = getSingleSelectedPaymentAccount()
                    accountSelected?.let { accountInfo ->
                        val pointsForCart = PointsCalculator.calculatePointsValue(
                            accountInfo.billAmount,
                            it.paymentRanges,
                            it.overlapSlabs, true
                        )
                        binding.tvTotalAmount.text = String.format(
                            "%s %s %s %s %s",
                            ValidationHelper.formatTwoDecimals(paymentAmountValue as Double?),
                            getString(R.string.aed),
                            getString(R.string.or),
                            ceil(pointsForCart).toInt(),
                            getString(R.string.pts)
                        )
                    }
                }
            }
        } else {
            binding.tvTotalAmount.text =
                String.format(
                    getString(R.string.amount_aed),
                    ValidationHelper.formatTwoDecimals(paymentAmountValue as Double?)
                )
        }
    }

    /**
     * Observers are registered and the intent extras read before getPaymentInfo, because the
     * request's filter list depends on how many accounts were passed.
     */
    fun init() {
        setToolbar()
        viewModel.paymentInfoResponse.observe(this, paymentInfoObserver)
        viewModel.getCreditCardsResponse.observe(this, getCreditCardObserver)
        viewModel.samsungPayStatus.observe(this, samsungPayStatus)
        viewModel.samsungPayResult.observe(this, samsungPaymentResponseObserver)
        billAccounts =
            intent.getParcelableArrayListExtra("extra_bill_accounts")
        rechargeAccounts =
            intent.getParcelableArrayListExtra("extra_recharge_accounts")
        paymentAmountValue = calculateTotalAmount()
        setType()
        getPaymentInfo()
    }

    /**
     * The binding must exist before init, since the base activity's error layout and the toolbar
     * come from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillCheckoutktBinding.inflate(layoutInflater)
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        init()

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * An amountExceeded value means verification is needed: the dialog opens if it is not already
     * shown, and handling stops. Otherwise status 1 goes to EPG, the summary or the in-app wallet
     * payment, status -1 goes to a failed summary, and any other status shows only a payment
     * error.
     */
    fun onCreatePaymentResponse(
        createPaymentResponse: CreatePaymentResponse,
        checkSamsungPay: Boolean
    ) {
        this.createPaymentResponse = createPaymentResponse
        createPaymentResponse.amountExceeded?.let {
            // When the dialog is already open, as on a resubmitted OTP that still exceeds, nothing
            // new is shown.
            if (otpInputLayout == null && otpCodeDialog == null) {
                createPaymentResponse.amountExceeded?.let { amountExceeded ->
                    showRedeemWithPointsVerification(
                        amountExceeded
                    )
                }
            }
            return
        } ?: run {
            // A response with no message after the OTP was entered closes the verification dialog.
            if (createPaymentResponse.responseMessage == null) {
                if (otpInputLayout != null && otpCodeDialog != null) {
                    otpCodeDialog?.dismiss()
                }
            }
        }

        if (createPaymentResponse.paymentStatus == 1) {
            onMambaError(MambaError.NONE)
            val paymentType = paymentType

            // The wallet payment starts only on the first samsungPay response; the walletPayment
            // result, passed with false, goes to EPG or the summary.
            if (!checkSamsungPay || !paymentType.equals("samsungPay", ignoreCase = true)) {
                if (createPaymentResponse.epgRedirectUrl != null) {
                    openPaymentActivity(createPaymentResponse)
                } else {
                    openBillPaymentSummary(true)
                }
            } else {
                createPaymentResponse.transactionNo?.let {
                    // The outcome arrives through samsungPayResult in
                    // samsungPaymentResponseObserver.
                    viewModel.makeInAppSamsungPayment(paymentAmountValue, it)
                }
            }

        } else if (createPaymentResponse.paymentStatus == -1) {
            onMambaError(MambaError.PAYMENT)
            openBillPaymentSummary(false)
        } else {
            onMambaError(MambaError.PAYMENT)
        }
    }

    /**
     * Keeps the cached card list in line with edits made in the sheet.
     */
    override fun onCreditCardsUpdated(list: ArrayList<CreditCard>?) {
        paymentInfoResponse?.creditCardsList = list
    }

    override fun onMambaRetryClick() {
        onMambaError(MambaError.NONE)
        getPaymentInfo()
    }

    /**
     * Finishes directly, without the local notification that the back path schedules.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the tapped option. Id 2 fetches cards only when not recurring and the total is
     * positive, id 1 opens partial payment, and id 9 checks wallet status first. Other ids do
     * nothing here.
     */
    override fun onPaymentTypeClick(mambaPaymentMethod: MambaPaymentMethod?, subPaymentMethod: SubPaymentMethod?) {
        this.mambaPaymentMethod = mambaPaymentMethod
        this.subPaymentMethod = subPaymentMethod

        when (subPaymentMethod?.paymentMethodId) {
            2 -> {
                if (!isRecurring) {
                    if (paymentAmountValue > 0) {
                        changeCardFlag = false
                        viewModel.getCreditCards()
                    }
                }
            }

            1 -> {
                openPartialPaymentActivity()
            }

            9 -> {
                shouldProceedToSPayAction = true
                viewModel.checkSamsungPayStatus()
            }
        }
    }

    /**
     * Reads the OTP from the dialog's promoCode field and keeps the dialog and its layout so
     * onCreatePaymentResponse knows it is open. It then resubmits with the same paymentType, which
     * assumes a non-null dialog.
     */
    override fun onPositive(dialog: Dialog?, view: View?, type: String?) {
        super.onPositive(dialog, view, type)
        if ("REDEEM_VERIFY_DIALOG".equals(type, ignoreCase = true)) {
            otpCodeDialog = dialog
            val promoCode = dialog!!.findViewById<EditText>(R.id.promoCode)
            otpInputLayout =
                dialog.findViewById(R.id.inputLayout)
            otp = promoCode.text.toString()
            otpInputLayout?.let {
                it.error = null
            }
            createPayment()
        }
    }

    override fun onRemoveCashVoucherClick() {

    }

    override fun onRemovePromoClick() {
        getPaymentInfo()
    }

    /**
     * Closes the sheet, stores the chosen card and consent, and forces the card branch before
     * paying.
     */
    override fun selectCreditCard(creditCard: CreditCard?, index: Int, saveCard: Boolean) {
        isSaveCardChecked = saveCard
        selectCardBottomFragment?.dismissAllowingStateLoss()
        this.creditCard = creditCard
        paymentType = "fullCreditCard"
        proceedToPayment()
    }

    /**
     * The navigation icon goes through the dispatcher, so it reaches onBackPressedCallback and
     * schedules the notification.
     */
    fun setToolbar() {
        toolbar = binding.toolbar
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        initToolBar()
        setToolBarTitle(R.string.payment_cap)
    }

    /**
     * Continue asks the view model to activate the wallet, and cancel does nothing. The proceed
     * flag was already cleared, so the user must tap the option again.
     */
    fun showDialogActivateSamsungPay() {
        val builder = AlertDialog.Builder(this)
        with(builder) {
            setMessage(R.string.samsung_pay_activate)
            setPositiveButton(R.string.continueS) { dialog, which ->
                viewModel.activateSamsungPay()
            }
            setNegativeButton(R.string.cancel) { dialog, which ->
            }
            create().show()
        }
    }

    /**
     * Same flow as the activation dialog, except Continue asks the view model to update the
     * wallet.
     */
    fun showDialogUpdateSamsungPay() {
        val builder = AlertDialog.Builder(this)
        with(builder) {
            setMessage(R.string.samsung_pay_update)
            setPositiveButton(R.string.continueS) { dialog, which ->
                viewModel.updateSamsungPay()
            }
            setNegativeButton(R.string.cancel) { dialog, which ->
            }
            create().show()
        }
    }

    companion object
}
