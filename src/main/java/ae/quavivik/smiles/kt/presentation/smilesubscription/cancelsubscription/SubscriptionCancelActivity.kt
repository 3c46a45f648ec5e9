/*
 * Shows a cancellation screen for a lifestyle subscription, built from the offer and theme
 * resources passed in the launching intent. onCreate reads the extras and sets up the toolbar,
 * then initUI fills in the price, the renewal or expiry date, the payment method and the benefits
 * list. The cancel button opens a confirmation bottom sheet. Its confirm callback starts the
 * reason screen for a result, and when that screen returns OK under request code 321, this screen
 * also finishes with OK. The offer and theme fields must be set before initUI runs, because initUI
 * and loadWhatYouGet read them directly.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.PaymentDetails
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.databinding.ActivitySubcriptionCancelBinding
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener
import ae.quavivik.smiles.kt.interfaces.WhatYouGetAdapterListener
import ae.quavivik.smiles.kt.presentation.smilesubscription.WhatYouGetAdapter
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.utils.DateValidator

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionCancelActivity : Hilt_SubscriptionCancelActivity(), WhatYouGetAdapterListener,
    BottomSheetCancelConfirmListener {
    companion object {
        /**
         * The same tag is used to show the sheet and to find it again in onCreate after the
         * activity is re-created.
         */
        val CANCEL_BOTTOMSHEET_TAG = "cancel_bottom_sheet"
    }

    private var lifeStyleOffer: LifestyleOffer? = null
    private var themeResources: ThemeResources? = null
    private lateinit var binding: ActivitySubcriptionCancelBinding
    private var subscriptionTitle: String? = null
    private var promoCode: String? = null
    private var duration: String? = null
    private var cancelled = false
    /**
     * Assigned only when the cancel button is tapped while themeResources is non-null, so reading
     * it before that throws.
     */
    lateinit var subscriptionCancelConfirmationSheet:
            SubscriptionCancelConfirmationSheet

    /**
     * When lifeStyleOffer is null, every offer-related view is left untouched, but loadWhatYouGet
     * still runs and sets the benefits heading.
     */
    fun initUI() {
        if (lifeStyleOffer != null) {
            val subscriptionChannel = lifeStyleOffer!!.subscriptionChannel

            // The channel row appears only for a non-null, non-empty channel and is hidden
            // otherwise.
            if (!subscriptionChannel.isNullOrEmpty()) {
                binding.groupSubscriptionChannel.setVisibility(View.VISIBLE)
                binding.tvSubscriptionChannel.text= lifeStyleOffer!!.subscriptionChannel
                binding.tvLblSubschannel.text = themeResources?.subscriptionChannelText

            } else
                binding.groupSubscriptionChannel.setVisibility(View.GONE)

            binding.tvSubscriptionMsg.text = themeResources?.cancelSubscriptionDescText
            // The title is read here rather than in onCreate and is later forwarded to the reason
            // screen, so it stays null when there is no offer.
            subscriptionTitle = intent.getStringExtra("extra_subscription_title")
            binding.tvSubscribedTo.text = themeResources?.cancelSubscriptionSubTitle
            loadPriceAndFreeBogoTxt(lifeStyleOffer!!)
            binding.tvOfferTitle.text =
                lifeStyleOffer!!.subscribedOfferTitle
            // Despite its name, this flag means a date row is shown. It becomes true for a renewal
            // date or an expiry date. For example, a non-renewable offer with an expiry date gets
            // the "expires on" label and a visible group, while an offer with neither date hides
            // the group.
            var isAutoRenews = false
            // The renewal date takes priority, and an auto-renewable offer with an empty renewal
            // date falls through to the expiry date.
            if (lifeStyleOffer!!.isAutoRenewable && !lifeStyleOffer!!.nextRenewalDate.isNullOrEmpty()) {
                binding.tvLblAutoRenews.text = themeResources?.subscriptionAutoRenewsText
                binding.tvAutoRenewsVal.text =
                    DateValidator.getInstance().getLifeStyleDateTime(
                        lifeStyleOffer!!.nextRenewalDate,
                        SharedPreferencesManager.getInstance()!!.appLanguage!!
                    )
                isAutoRenews = true
            } else {
                val expiryDate = lifeStyleOffer!!.expiryDate
                if (expiryDate != null && expiryDate.isNotEmpty()) {
                    binding.tvLblAutoRenews.text = getString(R.string.expires_on)
                    binding.tvAutoRenewsVal.text = DateValidator.getInstance().getLifeStyleDateTime(lifeStyleOffer!!.expiryDate, SharedPreferencesManager.getInstance()!!.appLanguage!!)
                    isAutoRenews = true
                }
            }
            binding.groupAutoRenewal.visibility =
                if (isAutoRenews) View.VISIBLE else View.GONE
            val paymentDetails = lifeStyleOffer!!.paymentDetails
            loadPaymentMethod(paymentDetails)
            binding.btnCancelSubscription.setOnClickListener {
                // With null theme resources, tapping the button does nothing.
                themeResources?.let {
                    // This activity is passed as the listener, so the sheet's confirm and cancel
                    // presses come back to onBottomSheetConfirmPressed and
                    // onBottomSheetCancelPressed.
                    subscriptionCancelConfirmationSheet = SubscriptionCancelConfirmationSheet
                        .newInstance(
                            it, this,
                            "extra_cancel_confirmation", "", ""
                        )
                    subscriptionCancelConfirmationSheet.show(
                        getSupportFragmentManager(),
                        CANCEL_BOTTOMSHEET_TAG
                    )
                }
            }
        }
        loadWhatYouGet()
    }

    private fun loadPaymentMethod(paymentDetails: PaymentDetails?) {
        if (paymentDetails != null) {
            var isSuccess = false
            // Only an app language exactly equal to "en" uses the English title; every other value
            // uses titleAr.
            val title =
                if (SharedPreferencesManager.getInstance().appLanguage!!.equals("en")) paymentDetails.title else paymentDetails.titleAr
            // Method id 2 gets a masked card number. For example, card "4111111111111234" shows
            // "**** **** **** 1234". A card whose trimmed length is 4 or less falls back to the
            // title.
            if (paymentDetails.paymentMethodId?.toInt() == 2) {
                if (!paymentDetails.cardNumber.isNullOrEmpty() && paymentDetails.cardNumber?.trim()?.length!! > 4) {
                    binding.tvPaymentMethodTitle.text =
                        "**** **** **** ${paymentDetails.cardNumber?.takeLast(4)}"
                    // Forcing left-to-right keeps the masked digits in order inside a
                    // right-to-left layout.
                    binding.tvPaymentMethodTitle.textDirection = View.TEXT_DIRECTION_LTR
                    isSuccess = true
                }
            }

            if (!isSuccess) {
                binding.tvPaymentMethodTitle.text = title
            }
            var icon = paymentDetails.iconUrl

            // A non-empty card image replaces the generic icon URL.
            if (!paymentDetails.cardImg.isNullOrEmpty()) {
                icon = paymentDetails.cardImg
            }

            ImageUtil.loadImage(this.applicationContext, icon, binding.imgPaymentCard)
            binding.groupPaymentMethod.visibility = View.VISIBLE
        } else
            binding.groupPaymentMethod.visibility = View.GONE

    }

    /**
     * Free-bogo offers show their offer text with a "free" label, and only auto-renewing ones also
     * show the renewal price as two decimals followed by the currency string.
     */
    private fun loadPriceAndFreeBogoTxt(offer: LifestyleOffer) {
        if (offer.isFreeBogoOffer) {
            binding.tvSubscriptionPrice.text = offer.freeBogoOfferText
            binding.tvFreeBogoLbl.text = getString(R.string.free_)
            binding.tvFreeBogoLbl.visibility = View.VISIBLE
            if (offer.isAutoRenewable) {
                binding.tvRenewonPrice.text = String.format(
                    "%s %s",
                    ValidationHelper.formatTwoDecimals(offer.price),
                    getString(R.string.aed)
                )
            } else binding.tvRenewonPrice.visibility = View.GONE
        } else {
            // Only a price of exactly 0.0 shows the free string. Any other price shows the
            // monthlyPrice text rather than the numeric price.
            if (offer.price == 0.0) binding.tvSubscriptionPrice.text =
                getString(R.string.free_) else binding.tvSubscriptionPrice.text =
                offer.monthlyPrice
            binding.tvRenewonPrice.visibility = View.GONE
            binding.tvFreeBogoLbl.visibility = View.GONE
        }
    }

    private fun loadWhatYouGet() {
        // The heading is set before the early returns below, so it shows even when no list is
        // built.
        binding.whatYouGetTV.text = themeResources?.cancellationLandingBenefitTitle
        // Requires lifeStyleOffer and its whatYouGetList to be non-null. Nothing is listed otherwise.
        val whatyouGetAdapter = WhatYouGetAdapter(
            this@SubscriptionCancelActivity,
            themeResources,
            lifeStyleOffer ?: return,
            lifeStyleOffer?.whatYouGetList ?: return,
            true,
            false,
            this@SubscriptionCancelActivity
        )
        binding.whatYouGetRV.layoutManager =
            LinearLayoutManager(this@SubscriptionCancelActivity)
        binding.whatYouGetRV.adapter = whatyouGetAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubcriptionCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These extra keys are reused unchanged when the data is forwarded to the reason screen.
        lifeStyleOffer =
            intent.getParcelableExtra("extra_life_style_offer")
        themeResources =
            intent.getParcelableExtra("extra_theme_resource")
        promoCode = intent.getStringExtra("extra_promo_code")
        duration = intent.getStringExtra("extra_duration")
        initializeToolBar()
        initUI()
        // A confirmation sheet restored with this screen gets it back as its listener.
        (supportFragmentManager.findFragmentByTag(CANCEL_BOTTOMSHEET_TAG) as? SubscriptionCancelConfirmationSheet)
            ?.setOnBottomSheetCancelConfirmListener(this)
    }


    /**
     * The home item finishes the screen, and the event is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun initializeToolBar() {
        binding.toolbar.setNavigationIcon(
            AppCompatResources.getDrawable(
                this,
                R.drawable.ic_new_arrow
            )
        )
        // Going through the back dispatcher lets any registered back callbacks run before the
        // screen closes.
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackPressedDispatcher.onBackPressed()
        })
        binding.appBarLayout.setBackgroundResource(R.drawable.app_bar_gradient_background)
        setSupportActionBar(binding.toolbar)
        setToolBarTitle(getString(R.string.cancel_subscription))
    }

    /**
     * View-all taps from the benefits adapter do nothing on this screen.
     */
    override fun onViewAllClicked(
        isFromSubscribed: Boolean,
        lifeStyleOffer: LifestyleOffer?,
        themeResources: ThemeResources?
    ) {
    }

    /**
     * 321 matches the request code used in onBottomSheetConfirmPressed. Only an OK result is
     * passed back to the caller; any other result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 321) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The offer, title and theme go out under the same keys this screen read them from.
     */
    override fun onBottomSheetConfirmPressed() {
        val reasonIntent = Intent(
            this@SubscriptionCancelActivity,
            SubscriptionCancelReasonActivity::class.java
        )

        reasonIntent.putExtra("extra_life_style_offer", lifeStyleOffer)
        reasonIntent.putExtra("extra_subscription_title", subscriptionTitle)
        reasonIntent.putExtra("extra_theme_resource", themeResources)
        startActivityForResult(
            reasonIntent,
            321
        )
    }


    /**
     * Dismissing the sheet closes this screen with OK only when cancelled is true; otherwise the
     * screen stays open.
     */
    override fun onBottomSheetCancelPressed() {
        if (cancelled) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
