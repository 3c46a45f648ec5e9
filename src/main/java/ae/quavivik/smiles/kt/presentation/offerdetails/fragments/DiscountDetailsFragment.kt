/*
 * Shows the details of one discount voucher offer inside OfferDetailsActivity and runs its "get
 * now" purchase flow. It reuses the host activity's app bar and bottom bar views as well as its
 * own binding. onCreateView reads the arguments and calls initUI, which grabs the host views and
 * hides them. onViewCreated then calls showOfferDetails, which fills in the price, tabs, quantity
 * picker or child-offer list, expiry countdown and banners, and reveals the views. Tapping get now
 * checks eligibility and then either opens the payment options screen for paid offers or calls
 * createPayment for free ones. For free offers, createPaymentObserver and onCreatePaymentSuccess
 * end in openDiscountSummary. The flow depends on shared fields that the steps pass along:
 * offerDetailsResponse, dealVoucher, dealVoucherCount, expiry, recommendSource and
 * userCBDDetailsResponse.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardSheetDialog
import ae.quavivik.smiles.control.appControl
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.databinding.FragmentDiscountDetailsBinding
import ae.quavivik.smiles.devices.devicepurchase.TermsAndConditionsActivity
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.offercheckout.discounts.DiscountPaymentListActivity
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.DetailsPagerAdapter
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.DiscountValuesAdapter
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.DiscountDetailsViewModel
import ae.quavivik.smiles.kt.presentation.offersummary.DiscountSummaryActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.guest.BottomSheetGuest
import ae.quavivik.smiles.util.GlideApp
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Locale

import org.apache.commons.lang3.StringUtils

/**
 * Hilt entry point, so the fragment-scoped DiscountDetailsViewModel from viewModels() can be
 * injected. The superclass chain declares the hooks this class overrides, such as
 * callUpdateWishList, cancelSwipeRefresh, logFaceBookEvent and onPositive.
 */
@AndroidEntryPoint
class DiscountDetailsFragment : Hilt_DiscountDetailsFragment() {
    /**
     * Inflated in onCreateView before initUI runs. Almost every method reads it, so nothing that
     * touches the binding may be called before onCreateView.
     */
    private lateinit var binding: FragmentDiscountDetailsBinding
    /**
     * This field and the TextView, ImageView and layout fields below point into
     * OfferDetailsActivity's layout, not into this fragment's binding. They stay null until initUI
     * runs with an attached activity, which is why they are used through safe calls.
     */
    private var collapseToolbar: CollapsingToolbarLayout? = null
    /**
     * Set from outside through setRecommendSource. It chooses the recommendation event name in
     * getNow and prefixes the analytics event names. createPayment sends it as a "source" entry,
     * and logOfferPaymentEvent clears it after the summary opens.
     */
    private var recommendSource: String? = null
    private var discount: TextView? = null
    private var toolbarTitle: TextView? = null
    private var tvOfferTitle: TextView? = null
    private var tvOfferDesc: TextView? = null

    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private lateinit var dataBindingComponent: DataBindingComponent
    /**
     * The parent offer read from the OFFER_DETAILS_KEY argument. It stays the parent even while a
     * child offer is selected; only its paymentOptions and vatFactor are changed here.
     */
    var offerDetailsResponse: OfferDetailsResponse? = null
        private set
    /**
     * Assigned in showOfferDetails right before fillPager builds the pager adapter from it. Its
     * length always matches the tabTitles and icons arrays set alongside it.
     */
    private lateinit var fragments: Array<Fragment>
    private var tabTitles: Array<String>? = null
    private var icons: IntArray? = null
    private var getNowBottomView: View? = null
    /**
     * A non-empty value marks a timed deal. Such a deal gets the lucky deal title and the
     * countdown, is sent as a treasure chest offer in createPayment, and finishes the host
     * activity once the next screen opens. newInstance stores an empty string when no expiry is
     * given, so "no expiry" and "empty expiry" behave the same.
     */
    private var expiry: String? = null
    private var initialTime: Long = 0
    /**
     * The pair drives the countdown. updateEndTime creates both, updateTimer reposts the runnable
     * every second, and onDestroy removes it.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var imgOffer: ImageView? = null
    private var offerImgLayout: ViewGroup? = null
    private var totalLayout: ViewGroup? = null
    private var appBarLayout: AppBarLayout? = null
    /**
     * Read from the arguments in onCreateView. Each flag selects the analytics event names and is
     * forwarded to the payment list and summary screens.
     */
    private var dealOfTheDay = false
    private var isEtisalatBundle = false
    private var isEtisalatDOD = false
    /**
     * Copied from the displayed offer in showOfferDetails. While it is true,
     * onGetUserCBDDetailsSuccess ignores the CBD response.
     */
    private var isBirthdayOffer = false
    private var share: ImageView? = null
    /**
     * Filled by the CBD details call or by the payment list result (request 328). When present, it
     * is forwarded to the payment list and summary screens and drives the credit card banner
     * click.
     */
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    /**
     * Number of vouchers chosen. When positive, createPayment sends it as the quantity, and the
     * checkout log and summary use it instead of 1. It is kept equal to dealVoucher.value by the
     * picker buttons.
     */
    private var dealVoucherCount = 0
    /**
     * Either the selected child offer (set by selectDiscountValue) or, for a plain discount, a
     * stripped copy of the parent built in showOfferDetails. The picker mutates its value field
     * directly.
     */
    private var dealVoucher: OfferDetailsResponse? = null
    internal val discountDetailsViewModel: DiscountDetailsViewModel by viewModels()
    /**
     * Index of the chosen child offer; it is passed to DiscountValuesAdapter when the list is
     * built. It starts at -1 and is set by selectDiscountValue.
     */
    private var selectedIndex = -1
    /**
     * Stored by onCreatePaymentSuccess before openDiscountSummary reads it with !!, so that order
     * must be kept.
     */
    private var createPaymentResponse: CreatePaymentResponse? = null
    /**
     * Set when Glide delivers the offer image; onResourceReady gets it by casting the drawable to
     * BitmapDrawable.
     */
    private var bitmap: Bitmap? = null
    private var favouriteCheckedText: CheckedTextView? = null
    /**
     * Wires this fragment to the host activity's views and sets up the click listeners. It assumes
     * the host is an OfferDetailsActivity, because the cast throws otherwise. It also assumes
     * offerDetailsResponse was already read from the arguments, because the total amount line
     * dereferences its dirhamValue with !!.
     */
    private fun initUI() {
        Log.i("Screen Name", "  Discount Detail Fragment")
        val activity = activity
        if (activity != null) {
            val offerActivity = activity as OfferDetailsActivity
            // Must be created before fillDiscountValues runs, because the values adapter takes
            // this component.
            dataBindingComponent = MyDataBindingComponent(activity)
            binding.birthDayGiftLayout.birthDayGiftText.background = AppCompatResources.getDrawable(activity, R.drawable.ic_gift_ribbon_whole)
            // Disable Swipe Refresh Layout
            refreshLayout?.isEnabled = false
            discount = offerActivity.binding.appBarLayoutTransparent.discount
            toolbarTitle = offerActivity.binding.appBarLayoutTransparent.toolbarTitle
            // A timed deal gets the lucky deal title with its start margin removed; every other
            // offer shows the discount voucher title.
            if (expiry != null && expiry!!.isNotEmpty()) {
                val layoutParams = toolbarTitle?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = 0
                toolbarTitle?.layoutParams = layoutParams
                toolbarTitle?.text = getString(R.string.lucky_deal)
            } else
                toolbarTitle?.text = getString(R.string.discount_voucher)
            tvOfferTitle = offerActivity.binding.appBarLayoutTransparent.tvOfferTitle
            tvOfferDesc = offerActivity.binding.appBarLayoutTransparent.tvOfferDesc
            imgOffer = offerActivity.binding.appBarLayoutTransparent.imgOffer
            offerImgLayout = offerActivity.binding.appBarLayoutTransparent.offerImgLayout
            totalLayout = offerActivity.binding.contentChild
            favouriteCheckedText = offerActivity.binding.appBarLayoutTransparent.favouriteCheckedText
            appBarLayout = offerActivity.binding.appBarLayoutTransparent.appBarLayout
            collapseToolbar = offerActivity.binding.appBarLayoutTransparent.collapseToolbar
            getNowBottomView = offerActivity.binding.getNowBottomView
            share = offerActivity.binding.appBarLayoutTransparent.share
            // The host views stay invisible until showOfferDetails has filled them and sets them
            // visible again.
            offerImgLayout?.visibility = View.INVISIBLE
            totalLayout?.visibility = View.INVISIBLE
            appBarLayout?.visibility = View.INVISIBLE
            offerImgLayout?.visibility = View.INVISIBLE
            totalLayout?.visibility = View.INVISIBLE
            appBarLayout?.visibility = View.INVISIBLE
            collapseToolbar?.visibility = View.INVISIBLE
            // There is no favourite on Deal Of The Day
            favouriteCheckedText?.visibility = if (dealOfTheDay) View.INVISIBLE else View.VISIBLE
            // Guests get the guest bottom sheet; signed-in users go through getNow, which checks
            // eligibility.
            getNowBottomView?.setOnClickListener {
                if (discountDetailsViewModel.isGuestUser)
                    BottomSheetGuest.newInstance().show(childFragmentManager, null)
                else getNow()
            }
            binding.numberPickerCustomLayout.increment.setOnClickListener { incrementButtonClicked() }
            binding.numberPickerCustomLayout.decrement.setOnClickListener { decrementButtonClicked() }
            binding.offersForFreeLayout.offersForFreeLayout.setOnClickListener { onOffersForFreeLayoutClicked() }
            binding.termsOfService.setOnClickListener { onTermsOfServiceTextClick() }
            binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.setOnClickListener { onCBDCreditCardLayoutClick() }
            // The check box and its "agree to the" label toggle the same state.
            binding.checkedText.setOnClickListener { onCheckedTextClick() }
            binding.agreeToThe.setOnClickListener { onCheckedTextClick() }
            // The bottom bar starts at one voucher priced at the parent's dirhamValue. The picker
            // and selectDiscountValue later overwrite both texts.
            offerActivity.binding.tvItemsCount.text =
                String.format(getString(R.string.vouchers_count), 1)
            offerActivity.binding.tvTotalAmount.text = String.format(getString(R.string.aed_amount),
                ValidationHelper.formatTwoDecimals(offerDetailsResponse?.dirhamValue!!))
        }
    }

