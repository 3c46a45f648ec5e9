/*
 * Shows one home-screen gamification banner (spin the wheel, daily scratch card or treasure chest)
 * inside a host activity and keeps it in step with state held by a view model shared with that
 * activity. When the view is created the fragment opts in once, if gamification is enabled. It
 * then collects the lottery-series state and routes each emission through handleGamificationBanner
 * to one handler per game. Those handlers fill the bound views and start countdowns, and they may
 * open a popup activity through activityResultLauncher, whose callback reloads the series. The
 * fields expiry, offerId and scratchCardId are written by the handlers and read later by the click
 * listeners, while SharedPreferencesManager holds the game type and banner type that decide what
 * is shown before data arrives.
 */
package ae.quavivik.smiles.kt.presentation.gamificationbanner

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.gamification.getdailyscratchcard.GetDailyScratchCardResponse
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.BeginSpinTheWheel
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.ThemeResources
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.interfaces.ScratchCardDialogListener
import ae.quavivik.smiles.databinding.GamificationBannerFragmentBinding
import ae.quavivik.smiles.home.DailyScratchCardDialogFragment
import ae.quavivik.smiles.home.SpinWheelBannerType
import ae.quavivik.smiles.home.adapters.CardImageStackAdapter
import ae.quavivik.smiles.home.adapters.CardStackDecorator
import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel
import ae.quavivik.smiles.home.sharedviewmodel.GamificationResponseStateV2
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity
import ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.SpecialOfferSubscriptionActivity
import ae.quavivik.smiles.kt.presentation.spinwheel.SpinRewardListActivity
import ae.quavivik.smiles.kt.presentation.spinwheel.SpinWheelActivity
import ae.quavivik.smiles.kt.utility.fliptimer.CountDownClock
import ae.quavivik.smiles.kt.utility.fliptimer.FlipTimerData
import ae.quavivik.smiles.treasurechest.TreasureChestActivity
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import java.util.Locale

/**
 * Hilt injection makes the view model available; the binding must be inflated in onCreateView
 * before any handler, click or timer callback runs, since almost every method writes to it
 * directly.
 */
@AndroidEntryPoint
class GamificationBannerFragment : Hilt_GamificationBannerFragment() {
    /**
     * Assigned in onCreateView; only onDestroyView and onDestroy check isInitialized before using
     * it, while every other method assumes the view already exists.
     */
    private lateinit var binding: GamificationBannerFragmentBinding
    /**
     * Scoped to the host activity, so the opt-in flag, banner type and beginSpinTheWheelResponse
     * outlive this fragment's view and are seen by any other fragment of the same activity that
     * uses this view model.
     */
    internal val gamificationBannerViewModel: GamificationBannerViewModel by activityViewModels()
    private var activityFlag: Boolean = false
    /**
     * Shared by the scratch-card and treasure-chest paths: both handlers overwrite it, the click
     * handlers forward it as OFFER_EXPIRY_KEY, and the countdown runnables re-read it on every
     * tick.
     */
    private var expiry: String? = null
    /**
     * Starts from the banner details' expiry, is replaced by the first reward's expiry when
     * rewards exist, and is replaced again by whichever card the stack adapter reports as front;
     * the flip timer counts down to it.
     */
    private var spinWheelBannerExpiry: String? = null
    /**
     * When non-null, a scratch-banner click opens offer details instead of the scratch dialog. The
     * treasure-chest handler sets it to an empty string rather than null when there is no reward
     * offer.
     */
    private var offerId: String? = null
    /**
     * Stored from the first card of a scratch-card response and also passed to every
     * getLotterySeriesV2 call, so it may still be null on the first request.
     */
    private var scratchCardId: String? = null
    /**
     * Kept so that a later banner click can decide where to go from rewardType and rewardItem.
     */
    private var treasureChestResponse: TreasureChestResponse? = null
    /**
     * Null means the next call to loadSpinRewardStack builds a new layout manager, decoration and
     * adapter; changeSpinRewardCardVisibility(false, ...) resets it to null after stopping its
     * shuffle timer.
     */
    private var cardImageStackAdapter: CardImageStackAdapter? = null

