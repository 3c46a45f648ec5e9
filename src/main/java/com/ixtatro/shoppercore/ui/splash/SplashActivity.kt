/*
 * Shows the launch screen, asks SplashVM for an access token on each resume, and turns the view
 * model's LiveData signals into navigation to the force-update screen, the login screen or the
 * home page. onCreate prepares the layout, language, retry button and animation, and passes a
 * notification or deep-link payload to the view model. onResume requests the token and registers
 * the observers. The flags isAuthSaved, isStopped, isTokenExpired and isFinishing are shared by
 * lifecycle callbacks, observers and delayed Handler tasks. The timer path also copies push or
 * custom-page extras into NotificationData.
 */
package com.ixtatro.shoppercore.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.ixtatro.cs.SendBirdManager
import com.ixtatro.shoppercore.HomePageActivity
import com.ixtatro.shoppercore.NotificationData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.StoreNotificationData
import com.ixtatro.shoppercore.UpdateAppActivity
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgActSplashBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.ui.activity.LoginActivity
import com.ixtatro.shoppercore.ui.base.BaseActivity
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.segment.analytics.Analytics

/**
 * Splash screen shown on launch; requests the access token and then routes to login or home.
 */
class SplashActivity : BaseActivity<EgActSplashBinding, SplashVM>() {

    private val TAG = SplashActivity::class.java.simpleName
    val viewModel: SplashVM by viewModels()

    /**
     * Each of these calls initializeShopper() while the activity instance is built, so the values
     * are read once per instance.
     */
    private val latitude = ShopperInitializer.initializeShopper().latitude
    private val longitude = ShopperInitializer.initializeShopper().longitude
    private val phoneNumber = ShopperInitializer.initializeShopper().userNumber
    private val language = ShopperInitializer.initializeShopper().language

    /**
     * Set in onPause, which always ends the splash; the splash timer checks it so no
     * screen is launched from a finishing splash.
     */
    private var isFinishing = false
    /**
     * Set to true by a failed configuration or an Error state; the retry button then calls
     * versionCheck() instead of getAccessToken().
     */
    private var isAuthSaved = false
    /**
     * True between onStop and onStart; the userRegisterStatus observer drops messages while it is
     * set, so no dialog opens on a stopped screen.
     */
    private var isStopped = false
    /**
     * When true, the error text and retry button are shown and onResume skips the automatic
     * getAccessToken(), so only a retry press requests a token.
     */
    private var isTokenExpired = false

