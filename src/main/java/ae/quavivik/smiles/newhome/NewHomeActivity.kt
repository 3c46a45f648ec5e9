/*
 * Hosts the signed-in home screen: a NavHostFragment whose destinations are switched by a bottom
 * navigation bar, backed by a shared NewHomeActivityViewModel whose flows are collected here while
 * the activity is at least STARTED. onCreate wires navigation, reads the launch extras (enrollment
 * result, validated promo code, notification id, deep link, tab index) and routes to the matching
 * tab, screen or subscription request. Local broadcasts and profile callbacks reach the same open*
 * helpers, which navigate only when the target is not already shown. Screens started for a result
 * return through launchers that may relaunch settings, refresh the language or open a deep link.
 */
package ae.quavivik.smiles.newhome

import ae.quavivik.smiles.R
import ae.quavivik.smiles.addressbook.ui.LocationAccessActivityV2
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.data.interfaces.NewHomeFragmentInstanceCount
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivityNewHomeBinding
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.home.WelcomeDialogFragment
import ae.quavivik.smiles.home.sharedviewmodel.NewHomeActivityViewModel
import ae.quavivik.smiles.interfaces.NewProfileInterface
import ae.quavivik.smiles.kt.presentation.about.AboutSmilesActivity
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription.SmilesSubscriptionFragment
import ae.quavivik.smiles.kt.utility.visible
import ae.quavivik.smiles.kt.utility.gone
import ae.quavivik.smiles.notifications.NotificationDetailsActivity
import ae.quavivik.smiles.settings.ChangeMobileNumberActivity
import ae.quavivik.smiles.settings.SettingsActivity
import ae.quavivik.smiles.ui.BottomBarVisibilityListener
import ae.quavivik.smiles.ui.guest.BottomSheetGuest
import ae.quavivik.smiles.utils.DateValidator
import ae.quavivik.smiles.utils.LocaleHelper

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils

/**
 * Implements the profile, deep-link, bottom-bar and fragment-count callbacks so hosted fragments
 * and helpers can call back into it. Several of them only forward to newHomeActivityViewModel, and
 * their results come back through the flows collected in the observe* methods.
 */
