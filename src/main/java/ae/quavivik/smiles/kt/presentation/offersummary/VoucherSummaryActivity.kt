/*
 * Shows the outcome screen after a voucher purchase. onCreate reads the result flags, offer,
 * payment breakdown and CBD card details from intent extras into fields, then initUI draws the
 * offer header, the success or failure message with its analytics, and one row per payment method;
 * a recommended-offers request starts last. Calls to VoucherSummaryViewModel return LiveData of
 * ResultData, and each is consumed by an observer field that toggles the progress dialog and
 * passes the payload to a success or failure handler. successFlag and freeFlag are set once in
 * onCreate and decide what is rendered, logged and navigated to. Back navigation goes home after a
 * success; after a failure it finishes, returning any CBD details changed meanwhile.
 */
package ae.quavivik.smiles.kt.presentation.offersummary

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardSheetDialog
import ae.quavivik.smiles.control.appControl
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
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.databinding.ActivityVoucherSummaryBinding
import ae.quavivik.smiles.home.adapters.MarginDecoration
import ae.quavivik.smiles.home.adapters.NearbyOffersAdapter
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.VoucherSummaryViewModel
import ae.quavivik.smiles.kt.presentation.smilesubscription.adapter.AmountPaidAdapterNew
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Html
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.floor

import org.apache.commons.lang3.StringUtils
import org.norvevik.f.analytics.FirebaseAnalytics
import org.norvevik.g.utils.GlobalEnvSetting

@AndroidEntryPoint
class VoucherSummaryActivity : Hilt_VoucherSummaryActivity() {

    /**
     * Supplies the network calls (offers, wish list, bonus points, live chat, gamification and
     * personalization events); each call returns LiveData that is observed against this activity's
     * lifecycle.
     */
    private val viewModel: VoucherSummaryViewModel by viewModels()
    /**
     * Assigned in onCreate before initUI; no view access may happen earlier.
     */
    private lateinit var binding: ActivityVoucherSummaryBinding

    /**
     * The fields from here down are filled from intent extras in onCreate and read afterwards by
     * the render and logging methods.
     */
    private var offerListingImageUrl: String? = null
    /**
     * Gives the point and AED price shown in the header and the AED value sent to the ecommerce,
     * Adjust and Facebook events.
     */
    private var voucherValue: VoucherDenominationModel? = null
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var totalPoints: String? = null
    private var userLeftPoints: String? = null
    /**
     * Payment breakdown that fillAmountsPaid turns into rows; when it is null, no rows are built.
     */
    private var paymentMethods: MutableList<PaymentMethod>? = null
    private var lastUsedCreditCardNum: String? = null
    private var transactionNum: String? = null
    private var paymentType: String? = null
    /**
     * Read with a default of -1, so a missing extra hides the count label (shown only when above
     * 0) and opens the single-voucher screen (the list opens only when above 1).
     */
    private var dealVoucherCount = 0
    /**
     * Comes from the intent and may be replaced in onActivityResult; it is sent back on
     * failure-path back presses when cbdDetailsChange is set.
     */
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var aedLeft: String? = null
    /**
     * Null only when the intent has no extras at all. A missing key inside existing extras reads
     * as 0.0, which suppresses the earned-points row.
     */
    private var earnPointRate: Double? = null
    private var freeFlag = false
    private var successFlag = false
    /**
     * Set only in onActivityResult; tells onBackButtonPressed to return userCBDDetailsResponse as
     * the result.
     */
    private var cbdDetailsChange = false
    /**
     * Rebuilt in onCreate; the instance the amounts adapter receives is the one assigned there.
     */
    private var dataBindingComponent = MyDataBindingComponent(this)

