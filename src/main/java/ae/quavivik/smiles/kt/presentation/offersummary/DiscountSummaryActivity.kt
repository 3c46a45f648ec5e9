/*
 * Shows the result screen after an offer purchase, built entirely from values passed in the
 * launching intent: the checkout card, a success or failure header, a list of amounts paid and,
 * when the request succeeds, a horizontal strip of recommended offers. The successFlag extra
 * drives almost every branch, including the analytics events sent, the label and action of the
 * bottom button, and where back navigation leads. Each network call goes through
 * DiscountSummaryViewModel and returns LiveData, which one of the observer fields maps from
 * ResultData states to progress dialogs and handler methods. onCreate must read every extra before
 * initUI runs, because fillDetails, showResultMessage and fillAmountsPaid all read those fields,
 * and several of them dereference offerDetailsResponse with !!.
 */
package ae.quavivik.smiles.kt.presentation.offersummary

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardSheetDialog
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.AmountPaid
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersRequest
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.databinding.ActivityDiscountSummaryBinding
import ae.quavivik.smiles.home.adapters.MarginDecoration
import ae.quavivik.smiles.home.adapters.NearbyOffersAdapter
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.DiscountSummaryViewModel
import ae.quavivik.smiles.kt.presentation.smilesubscription.adapter.AmountPaidAdapterNew
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class DiscountSummaryActivity :
    Hilt_DiscountSummaryActivity(), NearbyOffersAdapter.RecommendedOffersActionListener {

    /**
     * Inflated in onCreate before any other member touches the views, so every click handler and
     * observer can rely on it being set.
     */
    private lateinit var binding: ActivityDiscountSummaryBinding
    /**
     * Expected in the intent for every launch: fillDetails, showResultMessage and several event
     * builders read it with !!.
     */
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    /**
     * True for a free offer or a coupon; it hides the total-amount section, skips fillAmountsPaid
     * and replaces prices with free/coupon labels.
     */
    private var freeFlag = false
    /**
     * Outcome of the payment; chooses between the success and failure header, event names, button
     * text and back behaviour.
     */
    private var successFlag = false
    /**
     * Shown in the result header and forwarded to VoucherActivity and to the share dialog.
     */
    private var transactionNum: String? = null
    private var dataBindingComponent: MyDataBindingComponent = MyDataBindingComponent(this)
    /**
     * Bundle.getDouble returns 0.0 for a missing key, so this is non-null whenever the intent has
     * extras; a rate of 0.0 suppresses the earned-points row.
     */
    private var earnPointRate: Double? = null
    /**
     * Defaults to -1 when absent; above 0 the dealVoucher prices and title replace the offer's
     * own, and above 1 the voucher button opens the coupons list instead of a single voucher.
     */
    private var dealVoucherCount = 0
    private var dealVoucher: OfferDetailsResponse? = null
    /**
     * Used as the subtitle of the credit card row whatever the outcome.
     */
    private var lastUsedCreditCardNum: String? = null
    private var offerListingImageUrl: String? = null
    /**
     * Shown in the points row only when the payment failed; userLeftPoints is shown instead after
     * a success.
     */
    private var totalPoints: String? = null
    private var userLeftPoints: String? = null
    /**
     * Only the first element is ever read; it selects the row type in fillAmountsPaid and feeds
     * event names.
     */
    private var paymentMethods: MutableList<PaymentMethod>? = null
    /**
     * Selects the fixed deal-of-the-day event names instead of names built from the offer's
     * additional info.
     */
    private var dealOfTheDay = false
    private var isEtisalatBundle = false
    private val viewModel: DiscountSummaryViewModel by viewModels()
    /**
     * Set by onActivityResult when new CBD details come back; onBackButtonPressed then returns
     * them to the caller.
     */
    private var cbdDetailsChange: Boolean = false

    /**
     * Enabled from creation and registered in onCreate, so every system back press goes to
     * onBackButtonPressed instead of the default finish.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackButtonPressed()
            }
        }

    /**
     * Handles the live chat lookup started from the failure message; every non-loading state hides
     * the progress dialog first.
     */
    private val liveChatObserver = Observer<ResultData<LiveChatResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                // A success without data falls back to the failure path, which still opens the
                // in-app chat screen.
                it.data?.let { liveChatOutput ->
                    onLiveChatDetailsSuccess(liveChatOutput)
                } ?: onLiveChatDetailsFailure(genericErrorMessage)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                // A Failed state with no message only hides the progress dialog; return@Observer
                // leaves the lambda, not the activity.
                it.message?.let { errorMsg ->
                    onLiveChatDetailsFailure(errorMsg)
                    return@Observer
                }
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                onLiveChatDetailsFailure(genericErrorMessage)
            }
        }
    }

    /**
     * Same state mapping as the live chat observer, for wishlist updates requested by the
     * recommended offers adapter.
     */
    private val updateWishListObserver = Observer<ResultData<UpdateWishListResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { updateWishListResponse ->
                    onUpdateWishListSuccess(updateWishListResponse)
                } ?: onUpdateWishListFailure(genericErrorMessage)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                it.message?.let { errorMsg ->
                    onUpdateWishListFailure(errorMsg)
                    return@Observer
                }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onUpdateWishListFailure(genericErrorMessage)
            }
        }
    }

    /**
     * The LiveData type is non-null here, so unlike the other observers there is no null branch.
     */
    private val loadRecommendedOffersObserver =
        Observer<ResultData<GetRecommendedOffersResponse?>> {
            when (it) {
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    // A success whose body carries a responseMessage is treated as a failure and
                    // hides the section; a success with null data only hides the progress dialog.
                    it.data?.let { offersResponse ->
                        offersResponse.responseMessage?.let { errorMsg ->
                            onGetRecommendedOffersFailure()
                            return@Observer
                        }
                        onGetRecommendedOffersSuccess(offersResponse)
                    }
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    onGetRecommendedOffersFailure()
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    // Only the Exception state shows an error dialog; a Failed state hides the
                    // section silently.
                    showErrorDialog(genericErrorMessage)
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
            }
        }
    /**
     * Handles bonus point requests from the adapter; a server-side refusal arrives as a success
     * with responseMessage set.
     */
    private val earnPointsObserver = Observer<ResultData<EarnBonusPointsResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                // Any non-null responseMessage wins over earnPointsStatus, and its text becomes
                // the failure reason shown to the user.
                it.data?.let { response ->
                    response.responseMessage?.let { reason: String ->
                        onEarnBonusPointsFailure(reason)
                        return@Observer
                    }
                    onEarnBonusPointsSuccess(response.earnPointsStatus)
                }
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                // A Failed state ignores any server message and reports the generic error text.
                onEarnBonusPointsFailure(genericErrorMessage)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onEarnBonusPointsFailure(genericErrorMessage)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
        }
    }

    /**
     * Reads every extra before initUI, since the fill methods read these fields directly;
     * recommended offers are requested last, after the layout is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscountSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBindingComponent = MyDataBindingComponent(this)
        lastUsedCreditCardNum = intent.getStringExtra("LAST_USED_CARD_NUM")
        offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY")
        userCBDDetailsResponse = intent.getParcelableExtra("CBD_DETAILS_KEY")
        freeFlag = intent.getBooleanExtra("FREE_KEY", false)
        successFlag = intent.getBooleanExtra("PAYMENT_SUCCESS", false)
        transactionNum = intent.getStringExtra("TRANSACTION_NUMBER")
        // getDouble yields 0.0 when the key is missing, which fillAmountsPaid treats as no
        // earning.
        intent.extras?.let {
            earnPointRate = it.getDouble("EARN_POINT_RATE")
        }
        // -1 marks a purchase without deal vouchers; every voucher check tests for a count above 0
        // or above 1.
        dealVoucherCount = intent.getIntExtra("DEAL_VOUCHER_COUNT", -1)
        offerListingImageUrl = intent.getStringExtra("IMAGE_URL_KEY")
        totalPoints =
            intent.getStringExtra("TOTAL_POINT")
        userLeftPoints = intent.getStringExtra("POINTS_LEFT")
        paymentMethods =
            intent.getParcelableArrayListExtra("PAYMENT_METHODS_KEY")
        dealOfTheDay = intent.getBooleanExtra("DEAL_OF_DAY_KEY", false)
        isEtisalatBundle = intent.getBooleanExtra("ETISALAT_BUNDLE_KEY", false)
        dealVoucher = intent.getParcelableExtra("DEAL_VOUCHER")
        initUI()
        // The CBD banner is only filled when details were passed in; later updates from
        // onActivityResult do not redraw it.
        userCBDDetailsResponse?.let {
            onGetUserCBDDetailsSuccess(it)
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        loadRecommendedOffers()
    }

    /**
     * The banner is shown only when the user is not a card holder, the permission list enables it
     * on the payment success page and a card is present; otherwise the layout keeps its inflated
     * visibility.
     */
    private fun onGetUserCBDDetailsSuccess(userCBDDetailsResponse: UserCBDDetailsResponse) {
        userCBDDetailsResponse.let {
            if (!it.isCbdCardHolder) {
                if (it.cdbPermissionScreenList?.isPaymentSuccessfulPage == true ) {
                    if (it.cbdCard != null) {
                        binding.cbdSmilesCreditCardLayout.cbdCreditCardTitle.text =
                            it.cbdCard?.promotionalTitle
                        binding.cbdSmilesCreditCardLayout.cbdCreditCardSubTitle.text =
                            it.cbdCard?.promotionalDesc
                        // The icon is loaded only for a non-empty URL; title and subtitle are
                        // assigned even when null.
                        if (!it.cbdCard?.promotionalIcon.isNullOrEmpty())
                            ImageUtil.loadImage(
                                this,
                                it.cbdCard?.promotionalIcon,
                                binding.cbdSmilesCreditCardLayout.cbdCreditCardImage
                            )
                        binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * fillDetails runs before the total-amount visibility is set, and fillAmountsPaid runs only
     * for paid purchases with payment methods, because it reads the first method directly.
     */
    private fun initUI() {
        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbarTitle.setText(R.string.summary)
        setToolBarTitle(R.string.summary)
        // The up arrow is hidden, so leaving the screen goes through the back callback or the
        // buttons.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        binding.checkoutLayout.maskImageView.setBackgroundResource(R.drawable.summary_mask)
        binding.totalAmountRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.totalAmountRecycler.layoutManager = layoutManager
        // The margin decoration is added once here; the layout manager and adapter are only
        // attached when recommended offers arrive.
        binding.recommendedOffersRecycler.addItemDecoration(MarginDecoration(this))
        fillDetails()
        if (freeFlag) {
            binding.totalAmountTextView.visibility = View.GONE
            binding.totalAmountRecycler.visibility = View.GONE
        } else {
            binding.totalAmountTextView.visibility = View.VISIBLE
            binding.totalAmountRecycler.visibility = View.VISIBLE
        }
        // Without offer details no result header, no events and no share dialog are produced.
        offerDetailsResponse?.let {
            showResultMessage()
        }

        if (!freeFlag && paymentMethods != null ) {
            fillAmountsPaid()
        }

        binding.continueButton.setOnClickListener {
            onContinueButtonClick()
        }

        binding.offersForFreeLayout.offersForFreeLayout.setOnClickListener {
            onOffersForFreeLayoutClicked()
        }

        binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.setOnClickListener {
            onCBDCreditCardLayoutClick()
        }

        binding.retryBtn.setOnClickListener {
            onRetryBtnClick()
        }
    }

    /**
     * Fills the checkout card: free purchases show labels instead of prices, paid ones take prices
     * from dealVoucher when dealVoucherCount is above 0 and from the offer otherwise.
     */
    private fun fillDetails() {
        if (freeFlag) {
            binding.checkoutLayout.costPTS.setText(R.string.free)
            if (isEtisalatBundle)
                binding.checkoutLayout.costAED.setText(R.string.etisalat_bundle)
            else
                binding.checkoutLayout.costAED.setText(R.string.coupon)

            binding.checkoutLayout.AEDText.visibility = View.GONE
            binding.checkoutLayout.PTSText.visibility = View.GONE
            // Only the voucher title replaces the subtitle for free purchases; the free label and
            // coupon text stay as set above.
            if (dealVoucher != null && dealVoucherCount > 0) {
                if (dealVoucher!!.offerTitle != null) {
                    binding.checkoutLayout.subTitle.text = dealVoucher!!.offerTitle
                }
            }
        } else {
            binding.checkoutLayout.AEDText.visibility = View.VISIBLE
            // In the paid branch the points label follows isPointsEnabled, while the cost label's
            // visibility is set for both branches after the if.
            binding.checkoutLayout.PTSText.visibility = if (offerDetailsResponse!!.isPointsEnabled) View.VISIBLE else View.GONE
            if (dealVoucherCount > 0) {
                if (dealVoucher != null) {
                    binding.checkoutLayout.costPTS.text =
                        ValidationHelper.formatNumber(dealVoucher!!.pointsValue)
                    binding.checkoutLayout.costAED.text =
                        ValidationHelper.formatTwoDecimals(dealVoucher!!.dirhamValue)
                    // Falls back to the offer title when the voucher has none; if both are null
                    // the subtitle keeps its layout text.
                    if (dealVoucher?.offerTitle != null)
                        binding.checkoutLayout.subTitle.text = dealVoucher?.offerTitle
                    else
                        if (offerDetailsResponse?.offerTitle != null)
                            binding.checkoutLayout.subTitle.text = offerDetailsResponse?.offerTitle
                }
            } else {
                offerDetailsResponse?.apply {
                    // Zero values are skipped, so an offer priced at 0 points keeps the layout's
                    // default text in costPTS rather than showing a formatted 0.
                    if (pointsValue != 0) binding.checkoutLayout.costPTS.text =
                        ValidationHelper.formatNumber(pointsValue)
                    if (dirhamValue != 0.0) binding.checkoutLayout.costAED.text =
                        ValidationHelper.formatTwoDecimals(dirhamValue)
                    offerTitle?.let {
                        binding.checkoutLayout.subTitle.text = it
                    }
                }
            }
        }

        // Runs for free purchases too, so the free label is hidden when the offer has points
        // disabled.
        binding.checkoutLayout.costPTS.visibility = if (offerDetailsResponse!!.isPointsEnabled) View.VISIBLE else View.GONE
        if (offerListingImageUrl != null && offerListingImageUrl?.isNotEmpty()!!)
            ImageUtil.loadImage(
                this,
                offerListingImageUrl,
                binding.checkoutLayout.checkoutImageView
            )
        if (offerDetailsResponse?.partnerName != null)
            binding.checkoutLayout.title.text = offerDetailsResponse?.partnerName

        // The transaction number is inserted into the transactionNumber format string; with no
        // number the field keeps its layout text.
        if (transactionNum != null) binding.paymentResultLayout.transactionNumber.text =
            String.format(getString(R.string.transactionNumber), transactionNum)
    }

    /**
     * Builds the rows of the amount list: one row chosen by the first payment method's optionId,
     * then an earned-points row after a successful purchase with a non-zero rate; option ids other
     * than 1, 2, 3, 4 and 9 add no payment row.
     */
    private fun fillAmountsPaid() {
        val amountsPaidList: MutableList<AmountPaid?> = mutableListOf()
        // Option id of the first payment method
        when (paymentMethods?.get(0)?.optionId) {
            1 -> {
                AmountPaid().apply {
                    title = getString(R.string.redeemed_points)
                    // After a success the remaining balance is shown; after a failure the total
                    // balance, since nothing was deducted.
                    subTitle =
                        if (successFlag) String.format(
                            getString(R.string.pointsLeft),
                            userLeftPoints
                        )
                        else String.format(
                            getString(R.string.pointsLeft),
                            totalPoints
                        )

                    paymentMethods?.get(0)?.value?.let {
                        var value = it

                        if (value?.contains(",")!!) {
                            value = value.replace(",", "")
                        }

                        // Shows "0" both after a failure and when the parsed amount is zero.
                        this.value = if (successFlag) {
                            if(value.toDouble() != 0.0) {
                                String.format(getString(R.string.sub_points),
                                    ValidationHelper.formatNumber(value.toDouble()))
                            }
                            else
                                "0"
                        }
                        else "0"
                    }
                    unit = getString(R.string.points)
                    // A server icon URL wins; the bundled drawable is the fallback when none is
                    // given.
                    if (paymentMethods?.get(0)?.iconUrl.isNullOrEmpty())
                        icon = R.drawable.rewards
                    else iconUrl = paymentMethods?.get(0)?.iconUrl
                    amountsPaidList.add(this)
                }
                amountsPaidList
            }
            2 -> {
                AmountPaid().apply {
                    title = getString(R.string.credit_card)
                    // The card number is shown in both outcomes; only the amount changes to "0"
                    // after a failure.
                    if (successFlag) {
                        subTitle = lastUsedCreditCardNum
                        value = paymentMethods?.get(0)?.value
                        offerDetailsResponse!!.apply {
                            val params = Bundle()
                            params.putString("offer_id", offerId)
                            if (partnerName != null) params.putString(
                                "offer_name",
                                partnerName
                            )
                        }
                    } else {
                        subTitle = lastUsedCreditCardNum
                        value = "0"
                    }
                    unit = getString(R.string.aed)
                    if (paymentMethods?.get(0)?.iconUrl.isNullOrEmpty())
                        icon = R.drawable.ic_card_new
                    else iconUrl = paymentMethods?.get(0)?.iconUrl
                    amountsPaidList.add(this)
                }
                amountsPaidList
            }
            // Options 3 and 4 build the same shape of row, with a different title and fallback
            // icon and no subtitle.
            3 -> {
                AmountPaid().apply {
                    title = getString(R.string.amount_added)
                    if (successFlag) {
                        subTitle = null
                        value = paymentMethods?.get(0)?.value
                    } else {
                        subTitle = null
                        value = "0"
                    }
                    unit = getString(R.string.aed)
                    if (paymentMethods?.get(0)?.iconUrl.isNullOrEmpty())
                        icon = R.drawable.icon_bill
                    else iconUrl = paymentMethods?.get(0)?.iconUrl
                    amountsPaidList.add(this)
                }
                amountsPaidList
            }
            4 -> {
                AmountPaid().apply {
                    title = getString(R.string.amount_deducted)
                    if (successFlag) {
                        subTitle = null
                        value = paymentMethods?.get(0)?.value
                    } else {
                        subTitle = null
                        value = "0"
                    }
                    unit = getString(R.string.aed)
                    if (paymentMethods?.get(0)?.iconUrl.isNullOrEmpty())
                        icon = R.drawable.mobile
                    else iconUrl = paymentMethods?.get(0)?.iconUrl
                    amountsPaidList.add(this)
                }
                amountsPaidList
            }
            // Like the card row but with no subtitle; only the value depends on the outcome.
            9 ->  {
                AmountPaid().apply {
                    title = getString(R.string.samsung_pay)
                    if (successFlag) {
                        value = paymentMethods?.get(0)?.value
                        offerDetailsResponse!!.apply {
                            val params = Bundle()
                            params.putString("offer_id", offerId)
                            if (partnerName != null) params.putString(
                                "offer_name",
                                partnerName
                            )
                        }
                    } else {
                        value = "0"
                    }
                    unit = getString(R.string.aed)
                    if (paymentMethods?.get(0)?.iconUrl.isNullOrEmpty())
                        icon = R.drawable.ic_samsung_pay
                    else iconUrl = paymentMethods?.get(0)?.iconUrl
                    amountsPaidList.add(this)
                }
                amountsPaidList
            }
            else -> amountsPaidList
        }
        // Earned points are the first method's amount times the rate, rounded down: if the amount
        // parses to 1234.5 and the rate is 0.5, 617.25 becomes 617. A null amount leaves the row
        // without a value.
        earnPointRate?.let { rate ->
            if (successFlag && rate != 0.0) {
                AmountPaid().apply {
                    title = getString(R.string.rewards_points)
                    subTitle = getString(R.string.earnedByCard)
                    paymentMethods?.get(0)?.value?.let {
                        value = String.format(getString(R.string.earn_points),
                            kotlin.math.floor(rate * ValidationHelper.getDoubleFromCommaFormattedString(it)).toInt().toString())
                    }

                    unit = getString(R.string.pts)
                    icon = R.drawable.reward_green
                    isEarn = true
                    amountsPaidList.add(this)
                }
                amountsPaidList
            }
        }
        // The adapter is rebuilt and attached each time this runs; submitList receives the
        // finished list.
        val amountPaidAdapter = AmountPaidAdapterNew(dataBindingComponent, this)
        amountPaidAdapter.submitList(amountsPaidList)
        binding.totalAmountRecycler.adapter = amountPaidAdapter

        // The offers-for-free banner needs the lifestyle voucher flag in preferences, a successful
        // payment, a user who is not a lifestyle subscriber, the lifestyle feature not marked
        // non-eligible, and an offer that is not a birthday offer.
        offerDetailsResponse?.apply {
            if (SharedPreferencesManager.getInstance()
                    .isLifeStyleVoucherFlag && successFlag && !isLifestyleSubscriberFlag && !SharedPreferencesManager.getInstance()
                    .checkNonEligibleFeatures("lifestyle") && !isBirthdayOffer
                ) {
                // Each banner field overrides the layout only when its preference value is
                // non-empty.
                if (!SharedPreferencesManager.getInstance().offersForFreeBannerIcon.isNullOrEmpty())
                    ImageUtil.loadImage(
                        this@DiscountSummaryActivity, SharedPreferencesManager.getInstance()
                            .offersForFreeBannerIcon, binding.offersForFreeLayout.freeOfferIcon
                    )
                if (!SharedPreferencesManager.getInstance()
                        .offersForFreeBannerPaymentTitle.isNullOrEmpty()
                )
                    binding.offersForFreeLayout.freeOfferTitle.text =
                        SharedPreferencesManager.getInstance().offersForFreeBannerPaymentTitle
                if (!SharedPreferencesManager.getInstance()
                        .offersForFreeBannerPaymentSubTitle.isNullOrEmpty()
                )
                    binding.offersForFreeLayout.freeOfferSubTitle.text =
                        SharedPreferencesManager.getInstance().offersForFreeBannerPaymentSubTitle
                binding.offersForFreeLayout.freeOffersLayout.visibility = View.VISIBLE
                // The tooltip is posted 500 ms after the banner becomes visible, giving the
                // just-shown arrow time to be laid out before the tooltip is anchored to it.
                if (StringUtils.isNotEmpty(SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText)) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        Util.showTooltip(
                            this@DiscountSummaryActivity,
                            binding.coordinatorLayout,
                            binding.offersForFreeLayout.offerForFreeArrow,
                            SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText,
                            1,
                            resources.getDimensionPixelOffset(R.dimen.x_8)
                        )
                    }, 500)
                }
            }
        }
    }

    /**
     * Only a RESULT_OK reply for request code 328 that carries CBD details counts; the new details
     * are kept for onBackButtonPressed, and the banner is not redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 328 && resultCode == RESULT_OK && data != null) {
            if (data.getParcelableExtra<UserCBDDetailsResponse>("CBD_DETAILS_KEY") != null) {
                userCBDDetailsResponse = data.getParcelableExtra("CBD_DETAILS_KEY")
                cbdDetailsChange = true
            }
        }
    }

    /**
     * An empty or null list goes to the failure path and hides the section. A non-empty list gets
     * a horizontal layout and an adapter tagged with the "REO" source.
     */
    private fun onGetRecommendedOffersSuccess(response: GetRecommendedOffersResponse) {
        if (!response.offers.isNullOrEmpty()) {
            binding.recommendedOffersRecycler.setHasFixedSize(true);
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.recommendedOffersRecycler.layoutManager = mLayoutManager;

            val firebaseRemoteConfig = firebaseRemoteConfig
            // When remote_config_flag is off, the new offers list is always used; when it is on,
            // use_new_offers_list decides.
            val newOffersList = if (firebaseRemoteConfig.getBoolean("remote_config_flag"))
                firebaseRemoteConfig.getBoolean("use_new_offers_list")
            else true
            val adapter = NearbyOffersAdapter(
                response.offers,
                this,
                false,
                false,
                newOffersList,
                offerDetailsResponse!!.isLifestyleSubscriberFlag && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures(
                    "lifestyle"
                )
            )
            adapter.setRecommendSource("REO")
            adapter.notifyDataSetChanged()
            binding.recommendedOffersRecycler.adapter = adapter
            binding.recommendedOffersLayout.visibility = View.VISIBLE
        } else
            onGetRecommendedOffersFailure()
    }

    private fun onGetRecommendedOffersFailure() {
        binding.recommendedOffersLayout.visibility = View.GONE
    }

    /**
     * Goes to the home screen whatever the outcome, unlike the retry button, which also depends on
     * successFlag.
     */
    fun onContinueButtonClick() {
        ProcessorUtils.gotoHomeActivity(this)
    }

    private fun logFaceBookEvent() {
        val fbParam = Bundle()
        fbParam.putString(
            "fb_content_id",
            offerDetailsResponse!!.offerId
        )
        fbParam.putString("fb_content_type", "product")
        fbParam.putString("fb_currency", "AED")

        if (paymentMethods?.get(0) != null) {
            if (paymentMethods?.get(0)?.optionId == 3 || paymentMethods?.get(0)?.optionId == 4) {
                try {
                    val amount = paymentMethods?.get(0)?.value!!.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        val purchaseParam = Bundle()
        purchaseParam.putString("fb_currency", "AED")
    }

    /**
     * Native chat screen; used when no chatbot URL is returned or when the lookup fails.
     */
    private fun openLiveChatActivity() {
        val liveChatIntent = Intent(this, LiveChatActivity::class.java)
        startActivity(liveChatIntent)
    }

    /**
     * Sets the result header, tracking events and follow-up actions. The extras bundle gets
     * offer_id and offer_name only when they are non-null, and every logEvent call below shares
     * it.
     */
    private fun showResultMessage() {
        val extras = Bundle()
        if (offerDetailsResponse!!.offerId != null) extras.putString(
            "offer_id",
            offerDetailsResponse!!.offerId
        )
        if (offerDetailsResponse!!.partnerName != null) extras.putString("offer_name", offerDetailsResponse!!.partnerName)

        if (successFlag) {
            // Sets the loadVouchersList and fetchBirthdayGiftRequired preference flags, which
            // other screens can read after the purchase.
            SharedPreferencesManager.getInstance().loadVouchersList = true
            SharedPreferencesManager.getInstance().fetchBirthdayGiftRequired = true
            offerDetailsResponse?.let { details ->
                AdjustHelper.trackEvent("8n5q6p")
                trackOffersSummaryAdjustEvents(details)
                registerOfferPurchasedEvent(details)
                val offerId = details.offerId
                // Any local notification scheduled for this offer id is cancelled; an empty id
                // skips the call.
                if (!offerId.isNullOrEmpty()) {
                    cancelLocalNotification(offerId)
                }
            }
            binding.paymentResultLayout.paymentResult.setText(R.string.paymentSuccessful)
            binding.paymentResultLayout.resultIcon.setAnimation(R.raw.thank_you_for_sending_your_feedback)
            binding.paymentResultLayout.resultIcon.playAnimation()
            logFaceBookEvent()
            if (dealVoucherCount > 0) {
                binding.dealVoucherCount.text = String.format(
                    getString(R.string.coupons_count),
                    dealVoucherCount
                )
                binding.dealVoucherCount.visibility = View.VISIBLE
            }
            // Outside deal of the day, the event name uses the first additional info value, so a
            // first value of "dining" logs "success_page_dining"; an empty list logs nothing.
            if (isEtisalatBundle) {
                if (dealOfTheDay) logEvent(
                    "etisalat_dod_success_page",
                    extras
                ) else offerDetailsResponse?.let { detailsResponse ->
                    detailsResponse.additionalInfo?.let {
                        if (it.isNotEmpty()) {
                            logEvent("success_page_" + it[0]?.value, extras)
                        }
                    }
                }
            } else {
                if (dealOfTheDay) logEvent("ls_dod_success_page", extras) else offerDetailsResponse?.let {
                    it.additionalInfo?.let { additionalInfos ->
                        if (additionalInfos.isNotEmpty()) logEvent(
                            "success_page_" + additionalInfos[0]?.value,
                            extras
                        )
                    }
                }
            }



            offerDetailsResponse?.apply {
                paymentMethods?.get(0)?.let {
                    // Logged once per purchase, e.g. category 5, offer "A1" and first-method value
                    // "100" give "select_5_A1_successful_100"; no payment methods means no event.
                    logEvent("select_" + categoryId + "_" + offerId + "_successful_" + it.value, extras)
                }
                offerType?.let { offerType ->
                    if (offerType.trim { it <= ' ' }.equals("etisalat bundle", ignoreCase = true)) {
                        binding.paymentResultLayout.summaryMessage.text =
                            getString(R.string.etisalat_bundle_success)
                    } else
                        binding.paymentResultLayout.summaryMessage.text =
                            getString(R.string.summaryMessage)
                    if (offerType.equals("etisalat bundle", ignoreCase = true))
                        binding.retryBtn.visibility = View.GONE
                }
            }

            // After a success the same button shows "see coupon" and onRetryBtnClick opens the
            // voucher instead of retrying.
            binding.retryBtn.text = getString(R.string.see_coupon)
            binding.paymentResultLayout.paymentResult.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorSecondary
                )
            )
            // Copies the offer's estimated savings into the inherited estimatedSavings property.
            estimatedSavings = offerDetailsResponse?.estimatedSavings

            offerDetailsResponse?.apply {
                // The share dialog appears only when the offer allows voucher sharing and
                // share_voucher is not marked non-eligible; its first argument is false for bundle
                // offers.
                if (isVoucherSharingFlag && !SharedPreferencesManager.getInstance()
                        .checkNonEligibleFeatures("share_voucher")
                ) {
                    showShareWithBonus(
                        !isEtisalatBundle,
                        sharingBonus,
                        transactionNum,
                        offerId,
                        offerType,
                        partnerName,
                        offerTitle,
                        partnerImageUrl,
                        offerImageUrl,
                        false,
                        getAdditionalInfoList()
                    )
                }
            }
        } else {
            // Failure events mirror the success ones with "failed_page_" and the deal-of-the-day
            // failure names.
            if (isEtisalatBundle) {
                if (dealOfTheDay) logEvent("etisalat_dod_failure_page", extras) else
                    if (offerDetailsResponse!!.additionalInfo != null && offerDetailsResponse!!.additionalInfo!!.isNotEmpty()) logEvent(
                        "failed_page_" + offerDetailsResponse!!.additionalInfo!![0]?.value,
                        extras
                    )
            } else {
                if (dealOfTheDay) logEvent("ls_dod_failure_page", extras) else
                    if (offerDetailsResponse!!.additionalInfo != null && offerDetailsResponse!!.additionalInfo!!.isNotEmpty()) logEvent(
                        "failed_page_" + offerDetailsResponse!!.additionalInfo!![0]?.value,
                        extras
                    )
            }
            // On failure the select event ends with "_unsuccessful" and carries no payment value.
            logEvent("select_" + offerDetailsResponse!!.categoryId + "_" + offerDetailsResponse!!.offerId + "_unsuccessful", extras)
            if (offerDetailsResponse!!.offerType != null && offerDetailsResponse!!.offerType!!.trim { it <= ' ' }.equals(
                    "etisalat bundle",
                    ignoreCase = true
                )
            ) binding.paymentResultLayout.summaryMessage.text =
                getString(R.string.etisalat_bundle_failure) else {
                // For offers other than the bundle type, the message is HTML, and tapping it
                // fetches live chat details, which open a chatbot page or the native chat screen.
                binding.paymentResultLayout.summaryMessage.text = Html.fromHtml(getString(R.string.faild_summary_msg))
                binding.paymentResultLayout.summaryMessage.setOnClickListener {
                    viewModel.getLiveChatDetails(SharedPreferencesManager.getInstance().smilesLiveChatBotType).observe(this, liveChatObserver)
                }
            }
            // In the failure state the button reads "retry" and onRetryBtnClick simply finishes,
            // returning to the previous screen.
            binding.retryBtn.text = getString(R.string.retry)
            binding.paymentResultLayout.paymentResult.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.pinkyRed
                )
            )
            binding.paymentResultLayout.paymentResult.setText(R.string.paymentFailed)
            binding.paymentResultLayout.resultIcon.setBackgroundResource(R.drawable.error_item)
        }
    }

    /**
     * With a redirection URL, a personalization event is registered and the URL opens as a web
     * page; without one, a sheet is prepared with the details and DeepLinkHelper chooses between
     * an activity and that sheet.
     */
    private fun onCBDCreditCardLayoutClick() {
        userCBDDetailsResponse?.apply {
            if (!cbdRedirectionUrl.isNullOrEmpty()) {
                var requestModel = RegisterPersonalizationEventRequest ( eventName = "cbd_redirection_url",
                    accountType = viewModel.getAccountType() , screenName = "paymentSuccessfulPage" , source =  personalizationSource , )
                viewModel.registerPersonalizationEvent(requestModel).observe(this@DiscountSummaryActivity, viewModel.registerPersonalizationEventObserver)
                DeepLinkHelper.openWebPage(this@DiscountSummaryActivity, cbdRedirectionUrl)
            } else {
                val bottomSheet = CBDCreditCardSheetDialog()
                val args = Bundle()
                args.putParcelable("CBD_DETAILS_KEY", userCBDDetailsResponse)
                bottomSheet.arguments = args
                DeepLinkHelper.openCBDActivityOrBottomSheet(this@DiscountSummaryActivity, supportFragmentManager, userCBDDetailsResponse, bottomSheet)
            }
        }
    }

    private fun onOffersForFreeLayoutClicked() {
        ProcessorUtils.navigateToSmilesSubscription(this)
    }

    /**
     * One button with two roles: after a success it shows the purchased voucher, after a failure
     * it closes this screen.
     */
    private fun onRetryBtnClick() {
        if (successFlag) {
            offerDetailsResponse?.apply {
                viewModel.logEvent("view_voucher_$offerId")
            }
            // With more than one deal voucher (say 3) the user lands on the coupons list above
            // home; with 1 or the default -1 a single VoucherActivity opens for the transaction
            // number.
            if (dealVoucherCount > 1) {
                ProcessorUtils.gotoHomeActivity(this)
                ProcessorUtils.navigateToCouponsVouchers(this)
            } else {
                val intent = Intent(this, VoucherActivity::class.java)
                intent.putExtra("TRANSACTION_NUMBER", transactionNum)
                startActivity(intent)
            }
        } else finish()
    }

    /**
     * After a success, back leads home instead of to the payment screens; after a failure, updated
     * CBD details are handed back only if onActivityResult received them.
     */
    private fun onBackButtonPressed() {
        if (successFlag) {
            ProcessorUtils.gotoHomeActivity(this)
        } else {
            if(cbdDetailsChange) {
                val i = Intent()
                i.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse)
                setResult(RESULT_OK, i)
            }
            finish()
        }
    }

    /**
     * The home item finishes in every case, without the result data onBackButtonPressed may set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * A non-empty chatbot URL opens the web view with the whole response; otherwise the native
     * chat screen opens.
     */
    fun onLiveChatDetailsSuccess(liveChatResponse: LiveChatResponse) {
        if (!liveChatResponse.chatbotUrl.isNullOrEmpty()) {
            val intent = Intent(this, LiveChatWebViewActivity::class.java)
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse)
            startActivity(intent)
        } else
            openLiveChatActivity()
    }

    /**
     * The message is not shown; any failure falls back to the native chat screen.
     */
    fun onLiveChatDetailsFailure(message: String) {
        openLiveChatActivity()
    }

    /**
     * Builds a fresh list of six name/value pairs from the current offer for the share dialog and
     * for gamification events; offerStatus is always "2".
     */
    private fun getAdditionalInfoList(): MutableList<AdditionalInfo> {
        val additionalInfoList = mutableListOf<AdditionalInfo>()
        additionalInfoList.add(AdditionalInfo().apply {
            name = "categoryId"
            value = offerDetailsResponse!!.categoryId.toString()
        })
        additionalInfoList.add(AdditionalInfo().apply {
            name = "itemId"
            value = offerDetailsResponse!!.offerId
        })
        additionalInfoList.add(AdditionalInfo().apply {
            name = "price"
            value = offerDetailsResponse!!.estimatedSavings
        })
        additionalInfoList.add(AdditionalInfo().apply {
            name = "partnerName"
            value = offerDetailsResponse!!.partnerName
        })
        additionalInfoList.add(AdditionalInfo().apply {
            name = "offerStatus"
            value = "2"
        })
        additionalInfoList.add(AdditionalInfo().apply {
            name = "type"
            value = offerDetailsResponse!!.offerType
        })
        return additionalInfoList
    }

    /**
     * Overwrites the event type with 8 and the additional info with this offer's list, whatever
     * the adapter put in the request.
     */
    override fun registerEvent(registerEventRequest: RegisterEventRequest) {
        registerEventRequest.apply {
            eventType = 8
            additionalInfo = getAdditionalInfoList()
        }
        viewModel.registerGamificationEvent(registerEventRequest).observe(this, viewModel.registerGamificationEventObserver)
    }

    /**
     * The wishlist result is handled by updateWishListObserver.
     */
    override fun callUpdateWishList(updateWishListRequest: UpdateWishListRequest) {
        viewModel.updateWishList(updateWishListRequest).observe(this, updateWishListObserver)
    }

    /**
     * The result goes to earnPointsObserver, which reports a refusal reason or the earn status.
     */
    override fun earnBonusPoints(earnBonusPointsRequest: EarnBonusPointsRequest) {
        viewModel.earnBonusPoints(earnBonusPointsRequest).observe(this, earnPointsObserver)
    }

    /**
     * The category name is the first additional info value; without additional info it stays
     * unset.
     */
    protected fun registerOfferPurchasedEvent(offerDetailsResponse: OfferDetailsResponse) {
        var request = RegisterPersonalizationEventRequest()
        request.source = personalizationSource
        request.eventName = "event_offer_purchase"
        request.accountType = SharedPreferencesManager.getInstance().accountType
        request.offerId = offerDetailsResponse.offerId
        if (!offerDetailsResponse.additionalInfo.isNullOrEmpty())
            request.categoryName = offerDetailsResponse.additionalInfo?.get(0)?.value
        viewModel.registerPersonalizationEvent(request).observe(this, viewModel.registerPersonalizationEventObserver)
    }

    /**
     * Called once from onCreate. Empty stored coordinates are sent as null rather than as empty
     * strings, and the offer id is added only when non-empty, so the request still goes out
     * without it.
     */
    private fun loadRecommendedOffers(){
        val request = GetRecommendedOffersRequest()
        val longitude = SharedPreferencesManager.getInstance().longitude
        request.longitude = if (longitude.isEmpty()) null else longitude
        val latitude = SharedPreferencesManager.getInstance().latitude
        request.latitude = if (latitude.isEmpty()) null else latitude
        if (!offerDetailsResponse?.offerId.isNullOrEmpty())
            request.offerId = offerDetailsResponse?.offerId
        viewModel.getRecommendedOffers(request).observe(this, loadRecommendedOffersObserver)
    }

    companion object
}