    /**
     * Used for free offers. It centers the get now label and hides the voucher count, VAT note and
     * total amount, since there is nothing to pay.
     */
    private fun centerGetNowButton() {

        (activity as OfferDetailsActivity).binding.getNowText.gravity = Gravity.CENTER
        (activity as OfferDetailsActivity).binding.tvItemsCount.visibility = View.GONE
        (activity as OfferDetailsActivity).binding.tvVatIncluded.visibility = View.GONE
        (activity as OfferDetailsActivity).binding.tvTotalAmount.visibility = View.GONE
    }

    /**
     * The terms check box gates the get now button, which is enabled exactly when the box is
     * checked. The one exception is a redeemed offer, whose button stays disabled whatever the box
     * state.
     */
    private fun onCheckedTextClick() {
        binding.checkedText.toggle()
        getNowBottomView?.isEnabled = binding.checkedText.isChecked
        if (offerDetailsResponse != null) {
            if (offerDetailsResponse!!.isRedeemedOffer) {
                getNowBottomView?.isEnabled = false
            }
        }
    }

    /**
     * A success without data and an exception both count as failures with the generic message,
     * which hides the card banner. A Failed result with a null message does nothing, and a logout
     * result logs the user out.
     */
    private val userCbdDetailsObserver =
        Observer { resultData: ResultData<UserCBDDetailsResponse?>? ->
            when (resultData) {
                is ResultData.Loading -> return@Observer
                is ResultData.Success -> resultData.data?.let { onGetUserCBDDetailsSuccess(it) }
                    ?: onGetUserCBDDetailsFailure(genericErrorMessage)
                is ResultData.Logout -> logout()
                is ResultData.Failed -> resultData.message?.let { onGetUserCBDDetailsFailure(it) }
                is ResultData.Exception -> onGetUserCBDDetailsFailure(genericErrorMessage)
                else -> {}
            }
        }

    /**
     * Shows the list of child offers and preselects the first one with a count of 1 at index 0.
     * The caller must ensure childOffers is non-empty, because element 0 is read with !!.
     * Preselecting goes through selectDiscountValue, which redraws the screen for that child
     * before the list is attached.
     */
    private fun fillDiscountValues() {
        if (offerDetailsResponse != null) {
            selectDiscountValue(offerDetailsResponse!!.childOffers!![0], 1, 0)
            binding.discountValuesRecycler.setHasFixedSize(true)
            val activity = activity
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.discountValuesRecycler.layoutManager = layoutManager
            var adapter: DiscountValuesAdapter? = null
            // Without a context no adapter is built, and the recycler is given a null adapter.
            if (context != null)
                adapter = DiscountValuesAdapter(dataBindingComponent,
                    selectedIndex,
                    activity as OfferDetailsActivity,
                    context!!)
            if (adapter != null) adapter.submitList(offerDetailsResponse!!.childOffers)
            binding.discountValuesRecycler.adapter = adapter
        }
    }

