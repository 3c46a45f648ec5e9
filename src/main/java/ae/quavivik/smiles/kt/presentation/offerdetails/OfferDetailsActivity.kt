/*
 * Shows the details of one offer: it gets the offer either ready-made from the launching intent or
 * by asking the view model, then hosts a discount or voucher fragment chosen by the offer type.
 * The data path runs from loadOfferDetails through offerDetailsLiveData into offerDetailsObserver,
 * and on success into onGetOfferDetailsSuccess, which logs analytics events, shows the app bar and
 * swaps in the details fragment. The shared offerDetailsResponse field drives later steps:
 * sharing, the collapsing-toolbar title and the gamification info list. Selection callbacks,
 * payment results and menu actions from the hosted fragments are forwarded to whichever fragment
 * is currently held. Choosing a related offer resets this state and runs the same load path again.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.DealVoucher
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.databinding.ActivityOfferDetailsBinding
import ae.quavivik.smiles.interfaces.OnDealVoucherValueSelect
import ae.quavivik.smiles.interfaces.OnDiscountValueSelect
import ae.quavivik.smiles.interfaces.OnDynamicVoucherValueSelect
import ae.quavivik.smiles.interfaces.OnOtherOfferSelect
import ae.quavivik.smiles.interfaces.OnVoucherValueSelect
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.DiscountDetailsFragment
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.VoucherDetailsFragment
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.OfferDetailsActivityViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.playwin.ShareActivity
import ae.quavivik.smiles.util.Util

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.material.appbar.AppBarLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs

/**
 * Hilt provides the view model through Hilt_OfferDetailsActivity. The selection interfaces let
 * child views reach the current fragment through this activity, and the offset listener retitles
 * the toolbar as it collapses.
 */
