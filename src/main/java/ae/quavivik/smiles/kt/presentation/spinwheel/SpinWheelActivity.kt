/*
 * Runs one prize-wheel game from a BeginSpinTheWheel passed in the intent. It downloads slice
 * icons and the centre image, builds sorted LuckyItem slices and shows a confirm footer. Pressing
 * play sends a request through SpinWheelViewModel and lets the wheel spin, and the observed result
 * steers it to the slice whose order equals rewardIntroduce.rewardOrder. When the spin finishes,
 * the reward texts are shown and, after 500 ms, a spin-again sheet or a prize-detail sheet opens.
 * playSpinTheWheelResponse holds the latest result, with beginSpinTheWheelResponse as the fallback
 * whenever it is null. The deep-link callbacks forward to the view model and route each observed
 * result to a web page or an activity.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.BeginSpinTheWheel
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.WheelRewardsDetail
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelRequest
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelResponse
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.customviews.luckywheelview.model.LuckyItem
import ae.quavivik.smiles.databinding.ActivitySpinWheelBinding
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.interfaces.BottomSheetDismissListener
import ae.quavivik.smiles.interfaces.ConfirmPlayBottomSheetListener
import ae.quavivik.smiles.interfaces.PrizeDetailBottomSheetListener
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity
import ae.quavivik.smiles.kt.interfaces.SpinWheelRewardDetailInterface
import ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel.SpinWheelViewModel
import ae.quavivik.smiles.kt.utility.loadBannerImageFromUrl
import ae.quavivik.smiles.kt.utility.reloadImage
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.Util

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.lang3.StringUtils

/**
 * Implements the sheet listener interfaces so that the spin-again and prize-detail sheets report
 * button taps back here through onClickLeftButton and onClickRightButton. Each tap carries a
 * source string that picks the branch to run.
 */
@AndroidEntryPoint
class SpinWheelActivity : Hilt_SpinWheelActivity(), DeepLinkInterface, BottomSheetDismissListener, SpinWheelRewardDetailInterface, PrizeDetailBottomSheetListener {
    /**
     * Assigned in onCreate before initUI runs, and every other method reads it.
     */
    private lateinit var binding: ActivitySpinWheelBinding
    private val spinWheelViewModel: SpinWheelViewModel by viewModels()
    /**
     * Read from the "SPIN_THE_WHEEL_DATA" extra in initUI. When the extra is missing it stays
     * null, no wheel is built and callPlayAPI sends nothing.
     */
    private var beginSpinTheWheelResponse: BeginSpinTheWheel? = null
    /**
     * Slices sorted by order. A position in this list is the index passed to the wheel, so it must
     * always match the data last given to loadSpinWheel.
     */
    private var luckyItemList: ArrayList<LuckyItem> = ArrayList()
    private var termsList: ArrayList<String?> = ArrayList()
    private lateinit var bottomSheetSpinAgain: BottomSheetSpinAgain
    private lateinit var bottomSheetGameRule: BottomSheetGameRule
    private lateinit var bottomSheetPrizeDetail: BottomSheetPrizeDetail
    /**
     * Set once the wheel reports a finished spin, so the rotation listener ignores any later
     * callbacks for that spin. onBottomSheetConfirmPressed clears it before each new spin.
     */
    private var isSpinComplete = false
    /**
     * Latest successful play result. It is null before the first success and is cleared each time
     * a new request is sent, and while it is null the prize lookups fall back to
     * beginSpinTheWheelResponse.
     */
    private var playSpinTheWheelResponse: PlaySpinTheWheelResponse? = null
    /**
     * Stays null until a colour is chosen. After that it holds the selection ids of the slices
     * that do not have the chosen colour, and it is sent with every play request.
     */
    private var excludedSectionIDs: ArrayList<String>? = null
    /**
     * Set by a failed play call and cleared by a successful one, and read when the next spin is
     * configured.
     */
    private var playAPIFailed = false
    /**
     * Copied from theme.spinSeconds in loadSpinWheel and turned into the wheel's round count when
     * play is pressed.
     */
    private var spinTries = 0
    /**
     * Order matters here: initUI reads the binding, and initBottomSheetBehavior needs the inflated
     * spinMotionLayout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpinWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        initBottomSheetBehavior()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * The cast assumes the button sits directly in a ConstraintLayout, and any other parent throws
     * ClassCastException. Assigning layoutParams back is what makes the new margin take effect.
     */
    private fun applyEndMargin(dp: Int, button: AppCompatButton) {
        val params = button.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = Util.convertDpToPixel(dp.toFloat(), this@SpinWheelActivity).toInt()
        button.layoutParams = params
    }