    /**
     * Builds the tabbed pager from the fragments, tabTitles and icons that showOfferDetails set.
     * The adapter exists only when the activity and both arrays are present.
     */
    private fun fillPager() {
        val activity = activity
        var adapter: DetailsPagerAdapter? = null
        if (activity != null && tabTitles != null && icons != null) adapter =
            DetailsPagerAdapter(activity, requireContext(), fragments, tabTitles!!, icons!!)
        if (adapter != null) {
            // Keeps every tab page alive off screen. With three tabs the limit is 3, so switching
            // tabs does not recreate the details, locations or terms fragments.
            binding.pager.offscreenPageLimit = adapter.itemCount
            binding.pager.adapter = adapter
            // Each tab uses the adapter's custom view for its position instead of a text title.
            TabLayoutMediator(binding.slidingTabs, binding.pager) { tab, position ->
                tab.customView = adapter.getTabView(position)
            }.attach()
            onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            }
            binding.pager.registerOnPageChangeCallback(onPageChangeCallback!!)
        }
    }

    /**
     * Switches the price block to the free layout. A lifestyle subscriber who is eligible for the
     * lifestyle feature also sees the original price struck through. That happens only when both
     * originalPointsValue and originalDirhamValue are non-zero.
     */
    private fun freeOffer() {
        binding.price.setText(R.string.price)
        binding.free.visibility = View.VISIBLE
        centerGetNowButton()
        binding.priceLayout.visibility = View.INVISIBLE
        if (offerDetailsResponse!!.isLifestyleSubscriberFlag
            && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle")
        ) if (offerDetailsResponse!!.originalPointsValue != 0) if (offerDetailsResponse!!.originalDirhamValue != 0.0) {
            // Joins five parts with spaces: the formatted points, the pts label, the "or" word,
            // the raw dirham value and the AED label. The dirham value goes in as a double, so it
            // is not reformatted to two decimals.
            binding.originalPrice.text = String.format("%s %s %s %s %s",
                ValidationHelper.formatNumber(offerDetailsResponse!!.originalPointsValue),
                getString(R.string.pts),
                getString(R.string.or),
                offerDetailsResponse!!.originalDirhamValue,
                getString(R.string.aed))
            // The strikethrough span covers the whole text, from index 0 to its length.
            val sb: Spannable = SpannableString(binding.originalPrice.text)
            sb.setSpan(StrikethroughSpan(),
                0,
                binding.originalPrice.text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.originalPrice.text = sb
            binding.originalPrice.visibility = View.VISIBLE
        }
    }

    /**
     * Maps the recommendation source to the analytics name of its get now event. Any other source,
     * including null, yields an empty name, and getNow then skips the registration.
     */
    private fun getDFYRecommendationEventName(): String {
        if (recommendSource != null) {
            when (recommendSource) {
                "REO" -> {
                    return "customer_bought_get_now"
                }
                "DFY" -> {
                    return "dfy_get_now"
                }
                "RO" -> {
                    return "related_offers_get_now"
                }
            }
        }
        return ""
    }

    /**
     * Runs when a signed-in user taps get now. It does nothing without an activity or offer. The
     * offer must have eligibleFlag "y" in any case; otherwise the ineligible title and message are
     * shown in the limit dialog. It logs the analytics events and then picks the paid or the free
     * path.
     */
    private fun getNow() {
        val activity: Activity? = activity
        if (activity != null) {
            val offerDetailsResponse = this.offerDetailsResponse
            if (offerDetailsResponse != null) {
                if (!StringUtils.isEmpty(offerDetailsResponse.eligibleFlag) && offerDetailsResponse.eligibleFlag.equals(
                        "y", true)) {
                    // The recommendation event is registered only when the offer carries a
                    // recommendation model event and the source maps to a known name.
                    if (offerDetailsResponse.recommendationModelEvent != null) {
                        val dfyRecommendationEventName = getDFYRecommendationEventName()
                        if (dfyRecommendationEventName.isNotEmpty()) {
                            registerDFYRecommendationEvent(dfyRecommendationEventName, offerDetailsResponse)
                        }
                    }
                    val bundle = Bundle()
                    if (offerDetailsResponse.offerId != null) bundle.putString("offer_id",
                        offerDetailsResponse.offerId)
                    if (offerDetailsResponse.partnerName != null) bundle.putString("offer_name",
                        offerDetailsResponse.partnerName)
                    if (isEtisalatBundle) {
                        if (dealOfTheDay) logEvent("etisalat_dod_get_now",
                            bundle) else logEvent("etisalat_deals_get_now",
                            bundle)
                    } else {
                        if (dealOfTheDay) {
                            // The event names embed the value of the first additionalInfo entry.
                            // With no entries, the deal-of-the-day and discount events are
                            // skipped, while the bundle events are still logged.
                            if (offerDetailsResponse.additionalInfo != null && offerDetailsResponse.additionalInfo!!.isNotEmpty()) {
                                val additionalInfo = offerDetailsResponse.additionalInfo!![0]
                                logEvent("life_style_get_now_${additionalInfo?.value}", bundle)
                            }
                        } else {
                            if (offerDetailsResponse.additionalInfo != null && offerDetailsResponse.additionalInfo!!.isNotEmpty()) {
                                val additionalInfo = offerDetailsResponse.additionalInfo!![0]
                                logEvent("discount_get_now_${additionalInfo?.value}", bundle)
                            }
                        }
                    }
                    // For example, categoryId 12 and offerId 345 give select_12_345_getnow.
                    logEvent(
                        "select_" + offerDetailsResponse.categoryId + "_" + offerDetailsResponse.offerId + "_getnow",
                        bundle)
                    // Paid offers go through the payment options, free ones are bought directly
                    if ((offerDetailsResponse.pointsValue != 0 || offerDetailsResponse.dirhamValue != 0.0)
                        && !(dealVoucherCount > 0 && dealVoucher != null && dealVoucher!!.dirhamValue == 0.0 && dealVoucher!!.pointsValue == 0)
                    ) {
                        val paymentListActivity = Intent(activity, DiscountPaymentListActivity::class.java)
                        paymentListActivity.putExtra("FREE_KEY", false)
                        paymentListActivity.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)
                        paymentListActivity.putExtra("DEAL_OF_DAY_KEY", dealOfTheDay)
                        paymentListActivity.putExtra("ETISALAT_BUNDLE_KEY", isEtisalatBundle)
                        // Voucher extras are sent only when a count is set, so the payment screen
                        // can price the quantity.
                        if (dealVoucherCount > 0) {
                            paymentListActivity.putExtra("DEAL_VOUCHER", dealVoucher)
                            paymentListActivity.putExtra("DEAL_VOUCHER_COUNT", dealVoucherCount)
                        }
                        val recommendSource = recommendSource
                        if (recommendSource != null) paymentListActivity.putExtra(
                            "EXTRA_RECOMMEND_SOURCE",
                            recommendSource)
                        val userCBDDetailsResponse = userCBDDetailsResponse
                        if (userCBDDetailsResponse != null) paymentListActivity.putExtra(
                            "CBD_DETAILS_KEY",
                            userCBDDetailsResponse)
                        val expiry = expiry
                        if (expiry != null) paymentListActivity.putExtra("OFFER_EXPIRY_KEY", expiry)
                        paymentListActivity.putExtra("ETISALAT_DOD_KEY", isEtisalatDOD)
                        // The payment list returns to onActivityResult under request code 328,
                        // which picks up updated CBD details.
                        startActivityForResult(paymentListActivity, 328)
                        // A timed deal closes the details screen right after the payment screen is
                        // launched.
                        if (!this.expiry.isNullOrEmpty()) activity.finish()
                    } else {
                        createPayment()
                    }
                } else {
                    showLimitExceededDialog(offerDetailsResponse.ineligibleTitle,
                        offerDetailsResponse.ineligibleMsg)
                }
            }
        }
    }

    /**
     * Every outcome of the gamification event is ignored; nothing on screen depends on it.
     */
    @Suppress("UNCHECKED_CAST")
    private val registerEventObserver =
        Observer { resultData: ResultData<RegisterEventResponse?>? ->
            when (resultData) {
                is ResultData.Loading -> return@Observer
                is ResultData.Success -> {}
                is ResultData.Failed -> {}
                is ResultData.Exception -> {}
                else -> {}
            }
        }
    /**
     * Shows the progress dialog while loading and hides it on every finished outcome before
     * anything else runs. A success without data, or a failure without a message, falls back to
     * the generic error message.
     */
    private val createPaymentObserver =
        Observer { resultData: ResultData<CreatePaymentResponse> ->
            when (resultData) {
                is ResultData.Loading -> showProgressDialog()
                is ResultData.Success -> {
                    hideProgressDialog()
                    resultData.data?.let { onCreatePaymentSuccess(it) }
                        ?: onCreatePaymentFailure(genericErrorMessage)
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    resultData.message?.let { onCreatePaymentFailure(it) }
                        ?: onCreatePaymentFailure(genericErrorMessage)
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    onCreatePaymentFailure(genericErrorMessage)
                }
                else -> {}
            }
        }
    /**
     * Every outcome of the wish list update is ignored; the favourite check state is left as the
     * user set it.
     */
    private val updateWishListObserver =
        Observer { resultData: ResultData<UpdateWishListResponse?>? ->
            when (resultData) {
                is ResultData.Loading -> return@Observer
                is ResultData.Success -> {}
                is ResultData.Logout -> {}
                is ResultData.Failed -> return@Observer
                is ResultData.Exception -> return@Observer
                else -> {}
            }
        }

    /**
     * Raises the voucher count by one, up to dealVoucher.maximumQuantity. The bottom bar texts are
     * recomputed even when the cap stops the increase. Example: value 2 with dirhamValue 15.0
     * becomes 3, and the total shows the formatted 45.0.
     */
    private fun incrementButtonClicked() {
        val dealVoucherLocal = dealVoucher
        if (dealVoucherLocal != null) {
            if (dealVoucherLocal.value < dealVoucherLocal.maximumQuantity) {
                // This mutates the voucher object itself. When it is a child offer picked in the
                // list, the child item's value changes too.
                dealVoucherLocal.value = dealVoucherLocal.value + 1
                binding.numberPickerCustomLayout.display.text = dealVoucherLocal.value.toString()
                dealVoucherCount = dealVoucherLocal.value
            }
            (activity as OfferDetailsActivity).binding.tvItemsCount.text =
                String.format(getString(R.string.vouchers_count), dealVoucherLocal.value)
            (activity as OfferDetailsActivity).binding.tvTotalAmount.text =
                String.format(getString(R.string.aed_amount),
                    ValidationHelper.formatTwoDecimals(dealVoucherLocal.value.times(dealVoucherLocal.dirhamValue)))
        }
    }

    /**
     * Lowers the voucher count by one, never below 1. Unlike increment, the bottom bar texts are
     * updated only when the count actually changed.
     */
    private fun decrementButtonClicked() {
        val dealVoucherLocal = dealVoucher
        if (dealVoucherLocal != null) {
            if (dealVoucherLocal.value > 1) {
                dealVoucherLocal.value = dealVoucherLocal.value - 1
                binding.numberPickerCustomLayout.display.text = dealVoucherLocal.value.toString()
                dealVoucherCount = dealVoucherLocal.value
                (activity as OfferDetailsActivity).binding.tvItemsCount.text =
                    String.format(getString(R.string.vouchers_count), dealVoucherLocal.value)
                (activity as OfferDetailsActivity).binding.tvTotalAmount.text =
                    String.format(getString(R.string.aed_amount),
                        ValidationHelper.formatTwoDecimals(dealVoucherLocal.value.times(dealVoucherLocal.dirhamValue)))
            }
        }
    }

    /**
     * Logs the offer view as source, category and offer id joined by underscores. For example,
     * source DFY, categoryId 12 and offerId 345 give DFY_12_345.
     */
    private fun logOfferDetailsEvent() {
        val offerEventBundle = Bundle()
        if (offerDetailsResponse!!.offerId != null) offerEventBundle.putString("offer_id",
            offerDetailsResponse!!.offerId)
        if (offerDetailsResponse!!.partnerName != null) offerEventBundle.putString("offer_name",
            offerDetailsResponse!!.partnerName)
        logEvent(
            "$recommendSource" + "_" + offerDetailsResponse!!.categoryId + "_" + offerDetailsResponse!!.offerId,
            offerEventBundle)
    }

    /**
     * Logs the completed payment as P plus the source, category and offer id, for example
     * P_DFY_12_345. It then clears recommendSource, so later requests from this screen carry no
     * source.
     */
    private fun logOfferPaymentEvent() {
        val offerEventBundle = Bundle()
        if (offerDetailsResponse!!.offerId != null) offerEventBundle.putString("offer_id",
            offerDetailsResponse!!.offerId)
        if (offerDetailsResponse!!.partnerName != null) offerEventBundle.putString("offer_name",
            offerDetailsResponse!!.partnerName)
        logEvent(
            "P" + "_" + recommendSource + "_" + offerDetailsResponse!!.categoryId + "_" + offerDetailsResponse!!.offerId,
            offerEventBundle)
        recommendSource = null
    }

    /**
     * Shows the expired state: a rouge background, the countdown digits hidden, the expired title,
     * and get now disabled. Without an activity it does nothing.
     */
    private fun offerExpired() {
        val activity = activity
        if (activity != null) {
            binding.dealExpiryLayout.expiryLayout.setBackgroundColor(ContextCompat.getColor(
                activity,
                R.color.rouge))
            binding.dealExpiryLayout.grpExpiry.visibility = View.GONE
            binding.dealExpiryLayout.expiryTitle.text = getString(R.string.deal_expired)
            getNowBottomView?.isEnabled = false
        }
    }

    /**
     * Handles a tap on the credit card banner, which needs both an activity and CBD details. With
     * a non-empty redirection URL, it records a personalization event for that URL and opens it in
     * a web page. Otherwise, it prepares the card bottom sheet with the details as an argument and
     * lets DeepLinkHelper choose between an activity and that sheet.
     */
    private fun onCBDCreditCardLayoutClick() {
        val activity = activity
        if (activity != null && userCBDDetailsResponse != null) {
            if (userCBDDetailsResponse!!.cbdRedirectionUrl != null && userCBDDetailsResponse!!.cbdRedirectionUrl!!.isNotEmpty()) {
                val registerPersonalizationEvent = RegisterPersonalizationEventRequest()
                registerPersonalizationEvent.source = personalizationSource
                registerPersonalizationEvent.eventName = "cbd_redirection_url"
                registerPersonalizationEvent.accountType = SharedPreferencesManager.getInstance().accountType
                registerPersonalizationEvent.urlScheme = userCBDDetailsResponse!!.cbdRedirectionUrl
                // This observer is bound to the activity's lifecycle, not to this fragment's view.
                discountDetailsViewModel.registerPersonalizationEvent(registerPersonalizationEvent)
                    .observe(activity, discountDetailsViewModel.registerPersonalizationEventObserver)
                openWebPage(userCBDDetailsResponse!!.cbdRedirectionUrl)
            } else {
                val cbdCreditCardSheetDialog = CBDCreditCardSheetDialog()
                val bundle = Bundle()
                bundle.putParcelable("CBD_DETAILS_KEY", userCBDDetailsResponse)
                cbdCreditCardSheetDialog.arguments = bundle
                DeepLinkHelper.openCBDActivityOrBottomSheet(activity,
                    childFragmentManager,
                    userCBDDetailsResponse,
                    cbdCreditCardSheetDialog)
            }
        }
    }

    /**
     * Guests get the guest sheet; other users are sent to the subscription screen.
     */
    private fun onOffersForFreeLayoutClicked() {
        val activity = activity
        if (activity != null) if (discountDetailsViewModel.isGuestUser)
            BottomSheetGuest.newInstance().show(childFragmentManager, BottomSheetGuest::class.java.name)
        else
            ProcessorUtils.navigateToSmilesSubscription(activity)
    }

    /**
     * Sends a gamification event of type 4. Its additional info holds the offer id, the category
     * id, the price to two decimals and the partner name. When the treasure chest feature is on,
     * it also adds isTreasureChest "true" and isPurchase. showOfferDetails sends false for timed
     * deals, and onCreatePaymentSuccess sends true after a successful free purchase.
     */
    private fun onRegisterEvent(isPurchase: Boolean) {

        val registerEventRequest = RegisterEventRequest()
        registerEventRequest.eventType = 4

        val additonalInfoList = ArrayList<AdditionalInfo>()

        val registerEventID = AdditionalInfo()
        registerEventID.name = "itemId"
        registerEventID.value = offerDetailsResponse!!.offerId
        additonalInfoList.add(registerEventID)

        val registerEventCategory = AdditionalInfo()
        registerEventCategory.name = "categoryId"
        registerEventCategory.value = offerDetailsResponse!!.categoryId.toString()
        additonalInfoList.add(registerEventCategory)

        val registerEventPrice = AdditionalInfo()
        registerEventPrice.name = "price"
        registerEventPrice.value =
            ValidationHelper.formatTwoDecimals(offerDetailsResponse!!.dirhamValue)
        additonalInfoList.add(registerEventPrice)

        val registerEventPartner = AdditionalInfo()
        registerEventPartner.name = "partnerName"
        registerEventPartner.value = offerDetailsResponse!!.partnerName
        additonalInfoList.add(registerEventPartner)

        if (SharedPreferencesManager.getInstance().isTreasureChestEnabled) {
            val registerEventIdTreasureChest = AdditionalInfo()
            registerEventIdTreasureChest.name = "isTreasureChest"
            registerEventIdTreasureChest.value = "true"
            additonalInfoList.add(registerEventIdTreasureChest)
            val registerEventIsPurchase = AdditionalInfo()
            registerEventIsPurchase.name = "isPurchase"
            registerEventIsPurchase.value = isPurchase.toString()
            additonalInfoList.add(registerEventIsPurchase)
        }
        registerEventRequest.additionalInfo = additonalInfoList
        discountDetailsViewModel.registerGamificationEvent(registerEventRequest)
            .observe(
                viewLifecycleOwner, registerEventObserver
            )
    }

    /**
     * Opens the terms screen only when the offer has non-empty terms. If the offer has an id, it
     * first records a view-terms personalization event. The screen always receives
     * ETISALAT_BUNDLE_FLAG true together with the raw terms text.
     */
    private fun onTermsOfServiceTextClick() {
        if (offerDetailsResponse != null && offerDetailsResponse!!.termsAndConditions != null && offerDetailsResponse!!.termsAndConditions!!.isNotEmpty()) {
            offerDetailsResponse?.offerId?.let {
                discountDetailsViewModel
                    .registerViewOfferTermsPersonalizationEvent("view_offer_terms",
                        it,
                        personalizationSource)
                    .observe(viewLifecycleOwner, discountDetailsViewModel.registerPersonalizationEventObserver)
            }
            val termsAndConditionsActivity =
                Intent(activity, TermsAndConditionsActivity::class.java)
            termsAndConditionsActivity.putExtra("ETISALAT_BUNDLE_FLAG", true)
            termsAndConditionsActivity.putExtra("ETISALAT_BUNDLE_TERMS",
                offerDetailsResponse!!.termsAndConditions)
            startActivity(termsAndConditionsActivity)
        }
    }

    /**
     * Opens the summary after a free purchase. It is called only from onCreatePaymentSuccess,
     * after createPaymentResponse has been stored. The checkout log uses payment type free, with
     * quantity dealVoucherCount or 1. Its price is the voucher's dirhamValue when a count is set,
     * otherwise the parent's. A failed purchase is logged as SmilesAPI and Redeemed.
     */
    private fun openDiscountSummary(isSuccessful: Boolean) {
        FenraNexHelper.logCheckOut(offerDetailsResponse!!.offerId,
            "free",
            false,
            if (isSuccessful) null else "SmilesAPI",
            isSuccessful,
            if (dealVoucherCount > 0) (dealVoucherCount.toLong()) else 1,
            if (dealVoucherCount > 0) dealVoucher!!.dirhamValue else offerDetailsResponse!!.dirhamValue,
            if (isSuccessful) "ContinueShopping" else "Redeemed",
            offerDetailsResponse!!.offerType)
        val discountSummaryActivity =
            Intent(activity, DiscountSummaryActivity::class.java)
        if (createPaymentResponse!!.transactionNo != null) discountSummaryActivity.putExtra(
            "TRANSACTION_NUMBER",
            createPaymentResponse!!.transactionNo)
        discountSummaryActivity.putExtra("EARN_POINT_RATE",
            createPaymentResponse!!.earnPointsRate)
        discountSummaryActivity.putExtra("PAYMENT_SUCCESS", isSuccessful)
        discountSummaryActivity.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)
        if (offerDetailsResponse!!.offerImageUrl != null) discountSummaryActivity.putExtra(
            "IMAGE_URL_KEY",
            offerDetailsResponse!!.offerImageUrl)
        discountSummaryActivity.putExtra("FREE_KEY", true)
        discountSummaryActivity.putExtra("DEAL_OF_DAY_KEY", dealOfTheDay)
        discountSummaryActivity.putExtra("ETISALAT_BUNDLE_KEY", isEtisalatBundle)
        if (dealVoucherCount > 0) {
            discountSummaryActivity.putExtra("DEAL_VOUCHER", dealVoucher)
            discountSummaryActivity.putExtra("DEAL_VOUCHER_COUNT",
                dealVoucherCount)
        }
        if (userCBDDetailsResponse != null) discountSummaryActivity.putExtra(
            "CBD_DETAILS_KEY",
            userCBDDetailsResponse)
        val activity = activity
        if (activity != null) {
            // This is launched through the activity, so the result for request 110 goes to the
            // activity, not to this fragment's onActivityResult.
            activity.startActivityForResult(discountSummaryActivity, 110)
            // The payment event is logged only after the summary launch, and it clears the source.
            if (recommendSource != null) {
                logOfferPaymentEvent()
            }
            if (!StringUtils.isEmpty(expiry)) activity.finish()
        }
    }

    /**
     * Builds a personalization request with the event name, account type, offer id, the offer's
     * recommendation model event and the personalization source. It observes the result through
     * the view model's shared observer, bound to the view lifecycle.
     */
    private fun registerDFYRecommendationEvent(
        eventName: String?,
        offerDetailsResponse: OfferDetailsResponse,
    ) {
        val personalizationEventRequest = RegisterPersonalizationEventRequest(
            eventName,
            discountDetailsViewModel.getAccountType(),
            offerDetailsResponse.offerId,
            recommendationModelEvent =  offerDetailsResponse.recommendationModelEvent,
            source = personalizationSource
        )
        discountDetailsViewModel.registerPersonalizationEvent(personalizationEventRequest)
            .observe(viewLifecycleOwner,
                discountDetailsViewModel.registerPersonalizationEventObserver)
    }

    /**
     * Renders an offer on screen. onViewCreated calls it with the parent offer and isNormalOffer
     * true. selectDiscountValue calls it with a child offer and false, which skips the block that
     * sets up the child list and the quantity picker. Each call re-logs the view events, rebuilds
     * the tabs and pager, and reapplies the birthday and banner rules.
     */
    private fun showOfferDetails(offerDetails: OfferDetailsResponse, isNormalOffer: Boolean) {
        if (recommendSource != null) {
            logOfferDetailsEvent()
        }
        logFaceBookEvent()
        // The gamification view event is sent only for timed deals, and only while gamification is
        // enabled.
        if (expiry != null && expiry!!.isNotEmpty() && SharedPreferencesManager.getInstance().isGamificationEnabled) {
            onRegisterEvent(false)
        }
        // An eligibleFlag that starts with "s", or equals "r" ignoring case, shows the sold-out
        // banner and locks get now and the picker. Any other flag unlocks them, but getNow still
        // accepts only "y".
        if (offerDetails.eligibleFlag != null && offerDetails.eligibleFlag!!.isNotEmpty() && (offerDetails.eligibleFlag!!.lowercase(
                Locale.ROOT).startsWith(
                "s") || offerDetails.eligibleFlag.equals(
                "r", true))) {
            if (offerDetails.ineligibleTitle != null) {
                binding.soldOutLayout.soldOutTitle.text = offerDetails.ineligibleTitle
            }
            if (offerDetails.ineligibleMsg != null) {
                binding.soldOutLayout.soldOutMessage.text = offerDetails.ineligibleMsg
            }
            binding.soldOutLayout.soldOutLayout.visibility = View.VISIBLE
            getNowBottomView?.isEnabled = false
            binding.numberPickerCustomLayout.increment.isEnabled = false
            binding.numberPickerCustomLayout.decrement.isEnabled = false
        } else {
            binding.soldOutLayout.soldOutMessage.text = ""
            binding.soldOutLayout.soldOutLayout.visibility = View.GONE
            getNowBottomView?.isEnabled = true
            binding.numberPickerCustomLayout.increment.isEnabled = true
            binding.numberPickerCustomLayout.decrement.isEnabled = true
        }
        // A timed deal shows the countdown block and starts the timer; other offers hide it.
        if (expiry != null && expiry!!.isNotEmpty()) {
            binding.dealExpiryLayout.expiryLayout.visibility = View.VISIBLE
            updateEndTime()
        } else binding.dealExpiryLayout.expiryLayout.visibility = View.GONE
        val bundle = Bundle()
        if (offerDetails.offerId != null) bundle.putString("offer_id",
            offerDetails.offerId)
        if (offerDetails.partnerName != null) bundle.putString("offer_name",
            offerDetails.partnerName)
        if (isEtisalatBundle) {
            if (dealOfTheDay) logEvent("dod_etisalat_offer_detail_page",
                bundle) else logEvent("etisalat_offer_detail_page",
                bundle)
        } else {
            if (dealOfTheDay) {
                if (offerDetails.additionalInfo != null && offerDetails.additionalInfo!!.isNotEmpty()) {
                    val additionalInfo = offerDetails.additionalInfo!![0]
                    logEvent("life_style_offer_detail_page_${additionalInfo?.value}",
                        bundle)
                }
            } else {
                if (offerDetails.additionalInfo != null && offerDetails.additionalInfo!!.isNotEmpty()) {
                    val additionalInfo = offerDetails.additionalInfo!![0]
                    logEvent("discount_offer_detail_page_${additionalInfo?.value}",
                        bundle)
                }
            }
        }
        // Reveals the host views that initUI hid.
        getNowBottomView?.visibility = View.VISIBLE
        (activity as OfferDetailsActivity).binding.appBarLayoutTransparent.offerImgLayout.visibility =
            View.VISIBLE
        totalLayout?.visibility = View.VISIBLE
        (activity as OfferDetailsActivity).binding.appBarLayoutTransparent.appBarLayout.visibility =
            View.VISIBLE
        collapseToolbar?.visibility = View.VISIBLE
        discount?.visibility = View.GONE
        // Loads the image with no disk or memory cache, so every call fetches it again. The target
        // keeps the bitmap and sets the drawable on the host image view.
        if (offerDetails.offerImageUrl != null && offerDetails.offerImageUrl!!.isNotEmpty()) {
            val activity = activity
            if (activity != null) {
                val target: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        bitmap = (resource as BitmapDrawable).bitmap
                        imgOffer?.setImageDrawable(resource)
                    }
                }
                GlideApp.with(activity)
                    .load(offerDetails.offerImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(target)
            }
        }
        if (offerDetails.partnerName != null) tvOfferTitle?.text = offerDetails.partnerName
        if (offerDetails.offerTitle != null) tvOfferDesc?.text = offerDetails.offerTitle
        if (offerDetails.offerDescription != null) binding.description.text =
            offerDetails.offerDescription
        // An offer with 0 points and 0.0 dirhams uses the free layout. Otherwise the points and
        // dirham prices show, and the points and "or" parts appear only when points are enabled.
        if (offerDetails.pointsValue == 0 && offerDetails.dirhamValue == 0.0) freeOffer() else {
            binding.price.setText(R.string.price)
            binding.free.visibility = View.GONE
            binding.priceLayout.visibility = View.VISIBLE
            binding.points.text = ValidationHelper.formatNumber(offerDetails.pointsValue)
            binding.aed.text = ValidationHelper.formatTwoDecimals(offerDetails.dirhamValue)
            binding.or.visibility = if (offerDetails.isPointsEnabled) View.VISIBLE else View.GONE
            binding.points.visibility =
                if (offerDetails.isPointsEnabled) View.VISIBLE else View.GONE
            binding.pts.visibility = if (offerDetails.isPointsEnabled) View.VISIBLE else View.GONE
            updateVatVisibility()
        }
        favouriteCheckedText?.isChecked = offerDetails.wishlisted
        // A bundle offer type, with whitespace trimmed and case ignored, gets a single details tab
        // with an empty title.
        if (offerDetails.offerType != null && offerDetails.offerType!!.trim { it <= ' ' }
                .equals("etisalat bundle", true)) {
            tabTitles = arrayOf("")
            icons = intArrayOf(0)
            fragments =
                arrayOf(OfferDetailsFragment.newInstance(offerDetails,
                    expiry,
                    isEtisalatBundle,
                    personalizationSource))
        } else {
            // The three-tab layout uses details, locations and terms. Tabs without data keep a
            // plain empty Fragment as a placeholder, so the array length always matches the tab
            // titles.
            if (offerDetails.isShowLocationFlag) {
                tabTitles = resources.getStringArray(R.array.newDetailsTitles)
                icons = intArrayOf(0, 0, 0)
                fragments =
                    arrayOf(
                        OfferDetailsFragment.newInstance(offerDetails,
                            expiry,
                            isEtisalatBundle,
                            personalizationSource),
                        Fragment(), Fragment())
                if (offerDetails.merchantLocation != null) {
                    fragments[1] =
                        OfferLocationsFragment.newInstance(ArrayList(offerDetails.merchantLocation!!),
                            offerDetails.categoryId)
                }
                if (offerDetails.termsAndConditions != null) fragments[2] =
                    TermsConditionsFragment.newInstance(offerDetails.termsAndConditions!!)
            } else {
                tabTitles = resources.getStringArray(R.array.newDetailsTitlesWithoutLocation)
                icons = intArrayOf(0, 0)
                fragments =
                    arrayOf(OfferDetailsFragment.newInstance(offerDetails,
                        expiry,
                        isEtisalatBundle,
                        personalizationSource),
                        Fragment())
                if (offerDetails.termsAndConditions != null) fragments[1] =
                    TermsConditionsFragment.newInstance(offerDetails.termsAndConditions!!)
            }
        }
        fillPager()
        // Only the parent render sets up the child list or the quantity picker. A redraw for a
        // child keeps what the parent render set up.
        if (isNormalOffer) {
            if (offerDetails.childOffers != null && offerDetails.childOffers!!.isNotEmpty()) {
                fillDiscountValues()
                binding.discountLayout.visibility = View.VISIBLE
                binding.discountValuesLayout.visibility = View.VISIBLE
                binding.quantityLayout.visibility = View.GONE
                binding.description.visibility = View.GONE
                binding.vat.visibility = View.GONE
                binding.originalPrice.visibility = View.GONE
                // A deal voucher type shows the "price starts" label, because the children carry
                // different prices.
                if (offerDetails.offerType!!.trim { it <= ' ' }.lowercase(Locale.ROOT)
                        .equals("deal voucher", true)) {
                    binding.price.setText(R.string.priceStarts)
                }
            } else {
                binding.discountValuesLayout.visibility = View.GONE
                binding.discountLayout.visibility = View.VISIBLE
                binding.quantityLayout.visibility = View.GONE
                binding.numberPickerCustomLayout.numberPickerLayout.visibility = View.GONE
                // Only a non-cinema discount type gets a synthesized voucher. Its picker is shown
                // only when the offer has an account total limit.
                if (!offerDetails.isCinemaOfferFlag && offerDetails.offerType != null &&
                    offerDetails.offerType!!.trim {
                        it <= ' '
                    }.lowercase(Locale.ROOT).equals("discount", true)) {
                    if (offerDetails.isAccountTotalLimit) {
                        binding.quantityLayout.visibility = View.VISIBLE
                        binding.numberPickerCustomLayout.numberPickerLayout.visibility = View.VISIBLE
                    } else {
                        binding.quantityLayout.visibility = View.GONE
                        binding.numberPickerCustomLayout.numberPickerLayout.visibility = View.GONE
                    }
                    // A single-offer voucher copy is built only once. It holds the parent's id,
                    // prices and maximum quantity and starts at value and count 1, so get now and
                    // createPayment can read a count and id from it.
                    if (dealVoucher == null) {
                        dealVoucher = OfferDetailsResponse()
                        dealVoucher!!.offerId = offerDetails.offerId
                        dealVoucher!!.dirhamValue = offerDetails.dirhamValue
                        dealVoucher!!.pointsValue = offerDetails.pointsValue
                        dealVoucher!!.value = 1
                        dealVoucher!!.maximumQuantity = offerDetails.maximumQuantity
                        dealVoucherCount = 1
                        binding.numberPickerCustomLayout.display.text =
                            dealVoucher!!.value.toString()
                    }
                }
            }
        }
        // Sharing is shown only when the offer allows it and the user is eligible for the
        // share_voucher feature.
        share?.visibility =
            if (offerDetails.isVoucherSharingFlag && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures(
                    "share_voucher")) View.VISIBLE else View.GONE
        // Bundle offers hide the tabs and show the terms check box instead. Get now follows the
        // check box state, which overrides the enabled state set earlier in this method.
        if (offerDetails.offerType != null && offerDetails.offerType!!.trim { it <= ' ' }
                .equals("etisalat bundle", true)) {
            binding.slidingTabs.visibility = View.GONE
            binding.slidingTabsSeparator.visibility = View.GONE
            binding.termsLayout.visibility = View.VISIBLE
            getNowBottomView?.isEnabled = binding.checkedText.isChecked
        } else {
            binding.slidingTabs.visibility = View.VISIBLE
            binding.slidingTabsSeparator.visibility = View.VISIBLE
            binding.termsLayout.visibility = View.GONE
        }
        if (offerDetails.additionalInfo != null && offerDetails.additionalInfo!!.isNotEmpty()) {
            val additionalInfo = offerDetails.additionalInfo!![0]
            FenraNexHelper.logBrowseOfferDetails(additionalInfo?.value,
                offerDetails.offerId,
                offerDetails.wishlisted,
                offerDetails.offerType)
        }
        // Birthday offers drop any CBD details and hide the card banner and the favourite. They
        // show the quantity section only for a paid offer with an account total limit. A redeemed
        // one shows the redeemed text and locks get now; otherwise the birthday text is shown.
        isBirthdayOffer = offerDetails.isBirthdayOffer
        if (isBirthdayOffer) {
            userCBDDetailsResponse = null
            binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.visibility = View.GONE
            if (offerDetails.isAccountTotalLimit && !(offerDetails.pointsValue == 0 && offerDetails.dirhamValue == 0.0)) {
                binding.discountLayout.visibility = View.VISIBLE
                binding.quantityLayout.visibility = View.VISIBLE
            } else {
                binding.discountLayout.visibility = View.GONE
                binding.quantityLayout.visibility = View.GONE
            }
            favouriteCheckedText?.visibility = View.INVISIBLE
            if (offerDetails.isRedeemedOffer) {
                if (!StringUtils.isEmpty(offerDetails.redeemedTxt)) binding.birthDayGiftLayout.redeemedText.text =
                    offerDetails.redeemedTxt
                binding.birthDayGiftLayout.redeemedLayout.visibility = View.VISIBLE
                getNowBottomView?.isEnabled = false
            } else {
                if (offerDetails.birthdayTxt != null && offerDetails.birthdayTxt!!.isNotEmpty()) {
                    binding.birthDayGiftLayout.birthDayGiftText.text = offerDetails.birthdayTxt
                }
                binding.birthDayGiftLayout.birthDayGiftText.visibility = View.VISIBLE
            }
        }
        // The free-offers banner appears only when the lifestyle discount flag is on, the offer is
        // not for lifestyle subscribers, the user is eligible for lifestyle, and the offer is not
        // a birthday gift. Each text or icon is replaced only when its preference is non-empty.
        if (SharedPreferencesManager.getInstance().isLifeStyleDiscountFlag && !offerDetails.isLifestyleSubscriberFlag
            && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle") && !(offerDetails.isBirthdayOffer)
        ) {
            if (SharedPreferencesManager.getInstance().offersForFreeBannerIcon != null && SharedPreferencesManager.getInstance().offersForFreeBannerIcon.isNotEmpty()) ImageUtil.loadImage(
                activity,
                SharedPreferencesManager.getInstance().offersForFreeBannerIcon,
                binding.offersForFreeLayout.freeOfferIcon)
            if (SharedPreferencesManager.getInstance().keyOffersForFreeBannerTitle != null && SharedPreferencesManager.getInstance().keyOffersForFreeBannerTitle.isNotEmpty()
            ) binding.offersForFreeLayout.freeOfferTitle.text =
                SharedPreferencesManager.getInstance().keyOffersForFreeBannerTitle
            if (SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle != null && SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle.isNotEmpty()
            ) binding.offersForFreeLayout.freeOfferSubTitle.text =
                SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle
            binding.offersForFreeLayout.offersForFreeLayout.visibility = View.VISIBLE
            // The tooltip waits 500 ms, so the banner has been laid out before it is anchored to
            // the arrow.
            if (SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText.isNotEmpty()) {
                val activity = activity
                if (activity != null) Handler(Looper.getMainLooper())
                    .postDelayed({
                        Util.showTooltip(activity,
                            totalLayout,
                            binding.offersForFreeLayout.offerForFreeArrow,
                            SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText,
                            1,
                            resources.getDimensionPixelOffset(R.dimen.x_8))
                    }, 500)
            }
        }
    }

    /**
     * Reads the hours, minutes and seconds left until expiry as the first three array entries. It
     * acts only while the fragment is added and not detached. If all three are zero or below, the
     * deal is shown as expired; otherwise the timer starts on the main looper.
     */
    private fun updateEndTime() {
        val timeDifference =
            DateValidator.getInstance().getTimeDifference(expiry).toTypedArray()
        if (!isDetached && isAdded) {
            if (timeDifference[0] <= 0 && timeDifference[1] <= 0 && timeDifference[2] <= 0) {
                offerExpired()
            } else {
                handler = Handler(Looper.getMainLooper())
                runnable = Runnable { updateTimer() }
                handler?.post(runnable!!)
            }
        }
    }

    /**
     * Each tick reads the remaining time again and writes two-digit fields. For example, entries
     * 1, 5 and 9 show 01, 05 and 09. It reposts itself one second later until the time runs out,
     * then shows the expired state.
     */
    private fun updateTimer() {
        if (!isDetached && isAdded) {
            val timeDifference =
                DateValidator.getInstance().getTimeDifference(expiry).toTypedArray()
            if (timeDifference[0] <= 0 && timeDifference[1] <= 0 && timeDifference[2] <= 0) {
                offerExpired()
            } else {
                // A fixed English locale keeps the digits from following the device locale.
                val locale = Locale("en")
                binding.dealExpiryLayout.tvHours.text =
                    String.format(locale, "%02d", timeDifference[0])
                binding.dealExpiryLayout.tvMinutes.text =
                    String.format(locale, "%02d", timeDifference[1])
                binding.dealExpiryLayout.tvSecs.text =
                    String.format(locale, "%02d", timeDifference[2])
                handler?.postDelayed(runnable!!, 1000)
            }
        }
    }

    /**
     * The VAT-excluded note with the configured percentage appears only when the bundle flag and
     * the bundle VAT preference are both on. For example, vatPercentage 5 reads 5%. The host's
     * VAT-included label is hidden in every branch.
     */
    private fun updateVatVisibility() {
        if (isEtisalatBundle) {
            if (SharedPreferencesManager.getInstance().isEtisalatBundleVat) {
                binding.vat.text = String.format(getString(R.string.vat_excluded),
                    "${SharedPreferencesManager.getInstance().vatPercentage}%")
                // Any customer type other than prepaid, ignoring case, gets the parent's vatFactor
                // zeroed, and that value travels with the offer to the payment screen.
                if (SharedPreferencesManager.getInstance().customerType != null && !SharedPreferencesManager.getInstance().customerType.equals(
                        "prepaid",
                        true)
                ) offerDetailsResponse?.vatFactor = 0.0
                binding.vat.visibility = View.VISIBLE
                (activity as OfferDetailsActivity).binding.tvVatIncluded.visibility = View.GONE
            } else {
                binding.vat.visibility = View.GONE
                (activity as OfferDetailsActivity).binding.tvVatIncluded.visibility = View.GONE
            }
        } else {
            binding.vat.visibility = View.GONE
            (activity as OfferDetailsActivity).binding.tvVatIncluded.visibility = View.GONE
        }
    }

    /**
     * Sends the wish list change and observes it with the view lifecycle; every result is ignored.
     */
    override fun callUpdateWishList(updateWishListRequest: UpdateWishListRequest) {
            discountDetailsViewModel.updateWishList(updateWishListRequest)
                .observe(viewLifecycleOwner, updateWishListObserver)
    }

    /**
     * Hides the host activity's progress bar; it does nothing without an activity.
     */
    override fun cancelSwipeRefresh() {
        if (activity != null)
            (activity as OfferDetailsActivity).hideProgressBar()
    }

    /**
     * Creates a payment with type free, used when the total to pay is zero. It requires the app
     * language preference to be set, because it is read with !!. The item is eService for the
     * bundle offer type and coupon otherwise, including when the type is null.
     */
    fun createPayment() {
        val createPaymentRequest = CreatePaymentRequest()
        val localeLang = SharedPreferencesManager.getInstance().appLanguage
        createPaymentRequest.lang = localeLang!!
        createPaymentRequest.msisdn = SharedPreferencesManager.getInstance().msisdn
        val createPaymentMethodRequest = SelectedPaymentOption()
        createPaymentMethodRequest.paymentType = "free"
        createPaymentRequest.selectedPaymentOption = createPaymentMethodRequest
        val selectedItemRequest = SelectedPaymentItem()
        // A timed deal is tagged as a treasure chest offer.
        if (!StringUtils.isEmpty(expiry)) {
            selectedItemRequest.offerIdentifier = "TREASURE_CHEST_OFFER"
        }
        if (offerDetailsResponse!!.offerType != null) {
            if (offerDetailsResponse!!.offerType.equals("etisalat bundle", true)) {
                selectedItemRequest.selectedItem = "eService"
            } else {
                selectedItemRequest.selectedItem = "coupon"
            }
        } else {
            selectedItemRequest.selectedItem = "coupon"
        }
        createPaymentRequest.selectedPaymentItem = selectedItemRequest
        createPaymentRequest.offerId = offerDetailsResponse?.offerId
        createPaymentRequest.accountType = SharedPreferencesManager.getInstance().accountType
        // A positive count overrides the parent's offer id with the voucher's, so the selected
        // child, or the synthesized copy that has the parent's id, is what gets bought.
        if (dealVoucherCount > 0) {
            createPaymentRequest.quantity = dealVoucherCount
            createPaymentRequest.offerId = dealVoucher!!.offerId
        }
        if (recommendSource != null) {
            val additonalInfoList = ArrayList<AdditionalInfo>()
            val registerEventSource = AdditionalInfo()
            registerEventSource.name = "source"
            registerEventSource.value = recommendSource
            additonalInfoList.add(registerEventSource)
            createPaymentRequest.additionalInfo = additonalInfoList
        }
        createPaymentRequest.etisalatDOD = isEtisalatDOD
        discountDetailsViewModel.createPayment(createPaymentRequest).observe(viewLifecycleOwner,
            createPaymentObserver)
    }

    /**
     * Hides the host's progress dialog; the host must be a BaseActivity.
     */
    override fun hideProgressDialog() {
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).hideProgressDialog()
        }
    }

    /**
     * Logs a content view with the parent offer's id, type product and currency AED. The parent's
     * dirhamValue is passed as the event value.
     */
    override fun logFaceBookEvent() {
        val offerEventBundle = Bundle()
        offerEventBundle.putString("fb_content_id", offerDetailsResponse!!.offerId)
        offerEventBundle.putString("fb_content_type", "product")
        offerEventBundle.putString("fb_currency", "AED")
        appControl(this).appEventsLogger
            .logEvent("fb_mobile_content_view",
                offerDetailsResponse!!.dirhamValue,
                offerEventBundle)
    }

    override fun logOut() {}
    /**
     * Only request 328, the payment list, is handled. A successful result that carries CBD details
     * replaces the stored ones, so a later summary launch forwards the updated details.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            328 -> if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getParcelableExtra<UserCBDDetailsResponse>("CBD_DETAILS_KEY") != null) {
                    userCBDDetailsResponse =
                        data.getParcelableExtra("CBD_DETAILS_KEY")
                }
            }
        }
    }

    fun onCreatePaymentFailure(message: String) {
        showErrorDialog(message)
    }

    /**
     * Stores the response first, because openDiscountSummary reads it. A non-empty response
     * message is shown as an error and ends processing whatever the status. Status 1 opens the
     * success summary, after the purchase gamification event for timed deals. Status -1 opens the
     * failed summary, and any other status shows the generic error.
     */
    fun onCreatePaymentSuccess(response: CreatePaymentResponse) {
        this.createPaymentResponse = response
        if (!StringUtils.isEmpty(response.responseMessage)) {
            showErrorDialog(response.responseMessage)
            return
        }
        when (response.paymentStatus) {
            1 -> {
                if (!StringUtils.isEmpty(
                        expiry) && SharedPreferencesManager.getInstance().isGamificationEnabled) {
                    onRegisterEvent(true)
                }
                openDiscountSummary(true)
            }
            -1 -> openDiscountSummary(false)
            else -> showErrorDialog(genericErrorMessage)
        }
    }

    /**
     * Reads the arguments before initUI, because initUI uses the offer, the expiry and the
     * deal-of-the-day flag. The binding is inflated without a parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDiscountDetailsBinding.inflate(layoutInflater)
        arguments?.let {
            offerDetailsResponse = it.getParcelable("OFFER_DETAILS_KEY")
            expiry = it.getString("OFFER_EXPIRY_KEY")
            dealOfTheDay = it.getBoolean("DEAL_OF_DAY_KEY", false)
            isEtisalatBundle = it.getBoolean("ETISALAT_BUNDLE_KEY", false)
            isEtisalatDOD = it.getBoolean("ETISALAT_DOD_KEY", false)
            personalizationSource = it.getString("PERSONALIZATION_EVENT_SOURCE")
        }
        initUI()
        return binding.root
    }

    /**
     * Removes the pending countdown runnable so no tick touches the binding after destruction, and
     * detaches the page callback from the pager.
     */
    override fun onDestroy() {
        if (handler != null) handler!!.removeCallbacks(runnable!!)
        if (onPageChangeCallback != null) binding.pager.unregisterOnPageChangeCallback(
            onPageChangeCallback!!)
        super.onDestroy()
    }

    /**
     * Any failure hides the credit card banner.
     */
    fun onGetUserCBDDetailsFailure(message: String) {
        binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.visibility = View.GONE
    }

    /**
     * Ignored for birthday offers. Otherwise the details are stored for forwarding. The banner is
     * filled and shown only for users who are not card holders and whose permission list marks
     * discount vouchers. The title, subtitle and icon are each set only when present.
     */
    fun onGetUserCBDDetailsSuccess(userCBDDetailsResponse: UserCBDDetailsResponse) {
        if (!isBirthdayOffer) {
            this.userCBDDetailsResponse = userCBDDetailsResponse
            if (!this.userCBDDetailsResponse!!.isCbdCardHolder && userCBDDetailsResponse.cdbPermissionScreenList != null && userCBDDetailsResponse.cdbPermissionScreenList!!.isDiscountVoucher) {
                val cbdCard = userCBDDetailsResponse.cbdCard
                if (cbdCard != null) {
                    if (cbdCard.promotionalTitle != null) {
                        binding.cbdSmilesCreditCardLayout.cbdCreditCardTitle.text =
                            cbdCard.promotionalTitle
                    }
                    if (cbdCard.promotionalDesc != null) {
                        binding.cbdSmilesCreditCardLayout.cbdCreditCardSubTitle.text =
                            cbdCard.promotionalDesc
                    }
                    if (cbdCard.promotionalIcon != null && cbdCard.promotionalIcon!!.isNotEmpty()) ImageUtil.loadImage(
                        activity,
                        cbdCard.promotionalIcon,
                        binding.cbdSmilesCreditCardLayout.cbdCreditCardImage)
                }
                binding.cbdSmilesCreditCardLayout.cbdCreditCardLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both listed dialog types close the host activity when confirmed.
     */
    override fun onPositive(
        dialog: Dialog,
        view: View,
        type: String,
    ) {
        super.onPositive(dialog, view, type)
        val activity: Activity? = activity
        if (activity != null && (type == "INTRO_ERROR_DIALOG" || type == "NETWORLERROR_DIALOG")) {
            activity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        initialTime = System.currentTimeMillis()
    }

    /**
     * Renders the offer before requesting CBD details, so isBirthdayOffer is already set when the
     * details response checks it. The details are requested only when the user is eligible for the
     * cbd_acquisition feature.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (offerDetailsResponse != null) {
            cancelSwipeRefresh()
            showOfferDetails(offerDetailsResponse!!, true)
        }
        if (!SharedPreferencesManager.getInstance().checkNonEligibleFeatures("cbd_acquisition"))
            discountDetailsViewModel.getUserCbdDetails().observe(viewLifecycleOwner,
                userCbdDetailsObserver)
    }

    /**
     * Makes a child offer the current selection. fillDiscountValues calls it, and so can the host
     * activity given to the adapter. The child's payment options, when non-empty, replace the
     * parent's. The screen is then redrawn for the child and the bottom bar shows price times
     * count, for example 12.5 dirhams times 1 gives a total of 12.5.
     */
    fun selectDiscountValue(dealVoucher: OfferDetailsResponse, dealVoucherCount: Int, index: Int) {
        if (dealVoucher.paymentOptions != null && dealVoucher.paymentOptions!!.isNotEmpty()) {
            offerDetailsResponse?.paymentOptions = dealVoucher.paymentOptions
        }
        showOfferDetails(dealVoucher, false)
        updateVatVisibility()
        (activity as OfferDetailsActivity).binding.tvTotalAmount.text =
            String.format(getString(R.string.aed_amount),
                ValidationHelper.formatTwoDecimals(dealVoucher.dirhamValue * dealVoucherCount))
        (activity as OfferDetailsActivity).binding.tvItemsCount.text =
            String.format(getString(R.string.vouchers_count), dealVoucherCount)
        // The voucher, count and index are stored after the redraw. Get now is enabled
        // unconditionally, which replaces any disabled state the redraw set.
        this.dealVoucherCount = dealVoucherCount
        this.dealVoucher = dealVoucher
        selectedIndex = index
        getNowBottomView?.isEnabled = true
    }

    /**
     * Must be called before onViewCreated for the details view event to be logged. getNow and
     * createPayment read it later.
     */
    fun setRecommendSource(recommendSource: String?) {
        this.recommendSource = recommendSource
    }

    override fun showProgressDialog() {
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).showProgressDialog()
        }
    }

    companion object {
        /**
         * Builds the fragment's arguments. A null expiry is stored as an empty string, and the
         * bundle flags are left unset, so they read as false.
         */
        fun newInstance(
            offerDetailsResponse: OfferDetailsResponse,
            expiry: String?,
            dealOfTheDay: Boolean,
            personalizationSource: String?,
        ): DiscountDetailsFragment {
            val discountDetailsFragment = DiscountDetailsFragment()
            val args = Bundle().apply {
                putParcelable("OFFER_DETAILS_KEY", offerDetailsResponse)
                putString("OFFER_EXPIRY_KEY", expiry ?: "")
                putBoolean("DEAL_OF_DAY_KEY", dealOfTheDay)
                putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
            }
            discountDetailsFragment.arguments = args
            return discountDetailsFragment
        }

        /**
         * Same as the variant above, but it also stores the two bundle flags that onCreateView
         * reads.
         */
        fun newInstance(
            offerDetailsResponse: OfferDetailsResponse,
            expiry: String?,
            dealOfTheDay: Boolean,
            isEtisalatBundle: Boolean,
            isEtisalatDOD: Boolean,
            personalizationSource: String?,
        ): DiscountDetailsFragment {
            val discountDetailsFragment = DiscountDetailsFragment()
            val args = Bundle().apply {
                putParcelable("OFFER_DETAILS_KEY", offerDetailsResponse)
                putString("OFFER_EXPIRY_KEY", expiry ?: "")
                putBoolean("DEAL_OF_DAY_KEY", dealOfTheDay)
                putBoolean("ETISALAT_BUNDLE_KEY", isEtisalatBundle)
                putBoolean("ETISALAT_DOD_KEY", isEtisalatDOD)
                putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource)

            }
            discountDetailsFragment.arguments = args
            return discountDetailsFragment
        }
    }
}