@AndroidEntryPoint
class OfferDetailsActivity : Hilt_OfferDetailsActivity(), OnOtherOfferSelect, OnVoucherValueSelect, AppBarLayout.OnOffsetChangedListener,
    OnDealVoucherValueSelect, OnDiscountValueSelect, OnDynamicVoucherValueSelect {

    /**
     * Assigned in onCreate before initUI runs, so every helper that touches views assumes onCreate
     * has already happened.
     */
    lateinit var binding: ActivityOfferDetailsBinding
    private val offerDetailsActivityViewModel: OfferDetailsActivityViewModel by viewModels()

    /**
     * Passed to the discount fragments and reset to false when a related offer is opened.
     */
    private var dealOfTheDay = false
    private var discountDetailsFragment: DiscountDetailsFragment? = null
    /**
     * A non-empty value puts the screen in lucky-deal mode: extra title padding, no back button, a
     * close menu item, and share and favourite hidden while the toolbar is expanded.
     */
    private var expiry: String? = null
    /**
     * Passed only to the bundle branch of DiscountDetailsFragment.newInstance.
     */
    private var isEtisalatDOD = false
    /**
     * Receives voucher callbacks, payment results and the more action. It is nulled only when a
     * discount fragment is not replacing it.
     */
    private var voucherDetailsFragment: VoucherDetailsFragment? = null
    private var recommendSource: String? = null
    private var recommendationModelEvent: String? = null
    /**
     * Holds the last offer loaded. Null before a load finishes and after a related offer is
     * chosen, which makes sharing and toolbar retitling do nothing until the next success.
     */
    private var offerDetailsResponse: OfferDetailsResponse? = null
    /**
     * Stays at -1 unless the intent supplies LISTING_CATEGORY_ID; it is copied onto every loaded
     * response.
     */
    private var listingCategoryId = -1
    private var offerId: String? = null
    private var isFromScratchWin: Boolean = false
    private var relatedOfferClicked: Boolean = false

    /**
     * A Success with null data, or one that carries a responseMessage, is shown as an error dialog
     * rather than rendered, so a failure the server reports inside a successful call still reaches
     * the user.
     */
    private val offerDetailsObserver = Observer { resultData: ResultData<OfferDetailsResponse?> ->
        when (resultData) {
            is ResultData.Loading -> {
                loadSwipeRefresh()
            }

            is ResultData.Success -> {
                cancelSwipeRefresh()
                offerDetailsResponse = resultData.data
                offerDetailsResponse?.let {
                    if (it.responseMessage == null) {
                        onGetOfferDetailsSuccess(it)
                    } else {
                        onGetOfferDetailsFailure(it.responseMessage)
                    }
                } ?: run {
                    onGetOfferDetailsFailure(genericErrorMessage)
                }
            }

            is ResultData.Logout -> {
                cancelSwipeRefresh()
                logout()
            }

            is ResultData.Failed -> {
                cancelSwipeRefresh()
                showErrorDialog(resultData.message)
            }

            is ResultData.Exception -> {
                cancelSwipeRefresh()
                showErrorDialog(genericErrorMessage)
            }

            else -> {}
        }
    }

    /**
     * Builds the info sent with the gamification event. It returns an empty list when no offer is
     * loaded; otherwise it returns six name/value pairs in fixed order, with offerStatus always
     * set to "1".
     */
    private fun getAdditionalInfoList(): List<AdditionalInfo> {
        val additionalInfoList: MutableList<AdditionalInfo> = ArrayList()
        offerDetailsResponse?.let {
            val additionalInfo0 = AdditionalInfo()
            additionalInfo0.name = "categoryId"
            // categoryId is turned into a string; the other values are passed as the response
            // holds them, so they may be null.
            additionalInfo0.value = it.categoryId.toString()
            additionalInfoList.add(additionalInfo0)

            val additionalInfo1 = AdditionalInfo()
            additionalInfo1.name = "itemId"
            additionalInfo1.value = it.offerId
            additionalInfoList.add(additionalInfo1)

            val additionalInfo2 = AdditionalInfo()
            additionalInfo2.name = "price"
            additionalInfo2.value = it.estimatedSavings
            additionalInfoList.add(additionalInfo2)

            val additionalInfo3 = AdditionalInfo()
            additionalInfo3.name = "partnerName"
            additionalInfo3.value = it.partnerName
            additionalInfoList.add(additionalInfo3)

            val additionalInfo4 = AdditionalInfo()
            additionalInfo4.name = "offerStatus"
            additionalInfo4.value = "1"
            additionalInfoList.add(additionalInfo4)

            val additionalInfo = AdditionalInfo()
            additionalInfo.name = "type"
            additionalInfo.value = it.offerType
            additionalInfoList.add(additionalInfo)
        }
        return additionalInfoList
    }

    /**
     * Unlike the offer observer, a Failed result with a null message only hides the progress
     * dialog and reports nothing.
     */
    private val updateWishListObserver =
        Observer { resultData: ResultData<UpdateWishListResponse?>? ->
            when (resultData) {
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    resultData.data?.let {
                        onUpdateWishListSuccess(it)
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
                    resultData.message?.let { onUpdateWishListFailure(it) }
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    onUpdateWishListFailure(genericErrorMessage)
                }

                else -> {}
            }
        }

    /**
     * Must run before loadOfferDetails so the first Loading and Success results reach
     * offerDetailsObserver.
     */
    private fun getDataAndSubscribeEvents() {
        offerDetailsActivityViewModel.offerDetailsLiveData.observe(this, offerDetailsObserver)
    }

    /**
     * Called on create and again for each related offer, so it also hides the app bar until
     * onGetOfferDetailsSuccess makes it visible again.
     */
    private fun initUI() {
        expiry?.let {
            if (it.isNotEmpty()) {
                // 30dp of start padding stands in for the space the hidden back button would use.
                binding.appBarLayoutTransparent.toolbarTitle
                    .setPaddingRelative(
                        Util.convertDpToPixel(30f, this).toInt(), 0, 0, 0
                    )
                hideBackButton()
            }
        }

        binding.appBarLayoutTransparent.appBarLayout.addOnOffsetChangedListener(this)
        binding.appBarLayoutTransparent.appBarLayout.visibility = View.GONE
        binding.appBarLayoutTransparent.share.setOnClickListener { onShareTextClick() }
        binding.appBarLayoutTransparent.favouriteCheckedText
            .setOnClickListener { onFavouriteCheckedTextClick() }
    }

    /**
     * Stored coordinates that are empty strings are sent as null. Example: latitude "" and
     * longitude "55.2" give latitude null and longitude "55.2".
     */
    private fun loadOfferDetails() {
        val request = OfferDetailsRequest()
        request.offerId = offerId
        val longitude = SharedPreferencesManager.getInstance().longitude
        request.longitude = if (longitude.isEmpty()) null else longitude
        val latitude = SharedPreferencesManager.getInstance().latitude
        request.latitude = if (latitude.isEmpty()) null else latitude
        // The source entry is attached only when the screen was opened or relaunched with a
        // recommendation source.
        recommendSource?.let {
            val list = ArrayList<AdditionalInfo>()
            val info = AdditionalInfo()
            info.name = "source"
            info.value = it
            list.add(info)
            request.additionalInfo = list
        }
        offerDetailsActivityViewModel.getOfferDetails(request)
    }

    /**
     * Reads the checked state at click time: checked sends operation 2, unchecked sends 1, along
     * with the current offerId and offerCategoryID.
     */
    private fun onFavouriteCheckedTextClick() {
        operation =
            if (binding.appBarLayoutTransparent.favouriteCheckedText.isChecked) 2 else 1
        updateWishList(offerId, offerCategoryID, operation, binding.appBarLayoutTransparent.favouriteCheckedText)
    }

    private fun onGetOfferDetailsFailure(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Stamps the listing category and recommendation event onto the response before any fragment
     * is built, so fragments receive those values inside the response.
     */
    private fun onGetOfferDetailsSuccess(response: OfferDetailsResponse) {
        offerDetailsResponse = response
        offerDetailsResponse?.listingCategoryId = listingCategoryId

        offerDetailsResponse?.recommendationModelEvent = recommendationModelEvent

        // An empty name means the source is not one of the mapped values, so no recommendation
        // event is sent.
        getDFYRecommendationEventName().let {
            if (it.isNotEmpty()) {
                registerDFYRecommendationEvent(it)
            }
        }

        registerOfferViewedEvent()

        // The app bar is shown before the type check, so it stays visible even when an unknown
        // type ends in the error dialog.
        binding.appBarLayoutTransparent.appBarLayout.visibility = View.VISIBLE
        binding.getNowBottomView.isEnabled = true

        // Matching ignores case, so "Deal Voucher" takes the voucher branch. A null or unmatched
        // type ends in the generic error and no fragment is shown.
        response.offerType?.let {
            if (it.equals("discount", ignoreCase = true)) {
                discountDetailsFragment =
                    DiscountDetailsFragment.newInstance(
                        response,
                        expiry,
                        dealOfTheDay,
                        personalizationSource
                    )
                discountDetailsFragment?.let { fragment ->
                    fragment.setRecommendSource(recommendSource)
                    replaceDetailsFragment(fragment)
                }
            } else if (it.equals("voucher", true) || it.equals("deal voucher", true)) {
                // Cleared so that requestCode 328 results and discount selections stop going to a
                // discount fragment that is no longer shown.
                discountDetailsFragment = null
                voucherDetailsFragment =
                    VoucherDetailsFragment.newInstance(
                        response,
                        expiry,
                        this,
                        personalizationSource,
                        isFromScratchWin
                    )
                voucherDetailsFragment?.let { fragment ->
                    fragment.setRecommendSource(recommendSource)
                    replaceDetailsFragment(fragment)
                }
            } else if (it.equals("etisalat bundle", true)) {
                discountDetailsFragment =
                    DiscountDetailsFragment.newInstance(
                        response,
                        expiry,
                        dealOfTheDay,
                        true,
                        isEtisalatDOD,
                        personalizationSource
                    )
                discountDetailsFragment?.let { fragment ->
                    fragment.setRecommendSource(recommendSource)
                    replaceDetailsFragment(fragment)
                }
            } else {
                onGetOfferDetailsFailure(genericErrorMessage)
            }
        } ?: run {
            onGetOfferDetailsFailure(genericErrorMessage)
        }
    }

    @Suppress("deprecation")
    private fun onShareTextClick() {
        // Does nothing until an offer has loaded, because the link needs the offer type.
        offerDetailsResponse?.let { response ->
            val shareURL: String = ShareActivity.getOfferShareLink(offerId, response.offerType)
            shareForResult(shareURL)
        }
    }

    /**
     * Adds recommendationModelEvent in the request slot that the other personalization events
     * leave null.
     */
    private fun registerDFYRecommendationEvent(eventName: String) {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest(
            eventName,
            offerDetailsActivityViewModel.getAccountType(),
            offerId,
            null, null, null, null, null, null,
            recommendationModelEvent, personalizationSource, null
        )
        offerDetailsActivityViewModel.registerPersonalizationEvent(
            registerPersonalizationEventRequest
        )
            .observe(this, offerDetailsActivityViewModel.registerPersonalizationEventObserver)
    }


    /**
     * Sends a gamification event that carries the offer's info list. It is triggered only when the
     * share chooser returns and gamification is enabled.
     */
    private fun registerEvent() {
        val registerEventRequest = RegisterEventRequest()
        registerEventRequest.eventType = 8
        registerEventRequest.additionalInfo = getAdditionalInfoList()
        offerDetailsActivityViewModel.registerGamificationEvent(registerEventRequest)
            .observe(this, offerDetailsActivityViewModel.registerGamificationEventObserver)
    }

    /**
     * Called on every create, before the offer details have necessarily loaded, and it sends only
     * offerId and the personalization source.
     */
    private fun registerOfferNearMeEvent() {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest(
            "offer_near_me",
            offerDetailsActivityViewModel.getAccountType(),
            offerId,
            null, null, null, null, null, null, null, personalizationSource, null
        )
        offerDetailsActivityViewModel.registerPersonalizationEvent(
            registerPersonalizationEventRequest
        )
            .observe(this, offerDetailsActivityViewModel.registerPersonalizationEventObserver)
    }

    private fun registerOfferViewedEvent() {
        val request = RegisterPersonalizationEventRequest(
            "event_offer_view",
            offerDetailsActivityViewModel.getAccountType(),
            offerId,
            null, null, null, null, null, null, null, personalizationSource, null
        )

        // Uses the first additional-info value as the category name, and only when the loaded
        // response has at least one entry.
        if (!offerDetailsResponse?.additionalInfo.isNullOrEmpty()) {
            request.categoryName = offerDetailsResponse?.additionalInfo?.get(0)?.value
        }

        offerDetailsActivityViewModel.registerPersonalizationEvent(request)
            .observe(this, offerDetailsActivityViewModel.registerPersonalizationEventObserver)
    }

    /**
     * Request code 1030 sends the chooser's return to onActivityResult, which logs the share
     * event.
     */
    private fun shareForResult(shareText: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, shareText)
        startActivityForResult(Intent.createChooser(share, getString(R.string.share)), 1030)
    }

    /**
     * The returned LiveData is observed with this activity as owner, so results arrive through
     * updateWishListObserver while the activity is started.
     */
    override fun callUpdateWishList(updateWishListRequest: UpdateWishListRequest) {
        offerDetailsActivityViewModel.updateWishList(updateWishListRequest)
            .observe(this, updateWishListObserver)
    }

    override fun cancelSwipeRefresh() {
        hideProgressBar()
    }

    fun hideProgressBar() {
        binding.progressLayout.visibility = View.GONE
    }

    override fun loadSwipeRefresh() {
        showProgressBar()
    }

    override fun logOut() {
    }

    /**
     * After the base handling, records an open_os_notification personalization event for the
     * current offer.
     */
    override fun markNotificationRead(messageId: String) {
        super.markNotificationRead(messageId)

        val request = RegisterPersonalizationEventRequest(
            "open_os_notification",
            offerDetailsActivityViewModel.getAccountType(),
            offerId,
            null, null, null, null, null, null, null, personalizationSource, null
        )

        offerDetailsActivityViewModel.registerPersonalizationEvent(request)
            .observe(this, offerDetailsActivityViewModel.registerPersonalizationEventObserver)
    }

    /**
     * Only a voucher fragment handles the more action; nothing happens while a discount offer is
     * shown.
     */
    override fun more() {
        voucherDetailsFragment?.onMoreClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 110: discount payment, 111: voucher payment, 1030: share chooser
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                discountDetailsFragment?.createPayment()
            }
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                voucherDetailsFragment?.createPayment()
            }
        } else if (requestCode == 1030) {
            // The share event is counted whatever resultCode the chooser returns.
            if (SharedPreferencesManager.getInstance().isGamificationEnabled) registerEvent()
        } else if (requestCode == 328) {
            if (resultCode == RESULT_OK) {
                // The safe call on the discount fragment gives Unit when that fragment exists, so
                // the voucher fragment gets the result only when no discount fragment is held.
                discountDetailsFragment?.onActivityResult(requestCode, resultCode, data)
                    ?: voucherDetailsFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOfferDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every extra is optional. A missing offer id leaves offerId null, and missing flags
        // default to false.
        offerId = intent.getStringExtra("OFFER_ID_KEY")
        dealOfTheDay = intent.getBooleanExtra("DEAL_OF_DAY_KEY", false)
        isEtisalatDOD = intent.getBooleanExtra("ETISALAT_DOD_KEY", false)
        isFromScratchWin = intent.getBooleanExtra("extra_is_from_scratch_win", false)
        expiry = intent.getStringExtra("OFFER_EXPIRY_KEY")
        recommendSource = intent.getStringExtra("EXTRA_RECOMMEND_SOURCE")
        recommendationModelEvent = intent.getStringExtra("RECOMMENDATION_MODEL_EVENT")
        // When the launcher already supplies the parsed response, the network load is skipped
        // entirely.
        offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY")
        listingCategoryId = intent.getIntExtra("LISTING_CATEGORY_ID", -1)

        personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")

        setSupportActionBar(binding.appBarLayoutTransparent.toolbar)

        binding.appBarLayoutTransparent.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow)

        // initUI runs before the observer is attached, so the app bar starts hidden whichever path
        // fills it.
        initUI()
        getDataAndSubscribeEvents()
        offerDetailsResponse?.let {
            // No load is started on this path, so the progress layout is hidden directly before
            // rendering.
            cancelSwipeRefresh()
            onGetOfferDetailsSuccess(it)
        } ?: run {
            loadOfferDetails()
        }

        registerOfferNearMeEvent()

        // Scratch-win offers hide share and favourite once at creation. onOffsetChanged can also
        // hide them in lucky-deal mode, but nothing in this activity shows them again.
        if (isFromScratchWin) {
            binding.appBarLayoutTransparent.share.visibility = View.GONE
            binding.appBarLayoutTransparent.favouriteCheckedText.visibility = View.GONE
        }
    }

    /**
     * Inflates the close menu only in lucky-deal mode and swaps the first item's icon for the
     * close vector. Otherwise the menu is empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        expiry?.let {
            if (it.isNotEmpty()) {
                menuInflater.inflate(R.menu.offer_details_menu, menu)
                menu.getItem(0).icon = VectorDrawableCompat.create(resources, R.drawable.ic_offer_close, theme)
            }
        }
        return true
    }

    /**
     * The ratio is how far the bar has collapsed. Example: totalScrollRange 200 and verticalOffset
     * -170 give 0.85, so the partner name is shown; -100 gives 0.5, so a type or lucky-deal title
     * is shown.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        val ratio = abs(verticalOffset).toFloat() / scrollRange.toFloat()
        if (ratio >= 0.8) {
            offerDetailsResponse?.let {
                it.partnerName?.let { partnerName ->
                    binding.appBarLayoutTransparent.toolbarTitle.text = partnerName
                }
            }

        } else {
            // Lucky-deal mode wins over the type title, and it hides share and favourite each time
            // the bar is mostly expanded.
            expiry?.let {
                if (it.isNotEmpty()) {
                    binding.appBarLayoutTransparent.toolbarTitle.text = getString(R.string.lucky_deal)
                    binding.appBarLayoutTransparent.share.visibility = View.GONE
                    binding.appBarLayoutTransparent.favouriteCheckedText.visibility = View.GONE
                }
            } ?: run {
                offerDetailsResponse?.let {
                    if ("discount".equals(it.offerType, ignoreCase = true)) {
                        binding.appBarLayoutTransparent.toolbarTitle.text = getString(R.string.discount_voucher)
                    } else if ("voucher".equals(it.offerType, ignoreCase = true)) {
                        binding.appBarLayoutTransparent.toolbarTitle.text = getString(R.string.cash_voucher)
                    } else if ("deal voucher".equals(it.offerType, ignoreCase = true)) {
                        binding.appBarLayoutTransparent.toolbarTitle.text = getString(R.string.deal_voucher)
                    } else if ("etisalat bundle".equals(it.offerType, ignoreCase = true)) {
                        binding.appBarLayoutTransparent.toolbarTitle.text = getString(R.string.etisalat_bundle)
                    } else {
                        // Unrecognised or null offer types fall back to the discount title.
                        binding.appBarLayoutTransparent.toolbarTitle.text = getString(R.string.discount_voucher)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Both the up arrow and the close item go through the back dispatcher. The call still
        // falls through to super.
        if (id == android.R.id.home || id == R.id.action_close) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each selection callback below forwards to the matching fragment and does nothing if that
     * fragment is not currently held.
     */
    override fun selectDealVoucherValue(
        dealVoucher: DealVoucher,
        dealVoucherCount: Int,
        index: Int
    ) {
        voucherDetailsFragment?.selectDealVoucherValue(dealVoucher, dealVoucherCount, index)
    }

    override fun selectDiscountValue(
        dealVoucher: OfferDetailsResponse,
        dealVoucherCount: Int,
        index: Int
    ) {
        discountDetailsFragment?.selectDiscountValue(dealVoucher, dealVoucherCount, index)
    }

    /**
     * Dynamic and plain voucher selections both reach the same fragment method.
     */
    override fun selectDynamicVoucherValue(voucherValue: VoucherDenominationModel, index: Int) {
        voucherDetailsFragment?.selectVoucherValue(voucherValue, index)
    }

    /**
     * Reloads the screen in place for a related offer: the button is disabled and the old response
     * is dropped until the new load succeeds.
     */
    override fun selectOtherOffer(offerModel: OfferModel, index: Int, recommendSource: String) {
        offerId = offerModel.offerId
        this.recommendSource = recommendSource
        dealOfTheDay = false
        binding.getNowBottomView.isEnabled = false
        offerDetailsResponse = null
        initUI()
        // The app bar is expanded without animation so the new offer starts from the top.
        binding.appBarLayoutTransparent.appBarLayout.setExpanded(true, false)
        relatedOfferClicked = true
        recommendationModelEvent = offerModel.recommendationModelEvent
        loadOfferDetails()
    }

    override fun selectVoucherValue(voucherValue: VoucherDenominationModel, index: Int) {
        voucherDetailsFragment?.selectVoucherValue(voucherValue, index)
    }

    fun showProgressBar() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    /**
     * Maps the recommendation source to an event name. A null or unmapped source yields an empty
     * string, which onGetOfferDetailsSuccess takes as the signal to send no event.
     */
    private fun getDFYRecommendationEventName(): String {
        return when (recommendSource) {
            "DFY" -> {
                "dfy_home_clicked"
            }

            "REO" -> {
                "customer_bought_clicked"
            }

            "RO" -> {
                "related_offers_clicked"
            }

            else -> {
                ""
            }
        }
    }
}
