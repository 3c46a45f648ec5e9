/*
 * Shows a gift-code special offer with its price and benefits, then either subscribes to it
 * directly or sends the user to the payment list. The data arrives in one of two ways: as a
 * ValidateGiftCodeResponse extra, or by validating a GIFT_CODE extra through the view model. Both
 * paths meet in getDataFromResponse, which fills the shared offer, promo, theme and card fields
 * and then calls initUI. The continue button opens the summary bottom sheet, and its confirm
 * callback picks between payment and direct subscription. A success dialog or an OK result from
 * the payment screen ends this screen with RESULT_OK.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivitySpecialOfferSubscriptionBinding
import ae.quavivik.smiles.kt.interfaces.SubscriptionSummaryBottomSheetListener
import ae.quavivik.smiles.kt.presentation.smilesubscription.WhatYouGetAdapter
import ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.viewmodel.SpecialOfferSubscriptionViewModel
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.SubscriptionPaymentListActivity
import ae.quavivik.smiles.network.model.ResultData
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpecialOfferSubscriptionActivity : Hilt_SpecialOfferSubscriptionActivity(), SubscriptionSummaryBottomSheetListener {
    lateinit var binding: ActivitySpecialOfferSubscriptionBinding
    private val specialOfferSubscriptionViewModel by viewModels<SpecialOfferSubscriptionViewModel>()
    /**
     * Created lazily in showSummary, so any access must check isInitialized first, as showSummary
     * does.
     */
    private lateinit var bottomSheetSpecialOfferOrderSummary: BottomSheetSpecialOfferOrderSummary
    private var lifestyleOffer: LifestyleOffer? = null
    private var giftCodeResponse: ValidateGiftCodeResponse? = null
    private var giftCodeFromDeepLink: String? = null
    /**
     * True only when the screen was opened with a non-empty GIFT_CODE extra. It makes error
     * dialogs close the screen and makes a successful payment navigate on to the subscriptions
     * screen.
     */
    private var isFromDeepLink = false
    private var promoCode: PromoCode? = null
    private var authorizeCard: AuthorizeCard? = null
    private var isAutoRenewable = false
    /**
     * Set when the promo code has type 4. That flag switches initUI to its full-price layout and
     * makes confirm always go through payment.
     */
    private var isDurationGitCode = false
    private var themeResources: ThemeResources? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_offer_subscription)
        binding = ActivitySpecialOfferSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A non-empty gift code means the offer must be fetched first, so the UI is only built
        // once the observer gets a Success. Otherwise the response extra is read and the UI is
        // built at once.
        giftCodeFromDeepLink = intent.getStringExtra("GIFT_CODE")
        authorizeCard = intent.getParcelableExtra("extra_authorize_card")
        if (giftCodeFromDeepLink.isNullOrEmpty()) {
            isFromDeepLink = false
            giftCodeResponse = intent.getParcelableExtra("extra_special_offer")
            getDataFromResponse()
        } else {
            giftCodeFromDeepLink?.let {
                specialOfferSubscriptionViewModel.validateGiftCodeResponse.observe(this, validateGiftCardObserver)
                isFromDeepLink = true
                specialOfferSubscriptionViewModel.validateGiftCode(it)
            }
        }
    }

    /**
     * Every terminal state hides the progress dialog. Only Loading shows it, so the dialog stays
     * up until one of the other states arrives.
     */
    private val validateGiftCardObserver = Observer<ResultData<ValidateGiftCodeResponse>> {
        when (it) {
            is ResultData.Success -> {
                hideProgressDialog()
                giftCodeResponse = it.data
                giftCodeResponse?.let { response ->
                    if (!response.lifestyleOffers.isNullOrEmpty()) {
                        getDataFromResponse()
                    } else {
                        showErrorDialog(getGenericErrorMessage())
                    }
                }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(getGenericErrorMessage())
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(it.message)
            }
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
        }
    }

    /**
     * Copies the response into the activity fields before initUI, because initUI, confirm and
     * payment all read these fields and not the response. It does nothing when giftCodeResponse is
     * null, so the screen then stays empty.
     */
    private fun getDataFromResponse() {
        giftCodeResponse?.let {
            themeResources = it.themeResources
            // Only the first offer in the list is used. Any others are ignored.
            lifestyleOffer = it.lifestyleOffers?.get(0)
            promoCode = it.promoCode
            isAutoRenewable = lifestyleOffer?.isAutoRenewable!!
            giftCodeResponse?.let{ validateGiftCodeResponse ->
                validateGiftCodeResponse.promoCode?.let { promoCode ->
                    if (promoCode.promoCodeType == 4) {
                        isDurationGitCode = true
                    }
                }
            }

            // A card passed in through the intent wins. A card is built from the theme only when
            // all three of title, description and icon URL are non-empty, so a partial theme
            // leaves authorizeCard null.
            if (authorizeCard == null) {
                themeResources?.run {
                    if (!authorizeCardTitle.isNullOrEmpty() && !authorizeCardIconUrl.isNullOrEmpty()
                        && !authorizeCardDesc.isNullOrEmpty()
                    ) {
                        authorizeCard = AuthorizeCard(
                            authorizeCardTitle!!,
                            authorizeCardDesc!!,
                            authorizeCardIconUrl!!
                        )
                    }
                }
            }
           initUI()
        }
    }

    override fun onApplyPromoCodePressed(lifeStyle: LifestyleOffer?) {
    }


    /**
     * The bottom sheet calls this on confirm. The price rules decide the route. For example,
     * discountedPrice 0.0 with no duration code and no auto-renew subscribes directly with action
     * 1, while discountedPrice 30 opens the payment list.
     */
    override fun onBottomSheetConfirmPressed(lifeStyle: LifestyleOffer?, duration: String?) {
        lifeStyle?.let {
            if (it.discountedPrice > 0 || isDurationGitCode || isAutoRenewable) {
                // Passes the offer that was loaded from the response, not the lifeStyle argument
                // from the sheet.
                openPaymentListActivity("new_payment", lifestyleOffer)
            } else {
                lifeStyleSubscribe(it, 1)
            }
        }
    }

    // action 1 subscribes to a new offer; action 2 also sends the existing subscription id
    private fun lifeStyleSubscribe(lifestyleOffer: LifestyleOffer?, action: Int) {
        // A null offer skips the request, so no observer is registered and no loading state is
        // shown.
        lifestyleOffer?.let{
            if (action == 1)
                AdjustHelper.trackEvent("fm8x2v")
            val request = SubscribeRequest().apply {
                this.msisdn = SharedPreferencesManager.getInstance().msisdn
                // Sends only the code string of the stored promo, or null when the response had no
                // promo.
                this.promoCode = this@SpecialOfferSubscriptionActivity.promoCode?.promoCode
                this.subscriptionSegment = lifestyleOffer.subscriptionSegment
                if (action == 2 && !lifestyleOffer.subscriptionId.isNullOrEmpty()) {
                    this.subscriptionId = lifestyleOffer.subscriptionId
                }
                this.packageId = lifestyleOffer.offerId
                this.action = action
            }
            // LiveData ignores a repeat observe of the same observer with the same owner, so
            // calling this again adds no duplicate callbacks.
            specialOfferSubscriptionViewModel.subscribeLifeStyleResponse.observe(this, subscribeOfferObserver)
            specialOfferSubscriptionViewModel.subscribeLifeStyleOffer(request)
        }
    }

    /**
     * Success does not read the response body. It only shows the success dialog, whose positive
     * button ends the screen.
     */
    private val subscribeOfferObserver = Observer<ResultData<SubscribeResponse>> {
        when (it) {
            is ResultData.Success -> {
                hideProgressDialog()
                showSubscriptionSuccessDialog()

            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(getGenericErrorMessage())
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(it.message)
            }
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
        }
    }
    /**
     * Bundles everything the payment screen needs to finish the subscription there. That includes
     * the promo wrapped as a ValidatePromoCodeResponse, so the promo is already applied when that
     * screen opens.
     */
    private fun openPaymentListActivity(paymentType: String, offer: LifestyleOffer?) {
        offer?.let{
            val intent = Intent(this, SubscriptionPaymentListActivity::class.java)
            intent.putExtra("extra_life_style_offer", it)
            intent.putExtra("extra_payment_type", paymentType)
            intent.putExtra("is_special_gift_offer", true)
            intent.putExtra("extra_promo_code", promoCode?.promoCode)
            intent.putExtra("extra_duration", promoCode?.duration)
            promoCode?.let {
                intent.putExtra(
                    "KEY_VALIDATE_PROMO_CODE_OUTPUT",
                    ValidatePromoCodeResponse(true, it))
            }
            authorizeCard?.let {
                intent.putExtra("extra_authorize_card", it)
            }
            // Request code 251 must match the check in onActivityResult, or the payment result
            // will not close this screen.
            startActivityForResult(intent, 251)
        }
    }
    private fun showSubscriptionSuccessDialog() {
        CustomDialogModel(this).apply {
            showIcon()
            setCancelable(false)
            setTitle(getString(R.string.subscription_successful))
            message = getString(R.string.subscribedToSmilesLifeStyleOffer, lifestyleOffer?.offerTitle)
            gravity = Gravity.CENTER
            isHideNegativeButton = true
            // This type string is what onPositive matches to set RESULT_OK and finish.
            type = "SUBSCRIBED_TO_HOUSE_SUCCESS_DIALOG"
        }.show()
    }

    @SuppressLint("SetTextI18n")
    fun initUI() {
        // Nothing is bound unless both the offer and the theme are set, so a response without
        // theme resources leaves the layout blank.
        lifestyleOffer?.let{ lifestyle ->
            themeResources?.let {theme ->
                binding.continueButton.text = theme.cancelSubscriptionButtonText
                binding.title.text = lifestyle.offerTitle
                binding.tvTitle.text = theme.giftCardTitle
                binding.tvBenefitsTitle.text = lifestyle.whatYouGetTitle
                if (!isDurationGitCode){
                    // A free offer, or a free BOGO offer whatever its price, shows the free label
                    // and hides the struck-through full price.
                    if (lifestyle.discountedPrice == 0.0 || lifestyle.isFreeBogoOffer ) {
                        binding.tvAmount.text = getString(R.string.free_)
                        binding.totalAmountValue.text = getString(R.string.free_)
                        binding.tvFullAmount.visibility = View.GONE
                    } else {
                        val fromAmount = lifestyle.price
                        // For example, a price of 50 and a discounted price of 30 show "50 AED"
                        // struck through, with "30 AED" as both the amount and the total.
                        val fullAmount = "$fromAmount AED"
                        val spannableString = SpannableString(fullAmount)
                        spannableString.setSpan(StrikethroughSpan(), 0, fullAmount.length, 0)
                        binding.tvFullAmount.setText(spannableString, TextView.BufferType.SPANNABLE)
                        val amount = lifestyle.discountedPrice
                        binding.tvAmount.text = "$amount AED"
                        binding.totalAmountValue.text = "$amount AED"

                        if (SharedPreferencesManager.getInstance().isVat) {
                            binding.tvVatIncluded.visibility = View.VISIBLE
                            // The VAT line appears only when the stored VAT flag is set, with the
                            // stored percentage plus a percent sign, such as "5%", filled into the
                            // string resource.
                            binding.tvVatIncluded.text = String.format(getString(R.string.total_incl_vat), "${SharedPreferencesManager.getInstance().vatPercentage}%")
                        }
                    }
                }else{
                    // Duration gift codes show the full price as the total, with no strikethrough,
                    // plus the extended duration text when freeBogoOfferText is present.
                    val amount = lifestyle.price
                    binding.tvFullAmount.text = "$amount AED"
                    binding.totalAmountValue.text =  "$amount AED"
                    binding.tvAmountExtendedDuration.visibility = View.VISIBLE
                    if (lifestyle.freeBogoOfferText !=null) {
                        binding.tvAmountExtendedDuration.text = String.format("%s %s", lifestyle.freeBogoOfferText,getString(R.string.free))
                    }
                }
                // The theme description is used as a format template with the offer's full
                // duration as its argument. A null description leaves the text null.
                binding.tvPeriod.text = theme.giftCardDescription?.format(
                        lifestyle.fullDuration
                    )
                val whatYouGetAdapter = WhatYouGetAdapter(this, theme, lifestyle, lifestyle.whatYouGetList!!, false, false, null)
                binding.rulesRecycler.layoutManager = LinearLayoutManager(this)
                binding.rulesRecycler.adapter = whatYouGetAdapter

                binding.continueButton.setOnClickListener {
                    val amount = lifestyle.discountedPrice
                    // The summary only opens when the response carries a promo code. Without one,
                    // the button does nothing.
                    giftCodeResponse?.run {
                        this.promoCode?.let{promo ->
                            showSummary(lifestyle,theme, promo)
                        }
                    }
                }
                Glide.with(this).load(lifestyle.subscribeImage)
                    .into(binding.icon)
            }
        }


    }

    fun showSummary(
        lifestyleOffer: LifestyleOffer,
        themeResources: ThemeResources,
        promoCode: PromoCode
    ) {
        // Stops a second sheet from stacking on top when continue is tapped again while one is
        // already showing.
        if (::bottomSheetSpecialOfferOrderSummary.isInitialized && bottomSheetSpecialOfferOrderSummary.isAdded) return
        bottomSheetSpecialOfferOrderSummary = BottomSheetSpecialOfferOrderSummary.newInstance(
            null, themeResources,lifestyleOffer = lifestyleOffer,promoCode
        ).apply {
            this.setListener(this@SpecialOfferSubscriptionActivity)
        }
        // Showing the fragment once the activity is finishing or destroyed would fail, so the
        // sheet is only shown while the activity is alive.
        if (!bottomSheetSpecialOfferOrderSummary.isAdded && !isDestroyed && !isFinishing) {
            bottomSheetSpecialOfferOrderSummary.show(supportFragmentManager, null)
        }
    }

    override fun onPositive(dialog: Dialog?, view: View?, type: String?) {
        // Calling equals on the literal makes a null type fall through with no match. An error
        // dialog only closes the screen on the deep link path, where no offer data can be shown.
        if ("SUBSCRIBED_TO_HOUSE_SUCCESS_DIALOG".equals(type, ignoreCase = true)) {
            setResult(Activity.RESULT_OK)
            finish()
        }else if ("INTRO_ERROR_DIALOG".equals(type, ignoreCase = true)) {
            if(isFromDeepLink) {
                finish()
            }
        }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and cancelled results, leave the screen open. This lets the user go
        // back from the payment list and pick again.
        if (resultCode == Activity.RESULT_OK && requestCode == 251) {
            setResult(Activity.RESULT_OK)
            if(isFromDeepLink){
                ProcessorUtils.navigateToSmilesSubscription(this@SpecialOfferSubscriptionActivity)
            }
            finish()
        }
    }

    companion object
}