    // Updates the banner type from the spin wheel result and reloads the lottery series
    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The launcher is registered as a field initializer, which AndroidX requires
                // before the fragment is started. Only RESULT_OK is examined, and the
                // later-selected extra is checked first, so if both extras are true the banner
                // becomes a floating widget.
                if (result.data != null && result.data!!.getBooleanExtra(
                        "spin_wheel_later_seleted",
                        false
                    )
                ) {
                    gamificationBannerViewModel.updateBannerType(SpinWheelBannerType.TYPE_FLOATING_WIDGET)
                } else if (result.data != null && result.data!!.getBooleanExtra(
                        "spin_wheel_play_success",
                        false
                    )
                ) {
                    gamificationBannerViewModel.updateBannerType(SpinWheelBannerType.TYPE_NONE)
                }
            }
            // This runs for every result, including cancelled ones, so returning from
            // SpinWheelActivity or TreasureChestActivity by any route triggers a refresh.
            loadLotterySeries()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The flag defaults to false when there are no arguments or the key is absent.
        arguments?.let {
            activityFlag = it.getBoolean("ACTIVITY_FLAG", false)
        }
        // Inflates without a parent; the returned root is attached by the fragment framework.
        binding = GamificationBannerFragmentBinding.inflate(inflater)
        // Wires the click listeners only; banner content is filled later, once state is collected.
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs viewLifecycleOwner, which exists only from this point, so the opt-in and the state
        // collection cannot start in onCreateView.
        observeSpinWheelOptIn()
    }

    override fun onDestroyView() {
        if (::binding.isInitialized) {
            // Stops the flip timer before the views go away so its callback cannot touch a
            // released view.
            binding.spinWheelView.spinWheelExpiryTimer.cancelCountDownTimer()
        }
        gamificationBannerViewModel.spinWheelResponseLiveData.removeObservers(viewLifecycleOwner)
        // Removes observers from whatever LiveData getLotterySeries returns for the current
        // scratchCardId, and the safe call covers a null result.
        gamificationBannerViewModel.getLotterySeries(scratchCardId)
            ?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            // Repeats the cancel for cases where the view was created but the timer was started
            // again after onDestroyView.
            binding.spinWheelView.spinWheelExpiryTimer.cancelCountDownTimer()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Stops the countdown while the fragment is paused; when a reload on resume yields a
        // spin-the-wheel success, onGetSpinTheWheelSuccess starts a new timer.
        binding.spinWheelView.spinWheelExpiryTimer.cancelCountDownTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the series on every resume, so each return to the screen refreshes whichever
        // game banner is active.
        loadLotterySeries()
        // Pairs with onStop: the shuffle timer stops when the fragment is no longer visible and
        // resumes here if an adapter exists.
        cardImageStackAdapter?.resumeCardShuffleTimer()
    }

    override fun onStop() {
        super.onStop()
        cardImageStackAdapter?.removeCardShuffleTimer()
    }

    private fun loadLotterySeries() {
        val sharedPref = SharedPreferencesManager.getInstance()
        // Nothing is shown or fetched until gamification is enabled and the opt-in call has
        // completed, so the first load comes from observeSpinWheelOptIn, not from here.
        if (sharedPref.isGamificationEnabled && gamificationBannerViewModel.isOptInCalled()) {
            val gameType = sharedPref.gameType
            // An empty stored game type skips the placeholders but still fetches the series below.
            if (!TextUtils.isEmpty(gameType)) {
                if (gameType == "SPIN_THE_WHEEL") {
                    // Restores the saved banner state immediately, before the network response:
                    // the floating-widget type hides the spin banner and any other type shows it.
                    if (gamificationBannerViewModel.getGamificationBannerType() == "TYPE_FLOATING_WIDGET") hideSpinTheWheelBanner()
                    else showSpinTheWheelBanner()
                } else if (gameType == "TREASURE_CHEST") {
                    // Shows the treasure-chest progress placeholder; onGetTreasureChestSuccess
                    // hides it once the banner is filled.
                    binding.treasureChestBannerView.treasureChestProgressLayout.visibility =
                        View.VISIBLE
                }
            }
            // Requests the series for the current scratchCardId, and the result arrives through
            // the flow collected in observeSpinWheelOptIn.
            getLotterySeries()
        }
    }

    /**
     * The spin banner body and its arrow share one handler, so tapping either opens the same
     * destination.
     */
    private fun initUI() {
        binding.scratchWinBannerView.expiryLayoutContent.setOnClickListener {
            onExpiryLayoutContentClick()
        }

        binding.treasureChestBannerView.treasureChestBannerContent.setOnClickListener {
            onTreasureChestBannerContentClick()
        }

        binding.spinWheelView.spinTheWheelBannerLayout.setOnClickListener {
            onSpinBannerArrowClick()
        }
        binding.spinWheelView.spinArrowIcon.setOnClickListener {
            onSpinBannerArrowClick()
        }
    }

    /**
     * Decides visibility only from the stored banner type: TYPE_BANNER shows the spin banner, and
     * any other value, including null, hides it.
     */
    private fun handleViewType(gamificationBannerResponse: GamificationResponseStateV2) {
        if (gamificationBannerViewModel.getGamificationBannerType() == "TYPE_BANNER") {
            showSpinTheWheelBanner()
        } else {
            hideSpinTheWheelBanner()
        }
    }

    private fun loadSpinRewardStack(rewardItemsDetails: List<RewardItemsDetails>?) {
        // Does nothing when the fragment is detached or the list is null; callers pass lists with
        // at least two items.
        if (activity != null && rewardItemsDetails != null) {
            changeSpinRewardCardVisibility(true, false)
            // Reverses a copy so the response list in the view model keeps its order. For example,
            // rewards [A, B, C] become [C, B, A], which with stackFromEnd places A at the bottom
            // end of the stack.
            val reversedRewardItemsList = arrayListOf<RewardItemsDetails>()
            reversedRewardItemsList.addAll(rewardItemsDetails)
            reversedRewardItemsList.reverse()
            // An existing adapter is reused: its shuffle timer is stopped before the list is
            // swapped, so two timers never run at once.
            if (cardImageStackAdapter != null) {
                cardImageStackAdapter?.removeCardShuffleTimer()
                cardImageStackAdapter?.updateList(reversedRewardItemsList, 5000)
            } else {
                val layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // stackFromEnd anchors the items at the bottom of the RecyclerView.
                layoutManager.stackFromEnd = true
                activity?.let {
                    // Passes a negative pixel value computed from 40dp to CardStackDecorator; the
                    // decoration is added only when a new adapter is built.
                    binding.spinWheelView.rvSpinRewardStack.addItemDecoration(
                        CardStackDecorator(-Util.convertDpToPixel(40f, it.applicationContext).toInt())
                    )
                }
                binding.spinWheelView.rvSpinRewardStack.layoutManager = layoutManager
                activity?.let {
                    // The callback receives the item the adapter reports, and non-null items
                    // update spinWheelBannerExpiry, so the countdown follows the current card.
                    cardImageStackAdapter = CardImageStackAdapter(
                        it.applicationContext,
                        reversedRewardItemsList, 5000
                    ) { rewardItemsDetails ->
                        rewardItemsDetails?.let { details ->
                            updateCardExpiry(details)
                        }
                    }
                    binding.spinWheelView.rvSpinRewardStack.adapter = cardImageStackAdapter
                }
            }
            // Runs for both the new and the reused adapter; the adapter is non-null here because
            // activity was checked above.
            cardImageStackAdapter!!.startShuffleCardTimer()
            // Sets the expiry from the front card right away, without waiting for the first
            // shuffle callback.
            cardImageStackAdapter!!.getFrontRewardItem()?.let {
                updateCardExpiry(
                    it
                )
            }
        }
    }

    private fun changeSpinRewardCardVisibility(
        isMultipleStackVisible: Boolean,
        isRoundedBackground: Boolean
    ) {
        // true shows the card stack and makes the single icon INVISIBLE, which keeps its layout
        // space; false shows the single icon and hides the stack.
        if (isMultipleStackVisible) {
            binding.spinWheelView.spinIconContainer.visibility = View.INVISIBLE
            binding.spinWheelView.rvSpinRewardStack.visibility = View.VISIBLE
        } else {
            // Dropping the adapter here forces the next multi-reward load to rebuild it from
            // scratch.
            cardImageStackAdapter?.let {
                it.removeCardShuffleTimer()
                cardImageStackAdapter = null
            }
            // true gives the icon a raised white card (used for one reward icon), and false gives
            // a flat transparent card (used for the wheel image).
            if (isRoundedBackground) {
                binding.spinWheelView.spinIconContainer.cardElevation = 2f
                binding.spinWheelView.spinIconContainer.setCardBackgroundColor(Color.WHITE)
            } else {
                binding.spinWheelView.spinIconContainer.cardElevation = 0f
                binding.spinWheelView.spinIconContainer.setCardBackgroundColor(Color.TRANSPARENT)
            }
            binding.spinWheelView.spinIconContainer.visibility = View.VISIBLE
            binding.spinWheelView.spinIcon.visibility = View.VISIBLE
            binding.spinWheelView.rvSpinRewardStack.visibility = View.GONE
        }
    }

    private fun updateCardExpiry(rewardItemsDetails: RewardItemsDetails) {
        // Called from the adapter callback and after each stack load, so the latest front card's
        // expiry is the one the timer uses on the next start.
        spinWheelBannerExpiry = rewardItemsDetails.expiryDate
    }

    private fun showSpinTheWheelBanner() {
        // Only a GONE banner is made visible, and an INVISIBLE banner is left as it is.
        if (binding.spinWheelView.spinTheWheelBannerLayout.visibility == View.GONE) binding.spinWheelView.spinTheWheelBannerLayout.visibility =
            View.VISIBLE
    }

    private fun hideSpinTheWheelBanner() {
        // Only a VISIBLE banner is hidden, and INVISIBLE or GONE are left unchanged.
        if (binding.spinWheelView.spinTheWheelBannerLayout.visibility == View.VISIBLE) binding.spinWheelView.spinTheWheelBannerLayout.visibility =
            View.GONE
    }

    private fun hideBanner() {
        // Hides only the scratch-and-win expiry layout, which is the part that carries the scratch
        // banner.
        binding.scratchWinBannerView.expiryLayout.visibility = View.GONE
    }

    private fun hideViews() {
        val sharedPref = SharedPreferencesManager.getInstance()
        val gameType = sharedPref.gameType
        // Runs on loading or error. It uses the stored game type, so a scratch-card banner is not
        // hidden by this path.
        if (gameType == "TREASURE_CHEST") hideTreasureChestBanner() else if (gameType == "SPIN_THE_WHEEL") hideSpinTheWheelBanner()
    }

    private fun onExpiryLayoutContentClick() {
        // A second tap inside the window that preventMultiClick enforces is ignored.
        if (preventMultiClick()) return
        // An offer id means the deal was already revealed, so the tap logs a scratch_view_deal
        // event and opens the offer. Without one, the tap opens the scratch dialog for the stored
        // card id, and does nothing if that id is null.
        if (offerId != null) {
            val request =
                RegisterPersonalizationEventRequest()
            request.source = personalizationSource
            request.eventName = "scratch_view_deal"
            request.accountType = SharedPreferencesManager.getInstance().accountType
            request.offerId = offerId
            gamificationBannerViewModel.registerPersonalizationEvent(request)
            activity?.let {
                val intent = Intent(activity, OfferDetailsActivity::class.java)
                if (offerId != null) intent.putExtra("OFFER_ID_KEY", offerId)
                // The expiry extra is added only when non-empty, so an empty string set by the
                // treasure-chest path is never forwarded.
                if (expiry != null && expiry?.isNotEmpty() == true) intent.putExtra(
                    "OFFER_EXPIRY_KEY",
                    expiry
                )
                startActivity(intent)
            }
        } else {
            scratchCardId?.let { showDailyScratchCardDialog(it) }
        }
    }

    private fun showDailyScratchCardDialog(scratchCardId: String) {
        // The dialog lives in the child fragment manager, so it is tied to this fragment's
        // lifecycle rather than the activity's.
        val fragmentManager = childFragmentManager
        val dailyScratchCardDialogFragment =
            DailyScratchCardDialogFragment.newInstance(scratchCardId).apply {
                // Dismissing with state loss allowed avoids an exception if the tap arrives after
                // state was saved; the series is then reloaded so the banner reflects the scratch.
                onNegative {
                    dismissAllowingStateLoss()
                    gamificationBannerViewModel.isGuestUser()
                    getLotterySeries()
                }
                // Lets the dialog hide the scratch banner directly without going through a reload.
                setScratchCardDialogListener(object : ScratchCardDialogListener {
                    override fun hideScratchCardBanner() {
                        hideBanner()
                    }
                })
            }
        // Not cancelable, so only the dialog's own negative action or its listener closes it.
        dailyScratchCardDialogFragment.isCancelable = false
        val activity = activity
        // The dialog is shown only while the fragment is added and the activity is neither
        // finishing nor destroyed, because showing it then could throw.
        if (activity != null && isAdded && !activity.isDestroyed && !activity.isFinishing) {
            // The class simple name is the tag, so a second call while a dialog is already showing
            // adds no duplicate.
            if (fragmentManager.findFragmentByTag(dailyScratchCardDialogFragment.javaClass.simpleName) == null) {
                dailyScratchCardDialogFragment.show(
                    fragmentManager,
                    dailyScratchCardDialogFragment.javaClass.simpleName
                )
            }
        }
    }

    private fun observeSpinWheelOptIn() {
        // Opt-in runs once per shared view model; later view recreations skip straight to
        // collecting state.
        if (!gamificationBannerViewModel.isOptInCalled()) {
            val sharedPref = SharedPreferencesManager.getInstance()
            // The opt-in call also requires that "gamification" is not listed by
            // checkNonEligibleFeatures.
            if (sharedPref.isGamificationEnabled && !sharedPref.checkNonEligibleFeatures(
                    "gamification"
                )
            ) {
                gamificationBannerViewModel.showLoading()
                gamificationBannerViewModel.spinWheelOptInV2()
                // Tied to viewLifecycleOwner, so the observer is dropped with the view; a null
                // response or a detached fragment leaves the flag unset and fetches nothing.
                gamificationBannerViewModel.spinWheelResponseLiveData.observe(viewLifecycleOwner) {
                    if (it != null && activity != null) {
                        // The flag is set before the fetch so that loadLotterySeries, which checks
                        // it, can run on the next resume.
                        gamificationBannerViewModel.setOptInCalledFlag()
                        gamificationBannerViewModel.getLotterySeriesV2(scratchCardId)
                    }
                }
            }
        }
        // This collection starts even when opt-in was skipped, so a state already held by the view
        // model is rendered on view recreation.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so the handlers never outlive the binding's view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                gamificationBannerViewModel.lotterySeriesStateState.collect {
                    handleGamificationBanner(it)
                }
            }
        }

    }


    internal fun handleGamificationBanner(gamificationBannerResponse: GamificationResponseStateV2) {
        // Only the first matching branch runs, in this order: loading or error, spin success, a
        // non-blank viewType alone, scratch success, then treasure success. A state that carries
        // both a spin and a scratch result therefore renders only the spin part.
        if (gamificationBannerResponse.onLoading || gamificationBannerResponse.onError == true) {
            hideViews()
        } else if (gamificationBannerResponse.onGetSpinTheWheelSuccess != null) {
            gamificationBannerResponse.onGetSpinTheWheelSuccess?.let { onGetSpinTheWheelSuccess(it) }
            // After filling the banner, visibility is decided again from the stored banner type.
            handleViewType(gamificationBannerResponse)
        } else if (!gamificationBannerResponse.viewType.isNullOrBlank()) {
            // A state with only a viewType changes visibility without reloading content.
            handleViewType(gamificationBannerResponse)
        } else if (gamificationBannerResponse.onGetDailyScratchCardSuccess != null) {
            onGetDailyScratchCardSuccess(gamificationBannerResponse.onGetDailyScratchCardSuccess)
        } else if (gamificationBannerResponse.onGetTreasureChestSuccess != null) {
            gamificationBannerResponse.onGetTreasureChestSuccess?.let { onGetTreasureChestSuccess(it) }
        }
    }

    private fun onGetSpinTheWheelSuccess(beginSpinTheWheel: BeginSpinTheWheel) {
        // Stored in the shared view model so that onSpinBannerArrowClick and other users of the
        // view model read the same response later.
        gamificationBannerViewModel.beginSpinTheWheelResponse = beginSpinTheWheel
        val sharedPref: SharedPreferencesManager =
            SharedPreferencesManager.getInstance()
        sharedPref.setSpinTheWheelEnabled(true)

        // Three cases follow: a displayable banner with details and a non-empty expiry is filled
        // in; otherwise a popup flag opens SpinWheelActivity; otherwise the banner type is reset
        // to TYPE_NONE and the banner hidden.
        if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.displayBanner
            && gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails != null
            && !TextUtils.isEmpty(
                gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.expiryDate
            )
        ) {
            /* Set card title */
            spinWheelBannerExpiry = gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.expiryDate
            // Color.parseColor throws IllegalArgumentException on a malformed color string, so
            // every theme color used below must be a valid color string.
            if (!TextUtils.isEmpty(gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.bannerTitle)) {
                if (!TextUtils.isEmpty(
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerTitleTextColorV1
                    )
                ) binding.spinWheelView.tvSpinTitle.setTextColor(
                    Color.parseColor(
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerTitleTextColorV1
                    )
                )
                // The title text is replaced only when a non-empty title arrives, so an empty
                // title keeps whatever text the view already had.
                binding.spinWheelView.tvSpinTitle.text =
                    gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.bannerTitle
            }

            /* Set card description text */
            if (!TextUtils.isEmpty(gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.bannerDesc)) {
                // The description is made visible when present, but it is never hidden here when
                // absent.
                binding.spinWheelView.tvSpinDesc.visibility = View.VISIBLE
                binding.spinWheelView.tvSpinDesc.text =
                    gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.bannerDesc
                if (!TextUtils.isEmpty(
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerSubTitleTextColorV1
                    )
                ) binding.spinWheelView.tvSpinDesc.setTextColor(
                    Color.parseColor(
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerSubTitleTextColorV1
                    )
                )
            }

            // Example for the chances row: totalRetries 3 and userRetries 2 give 2 ≥ 0, 3 > 1 and
            // 2 ≤ 3, so the row shows if chancesContent is non-empty. With totalRetries 1 it stays
            // hidden, whatever userRetries is.
            if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails != null) {
                /* If number of chances leas than max chance limit, show 'Number of chances' */
                if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails!!.userRetries >= 0 && gamificationBannerViewModel.beginSpinTheWheelResponse!!.totalRetries > 1 && gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails!!.userRetries <= gamificationBannerViewModel.beginSpinTheWheelResponse!!.totalRetries && !TextUtils.isEmpty(
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.chancesContent
                    )
                ) {
                    /* Set number of chances */
                    binding.spinWheelView.cardTvTurns.visibility = View.VISIBLE
                    // The turns background and text colors are parsed whenever the row is shown.
                    binding.spinWheelView.cardTvTurns.setCardBackgroundColor(
                        Color.parseColor(
                            gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerTurnsBackgroundColor
                        )
                    )
                    binding.spinWheelView.tvSpinTurnsLeft.visibility = View.VISIBLE
                    binding.spinWheelView.tvSpinTurnsLeft.setTextColor(
                        Color.parseColor(
                            gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerTurnsTextColor
                        )
                    )
                    binding.spinWheelView.tvSpinTurnsLeft.text =
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.bannerDetails!!.chancesContent
                } else {
                    /* Number of chance not available or more than max chances  */
                    binding.spinWheelView.cardTvTurns.visibility = View.GONE
                    binding.spinWheelView.tvSpinTurnsLeft.visibility = View.GONE
                }

                // With no retries used and a wheel image available, the stack is dropped and the
                // wheel image shows on a flat card. The reward branch below runs afterwards and
                // can override this choice.
                if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails!!.userRetries == 0
                    && !TextUtils.isEmpty(
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerWheelUrl
                    )
                ) {
                    changeSpinRewardCardVisibility(false, false)
                    activity?.let {
                        ImageUtil.loadImage(
                            it,
                            gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources!!.bannerWheelUrl,
                            binding.spinWheelView.spinIcon
                        )
                    }
                }
            }

            /* If User rewards available, show user latest/ recent rewards */
            if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails != null && gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails != null && gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!!.isNotEmpty()) {
                // The first reward's expiry replaces the banner expiry; for two or more rewards
                // the stack's front card may replace it again.
                spinWheelBannerExpiry =
                    gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!![0].expiryDate
                // Two or more rewards give the shuffling card stack, while exactly one reward
                // shows its icon on a raised white card.
                if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!!.size > 1) {
                    loadSpinRewardStack(gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails)
                } else if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!!.size == 1) {
                    changeSpinRewardCardVisibility(false, true)
                    activity?.let {
                        ImageUtil.loadImage(
                            it,
                            gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!![0].rewardIcon,
                            binding.spinWheelView.spinIcon
                        )
                    }
                }
            }

            gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources?.let {
                /* Set spin arrow icon image*/
                if (!TextUtils.isEmpty(it.bannerArrowIconUrl)) {
                    // The arrow image is loaded only while attached to an activity, but the border
                    // and mirroring below are applied either way.
                    activity?.let { context ->
                        ImageUtil.loadImage(
                            context,
                            it.bannerArrowIconUrl, binding.spinWheelView.spinArrowIcon
                        )
                    }
                    /*  Spin arrow icon border*/
                    val drawable =
                        binding.spinWheelView.spinArrowIcon.background as? GradientDrawable
                    // The stroke is drawn only if the arrow background is a GradientDrawable; its
                    // width comes from the x_1 dimension, and no stroke is applied when the
                    // activity is gone.
                    if (drawable != null && !TextUtils.isEmpty(it.bannerArrowIconBorderColor)) {
                        val width = activity?.resources?.getDimensionPixelSize(R.dimen.x_1)
                        width?.let { w ->
                            drawable.setStroke(
                                w,
                                Color.parseColor(it.bannerArrowIconBorderColor)
                            )

                        }
                    }
                    // The arrow is mirrored horizontally when the app language is "ar", compared
                    // case-insensitively; a null language counts as empty and is not mirrored.
                    if ((sharedPref.appLanguage ?: "").equals("ar", true)) {
                        binding.spinWheelView.spinArrowIcon.rotationY = 180f
                    }
                }

                /*  Change Spin Banner Background color */
                if (!TextUtils.isEmpty(it.spinBannerBackgroundColorV1)) {
                    // The background color is applied only when the theme supplies one, so
                    // otherwise the layout's own background stays.
                    binding.spinWheelView.spinBannerCard.setBackgroundColor(
                        Color.parseColor(
                            it.spinBannerBackgroundColorV1
                        )
                    )
                }
                val context = activity
                // Everything from here on, including showing the banner and hiding the progress
                // layout, happens only when an expiry exists. Without one, the progress layout is
                // left as it is.
                if (!TextUtils.isEmpty(spinWheelBannerExpiry) && it != null && context != null) {
                    // A non-empty box color gives five copies of it, and the timer then uses that
                    // flat list for both halves. An empty list means the theme's separate upper
                    // and bottom colors are used.
                    val removedGradientColorList = removeGradientFromSpinWheelTimerCount(it)
                    binding.spinWheelView.spinWheelExpiryTimer.initTimerLayout(
                        getFlipTimerDataForSpinWheel(
                            it, removedGradientColorList.isEmpty(), removedGradientColorList
                        )
                    )
                    binding.spinWheelView.spinWheelExpiryTimer.visibility = View.VISIBLE
                    // The bold font is applied only if it loads; a null result keeps the timer's
                    // default typeface.
                    val font = ResourcesCompat.getFont(context, R.font.lato_bold)
                    font?.let { typeface ->
                        binding.spinWheelView.spinWheelExpiryTimer.setCustomTypeface(typeface)
                    }
                    // The countdown length is the time from now until the expiry string, as
                    // computed by DateValidator.
                    val milliSeconds =
                        DateValidator.getInstance().getTimeDifferenceInMilli(spinWheelBannerExpiry)
                    binding.spinWheelView.spinWheelExpiryTimer.startCountDown(milliSeconds)
                    // Visibility is settled after the timer starts, so a floating-widget type
                    // keeps the banner hidden while its timer still runs.
                    if (gamificationBannerViewModel.getGamificationBannerType() == "TYPE_BANNER") {
                        showSpinTheWheelBanner()
                    } else {
                        hideSpinTheWheelBanner()
                    }
                    binding.spinWheelView.spinTheWheelProgressLayout.visibility = View.GONE
                    binding.spinWheelView.spinWheelExpiryTimer.setCountdownListener(object :
                        CountDownClock.CountdownCallBack {
                        override fun countdownAboutToFinish() {
                            // Empty
                        }

                        // When time runs out the banner type is written straight into shared
                        // preferences, not through the view model, and the banner is hidden until
                        // new data arrives.
                        override fun countdownFinished() {
                            binding.spinWheelView.spinWheelExpiryTimer.cancelCountDownTimer()

                            /* Hide spin banner once the countdown ends */
                            SharedPreferencesManager.getInstance()
                                .setGamificationBannerType("TYPE_NONE")
                            binding.spinWheelView.spinTheWheelBannerLayout.visibility = View.GONE
                        }
                    })
                }
            }

        } else if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.displayPopup) {
            // The popup path hides the inline banner, logs a spin_the_wheel_view_popup event, and
            // opens the wheel through the launcher, so the result callback reloads the series.
            binding.spinWheelView.spinTheWheelBannerLayout.visibility = View.GONE
            gamificationBannerViewModel.registerPersonalizationEvent(
                "spin_the_wheel_view_popup",
                null
            )
            activity?.let {
                val intent = Intent(activity, SpinWheelActivity::class.java)
                intent.putExtra(
                    "SPIN_THE_WHEEL_DATA",
                    gamificationBannerViewModel.beginSpinTheWheelResponse
                )
                // Launching only while the fragment is added keeps the launcher from being used
                // after the fragment is removed.
                if (isAdded) {
                    activityResultLauncher.launch(intent)
                }
            }
        } else {
            // The stored banner type is reset, so loadLotterySeries shows nothing for this game on
            // the next resume either.
            sharedPref.setGamificationBannerType("TYPE_NONE")
            binding.spinWheelView.spinTheWheelBannerLayout.visibility = View.GONE
        }
    }

    private fun removeGradientFromSpinWheelTimerCount(resources: ThemeResources): ArrayList<String> {
        // Returns an empty list when no box color is set, and otherwise five copies of it. For
        // example, "#FF0000" gives five "#FF0000" entries.
        val removedGradientColorList = arrayListOf<String>()
        if (!TextUtils.isEmpty(resources.bannerExpiryTimerBoxColor)) {
            // Stops at five entries, the count this code fills for the flip timer.
            while (removedGradientColorList.size < 5) {
                removedGradientColorList.add(resources.bannerExpiryTimerBoxColor!!)
            }
        }
        return removedGradientColorList
    }

    private fun getFlipTimerDataForSpinWheel(
        resources: ThemeResources,
        isShowGradient: Boolean,
        removedGradientColorList: ArrayList<String>
    ): FlipTimerData {
        // When isShowGradient is true the theme's own upper and bottom lists are used; otherwise
        // both halves get the same flat list, so neither half shows a gradient.
        return FlipTimerData(
            resources.bannerExpiryClockTextColor,
            resources.bannerExpiryTimerTextColorV1,
            if (isShowGradient) resources.bannerExpiryTimerUpperBoxColor else removedGradientColorList,
            if (isShowGradient) resources.bannerExpiryTimerBottomBoxColor else removedGradientColorList,
            resources.bannerExpiryTimerHookColor
        )
    }

    private fun onGetDailyScratchCardSuccess(dailyScratchCardResponse: GetDailyScratchCardResponse?) {
        val sharedPref = SharedPreferencesManager.getInstance()
        // A scratch-card response turns off the treasure-chest flag in preferences.
        sharedPref.setTreasureChestEnabled(false)
        dailyScratchCardResponse?.let {
            if (it.isDisplayBanner) {
                // An offerId means the deal is already revealed and the banner links to it.
                // Without one, the first scratch card's id is stored; a null id opens no dialog.
                if (it.offerId != null && it.offerId?.isNotEmpty() == true) {
                    // The banner becomes visible here, in the card branch below, or not at all; an
                    // empty card list leaves the layout unchanged.
                    binding.scratchWinBannerView.expiryLayout.visibility = View.VISIBLE
                    offerId = it.offerId
                } else {
                    it.scratchCardList?.let { cardList ->
                        if (cardList.isNotEmpty()) {
                            cardList.firstOrNull()?.let { list ->
                                binding.scratchWinBannerView.expiryLayout.visibility = View.VISIBLE
                                scratchCardId = list.scratchCardId
                                // This placeholder text is overwritten by the countdown when an
                                // expiry is present.
                                binding.scratchWinBannerView.endTime.text =
                                    getString(R.string.scratch_and_win_message)
                            }
                        }
                    }
                }
                // The expiry is saved before updateEndTime runs, because the countdown reads the
                // field rather than taking an argument.
                if (it.expiry != null && it.expiry?.isNotEmpty() == true) {
                    expiry = it.expiry
                    updateEndTime()
                }
                // Without an offer image, the image layout is hidden so an image from a previous
                // response is not left visible.
                if (dailyScratchCardResponse.offerImageUrl != null && dailyScratchCardResponse.offerImageUrl?.isNotEmpty() == true) {
                    activity?.let { context ->
                        ImageUtil.loadImage(
                            context,
                            dailyScratchCardResponse.offerImageUrl,
                            binding.scratchWinBannerView.luckyDealImage
                        )
                    }
                    binding.scratchWinBannerView.luckyDealImageLayout.visibility = View.VISIBLE
                } else {
                    binding.scratchWinBannerView.luckyDealImageLayout.visibility = View.GONE
                }
            } else if (it.isDisplayPopup) {
                // The popup path hides the inline banner and opens the dialog only for a non-empty
                // first card id; an empty list or id shows nothing.
                hideBanner()
                it.scratchCardList?.let { cardList ->
                    if (cardList.isNotEmpty()) {
                        cardList.firstOrNull()?.let { list ->
                            scratchCardId = list.scratchCardId
                            if (scratchCardId != null && scratchCardId!!.isNotEmpty()) {
                                showDailyScratchCardDialog(scratchCardId!!)
                            }
                        }
                    }
                }
            }
        }
    }


    private fun getLotterySeries() {
        // Skipped when the fragment is detached from its activity. The request carries the current
        // scratchCardId, which may be null.
        if (activity != null) {
            gamificationBannerViewModel.getLotterySeriesV2(scratchCardId)
        }
    }

    private fun updateEndTime() {
        // The result is read as hours, minutes and seconds at indices 0, 1 and 2, as the
        // treasure-chest timer's fields show.
        val time =
            DateValidator.getInstance().getTimeDifference(expiry)
        if (!isDetached && isAdded) {
            // If nothing is left at the first check, the banner is hidden at once and no runnable
            // is posted.
            if (time[0] > 0 || time[1] > 0 || time[2] > 0) {
                // The runnable re-reads expiry and reposts itself every 1000 ms. For example, [0,
                // 0, 30] displays "00", "00", "30" and counts down until all three reach zero,
                // when the banner hides and the loop stops.
                binding.scratchWinBannerView.endTime.post(object : Runnable {
                    override fun run() {
                        // Checked on every tick, so the loop ends quietly once the fragment is
                        // detached or removed.
                        if (!isDetached && isAdded) {
                            val time = DateValidator.getInstance()
                                .getTimeDifference(expiry)
                            if (time[0] <= 0 && time[1] <= 0 && time[2] <= 0) {
                                hideBanner()
                            } else {
                                // The inner ends_time format, in Locale.ENGLISH, builds the clock
                                // text, and luckyExpiresInDays wraps it in the localized message.
                                binding.scratchWinBannerView.endTime.text = String.format(
                                    getString(R.string.luckyExpiresInDays), String.format(
                                        Locale.ENGLISH,
                                        getString(R.string.ends_time),
                                        String.format(Locale.ENGLISH, "%02d", time[0]),
                                        String.format(Locale.ENGLISH, "%02d", time[1]),
                                        String.format(Locale.ENGLISH, "%02d", time[2])
                                    )
                                )
                                binding.scratchWinBannerView.endTime.postDelayed(this, 1000)
                            }
                        }
                    }
                })
            } else {
                hideBanner()
            }
        }
    }

    private fun onGetTreasureChestSuccess(treasureChestResponse: TreasureChestResponse) {
        // Kept in a field so that a later banner tap can choose its destination from this
        // response.
        this.treasureChestResponse = treasureChestResponse
        SharedPreferencesManager.getInstance().setTreasureChestEnabled(true)
        this.treasureChestResponse?.let { res ->
            if (res.isDisplayBanner) {
                // A banner expiry is required for the countdown. When the reward carries an offer
                // id, that reward's expiry and id replace the banner's, so the timer and the click
                // target match the reward.
                if (!TextUtils.isEmpty(res.bannerDetails!!.expiryDate)) {
                    expiry = res.bannerDetails!!.expiryDate
                    if (res.rewardItemDetails != null && res.rewardItemDetails?.getOfferId() != null) {
                        expiry = res.rewardItemDetails!!.getExpiryDate()
                        offerId = res.rewardItemDetails!!.getOfferId()
                    } else {
                        offerId = ""
                    }
                    // Starts the treasure countdown from the expiry just chosen.
                    updateTreasureEndTime()
                } else {
                    // Empty strings rather than null, so no expiry extra is forwarded and offerId
                    // is non-null.
                    expiry = ""
                    offerId = ""
                }
                // Text and images are set only when present, so an empty field keeps the layout's
                // current content.
                if (!TextUtils.isEmpty(res.bannerDetails!!.bannerTitle)) binding.treasureChestBannerView.bannerText.text =
                    res.bannerDetails!!.bannerTitle!!
                if (!TextUtils.isEmpty(res.bannerDetails!!.bannerDesc)) binding.treasureChestBannerView.pickText.text =
                    res.bannerDetails!!.bannerDesc
                activity?.let { context ->
                    if (!TextUtils.isEmpty(res.bannerDetails!!.bannerImage)) ImageUtil.loadImage(
                        context, res.bannerDetails!!.bannerImage, binding.treasureChestBannerView.treasureLuckyDealImage
                    )
                    if (!TextUtils.isEmpty(res.bannerDetails!!.bannerBackground)) ImageUtil.loadImage(
                        context,
                        res.bannerDetails!!.bannerBackground,
                        binding.treasureChestBannerView.imageviewBannerBg
                    )
                }
                // The banner is shown and the progress placeholder from loadLotterySeries is
                // hidden together, once the content is set.
                binding.treasureChestBannerView.treasureChestBannerLayout.visibility = View.VISIBLE
                binding.treasureChestBannerView.treasureChestProgressLayout.visibility = View.GONE
            } else if (res.isDisplayPopup) {
                // The popup path hides the banner and opens TreasureChestActivity through the
                // launcher, so its result triggers a reload.
                hideTreasureChestBanner()
                activity?.let {
                    val intent = Intent(activity, TreasureChestActivity::class.java)
                    intent.putExtra("TREASURE_DATA", res)
                    if (isAdded) {
                        activityResultLauncher.launch(intent)
                    }
                }
            } else {
                // Neither banner nor popup: the treasure banner is simply hidden.
                hideTreasureChestBanner()
            }
        }
    }

    private fun onTreasureChestBannerContentClick() {
        if (preventMultiClick()) return
        // A tap before any treasure response arrives does nothing.
        treasureChestResponse?.let {
            // rewardType 0 reopens the chest activity through the launcher. Otherwise rewardItem 1
            // opens offer details, and rewardItem 5 with reward details opens the subscription
            // screen; any other value does nothing.
            if (it.rewardType == 0) {
                activity?.let { context ->
                    val intent = Intent(activity, TreasureChestActivity::class.java)
                    intent.putExtra("TREASURE_DATA", it)
                    if (isAdded) {
                        activityResultLauncher.launch(intent)
                    }
                }
            } else if (it.rewardItem == 1) {
                // Logs treasure_chest_view_deal with the current offerId before navigating.
                val request = RegisterPersonalizationEventRequest()
                request.eventName = "treasure_chest_view_deal"
                request.source = personalizationSource
                request.accountType = SharedPreferencesManager.getInstance().accountType
                request.offerId = offerId
                gamificationBannerViewModel.registerPersonalizationEvent(request)
                activity?.let { context ->
                    val intent = Intent(activity, OfferDetailsActivity::class.java)
                    // offerId is never null on this path after a banner response, so the extra is
                    // always added, possibly as an empty string.
                    if (offerId != null) intent.putExtra("OFFER_ID_KEY", offerId)
                    if (expiry != null && expiry?.isNotEmpty() == true) {
                        intent.putExtra("OFFER_EXPIRY_KEY", expiry)
                    }
                    startActivity(intent)
                }
            } else if (it.rewardItem == 5 && it.rewardItemDetails != null) {
                val request = RegisterPersonalizationEventRequest()
                request.eventName = "treasure_chest_view_deal"
                request.source = personalizationSource
                request.accountType = SharedPreferencesManager.getInstance().accountType
                request.offerId = offerId
                gamificationBannerViewModel.registerPersonalizationEvent(request)
                activity?.let { context ->
                    val intent = Intent(activity, SpecialOfferSubscriptionActivity::class.java)
                    // The promo code is passed as GIFT_CODE only when present.
                    if (it.rewardItemDetails?.getPromoCode() != null) intent.putExtra(
                        "GIFT_CODE",
                        it.rewardItemDetails?.getPromoCode()
                    )
                    startActivity(intent)
                }
            }
        }
    }

    private fun hideTreasureChestBanner() {
        // Hides only the treasure banner layout; the progress placeholder is left as it is.
        binding.treasureChestBannerView.treasureChestBannerLayout.visibility = View.GONE
    }

    private fun updateTreasureEndTime() {
        // Same per-second loop as updateEndTime, but it writes hours, minutes and seconds into
        // separate views and hides the treasure banner at zero.
        val time =
            DateValidator.getInstance().getTimeDifference(expiry)
        if (!isDetached && isAdded) {
            if (time[0] > 0 || time[1] > 0 || time[2] > 0) {
                // The runnable reposts itself every 1000 ms on the banner layout while any of the
                // three parts is above zero and the fragment is added.
                binding.treasureChestBannerView.treasureChestBannerLayout.post(object : Runnable {
                    override fun run() {
                        if (!isDetached && isAdded) {
                            val time = DateValidator.getInstance().getTimeDifference(expiry)
                            if (time[0] <= 0 && time[1] <= 0 && time[2] <= 0) {
                                hideTreasureChestBanner()
                            } else {
                                // Each part is zero-padded to two digits in Locale.ENGLISH, so 1
                                // hour 5 minutes shows "01", "05", "00".
                                binding.treasureChestBannerView.treasureChestExpiryLayout.hourText.text =
                                    java.lang.String.format(Locale.ENGLISH, "%02d", time[0])
                                binding.treasureChestBannerView.treasureChestExpiryLayout.minutesText.text =
                                    java.lang.String.format(Locale.ENGLISH, "%02d", time[1])
                                binding.treasureChestBannerView.treasureChestExpiryLayout.secondsText.text =
                                    java.lang.String.format(Locale.ENGLISH, "%02d", time[2])
                                binding.treasureChestBannerView.treasureChestBannerLayout.postDelayed(
                                    this, 1000
                                )
                            }
                        }
                    }
                })
            } else {
                // An expiry already in the past hides the banner at once.
                hideTreasureChestBanner()
            }
        }
    }

    internal fun onSpinBannerArrowClick() {
        if (preventMultiClick()) return
        // The tap is ignored until a spin response with user details is stored in the view model.
        if (gamificationBannerViewModel.beginSpinTheWheelResponse != null && gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails != null) {
            // Remaining spins open the wheel through the launcher. For example, totalRetries 3 and
            // userRetries 1 give 1 < 3, so the wheel opens.
            if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails!!.userRetries < gamificationBannerViewModel.beginSpinTheWheelResponse!!.totalRetries) {
                activity?.let {
                    val intent = Intent(activity, SpinWheelActivity::class.java)
                    intent.putExtra(
                        "SPIN_THE_WHEEL_DATA",
                        gamificationBannerViewModel.beginSpinTheWheelResponse
                    )
                    if (isAdded) {
                        activityResultLauncher.launch(intent)
                    }
                }
            } else if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.totalRetries == 1
                && gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails!!.userRetries == 1
            ) {
                var gamificationOfferItem: RewardItemsDetails? = null
                if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails != null && gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!!.size == 1) {
                    gamificationOfferItem =
                        gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!![0]
                }
                when (gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItem) {
                    1, 2, 3, 7 -> {
                        if (!TextUtils.isEmpty(gamificationOfferItem?.redirectionURL)) {
                            // The host activity must implement DeepLinkInterface, otherwise this
                            // cast throws ClassCastException.
                            DeepLinkHelper.handleURLSchema(
                                gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!![0].redirectionURL!!,
                                activity, activity as DeepLinkInterface, false,
                                personalizationSource
                            )
                        }
                    }
                    // Same action as the branch above, but it also requires a non-null activity
                    // before linking.
                    4, 5, 6 -> {
                        if (!TextUtils.isEmpty(gamificationOfferItem?.redirectionURL) && activity != null) {
                            DeepLinkHelper.handleURLSchema(
                                gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!![0].redirectionURL!!,
                                activity, activity as DeepLinkInterface, false,
                                personalizationSource
                            )
                        }
                    }
                }
            } else if (gamificationBannerViewModel.beginSpinTheWheelResponse!!.totalRetries > 1 &&
                gamificationBannerViewModel.beginSpinTheWheelResponse!!.totalRetries == gamificationBannerViewModel.beginSpinTheWheelResponse!!.userDetails!!.userRetries
                && gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails != null && gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails!!.isNotEmpty()
            ) {
                // All spins used out of several (for example 3 of 3) with rewards present opens
                // the reward list. startActivity is used here, so returning does not trigger a
                // reload.
                val intent = Intent(activity, SpinRewardListActivity::class.java)
                // The reward list is cast to ArrayList for the parcelable extra, together with the
                // theme resources for styling.
                intent.putParcelableArrayListExtra(
                    "extra_reward_list",
                    gamificationBannerViewModel.beginSpinTheWheelResponse!!.rewardItemsDetails as ArrayList<RewardItemsDetails>?
                )
                intent.putExtra(
                    "extra_reward_theme_resource",
                    gamificationBannerViewModel.beginSpinTheWheelResponse!!.themeResources
                )
                startActivity(intent)
            }
        }
    }

    companion object
}