    /**
     * Logs the play event, then builds a request from the latest play result, or from the begin
     * data on the first play. selection is the next try number, so userRetries 0 gives selection
     * 1. If userDetails is null, no request is sent. The !! on isColorSelection throws if
     * popupDetails or the flag is missing.
     */
    private fun callPlayAPI() {
        registerUserPlaySpinEvent()
        playSpinTheWheelResponse?.let {
            it.userDetails?.let { it1 -> (it1.userRetries + 1) }?.let { retries ->
                playSpinTheWheelResponse?.let { response ->
                    val request = PlaySpinTheWheelRequest(
                        userDetails = playSpinTheWheelResponse?.userDetails,
                        selection = retries,
                        totalRetries = response.totalRetries,
                        isColorSelection = beginSpinTheWheelResponse?.popupDetails?.isColorSelection!!,
                        excludedSelectionIds = excludedSectionIDs,
                    )
                    // Clearing this before the request leaves the rotation listener without a
                    // target until onPlaySpinTheWheelSuccess stores the new result. Without it,
                    // the wheel could stop on the previous spin's reward.
                    playSpinTheWheelResponse = null
                    spinWheelViewModel.playSpinTheWheel(request)
                }
            }
        } ?: run {
            // Reached only while no play result is stored, which is the case for the first spin or
            // after a failed call.
            beginSpinTheWheelResponse?.let {
                it.userDetails?.let { it1 -> (it1.userRetries + 1) }?.let { retries ->
                    beginSpinTheWheelResponse?.let { response ->
                        val request = PlaySpinTheWheelRequest(
                            userDetails = beginSpinTheWheelResponse?.userDetails,
                            selection = retries,
                            totalRetries = response.totalRetries,
                            isColorSelection = beginSpinTheWheelResponse?.popupDetails?.isColorSelection!!,
                            excludedSelectionIds = excludedSectionIDs,
                        )
                        playSpinTheWheelResponse = null
                        spinWheelViewModel.playSpinTheWheel(request)
                    }
                }
            }
        }
    }