    /**
     * Registered in onCreate so that system back and gesture back both go through
     * onBackButtonPressed instead of finishing straight away.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }


    /**
     * A Success carrying a non-null responseMessage counts as a failure and hides the section; a
     * Success with null data only hides the progress dialog and leaves the section as it was.
     */
    private val loadRecommendedOffersObserver = Observer<ResultData<GetRecommendedOffersResponse?>> { it ->
        when (it) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { getOffersResponse ->
                    if (getOffersResponse.responseMessage != null) onGetRecommendedOffersFailure()
                    else onGetRecommendedOffersSuccess(getOffersResponse)
                }
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                onGetRecommendedOffersFailure()
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                // An Exception shows a generic error dialog, whereas Failed silently hides the
                // recommendations section.
                showErrorDialog(genericErrorMessage)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
        }
    }

    /**
     * Nullable emissions are accepted and ignored. A non-null responseMessage in the payload
     * becomes the failure text; otherwise earnPointsStatus goes to the success handler.
     */
    private val earnPointsObserver = Observer<ResultData<EarnBonusPointsResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { getOffersResponse ->
                    if (getOffersResponse.responseMessage != null)
                        onEarnBonusPointsFailure(getOffersResponse.responseMessage)
                    else
                        onEarnBonusPointsSuccess(getOffersResponse.earnPointsStatus)
                }
            }
            is ResultData.Failed -> {
                hideProgressDialog()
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
     * A Success without data falls back to the generic failure message, and a Failed without a
     * message does nothing after hiding the progress dialog. Both failure paths end in the native
     * chat screen.
     */
    private val liveChatObserver = Observer<ResultData<LiveChatResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { getLiveChatDetailsResponse ->
                    onLiveChatDetailsSuccess(getLiveChatDetailsResponse)
                } ?: run {
                    onLiveChatDetailsFailure(genericErrorMessage)
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                // The inner it shadows the ResultData; this is the failure message string.
                it.message?.let {
                    onLiveChatDetailsFailure(it)
                }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onLiveChatDetailsFailure(genericErrorMessage)
            }
        }
    }

    /**
     * Mirrors the live chat observer: a missing payload is treated as a failure with the generic
     * message, and a Failed with a null message is dropped.
     */
    private val updateWishListObserver = Observer<ResultData<UpdateWishListResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { onUpdateWishListResponse ->
                    onUpdateWishListSuccess(onUpdateWishListResponse)
                } ?: run {
                    onUpdateWishListFailure(genericErrorMessage)
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                it.message?.let {
                    onUpdateWishListFailure(it)
                }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                onUpdateWishListFailure(genericErrorMessage)
            }
        }
    }


    /**
     * Builds one AmountPaid row per recognised option id in paymentMethods, keeping their order;
     * unknown ids are skipped. On a failed payment every money row shows "0" instead of the
     * charged value. After the loop it can add an earned-points row, then replaces the amounts
     * adapter and, on success, may show the lifestyle banner.
     */
    private fun fillAmountsPaid() {
        val amountsPaid: MutableList<AmountPaid> = ArrayList()
        paymentMethods?.let {
            for (paymentMethod in it) {
                // optionId: 1 points, 2 credit card, 3 amount added, 4 amount deducted, 9 Samsung Pay
                when (paymentMethod.optionId) {
                    2 -> {
                        val amountPaid = AmountPaid()
                        amountPaid.title = getString(R.string.credit_card)
                        // Only a successful card payment shows aedLeft and fires a
                        // select_<category>_<offer>_successful_<aedLeft> event. It dereferences
                        // offerDetailsResponse with !!, so a success with card rows needs the
                        // offer extra.
                        if (successFlag) {
                            amountPaid.subTitle = lastUsedCreditCardNum
                            amountPaid.value = aedLeft
                            val bundle = Bundle()
                            bundle.putString("offer_id", offerDetailsResponse!!.offerId)
                            if (offerDetailsResponse!!.partnerName != null) {
                                bundle.putString("offer_name", offerDetailsResponse!!.partnerName)
                            }
                            logEvent(
                                "select_" + offerDetailsResponse!!.categoryId + "_" + offerDetailsResponse!!.offerId + "_successful_" + aedLeft,
                                bundle
                            )

                        } else {
                            amountPaid.subTitle = lastUsedCreditCardNum
                            amountPaid.value = "0"
                        }
                        amountPaid.unit = getString(R.string.aed)
                        // A non-empty server icon URL wins; otherwise a bundled drawable is used.
                        // Each branch below follows the same rule with its own fallback.
                        if (paymentMethod.iconUrl != null && paymentMethod.iconUrl!!.isNotEmpty())
                            amountPaid.iconUrl = paymentMethod.iconUrl!!
                        else amountPaid.icon = R.drawable.ic_card_new
                        amountsPaid.add(amountPaid)
                    }
                    3 -> {
                        val amountPaid = AmountPaid()
                        amountPaid.title = getString(R.string.amount_added)
                        if (successFlag) {
                            amountPaid.subTitle = null
                            amountPaid.value = paymentMethod.value
                        } else {
                            amountPaid.subTitle = null
                            amountPaid.value = "0"
                        }
                        amountPaid.unit = getString(R.string.aed)
                        if (paymentMethod.iconUrl != null && paymentMethod.iconUrl!!.isNotEmpty())
                            amountPaid.iconUrl = paymentMethod.iconUrl!!
                        else amountPaid.icon = R.drawable.icon_bill
                        amountsPaid.add(amountPaid)
                    }
                    4 -> {
                        val amountPaid = AmountPaid()
                        amountPaid.title = getString(R.string.amount_deducted)
                        if (successFlag) {
                            amountPaid.subTitle = null
                            amountPaid.value = paymentMethod.value
                        } else {
                            amountPaid.subTitle = null
                            amountPaid.value = "0"

                        }
                        amountPaid.unit = getString(R.string.aed)
                        if (paymentMethod.iconUrl != null && paymentMethod.iconUrl!!.isNotEmpty())
                            amountPaid.iconUrl = paymentMethod.iconUrl!!
                        else amountPaid.icon = R.drawable.mobile
                        amountsPaid.add(amountPaid)
                    }
                    1 -> {
                        val amountPaid = AmountPaid()
                        amountPaid.title = getString(R.string.redeemed_points)
                        // The subtitle shows the balance after redemption on success and the total
                        // balance before it on failure.
                        amountPaid.subTitle =
                            if (successFlag) String.format(
                                getString(R.string.pointsLeft),
                                userLeftPoints
                            ) else String.format(
                                getString(R.string.pointsLeft),
                                totalPoints
                            )
                        var amount = paymentMethod.value
                        if (amount != null) {
                            amount = if (amount.contains(",")) amount.replace(",", "") else amount
                            var pointsValue = "0"
                            // Non-zero points appear only on success; a failure or a zero amount
                            // keeps "0". When the value is null, the row's value is never set.
                            if (successFlag && amount.toDouble() != 0.0) {
                                pointsValue = String.format(
                                    getString(R.string.sub_points),
                                    ValidationHelper.formatNumber(amount.toDouble())
                                )
                            }
                            amountPaid.value = pointsValue
                        }
                        amountPaid.unit = getString(R.string.points)
                        if (paymentMethod.iconUrl != null && paymentMethod.iconUrl!!.isNotEmpty())
                            amountPaid.iconUrl = paymentMethod.iconUrl!!
                        else amountPaid.icon = R.drawable.rewards
                        amountsPaid.add(amountPaid)
                    }
                    9 -> {
                        val amountPaid = AmountPaid()
                        amountPaid.title = getString(R.string.samsung_pay)
                        // On success this logs the same select_..._successful_ event name as the
                        // card row, built from aedLeft.
                        if (successFlag) {
                            amountPaid.value = paymentMethod.value
                            val bundle = Bundle()
                            bundle.putString("offer_id", offerDetailsResponse!!.offerId)
                            if (offerDetailsResponse!!.partnerName != null) {
                                bundle.putString("offer_name", offerDetailsResponse!!.partnerName)
                            }
                            logEvent(
                                "select_" + offerDetailsResponse!!.categoryId + "_" + offerDetailsResponse!!.offerId + "_successful_" + aedLeft,
                                bundle
                            )
                        } else {
                            amountPaid.value = "0"
                        }
                        amountPaid.unit = getString(R.string.aed)
                        if (paymentMethod.iconUrl != null && paymentMethod.iconUrl!!.isNotEmpty())
                            amountPaid.iconUrl = paymentMethod.iconUrl!!
                        else amountPaid.icon = R.drawable.ic_samsung_pay
                        amountsPaid.add(amountPaid)
                    }
                }
            }
        }
        // The earned row appears only on success with a non-zero rate. Points are floor(rate ×
        // first method's value), e.g. a rate of 0.5 and a value of "1,250" read as 1250 give
        // floor(625.0) = 625. When the first method's value is null, the row is added without a
        // value.
        earnPointRate?.let {
            if (successFlag && it != 0.0) {
                val amountPaid = AmountPaid()
                amountPaid.title = getString(R.string.rewards_points)
                amountPaid.subTitle = getString(R.string.earnedByCard)
                paymentMethods?.let { methods ->
                    if (methods.isNotEmpty()) {
                        val paymentMethod = methods[0]
                        paymentMethod.value?.let { value ->
                            amountPaid.value = String.format(
                                getString(R.string.earn_points), floor(it * ValidationHelper.getDoubleFromCommaFormattedString(
                                    value
                                )).toInt().toString()
                            )
                        }
                    }
                }
                amountPaid.unit = getString(R.string.pts)
                amountPaid.icon = R.drawable.reward_green
                amountPaid.earn = true
                amountsPaid.add(amountPaid)
            }
        }
        // A new adapter is created and attached on every call instead of updating an existing one.
        val adapter = AmountPaidAdapterNew(dataBindingComponent, this)
        adapter.submitList(amountsPaid)
        binding.totalAmountRecycler.adapter = adapter
        offerDetailsResponse?.let {
            // The lifestyle banner needs the feature flag, a success, an offer bought by a
            // non-subscriber, the lifestyle feature not being excluded, and a non-birthday offer.
            // Each banner text or icon from preferences is applied only when it is non-empty, so
            // the layout defaults stay otherwise.
            if (SharedPreferencesManager.getInstance()
                    .isLifeStyleVoucherFlag && successFlag && !it.isLifestyleSubscriberFlag
                && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle")
                && !it.isBirthdayOffer
            ) {
                // Show Lifestyle Offer Banner
                if (SharedPreferencesManager.getInstance().offersForFreeBannerIcon != null && SharedPreferencesManager.getInstance().offersForFreeBannerIcon.isNotEmpty()) ImageUtil.loadImage(
                    this,
                    SharedPreferencesManager.getInstance().offersForFreeBannerIcon,
                    binding.offersForFreeLayout.freeOfferIcon
                )
                if (SharedPreferencesManager.getInstance().offersForFreeBannerPaymentTitle != null && SharedPreferencesManager.getInstance().offersForFreeBannerPaymentTitle.isNotEmpty()) binding.offersForFreeLayout.freeOfferTitle.text =
                    SharedPreferencesManager.getInstance().offersForFreeBannerPaymentTitle
                if (SharedPreferencesManager.getInstance().offersForFreeBannerPaymentSubTitle != null && SharedPreferencesManager.getInstance().offersForFreeBannerPaymentSubTitle.isNotEmpty()) binding.offersForFreeLayout.freeOfferSubTitle.text =
                    SharedPreferencesManager.getInstance().offersForFreeBannerPaymentSubTitle
                binding.offersForFreeLayout.freeOffersLayout.visibility = View.VISIBLE
                // The tooltip is posted 500 ms later on the main looper, presumably so the
                // now-visible arrow has been laid out. The runnable keeps a reference to the
                // activity until it runs.
                if (StringUtils.isNotEmpty(SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText)) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        Util.showTooltip(
                            this@VoucherSummaryActivity,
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
     * Fills the checkout header. A free voucher shows the free/voucher labels and hides both
     * currency labels; otherwise the labels come from voucherValue, and without it the layout
     * defaults remain. The transaction line appears only when a transaction number was passed.
     */
    private fun fillDetails() {
        if (freeFlag) {
            binding.checkoutLayout.costPTS.setText(R.string.free)
            binding.checkoutLayout.costAED.setText(R.string.voucher)
            binding.checkoutLayout.AEDText.visibility = View.GONE
            binding.checkoutLayout.PTSText.visibility = View.GONE
        } else {
            binding.checkoutLayout.AEDText.visibility = View.VISIBLE
            binding.checkoutLayout.PTSText.visibility = View.VISIBLE
            voucherValue?.let {
                binding.checkoutLayout.costPTS.text = ValidationHelper.formatNumber(it.denominationPoint)
                binding.checkoutLayout.costAED.text = it.denominationAED.toString()
            }
        }
        offerListingImageUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageUtil.loadImage(this, it, binding.checkoutLayout.checkoutImageView)
        }
        if (offerDetailsResponse != null && offerDetailsResponse!!.partnerName != null) binding.checkoutLayout.title.text = offerDetailsResponse?.partnerName
        if (offerDetailsResponse != null && offerDetailsResponse!!.offerTitle != null) binding.checkoutLayout.subTitle.text = offerDetailsResponse?.offerTitle
        if (transactionNum != null) binding.paymentResultLayout.transactionNumber.text = String.format(
            getString(
                R.string.transactionNumber
            ), transactionNum
        )
    }

    /**
     * Rebuilt on each access, always six entries in a fixed order. Values are taken from
     * offerDetailsResponse and are null when it is missing, except categoryId: calling toString on
     * a null result yields the text "null". offerStatus is always "2".
     */
    private val additionalInfoList: List<AdditionalInfo?>
        get() {
            val additionalInfoList: MutableList<AdditionalInfo?> = ArrayList<AdditionalInfo?>()
            val categoryInfo = AdditionalInfo()
            categoryInfo.name = "categoryId"
            categoryInfo.value = offerDetailsResponse?.categoryId.toString()
            additionalInfoList.add(categoryInfo)

            val itemInfo = AdditionalInfo()
            itemInfo.name = "itemId"
            itemInfo.value = offerDetailsResponse?.offerId
            additionalInfoList.add(itemInfo)

            val priceInfo = AdditionalInfo()
            priceInfo.name = "price"
            priceInfo.value = offerDetailsResponse?.estimatedSavings
            additionalInfoList.add(priceInfo)

            val partnerNameInfo = AdditionalInfo()
            partnerNameInfo.name = "partnerName"
            partnerNameInfo.value = offerDetailsResponse?.partnerName
            additionalInfoList.add(partnerNameInfo)

            val offerStatusInfo = AdditionalInfo()
            offerStatusInfo.name = "offerStatus"
            offerStatusInfo.value = "2"
            additionalInfoList.add(offerStatusInfo)

            val offerTypeInfo = AdditionalInfo()
            offerTypeInfo.name = "type"
            offerTypeInfo.value = offerDetailsResponse?.offerType
            additionalInfoList.add(offerTypeInfo)

            return additionalInfoList
        }

    /**
     * Call order matters: fillDetails needs the fields from onCreate, showResultMessage needs a
     * non-null offer, and fillAmountsPaid runs only for paid vouchers that have payment methods.
     * Click listeners are attached last.
     */
    private fun initUI() {
        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbarTitle.text = getString(R.string.summary)
        setToolBarTitle(R.string.summary)
        // The up arrow is hidden, so leaving goes through the back callback or the buttons below.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        binding.checkoutLayout.maskImageView.setBackgroundResource(R.drawable.summary_mask)
        binding.totalAmountRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.totalAmountRecycler.layoutManager = layoutManager
        binding.recommendedOffersRecycler.addItemDecoration(MarginDecoration(this))

        fillDetails()

        // Free vouchers hide the whole amounts section, which matches fillAmountsPaid being
        // skipped for them.
        if (freeFlag) {
            binding.totalAmountTextView.visibility = View.GONE
            binding.totalAmountRecycler.visibility = View.GONE
        } else {
            binding.totalAmountTextView.visibility = View.VISIBLE
            binding.totalAmountRecycler.visibility = View.VISIBLE
        }

        if (offerDetailsResponse != null) showResultMessage()
        if (!freeFlag && paymentMethods != null) fillAmountsPaid()

        binding.continueButton.setOnClickListener { onContinueButtonClick() }
        binding.offersForFreeLayout.offersForFreeLayout.setOnClickListener { onOffersForFreeLayoutClicked() }
        binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.setOnClickListener { onCBDCreditCardLayoutClick() }
        binding.seeVoucherButton.setOnClickListener { onSeeVoucherButtonClick() }

    }

    /**
     * Sends the purchase event to Huawei analytics on HMS builds and to Firebase otherwise, then
     * also to Adjust. Value is the voucher's AED amount and falls back to 0.0 for Adjust when no
     * denomination was passed. It relies on offerDetailsResponse being non-null, which holds
     * because only showResultMessage calls it.
     */
    private fun logECommerce() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.getCURRENCY(), "AED")
        voucherValue?.let {
            bundle.putDouble(FirebaseAnalytics.Param.getVALUE(), it.denominationAED)
        }
        bundle.putString(FirebaseAnalytics.Param.getTRANSACTION_ID(), transactionNum)
        // The coupon parameter is added only when the partner name is non-empty.
        if (!offerDetailsResponse!!.partnerName.isNullOrEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.getCOUPON(), offerDetailsResponse!!.partnerName)
        }
        if (GlobalEnvSetting.isHms()) {
            appControl(this).hiAnalyticsInstance
                .onEvent(FirebaseAnalytics.Event.getECOMMERCE_PURCHASE(), bundle)
        } else {
            appControl(this).fireBaseAnalytics
                .logEvent(FirebaseAnalytics.Event.getECOMMERCE_PURCHASE(), bundle)
        }
        val purchaseValue = voucherValue?.denominationAED ?: 0.0
        AdjustHelper.trackECommercePurchaseEvent(
            FirebaseAnalytics.Event.getECOMMERCE_PURCHASE(),
            purchaseValue,
            "AED",
            transactionNum,
            FirebaseAnalytics.Param.getCOUPON(),
            offerDetailsResponse!!.partnerName
        )
    }

    /**
     * After a success, back goes home instead of returning to the payment flow. After a failure it
     * finishes, and it sets RESULT_OK with the CBD details only when onActivityResult recorded a
     * change.
     */
    private fun onBackButtonPressed() {
        if (successFlag) {
            ProcessorUtils.gotoHomeActivity(this)
        } else {
            if (cbdDetailsChange) {
                val data = Intent()
                data.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse)
                setResult(Activity.RESULT_OK, data)
            }
            finish()
        }
    }

    /**
     * Without a redirection URL, the CBD details go into a bottom sheet that DeepLinkHelper may
     * open as an activity or a sheet. With a URL, a personalization event tagged for the payment
     * success page is registered before the web page opens.
     */
    private fun onCBDCreditCardLayoutClick() {
        userCBDDetailsResponse?.let {
            if (it.cbdRedirectionUrl == null || it.cbdRedirectionUrl.isEmpty()) {
                val cbdCreditCardSheetDialog = CBDCreditCardSheetDialog()
                val bundle = Bundle()
                bundle.putParcelable("CBD_DETAILS_KEY", userCBDDetailsResponse)
                cbdCreditCardSheetDialog.arguments = bundle
                DeepLinkHelper.openCBDActivityOrBottomSheet(
                    this,
                    supportFragmentManager,
                    userCBDDetailsResponse,
                    cbdCreditCardSheetDialog
                )
            } else {
                val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest(
                    "cbd_redirection_url",
                    viewModel.getAccountType(),
                    controlname = "paymentSuccessfulPage",
                    source = personalizationSource
                )
                viewModel.registerPersonalizationEvent(registerPersonalizationEventRequest)
                    .observe(this, viewModel.registerPersonalizationEventObserver)
                DeepLinkHelper.openWebPage(this, it.cbdRedirectionUrl)
            }
        }

    }

    private fun onGetRecommendedOffersFailure() {
        binding.recommendedOffersLayout.visibility = View.GONE
    }

    /**
     * An empty or null offers list is treated like a failure and hides the section. The list
     * scrolls horizontally, and its item style comes from remote config: "use_new_offers_list" is
     * consulted only when "remote_config_flag" is true, otherwise true is used.
     */
    private fun onGetRecommendedOffersSuccess(getRecommendedOffersResponse: GetRecommendedOffersResponse) {
        if (!getRecommendedOffersResponse.offers.isNullOrEmpty()) {
            binding.recommendedOffersRecycler.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recommendedOffersRecycler.layoutManager = layoutManager
            // The !! assumes the base activity has already initialised remote config.
            val remoteConfig = firebaseRemoteConfig!!
            val controlNearbyOffers = if (remoteConfig.getBoolean("remote_config_flag")) remoteConfig.getBoolean(
                "use_new_offers_list") else true
            // Prime styling applies when the bought offer belongs to a lifestyle subscriber and
            // the lifestyle feature is not excluded for the user.
            val primeOffer =
                offerDetailsResponse?.isLifestyleSubscriberFlag == true && !SharedPreferencesManager.getInstance()
                    .checkNonEligibleFeatures("lifestyle")
            val adapter = NearbyOffersAdapter(
                getRecommendedOffersResponse.offers,
                this,
                false,
                false,
                controlNearbyOffers,
                primeOffer
            )
            adapter.setRecommendSource("REO")
            adapter.notifyDataSetChanged()
            binding.recommendedOffersRecycler.adapter = adapter
            binding.recommendedOffersLayout.visibility = View.VISIBLE
        } else onGetRecommendedOffersFailure()
    }

    /**
     * The CBD promo card is shown only to non-cardholders whose permission list allows the payment
     * success page and whose response includes a card. In every other case the layout keeps its
     * default visibility.
     */
    private fun onGetUserCBDDetailsSuccess(getUserCBDDetailsResponse: UserCBDDetailsResponse) {
        if (!getUserCBDDetailsResponse.isCbdCardHolder && getUserCBDDetailsResponse.cdbPermissionScreenList != null
            && getUserCBDDetailsResponse.cdbPermissionScreenList.isPaymentSuccessfulPage
        ) {
            getUserCBDDetailsResponse.cbdCard?.let { cbdCard ->
                binding.cbdSmilesCreditCardLayout.cbdCreditCardTitle.text = cbdCard.promotionalTitle
                binding.cbdSmilesCreditCardLayout.cbdCreditCardSubTitle.text = cbdCard.promotionalDesc
                if (cbdCard.promotionalIcon != null && cbdCard.promotionalIcon.isNotEmpty()) ImageUtil.loadImage(
                    this,
                    cbdCard.promotionalIcon,
                    binding.cbdSmilesCreditCardLayout.cbdCreditCardImage
                )
                binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun onOffersForFreeLayoutClicked() {
        ProcessorUtils.navigateToSmilesSubscription(this)
    }

    /**
     * This button reads "see voucher" after a success and "retry" after a failure; on failure it
     * just finishes back to the previous screen.
     */
    private fun onSeeVoucherButtonClick() {
        if (successFlag) {
            offerDetailsResponse?.let {
                viewModel.logEvent("view_voucher_" + it.offerId)
            }
            // More than one voucher opens home and then the coupons and vouchers list; exactly
            // one, or the -1 default, opens the single voucher by transaction number.
            if (dealVoucherCount > 1) {
                ProcessorUtils.gotoHomeActivity(this)
                ProcessorUtils.navigateToCouponsVouchers(this)
            } else {
                val intent = Intent(this, VoucherActivity::class.java)
                intent.putExtra("TRANSACTION_NUMBER", transactionNum)
                startActivity(intent)
            }
        } else {
            finish()
        }
    }

    private fun openLiveChatActivity() {
        val intent = Intent(this, LiveChatActivity::class.java)
        startActivity(intent)
    }

    /**
     * Callers must ensure offerDetailsResponse is non-null (initUI checks this). On success it
     * flags preferences so the vouchers list and birthday gift are fetched again, fires tracking
     * and personalization events, and cancels the offer's local notification. On failure it logs
     * the failure events and sets the matching message.
     */
    private fun showResultMessage() {
        val bundle = Bundle()
        if (offerDetailsResponse!!.offerId != null) bundle.putString("offer_id", offerDetailsResponse!!.offerId)
        if (offerDetailsResponse!!.partnerName != null) bundle.putString("offer_name", offerDetailsResponse!!.partnerName)
        if (successFlag) {
            SharedPreferencesManager.getInstance().setLoadVouchersList(true)
            SharedPreferencesManager.getInstance().setFetchBirthdayGiftRequired(true)
            offerDetailsResponse?.let {
                trackOffersSummaryAdjustEvents(it)
                registerOfferPurchasedEvent(it)
                if (!it.offerId.isNullOrEmpty())
                    cancelLocalNotification(it.offerId)
            }
            binding.paymentResultLayout.paymentResult.setText(R.string.paymentSuccessful)
            binding.paymentResultLayout.resultIcon.setAnimation(R.raw.thank_you_for_sending_your_feedback)
            binding.paymentResultLayout.resultIcon.playAnimation()
            logFaceBookEvent()
            // Shown only for a positive count, so the -1 default leaves the label hidden.
            if (dealVoucherCount > 0) {
                binding.dealVoucherCount.text = String.format(
                    getString(R.string.deal_voucher_count),
                    dealVoucherCount.toString()
                )
                binding.dealVoucherCount.visibility = View.VISIBLE
            }
            if (offerDetailsResponse != null && offerDetailsResponse!!.additionalInfo != null && offerDetailsResponse!!.additionalInfo!!.isNotEmpty()) {
                // Only the first additional-info entry names the event, e.g. a value "dining"
                // gives success_page_dining. The same entry feeds failed_page_ and the
                // personalization categoryName.
                val additionalInfo = offerDetailsResponse!!.additionalInfo!![0]
                logEvent(
                    "success_page_" + additionalInfo?.value,
                    bundle
                )
            }
            logECommerce()
            binding.seeVoucherButton.text = getString(R.string.see_voucher)
            binding.paymentResultLayout.summaryMessage.text = getString(R.string.summaryMessage)
            binding.paymentResultLayout.paymentResult.setTextColor(ContextCompat.getColor(this,R.color.darkGrey))
            // Voucher sharing is offered only when the offer allows it and the share_voucher
            // feature is not excluded for the user. The additional-info list is rebuilt for this
            // call.
            if (offerDetailsResponse?.isVoucherSharingFlag == true && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("share_voucher")) {
                showShareWithBonus(
                    false,
                    offerDetailsResponse!!.sharingBonus,
                    transactionNum,
                    offerDetailsResponse!!.offerId,
                    offerDetailsResponse!!.offerType,
                    offerDetailsResponse!!.partnerName,
                    offerDetailsResponse!!.offerTitle,
                    offerDetailsResponse!!.partnerImageUrl,
                    offerDetailsResponse!!.offerImageUrl,
                    false,
                    additionalInfoList
                )
            }
        } else {
            if (offerDetailsResponse?.additionalInfo != null && offerDetailsResponse?.additionalInfo!!.isNotEmpty()) {
                val additionalInfo: AdditionalInfo? =
                    offerDetailsResponse?.additionalInfo!![0]
                logEvent(
                    "failed_page_" + additionalInfo?.value,
                    bundle
                )
            }
            logEvent(
                "select_" + offerDetailsResponse!!.categoryId.toString() + "_" + offerDetailsResponse!!.offerId + "_unsuccessful",
                bundle
            )
            // Partial points plus card failures get a plain message. Any other failure shows an
            // HTML message whose tap requests live chat details and opens the web chat or the
            // native chat.
            if (paymentType != null && paymentType.equals("partialPointsCC", ignoreCase = true)) {
                binding.paymentResultLayout.summaryMessage.text =
                    getString(R.string.faild_summary_msg_partial)
            } else {
                binding.paymentResultLayout.summaryMessage.text =
                    Html.fromHtml(getString(R.string.faild_summary_msg))

                binding.paymentResultLayout.summaryMessage.setOnClickListener {
                    viewModel.getLiveChatDetails(SharedPreferencesManager.getInstance().smilesLiveChatBotType)
                        .observe(this, liveChatObserver)
                }
            }
            binding.seeVoucherButton.text = getString(R.string.retry)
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
     * Overrides the base hook: the request goes through the view model, and the outcome is handled
     * by updateWishListObserver.
     */
    override fun callUpdateWishList(updateWishListRequest: UpdateWishListRequest) {
        viewModel.updateWishList(updateWishListRequest).observe(this, updateWishListObserver)
    }

    /**
     * Overrides the base hook: the bonus points request goes through the view model, and
     * earnPointsObserver handles the outcome.
     */
    override fun earnBonusPoints(earnBonusPointsRequest: EarnBonusPointsRequest) {
        viewModel.earnBonusPoints(earnBonusPointsRequest).observe(this, earnPointsObserver)
    }

    /**
     * Logs two Facebook app events with the same value: the voucher's AED amount for paid vouchers
     * and 0.0 for free ones.
     */
    fun logFaceBookEvent() {
        val eventParameters = Bundle()
        eventParameters.putString("fb_content_id", offerDetailsResponse!!.offerId)
        eventParameters.putString("fb_content_type", "product")
        eventParameters.putString("fb_currency", "AED")
        var paymentValue: Double? = 0.0
        if (!freeFlag) {
            paymentValue = voucherValue?.denominationAED
        }
        appControl(this).appEventsLogger
            .logEvent("fb_mobile_purchase", paymentValue!!, eventParameters)
        val spentEventParameters = Bundle()
        spentEventParameters.putString("fb_currency", "AED")
        appControl(this).appEventsLogger
            .logEvent("fb_mobile_spent_credits", paymentValue, spentEventParameters)
    }

    /**
     * Only request code 328 is handled, and only a RESULT_OK carrying CBD details replaces the
     * stored response and marks it as changed for the back result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 328) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra<Parcelable>("CBD_DETAILS_KEY") != null) {
                userCBDDetailsResponse = data.getParcelableExtra("CBD_DETAILS_KEY")
                cbdDetailsChange = true
            }
        }
    }

    fun onContinueButtonClick() {
        ProcessorUtils.gotoHomeActivity(this)
    }

    /**
     * Extras must be read before initUI, because rendering reads the fields directly. The CBD
     * banner is filled after initUI, and the recommendations request is started last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBindingComponent = MyDataBindingComponent(this)

        lastUsedCreditCardNum = intent.getStringExtra("LAST_USED_CARD_NUM")
        offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY")
        userCBDDetailsResponse = intent.getParcelableExtra("CBD_DETAILS_KEY")
        freeFlag = intent.getBooleanExtra("FREE_KEY", false)
        successFlag = intent.getBooleanExtra("PAYMENT_SUCCESS", false)
        transactionNum = intent.getStringExtra("TRANSACTION_NUMBER")

        // getDouble returns 0.0 for a missing key, so earnPointRate is non-null whenever any extra
        // exists.
        intent.extras?.let {
            earnPointRate = it.getDouble("EARN_POINT_RATE")
        }

        dealVoucherCount = intent.getIntExtra("DEAL_VOUCHER_COUNT", -1)
        offerListingImageUrl = intent.getStringExtra("IMAGE_URL_KEY")
        totalPoints = intent.getStringExtra("TOTAL_POINT")
        userLeftPoints = intent.getStringExtra("POINTS_LEFT")
        paymentMethods =
            intent.getParcelableArrayListExtra("PAYMENT_METHODS_KEY")
        voucherValue =
            intent.getParcelableExtra("VOUCHER_DENOMINATION")

        paymentType = intent.getStringExtra("PAYMENT_TYPE")
        aedLeft = intent.getStringExtra("AED_LEFT")

        initUI()
        if (userCBDDetailsResponse != null) {
            onGetUserCBDDetailsSuccess(userCBDDetailsResponse!!)
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        loadRecommendedOffers()
    }


    /**
     * Empty stored coordinates become null so that no location is sent, and the offer id is
     * attached only when non-empty. Results arrive in loadRecommendedOffersObserver.
     */
    private fun loadRecommendedOffers() {
        var request = GetRecommendedOffersRequest()
        request.longitude = SharedPreferencesManager.getInstance().longitude.ifEmpty { null }
        request.latitude = SharedPreferencesManager.getInstance().latitude.ifEmpty { null }
        offerDetailsResponse?.let {
            if (!it.offerId.isNullOrEmpty()) {
                request.offerId = it.offerId
            }
        }

        viewModel.getRecommendedOffers(request).observe(this, loadRecommendedOffersObserver)
    }

    /**
     * The message is ignored; any failure falls back to the native chat screen.
     */
    fun onLiveChatDetailsFailure(message: String) {
        openLiveChatActivity()
    }

    /**
     * A non-empty chatbot URL opens the web chat with the whole response; otherwise the native
     * chat screen opens.
     */
    fun onLiveChatDetailsSuccess(liveChatResponse: LiveChatResponse) {
        if (liveChatResponse.chatbotUrl != null && liveChatResponse.chatbotUrl.isNotEmpty()) {
            val intent = Intent(this, LiveChatWebViewActivity::class.java)
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse)
            startActivity(intent)
        } else {
            openLiveChatActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Overrides any incoming event type with 8 and replaces the request's additional info with the
     * non-null entries of additionalInfoList before sending it.
     */
    override fun registerEvent(registerEventRequest: RegisterEventRequest) {
        registerEventRequest.eventType = 8
        registerEventRequest.additionalInfo = additionalInfoList.filterNotNull()
        viewModel.registerGamificationEvent(registerEventRequest)
            .observe(this, viewModel.registerGamificationEventObserver)
    }


    /**
     * Called only after a success. It sends event_offer_purchase with the personalization source,
     * the account type from preferences, the offer id, and the first additional-info value as the
     * category name when there is one.
     */
    protected fun registerOfferPurchasedEvent(offerDetailsResponse: OfferDetailsResponse) {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest()
        registerPersonalizationEventRequest.source = personalizationSource
        registerPersonalizationEventRequest.eventName = "event_offer_purchase"
        registerPersonalizationEventRequest.accountType = SharedPreferencesManager.getInstance().accountType
        registerPersonalizationEventRequest.offerId = offerDetailsResponse.offerId
        if (offerDetailsResponse.additionalInfo != null && offerDetailsResponse.additionalInfo!!.isNotEmpty()) {
            registerPersonalizationEventRequest.categoryName = offerDetailsResponse.additionalInfo!![0]?.value
        }
        viewModel.registerPersonalizationEvent(registerPersonalizationEventRequest)
            .observe(this, viewModel.registerPersonalizationEventObserver)
    }

    companion object
}
