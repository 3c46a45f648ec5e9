/*
 * Shows the user's lifestyle subscription offers, split into offers they already hold and offers
 * they can take. It also runs promo-code and gift-code checks, opens the payment, manage and gift
 * screens, and reloads the offers when those screens come back with a success result. Requests go
 * out through the injected presenter, and results come back through its view callbacks, which fill
 * two RecyclerViews and the collapsing app bar. The bottom-sheet callbacks share promoCodeVal,
 * duration, subscribed and validatePromoCodeResponse: they decide whether confirming subscribes at
 * once or opens the payment list, and the code clears them after every subscription result and
 * each time the order summary opens. onAttach must inject the presenter before onCreateView,
 * because onCreateView calls the presenter straight away.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.control.appControl
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeRequest
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifeStylePromoOfferResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.FragmentSmilesSubscriptionBinding
import ae.quavivik.smiles.home.adapters.MarginDecoration
import ae.quavivik.smiles.interfaces.OnSmilesUnsubscribeClickListener
import ae.quavivik.smiles.kt.interfaces.GiftCardBottomSheetListener
import ae.quavivik.smiles.kt.interfaces.ManageSubscriptionListener
import ae.quavivik.smiles.kt.interfaces.PromoCodeBottomSheetListener
import ae.quavivik.smiles.kt.interfaces.SubscriptionSummaryBottomSheetListener
import ae.quavivik.smiles.kt.interfaces.WhatYouGetAdapterListener
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.smilesubscription.adapter.SmilesSubscribedAdapter
import ae.quavivik.smiles.kt.presentation.smilesubscription.adapter.SmilesUnSubscribedAdapter
import ae.quavivik.smiles.kt.presentation.smilesubscription.managesubscription.ManageSubscriptionActivity
import ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.BottomSheetGiftCode
import ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.SpecialOfferSubscriptionActivity
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.SubscriptionPaymentListActivity
import ae.quavivik.smiles.smilessubscription.di.component.DaggerSmilesSubscriptionComponent
import ae.quavivik.smiles.smilessubscription.di.module.SmilesSubscriptionMvpModule
import ae.quavivik.smiles.smilessubscription.mvp.`SmilesSubscriptionContract$View`
import ae.quavivik.smiles.smilessubscription.mvp.SmilesSubscriptionPresenter
import ae.quavivik.smiles.ui.guest.BottomSheetGuest
import ae.quavivik.smiles.ui.videotutorial.fragments.YouTubeVideoPlayerFragment
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

import org.apache.commons.lang3.StringUtils

/**
 * Serves as the presenter's view and as the listener for the adapters, the promo, gift and
 * order-summary bottom sheets, the manage-subscription callbacks and the app bar's scroll offset.
 * Most of its callbacks only change the shared fields below or start another request.
 */