    /**
     * Loads the images on the main dispatcher while a progress dialog shows, then opens the footer
     * with doCheck true and builds the slices. Both image loads sit in one try, so an exception in
     * the first one, for example the !! on a null reward list, also skips the centre image. The
     * wheel is still built, just without those images.
     */
    private fun getWheelOptions() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                getRemoteImages(applicationContext, beginSpinTheWheelResponse?.popupDetails?.wheelRewardsDetails!!)
                getWheelCenterImages(applicationContext, beginSpinTheWheelResponse?.themeResources?.wheelCenterUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            hideProgressDialog()
            openPlaySelectionBottomSheet(true)
            luckyItemList = ArrayList()
            beginSpinTheWheelResponse?.popupDetails?.wheelRewardsDetails?.let {
                for (wheelRewardsDetail in it) {
                    val item = LuckyItem()
                    // let without ?. runs even on null, so topText becomes null when resources or
                    // name is missing.
                    wheelRewardsDetail.resources?.name.let { item.topText = it }
                    wheelRewardsDetail.resources?.bitmap?.let { item.icon = it }
                    parseColor(beginSpinTheWheelResponse?.themeResources?.rewardTextColor)?.let { item.titleTextColor = it }
                    (
                        if (wheelRewardsDetail.order % 2 == 0) {
                            parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor2)
                        } else {
                            parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor1)
                        }
                        )?.let { item.color = it }
                    item.order = wheelRewardsDetail.order

                    luckyItemList.add(item)
                }
            }

            // With no reward details the wheel is never loaded.
            if (luckyItemList.size > 0) {
                if (luckyItemList.size > 1) {
                    // Ascending order makes list index i the wheel's slice i. For example, orders
                    // [3,1,2] become [1,2,3], so a reward order of 2 maps to index 1.
                    luckyItemList.sortBy { it.order }
                }
                loadSpinWheel(luckyItemList, reDraw = false, openBottomSheet = false)
            }
        }
    }

    /**
     * coroutineScope suspends until every child coroutine started inside its block has completed,
     * so getWheelOptions waits for the images before building slices.
     */
    private suspend fun getRemoteImages(context: Context, response: List<WheelRewardsDetail>) = coroutineScope {
        launchRemoteImages(response, context, this@SpinWheelActivity)
    }

    private suspend fun getWheelCenterImages(context: Context, url: String?) = coroutineScope {
        launchWheelCenterImage(url, context, this@SpinWheelActivity)
    }

    /**
     * Stores the bitmap on the reward model, where slice building later reads resources.bitmap. If
     * resources is null the bitmap is dropped.
     */
    suspend fun saveImage(bitmap: Bitmap, item: WheelRewardsDetail) = withContext(Dispatchers.IO) {
        item.resources?.bitmap = bitmap
    }

    /**
     * Switches to the main dispatcher because the wheel view may only be changed on the UI thread.
     */
    suspend fun setWheelCenterImage(bitmap: Bitmap) = withContext(Dispatchers.Main) {
        binding.luckyWheel.setLuckyWheelCenterImage(BitmapDrawable(resources, bitmap))
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The sheet starts expanded and skipCollapsed sends a downward drag straight to hidden. Hiding
     * the sheet closes the activity without a transition animation, and this path sets no result.
     */
    private fun initBottomSheetBehavior() {
        val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.spinMotionLayout)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.skipCollapsed = true
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    @SuppressLint("ResourceType")
    private fun initUI() {
        // Everything below depends on this extra. A missing extra leaves the texts empty and the
        // wheel unbuilt.
        beginSpinTheWheelResponse = intent?.getParcelableExtra<BeginSpinTheWheel>("SPIN_THE_WHEEL_DATA")
        beginSpinTheWheelResponse?.let {
            binding.tvSpinTitle.text = it.popupDetails?.popupTitle
            binding.tvSpinDesc.text = it.popupDetails?.popupDesc
            termsList.add(it.popupDetails?.termsConditionsDesc)
            try {
                binding.mainBg.loadBannerImageFromUrl(beginSpinTheWheelResponse?.themeResources?.backgroundImageAUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // mutate() stops the colour change from reaching other drawables that share the same
            // background resource. In this colour mode, openPlaySelectionBottomSheet later
            // disables Play until one of the two colours is tapped.
            if (it.popupDetails?.isColorSelection == true) {
                (binding.selectColor1!!.ivColor.background as GradientDrawable).mutate().let {
                    parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor1)?.let { it1 ->
                        (it as GradientDrawable).setColor(it1)
                    }
                }
                (binding.selectColor2!!.ivColor.background as GradientDrawable).mutate().let {
                    parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor2)?.let { it1 ->
                        (it as GradientDrawable).setColor(it1)
                    }
                }
                binding.tvMultipleTries.text = beginSpinTheWheelResponse?.popupDetails?.footerText
                binding.colorSelectionGroup.visibility = View.VISIBLE
                // Each tap shows the tick on the chosen colour only and redraws the wheel with
                // that colour. reDrawTheWheel rebuilds excludedSectionIDs from scratch, so
                // switching colours replaces the earlier exclusions.
                binding.selectColor1!!.selectionParent.setOnClickListener {
                    binding.tvMultipleTries.text = beginSpinTheWheelResponse?.popupDetails?.playActionText
                    binding.selectColor1!!.tick.visibility = View.VISIBLE
                    binding.selectColor2!!.tick.visibility = View.GONE
                    // reDraw Wheel
                    parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor1)?.let { it1 ->
                        reDrawTheWheel(
                            it1
                        )
                    }
                    binding.playConfirmationView.btnPlay.isEnabled = true
                }
                binding.selectColor2!!.selectionParent.setOnClickListener {
                    binding.tvMultipleTries.text = beginSpinTheWheelResponse?.popupDetails?.playActionText
                    binding.selectColor2!!.tick.visibility = View.VISIBLE
                    binding.selectColor1!!.tick.visibility = View.GONE
                    // reDraw Wheel
                    parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor2)?.let { it1 ->
                        reDrawTheWheel(
                            it1
                        )
                    }
                    binding.playConfirmationView.btnPlay.isEnabled = true
                }
            } else {
                binding.colorSelectionGroup.visibility = View.GONE
            }
        }
        // Colours that fail to parse are skipped, and the views keep their layout colours.
        beginSpinTheWheelResponse?.themeResources?.let {
            if (!it.titleTextColor.isNullOrEmpty()) {
                parseColor(it.titleTextColor)?.let { it1 -> binding.tvSpinTitle.setTextColor(it1) }
            }
            if (!it.subTitleTextColor.isNullOrEmpty()) {
                parseColor(it.subTitleTextColor)?.let { it1 -> binding.tvSpinDesc.setTextColor(it1) }
            }
        }

        // Creates a new rules sheet on every tap, with the Arabic terms when appLanguage equals
        // "ar" ignoring case. The !! throws if no language is stored. Because the instance is new,
        // isAdded is always false here, and the check really guards against a destroyed or
        // finishing activity.
        binding.btnInfo.setOnClickListener {
            bottomSheetGameRule = BottomSheetGameRule.newInstance(
                if (SharedPreferencesManager.getInstance().appLanguage!!.equals("ar", ignoreCase = true)) {
                    beginSpinTheWheelResponse?.themeResources?.termsAndConditionsAR
                } else {
                    beginSpinTheWheelResponse?.themeResources?.termsAndConditions
                },
                this@SpinWheelActivity
            )
            try {
                if (!bottomSheetGameRule.isAdded && !isDestroyed && !isFinishing) {
                    bottomSheetGameRule.show(supportFragmentManager, bottomSheetGameRule::class.java.simpleName)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // The observer is attached after the wheel setup starts, and play requests are only sent
        // after a user tap, so no result is missed.
        getWheelOptions()
        spinWheelViewModel.getPlaySpinTheWheelResponse.observe(this, getPlaySpinTheWheelObserver)
    }

    /**
     * Sets up the confirm footer. Both animators are created now but start only when Play is
     * tapped.
     */
    private fun loadConfirmPlayView(title: String?, playtitle: String?, rewardItemsSize: Int, listener: ConfirmPlayBottomSheetListener?, prizeButton: String?) {
        // Moves the guideline from 25% to 0% of the parent, which pulls the wheel area upwards.
        val animator1 = ValueAnimator.ofFloat(0.25f, 0f)
        animator1.addUpdateListener { animator -> updateGuidelinePosition(animator.animatedValue as Float) }

        val animator2 = ValueAnimator.ofFloat(0f, 1f)
        // The width is read when this method runs. View.width is 0 until the first layout pass,
        // and in that case the frame grows from 0.
        val from = binding.wheelFrame.width
        val to = resources.getDimension(R.dimen.x_350)
        animator2.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            // Linear interpolation between the widths. For example, from 600 px to 900 px at value
            // 0.5 gives 750 px, and the same value is used for the height so the frame stays
            // square.
            val result = (from + (value * (to - from))).toInt()
            binding.wheelFrame.layoutParams.width = result
            binding.wheelFrame.layoutParams.height = result
            binding.wheelFrame.requestLayout()
        }
        // Both animations last one second. animator2 is linear, while animator1 keeps
        // ValueAnimator's default accelerate-decelerate curve.
        animator1.duration = 1000
        animator2.duration = animator1.duration
        animator2.interpolator = LinearInterpolator()

        // setOnClickListener replaces any earlier listener, so calling this method again rebinds
        // Play to the current listener.
        binding.playConfirmationView.btnPlay.setOnClickListener {
            animator1.start()
            animator2.start()
            binding.mainBg.reloadImage(beginSpinTheWheelResponse?.themeResources?.backgroundImageAUrl)
            listener?.onPlayPressed()
            binding.playConfirmationView.clFooter.visibility = View.GONE
        }

        // A count of 0 hides the prize button. A count of 1 shows the bare label, and a larger
        // count appends it, so "View prize" with 3 becomes "View prize(3)". An empty label leaves
        // the visibility as it was.
        if (rewardItemsSize < 1) {
            binding.playConfirmationView.btnViewPrize.visibility = View.GONE
        } else if (rewardItemsSize == 1) {
            if (!prizeButton.isNullOrEmpty()) {
                binding.playConfirmationView.btnViewPrize.visibility = View.VISIBLE
                binding.playConfirmationView.btnViewPrize.text = prizeButton
            }
        } else {
            if (!prizeButton.isNullOrEmpty()) {
                binding.playConfirmationView.btnViewPrize.visibility = View.VISIBLE
                binding.playConfirmationView.btnViewPrize.text = "$prizeButton($rewardItemsSize)"
            }
        }

        // With both buttons visible Play gets a 16 dp end margin, and with only Play visible it
        // gets 0.
        if (binding.playConfirmationView.btnPlay.visibility == View.VISIBLE && binding.playConfirmationView.btnViewPrize.visibility == View.VISIBLE) {
            applyEndMargin(16, binding.playConfirmationView.btnPlay)
        } else if (binding.playConfirmationView.btnPlay.visibility == View.VISIBLE && binding.playConfirmationView.btnViewPrize.visibility == View.GONE) {
            applyEndMargin(0, binding.playConfirmationView.btnPlay)
        }
        binding.playConfirmationView.btnPlay.text = playtitle
        binding.playConfirmationView.laterButton.text = title
        // The listener's cancel handler sets the "later" result and finishes the activity, and the
        // footer is then hidden.
        binding.playConfirmationView.laterButton.setOnClickListener {
            listener?.onSheetCancelPressed()
            binding.playConfirmationView.clFooter.visibility = View.GONE
            spinWheelViewModel.logEvent("stw_may_be_later", Bundle())
        }

        // The confirm listener ignores the count it is given and reads the reward lists itself.
        binding.playConfirmationView.btnViewPrize.setOnClickListener {
            listener?.onViewPrizePressed(rewardItemsSize) ?: listener?.onViewPrizePressed(0)
        }
    }

    /**
     * A redraw goes through reDrawWheel, while a first load or a spin-again goes through setData.
     * Either way, the theme colours and settings are reapplied afterwards.
     */
    private fun loadSpinWheel(data: List<LuckyItem>, reDraw: Boolean, openBottomSheet: Boolean) {
        if (reDraw) {
            binding.luckyWheel.reDrawWheel(data)
        } else {
            binding.luckyWheel.setData(data) // setting wheel data
        }

        binding.luckyWheel.setLuckyWheelCursorImage(R.drawable.spin_the_wheel_arrow)
        beginSpinTheWheelResponse?.themeResources?.let { theme ->
            parseColor(theme.spinSelectedSliceColor)?.let { binding.luckyWheel.winPieColor = it }
            parseColor(theme.wheelBorderColor)?.let { binding.luckyWheel.setLuckyWheelBackgrouldColor(it) }
            parseColor(theme.rewardTextColor)?.let { binding.luckyWheel.setLuckyWheelTextColor(it) }
            parseColor(theme.wheelBorderColor)?.let { binding.luckyWheel.setBorderColor(it) }
            binding.luckyWheel.setEdgeWidth(1)
            // Read by onBottomSheetConfirmPressed, where a value of 5 gives a wheel round count of
            // 4.
            spinTries = theme.spinSeconds
            // Touch is off, so the wheel turns only when code starts it.
            binding.luckyWheel.setTouchEnabled(false)
            parseColor(theme.wheelBorderColor)?.let {
                DrawableCompat.setTint(
                    binding.luckyWheel.ivCursorView.background,
                    it
                )
            }
        }
        if (openBottomSheet) {
            openPlaySelectionBottomSheet(false)
        }
    }

    /**
     * Runs for every back press, including back presses triggered from code. It returns RESULT_OK
     * with no extras and logs the "not now" event.
     */
    private fun onBackButtonPressed() {
        setResult(RESULT_OK)
        registerNotNowEvent()
        finish()
    }

    /**
     * Stops the spin that began when Play was tapped, so the wheel does not keep turning without a
     * target.
     */
    private fun onPlaySpinTheWheelFailure(message: String) {
        playAPIFailed = true
        binding.luckyWheel.stopAnimation()
        showErrorDialog(message)
    }

    /**
     * Finds the slice whose order equals rewardOrder. With orders [1,2,3,4] and rewardOrder 3 the
     * index is 2, and the wheel is then aimed at that index. If no slice matches, the wheel is not
     * aimed here.
     */
    private fun onPlaySpinTheWheelSuccess(playSpinTheWheelResponse: PlaySpinTheWheelResponse) {
        playAPIFailed = false
        this.playSpinTheWheelResponse = playSpinTheWheelResponse
        playSpinTheWheelResponse.rewardIntroduce?.let {
            val targetItemIndex = luckyItemList.indexOfFirst { item -> item.order == it.rewardOrder }
            if (targetItemIndex != -1) {
                binding.luckyWheel.startLuckyWheelWithTargetIndex(targetItemIndex)
            }
        }
    }

    companion object {
    }

    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        spinWheelViewModel.logEvent(eventName, bundle)
    }

    override fun closeSpinWhealAction() {
        finish()
    }

    /**
     * Restores the opening texts and hides the result views before another spin.
     */
    private fun resetWheelScreen() {
        binding.tvSpinTitle.text = beginSpinTheWheelResponse?.popupDetails?.popupTitle
        binding.tvSpinDesc.text = beginSpinTheWheelResponse?.popupDetails?.popupDesc
        binding.colorSelectionGroup.visibility = View.GONE
        binding.btnInfo.visibility = View.GONE
        binding.cardTvTurns.visibility = View.GONE
        binding.giftName.visibility = View.GONE
        binding.confetti.visibility = View.GONE
        try {
            binding.mainBg.loadBannerImageFromUrl(beginSpinTheWheelResponse?.themeResources?.backgroundImageAUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Reuses the current slice list, which keeps any greying from a colour choice, and starts play
     * right away without showing the confirm footer again.
     */
    private fun spinAgain() {
        loadSpinWheel(luckyItemList, reDraw = false, openBottomSheet = false)
        onBottomSheetConfirmPressed()
    }

    /**
     * guidePercent is a fraction of the parent, from 0 to 1. The view only moves after the params
     * are reassigned and a layout is requested.
     */
    private fun updateGuidelinePosition(percent: Float) {
        val params = binding.glView.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = percent
        binding.glView.layoutParams = params
        binding.glView.requestLayout()
    }

    /**
     * Enabled from the start, so the system back button and the
     * onBackPressedDispatcher.onBackPressed calls in this class all end in onBackButtonPressed.
     */
    private val onBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * Connects the confirm footer's buttons to the game flow.
     */
    private val confirmPlaySheetListener = object : ConfirmPlayBottomSheetListener {
        override fun onPlayPressed() {
            onBottomSheetConfirmPressed()
        }

        override fun onSheetCancelPressed() {
            spinWheelViewModel.logEvent("stw_may_be_later", Bundle())
            val intentData = Intent()
            // The caller can read this extra to tell the "later" choice apart from a plain back
            // press.
            intentData.putExtra("spin_wheel_later_seleted", true)
            setResult(RESULT_OK, intentData)
            this@SpinWheelActivity.finish()
        }

        // Uses the latest play result's rewards, falling back to the begin data when that list is
        // null. One reward opens the detail sheet, and any other count, including zero, opens the
        // list screen.
        override fun onViewPrizePressed(rewardSize: Int) {
            playSpinTheWheelResponse?.rewardItemsDetails?.let {
                if (it.size == 1) {
                    openSinglePrizeDetailSheet(it)
                } else {
                    openRewardListActivity(it)
                }
            } ?: beginSpinTheWheelResponse?.rewardItemsDetails?.let {
                if (it.size == 1) {
                    openSinglePrizeDetailSheet(it)
                } else {
                    openRewardListActivity(it)
                }
            }
        }
    }

    /**
     * Posted 500 ms after a spin finishes. When displayBottomSheet is true, a spin-again sheet
     * that cannot be dismissed is shown. Otherwise the first reward's detail sheet opens.
     */
    private val onSpinCompleted = Runnable {
        if (playSpinTheWheelResponse?.rewardIntroduce != null) {
            playSpinTheWheelResponse?.rewardIntroduce?.let {
                if (it.displayBottomSheet) {
                    bottomSheetSpinAgain = BottomSheetSpinAgain.newInstance(it, this@SpinWheelActivity)
                    bottomSheetSpinAgain.isCancelable = false
                    try {
                        if (!bottomSheetSpinAgain.isAdded && !isDestroyed && !isFinishing) {
                            bottomSheetSpinAgain.show(supportFragmentManager, bottomSheetSpinAgain::class.java.simpleName)
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                } else {
                    playSpinTheWheelResponse?.rewardItemsDetails?.let { it1 -> openSinglePrizeDetailSheet(it1) }
                }
            }
        }
    }

    /**
     * Converts each play result into a UI state. A Failed result with a null message only hides
     * the progress bar, and a Success with null data counts as a failure.
     */
    private val getPlaySpinTheWheelObserver = Observer<ResultData<PlaySpinTheWheelResponse?>> {
        when (it) {
            is ResultData.Failed -> {
                hideProgressBar()
                it.message?.let { it1 -> onPlaySpinTheWheelFailure(it1) }
            }
            is ResultData.Logout -> {
                hideProgressBar()
                logout()
            }
            is ResultData.Exception -> {
                hideProgressBar()
                onPlaySpinTheWheelFailure(genericErrorMessage)
            }
            is ResultData.Loading -> {
                showProgressBar()
            }
            is ResultData.Success -> {
                hideProgressBar()
                if (it.data != null) {
                    onPlaySpinTheWheelSuccess(it.data)
                } else {
                    onPlaySpinTheWheelFailure(genericErrorMessage)
                }
            }
        }
    }

    /**
     * Starts one spin. It hides the pre-game views, sends the play request, sets the round count
     * and installs a rotation listener that aims the wheel once a result arrives.
     */
    fun onBottomSheetConfirmPressed() {
        binding.tvSpinDesc.text = beginSpinTheWheelResponse?.popupDetails?.gameStartDesc
        binding.colorSelectionGroup.visibility = View.GONE
        binding.btnInfo.visibility = View.GONE
        binding.cardTvTurns.visibility = View.GONE

        callPlayAPI()
        // The request above is asynchronous, so this flag still reflects the previous call's
        // outcome.
        if (spinTries > 0 && !playAPIFailed) {
            binding.luckyWheel.round = spinTries - 1
        }
        isSpinComplete = false
        // On each callback the listener acts according to the stored result. While the result is
        // still null, the index stays -1 and the wheel keeps turning. A result with a reward gives
        // a target index. A result without a reward stops the wheel, detaches the listener and
        // backs out of the screen.
        binding.luckyWheel.setLuckyRoundItemSelectedListener { _, isFinished ->
            if (isSpinComplete) return@setLuckyRoundItemSelectedListener

            var targetItemIndex = -1
            if (playSpinTheWheelResponse != null) {
                targetItemIndex = if (playSpinTheWheelResponse?.rewardIntroduce != null) {
                    playSpinTheWheelResponse?.rewardIntroduce?.let {
                        luckyItemList.indexOfFirst { item -> item.order == it.rewardOrder }
                    } ?: -1
                } else {
                    binding.luckyWheel.stopAnimation()
                    binding.luckyWheel.makeRotateListenerNull()
                    onBackPressedDispatcher.onBackPressed()
                    return@setLuckyRoundItemSelectedListener
                }
            }
            // Every callback after the first sets the round count to three, whatever spinTries
            // was.
            binding.luckyWheel.round = 3
            // On a finished spin, this branch records success for the caller, shows the reward
            // texts and confetti, and schedules the follow-up sheet.
            if (isFinished) {
                val intentData = Intent()
                intentData.putExtra("spin_wheel_play_success", true)
                setResult(RESULT_OK, intentData)
                isSpinComplete = true
                binding.giftName.visibility = View.VISIBLE
                try {
                    binding.mainBg.loadBannerImageFromUrl(beginSpinTheWheelResponse?.themeResources?.backgroundImageAUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.confetti.visibility = View.VISIBLE

                playSpinTheWheelResponse?.rewardIntroduce?.let {
                    binding.tvSpinTitle.text = it.rewardTitle
                    binding.tvSpinDesc.text = it.rewardSubTitle
                    binding.giftName.text = it.rewardName
                    if (!it.chancesContent.isNullOrEmpty()) {
                        binding.cardTvTurns.visibility = View.VISIBLE
                        binding.tvSpinTurnsLeft.text = it.chancesContent
                    }
                }

                Handler(Looper.getMainLooper()).postDelayed(onSpinCompleted, 500)
            } else if (targetItemIndex != -1) {
                binding.luckyWheel.startLuckyWheelWithTargetIndex(targetItemIndex)
            }
        }
    }

    /**
     * "spinAgain" resets the screen and plays again, and "prizeDetail" backs out, which sets
     * RESULT_OK. Other sources are ignored.
     */
    override fun onClickLeftButton(source: String?) {
        if (source == "spinAgain") {
            resetWheelScreen()
            spinAgain()
        } else if (source == "prizeDetail") {
            this@SpinWheelActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * For "spinAgain", one reward opens the detail sheet, several open the list, and an empty list
     * does nothing. For "prizeDetail", a single reward from the latest result is opened and the
     * activity finishes. If there is no latest reward list, the begin data's first reward is
     * opened and the activity stays open.
     */
    override fun onClickRightButton(source: String?) {
        if (source == "spinAgain") {
            playSpinTheWheelResponse?.rewardItemsDetails?.let {
                if (it.size == 1) {
                    openSinglePrizeDetailSheet(it)
                } else if (it.size > 1) {
                    openRewardListActivity(it)
                }
            }
        } else if (source == "prizeDetail") {
            playSpinTheWheelResponse?.rewardItemsDetails?.let {
                if (it.size == 1) {
                    openDeepLink(it[0])
                    finish()
                }
            } ?: beginSpinTheWheelResponse?.rewardItemsDetails?.let {
                openDeepLink(it[0])
            }
        }
    }

    /**
     * The list is copied into an ArrayList so it can be put into the intent. The activity then
     * finishes, so Back from the list does not return here.
     */
    private fun openRewardListActivity(rewardItemsDetails: List<RewardItemsDetails>) {
        val intent = Intent(this, SpinRewardListActivity::class.java)
        intent.putExtra("extra_reward_list", ArrayList(rewardItemsDetails))
        intent.putExtra("extra_reward_theme_resource", this@SpinWheelActivity.beginSpinTheWheelResponse?.themeResources)
        startActivity(intent)
        finish()
    }

    /**
     * Only the first reward is shown, with the Arabic generic terms when appLanguage is "ar". The
     * !! throws if no language is stored.
     */
    private fun openSinglePrizeDetailSheet(rewardItemsDetails: List<RewardItemsDetails>) {
        val appLanguage = SharedPreferencesManager.getInstance().appLanguage
        bottomSheetPrizeDetail = BottomSheetPrizeDetail.newInstance(
            if (appLanguage!!.equals("ar", ignoreCase = true)) {
                beginSpinTheWheelResponse?.themeResources?.genericRewardTermsAndConditionsAR
            } else {
                beginSpinTheWheelResponse?.themeResources?.genericRewardTermsAndConditions
            },
            rewardItemsDetails[0],
            this@SpinWheelActivity
        )
        bottomSheetPrizeDetail.isCancelable = false
        try {
            if (!bottomSheetPrizeDetail.isAdded && !isDestroyed && !isFinishing) {
                bottomSheetPrizeDetail.show(supportFragmentManager, bottomSheetPrizeDetail::class.java.simpleName)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onBottomSheetDismiss() {
    }

    /**
     * Reward types 1, 2, 3 and 7 are handled exactly like 4, 5 and 6, and any other type does
     * nothing. After opening the URL, the activity closes only when the user has used all tries,
     * so 3 of 3 finishes it and 2 of 3 keeps it open.
     */
    private fun openDeepLink(data: RewardItemsDetails) {
        when (data.rewardItem) {
            1, 2, 3, 7 -> {
                if (!data.redirectionURL.isNullOrEmpty()) {
                    data.redirectionURL?.let { DeepLinkHelper.handleURLSchema(it, this, this, false, personalizationSource) }
                    playSpinTheWheelResponse?.let {
                        if (it.userDetails?.userRetries == it.totalRetries) {
                            this@SpinWheelActivity.finish()
                        }
                    } ?: run {
                        beginSpinTheWheelResponse?.let {
                            if (it.userDetails?.userRetries == it.totalRetries) {
                                this@SpinWheelActivity.finish()
                            }
                        }
                    }
                }
            }
            4, 5, 6 -> {
                if (!data.redirectionURL.isNullOrEmpty()) {
                    data.redirectionURL?.let { DeepLinkHelper.handleURLSchema(it, this, this, false, personalizationSource) }
                    playSpinTheWheelResponse?.let {
                        if (it.userDetails?.userRetries == it.totalRetries) {
                            this@SpinWheelActivity.finish()
                        }
                    } ?: run {
                        beginSpinTheWheelResponse?.let {
                            if (it.userDetails?.userRetries == it.totalRetries) {
                                this@SpinWheelActivity.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The prize label comes from the first wheel reward, and an empty list gives "", which leaves
     * the prize button's visibility unchanged. When doCheck is true and isColorSelection is not
     * false (so null also counts), Play starts disabled until a colour is tapped.
     */
    private fun openPlaySelectionBottomSheet(doCheck: Boolean) {
        beginSpinTheWheelResponse?.let {
            loadConfirmPlayView(
                beginSpinTheWheelResponse?.popupDetails?.popupButton,
                beginSpinTheWheelResponse?.popupDetails?.popupPlayButton,
                it.rewardItemsDetails?.size ?: 0,
                confirmPlaySheetListener,
                beginSpinTheWheelResponse?.popupDetails?.wheelRewardsDetails?.let { wheelList ->
                    if (wheelList.isEmpty()) "" else wheelList[0].resources?.viewPrizeButton
                }
            )
        }
        try {
            if (doCheck) {
                if (beginSpinTheWheelResponse?.popupDetails?.isColorSelection == false) {
                    binding.playConfirmationView.clFooter.visibility = View.VISIBLE
                } else {
                    binding.playConfirmationView.clFooter.visibility = View.VISIBLE
                    binding.playConfirmationView.btnPlay.isEnabled = false
                }
            } else {
                binding.playConfirmationView.clFooter.visibility = View.VISIBLE
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for null or malformed strings instead of throwing. "#FF0000", for example,
     * parses to an ARGB int.
     */
    private fun parseColor(color: String?): Int? {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Rebuilds the slices for the chosen colour. Slices of the other colour are filled with a
     * neutral grey, lose their text and icon, and have their selection id excluded. With orders 1
     * to 4 and colour 1 chosen, orders 2 and 4 are greyed out.
     */
    private fun reDrawTheWheel(selectedColor: Int) {
        excludedSectionIDs = ArrayList()
        luckyItemList = ArrayList()
        beginSpinTheWheelResponse?.popupDetails?.wheelRewardsDetails?.let {
            for (wheelRewardsDetail in it) {
                val item = LuckyItem()
                parseColor(beginSpinTheWheelResponse?.themeResources?.rewardTextColor)?.let { item.titleTextColor = it }
                (
                    if (wheelRewardsDetail.order % 2 == 0) {
                        parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor2)
                    } else {
                        parseColor(beginSpinTheWheelResponse?.themeResources?.spinSliceVariationColor1)
                    }
                    )?.let { item.color = it }
                // The comparison is between parsed ARGB ints, so if both variation colours are
                // equal, every slice counts as selected.
                if (item.color != selectedColor) {
                    item.color = Color.parseColor("#eeeeee")
                    item.topText = ""
                    item.icon = null
                    wheelRewardsDetail.getSelectionId()?.let { excludedSectionIDs?.add(it) }
                } else {
                    wheelRewardsDetail.resources?.name.let { item.topText = it }
                    wheelRewardsDetail.resources?.bitmap?.let { item.icon = it }
                }
                item.order = wheelRewardsDetail.order
                luckyItemList.add(item)
            }
        }
        if (luckyItemList.size > 0) {
            if (luckyItemList.size > 1) {
                luckyItemList.sortBy { it.order }
            }
            loadSpinWheel(luckyItemList, reDraw = true, openBottomSheet = false)
        }
    }

    /**
     * Forwards the call unchanged.
     */
    override fun initIxtaTro(context: Context?, deepLinkInterface: DeepLinkInterface?, showSwitchDialog: Boolean, additionalInfoValue: String?, ixtaTroDeepLink: String?, deepLink: String?, source: String?, isSingleStore: Boolean) {
        IxtaTroHelper.initIxtaTro(context, deepLinkInterface, showSwitchDialog, additionalInfoValue, ixtaTroDeepLink, deepLink, source, isSingleStore)
    }

    /**
     * Sent each time a play request starts, and each call attaches its own observer to the new
     * LiveData.
     */
    private fun registerUserPlaySpinEvent() {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest("user_played_spin_the_wheel")
        registerPersonalizationEventRequest.accountType = SharedPreferencesManager.getInstance().accountType
        registerPersonalizationEventRequest.source = personalizationSource
        spinWheelViewModel.registerPersonalizationEvent(registerPersonalizationEventRequest).observe(this,
            spinWheelViewModel.registerPersonalizationEventObserver
        )
    }

    /**
     * Called from the back path just before the activity finishes.
     */
    fun registerNotNowEvent() {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest("spin_the_wheel_not_now")
        registerPersonalizationEventRequest.source = personalizationSource
        registerPersonalizationEventRequest.accountType = SharedPreferencesManager.getInstance().accountType
        spinWheelViewModel.registerPersonalizationEvent(registerPersonalizationEventRequest).observe(this,
            spinWheelViewModel.registerPersonalizationEventObserver
        )
    }

    override fun  registerIxtaTroPersonalizationEvent(registerPersonalizationEventRequest: RegisterPersonalizationEventRequest) {
        spinWheelViewModel.registerPersonalizationEvent(registerPersonalizationEventRequest).observe(this,
            spinWheelViewModel.registerPersonalizationEventObserver
        )
    }

    override fun verifyUserEmail(accountNumber: String, token: String) {
    }

    /**
     * The result is handled by userCbdDetailsObserver.
     */
    override fun getUserCBDDetails() {
        spinWheelViewModel.getUserCbdDetails().observe(this, userCbdDetailsObserver)
    }

    override fun getLiveChatDetails(chatbotType: String) {
        spinWheelViewModel.getLiveChatDetails(chatbotType).observe(this, liveChatObserver)
    }

    override fun getTravelPartnerUrl(urlType: Int) {
        spinWheelViewModel.getTravelPartnerUrl(urlType).observe(this, getTravelPartnerUrlObserver)
    }

    /**
     * A non-empty URL is opened as a deep link, and an empty one opens the invite-friends screen.
     * A null response body shows the generic error.
     */
    private val getTravelPartnerUrlObserver = Observer<ResultData<GetTravelPartnerUrlResponse?>?> {
        when (it) {
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(it.message)
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                if (it.data != null) {
                    if (!it.data.url.isNullOrEmpty()) {
                        it.data.url?.let { url ->
                            DeepLinkHelper.handleURLSchema(url, this, this, false, personalizationSource)
                        }
                    } else {
                        startActivity(Intent(this, InviteFriendsActivity::class.java))
                    }
                } else {
                    showErrorDialog(genericErrorMessage)
                }
            }
            null -> {}
        }
    }

    /**
     * A non-empty chatbotUrl opens the web chat and passes it the whole response. Every other
     * outcome except Loading and Logout, including Failed and Exception, falls back to the native
     * chat screen.
     */
    private val liveChatObserver = Observer<ResultData<LiveChatResponse?>?> {
        when (it) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                if (it.data != null) {
                    if (it.data?.chatbotUrl != null && (it.data?.chatbotUrl?.length!! != 0)) {
                        val intent = Intent(this@SpinWheelActivity, LiveChatWebViewActivity::class.java)
                        intent.putExtra("LIVE_CHAT_OUTPUT_KEY", it.data)
                        startActivity(intent)
                    } else {
                        openLiveChatActivity()
                    }
                } else {
                    openLiveChatActivity()
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            else -> {
                hideProgressDialog()
                openLiveChatActivity()
            }
        }
    }

    /**
     * A non-empty redirection URL opens as a web page. Otherwise the CBD activity opens with this
     * screen's personalization source.
     */
    private val userCbdDetailsObserver = Observer<ResultData<UserCBDDetailsResponse?>?> {
        when (it) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(it.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }

            is ResultData.Success -> {
                hideProgressDialog()
                if (it.data != null) {
                    if (!StringUtils.isEmpty(it.data.cbdRedirectionUrl))
                        DeepLinkHelper.openWebPage(this, it.data.cbdRedirectionUrl)
                    else
                        DeepLinkHelper.openCBDActivity(this, personalizationSource)
                } else {
                    showErrorDialog(genericErrorMessage)
                }
            }
            null -> {}
        }
    }

    private fun openLiveChatActivity() {
        startActivity(Intent(this, LiveChatActivity::class.java))
    }
}