@AndroidEntryPoint
class NewHomeActivity : Hilt_NewHomeActivity(), NewProfileInterface, DeepLinkInterface,
    BottomBarVisibilityListener, NewHomeFragmentInstanceCount {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and is shared
     * with any fragment that asks for the activity's viewmodel.
     */
    private val newHomeActivityViewModel: NewHomeActivityViewModel by viewModels()

    /**
     * Set in onCreate before any listener or observer can use it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityNewHomeBinding

    /**
     * Null unless the launch intent carried a validated promo code. onCreate uses it to decide
     * between the welcome dialog and the promo subscription, and onSmilesSubscriptionSuccess reads
     * it again for the duration and the toast text.
     */
    private var validatePromoCodeResponse: ValidatePromoCodeResponse? = null

    /**
     * Taken from navHostFragment in onCreate; every open* helper and the item listener navigate
     * through it.
     */
    private lateinit var navController: NavController

    /**
     * Its child fragment manager's back stack count drives the back-press rule in
     * onBackPressNavigation.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * -1 means no tab was requested. handleCurrentTabFromNotification maps 2, 4 and 5 to
     * favourites, coupons and subscription; any other value opens home.
     */
    private var tabKey: Int = -1

    /**
     * Activity result launchers have to be registered before the activity reaches STARTED, hence
     * the field initializer. Settings, change mobile number and the intent returned by the about
     * screen all report back here.
     */
    private val activitySettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without data does nothing, so neither a relaunch nor a language
                // update happens.
                val data: Intent? = result.data
                data?.let {
                    // A language switch reopens settings in the new language; leaving them then sends the language.
                    if (it.getBooleanExtra("RESTART_FLAG", false)) callActivitySettingsLauncher(data) else updateLanguage()
                }
            }
        }

    //ask permission from user in case of post notification
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            // Only a denial writes the preference; a grant leaves the stored value as it was.
            SharedPreferencesManager.getInstance().isNotificationsEnabled = false
        }
    }

    /**
     * Receivers stay null until registerReceivers creates them, so onDestroy unregisters only the
     * ones that exist.
     */
    private var homeFragmentReceiver: HomeFragmentReceiver? = null
    private var changeMobileNumberReceiver: ChangeMobileNumberReceiver? = null

    private var openSettingsReceiver: OpenSettingsReceiver? = null
    private var smilesSubscriptionReceiver: SmilesSubscriptionReceiver? = null

    private var favouritesReceiver: FavouritesReceiver? = null
    private var couponVouchersReceiver: CouponVouchersReceiver? = null

    /**
     * On RESULT_OK the intent returned by the about screen is launched as-is through
     * activitySettingsLauncher, so the screen it opens reports its result through the settings
     * callback above.
     */
    private val activityAboutSmilesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.let {
                    activitySettingsLauncher.launch(it)
                }
            }
        }

    /**
     * Used only for location-dependent deep links: after the location screen returns RESULT_OK,
     * its DYNAMIC_URL extra is opened. A cancel or a missing URL drops the link.
     */
    private val locationAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.getStringExtra("DYNAMIC_URL")?.let { dynamicLink ->
                    openDynamicLink(dynamicLink)
                }
            }
        }

    /**
     * Incremented by updateHomeFragmentCount; never reset while this instance lives.
     */
    private var newHomeFragmentCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        sessionStarted = true
        screenName = "home_screen"

        // Assigned before super.onCreate, so it already exists while the base onCreate runs. Only
        // broadcasts with LOG_OUT_FLAG true log out, and the guest flag is passed only when the
        // extra is present, otherwise the no-argument logout() is used.
        clearActivityStack = object : KillReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("LOG_OUT_FLAG", false)) {
                    if (intent.hasExtra("EXTRA_IS_GUEST")) {
                        logout(intent.getBooleanExtra("EXTRA_IS_GUEST", false))
                    } else {
                        logout()
                    }
                }
            }
        }

        super.onCreate(savedInstanceState)
        // Receivers are registered here and released in onDestroy, so broadcasts reach this
        // instance for its whole lifetime, even while stopped.
        registerReceivers()

        supportActionBar?.hide()
        // Copied before any viewmodel request below so those requests see the current source.
        newHomeActivityViewModel.personalizationSource = personalizationSource

        binding = ActivityNewHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout's fragment must be a NavHostFragment, or the cast throws ClassCastException.
        navHostFragment =
            supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navController = navHostFragment.navController

        // The explore item's title and selector icon are set here at runtime, overriding whatever
        // the menu resource holds.
        binding.newBottomNavigation.menu.findItem(R.id.nav_smiles_explore_all)
            .setTitle(getString(R.string.nav_smiles_explore_all))
        binding.newBottomNavigation.menu.findItem(R.id.nav_smiles_explore_all)
            .setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_nav_explore_all_item_selector))

        binding.newBottomNavigation.apply {
            // The returned value decides whether the tapped item is shown as selected. In guest
            // mode, every tab except home sets isChecked to false, so the tap still navigates but
            // the selection does not move. fenraNexHelperBottomNavigationLog then sends guests on
            // restricted tabs back to home.
            setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.nav_home -> {
                        item.isChecked = true
                        navController.navigate(R.id.nav_home)
                    }

                    R.id.nav_smiles_explore_all -> {
                        Log.d("TAG", "onCreate: ----- ${item.title} ${item.isChecked}")
                        item.isChecked = !SharedPreferencesManager.getInstance()
                            .isUserSelectedGuestMode
                        navController.navigate(R.id.nav_smiles_explore_all)
                    }

                    R.id.nav_coupons_vouchers -> {
                        Log.d("TAG", "onCreate: ----- ${item.title} ${item.isChecked}")
                        item.isChecked = !SharedPreferencesManager.getInstance()
                            .isUserSelectedGuestMode
                        navController.navigate(R.id.nav_coupons_vouchers)
                    }
                    R.id.nav_favourites -> {
                        Log.d("TAG", "onCreate: ----- ${item.title} ${item.isChecked}")
                        item.isChecked = !SharedPreferencesManager.getInstance()
                            .isUserSelectedGuestMode
                        navController.navigate(R.id.nav_favourites)
                    }
                    R.id.nav_profile -> {
                        item.isChecked =
                            !SharedPreferencesManager.getInstance().isUserSelectedGuestMode
                        navController.navigate(R.id.nav_profile)
                    }
                }
                Log.d("TAG", "onCreate: ${item.title} & ${item.isChecked}")
                // Returned to the bottom bar; false keeps the previous item highlighted, as
                // described above.
                item.isChecked
            }
        }

        // Every destination change, whether from a tap, back press, deep link or an open* helper,
        // goes through fenraNexHelperBottomNavigationLog, which keeps the checked item in step and
        // applies the guest redirect.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            fenraNexHelperBottomNavigationLog(destination.id)
        }

        onBackPressNavigation(binding.newBottomNavigation)

        // Requested on every onCreate, including recreation after a configuration change.
        newHomeActivityViewModel.getConsentDialogue()

        // The typed getParcelableExtra overload exists only from API 33; older versions use the
        // untyped one. A missing extra gives null.
        val enrollResponse =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "ENROLL_MEMBER_OUTPUT_KEY",
                EnrollResponse::class.java
            ) else intent.getParcelableExtra<EnrollResponse>(
                "ENROLL_MEMBER_OUTPUT_KEY"
            )

        validatePromoCodeResponse =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "KEY_VALIDATE_PROMO_CODE_OUTPUT",
                ValidatePromoCodeResponse::class.java
            ) else intent.getParcelableExtra(
                "KEY_VALIDATE_PROMO_CODE_OUTPUT"
            )

        // Launched before any subscription request below is made; collection itself starts once
        // the activity is STARTED.
        observeLifeStyleSubscription()
        enrollResponse?.let {
            // The welcome dialog needs a positive type and must not be type 1 when a promo
            // response exists. Type 1 with a promo response: no dialog, checkPromoCodeAndSubscribe
            // subscribes. Type 1 without one: dialog shown. Type 3 with a promo response: dialog
            // shown. Type 0: nothing.
            if (it.getType() > 0 && (validatePromoCodeResponse == null || it.getType() != 1)) showWelcomeDialog(
                enrollResponse
            )
        }
        // Any promo response, valid or not, is handled here: valid ones subscribe, invalid ones
        // show their message.
        validatePromoCodeResponse?.let {
            checkPromoCodeAndSubscribe(it)
        }

        //Handle notification
        checkMessageIdToOpenNotificationDetails()
        // Each observe* call starts a lifecycleScope coroutine; they are cancelled when the
        // activity is destroyed.
        observerUpdateLanguage()
        observeEmailVerification()
        observeLiveChat()
        observeTravelPartnerUrl()
        observeCBDUserDetails()
        observerUiState()
        checkNotificationPermission()

        // The deep link is handled first, then the notification grocery launch, then the tab
        // choice, which always navigates somewhere within the host.
        intent?.let { deepLinkIntent ->
            handleDeepLinkUrl(deepLinkIntent)
            initIxtaTroFromNotification(deepLinkIntent)
            handleCurrentTabFromNotification(deepLinkIntent)
        }
        val sharedPreferencesManager = SharedPreferencesManager.getInstance()
        // Groceries are preloaded only when a location id is stored; an empty id skips it.
        if (sharedPreferencesManager.locationId.isNotEmpty()) {
            IxtaTroHelper.preLoadForGroceries(this)
        }

        // rateApp runs on each onCreate until the isRateDone preference is set.
        if (!sharedPreferencesManager.isRateDone) {
            rateApp()
        }
    }

    /**
     * Opens the settings screen again, keeping the language change count of the returned data
     *
     * @param data The result data returned by the settings screen.
     */
    private fun callActivitySettingsLauncher(data: Intent) {
        // A fresh intent is built, so only the language change count carries over; it defaults to
        // 0 when the returned data lacks it.
        val intent = Intent(this, SettingsActivity::class.java)
        intent.putExtra(
            "LANGUAGE_CHANGE_COUNT_KEY",
            data.getIntExtra("LANGUAGE_CHANGE_COUNT_KEY", 0)
        )
        activitySettingsLauncher.launch(intent)
    }

    /**
     * check if message id to open notification details
     *
     */
    private fun checkMessageIdToOpenNotificationDetails() {
        // An empty id is ignored. The extra is removed before opening so a later read of this same
        // intent does not open the details twice.
        val messageId = intent.getStringExtra("NOTIFICATION_ID_KEY")
        messageId?.let {
            if (it.isNotEmpty()) {
                intent.removeExtra("NOTIFICATION_ID_KEY")
                openNotificationDetails(it)
            }
        }
    }

    /**
     * The progress dialog follows the loading flag: shown while true, hidden on any state with
     * loading false.
     */
    private fun observerUiState() {
        newHomeActivityViewModel.uiState.observe(this) {
            if (it.loading)
                showProgressDialog()
            else {
                hideProgressDialog()
                it.updateUnlimitedBottomText
            }
        }
    }

    private fun observerUpdateLanguage() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the activity drops below STARTED and resumes
            // on the next start, so no UI work runs in the background.
            newHomeActivityViewModel.updateLanguage.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(UpdateLanguageCollector(this@NewHomeActivity))
        }
    }

    private fun observeLifeStyleSubscription() {
        lifecycleScope.launch {
            // Subscription outcomes go to LifeStyleSubscriptionCollector, which receives this
            // activity as its target.
            newHomeActivityViewModel.lifeStyleSubscribe.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect(LifeStyleSubscriptionCollector(this@NewHomeActivity))
        }
    }

    /**
     * Observe Email Verification link Data
     *
     */
    private fun observeEmailVerification() {
        lifecycleScope.launch {
            // Results of verifyUserEmail arrive here.
            newHomeActivityViewModel.emailVerified.flowWithLifecycle(
                lifecycle, Lifecycle.State.STARTED
            ).collect(EmailVerificationCollector(this@NewHomeActivity))

        }
    }

    private fun observeLiveChat() {
        lifecycleScope.launch {
            // Results of getLiveChatDetails arrive here.
            newHomeActivityViewModel.liveChat.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(LiveChatCollector(this@NewHomeActivity))
        }
    }

    private fun observeTravelPartnerUrl() {
        lifecycleScope.launch {
            // Results of getTravelPartnerUrl arrive here.
            newHomeActivityViewModel.travelPartnerUrl.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect(TravelPartnerUrlCollector(this@NewHomeActivity))
        }
    }

    private fun observeCBDUserDetails() {
        lifecycleScope.launch {
            // Inside launch, the bare this is the coroutine's CoroutineScope, so the collector
            // gets that scope plus the activity.
            newHomeActivityViewModel.userCBDDetails.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect(CBDUserDetailsCollector(this, this@NewHomeActivity))
        }
    }

    private fun handleCurrentTabFromNotification(intent: Intent) {
        // Without extras tabKey keeps its current value, -1 on first use, which ends in openHome.
        intent.extras?.let { bundle ->
            tabKey = bundle.getInt("TAB_INDEX_KEY", -1)
            // The update popup shows only when IS_ALLOWED is true and the user has not cancelled
            // it before; its text comes from preferences, not the intent.
            if (bundle.getBoolean("IS_ALLOWED")) {
                SharedPreferencesManager.getInstance().let { sharedPreferencesManager ->
                    if (!sharedPreferencesManager.isPopupCancelled) {
                        val popupMessage = sharedPreferencesManager.popupMessage
                        showUpdateDialog(popupMessage)
                    }
                }
            }
        }
        // Example: TAB_INDEX_KEY 4 calls openCouponsVouchers; 3 or a missing key falls to
        // openHome, which does nothing when home is already shown.
        when (tabKey) {
            2 -> {
                openFavourites()
            }

            4 -> {
                openCouponsVouchers()
            }

            5 -> {
                openSmilesSubscription()
            }

            else -> {
                openHome()
            }
        }
    }

    fun restartActivity() {
        // The new instance is started with no extras, so no deep link, tab, enrollment or promo
        // handling repeats.
        finish()
        val intent = Intent(this, NewHomeActivity::class.java)
        startActivity(intent)
    }

    private fun initIxtaTroFromNotification(intent: Intent) {
        // This runs only when flag_open_ixtatro is true. The source is "notification", and both
        // deep-link strings are empty.
        if (intent.getBooleanExtra("flag_open_ixtatro", false)) {
            // May be null when the notification lacks the extra; it is passed on unchanged.
            val additionalInfoValue =
                intent.getStringExtra("EXTRA_ADDITIONAL_INFO_VALUE")
            val isSingleStore = intent.getBooleanExtra("FLAG_SINGLE_STORE", false)
            IxtaTroHelper.initIxtaTro(
                this,
                this,
                false,
                additionalInfoValue,
                "",
                "",
                "notification",
                isSingleStore
            )
        }

    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
        // asked. The request is made on every onCreate while it is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) requestPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    private fun fenraNexHelperBottomNavigationLog(destinationId: Int) {
        // Example: nav_coupons_vouchers gives 3. Any destination outside the five tabs, such as
        // the subscription screen, gives 0 and is logged as home.
        val navSelection = when (destinationId) {
            R.id.nav_home -> 0
            R.id.nav_favourites -> 1
            R.id.nav_smiles_explore_all -> 2
            R.id.nav_coupons_vouchers -> 3
            R.id.nav_profile -> 4
            else -> 0
        }
        Log.d("TAG", "onCreate : count ${navSelection}")

        // For guests, indexes 1, 3 and 4 send them back to home and show the guest bottom sheet;
        // explore (2) and home stay open to guests.
        when (navSelection) {
            1 -> {
                binding.newBottomNavigation.menu.findItem(R.id.nav_favourites).isChecked = true
                if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode) {
                    openHome()
                    BottomSheetGuest.newInstance().show(this.supportFragmentManager, null)
                }
            }

            2 -> {
                binding.newBottomNavigation.menu.findItem(R.id.nav_smiles_explore_all).isChecked =
                    true
            }

            3 -> {
                binding.newBottomNavigation.menu.findItem(R.id.nav_coupons_vouchers).isChecked =
                    true
                if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode) {
                    openHome()
                    BottomSheetGuest.newInstance().show(this.supportFragmentManager, null)
                }
            }

            4 -> {
                binding.newBottomNavigation.menu.findItem(R.id.nav_profile).isChecked = true
                if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode) {
                    openHome()
                    BottomSheetGuest.newInstance().show(this.supportFragmentManager, null)
                }
            }

            else -> {
                binding.newBottomNavigation.menu.findItem(R.id.nav_home).isChecked = true
            }
        }
        // Logged after the redirect, so a guest tapping favourites is logged as 1 even though
        // openHome then causes a second change logged as 0.
        FenraNexHelper.logNewHomePageBottomNav(navSelection)
        // Every destination change shows the bar again, undoing an earlier
        // toggleBottomBarVisibility(false).
        handleBottomNavigationVisibility()
    }

    /**
     * Handle bottom navigation visibility
     *
     */
    private fun handleBottomNavigationVisibility() {
        binding.newBottomNavigation.visible()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the nav graph has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun onBackPressNavigation(bottomNavigation: BottomNavigationView) {
        onBackPressedDispatcher.addCallback(this) {
            // Counts fragments on the NavHostFragment's own back stack, not the activity's.
            val backStackEntryCount = navHostFragment.childFragmentManager.backStackEntryCount
            // Example: on favourites with one entry stacked, back selects home; on home, or with
            // an empty stack, back finishes the activity. Setting selectedItemId runs the item
            // listener, which navigates to nav_home.
            if (bottomNavigation.selectedItemId != R.id.nav_home && backStackEntryCount >= 1) {
                bottomNavigation.selectedItemId = R.id.nav_home
            } else {
                finish()
            }
        }
    }

    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        // Profile screens log analytics through the viewmodel rather than directly.
        newHomeActivityViewModel.logEvent(eventName, bundle)
    }

    // region Profile Actions
    fun onGetUserCBDDetailsFailure(message: String) {
        // The failure message is ignored; the CBD screen is opened as the fallback.
        DeepLinkHelper.openCBDActivity(this, personalizationSource)
    }

    fun onGetUserCBDDetailsSuccess(userCBDDetailsResponse: UserCBDDetailsResponse) {
        // A non-empty redirection URL is recorded as a personalization event and opened as a web
        // page; an empty or null one falls back to the CBD screen.
        if (!StringUtils.isEmpty(userCBDDetailsResponse.cbdRedirectionUrl)) {
            newHomeActivityViewModel.registerPersonalizationEvent(
                "cbd_redirection_url",
                "deepLink",
                personalizationSource
            )
            DeepLinkHelper.openWebPage(
                this,
                userCBDDetailsResponse.cbdRedirectionUrl
            )
        } else {
            DeepLinkHelper.openCBDActivity(this, personalizationSource)
        }
    }

    override fun performProfileAction(actionItem: Int, data: Intent?) {
        // 1 updates the language, 2 coupons, 3 subscription, 4 about, 5 settings, 6 favourites;
        // other values do nothing here.
        when (actionItem) {
            4 -> {
                onAboutSmilesClick()
            }

            5 -> {
                onSettingsClick()
            }

            3 -> {
                openSmilesSubscription()
            }

            2 -> {
                openCouponsVouchers()
            }

            6 -> {
                openFavourites()
            }

            1 -> {
                updateLanguage()
            }
        }

        // Checked after whichever action ran, even for an unmatched actionItem, so a changed
        // mobile number always restarts the activity.
        if (data?.getBooleanExtra("MOBILE_NUMBER_CHANGED_FLAG", false) == true) {
            restartActivity()
        }
    }

    /**
     * Update the language over the API
     * And make sure all the server driven services get refreshed with latest language data
     *
     */
    fun updateLanguage() {
        // Analytics and, when eligible, the grocery SDK get the language before the viewmodel call
        // sends it to the server; the outcome returns through the updateLanguage flow.
        FenraNexHelper.setFenraNexLanguage(LocaleHelper.appLanguage)
        // The grocery SDK language is updated only when ixtatro_platform is not listed as
        // non-eligible.
        if (!SharedPreferencesManager.getInstance()
                .checkNonEligibleFeatures("ixtatro_platform")
        ) {
            IxtaTroHelper.updateIxtaTroLanguage(this)
        }
        newHomeActivityViewModel.updateLanguage()
    }

    internal fun onSettingsClick() {
        // Its result goes to activitySettingsLauncher, which may relaunch settings or update the
        // language.
        val settingsIntent = Intent(this, SettingsActivity::class.java)
        activitySettingsLauncher.launch(settingsIntent)
    }

    // endregion

    /***
     * Open the notification details.
     * @param messageId Message Id to fetch the notification(push) details.
     */
    private fun openNotificationDetails(messageId: String) {
        // NOTIFICATION_FLAG_KEY marks the details screen as opened from a push message.
        val intent = Intent(this, NotificationDetailsActivity::class.java).apply {
            // Add the message Id to intent
            putExtra("NOTIFICATION_ID_KEY", messageId)

            // Add the notification flag
            putExtra("NOTIFICATION_FLAG_KEY", true)
        }
        startActivity(intent)
    }

    /**
     * Handle deeplink request
     *
     */
    private fun handleDeepLinkUrl(intent: Intent) {
        // Guests never get deep links handled, whether from onCreate or onNewIntent.
        if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode) {
            return
        }
        // Empty and missing URLs are both ignored.
        val dynamicLink = intent.extras?.getString("DYNAMIC_URL")
        if (!dynamicLink.isNullOrEmpty()) {
            // Location-dependent links go through the location screen first;
            // locationAccessLauncher opens the link only if that screen returns RESULT_OK.
            if (DeepLinkHelper.isLocationDependentPlatform(dynamicLink)) {
                val intent = Intent(this, LocationAccessActivityV2::class.java)
                intent.putExtra("DYNAMIC_URL", dynamicLink)
                intent.putExtra("IS_FROM_HOME_LOCATION", false)
                locationAccessLauncher.launch(intent)
            } else {
                openDynamicLink(dynamicLink)
            }
        }
    }

    /**
     * Open the dynamic link
     *
     * @param dynamicLink The dynamic link to open.
     */
    private fun openDynamicLink(dynamicLink: String) {
        // Uses this activity as both context and deep-link callback.
        DeepLinkHelper.handleURLSchema(
            dynamicLink, this, this, true, null
        )
    }

    /**
     * This will process initiate Switch Store
     * @param context context
     * @param deepLinkInterface deepLinkInterface
     * @param showSwitchDialog showSwitchDialog
     * @param additionalInfoValue  additionalInfoValue
     * @param ixtaTroDeepLink IxtaTroDeepLink
     * @param deepLink DeepLink
     * @param source DEEPLINK Source
     * @param isSingleStore Open Single Store
     */
    override fun initIxtaTro(
        context: Context?,
        deepLinkInterface: DeepLinkInterface?,
        showSwitchDialog: Boolean,
        additionalInfoValue: String?,
        ixtaTroDeepLink: String?,
        deepLink: String?,
        source: String?,
        isSingleStore: Boolean
    ) {
        // Forwards every argument unchanged to IxtaTroHelper.
        IxtaTroHelper.initIxtaTro(
            context,
            deepLinkInterface,
            showSwitchDialog,
            additionalInfoValue,
            ixtaTroDeepLink,
            deepLink,
            source,
            isSingleStore
        )
    }

    /**
     * Request the travel partner url
     * @param urlType type of the travel partner url
     */
    override fun getTravelPartnerUrl(urlType: Int) {
        // The URL comes back through the travelPartnerUrl flow collected in
        // observeTravelPartnerUrl.
        newHomeActivityViewModel.getTravelPartnerUrl(urlType)
    }

    private fun showWelcomeDialog(enrollResponse: EnrollResponse) {
        // The same manager is used for the duplicate check and for showing.
        val fm = supportFragmentManager

        val welcomeDialogFragment = WelcomeDialogFragment.newInstance()
        // The positive button dismisses first, then acts on the enrollment type; other types only
        // dismiss.
        welcomeDialogFragment.onPositive { view ->
            welcomeDialogFragment.dismiss()
            when (enrollResponse.getType()) {
                // Type 1 subscribes to the enrollment's offer with action 1 and the stored msisdn;
                // a null offer id makes the button only dismiss.
                1 -> enrollResponse.getOfferId()?.let { offerId ->
                    val subscribeRequest = SubscribeRequest()
                    subscribeRequest.msisdn = SharedPreferencesManager.getInstance().msisdn
                    subscribeRequest.packageId = offerId
                    subscribeRequest.action = 1
                    newHomeActivityViewModel.lifeStyleSubscribe(subscribeRequest, false)
                }

                3, 4 -> {
                    var redirectionUrl = ""

                    val additionalInfoList = enrollResponse.getAdditionalInfo()
                    // Entries with a null or empty name are skipped; names match redirectionURL
                    // ignoring case, and when several match, the last one wins.
                    if (additionalInfoList != null && additionalInfoList.isNotEmpty()) {
                        for (additionalInfo in additionalInfoList) {
                            if (additionalInfo?.name != null && additionalInfo.name!!.isNotEmpty()) {
                                if (additionalInfo.name.equals("redirectionURL", ignoreCase = true)) redirectionUrl =
                                    "${additionalInfo.value}"
                            }
                        }
                    }

                    // Without a matching entry the URL stays empty and nothing opens.
                    if (!StringUtils.isEmpty(redirectionUrl)) {
                        DeepLinkHelper.handleURLSchema(
                            redirectionUrl,
                            this,
                            this,
                            false,
                            personalizationSource
                        )
                    }
                }

                else -> {}
            }
        }
        // Showing a dialog on a finishing or destroyed activity is skipped.
        if (!isDestroyed && !isFinishing) {
            // The class simple name is the tag, so a dialog already attached is not shown twice.
            if (fm.findFragmentByTag(welcomeDialogFragment.javaClass.simpleName) == null) {
                try {
                    // show can throw IllegalStateException after the state has been saved; the
                    // exception is printed and execution continues.
                    welcomeDialogFragment.show(fm, welcomeDialogFragment.javaClass.simpleName)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                // Logged even when show threw, since it follows the catch block.
                logEvent("welcome_pop_up", Bundle())
            }
        }
    }

    private fun registerReceivers() {
        // An existing instance is reused rather than replaced, so onDestroy unregisters the one
        // that was registered.
        homeFragmentReceiver = homeFragmentReceiver ?: HomeFragmentReceiver()
        // The filter matches only the given action with MIME type text/plain, so senders must set
        // that type. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(
            this,
            homeFragmentReceiver, IntentFilter.create(
                "ACTION_HOME_FRAGMENT",
                "text/plain"
            ),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        changeMobileNumberReceiver = changeMobileNumberReceiver ?: ChangeMobileNumberReceiver()
        ContextCompat.registerReceiver(
            this,
            changeMobileNumberReceiver, IntentFilter.create(
                "ACTION_CHANGE_MOBILE_NUMBER",
                "text/plain"
            ),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        openSettingsReceiver = openSettingsReceiver ?: OpenSettingsReceiver()
        ContextCompat.registerReceiver(
            this,
            openSettingsReceiver, IntentFilter.create(
                "ACTION_OPEN_SETTINGS", "text/plain"
            ),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        smilesSubscriptionReceiver = smilesSubscriptionReceiver ?: SmilesSubscriptionReceiver()
        ContextCompat.registerReceiver(
            this,
            smilesSubscriptionReceiver, IntentFilter.create(
                "ACTION_SMILES_SUBSCRIPTION", "text/plain"
            ),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        favouritesReceiver = favouritesReceiver ?: FavouritesReceiver()
        ContextCompat.registerReceiver(
            this,
            favouritesReceiver, IntentFilter.create(
                "ACTION_FAVOURITES", "text/plain"
            ),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        couponVouchersReceiver = couponVouchersReceiver ?: CouponVouchersReceiver()
        ContextCompat.registerReceiver(
            this,
            couponVouchersReceiver, IntentFilter.create(
                "ACTION_COUPONS_VOUCHERS", "text/plain"
            ),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun getLiveChatDetails(chatbotType: String) {
        // Chat details return through the liveChat flow.
        newHomeActivityViewModel.getLiveChat(chatbotType)
    }

    override fun verifyUserEmail(accountNumber: String, token: String) {
        // Verification results return through the emailVerified flow.
        newHomeActivityViewModel.verifyUserEmailLink(accountNumber, token)
    }

    override fun getUserCBDDetails() {
        // Details return through the userCBDDetails flow collected in observeCBDUserDetails.
        newHomeActivityViewModel.getUserCBDDetails()
    }

    override fun registerIxtaTroPersonalizationEvent(
        registerPersonalizationEventRequest: RegisterPersonalizationEventRequest,
    ) {
        // Forwards the request as-is to the viewmodel.
        newHomeActivityViewModel.registerPersonalizationEvent(registerPersonalizationEventRequest)
    }

    fun onSmilesSubscriptionSuccess(
        subscribeResponse: SubscribeResponse,
        isLifeStylePartnerPromoCode: Boolean
    ) {
        // Logged before the success UI, for both the promo and the non-promo path.
        logEvent("successful_life_style_subscription", Bundle())
        // Only a partner promo subscription with a promo code takes its duration from it; every
        // other case uses 30. Example: duration "90" gives 90, while "abc" or null gives 0.
        val duration = if (isLifeStylePartnerPromoCode) {
            if (validatePromoCodeResponse?.promoCode != null) {
                try {
                    validatePromoCodeResponse?.promoCode?.duration?.toIntOrNull() ?: 0
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    30
                }
            } else {
                30
            }
        } else {
            30
        }
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Adding days through DAY_OF_YEAR rolls over months and years, so 30 days from the last
        // days of December lands in January.
        calendar.add(Calendar.DAY_OF_YEAR, duration)

        FenraNexHelper.logBuy1Get1(
            true,
            duration,
            "Monthly",
            DateValidator.getInstance().formatDate(Date()),
            DateValidator.getInstance().formatDate(calendar.time)
        )

        // A partner promo shows the promo response's message as a toast; otherwise a centred
        // dialog without a negative button is shown.
        if (isLifeStylePartnerPromoCode) {
            Toast.makeText(this, validatePromoCodeResponse?.responseMessage, Toast.LENGTH_LONG)
                .show()
        } else {
            CustomDialogModel(this).let { dialogModel ->
                dialogModel.showIcon()
                dialogModel.title = getString(R.string.subscription_successful)
                // Falls back to the bundled string when the server sends no success message.
                dialogModel.message = if (StringUtils.isEmpty(subscribeResponse.successMessage)) {
                    getString(R.string.subscribedToSmilesMembership)
                } else {
                    subscribeResponse.successMessage
                }
                dialogModel.setHideNegativeButton(true)
                dialogModel.setGravity(Gravity.CENTER)
                dialogModel.type =
                    "SUBSCRIBED_TO_HOUSE_SUCCESS_DIALOG"
                dialogModel.show()
            }

        }
    }

    fun onSmilesSubscriptionFailure(
        message: String?,
        isLifeStylePartnerPromoCode: Boolean
    ) {
        // Logged before the error dialog; both branches show the same dialog with the given
        // message.
        logEvent("failed_life_style_subscription", Bundle())
        if(isLifeStylePartnerPromoCode) {
            showErrorDialog(message)
        }else {
            showErrorDialog(message)
        }
    }

    private fun checkPromoCodeAndSubscribe(validatePromoCodeResponse: ValidatePromoCodeResponse) {
        // A promo code is used only when the response is valid and carries one; otherwise its
        // responseMessage is shown as an error.
        if (validatePromoCodeResponse.valid && validatePromoCodeResponse.promoCode != null) {
            validatePromoCodeResponse.promoCode?.let { promoCode ->
                val subscribeRequest = SubscribeRequest()
                // The request carries the msisdn, the promo's offer id, code and duration, and
                // action 1; the result returns through the lifeStyleSubscribe flow.
                subscribeRequest.msisdn = SharedPreferencesManager.getInstance().msisdn
                subscribeRequest.packageId = promoCode.offerId
                subscribeRequest.promoCode = promoCode.promoCode
                subscribeRequest.duration = promoCode.duration
                subscribeRequest.action = 1
                newHomeActivityViewModel.lifeStyleSubscribe(subscribeRequest, false)
            }
        } else showErrorDialog(validatePromoCodeResponse.responseMessage)
    }

    fun openSmilesSubscriptionFragment(intent: Intent) {
        val offerId = intent.getStringExtra("OFFER_ID_KEY")
        val expiryDate = intent.getStringExtra("EXPIRY_KEY")
        val promoCode = intent.getStringExtra("PROMO_CODE_KEY")
        // personalizationSource is overwritten only when OPEN_SOURCE_KEY is present, and the
        // change persists for later events.
        if (intent.hasExtra("OPEN_SOURCE_KEY")) {
            personalizationSource = intent.getStringExtra("OPEN_SOURCE_KEY")
        }
        // "app" applies only when the extra is absent; if present with a null value, source is
        // null.
        val source =
            if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) intent.getStringExtra(
                "PERSONALIZATION_EVENT_SOURCE"
            ) else "app"

        // An offer id or promo code opens the subscription screen with those values; otherwise the
        // source-only bundle is used, unless the explore tab is already current, in which case
        // nothing happens.
        if (!offerId.isNullOrEmpty() || !promoCode.isNullOrEmpty()) {
            openSmilesSubscription(
                SmilesSubscriptionFragment.getBundleForPromoExpiryDateAndOfferId(
                    false,
                    offerId,
                    promoCode,
                    expiryDate,
                    false,
                    personalizationSource
                )
            )
        } else {
            if (navController.currentDestination == null || navController.currentDestination?.id != R.id.nav_smiles_explore_all) {
                openSmilesSubscription(
                    SmilesSubscriptionFragment.getBundleForSource(false, false, source, personalizationSource)
                )
            }
        }
    }

    inner class HomeFragmentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                try {
                    // The observer is added even when the activity is not started, so the action
                    // can follow later; a failure to add it is printed and the finally block still
                    // runs.
                    lifecycle.addObserver(HomeFragmentObserver(this@NewHomeActivity))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } finally {
                // Acting only at STARTED or above keeps navigation out of a stopped activity;
                // below that the observer is the only path.
                if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                    openHome()
                }
            }
        }
    }

    inner class ChangeMobileNumberReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                try {
                    // Same pattern as HomeFragmentReceiver, ending in openChangeMobileNumber.
                    lifecycle.addObserver(ChangeMobileNumberObserver(this@NewHomeActivity))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } finally {
                if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                    openChangeMobileNumber()
                }
            }
        }
    }

    fun openChangeMobileNumber() {
        // When this preference flag is true, the user gets a not-eligible dialog and no screen
        // opens.
        if (SharedPreferencesManager.getInstance().isEtisalatUser) {
            showErrorDialog(
                getString(R.string.not_eligible_title),
                getString(R.string.change_mobile_not_eligible_message)
            )
        } else {
            val intent = Intent(this, ChangeMobileNumberActivity::class.java)
            // Launched through the settings launcher, so a RESULT_OK from this screen also runs
            // that launcher's language handling.
            activitySettingsLauncher.launch(intent)
        }
    }

    fun startChatActivity(intent: Intent, bundle: Bundle? = null) {
        try {
            bundle?.let {
                // The given bundle's extras are merged into the intent before starting.
                intent.putExtras(bundle)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    inner class OpenSettingsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                try {
                    // Same pattern as HomeFragmentReceiver, ending in onSettingsClick.
                    lifecycle.addObserver(OpenSettingsObserver(this@NewHomeActivity))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } finally {
                if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                    onSettingsClick()
                }
            }
        }
    }

    inner class SmilesSubscriptionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                try {
                    // The observer gets this same Intent object; the source extra below is added
                    // after the observer is created.
                    lifecycle.addObserver(SmilesSubscriptionObserver(intent, this@NewHomeActivity))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } finally {
                // Runs even if adding the observer failed, so openSmilesSubscriptionFragment
                // always finds PERSONALIZATION_EVENT_SOURCE set to the current source.
                intent.putExtra(
                    "PERSONALIZATION_EVENT_SOURCE",
                    personalizationSource
                )
                if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                    openSmilesSubscriptionFragment(intent)
                }
            }
        }
    }

    inner class FavouritesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                try {
                    // Same pattern as HomeFragmentReceiver, ending in openFavourites.
                    lifecycle.addObserver(FavouritesObserver(this@NewHomeActivity))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } finally {
                if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                    openFavourites()
                }
            }
        }
    }

    inner class CouponVouchersReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                try {
                    // Same pattern as HomeFragmentReceiver, ending in openCouponsVouchers.
                    lifecycle.addObserver(CouponVouchersObserver(this@NewHomeActivity))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } finally {
                if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                    openCouponsVouchers()
                }
            }
        }
    }

    fun openHome() {
        // A null current destination counts as not on home.
        if (navController.currentDestination == null || (navController.currentDestination?.id != R.id.nav_home)) {
            binding.newBottomNavigation.menu.findItem(R.id.nav_home).isChecked = true
            // Setting selectedItemId runs the item listener, which also navigates to nav_home.
            binding.newBottomNavigation.selectedItemId = R.id.nav_home
            navController.navigate(R.id.nav_home)
        }
    }

    fun openFavourites() {
        // Skipping navigation when already on favourites avoids stacking a second copy.
        if (navController.currentDestination == null || (navController.currentDestination?.id != R.id.nav_favourites)) {
            navController.navigate(R.id.nav_favourites)
        }
    }

    fun openCouponsVouchers() {
        if (navController.currentDestination == null || (navController.currentDestination?.id != R.id.nav_coupons_vouchers)) {
            navController.navigate(R.id.nav_coupons_vouchers)
        }
    }

    private fun openSmilesSubscription() {
        // Navigation is skipped while the explore tab is current, not when the subscription screen
        // itself is current.
        if (navController.currentDestination == null || (navController.currentDestination?.id != R.id.nav_smiles_explore_all)) {
            navController.navigate(R.id.nav_smiles_subscription)
        }
    }

    private fun openSmilesSubscription(bundle: Bundle) {
        // Navigates through the action with the given bundle, with no check of the current
        // destination.
        navController.navigate(R.id.smiles_subscription_action, bundle)

    }

    private fun onAboutSmilesClick() {
        // Its result goes to activityAboutSmilesLauncher.
        val intent = Intent(this@NewHomeActivity, AboutSmilesActivity::class.java)
        activityAboutSmilesLauncher.launch(intent)
    }

    /**
     * Pre-increment returns the new value: the first call returns 1, the second 2.
     */
    override fun updateHomeFragmentCount() = ++newHomeFragmentCount

    override fun toggleBottomBarVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            binding.newBottomNavigation.visible()
        } else {
            // gone also removes the bar's layout space; a later destination change makes it
            // visible again.
            binding.newBottomNavigation.gone()
        }
    }

    override fun markNotificationRead(notificationId: String?) {
        // The base handling runs first, then an open_os_notification personalization event is
        // recorded with no deep link.
        super.markNotificationRead(notificationId)
        newHomeActivityViewModel.registerPersonalizationEvent(
            "open_os_notification",
            null,
            personalizationSource
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Search intents only show a toast with the query; view intents show the selected
        // suggestion's data string.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            Toast.makeText(this, "Searching by: $query", Toast.LENGTH_SHORT).show()
        } else if (Intent.ACTION_VIEW == intent.action) {
            //if you type something in the search box and you get some results from the searchManager, you can get the selected item
            val selectedItem = intent.dataString
            // getIntent is not replaced here, so tab, notification and promo extras of the new
            // intent are not read; only its deep link is handled below.
            Toast.makeText(this, "Suggestion: $selectedItem", Toast.LENGTH_SHORT).show()
        }
        // handle deeplink while activity is foreground
        handleDeepLinkUrl(intent)
    }

    override fun onResume() {
        // The event is tracked on every resume, before the base onResume runs.
        AdjustHelper.trackEvent("ADJUST_EVENT_TOKEN")
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each receiver registered in onCreate is unregistered once, here.
        homeFragmentReceiver?.let {
            unregisterReceiver(homeFragmentReceiver)
        }
        changeMobileNumberReceiver?.let {
            unregisterReceiver(changeMobileNumberReceiver)
        }

        openSettingsReceiver?.let {
            unregisterReceiver(openSettingsReceiver)
        }

        smilesSubscriptionReceiver?.let {
            unregisterReceiver(smilesSubscriptionReceiver)
        }

        favouritesReceiver?.let {
            unregisterReceiver(favouritesReceiver)
        }

        couponVouchersReceiver?.let {
            unregisterReceiver(couponVouchersReceiver)
        }
    }
}
