/*
 * Shows the outcome of a subscription payment. onCreate copies the intent extras into fields, then
 * initUI draws the success or failure state and a list of amounts paid from those fields, so the
 * extras must be read first. Back, toolbar navigation and the view-subscription button all close
 * the screen with RESULT_OK. Continue does the same and, unless the launch came from the food
 * platform, also opens another screen through the deep link initializer. On most failures, tapping
 * the message asks the view model for live-chat details, and liveChatObserver opens either a web
 * chat or the native chat screen.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInitializerInterface
import ae.quavivik.smiles.core.models.billpayment.AmountPaid
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.databinding.ActivitySmilesSubscriptionSummaryBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.smilesubscription.adapter.AmountPaidAdapterNew
import ae.quavivik.smiles.kt.presentation.smilesubscription.managesubscription.viewmodel.SmileSubscriptionSummaryViewModel
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.utils.DateValidator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class SmilesSubscriptionSummaryActivity : Hilt_SmilesSubscriptionSummaryActivity() {
    /**
     * Inflated in onCreate before initUI runs; reading it any earlier throws because it is
     * lateinit.
     */
    private lateinit var binding : ActivitySmilesSubscriptionSummaryBinding
    private val viewModel: SmileSubscriptionSummaryViewModel by viewModels()
    /**
     * Built when the object is created and built again in initUI, so the amounts adapter receives
     * the second instance.
     */
    private var dataBindingComponent = MyDataBindingComponent(this)
    /**
     * Set from POINTS_CONSUMED (default 0.0) and rounded up for the points row.
     */
    private var userPointsConsumed: Double? = 0.0
    /**
     * Shown as the card row's amount only when the payment succeeded; otherwise that row shows
     * "0".
     */
    private var aedLeft: String? = null
    /**
     * When true, the whole amounts-paid section is hidden.
     */
    private var freeFlag = false
    private var transactionNum: String? = null
    /**
     * Chooses the success or failure layout, and whether amount rows show real values or "0".
     */
    private var successFlag = false
    private var totalAED = 0.0
    private var lifestyleOffer: LifestyleOffer? = null
    private var offerListingImageUrl: String? = null
    private var paymentType: String? = null
    /**
     * True when the offer's subscriptionSegment equals "lifestyle" in any case. It picks the
     * success message and where Continue goes.
     */
    private var isBOGO = false
    private var paymentMethods: List<PaymentMethod>? = null
    private var lastUsedCreditCardNum: String? = null
    private var isFoodPlatform = false
    /**
     * Defaults to true when the extra is absent and is copied onto each card row.
     */
    private var isRecurring : Boolean = true



    /**
     * Registered with this activity as lifecycle owner, so system back and the toolbar arrow both
     * end in onBackButtonPressed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * A null result is ignored. Success with null data and Exception both fall back with the
     * generic message. Failed with a null message only hides the progress dialog and opens no
     * chat.
     */
    private val liveChatObserver = Observer<ResultData<LiveChatResponse?>?> { result ->
        when (result) {
            null -> {}
            is ResultData.Loading -> showProgressDialog()

            is ResultData.Success -> {
                hideProgressDialog()
                if (result.data != null) {
                    onLiveChatDetailsSuccess(result.data!!)
                } else {
                    onLiveChatDetailsFailure(getGenericErrorMessage())
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                result.message?.let {
                    onLiveChatDetailsFailure(it)
                }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onLiveChatDetailsFailure(getGenericErrorMessage())
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= ActivitySmilesSubscriptionSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every extra is optional. A missing key leaves the field default declared above, for
        // example FREE_KEY absent keeps freeFlag false.
        if (intent != null && intent.extras != null) {
            if ((intent.hasExtra("LAST_USED_CARD_NUM")) && (intent.getStringExtra("LAST_USED_CARD_NUM") != null)) {
                lastUsedCreditCardNum = intent.getStringExtra("LAST_USED_CARD_NUM")
            }
            if (intent.getParcelableExtra<LifestyleOffer?>("LIFE_STYLE_OFFER_KEY") != null) {
                lifestyleOffer = intent.getParcelableExtra("LIFE_STYLE_OFFER_KEY")
                // Example: segment "Lifestyle" gives true. A null segment gives false, because
                // equals is called on the literal.
                isBOGO = ("lifestyle".equals(lifestyleOffer!!.subscriptionSegment, ignoreCase = true))
            }
            if (intent.getParcelableArrayListExtra<PaymentMethod?>("PAYMENT_METHODS_KEY") != null) paymentMethods = intent.getParcelableArrayListExtra("PAYMENT_METHODS_KEY")
            if (intent.getStringExtra("IMAGE_URL_KEY") != null)
                offerListingImageUrl = intent.getStringExtra("IMAGE_URL_KEY")
            if (intent.extras!!.getString("PAYMENT_TYPE") != null)
                paymentType = intent.extras!!.getString("PAYMENT_TYPE")
            isFoodPlatform = intent.getBooleanExtra("foodPlatform", false)
            // The extra key is spelled "IS_RECYRRING_KEY", and the sender must use the same
            // spelling or the default true applies.
            isRecurring = intent.getBooleanExtra("IS_RECYRRING_KEY",true)
            totalAED = intent.getDoubleExtra("TOTAL_AED", 0.0)
            freeFlag = intent.getBooleanExtra("FREE_KEY", false)
            successFlag = intent.getBooleanExtra("PAYMENT_SUCCESS", false)
            userPointsConsumed = intent.getDoubleExtra("POINTS_CONSUMED", 0.0)
            aedLeft = intent.getStringExtra("AED_LEFT")
        }
        // Runs only after all fields are set from extras, because every view it fills reads them.
        initUI()

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Logged each time onCreate runs, with an empty Bundle of parameters.
        viewModel.logEvent("unlimited_success_screen", Bundle())

    }

        private fun initUI() {
        // The inherited toolbar property is set before initToolBar is called.
        toolbar = binding.appBarLayout.toolbar
        initToolBar()


        binding.appBarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)
        // Sends the click through the dispatcher so it reaches the same callback as system back.
        binding.appBarLayout.toolbar.setNavigationOnClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }

        binding.appBarLayout.toolbarTitle.text = getString(R.string.summary)
        dataBindingComponent = MyDataBindingComponent(this)

        binding.totalAmountRecycler.setHasFixedSize(true)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.totalAmountRecycler.layoutManager = manager

        /* Show transaction details */
        fillDetails()

        /* Show payment details */
        if (freeFlag) {
            // A free purchase has nothing to list, so both the header and list are hidden.
            // Otherwise the list is filled only when at least one payment method arrived.
            binding.totalAmountPaidLayout.visibility = View.GONE
            binding.totalAmountRecycler.visibility = View.GONE
        } else {
            binding.totalAmountPaidLayout.visibility = View.VISIBLE
            binding.totalAmountRecycler.visibility = View.VISIBLE
            if (!paymentMethods.isNullOrEmpty()) fillAmountsPaid()
        }

        binding.continueButton.setOnClickListener {
            onContinueButtonClick()
        }
        binding.viewSubscriptionButton.setOnClickListener {
            onViewSubscriptionButtonClick()
        }

        // The title and image are set only when an offer extra was passed; otherwise the views
        // keep their layout state.
        if (lifestyleOffer != null) {
            binding.tvOfferTitle.text = lifestyleOffer?.offerTitle
            ImageUtil.loadImage(this,
                lifestyleOffer?.subscribeImage,
                binding.imgOffer)
        }
        showResultMessage()
    }

    /**
     * Returns RESULT_OK whether the payment succeeded or failed.
     */
    private fun onBackButtonPressed() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onViewSubscriptionButtonClick(){
        setResult(RESULT_OK)
        finish()
    }

    private fun openLiveChatActivity() {
        startActivity(Intent(this, LiveChatActivity::class.java))
    }

    private fun showResultMessage() {
        if (successFlag) {
            // A BOGO offer gets the purchase message; every other success gets the delivery
            // summary message.
            binding.paymentResultLayout.summaryMessage.text = getString(if (isBOGO) R.string.subscription_purchase_success else R.string.delivery_subscription_summary)
            binding.paymentResultLayout.paymentResult.setTextColor(
                ContextCompat.getColor(this, R.color.darkGrey))
            binding.paymentResultLayout.paymentResult.setText(R.string.paymentSuccessful)
            binding.paymentResultLayout.resultIcon.setAnimation(R.raw.thank_you_for_sending_your_feedback)
            binding.paymentResultLayout.resultIcon.playAnimation()

            // The analytics call needs the offer. It sends today's formatted date with the offer's
            // duration and expiry.
            lifestyleOffer?.let {
                FenraNexHelper.logBuy1Get1(true, DateValidator.getInstance().formatDate(Date()), it.duration, it.expiryDate)
            }

            showRateDialog()
        } else {
            // A failed partial-points card payment shows a plain message. Every other failure
            // shows an HTML message that can be tapped to reach live chat.
            if (paymentType != null && paymentType.equals("partialPointsCC", ignoreCase = true)) {
                binding.paymentResultLayout.summaryMessage.text = getString(R.string.faild_summary_msg_partial)
            } else {
                binding.paymentResultLayout.summaryMessage.text = Html.fromHtml(getString(R.string.faild_summary_msg))

                binding.paymentResultLayout.summaryMessage.setOnClickListener {
                    // Each tap reads the bot type from shared preferences at that moment and
                    // observes the view model's result with this activity as owner.
                    viewModel.getLiveChatDetails(SharedPreferencesManager.getInstance().smilesLiveChatBotType).observe(this, liveChatObserver)
                }
            }
            binding.paymentResultLayout.paymentResult.setTextColor(ContextCompat.getColor(this, R.color.pinkyRed))
            binding.paymentResultLayout.paymentResult.setText(R.string.paymentFailed)
            // On failure the icon uses a static drawable, not the animation played on success.
            binding.paymentResultLayout.resultIcon.setBackgroundResource(R.drawable.error_item)
        }
    }

    /**
     * on Continue Button Click
     */
    fun onContinueButtonClick() {
        // finish only schedules closing, so the screen started below still opens on top of the
        // caller.
        setResult(RESULT_OK);
        finish()

        if (!isFoodPlatform) {
            if (isBOGO) {
                // The deep link interface must already be set, or the !! throws. BOGO goes to the
                // categories screen with categoryId 9.
                val categoriesIntent = DeepLinkInitializer.instance.deepLinkInitializerInterface!!.getCategoriesActivity(this)
                categoriesIntent.putExtra("categoryId", 9)
                startActivity(categoriesIntent)
            } else {
                val deepLinkInitializerInterface: DeepLinkInitializerInterface = DeepLinkInitializer.instance.deepLinkInitializerInterface!!

                val intent = deepLinkInitializerInterface.getFoodOrderHomeActivity(this)

                // Non-BOGO purchases open food order home with categoryId 17.
                intent.putExtra("categoryId", 17)
                startActivity(intent)
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun fillAmountsPaid() {
        // Adds one row per payment method whose optionId matches a branch below; other ids add
        // nothing. Rows keep the order of paymentMethods.
        val amountPaidsList = ArrayList<AmountPaid>()
        // Only called after initUI checks the list is not null or empty, which the !! depends on.
        for (paymentMethod in paymentMethods!!) {
            val amountpaid: AmountPaid
            when (paymentMethod.optionId) {
                -1, 2 -> {
                    amountpaid = AmountPaid()
                    amountpaid.title = String.format(getString(R.string.paid_with_label), paymentMethod.title)
                    amountpaid.isRecurring=isRecurring
                    if (successFlag) amountpaid.value = aedLeft
                    else amountpaid.value = "0"

                    if (lastUsedCreditCardNum != null) amountpaid.subTitle = lastUsedCreditCardNum
                    amountpaid.unit = getString(R.string.aed)

                    // A null or empty icon URL falls back to a local drawable, else the remote URL
                    // is used; each branch follows this pattern.
                    if ((paymentMethod.iconUrl == null) || (paymentMethod.iconUrl!!.isEmpty()))
                        amountpaid.icon = R.drawable.ic_card_new
                    else amountpaid.iconUrl = paymentMethod.iconUrl
                    amountPaidsList.add(amountpaid)
                }

                1 -> {
                    amountpaid = AmountPaid()
                    amountpaid.title = getString(R.string.smiles_points)
                    if (userPointsConsumed != null) {
                        val pointsNumber = userPointsConsumed as Double
                        amountpaid.value = getString(R.string.pts)
                        // The points count is rounded up: 12.3 consumed becomes ceil 13.0, then
                        // "13". The pts label is stored in value and the count in unit.
                        amountpaid.unit = Math.ceil(pointsNumber).toInt().toString()
                    }

                    if ((paymentMethod.iconUrl == null) || (paymentMethod.iconUrl!!.isEmpty())) amountpaid.icon = R.drawable.rewards
                    else amountpaid.iconUrl = paymentMethod.iconUrl
                    amountPaidsList.add(amountpaid)
                }
                // Branches 3 and 4 differ only in title and icon. Each shows the method's own
                // value on success, else "0".
                3 -> {
                    amountpaid = AmountPaid()
                    amountpaid.title = getString(R.string.amount_added)

                    if (successFlag) {
                        amountpaid.subTitle = null
                        amountpaid.value = paymentMethod.value
                    } else {
                        amountpaid.subTitle = null
                        amountpaid.value = "0"
                    }
                    amountpaid.unit = getString(R.string.aed)

                    if ((paymentMethod.iconUrl == null) || (paymentMethod.iconUrl!!.isEmpty())) amountpaid.icon = R.drawable.icon_bill
                    else amountpaid.iconUrl = paymentMethod.iconUrl
                    amountPaidsList.add(amountpaid)
                }
                4 -> {
                    amountpaid = AmountPaid()
                    amountpaid.title = getString(R.string.amount_deducted)

                    if (successFlag) {
                        amountpaid.subTitle = null
                        amountpaid.value = paymentMethod.value
                    } else {
                        amountpaid.subTitle = null
                        amountpaid.value = "0"
                    }
                    amountpaid.unit = getString(R.string.aed)

                    if ((paymentMethod.iconUrl == null) || (paymentMethod.iconUrl!!.isEmpty())) amountpaid.icon = R.drawable.mobile
                    else amountpaid.iconUrl = paymentMethod.iconUrl
                    amountPaidsList.add(amountpaid)
                }

            }
        }

        // A new adapter is built on each call and replaces whatever the recycler had.
        val amountPaidAdapterNew = AmountPaidAdapterNew(dataBindingComponent, this)
        amountPaidAdapterNew.submitList(amountPaidsList)
        binding.totalAmountRecycler.adapter = amountPaidAdapterNew
    }

    /**
     * fill needed details for summary section
     */
    private fun fillDetails() {
        // The transaction number line is filled only when transactionNum is non-null.
        if (transactionNum != null) {
            binding.paymentResultLayout.transactionNumber.text = String.format(getString(R.string.transactionNumber), transactionNum)
        }
    }

    fun onLiveChatDetailsSuccess(liveChatResponse: LiveChatResponse) {
        // A null or empty chatbotUrl opens the native chat screen. Otherwise the web view gets the
        // whole response under LIVE_CHAT_OUTPUT_KEY.
        if (liveChatResponse.chatbotUrl.isNullOrEmpty())
            openLiveChatActivity()
        else {
            val intent = Intent(this, LiveChatWebViewActivity::class.java)
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse)
            startActivity(intent)
        }
    }

    /**
     * Any failure message leads to the native live chat screen.
     */
    fun onLiveChatDetailsFailure(message: String) {
        openLiveChatActivity()
    }

    companion object {
    }
}
