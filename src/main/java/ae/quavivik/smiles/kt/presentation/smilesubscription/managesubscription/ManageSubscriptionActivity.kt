/*
 * Shows one subscription offer passed in through intent extras and lets the user cancel it or
 * change its payment method. onCreate stores the extras in fields, builds the toolbar, then calls
 * initUI, which fills the views from the offer and theme texts, delegates price and payment rows
 * to helpers, wires the buttons and finally lets hideCancelButton decide the cancel area. The
 * cancel and payment-list screens are started with request codes 221 and 251. When either returns
 * RESULT_OK, this screen also returns RESULT_OK and closes.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.managesubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.PaymentDetails
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.databinding.ActivityManageSubscriptionBinding
import ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription.SubscriptionCancelActivity
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.SubscriptionPaymentListActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity() {
    /**
     * Assigned in onCreate before initializeToolBar and initUI run, so any view access before that
     * point would throw.
     */
    private lateinit var binding: ActivityManageSubscriptionBinding
    /**
     * Read from the extra "extra_life_style_offer". It stays null when the extra is absent, and
     * then initUI leaves every offer view at its layout default.
     */
    private var lifeStyleOffer: LifestyleOffer? = null
    private var themeResources: ThemeResources? = null
    /**
     * Filled inside initUI, not onCreate, and only when an offer is present. It is used only to
     * forward the title to the cancel screen.
     */
    private var subscriptionTitle: String? = null
    private var promoCode: String? = null
    private var duration: String? = null

    private val lifeStyleUnSubscribeObserver =
        Observer<ResultData<SubscribeResponse?>> { resultData ->
            if (resultData is ResultData.Loading) {
                showProgressDialog()
            } else if (resultData is ResultData.Success) {
                hideProgressDialog()
                val response = resultData.data
                if (response != null) {
                    if (response.status == 204) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showErrorDialog(genericErrorMessage)
                    }
                } else {
                    showErrorDialog(genericErrorMessage)
                }
            } else if (resultData is ResultData.Logout) {
                hideProgressDialog()
                logout()
            } else if (resultData is ResultData.Failed) {
                hideProgressDialog()
                showErrorDialog(resultData.message)
            } else if (resultData is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same extra keys are used when this activity launches the cancel and payment-list
        // screens, so the offer and theme objects pass through unchanged.
        lifeStyleOffer = intent.getParcelableExtra("extra_life_style_offer")
        themeResources = intent.getParcelableExtra("extra_theme_resource")
        promoCode = intent.getStringExtra("extra_promo_code")
        duration = intent.getStringExtra("extra_duration")
        initializeToolBar()
        // Must run after the extras are read, because initUI and its helpers read only the fields.
        initUI()

    }

    fun initializeToolBar() {
        binding.toolbar.navigationIcon =
            AppCompatResources.getDrawable(this, ae.quavivik.smiles.R.drawable.ic_new_arrow)
        // Routing through the dispatcher lets registered back callbacks run, while the menu home
        // item in onOptionsItemSelected calls finish directly.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.appBarLayout.setBackgroundResource(ae.quavivik.smiles.R.drawable.app_bar_gradient_background)
        setSupportActionBar(binding.toolbar)
        setToolBarTitle(getString(ae.quavivik.smiles.R.string.manage_subscription))
    }

    fun initUI() {
        lifeStyleOffer?.let { offer ->
            if (!offer.subscriptionChannel.isNullOrEmpty()) {
                binding.groupSubscriptionChannel.visibility = View.VISIBLE
                binding.tvSubscriptionChannel.text = offer.subscriptionChannel
                binding.tvLblSubschannel.text = themeResources?.subscriptionChannelText
            } else {
                binding.groupSubscriptionChannel.visibility = View.GONE
            }
            binding.tvHowMuchSaved.text = themeResources?.lifetimeSavingTitle
            // The theme text is the format pattern and the savings factor is its only argument. A
            // null theme text leaves tvPaidFor empty instead of failing.
            binding.tvPaidFor.text = themeResources?.lifetimeSavingDesc?.let {
                String.format(
                    it,
                    offer.subscriptionSavingsFactor
                )
            }
            // The saved amount is inserted into the aed_amount string resource, so currency
            // placement follows the resource for each language.
            binding.tvPriceSaved.text = String.format(
                resources.getString(ae.quavivik.smiles.R.string.aed_amount),
                offer.subscriptionSavings
            )
            Util.applyHorizontalGradient(
                binding.tvPriceSaved,
                "#8754a1".toColorInt(),
                "#e03d26".toColorInt()
            )
            binding.tvSubscriptionMsg.text = themeResources?.manageSubscriptionDescText
            subscriptionTitle = intent.getStringExtra("extra_subscription_title")
            binding.tvSubscribedTo.text = themeResources?.cancelSubscriptionSubTitle
            loadPriceAndFreeBogoTxt(offer)
            binding.tvOfferTitle.text =
                offer.subscribedOfferTitle
            // Expiry takes precedence over the next renewal date. An auto-renewable offer with an
            // expiry shows "expires on", one with only a renewal date shows the theme's auto-renew
            // label, and a non-renewable offer shows only an expiry. With no date to show, the
            // group is hidden. The forced appLanguage read throws if no language is stored.
            var showAutoRenewal = false
            if (offer.isAutoRenewable) {
                if (!offer.expiryDate.isNullOrEmpty()) {
                    binding.tvLblAutoRenews.text = getString(ae.quavivik.smiles.R.string.expires_on)
                    binding.tvAutoRenewsVal.text =
                        DateValidator.getInstance().getLifeStyleDateTime(
                            offer.expiryDate,
                            SharedPreferencesManager.getInstance().appLanguage!!
                        )
                    showAutoRenewal = true
                } else if (!offer.nextRenewalDate.isNullOrEmpty()) {
                    binding.tvLblAutoRenews.text = themeResources?.subscriptionAutoRenewsText
                    binding.tvAutoRenewsVal.text =
                        DateValidator.getInstance().getLifeStyleDateTime(
                            offer.nextRenewalDate,
                            SharedPreferencesManager.getInstance().appLanguage!!
                        )
                    showAutoRenewal = true
                }
            } else {
                if (!offer.expiryDate.isNullOrEmpty()) {
                    binding.tvLblAutoRenews.text = getString(ae.quavivik.smiles.R.string.expires_on)
                    binding.tvAutoRenewsVal.text =
                        DateValidator.getInstance().getLifeStyleDateTime(
                            offer.expiryDate,
                            SharedPreferencesManager.getInstance().appLanguage!!
                        )
                    showAutoRenewal = true
                }
            }


            binding.groupAutoRenewal.visibility =
                if (showAutoRenewal) View.VISIBLE else View.GONE

            // A null paymentDetails hides the whole payment group.
            loadPaymentMethod(offer.paymentDetails)

            // The field lifeStyleOffer is forwarded here, which holds the same object as offer.
            // The result comes back in onActivityResult under code 221.
            binding.btnCancelSubscription.setOnClickListener {
                val intent = Intent(this,SubscriptionCancelActivity::class.java)
                intent.putExtra("extra_life_style_offer", lifeStyleOffer)
                intent.putExtra("extra_subscription_title", subscriptionTitle)
                intent.putExtra("extra_theme_resource", themeResources)
                startActivityForResult(intent, 221)
            }

            // The change-payment link appears only when the status equals "parked", ignoring case.
            // The click listener is attached either way.
            if(offer.subscriptionStatus.equals("parked", ignoreCase = true)){
                binding.tvChange.visibility=View.VISIBLE
            }else{
                binding.tvChange.visibility=View.GONE
            }

            binding.tvChange.setOnClickListener {
                openPaymentListActivity("change_payment", offer)
            }

        }
        // Runs after initUI has set up the cancel button, so its visibility choice overrides the
        // layout default for both the button and the description text.
        hideCancelButton()
    }

    /**
     * The cancel area is visible only for an auto-renewable offer with no expiry date, and only if
     * earlier rules have not hidden it. An ACTIVE segment with coBrandFlag always hides it. With
     * an account number present, duration -1 or a PASSIVE segment also hides it. For example,
     * account "A1", duration 3, segment ACTIVE, coBrandFlag false, auto-renewable and no expiry
     * gives visible. Without an account number, duration and PASSIVE are never checked.
     */
    private fun hideCancelButton() {
        lifeStyleOffer?.let { offer ->
            if (offer.subscribedSegment.equals(
                    "ACTIVE",
                    true
                ) && offer.coBrandFlag
            ) {
                binding.btnCancelSubscription.visibility = View.GONE
                binding.tvSubscriptionMsg.visibility = View.GONE
            } else if (!offer.subscriptionAccountNumber.isNullOrEmpty()) {
                if (offer.duration == -1) {
                    binding.btnCancelSubscription.visibility = View.GONE
                    binding.tvSubscriptionMsg.visibility = View.GONE
                } else if (offer.subscribedSegment.equals("PASSIVE", true)) {
                    binding.btnCancelSubscription.visibility = View.GONE
                    binding.tvSubscriptionMsg.visibility = View.GONE
                } else if (offer.isAutoRenewable) {
                    if (!offer.expiryDate.isNullOrEmpty()) {
                        binding.btnCancelSubscription.visibility = View.GONE
                        binding.tvSubscriptionMsg.visibility = View.GONE
                    } else {
                        binding.btnCancelSubscription.visibility = View.VISIBLE
                        binding.tvSubscriptionMsg.visibility = View.VISIBLE
                    }
                } else {
                    binding.btnCancelSubscription.visibility = View.GONE
                    binding.tvSubscriptionMsg.visibility = View.GONE
                }
            } else if (offer.isAutoRenewable) {
                if (!offer.expiryDate.isNullOrEmpty()) {
                    binding.btnCancelSubscription.visibility = View.GONE
                    binding.tvSubscriptionMsg.visibility = View.GONE
                } else {
                    binding.btnCancelSubscription.visibility = View.VISIBLE
                    binding.tvSubscriptionMsg.visibility = View.VISIBLE
                }
            } else {
                binding.btnCancelSubscription.visibility = View.GONE
                binding.tvSubscriptionMsg.visibility = View.GONE
            }
        }
    }


    /**
     * For a BOGO offer, the headline shows freeBogoOfferText with a "free" label. When the offer
     * auto-renews, the renew price is built as the two-decimal price followed by the aed string,
     * and its visibility is left as the layout sets it. Otherwise, a price of exactly 0.0 shows
     * the free string and any other price shows monthlyPrice.
     */
    private fun loadPriceAndFreeBogoTxt(offer: LifestyleOffer) {
        if (offer.isFreeBogoOffer) {
            binding.tvSubscriptionPrice.text = offer.freeBogoOfferText
            binding.tvFreeBogoLbl.text = getString(ae.quavivik.smiles.R.string.free_)
            binding.tvFreeBogoLbl.visibility = View.VISIBLE
            if (offer.isAutoRenewable) {
                binding.tvRenewonPrice.text = String.format(
                    "%s %s",
                    ValidationHelper.formatTwoDecimals(offer.price),
                    getString(ae.quavivik.smiles.R.string.aed)
                )
            } else {
                binding.tvRenewonPrice.visibility = View.GONE
            }
        } else {
            // The comparison uses exact equality, so only a stored 0.0 counts as free.
            if (offer.price == 0.0) {
                binding.tvSubscriptionPrice.text = getString(ae.quavivik.smiles.R.string.free_)
            } else {
                binding.tvSubscriptionPrice.text = offer.monthlyPrice
            }
            binding.tvRenewonPrice.visibility = View.GONE
            binding.tvFreeBogoLbl.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadPaymentMethod(paymentDetails: PaymentDetails?) {
        if (paymentDetails != null) {
            val currentLang =
                ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager.getInstance().appLanguage
            // Only the exact value "en" selects the English title. Every other language gets
            // titleAr, and a null language throws.
            val title = if (currentLang!! == "en") paymentDetails.title else paymentDetails.titleAr
            val paymentMethodId = paymentDetails.paymentMethodId?.toInt()
            val cardNumber = paymentDetails.cardNumber
            // Only method id 2 can show a masked card. For example, card "4111111111111111" gives
            // "**** **** **** 1111". A card number of four or fewer trimmed characters, or any
            // other id, falls back to the title.
            if (paymentMethodId == null || paymentMethodId != 2) {
                binding.tvPaymentMethodTitle.text = title
            } else {
                if (!cardNumber.isNullOrEmpty() && cardNumber.trim().length > 4) {
                    binding.tvPaymentMethodTitle.text =
                        "**** **** **** " + paymentDetails.cardNumber?.takeLast(4)
                    // Forced left-to-right so the mask and digits keep their order in an Arabic
                    // layout.
                    binding.tvPaymentMethodTitle.textDirection = View.TEXT_DIRECTION_LTR
                } else {
                    binding.tvPaymentMethodTitle.text = title
                }
            }
            // A non-empty cardImg replaces the generic iconUrl.
            var iconUrl = paymentDetails.iconUrl
            if (!paymentDetails.cardImg.isNullOrEmpty()) {
                iconUrl = paymentDetails.cardImg
            }
            ImageUtil.loadImage(applicationContext, iconUrl, binding.imgPaymentCard)
            binding.groupPaymentMethod.visibility = View.VISIBLE
        } else {
            binding.groupPaymentMethod.visibility = View.GONE
        }
    }


    /**
     * A null offer launches nothing. foodPlatform is true when subscriptionSegment equals "food",
     * ignoring case. The expiry is read from the field, not from the offer parameter, and the
     * result returns under code 251.
     */
    private fun openPaymentListActivity(type: String, offer: LifestyleOffer?) {
        if (offer != null) {
            val intent = Intent(this, SubscriptionPaymentListActivity::class.java).apply {
                putExtra("extra_life_style_offer", offer)
                putExtra("extra_payment_type", type)
                putExtra("extra_promo_code", promoCode)
                putExtra("extra_duration", duration)
                putExtra("foodPlatform",offer.subscriptionSegment.equals("food", ignoreCase = true))
                putExtra("OFFER_EXPIRY_KEY", lifeStyleOffer?.expiry)
            }
            startActivityForResult(intent, 251)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the screen and is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, or any other request code, is ignored. An OK result
        // from either child screen is passed back to this screen's caller before it closes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 221) {
                setResult(RESULT_OK)
                finish()
            }
            if (requestCode == 251){
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object
}