    companion object {
        /**
         * The extras set here are read by openHome, which opens store search with this query and
         * retailer instead of the plain home page.
         */
        fun getInstanceForSearch(
            context: Context,
            searchQuery: String,
            retailerId: Int
        ): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("searchQuery", searchQuery)
            intent.putExtra("retailerId", retailerId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(binding.root)
        SessionManager.getInstance().currentActivity = this
        AppUtils.setLanguage(this)

        if (ShopperInitializer.initializeShopper().isSmiles && !TextUtils.isEmpty(language))
            AppPreferences.setLanguage(language)

        // getBoolean returns false when ERROR_UNAUTHORIZED is absent, so a normal launch requests
        // a token on resume.
        intent.extras?.apply {
            isTokenExpired = getBoolean("ERROR_UNAUTHORIZED")
        }

        if (!ShopperInitializer.initializeShopper().isSmiles)
            binding.tvVersion.text = AppUtils.getVersionName("V ")

        if (isTokenExpired) {
            binding.tvSomethingWentWrong.visibility = View.VISIBLE
            binding.tvRetry.visibility = View.VISIBLE
        }

        // The retry button hides both error views, then picks the call by isAuthSaved.
        binding.tvRetry.setOnClickListener {
            binding.tvRetry.visibility = View.GONE
            binding.tvSomethingWentWrong.visibility = View.GONE
            if (isAuthSaved)
                viewModel.versionCheck()
            else
                viewModel.getAccessToken()
        }

        showAnimation()

        // A logged-in user's basket is emptied on every splash launch.
        if (AppPreferences.isLogin())
            BasketManager.clearItems()

        ShopperCoreData.getInstance().trackScreenView("Splash Screen")
        AppPreferences.setLastMinuteOrderId(0)

        ShopperInitializer.initializeShopper().isDebug

        // A notification payload takes precedence; the deep link is handled only when there is no
        // notification data.
        if (ShopperInitializer.initializeShopper().notificationData.isNotEmpty()) {
            // Notification
            viewModel.processNotification()

        } else if (ShopperInitializer.initializeShopper().deeplink.isNotEmpty()) {
            // Deep Link
            viewModel.fireBaseDeepLinking()
        }

        EventTracker.getInstance().suspendClevertapInAppNotifications()
        SendBirdManager.setSendBirdInitialized(false)
    }

    /**
     * finish() removes the splash, so Back from the update screen does not return here.
     */
    private fun checkForceUpdate() {
        startActivity(Intent(this, UpdateAppActivity::class.java))
        finish()
    }

    private fun goToHomePageWithTimer() {

        // Runs 2500 ms later on the looper of the calling thread; the isFinishing check stops a
        // launch if onPause ran during the delay.
        Handler().postDelayed({
            if (!isFinishing) {

                val allCachedLocations = DatabaseManager.getAllLocations()

                // Login opens only when the user is logged out and no locations are cached; a
                // logged-out user with one cached location goes to openHome instead.
                if ((AppPreferences.isLogin() || allCachedLocations.size > 0) != true) {
                    startActivity(
                        LoginActivity.getIntent(
                            this,
                            2,
                            4
                        )
                    )
                    finish()
                } else
                    openHome()

                // Extras are copied after the navigation call, into the NotificationData singleton
                // that outlives this activity.
                intent?.extras?.apply {
                    if (containsKey("push_type")) {
                        if (containsKey("order_id")) {
                            // A null or non-string order_id value is skipped.
                            getString("order_id")?.let { NotificationData.getInstance().orderId = it }
                        }
                        // Only a message containing "substitution" sets the substitution flag.
                        val msg = getString("message")
                        // A push_type payload without a message is not a substitution.
                        if (msg?.contains("substitution") == true) {
                            NotificationData.getInstance().isSubstitution = true
                        }
                        NotificationData.getInstance().saveData()
                    }
                    // Check if custom page id and store id are available in the extras
                    else if (containsKey("customPageId") && containsKey("storeID")) {
                        // Both ids go to NotificationData and StoreNotificationData, but only
                        // NotificationData is saved here.
                        NotificationData.getInstance().cpid = getString("customPageId")!!
                        NotificationData.getInstance().storeId = getString("storeID")!!
                        StoreNotificationData.getInstance().cpid = getString("customPageId")!!
                        StoreNotificationData.getInstance().storeId = getString("storeID")!!
                        NotificationData.getInstance().saveData()
                    }
                }
            }
        }, 2500L)
    }

    private fun openHome() {
        // Identifies the user to analytics when they are logged in but the Segment traits have no
        // userId yet.
        if (AppPreferences.isLogin() && AppUtils.isEmpty(
                Analytics.with(ShopperCoreData.getContext()).analyticsContext.traits()
                    .userId()
            )
        )
            EventTracker.getInstance().identifyUser()

        if (ShopperInitializer.initializeShopper().isSmiles)
            ShopperInitializer.initializeShopper().setLastRegisteredNumber(
                ShopperInitializer.initializeShopper().userNumber)

        // Posted with zero delay, so the launch runs after the current main-thread message
        // finishes.
        Handler().postDelayed({
            // getInt falls back to 0 if retailerId is missing while searchQuery is present.
            val intent: Intent = this.intent.extras?.let { bundle ->
                if (bundle.containsKey("searchQuery")) {
                    val rid = bundle.getInt("retailerId")
                    val query = bundle.getString("searchQuery")
                    HomePageActivity.newInstanceForStoreSearch(query!!, rid, this)
                } else
                    HomePageActivity.newInstance(this)
            } ?: HomePageActivity.newInstance(this)


            // Outside Smiles the task is cleared so home becomes its root; in Smiles the existing
            // task stays.
            if (!ShopperInitializer.initializeShopper().isSmiles) {
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            startActivity(intent)
            finish()
        }, 0L)
    }

    /**
     * Registered from onResume, after the token request has been made.
     */
    private fun setObservers() {

        // A failed configuration marks the auth step done so retry repeats only the version check.
        viewModel.configurationStatus.observe(this) { success ->
            if (!success) {
                isAuthSaved = true
                binding.tvRetry.visibility = View.VISIBLE
            }
        }

        viewModel.uiStateLiveData.observe(this) {
            when (it) {
                UIState.ShowLoading -> {

                }
                is UIState.Error -> {
                    isAuthSaved = true
                    binding.tvRetry.visibility = View.VISIBLE
                    // The exception message replaces the error text.
                    binding.tvSomethingWentWrong.text = it.exception.message
                }
                UIState.HideLoading -> {

                }

                else -> {}
            }
        }

        // This failure leaves isAuthSaved unchanged, so retry calls getAccessToken() again unless
        // an earlier failure set it.
        viewModel.accessTokenStatus.observe(this) { success ->
            if (!success) {
                binding.tvRetry.visibility = View.VISIBLE
                AppUtils.badRequestDialog(resources.getString(R.string.eg_error_internal_server))
            }
        }

        viewModel.userRegisterStatus.observe(this) { msg ->
            if (isStopped)
                return@observe

            // Pressing OK closes the splash.
            AppUtils.showDialogWithOKButtonListener(this, msg) {
                finish()
            }
        }

        viewModel.checkForceUpdate.observe(this) {
            if (it)
                checkForceUpdate()
        }

        viewModel.navigateToHomeWithTimer.observe(this) {
            if (it)
                goToHomePageWithTimer()
        }

        viewModel.navigateToHome.observe(this) {
            if (it)
                openHome()
        }
    }

    /**
     * Three cases: Smiles single-store market, other Smiles flavours, and the standalone shopper
     * app.
     */
    private fun showAnimation() {
        if (ShopperInitializer.initializeShopper().isSmiles) {
            // For enum constants, === compares the same way as ==.
            if (ShopperInitializer.initializeShopper().flavour === ShopperInitializer.MarketType.SINGLE_STORE) {
                binding.lottieView.setAnimation(R.raw.splash_animation_smiles_market)
            } else {
                binding.lottieView.setAnimation(R.raw.splash_animation_sdk)
            }
        } else {
            binding.lottieView.setAnimation(R.raw.splash_animation_shopper)
        }
    }

    override fun getViewBinding(): EgActSplashBinding {
        return EgActSplashBinding.inflate(layoutInflater)
    }

    /**
     * isFinishing() is the Activity method, separate from the field; both branches set the field
     * so the pending timer launches nothing.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing())
            isFinishing = true
        else {
            isFinishing = true
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        ShopperCoreData.getInstance().setCurrentActivity(this)
        EventTracker.getInstance().sendScreen("Splash Screen")
        if (!isTokenExpired)
            viewModel.getAccessToken()
        EventLoggerFactory.setCurrentScreen(this, true, null)
        // The first-open flag is cleared only once the user is logged in.
        if (AppPreferences.isFirstOpen())
            if (AppPreferences.isLogin())
                AppPreferences.setFirstOpened()

        setObservers()
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
