/*
 * Shows one or more vouchers as swipeable VoucherFragment pages and offers share and gift actions
 * for whichever voucher is on screen. onCreate reads the intent extras first, and initUI then
 * builds the pages from a transaction number, from parallel id and code lists, or from a single
 * scratch-and-win code. currentVoucher is cleared on every page change and becomes non-null only
 * through setCurrentVoucher, so the share and gift buttons do nothing until the visible page
 * reports its voucher. Network calls go through VoucherActivityViewModel as LiveData of
 * ResultData, observed here with one observer per call type. Success is passed back to the caller
 * as RESULT_OK, either on back press after setStateChanged(true) or when a request with code 1234
 * returns RESULT_OK.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsResponse
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftResponse
import ae.quavivik.smiles.databinding.ActivityVoucherBinding
import ae.quavivik.smiles.gifting.GiftReceivedActivity
import ae.quavivik.smiles.gifting.GiftingDetailsActivity
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.adapters.InstructionsToRedeemAdapter
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.adapters.VouchersFragmentStatePagerAdapter
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherActivityViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.LocaleHelper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils
import java.util.Locale

@AndroidEntryPoint
class VoucherActivity : Hilt_VoucherActivity() {

    private lateinit var binding: ActivityVoucherBinding

    private val voucherActivityViewModel: VoucherActivityViewModel by viewModels()

    /**
     * When non-empty, this takes precedence over the id and code lists and produces exactly one
     * page.
     */
    private var transactionNumber: String? = null
    /**
     * Parallel to voucherCodes: the page at index i pairs voucherIds[i] with voucherCodes[i], so
     * the codes list must hold at least as many entries as the ids list.
     */
    private var voucherIds: ArrayList<String>? = null
    private var voucherCodes: ArrayList<String>? = null
    /**
     * Starts as the intent's SELECTED_VOUCHER_INDEX_KEY and then follows the pager; it is also
     * forwarded to GiftReceivedActivity.
     */
    private var selectedVoucherIndex: Int = 0
    private var isFromScratchWinDialog = false
    /**
     * Set only through setStateChanged; when true, closing through the back handler returns
     * RESULT_OK.
     */
    private var stateChanged = false
    /**
     * When true, the gift button on an already gifted voucher closes this screen instead of
     * opening GiftReceivedActivity.
     */
    private var finishOnViewMessage: Boolean = false 

    /**
     * Stays null when no page source is available; the pager adapter is then built with null.
     */
    private var voucherFragments: Array<VoucherFragment>? = null
    private var currentVoucher: Voucher? = null

    /**
     * Enabled from the start and registered last in onCreate, so both system back and the toolbar
     * home button reach onBackButtonPressed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    private fun initUI() {
        setSupportActionBar(binding.voucherAppBar.toolbar)
        binding.voucherAppBar.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)
        binding.voucherAppBar.toolbarTitle.setText(R.string.smiles_voucher)

        // Page sources in priority order: a transaction number, then both lists non-empty, then
        // the scratch-and-win flag with at least one code, which gives a single page with a null
        // id. If none of these applies, no pages are built.
        if (transactionNumber.isNullOrEmpty()) {
            if (!(voucherIds == null || voucherIds!!.isEmpty()) && !(voucherCodes == null || voucherCodes!!.isEmpty())) {
                voucherFragments = Array(voucherIds!!.size) { i ->
                    VoucherFragment.newInstance(voucherIds!![i], voucherCodes!![i], true)
                }
            } else if (isFromScratchWinDialog) {
                if (!(voucherCodes == null || voucherCodes!!.isEmpty())) {
                    voucherFragments = arrayOf(VoucherFragment.newInstance(null, voucherCodes!![0], true))
                }
            }
        } else {
            voucherFragments = arrayOf(VoucherFragment.newInstance(transactionNumber, true))
        }

        val vouchersFragmentStatePagerAdapter = VouchersFragmentStatePagerAdapter(this, voucherFragments)
        // Keeps every page alive off screen. ViewPager2 rejects a limit of 0, so an empty adapter
        // falls back to 1.
        binding.pager.offscreenPageLimit = if (vouchersFragmentStatePagerAdapter.itemCount > 0) vouchersFragmentStatePagerAdapter.itemCount else 1
        binding.pager.adapter = vouchersFragmentStatePagerAdapter
        binding.pagerIndicator.attachToViewPager2(binding.pager)
        // The page indicator is shown only for two or more pages; a null array leaves its
        // visibility as the layout set it.
        voucherFragments?.let { binding.indicatorLayout.visibility = if (it.size > 1) View.VISIBLE else View.GONE }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedVoucherIndex = position
                updatePageNumber()
                // Clears the previous page's voucher so share and gift cannot act on it before the
                // new page calls setCurrentVoucher.
                currentVoucher = null
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        // Jumps to the requested page without animation. For example, index 2 of three pages
        // displays "3/3". A negative index skips the jump and leaves the counter text unset.
        if (selectedVoucherIndex >= 0) {
            binding.pager.setCurrentItem(selectedVoucherIndex, false)
            updatePageNumber()
            currentVoucher = null
        }

        binding.shareButton.setOnClickListener { onShareButtonClick() }
        binding.sendAsGift.setOnClickListener { onSendAsGiftButtonClick() }
    }

    /**
     * The extras must be read before initUI, because initUI builds the pages from them.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            transactionNumber = intent.getStringExtra("TRANSACTION_NUMBER")
            finishOnViewMessage = intent.getBooleanExtra("FINISH_ON_VIEW_MESSAGE", false)
            isFromScratchWinDialog = intent.getBooleanExtra("extra_is_from_scratch_win", false)
            voucherIds = intent.getStringArrayListExtra("VOUCHER_IDS_LIST_KEY")
            voucherCodes = intent.getStringArrayListExtra("VOUCHER_CODES_LIST_KEY")
            selectedVoucherIndex = intent.getIntExtra("SELECTED_VOUCHER_INDEX_KEY", 0)
        }

        initUI()
        registerMyVouchersPersonalizationEvent()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onResume() {
        // The stored app language is applied on every resume, before super.onResume.
        val lang = SharedPreferencesManager.getInstance().getAppLanguage()!!
        LocaleHelper.setLocale(lang, this)
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routing through the dispatcher lets the home button share the back callback's result
            // handling.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onBackButtonPressed() {
        if (stateChanged) {
            setResult(RESULT_OK)
        }
        // If finish throws IllegalStateException, the stack trace is printed and finish is called
        // once more.
        try {
            finish()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Does nothing until a voucher is set. Null or empty image URLs become empty strings, and the
     * inherited estimatedSavings, transactionId and giftType fields are filled before the share
     * screen opens.
     */
    private fun onShareButtonClick() {
        if (currentVoucher != null) {
            val partnerImageUrl = if (!currentVoucher!!.partnerImage.isNullOrEmpty()) currentVoucher!!.partnerImage else ""
            val offerImageUrl = if (!currentVoucher!!.offerImage.isNullOrEmpty()) currentVoucher!!.offerImage else ""
            estimatedSavings = currentVoucher!!.estimatedSavings
            transactionId = currentVoucher!!.transactionId

            if (currentVoucher != null) {
                giftType = currentVoucher!!.subVoucherStatus
                val voucherType = currentVoucher!!.voucherType
                // Trimmed, case-insensitive comparison against "discount". Discount vouchers
                // always pass true as the first argument, whether redeemed or not; the ninth
                // argument is true only for redeemed vouchers that are not discounts.
                if (voucherType != null && voucherType.trim { it <= ' ' }.equals("discount", ignoreCase = true)) {
                    if (currentVoucher!!.voucherStatus.equals("redeemed", ignoreCase = true)) {
                        openShareActivityWithInt(
                            true, currentVoucher!!.sharingBonus,
                            currentVoucher!!.offerId, currentVoucher!!.voucherType,
                            currentVoucher!!.voucherName, currentVoucher!!.voucherDescription,
                            partnerImageUrl, offerImageUrl, false, getAdditionalInfoList(true)
                        )
                    } else {
                        openShareActivityWithInt(
                            true, currentVoucher!!.sharingBonus,
                            currentVoucher!!.offerId, currentVoucher!!.voucherType,
                            currentVoucher!!.voucherName, currentVoucher!!.voucherDescription,
                            partnerImageUrl, offerImageUrl, false, getAdditionalInfoList(false)
                        )
                    }
                } else {
                    if (currentVoucher!!.voucherStatus.equals("redeemed", ignoreCase = true)) {
                        openShareActivityWithInt(
                            true, currentVoucher!!.sharingBonus,
                            currentVoucher!!.offerId, currentVoucher!!.voucherType,
                            currentVoucher!!.voucherName, currentVoucher!!.voucherDescription,
                            partnerImageUrl, offerImageUrl, true, getAdditionalInfoList(true)
                        )
                    } else {
                        // Only an unredeemed voucher that is not a discount passes false as the
                        // first argument.
                        openShareActivityWithInt(
                            false, currentVoucher!!.sharingBonus,
                            currentVoucher!!.offerId, currentVoucher!!.voucherType,
                            currentVoucher!!.voucherName, currentVoucher!!.voucherDescription,
                            partnerImageUrl, offerImageUrl, false, getAdditionalInfoList(false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds six name/value pairs from currentVoucher in a fixed order: categoryId, itemId, price,
     * partnerName, offerStatus and type. The list is empty when no voucher is set.
     */
    private fun getAdditionalInfoList(isRedeemed: Boolean): List<AdditionalInfo> {
        val result: MutableList<AdditionalInfo> = ArrayList()
        if (currentVoucher != null) {
            var additionalInfo = AdditionalInfo().apply {
                name = "categoryId"
                value = currentVoucher!!.categoryId.toString()
            }
            result.add(additionalInfo)

            additionalInfo = AdditionalInfo().apply {
                name = "itemId"
                value = currentVoucher!!.offerId
            }
            result.add(additionalInfo)

            additionalInfo = AdditionalInfo().apply {
                name = "price"
                value = currentVoucher!!.estimatedSavings
            }
            result.add(additionalInfo)

            additionalInfo = AdditionalInfo().apply {
                name = "partnerName"
                value = currentVoucher!!.voucherName
            }
            result.add(additionalInfo)

            additionalInfo = AdditionalInfo().apply {
                name = "offerStatus"
            }
            // offerStatus is "3" when isRedeemed is true and "2" otherwise; the share click passes
            // true only for vouchers whose status is "redeemed".
            if (isRedeemed) {
                additionalInfo.value = "3"
            } else {
                additionalInfo.value = "2"
            }
            result.add(additionalInfo)

            additionalInfo = AdditionalInfo().apply {
                name = "type"
                value = currentVoucher!!.voucherType
            }
            result.add(additionalInfo)
        }
        return result
    }

    /**
     * The app gifting flag selects the path. When it is on, a gifted voucher either closes the
     * screen or opens GiftReceivedActivity, and any other voucher opens GiftingDetailsActivity.
     * When it is off, a "gift" event is logged and a gift message is requested from the server.
     */
    private fun onSendAsGiftButtonClick() {
        currentVoucher?.let { voucher ->
            if (SharedPreferencesManager.getInstance().isAppGiftingEnabled()) {
                if (voucher.isGiftedVoucher) {
                    if (finishOnViewMessage) {
                        finish()
                    } else {
                        val intent = Intent(this, GiftReceivedActivity::class.java)
                        // Only non-empty lists are forwarded, along with the current index and the
                        // voucher itself.
                        if (!(voucherIds == null || voucherIds!!.isEmpty())) {
                            intent.putStringArrayListExtra("VOUCHER_IDS_LIST_KEY", voucherIds)
                        }
                        if (!(voucherCodes == null || voucherCodes!!.isEmpty())) {
                            intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", voucherCodes)
                        }
                        intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", selectedVoucherIndex)
                        intent.putExtra("VOUCHER", currentVoucher)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(this, GiftingDetailsActivity::class.java)
                    intent.putExtra("VOUCHER", currentVoucher)
                    // Request code 1234 is the one onActivityResult checks before closing this
                    // screen with RESULT_OK.
                    startActivityForResult(intent, 1234)
                }
            } else {
                val bundle = Bundle()
                if (voucher.voucherName != null) {
                    bundle.putString("offer_name", voucher.voucherName)
                }
                logEvent("gift", bundle)
                // Each click starts a new request and observes a new LiveData with the same
                // observer.
                voucherActivityViewModel.loadVoucherGift(voucher.voucherId!!, voucher.voucherCode!!).observe(this, voucherGiftObserver)
            }
        }
    }

    private val voucherGiftObserver = Observer<ResultData<VoucherGiftResponse>> { resultData: ResultData<VoucherGiftResponse> ->
        when (resultData) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                val data = resultData.data
                // A responseMessage wins over voucherImage; only a response with no message and a
                // non-null image reaches sendAsGift.
                if (data?.responseMessage != null) {
                    onGetVoucherGiftFailure(data.responseMessage!!)
                } else if (data?.voucherImage != null) {
                    sendAsGift(data.voucherImage!!)
                } else {
                    onGetVoucherGiftFailure(getString(R.string.faild_to_call_service))
                }
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                // Failed and Exception both show the generic message; Failed goes through
                // onGetVoucherGiftFailure and Exception calls showErrorDialog directly.
                onGetVoucherGiftFailure(genericErrorMessage)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
        }
    }


    /**
     * Overrides a superclass hook, so each request's result arrives in earnPointsObserver.
     */
    override fun earnBonusPoints(earnBonusPointsRequest: EarnBonusPointsRequest) {
        voucherActivityViewModel.earnBonusPoints(earnBonusPointsRequest).observe(this, earnPointsObserver)
    }

    private val earnPointsObserver = Observer<ResultData<EarnBonusPointsResponse?>?> { response ->
        when (response) {
            // A null emission is ignored and leaves any progress dialog as it was.
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                // A success with null data hides the progress dialog and reports neither success
                // nor failure.
                response.data?.let { data ->
                    if (data.responseMessage != null) {
                        onEarnBonusPointsFailure(data.responseMessage)
                    } else {
                        onEarnBonusPointsSuccess(data.earnPointsStatus)
                    }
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


    private fun onGetVoucherGiftFailure(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    /**
     * Shares the server-provided text through a system chooser using request code 1234, so a
     * RESULT_OK return closes this screen as well.
     */
    private fun sendAsGift(referralMsg: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, referralMsg)
        shareIntent.putExtra("exit_on_sent", true)
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share)), 1234)
    }

    private fun updatePageNumber() {
        voucherFragments?.let {
            // The fixed English locale keeps the digits Western whatever the app language is. For
            // example, index 0 of four pages shows "1/4". Nothing is written when there are no
            // pages.
            binding.currentPageNumber.text = String.format(Locale("en"), "%d/%d", selectedVoucherIndex + 1, it.size)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the gifting-details screen and the share chooser use code 1234; any other code or
        // result is ignored here.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The only way currentVoucher becomes non-null; the toolbar and bottom actions are refreshed
     * straight away.
     */
    fun setCurrentVoucher(voucher: Voucher?) {
        currentVoucher = voucher
        updateVoucherUI()
    }

    fun setStateChanged(stateChanged: Boolean) {
        this.stateChanged = stateChanged
    }

    override fun registerEvent(registerEventRequest: RegisterEventRequest) {
        voucherActivityViewModel.registerGamificationEvent(registerEventRequest).observe(this, registerEventObserver)
    }

    // The gamification event result is not used
    private val registerEventObserver = Observer<ResultData<RegisterEventResponse?>?> { }

    /**
     * Called from onCreate. The product fields are read from currentVoucher at call time and are
     * null when no voucher is set.
     */
    private fun registerMyVouchersPersonalizationEvent() {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest(
            eventName = "home_myvouchers",
            loginType = voucherActivityViewModel.getAccountType(),
            productId = if (currentVoucher != null) currentVoucher!!.offerId else null,
            productName = if (currentVoucher != null) currentVoucher!!.voucherName else null,
            source = personalizationSource
        )
        voucherActivityViewModel.registerPersonalizationEvent(registerPersonalizationEventRequest).observe(this, voucherActivityViewModel.registerPersonalizationEventObserver)
    }

    /**
     * A "discount" type gives the coupon title with the voucher name, any other non-empty type
     * gives the voucher title, and an empty type leaves the title unchanged. The gift button is
     * only ever made visible here, never hidden, and its text depends on the discount check.
     */
    private fun updateVoucherUI() {
        currentVoucher?.let { voucher ->
            if (!StringUtils.isEmpty(voucher.voucherType)) {
                if (voucher.voucherType.equals("discount", ignoreCase = true)) {
                    binding.voucherAppBar.toolbarTitle.text = getString(R.string.smiles_coupon_with_name, voucher.voucherName)
                } else {
                    updateVoucherActionBarTitle(voucher.voucherName)
                }
            }

            if (voucher.isGiftedVoucher) {
                if (voucher.voucherType.equals("discount", ignoreCase = true)) {
                    binding.sendAsGift.setText(R.string.view_message)
                } else {
                    binding.sendAsGift.setText(R.string.continueS)
                }
                binding.sendAsGift.visibility = View.VISIBLE
            }

            // Shown as soon as any voucher is set; it is not hidden again when currentVoucher is
            // cleared.
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    fun updateVoucherActionBarTitle(voucherName: String?) {
        binding.voucherAppBar.toolbarTitle.text = getString(R.string.smiles_voucher_with_voucher_name, voucherName)
    }

    /**
     * Does nothing without a current voucher. The title and the instruction list are each hidden
     * on their own when their data is empty, and a new adapter and layout manager are attached on
     * every call.
     */
    fun showInstructionsToRedeem() {
        currentVoucher?.let { voucher ->
            binding.instructionsToRedeemLayout.visibility = View.VISIBLE
            if (StringUtils.isNotEmpty(voucher.instrutionsToRedeemTitle)) {
                binding.instructionsToRedeemTitle.text = voucher.instrutionsToRedeemTitle
                binding.instructionsToRedeemTitle.visibility = View.VISIBLE
            } else {
                binding.instructionsToRedeemTitle.visibility = View.GONE
            }
            val instructions = voucher.instrutionsToRedeem
            if (instructions != null && instructions.isNotEmpty()) {
                val instructionsToRedeemAdapter = InstructionsToRedeemAdapter(this, instructions)
                binding.instructionsToRedeemRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.instructionsToRedeemRecycler.adapter = instructionsToRedeemAdapter
                binding.instructionsToRedeemRecycler.visibility = View.VISIBLE
            } else {
                binding.instructionsToRedeemRecycler.visibility = View.GONE
            }
        }
    }

    /**
     * The pin notice is shown and hidden only through these two public methods.
     */
    fun showPinsForPartnersOnly() {
        binding.pinForPartnerUseOnly.visibility = View.VISIBLE
    }

    fun hidePinsForPartnersOnly() {
        binding.pinForPartnerUseOnly.visibility = View.GONE
    }

    companion object
}