class SmilesSubscriptionFragment : BaseFragment(), `SmilesSubscriptionContract$View`,
    AppBarLayout.OnOffsetChangedListener, OnSmilesUnsubscribeClickListener,
    WhatYouGetAdapterListener, SubscriptionSummaryBottomSheetListener,
    PromoCodeBottomSheetListener, ManageSubscriptionListener, GiftCardBottomSheetListener {

    /**
     * Each successful load builds a new adapter rather than reusing the old one.
     */
    private var smilesSubscriptionsAdapter: SmilesUnSubscribedAdapter? = null
    private var smilesSubscribedAdapter: SmilesSubscribedAdapter? = null

    /**
     * Set only when a "PROMO_CODE_DIALOG" dialog is confirmed in onPositive, which also clears its
     * error text.
     */
    private var inputLayout: TextInputLayout? = null

    private var promoCodeEdit: EditText? = null
    private var promoCodeDialog: Dialog? = null
    /**
     * Read from the ACTIVITY_FLAG argument. When true, initUI makes the toolbar the activity's
     * action bar; when false it removes the navigation icon.
     */
    private var activityFlag = false
    /**
     * Taken from the theme's short title on each load. onOffsetChanged shows it once the app bar
     * is collapsed by at least 80 percent.
     */
    private var toolbarTitleCollapse: String? = null

    /**
     * offerId and expiry come from one-shot arguments. onCreateView removes their keys after
     * reading them, so only the first creation sees them.
     */
    private var offerId: String? = null
    private var expiry: String? = null
    /**
     * Tells the gift-code result callbacks where the code came from. True means the code came from
     * a QR scan, so results show as a dialog or open the gift screen. False means the gift bottom
     * sheet shows them.
     */
    private var isQRScanned = false

    /**
     * promoCode is the code passed in as an argument and used to load a promo offer. promoCodeVal
     * is the code the server confirmed as valid and later sends with a subscribe request or to the
     * payment screen.
     */
    private var promoCode: String? = null
    private var promoCodeVal: String? = null
    /**
     * Set from the order-summary confirm callback. It is cleared after a subscription result,
     * after a failed promo check, and when a new order summary opens.
     */
    private var duration: String? = null
    /**
     * Becomes true when a validated promo code has type 4. While true, confirming never subscribes
     * directly and always opens the payment list. Nothing in this class sets it back to false.
     */
    private var durationPromoCode = false
    /**
     * Reset to null at the start of each offer load. onRegisterEvent and the gamification check in
     * onGetLifeStylePromoOfferSuccess read it.
     */
    private var lifestyleOffer: LifestyleOffer? = null
    private var validatePromoCodeResponse: ValidatePromoCodeResponse? = null
    private var validateGiftCodeResponse: ValidateGiftCodeResponse? = null

    private var bottomSheetSmilesSubscriptionOrderSummary: BottomSheetSmilesSubscriptionOrderSummary? = null
    private var bottomSheetPromoCode: BottomSheetPromoCode? = null
    private var bottomSheetGiftCode: BottomSheetGiftCode? = null
    /**
     * Other classes can read this but not change it. It is set from the SUBSCRIBED_TO_BOGO extra
     * returned by the manage and payment screens.
     */
    var isOfferSubscribed: Boolean = false
        private set
    /**
     * When true, confirming the order summary always goes to the payment list. A new load and
     * onSubscribeClick both reset it to false.
     */
    private var subscribed: Boolean = false
    private var isFoodPlatform: Boolean = false
    private var isLifestylePromoOffer: Boolean = false
    /**
     * Built only when the theme supplies a non-empty title, description and icon URL. A later load
     * without those fields keeps the card from an earlier load. The card is forwarded to the
     * payment and gift-detail screens.
     */
    private var authorizeCard: AuthorizeCard? = null

    /**
     * Assigned at the start of onCreateView. Any view callback that runs before then would hit an
     * uninitialized lateinit.
     */
    lateinit var binding: FragmentSmilesSubscriptionBinding
    private var dataBindingComponent: MyDataBindingComponent? = null

    /**
     * Injected in onAttach through the Dagger component. loadLifeStyleOffers and onDestroy check
     * isInitialized before using it.
     */
    @Inject
    lateinit var smilesSubscriptionPresenter: SmilesSubscriptionPresenter
    private var openSource: String? = null
    /**
     * Copied from the theme on each load and passed to the manage-subscription screen.
     */
    private var subscriptionTitle: String? = ""
    private var personalizationSource: String? = null
    /**
     * Kept between loads and cleared in place, so the same list instance is reused and refilled on
     * every successful load.
     */
    private var subscribedOffers: MutableList<LifestyleOffer>? = null

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * callers to be registered before the fragment is created. The callback runs whenever the
     * scanner screen returns.
     */
    private val barcodeLauncher = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->
        val scannedCardSerial = result.contents

        // A cancelled scan has null contents and is ignored. The flag is set before validation so
        // that the result callbacks know the code came from the camera.
        if (!scannedCardSerial.isNullOrEmpty()) {
            isQRScanned = true
            validateGiftCard(scannedCardSerial)
        }
    }

    companion object {
        /**
         * The first argument becomes PERSONALIZATION_EVENT_SOURCE and the second becomes
         * OPEN_SOURCE_KEY. getBundleForSource takes them in the opposite order, so the names must
         * be matched up by hand.
         */
        fun newInstance(
            _source: String?, source: String?, activityFlag: Boolean,
            isFoodPlatform: Boolean
        ): SmilesSubscriptionFragment {
            val smilesSubscriptionFragment = SmilesSubscriptionFragment()
            smilesSubscriptionFragment.arguments =
                getBundleForSource(activityFlag, isFoodPlatform, source, _source)
            return smilesSubscriptionFragment
        }

        /**
         * Used to open a specific promo offer. Because a non-empty offerId or promoCode is stored,
         * a signed-in user's first load asks for the promo offer instead of the regular list.
         */
        fun newInstance(
            source: String?,
            activityFlag: Boolean,
            offerId: String?,
            promoCode: String?,
            expiry: String?,
            isFoodPlatform: Boolean
        ): SmilesSubscriptionFragment {
            val smilesSubscriptionFragment = SmilesSubscriptionFragment()
            smilesSubscriptionFragment.arguments = getBundleForPromoExpiryDateAndOfferId(
                activityFlag,
                offerId,
                promoCode,
                expiry,
                isFoodPlatform,
                source
            )
            return smilesSubscriptionFragment
        }

        /**
         * Builds the arguments that onCreateView reads back. A null source falls back to "app"
         * when it is read.
         */
        fun getBundleForSource(
            activityFlag: Boolean,
            isFoodPlatform: Boolean,
            source: String?,
            _source: String?
        ): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("ACTIVITY_FLAG", activityFlag)
            bundle.putBoolean("foodPlatform", isFoodPlatform)
            bundle.putString("OPEN_SOURCE_KEY", source)
            bundle.putString("PERSONALIZATION_EVENT_SOURCE", _source)
            return bundle
        }

        /**
         * Does not set PERSONALIZATION_EVENT_SOURCE, so the personalization event for this entry
         * sends a null source.
         */
        fun getBundleForPromoExpiryDateAndOfferId(
            activityFlag: Boolean,
            offerId: String?,
            promoCode: String?,
            expiry: String?,
            isFoodPlatform: Boolean,
            source: String?,
        ): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("ACTIVITY_FLAG", activityFlag)
            bundle.putString("OFFER_ID_KEY", offerId)
            bundle.putString("PROMO_CODE_KEY", promoCode)
            bundle.putString("EXPIRY_KEY", expiry)
            bundle.putBoolean("foodPlatform", isFoodPlatform)
            bundle.putString("OPEN_SOURCE_KEY", source)
            return bundle
        }
    }

    /**
     * Injection happens here, before onCreateView, because onCreateView calls the presenter
     * through initUI, registerSourcePersonalizationEvent and others.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = appControl().appComponent
        DaggerSmilesSubscriptionComponent.builder()
            .appComponent(appComponent)
            .smilesSubscriptionMvpModule(SmilesSubscriptionMvpModule(this))
            .build()
            .injectSmilesSubscriptionFragment(this)
    }

    /**
     * Receives the response's plain offers but does nothing with them.
     */
    private fun fillOffers(offers: List<OfferModel>?) {
        //do nothing
    }

    /**
     * Shows the subscribed list only when it has items; an empty list hides the RecyclerView. The
     * fragment is passed three times because it is the listener for the adapter's three callback
     * types.
     */
    private fun fillSubscribeLifeStyleOffers(
        lifestyleOffers: MutableList<LifestyleOffer>,
        themeResources: ThemeResources?
    ) {
        if (!lifestyleOffers.isEmpty()) {
            smilesSubscribedAdapter = SmilesSubscribedAdapter(
                context,
                dataBindingComponent,
                themeResources,
                this,
                this,
                this
            )
            smilesSubscribedAdapter!!.submitList(lifestyleOffers)
            binding.recyclerviewSubscribedOffers.adapter = smilesSubscribedAdapter
            binding.recyclerviewSubscribedOffers.visibility = View.VISIBLE
        } else {
            binding.recyclerviewSubscribedOffers.visibility = View.GONE
        }
    }

    /**
     * Unlike the subscribed list, this RecyclerView is made visible even when the list is empty.
     */
    private fun fillUnsubscribeLifeStyleOffers(
        lifestyleOffers: List<LifestyleOffer>,
        themeResources: ThemeResources?
    ) {
        smilesSubscriptionsAdapter =
            SmilesUnSubscribedAdapter(context, dataBindingComponent, themeResources, this, this)
        smilesSubscriptionsAdapter!!.submitList(lifestyleOffers)
        binding.subscriptionsRecycler.adapter = smilesSubscriptionsAdapter
        binding.subscriptionsRecycler.visibility = View.VISIBLE
    }


    /**
     * Sets up the view before any data arrives. The content and the app bar stay hidden until
     * onGetLifeStyleOffersSuccess or a not-eligible path makes them visible. The gift entry points
     * are wired only for signed-in users.
     */
    private fun initUI() {
        if (activity != null) {
            binding.appBarLayout.toolbarTitle.text = ""
            if (activityFlag) {
                (activity as BaseActivity?)!!.setSupportActionBar(binding.appBarLayout.toolbar)
            } else {
                // Used when embedded without its own action bar. The navigation icon is removed
                // and a 16dp end padding is added to the title, converted to pixels for the screen
                // density.
                binding.appBarLayout.toolbar.navigationIcon = null
                val margin =
                    Util.convertDpToPixel(16f, activity).toInt()
                binding.appBarLayout.toolbarTitle.setPaddingRelative(0, 0, margin, 0)
            }
            // Drives the collapsed title. onNotEligibleCustomer(String) removes this listener so
            // that the fixed title stays.
            binding.appBarLayout.appBarLayout.addOnOffsetChangedListener(this)
            binding.contentChild.visibility = View.INVISIBLE
            binding.appBarLayout.appBarLayout.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.GONE
            if (activity != null) {
                binding.subscriptionsRecycler.addItemDecoration(MarginDecoration(activity))
            }
            binding.subscriptionsRecycler.setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(activity)
            binding.subscriptionsRecycler.layoutManager = linearLayoutManager

            val isGuestUser = smilesSubscriptionPresenter.isGuestUser()

            if (isGuestUser) {
                binding.giftLayout.giftView.visibility = View.GONE
            } else {
                binding.giftLayout.giftView.visibility = View.VISIBLE
                // Each tap builds a new gift sheet. It is shown only while the activity is alive
                // and the sheet is not already added, which avoids showing it on a finishing
                // activity.
                binding.giftLayout.giftView.setOnClickListener(View.OnClickListener { view: View? ->
                    bottomSheetGiftCode = BottomSheetGiftCode.newInstance(null)
                    bottomSheetGiftCode!!.setListener(this)
                    if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                        if (!bottomSheetGiftCode!!.isAdded) {
                            bottomSheetGiftCode!!.show(childFragmentManager, null)
                        }
                    }
                })

                // The QR icon opens the camera scanner; a scanned code goes through the same
                // gift-code validation as typed input.
                binding.giftLayout.qrScan.setOnClickListener { v: View? -> launchScanner() }
            }
        }
    }

    /**
     * Resets the QR flag so that a cancelled scan leaves typed gift codes routed to the bottom
     * sheet. Only QR codes are accepted, using camera id 0 with the orientation locked, no beep,
     * and the barcode image kept. Any exception thrown by the launch is printed and otherwise
     * ignored.
     */
    private fun launchScanner() {
        isQRScanned = false
        val scanOptions = ScanOptions()
        scanOptions.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        scanOptions.setPrompt("Scan a barcode or QR Code")
        scanOptions.setCameraId(0)
        scanOptions.setOrientationLocked(true)
        scanOptions.setBeepEnabled(false)
        scanOptions.setBarcodeImageEnabled(true)
        try {
            barcodeLauncher.launch(scanOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a subscribe request for a non-null offer; a null offer sends nothing. The
     * result-logging callbacks treat action 2 as unsubscribe and any other action as subscribe.
     * The promo code and duration come from the shared fields. The subscriptionId is added only
     * for action 2 when the offer has one. For example, action 1 with promoCodeVal "ABC" sends
     * packageId, msisdn, "ABC" and the duration, but no subscriptionId.
     */
    private fun lifeStyleSubscribe(offer: LifestyleOffer?, action: Int) {
        if (offer != null) {
            if (action == 1) {
                AdjustHelper.trackEvent("fm8x2v")
            }

            val request = SubscribeRequest()
            request.msisdn = SharedPreferencesManager.getInstance().msisdn
            request.promoCode = promoCodeVal
            request.duration = duration
            request.subscriptionSegment = offer.subscriptionSegment
            // For action 2, an offer with an empty subscriptionId is still sent, just without that
            // field.
            if ((action == 2) && !TextUtils.isEmpty(offer.subscriptionId)) {
                request.subscriptionId = offer.subscriptionId
            }
            request.packageId = offer.offerId
            request.action = action
            smilesSubscriptionPresenter.lifeStyleSubscribe(request, offer)
        }
    }

    /**
     * Does nothing until the presenter is injected. Guests always get the regular offer list.
     * Signed-in users get the promo offer when either offerId or promoCode is non-empty: offerId
     * null with promoCode "X" loads the promo offer, and both empty loads the regular list. Any
     * earlier promo validation is dropped first, so a promo load brings in fresh details.
     */
    private fun loadLifeStyleOffers() {
        if (::smilesSubscriptionPresenter.isInitialized) {
            if (!smilesSubscriptionPresenter.isGuestUser()) {
                validatePromoCodeResponse = null
                if (StringUtils.isEmpty(offerId) && StringUtils.isEmpty(promoCode)) {
                    smilesSubscriptionPresenter.loadLifeStyleOffers()
                } else {
                    smilesSubscriptionPresenter.loadLifeStylePromoOffer(offerId, promoCode)
                }
            } else {
                smilesSubscriptionPresenter.loadLifeStyleOffers()
            }
        }
    }

    /**
     * Logs only when an offer is given. The date parameter is not used; the current date is
     * formatted again here, and the offer's duration and expiry date are added.
     */
    private fun logFenraNexBuy1Get1(isSubscribed: Boolean, date: String?, lifeStyleOffer: LifestyleOffer?) {
        if (lifeStyleOffer != null) {
            FenraNexHelper.logBuy1Get1(
                isSubscribed,
                DateValidator.getInstance().formatDate(Date()),
                lifeStyleOffer.duration,
                lifeStyleOffer.expiryDate
            )
        }
    }

    /**
     * Builds a gamification event of type 4 carrying two extra entries, itemId and price. These
     * hold the current offer's id and price, or stay unset when no offer is held. When the
     * treasure-chest setting is on, isTreasureChest "true" and isPurchase "false" are added as
     * well, giving four entries.
     */
    private fun onRegisterEvent() {
        val registerEventRequest = RegisterEventRequest()
        val additionalInfoItemId = AdditionalInfo()
        additionalInfoItemId.name = "itemId"

        val additionalInfoItemPrice = AdditionalInfo()
        additionalInfoItemPrice.name = "price"

        val info = ArrayList<AdditionalInfo>()

        if (lifestyleOffer != null) {
            additionalInfoItemId.value = lifestyleOffer!!.offerId
            additionalInfoItemPrice.value = lifestyleOffer!!.price.toString()
        }

        info.add(additionalInfoItemId)
        info.add(additionalInfoItemPrice)

        if (SharedPreferencesManager.getInstance().isTreasureChestEnabled) {
            val akasa = AdditionalInfo()
            akasa.name = "isTreasureChest"
            akasa.value = "true"
            info.add(akasa)

            val isPurchase = AdditionalInfo()
            isPurchase.name = "isPurchase"
            isPurchase.value = "false"
            info.add(isPurchase)
        }

        registerEventRequest.additionalInfo = info
        registerEventRequest.eventType = 4
        if (smilesSubscriptionPresenter != null) {
            smilesSubscriptionPresenter.registerEvent(registerEventRequest)
        }
    }

    /**
     * Opens the payment list with the offer and all pending promo and duration state. The result
     * comes back to onActivityResult as request 251. A null offer opens nothing. The validated
     * promo response and the authorize card are added only when present.
     */
    private fun openPaymentListActivity(paymentType: String, lifestyleOffer: LifestyleOffer?) {
        if (lifestyleOffer != null) {
            val intent = Intent(activity, SubscriptionPaymentListActivity::class.java)
            intent.putExtra("extra_life_style_offer", lifestyleOffer as Parcelable)
            intent.putExtra("extra_payment_type", paymentType)
            intent.putExtra("extra_promo_code", promoCodeVal)
            intent.putExtra("extra_duration", duration)
            intent.putExtra("foodPlatform", isFoodPlatform)
            intent.putExtra("OFFER_EXPIRY_KEY", expiry)
            intent.putExtra("is_life_style_promo_offer", isLifestylePromoOffer)

            if (validatePromoCodeResponse != null) {
                intent.putExtra(
                    "KEY_VALIDATE_PROMO_CODE_OUTPUT",
                    validatePromoCodeResponse as Parcelable
                )
            }
            if (authorizeCard != null) {
                intent.putExtra(
                    "extra_authorize_card",
                    authorizeCard as Parcelable
                )
            }
            startActivityForResult(intent, 251)
        }
    }

    /**
     * Tells the presenter how the screen was opened: the personalization source, the account type
     * and the open source, under the event name "lifestyle".
     */
    private fun registerSourcePersonalizationEvent() {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest()
        registerPersonalizationEventRequest.source = personalizationSource
        registerPersonalizationEventRequest.accountType =
            SharedPreferencesManager.getInstance().accountType
        registerPersonalizationEventRequest.eventName = "lifestyle"
        registerPersonalizationEventRequest.urlScheme = openSource
        smilesSubscriptionPresenter.registerPersonalizationEvent(
            registerPersonalizationEventRequest
        )
    }

    /**
     * The presenter's loading callbacks drive the fragment's own progress bar, not a swipe-refresh
     * view.
     */
    override fun cancelSwipeRefresh() {
        binding.progressBar.visibility = View.GONE
    }

    override fun hideProgressDialog() {
        super.hideProgressDialog()
    }

    override fun loadSwipeRefresh() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun logOut() {
        //do nothing
    }

    /**
     * Only RESULT_OK results are handled; any other result leaves the screen as it is. Codes 234
     * and 251 match the manage and payment screens started here, and 398 matches the gift detail
     * screen. Each of these reloads the offers, and the first two also record whether the user is
     * now subscribed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // manage subscription, subscription payment
                234, 251 -> {
                    if (data != null) {
                        isOfferSubscribed = data.getBooleanExtra("SUBSCRIBED_TO_BOGO", false)
                    }
                    loadLifeStyleOffers()
                }

                // gift detail
                398 -> loadLifeStyleOffers()

                // For code 985 with the foodPlatform extra set, the hosting activity is given
                // RESULT_OK with SUBSCRIBED_TO_BOGO set to true. It then either reloads, when
                // VIEW_SUBSCRIPTION is true, or finishes. For example, foodPlatform true and
                // VIEW_SUBSCRIPTION false finishes the activity. Without the foodPlatform extra,
                // the screen just reloads.
                985 -> {
                    if (data != null && data.getBooleanExtra("foodPlatform", false)) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("SUBSCRIBED_TO_BOGO", true)
                        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                        if (data.getBooleanExtra("VIEW_SUBSCRIPTION", false)) {
                            loadLifeStyleOffers()
                        } else {
                            requireActivity().finish()
                        }
                    } else {
                        loadLifeStyleOffers()
                    }
                }
            }
        }
    }

    /**
     * A new promo sheet is built on each call. It receives the offer so that validatePromoCode can
     * send the offerId, and it is shown only on a live activity and only if not already added.
     */
    override fun onApplyPromoCodePressed(offer: LifestyleOffer?) {
        bottomSheetPromoCode = BottomSheetPromoCode.newInstance(null)
        bottomSheetPromoCode!!.setListener(this)
        if (offer != null) {
            bottomSheetPromoCode!!.setOffer(offer)
        }
        if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
            if (!bottomSheetPromoCode!!.isAdded) {
                bottomSheetPromoCode!!.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Decides between paying and subscribing directly. Because && binds tighter than ||, the
     * payment list opens with the tracking event when subscribed is true, or when the promo code
     * or duration is missing and the offer is not a free BOGO offer. Otherwise, a direct subscribe
     * with action 1 happens only when both values are set, the offer is not auto-renewable, and
     * durationPromoCode is false. For example, promoCodeVal "ABC", dur "3" and a non-renewable
     * offer subscribe directly. A free BOGO offer with no promo code falls through to the payment
     * list without the tracking event.
     */
    override fun onBottomSheetConfirmPressed(lifeStyle: LifestyleOffer?, dur: String?) {
        duration = dur
        if (lifeStyle != null) {
            if (subscribed || (promoCodeVal == null || dur == null) && (!lifeStyle.isFreeBogoOffer)) {
                AdjustHelper.trackEvent("fm8x2v")
                openPaymentListActivity("new_payment", lifeStyle)
            } else {
                logEvent("life_style_subscribe", Bundle())
                if (((promoCodeVal != null) && (duration != null)) && (!lifeStyle.isAutoRenewable) && !(durationPromoCode)) {
                    lifeStyleSubscribe(lifeStyle, 1)
                } else {
                    openPaymentListActivity("new_payment", lifeStyle)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's own layoutInflater; the container argument is not used.
        binding = FragmentSmilesSubscriptionBinding.inflate(layoutInflater)
        if (activity != null) {
            // The data-binding component needs the activity and is passed to both adapters.
            // Without an activity it stays null.
            dataBindingComponent = MyDataBindingComponent(requireActivity())
        }
        val args = arguments
        if (args != null) {
            activityFlag = args.getBoolean("ACTIVITY_FLAG", false)
            isFoodPlatform = args.getBoolean("foodPlatform", false)
            offerId = args.getString("OFFER_ID_KEY")
            expiry = args.getString("EXPIRY_KEY")
            promoCode = args.getString("PROMO_CODE_KEY")
            personalizationSource = args.getString("PERSONALIZATION_EVENT_SOURCE")
            // The "app" default covers only a missing key. The next check also replaces a stored
            // empty or blank string with "app".
            openSource = args.getString("OPEN_SOURCE_KEY", "app")
            if (StringUtils.isEmpty(openSource) || StringUtils.isBlank(openSource)) openSource =
                "app"

            // Fragment arguments survive recreation. Removing these one-shot keys after reading
            // them means a recreated fragment has a null offerId and promoCode, so it loads the
            // regular offers instead of the promo offer again. ACTIVITY_FLAG, foodPlatform,
            // OPEN_SOURCE_KEY and PERSONALIZATION_EVENT_SOURCE are kept.
            args.remove("OFFER_ID_KEY")
            args.remove("EXPIRY_KEY")
            args.remove("PROMO_CODE_KEY")
        }

        // initUI runs before any load so that the content is hidden and the scroll listener is
        // attached before callbacks arrive.
        initUI()
        // Users whose stored settings mark the "lifestyle" feature as not eligible get the message
        // straight away, and no offers are requested.
        if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle")) {
            onNotEligibleCustomer(SharedPreferencesManager.getInstance().notEligibleText)
        } else {
            loadLifeStyleOffers()
        }
        // These events and presenter calls run on every view creation, whether or not the user is
        // eligible.
        logEvent("smiles_life_style", Bundle())
        registerSourcePersonalizationEvent()
        smilesSubscriptionPresenter.registerTooltipEvent("bogo")
        smilesSubscriptionPresenter.loadVideoTutorial()
        logEvent("unlimited_screen", bundleOf())

        return binding.root
    }

    /**
     * Disposes the presenter's work only if injection happened. It runs in onDestroy, not
     * onDestroyView, so requests are still alive across a view rebuild.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::smilesSubscriptionPresenter.isInitialized) {
            smilesSubscriptionPresenter.dispose()
        }
    }

    override fun onGetLifeStyleOffersFailure(message: String) {
        showErrorDialog(message)
    }

    /**
     * Shows the content, stores the authorize card and theme texts, then splits the offers.
     * Auto-renewable offers with status "parked", matched ignoring case, go to the subscribed
     * list; everything else goes to the unsubscribed list. The headers then follow one of three
     * cases. For example, one parked offer and two others show both headers with subscribedTitle
     * and otherSubscription. A null or empty offer list shows the not-eligible message instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onGetLifeStyleOffersSuccess(lifestyleOffersResponse: LifestyleOffersResponse) {
        binding.contentChild.visibility = View.VISIBLE
        binding.appBarLayout.appBarLayout.visibility = View.VISIBLE
        val themeResources = lifestyleOffersResponse.themeResources
        //Authorize card
        if (themeResources != null) {
            if (!themeResources.authorizeCardTitle.isNullOrEmpty()
                && !themeResources.authorizeCardIconUrl.isNullOrEmpty()
                && !themeResources.authorizeCardDesc.isNullOrEmpty()
            ) {
                authorizeCard = AuthorizeCard(
                    themeResources.authorizeCardTitle!!,
                    themeResources.authorizeCardDesc!!,
                    themeResources.authorizeCardIconUrl!!
                )
            }
        }

        // Read again through a safe call, so a null theme sets the title to null.
        subscriptionTitle = lifestyleOffersResponse.themeResources?.subscriptionTitle
        if (themeResources != null) {
            binding.appBarLayout.title.text =
                themeResources.lifestyleTitle
            binding.appBarLayout.buy1get1.text =
                themeResources.lifestyleSubTitle
            toolbarTitleCollapse =
                themeResources.lifestyleShortTitle
            ImageUtil.loadImage(
                activity,
                themeResources.lifestyleLogoUrl,
                binding.appBarLayout.imageViewBogo
            )
        }

        // Each load starts as not subscribed and with no selected offer, so choices from an
        // earlier load do not carry over.
        subscribed = false
        binding.recyclerviewSubscribedOffers.setHasFixedSize(false)
        var unsubscribedOffers: MutableList<LifestyleOffer>? = null
        lifestyleOffer = null

        if ((!lifestyleOffersResponse.lifestyleOffers.isNullOrEmpty())) {
            // The first load creates the list. Later loads empty it in place and refresh the
            // existing adapter before the list is rebuilt.
            if (subscribedOffers == null) {
                subscribedOffers = ArrayList()
            } else {
                subscribedOffers?.clear()
                smilesSubscribedAdapter?.notifyDataSetChanged()
            }
            unsubscribedOffers = ArrayList()
            // Parked auto-renewable offers are the subscribed ones
            for (offer in lifestyleOffersResponse.lifestyleOffers!!) {
                if (offer.isAutoRenewable && offer.subscriptionStatus != null
                    && offer.subscriptionStatus.equals(
                        "parked",
                        ignoreCase = true
                    )
                ) {
                    subscribedOffers?.add(offer)
                } else {
                    unsubscribedOffers.add(offer)
                }
            }
            // With no subscribed offers but some unsubscribed ones, only the "other" header is
            // shown, using subscriptionTitle. If both lists are empty, only the main header is
            // shown with that title.
            if (subscribedOffers.isNullOrEmpty() && unsubscribedOffers.isNotEmpty()) {
                binding.chooseSubscriptionText.visibility = View.GONE
                binding.chooseOtherSubscriptionText.text =
                    lifestyleOffersResponse.themeResources?.subscriptionTitle
                binding.chooseOtherSubscriptionText.visibility = View.VISIBLE
            } else if (subscribedOffers.isNullOrEmpty() && unsubscribedOffers.isEmpty()) {
                binding.chooseSubscriptionText.visibility = View.VISIBLE
                binding.chooseSubscriptionText.text =
                    lifestyleOffersResponse.themeResources?.subscriptionTitle
                binding.chooseOtherSubscriptionText.visibility = View.GONE
            } else {
                binding.chooseOtherSubscriptionText.text =
                    lifestyleOffersResponse.themeResources?.otherSubscription
                binding.chooseSubscriptionText.text =
                    lifestyleOffersResponse.themeResources?.subscribedTitle
                binding.chooseSubscriptionText.visibility = View.VISIBLE
                binding.chooseOtherSubscriptionText.visibility = View.VISIBLE
            }
            // Hides the whole choose section when every offer is subscribed. Otherwise the first
            // unsubscribed offer is passed to selectSubscriptionValue.
            if (unsubscribedOffers.isEmpty()) {
                binding.chooseSubscriptionLayout.visibility = View.GONE
            } else {
                binding.chooseSubscriptionLayout.visibility = View.VISIBLE
                selectSubscriptionValue(unsubscribedOffers[0], 0)
            }
            // The subscribed adapter is rebuilt only when there are subscribed offers. If they
            // drop to zero, the old visibility of the subscribed RecyclerView is left unchanged.
            if (!subscribedOffers.isNullOrEmpty() && subscribedOffers!!.size > 0) {
                fillSubscribeLifeStyleOffers(
                    subscribedOffers as MutableList<LifestyleOffer>,
                    lifestyleOffersResponse.themeResources
                )
            }
            fillUnsubscribeLifeStyleOffers(
                unsubscribedOffers,
                lifestyleOffersResponse.themeResources
            )
        } else {
            onNotEligibleCustomer(SharedPreferencesManager.getInstance().notEligibleText)
        }

        fillOffers(lifestyleOffersResponse.offers)
    }

    override fun onGetLifeStylePromoOfferFailure(message: String) {
        showErrorDialog(message)
    }

    /**
     * Three outcomes: no responseMessage means the offers are shown normally; a message for an
     * ineligible customer shows the not-eligible screen; any other message shows an error dialog.
     * Any promo details that come with the response are then applied as if the user had validated
     * that code.
     */
    override fun onGetLifeStylePromoOfferSuccess(lifeStylePromoOfferResponse: LifeStylePromoOfferResponse) {
        isLifestylePromoOffer = lifeStylePromoOfferResponse.isLifestylePromoOffer
        val lifestylePromoOffers = lifeStylePromoOfferResponse.lifestylePromoOffers
        if (lifestylePromoOffers != null) {
            if (lifestylePromoOffers.responseMessage == null) {
                onGetLifeStyleOffersSuccess(lifestylePromoOffers)
            } else if (lifestylePromoOffers.responseMessage != null && !lifestylePromoOffers.isCustomerElgibile) {
                onNotEligibleCustomer(lifestylePromoOffers.responseMessage)
            } else {
                lifeStylePromoOfferResponse.lifestylePromoOffers?.responseMessage?.let {
                    onGetLifeStyleOffersFailure(it)
                }
            }
        }

        val promoCodeDetails = lifeStylePromoOfferResponse.promoCodeDetails
        if (promoCodeDetails != null) {
            onValidatePromoCodeSuccess(promoCodeDetails)
            // The gamification event is sent only when an expiry came in the arguments,
            // gamification is enabled, and an offer is held.
            if (!StringUtils.isEmpty(expiry) && SharedPreferencesManager.getInstance()
                    .isGamificationEnabled && lifestyleOffer != null
            ) {
                onRegisterEvent()
            }
        }
    }


    /**
     * Opens the manage screen with the offer, the title and the theme. Its result comes back as
     * request 234, which reloads the offers.
     */
    override fun onManageSubscriptionClicked(offer: LifestyleOffer?, themeResources: ThemeResources?) {
        if (activity != null) {
            val intent = Intent(activity, ManageSubscriptionActivity::class.java)
            intent.putExtra("extra_life_style_offer", offer as Parcelable?)
            intent.putExtra("extra_subscription_title", subscriptionTitle)
            intent.putExtra("extra_theme_resource", themeResources as Parcelable?)
            startActivityForResult(intent, 234)
        }
    }

    override fun onNegative(dialog: Dialog, view: View, type: String) {
        //do nothing
    }

    /**
     * Replaces the offers with a message. The gift entry is hidden, a fixed title is set, and the
     * scroll listener is removed so that it cannot clear that title. The app bar is made visible
     * and collapsed with animation.
     */
    fun onNotEligibleCustomer(message: String?) {
        binding.giftLayout.giftView.visibility = View.GONE
        binding.noneEtisalatLayout.noneEtisalatMessage.text = message
        binding.noneEtisalatLayout.noneEtisalatLayout.visibility = View.VISIBLE
        binding.appBarLayout.toolbarTitle.setText(R.string.smilesSubscription)
        binding.appBarLayout.partnerImgLayout.visibility = View.GONE
        val appBarLayout = binding.appBarLayout.appBarLayout
        appBarLayout.removeOnOffsetChangedListener(this)
        appBarLayout.visibility = View.VISIBLE
        appBarLayout.setExpanded(false, true)
    }

    /**
     * Shows the short title once the app bar has scrolled at least 80 percent of its range. For
     * example, a range of 400 and an offset of -320 give 0.8 and show it, while -300 gives 0.75
     * and clears it. A range of 0 with offset 0 gives NaN, the comparison is false, and the title
     * stays empty.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        val percentage = abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
        if (percentage >= 0.8) {
            binding.appBarLayout.toolbarTitle.text =
                String.format("%s", toolbarTitleCollapse)
        } else {
            binding.appBarLayout.toolbarTitle.text = ""
        }
    }

    /**
     * For the promo dialog, keeps references to its field and layout and clears any earlier error.
     * For the subscription-success dialog on the food platform, it returns RESULT_OK with
     * SUBSCRIBED_TO_BOGO to the activity and finishes it.
     */
    override fun onPositive(dialog: Dialog, view: View, type: String) {
        super.onPositive(dialog, view, type)
        if (StringUtils.equalsIgnoreCase(type, "PROMO_CODE_DIALOG")) {
            promoCodeDialog = dialog
            promoCodeEdit = dialog.findViewById(R.id.promoCode)
            inputLayout = dialog.findViewById(R.id.inputLayout)
            inputLayout?.error = null
        } else {
            if (isFoodPlatform &&
                StringUtils.equalsIgnoreCase(type, "SUBSCRIBED_TO_HOUSE_SUCCESS_DIALOG")
            ) {
                val returnIntent = Intent()
                returnIntent.putExtra("SUBSCRIBED_TO_BOGO", true)
                requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                requireActivity().finish()
            }
        }
    }

    override fun onRegisterEventFailure(message: String) {
        //do nothing
    }

    override fun onRegisterEventSuccess() {
    }

    /**
     * Action 2 is logged as a failed unsubscription and any other action as a failed subscription.
     * Both cases then show the message in an error dialog.
     */
    override fun onSmilesSubscriptionFailure(message: String, action: Int) {
        val bundle = Bundle()
        if (action == 2) {
            logEvent("failed_life_style_unsubscription", bundle)
        } else {
            logEvent("failed_life_style_subscription", bundle)
        }
        showErrorDialog(message)
    }

    /**
     * Clears the promo code and duration first so that the next order does not reuse them. Only
     * non-2 actions show the success dialog. That dialog can be cancelled only on the food
     * platform, and its positive button is handled in onPositive. The offers are then reloaded.
     */
    override fun onSmilesSubscriptionSuccess(action: Int, lifeStyleOffer: LifestyleOffer) {
        promoCodeVal = null
        duration = null
        val bundle = Bundle()
        if (action == 2) {
            logEvent("successful_life_style_unsubscription", bundle)
        } else {
            logEvent("successful_life_style_subscription", bundle)
            val dialog = CustomDialogModel(this)
            dialog.showIcon()
            dialog.setCancelable(isFoodPlatform)
            dialog.title = getString(R.string.subscription_successful)
            dialog.message = getString(
                R.string.subscribedToSmilesLifeStyleOffer,
                lifeStyleOffer.offerTitle
            )
            dialog.gravity = Gravity.CENTER
            dialog.isHideNegativeButton = true
            dialog.type = "SUBSCRIBED_TO_HOUSE_SUCCESS_DIALOG"
            dialog.show()
        }
        // False only for action 2.
        val isSubscribe = action != 2
        logFenraNexBuy1Get1(isSubscribe, DateValidator.getInstance().formatDate(Date()), lifeStyleOffer)
        loadLifeStyleOffers()
    }

    /**
     * Guests get the guest sheet instead of an order summary. For signed-in users, pending state
     * is reset only when the sheet is actually shown, so a blocked show keeps the earlier promo
     * code and duration. The selection event is logged for signed-in users whether or not the
     * sheet appeared.
     */
    override fun onSubscribeClick(lifestyleOffer: LifestyleOffer, themeResources: ThemeResources) {
        if (!smilesSubscriptionPresenter.isGuestUser()) {
            bottomSheetSmilesSubscriptionOrderSummary =
                BottomSheetSmilesSubscriptionOrderSummary.newInstance(
                    null,
                    themeResources,
                    lifestyleOffer
                )
            bottomSheetSmilesSubscriptionOrderSummary!!.setListener(this)
            if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                if (!bottomSheetSmilesSubscriptionOrderSummary!!.isAdded) {
                    bottomSheetSmilesSubscriptionOrderSummary!!.show(childFragmentManager, null)
                    subscribed = false
                    promoCodeVal = null
                    duration = null
                    validatePromoCodeResponse = null
                }
            }
            logEvent(
                "unlimited_select_" + lifestyleOffer.offerId,
                Bundle()
            )
        } else {
            BottomSheetGuest.newInstance().show(childFragmentManager, null)
        }
    }

    /**
     * Reuses the payment list in "change_payment" mode; its result also returns as request 251.
     */
    override fun onUpdatePaymentMethodClick(offer: LifestyleOffer) {
        openPaymentListActivity("change_payment", offer)
    }

    /**
     * A null message is ignored. Typed codes send the error to the gift sheet, which must already
     * exist. Scanned codes reset the flag and show a dialog instead.
     */
    override fun onValidateGiftCodeFailure(message: String?) {
        if (message != null) {
            if (!isQRScanned) {
                bottomSheetGiftCode!!.onValidateGiftCardFailure(message)
            } else {
                isQRScanned = false
                showErrorDialog(message)
            }
        }
    }

    /**
     * A response that is not valid is treated as a failure with the invalid-code string. A valid
     * one is stored, then either confirmed on the gift sheet (typed code) or opens the gift detail
     * screen (scanned code).
     */
    override fun onValidateGiftCodeSuccess(validateGiftCodeResponse: ValidateGiftCodeResponse?) {
        if (validateGiftCodeResponse != null) {
            if (validateGiftCodeResponse.valid) {
                this.validateGiftCodeResponse = validateGiftCodeResponse
                if (!isQRScanned) {
                    bottomSheetGiftCode!!.onValidateGiftCardSuccess()
                } else {
                    isQRScanned = false
                    openGiftDetail()
                }
            } else {
                onValidateGiftCodeFailure(getString(R.string.uh_oh_invalid_promo_code))
            }
        }
    }

    /**
     * Clears the promo code and duration so that confirming afterwards falls back to the payment
     * path.
     */
    override fun onValidatePromoCodeFailure(message: String) {
        bottomSheetPromoCode?.onValidatePromoCodeFailure()
        promoCodeVal = null
        duration = null
    }

    /**
     * Stores the validated code for the payment screen and for a direct subscribe. Type 4 sets
     * durationPromoCode. The code is pushed into the order summary only while that sheet is
     * visible; otherwise it is just kept for later.
     */
    override fun onValidatePromoCodeSuccess(validatePromoCodeResponse: ValidatePromoCodeResponse) {
        if (validatePromoCodeResponse.valid) {
            bottomSheetPromoCode?.onValidatePromoCodeSuccess()
            this.validatePromoCodeResponse = validatePromoCodeResponse
            promoCodeVal = validatePromoCodeResponse.promoCode?.promoCode
            if (validatePromoCodeResponse.promoCode?.promoCodeType == 4) {
                durationPromoCode = true
            }
            if (validatePromoCodeResponse.promoCode != null) {
                if (bottomSheetSmilesSubscriptionOrderSummary?.isVisible == true) {
                    validatePromoCodeResponse.promoCode?.let {
                        bottomSheetSmilesSubscriptionOrderSummary?.applyPromoCode(it)
                    }
                }
            }
        } else {
            val msg = getString(R.string.uh_oh_invalid_promo_code)
            onValidatePromoCodeFailure(msg)
        }
    }

    /**
     * For subscribed offers, a "food" segment, matched ignoring case, opens the food home screen.
     * Any other segment opens the categories screen with categoryId 9. For offers not yet
     * subscribed, a non-empty redirection URL is handed to the deep-link handler together with the
     * personalization source.
     */
    override fun onViewAllClicked(
        isFromSubscribed: Boolean,
        lifeStyleOffer: LifestyleOffer?,
        themeResources: ThemeResources?
    ) {
        if (isFromSubscribed) {
            if (lifeStyleOffer?.subscriptionSegment.equals("food", ignoreCase = true)) {
                DeepLinkHelper.openFoodOrderHomeScreen(requireActivity())
            } else {
                val deepLinkInitializerInterface =
                    DeepLinkInitializer.instance.deepLinkInitializerInterface
                val categoriesActivityIntent =
                    deepLinkInitializerInterface!!.getCategoriesActivity(requireContext())
                categoriesActivityIntent.putExtra("categoryId", 9)
                context?.startActivity(categoriesActivityIntent)
            }
        } else {
            if (!lifeStyleOffer?.redirectionUrl.isNullOrEmpty()) {
                lifeStyleOffer?.redirectionUrl?.let {
                    DeepLinkHelper.handleURLSchema(
                        it,
                        context,
                        null,
                        false,
                        personalizationSource
                    )
                }
            }
        }
    }

    override fun onloadVideoTutorialFailure(getVideoTutorialResponse: GetVideoTutorialResponse?) {
    }

    /**
     * Adds the tutorial player to its container only when there is a video tutorial and the
     * fragment is still added, so a late response after detach does nothing.
     */
    override fun onloadVideoTutorialSuccess(getVideoTutorialResponse: GetVideoTutorialResponse?) {
        if (getVideoTutorialResponse != null) {
            val videoTutorial = getVideoTutorialResponse.videoTutorial
            if (videoTutorial != null) {
                val youTubeVideoPlayerFragment = YouTubeVideoPlayerFragment.newInstance(
                    videoTutorial.thumbnailImageUrl, videoTutorial.videoUrl,
                    null, videoTutorial.watchKey, "subscription"
                )
                if (isAdded) {
                    childFragmentManager.beginTransaction().setReorderingAllowed(true)
                        .add(
                            R.id.fragment_video_preview_container_view,
                            youTubeVideoPlayerFragment
                        )
                        .commit()
                }
            }
        }
    }

    /**
     * Needs a stored valid gift response. The result comes back as request 398, which reloads the
     * offers.
     */
    override fun openGiftDetail() {
        if (validateGiftCodeResponse != null) {
            val intent = Intent(requireContext(), SpecialOfferSubscriptionActivity::class.java)
            intent.putExtra("extra_special_offer", validateGiftCodeResponse as Parcelable)
            if (authorizeCard != null) {
                intent.putExtra(
                    "extra_authorize_card",
                    authorizeCard as Parcelable
                )
            }
            startActivityForResult(intent, 398)
        }
    }

    /**
     * Called with the first unsubscribed offer after each load, but it does nothing.
     */
    fun selectSubscriptionValue(offer: LifestyleOffer, index: Int) {//do nothing
    }

    // BaseFragment and BaseView both implement these; the fragment keeps BaseFragment's.
    override fun getGenericErrorTitle(): String = super<BaseFragment>.getGenericErrorTitle()

    override fun disableSwipeRefresh() = super<BaseFragment>.disableSwipeRefresh()

    override fun showProgressDialog() {
        super.showProgressDialog()
    }

    /**
     * Called by the gift sheet and by the QR scan result; both send the stored msisdn and the code
     * to the presenter.
     */
    override fun validateGiftCard(giftCard: String) {
        val validateGiftCodeRequest = ValidateGiftCodeRequest()
        validateGiftCodeRequest.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        validateGiftCodeRequest.giftCode = giftCard
        smilesSubscriptionPresenter.validateGiftCode(validateGiftCodeRequest)
    }

    /**
     * Sends the offer's id, or null when there is no offer, together with the typed code. The
     * outcome returns through onValidatePromoCodeSuccess or onValidatePromoCodeFailure.
     */
    override fun validatePromoCode(promoCode: String, offer: LifestyleOffer?) {
        val validatePromoCodeRequest = ValidatePromoCodeRequest()
        validatePromoCodeRequest.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        validatePromoCodeRequest.offerId = offer?.offerId
        validatePromoCodeRequest.promoCode = promoCode
        smilesSubscriptionPresenter.validatePromoCode(validatePromoCodeRequest)
    }

    /**
     * The presenter's overload takes the whole response and shows the coming-soon layout with the
     * server message. The non-eligible image is shown only when its URL is not empty. Header
     * images and texts are still filled from the theme, and the app bar is made visible.
     */
    override fun onNotEligibleCustomer(lifestyleOffersResponse: LifestyleOffersResponse) {
        binding.layoutComingSoon.visibility = View.VISIBLE
        if (TextUtils.isEmpty(lifestyleOffersResponse.themeResources?.lifestyleNonEligibleImageUrl)) {
            binding.imageViewComingLogo.visibility = View.GONE
        } else {
            ImageUtil.loadImage(
                activity, lifestyleOffersResponse.themeResources?.lifestyleNonEligibleImageUrl,
                binding.imageViewComingLogo
            )
            binding.imageViewComingLogo.visibility = View.VISIBLE
        }

        binding.textViewComingSoon.text = lifestyleOffersResponse.responseMessage
        ImageUtil.loadImage(
            activity,
            lifestyleOffersResponse.themeResources?.lifestyleImageUrl,
            binding.appBarLayout.imgPartner
        )
        ImageUtil.loadImage(
            activity,
            lifestyleOffersResponse.themeResources?.lifestyleLogoUrl,
            binding.appBarLayout.imageViewBogo
        )
        binding.appBarLayout.title.text = lifestyleOffersResponse.themeResources?.lifestyleTitle
        binding.appBarLayout.buy1get1.text =
            lifestyleOffersResponse.themeResources?.lifestyleSubTitle
        binding.appBarLayout.appBarLayout.visibility = View.VISIBLE
    }
}
