/*
 * Shows the result of a bill payment or prepaid recharge, built entirely from intent extras.
 * onCreate calls getExtraParams before initUI because initUI and the fill methods read the fields
 * it sets. Each fill method turns accounts or payment details into AmountPaid rows, adds them to a
 * list and binds that list to a RecyclerView through AmountPaidAdapter. isSuccess decides whether
 * rows show real amounts or "0", and also picks the message, colours, analytics events and where
 * back navigation leads. On failure, tapping the message can fetch live chat details from the view
 * model and open a chat screen.
 */
package ae.quavivik.smiles.kt.presentation.billpayment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.billpayment.adapters.AmountPaidAdapter
import ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.AmountPaid
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.databinding.ActivityBillPaymentSummaryBinding
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillPaymentSummaryViewModel
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.DateValidator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class BillPaymentSummaryActivity : Hilt_BillPaymentSummaryActivity() {

    /**
     * Assigned in onCreate before initUI runs; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActivityBillPaymentSummaryBinding

    private val viewModel: BillPaymentSummaryViewModel by viewModels()

    /**
     * Both adapters are assigned only when their row list is non-empty, so they stay null for an
     * empty section.
     */
    private var rechargeAdapter: AmountPaidAdapter? = null
    private var billsAdapter: AmountPaidAdapter? = null
    /**
     * Raw TOTAL_POINT string, which may contain comma separators; when it is non-null,
     * fillPaymentMethod adds the rewards row.
     */
    private var totalPoints: String? = null
    private var userLeftPoints: String? = null
    private var lastUsedCreditCardNum: String? = null
    private var aedLeft: String? = null
    /**
     * Starts as false, so a missing PAYMENT_SUMMARY extra is treated as a failed payment
     * everywhere in the screen.
     */
    private var isSuccess: Boolean = false
    private var rechargeAccounts: ArrayList<PaymentAccount>? = null
    private var billAccounts: List<PaymentAccount>? = null
    private var paymentType: String? = null
    private var type: String? = null
    private var transactionNumberStr: String? = null
    /**
     * The three row lists are filled once per activity instance by the fill methods called from
     * initUI.
     */
    private val rechargeList: ArrayList<AmountPaid> = ArrayList()
    private val billsList: ArrayList<AmountPaid> = ArrayList()
    /**
     * Holds the payment-method rows in display order: the rewards row first when present, then the
     * card or samsungPay row.
     */
    private val amountPaidList: ArrayList<AmountPaid> = ArrayList()
    /**
     * When set, this supplies the title and remote icon of the card or samsungPay row instead of
     * the bundled string and drawable.
     */
    private var creditCardSubPayment: SubPaymentMethod? = null
    private var fullPointSubPayment: SubPaymentMethod? = null



    /**
     * Builds a row for every bill account whose accountType is non-null, with no filtering by
     * type, unlike the recharge list. It also sends one FenraNexHelper bill event per such
     * account, then hides the bills section when no row was made.
     */
    private fun fillBillAccountsList() {
        if (billAccounts != null && billAccounts!!.isNotEmpty()) {
            for (account in billAccounts!!) {
                if (account.accountType != null) {
                    val amountPaid = AmountPaid()
                    if (account.accountName != null) amountPaid.title = account.accountName
                    if (account.accountNumber != null) amountPaid.subTitle = account.accountNumber
                    if (isSuccess) {
                        amountPaid.value = ValidationHelper.formatTwoDecimals(account.billAmount)
                    } else {
                        amountPaid.value = "0"
                    }
                    amountPaid.unit = getString(R.string.aed)
                    amountPaid.icon = 0
                    billsList.add(amountPaid)

                    // Analytics values are taken per account: today's formatted date, the raw
                    // billAmount and the days until the due date.
                    val requestDate = DateValidator.getInstance().formatDate(Date())
                    val totalAmount = account.billAmount
                    // An empty or null due date counts as 0 days rather than being passed to
                    // getDaysDifference.
                    val numberOfDaysDue = if (StringUtils.isEmpty(account.billDueDate)) 0 else DateValidator.getInstance().getDaysDifference(account.billDueDate)
                    // The error source "BillingAPI" is sent only for a failed payment; a success
                    // passes null.
                    FenraNexHelper.logBillPayment(requestDate, totalAmount, numberOfDaysDue, paymentType, isSuccess,if (isSuccess)null else "BillingAPI")
                }
            }
        }

        // Hides the whole bills group, not just the list, when there are no rows.
        if (billsList.isEmpty()) {
            binding.billsPaidGroup.visibility = View.GONE
        } else {
            binding.billsRecycler.setHasFixedSize(true)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.billsRecycler.layoutManager = layoutManager
            if (billsList.size > 0) billsAdapter = AmountPaidAdapter(billsList, this, true)
            binding.billsRecycler.adapter = billsAdapter
        }
    }

    /**
     * Adds the card row. The masked card number is shown as subtitle in both outcomes, but the
     * remaining AED amount appears only on success, otherwise "0".
     */
    private fun fillCreditAEDLeft() {
        val amountPaid = AmountPaid()
        if(creditCardSubPayment != null) {
            amountPaid.title = creditCardSubPayment!!.title
        } else {
            amountPaid.title = getString(R.string.credit_card)
        }
        if (isSuccess) {
            amountPaid.subTitle = lastUsedCreditCardNum
            amountPaid.value = aedLeft
        } else {
            amountPaid.subTitle = lastUsedCreditCardNum
            amountPaid.value = "0"
        }
        amountPaid.unit = getString(R.string.aed)
        // A sub-payment supplies a remote icon through iconUrl; without one, the bundled card
        // drawable is used through icon.
        if(creditCardSubPayment != null) {
            amountPaid.iconUrl = creditCardSubPayment!!.iconUrl
        } else {
            amountPaid.icon = R.drawable.ic_card_new
        }
        amountPaidList.add(amountPaid)
    }

    /**
     * Builds the payment-method section in a fixed order: rewards points, then exactly one of the
     * samsungPay or card rows. So amountPaidList always has at least one row when the adapter
     * check runs.
     */
    private fun fillPaymentMethod() {

        if (totalPoints != null) fillRewardsPointsRedeemed()
        // The match is case-insensitive on "samsungPay"; a null or any other payment type falls
        // back to the card row.
        if (paymentType != null && paymentType.equals("samsungPay", ignoreCase = true)) {
            fillSamsungPayLeft()
        } else {
            fillCreditAEDLeft()
        }
        binding.totalAmountRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.totalAmountRecycler.layoutManager = layoutManager
        if (amountPaidList.size > 0) {
            val amountPaidAdapter = AmountPaidAdapter(amountPaidList, this, true)
            binding.totalAmountRecycler.adapter = amountPaidAdapter
        }
    }


    /**
     * Builds rows only for accounts whose accountType equals "prepaid" in any letter case; other
     * account types are skipped entirely. It logs one FenraNexHelper credit event per prepaid
     * account, then hides the recharge group if nothing was added.
     */
    private fun fillRechargeAccountList() {
        if (rechargeAccounts != null && rechargeAccounts!!.isNotEmpty()) {
            for (account in rechargeAccounts!!) {
                if (account.accountType != null && "prepaid".equals(account.accountType, ignoreCase = true)) {
                    val amountPaid = AmountPaid()
                    if (account.accountName != null) amountPaid.title = account.accountName
                    if (account.accountNumber != null) amountPaid.subTitle = account.accountNumber
                    if (isSuccess) {
                        amountPaid.value = ValidationHelper.formatTwoDecimals(account.billAmount)
                    } else {
                        amountPaid.value = "0"
                    }
                    amountPaid.unit = getString(R.string.aed)
                    amountPaid.icon = 0
                    rechargeList.add(amountPaid)

                    val rechargeType = account.accountType
                    // The prepaid available credit is reported as the balance and billAmount as
                    // the top-up amount.
                    val totalBalance = account.prepaidAvailableCredit
                    val topUpAmount = account.billAmount
                    FenraNexHelper.logCreditStatus(rechargeType, totalBalance, true, topUpAmount, paymentType, isSuccess, if (isSuccess)null else "BillingAPI")
                }
            }
        }

        if (rechargeList.isEmpty()) {
            binding.rechargeGroup.visibility = View.GONE
        } else {
            binding.rechargeRecycler.setHasFixedSize(true)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rechargeRecycler.layoutManager = layoutManager
            if (rechargeList.size > 0) rechargeAdapter = AmountPaidAdapter(rechargeList, this, true)
            binding.rechargeRecycler.adapter = rechargeAdapter
        }
    }

    /**
     * Adds the rewards row. It is called only when totalPoints is non-null, which makes the
     * non-null assertion below hold.
     */
    private fun fillRewardsPointsRedeemed() {
        val amountPaid = AmountPaid()
        if(fullPointSubPayment != null) {
            amountPaid.title = fullPointSubPayment!!.title
        } else {
            amountPaid.title = getString(R.string.rewards_points)
        }
        // This local shadows the field so separators can be stripped for the numeric check while
        // the field keeps them for display; for example "1,250" becomes "1250", which parses to
        // 1250.0, not zero, so "1,250" is formatted into sub_points.
        var totalPoints = totalPoints!!
        if (totalPoints.contains(",")) totalPoints = totalPoints.replace(",", "")
        if (isSuccess) {
            val userLeftPointsStr = getString(R.string.pointsLeft)
            // On success the subtitle is the POINTS_LEFT value placed into the pointsLeft format
            // string.
            amountPaid.subTitle = String.format(userLeftPointsStr, userLeftPoints)
            // the check uses the points without separators, the shown text keeps them
            amountPaid.value =  if(totalPoints.trim { it <= ' ' }.isNotEmpty() && totalPoints.toDouble() != 0.0) {
                String.format(getString(R.string.sub_points), this.totalPoints)
            }else {
                "0"
            }
        } else {
            // On failure the subtitle reuses the pointsLeft format but fills it with the
            // TOTAL_POINT extra; if there are no extras, subtitle and value stay unset.
            if (intent.extras != null) {
                val userLeftPointsStr = getString(R.string.pointsLeft)
                amountPaid.subTitle = String.format(userLeftPointsStr, intent.extras!!["TOTAL_POINT"])
                amountPaid.value = "0"
            }
        }
        amountPaid.unit = getString(R.string.pts)
        if(fullPointSubPayment != null) {
            amountPaid.iconUrl = fullPointSubPayment!!.iconUrl
        } else {
            amountPaid.icon = R.drawable.ic_smiles_points
        }
        amountPaidList.add(amountPaid)
    }

    private fun fillSamsungPayLeft() {
        val amountPaid = AmountPaid()
        if(creditCardSubPayment != null) {
            amountPaid.title = creditCardSubPayment!!.title
        } else {
            amountPaid.title = getString(R.string.samsung_pay)
        }
        if (isSuccess) {
            amountPaid.subTitle = null
            amountPaid.value = aedLeft
        } else {
            amountPaid.subTitle = null
            amountPaid.value = "0"
        }
        amountPaid.unit = getString(R.string.aed)
        if(creditCardSubPayment != null) {
            amountPaid.iconUrl = creditCardSubPayment!!.iconUrl
        } else {
            amountPaid.icon = R.drawable.ic_samsung_pay
        }
        amountPaidList.add(amountPaid)
    }

    /**
     * Copies each extra into its field only when the key is present, so absent extras leave the
     * field defaults (null, or false for isSuccess) in place.
     */
    private fun getExtraParams() {
        if (intent != null) {
            if (intent.extras != null) {
                if (intent.extras!!["LAST_USED_CARD_NUM"] != null) {
                    lastUsedCreditCardNum = intent.extras!!.getString("LAST_USED_CARD_NUM")
                }
            }
            if (intent.getParcelableArrayListExtra<Parcelable>("PAYMENT_ACCOUNTS_KEY") != null) {
                billAccounts = intent.getParcelableArrayListExtra<PaymentAccount>("PAYMENT_ACCOUNTS_KEY")
            }
            if (intent.getParcelableArrayListExtra<Parcelable>("PAYMENT_RECHARGE_AMOUNT_KEY") != null) {
                rechargeAccounts = intent.getParcelableArrayListExtra<PaymentAccount>("PAYMENT_RECHARGE_AMOUNT_KEY")
            }
            if (intent.extras!!["PAYMENT_SUMMARY"] != null) {
                // Because the key's presence is checked first, the stored boolean is what is read
                // here; when the key is absent, the field keeps false.
                isSuccess = intent.getBooleanExtra("PAYMENT_SUMMARY", true)
            }
            if (intent.extras!!["TRANSACTION_NUMBER"] != null) {
                transactionNumberStr = intent.extras!!.getString("TRANSACTION_NUMBER")
            }
            if (intent.extras!!.getString("POINTS_LEFT") != null) {
                userLeftPoints = intent.extras!!.getString("POINTS_LEFT")
            }
            if (intent.extras!!.getString("AED_LEFT") != null) {
                aedLeft = intent.extras!!.getString("AED_LEFT")
            }
            if (intent.extras!!.getString("TOTAL_POINT") != null) {
                totalPoints = intent.extras!!.getString("TOTAL_POINT")
            }
            if (intent.extras!!.getString("PAYMENT_TYPE") != null) {
                paymentType = intent.extras!!.getString("PAYMENT_TYPE")
            }
            if (intent.getStringExtra("type") != null) {
                type = intent.getStringExtra("type")
            }

            // Both sub-payment extras are read as Parcelables and are optional; a null leaves the
            // fill methods using their bundled titles and icons.
            if (intent != null && intent.getParcelableExtra<Parcelable>("CREDIT_CARD_SUB_PAYMENT") != null) {
                creditCardSubPayment = intent.getParcelableExtra("CREDIT_CARD_SUB_PAYMENT")
            }

            if (intent != null && intent.getParcelableExtra<Parcelable>("FULL_POINTS_SUB_PAYMENT") != null) {
                fullPointSubPayment = intent.getParcelableExtra("FULL_POINTS_SUB_PAYMENT")
            }

        }
    }

    /**
     * Wires the buttons, fills all three sections and then styles the result area for success or
     * failure. The fills must run after getExtraParams because they read isSuccess, the accounts
     * and the payment fields.
     */
    private fun initUI() {
        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbarTitle.setText(R.string.summary)
        setToolBarTitle(R.string.summary)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        // The OK button goes through the back dispatcher, so it reaches onBackPressedCallback and
        // behaves exactly like the system back gesture.
        binding.okButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Retry returns RESULT_OK with an empty intent to the caller and closes this screen.
        binding.retryBtn.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        // Turning off nested scrolling stops each list from scrolling on its own inside the page.
        binding.rechargeRecycler.isNestedScrollingEnabled = false
        binding.billsRecycler.isNestedScrollingEnabled = false
        binding.totalAmountRecycler.isNestedScrollingEnabled = false
        fillRechargeAccountList()
        fillBillAccountsList()
        fillPaymentMethod()
        val bundle = Bundle()
        if (isSuccess) {
            // The notification to cancel is chosen by type first, then by accounts: type
            // "recharge" cancels RECHARGE, any non-empty billAccounts cancels BILL_PAYMENT, and
            // anything else falls back to RECHARGE.
            if (type != null && type.equals("recharge", ignoreCase = true)) cancelLocalNotification("RECHARGE")
            else if (billAccounts != null && billAccounts!!.isNotEmpty()) cancelLocalNotification("BILL_PAYMENT")
            else cancelLocalNotification("RECHARGE")
            // The event name embeds type through a string template, so a null type yields
            // "success_page_null".
            logEvent("success_page_$type", bundle)
            binding.paymentResultLayout.summaryMessage.text = String.format(getString(R.string.billSummaryMessage), type)
            binding.okButton.text = getString(R.string.okay)
            binding.retryBtn.visibility = View.GONE
            binding.paymentResultLayout.paymentResult.setTextColor(ContextCompat.getColor(this, R.color.darkGrey))
            binding.paymentResultLayout.paymentResult.setText(R.string.paymentSuccessful)
            binding.paymentResultLayout.resultIcon.setAnimation(R.raw.thank_you_for_sending_your_feedback)
            binding.paymentResultLayout.resultIcon.playAnimation()
            // The rate dialog is offered only after a successful payment.
            showRateDialog()
        } else {
            logEvent("failed_page_$type", bundle)
            binding.retryBtn.visibility = View.GONE
            binding.okButton.text = getString(R.string.okay)
            // A partialPointsCC failure gets a plain message with no click action; every other
            // failure gets the HTML message, which opens live chat when tapped.
            if(paymentType != null && paymentType.equals("partialPointsCC",ignoreCase = true)) {
                binding.paymentResultLayout.summaryMessage.text = getString(R.string.faild_summary_msg_partial)
            } else {
                binding.paymentResultLayout.summaryMessage.text = Html.fromHtml(getString(R.string.faild_summary_msg))
                binding.paymentResultLayout.summaryMessage.setOnClickListener {
                    // Each tap requests live chat details for the stored bot type and observes the
                    // result with liveChatObserver, tied to this activity's lifecycle.
                    viewModel.getLiveChatDetails(SharedPreferencesManager.getInstance().smilesLiveChatBotType).observe(this,liveChatObserver)
                }
            }
            binding.paymentResultLayout.paymentResult.setTextColor(ContextCompat.getColor(this, R.color.pinkyRed))
            binding.paymentResultLayout.paymentResult.setText(R.string.paymentFailed)
            binding.paymentResultLayout.resultIcon.background = AppCompatResources.getDrawable(this, R.drawable.error_not_etisalat_icon)
        }
        // The transaction number is shown for both outcomes.
        binding.paymentResultLayout.transactionNumber.text = String.format(getString(R.string.transactionNumber), transactionNumberStr)
    }

    private fun navigateToBillPaymentAndOffersActivity() {
        val intent = Intent(this, BillPaymentAndOffersActivity::class.java)
        intent.putExtra("EXTRA_PAYMENT_SUCCESS",isSuccess)
        // SINGLE_TOP with CLEAR_TOP reuses an existing BillPaymentAndOffersActivity in the task
        // and removes the activities above it instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
    /**
     * After a success the user is sent back to the bill payment and offers screen with the success
     * flag; after a failure this screen simply finishes and returns to its caller.
     */
    private fun onBackButtonPressed() {
        if (isSuccess) {
            navigateToBillPaymentAndOffersActivity()
            finish()
        }else{
            finish()
        }
    }

    private fun openLiveChatActivity() {
        val intent = Intent(this@BillPaymentSummaryActivity,
            LiveChatActivity::class.java)
        startActivity(intent)
    }

    /**
     * The callback is enabled from the start, so every back press while the activity is resumed
     * goes to onBackButtonPressed instead of the default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * Maps the live chat request states to navigation. Loading shows a progress dialog, Logout
     * logs the user out, and every other state hides the dialog before choosing a chat screen.
     */
    private val liveChatObserver = Observer<ResultData<LiveChatResponse?>?> { resultData ->
        when (resultData) {
            is ResultData.Loading -> showProgressDialog()

            is ResultData.Success-> {
                hideProgressDialog()
                resultData.data?.let {
                    // A missing or empty chatbot URL opens the native chat screen; otherwise the
                    // whole response is passed to the web view screen.
                    if (it.chatbotUrl.isNullOrEmpty()) openLiveChatActivity()
                    else {
                        val intent = Intent(this@BillPaymentSummaryActivity,
                            LiveChatWebViewActivity::class.java)
                        intent.putExtra("LIVE_CHAT_OUTPUT_KEY",it)
                        startActivity(intent)
                    }
                } ?: openLiveChatActivity()
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }

            else -> {
                // Any other state, such as an error, still opens the native chat screen, so a tap
                // on the failure message always leads to some chat.
                hideProgressDialog()
                openLiveChatActivity()
            }
        }
    }

    /**
     * The order here matters: inflate the binding, read the extras, build the UI and then register
     * the back callback. initUI needs both the binding and the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillPaymentSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getExtraParams()
        initUI()
        // The callback is registered with this activity as lifecycle owner, so it is active only
        // while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        if (isSuccess) {
            // The extra success tracking through AdjustHelper and the view model runs only on
            // success, on top of the success_page event sent from initUI.
            AdjustHelper.trackEvent("qutiu0")
            viewModel.logEvent("pay_bills_success", Bundle())
        }
    }

}
