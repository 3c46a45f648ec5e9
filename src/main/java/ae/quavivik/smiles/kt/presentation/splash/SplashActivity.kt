package ae.quavivik.smiles.kt.presentation.splash

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherResponse
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionResponse
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.databinding.ActivitySplashBinding
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.SplashViewModel
import ae.quavivik.smiles.login.ui.login.LoginActivity
import ae.quavivik.smiles.login.ui.onboarding.OnBoardingActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.newhome.NewHomeActivity
import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.apache.commons.lang3.StringUtils
import org.norvevik.g.utils.GlobalEnvSetting

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Normalized deep link built by handleDynamicURL and read by goToHomeScreen. It stays null
     * when no link applies, and goToHomeScreen then logs a direct open.
     */
    private var dynamicURL: String? = null
    private lateinit var binding: ActivitySplashBinding
    private val splashViewModel: SplashViewModel by viewModels()
    private val splashTime: Long = 250 // 250 ms
    /**
     * Set by openApplication from the version check and forwarded as the IS_ALLOWED extra to home
     * and login. It is false until the check succeeds.
     */
    private var isAllowed: Boolean = false

    /**
     * Resolves a pending Firebase dynamic link from the launch intent, with listeners bound to
     * this activity. A found link goes to handleDynamicURL. A null result, a result without a
     * link, or a failure all fall back to handleDeeplink, so routing continues in every case.
     */
    private fun getDynamicLink() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                    if (deepLink != null)
                        handleDynamicURL(deepLink)
                    else
                        handleDeeplink()
                } else
                    handleDeeplink()
            }
            .addOnFailureListener(this) { e ->
                Log.d("Dynamic Link: ", "getDynamicLink:onFailure")
                e.printStackTrace()
                handleDeeplink()
            }
    }


    /**
     * Maps the version check result onto either the error layout or the success path. Loading and
     * Logout leave the splash unchanged.
     */
    private val validateAppVersionObserver = Observer<ResultData<ValidateAppVersionResponse?>> {
        when (it) {
            is ResultData.Loading -> {

            }

            is ResultData.Success -> {
                it.data?.let { it1 ->
                    onValidateAppVersionSuccess(it1)
                } ?: run {
                    // A success without a body is shown as a generic error rather than leaving the
                    // user on the splash.
                    onMambaError(MambaError.OTHER)
                    binding.clMambaErrorLayout.textviewErrorDescription.text = getGenericErrorMessage()
                }
            }
            is ResultData.Failed -> {
                onMambaError(MambaError.OTHER)
                // Failed results show the server's message as the error description.
                binding.clMambaErrorLayout.textviewErrorDescription.text = it.message
            }
            is ResultData.Exception -> {
                // Exceptions are turned into a specific MambaError by getMambaError.
                onMambaError(getMambaError(it.exception))
            }

            is ResultData.Logout -> {

            }
        }
    }


    /**
     * Used when no dynamic link resolved. The launch intent's data URI, if present, is parsed like
     * a dynamic link; otherwise home opens with no link.
     */
    private fun handleDeeplink() {
        if (intent.data != null) {
            handleDynamicURL(intent.data!!)
        } else {
            goToHomeScreen()
        }
    }


    /**
     * Ends the splash by opening home with the IS_ALLOWED flag. finish() removes the splash from
     * the back stack.
     */
    private fun goToHomeScreen() {
        splashViewModel.setDailyScratchCardType(2)
        val intent_ = Intent(this@SplashActivity, NewHomeActivity::class.java);
        intent_.putExtra("IS_ALLOWED", isAllowed)
        splashViewModel.setManualLocationUpdated(false)

        // Analytics depend on dynamicURL. A non-empty value is passed on as DYNAMIC_URL and logged
        // as a DeepLink open; empty or null is logged as Direct with "0".
        dynamicURL?.let {
            if (it.isNotEmpty()) {
                intent_.putExtra("DYNAMIC_URL", it)
                FenraNexHelper.logEventOpenApp("DeepLink", it, null, null);
            } else {
                FenraNexHelper.logEventOpenApp("Direct", "0", null, null);
            }
        }
                ?: FenraNexHelper.logEventOpenApp("Direct", "0", null, null);
        startActivity(intent_);
        finish()
    }

    /**
     * Routes a link to one of two outcomes. A recognised offer opens details over home. Any other
     * link is rewritten into dynamicURL, and goToHomeScreen then passes it to home.
     */
    private fun handleDynamicURL(deepLink: Uri) {
        Log.d("Dynamic Link: ", deepLink.toString())

        var offerId: String? = null
        var offerType: String? = null

        // Links already in the smiles scheme are kept as is. A non-null dynamicURL also disables
        // the path-segment fallback below.
        if (deepLink.toString().startsWith("smiles")) {
            dynamicURL = deepLink.toString()
        }

        if (deepLink.toString().contains("sharefb/")) {
            // Turns the path marker into a query start so the sanitizer can read the values. For
            // example, ".../sharefb/offerid=12&offertype=voucher" becomes
            // ".../sharefb?offerid=12&offertype=voucher", giving id 12 and type voucher.
            val deepLinkValue = deepLink.toString().replaceFirst("sharefb/".toRegex(), "sharefb?")
            val sanitizer = UrlQuerySanitizer(deepLinkValue)
            offerId = sanitizer.getValue("offerid");

            if (offerId == null)
                // The alternate key is tried only when the first is null. Here, unlike in the
                // other branch, an empty value is kept.
                offerId = sanitizer.getValue("OFFER_ID_KEY");

            offerType = sanitizer.getValue("offertype");
            if (offerType == null) //offertype, Offertype, offerType support all types.
                offerType = sanitizer.getValue("offerType");


        } else {
            // Other links use the standard query. Each alternate key is tried when the first is
            // missing or empty.
            offerId = deepLink.getQueryParameter("offerid");
            if (offerId == null || offerId.isEmpty())
                offerId = deepLink.getQueryParameter("OFFER_ID_KEY");

            offerType = deepLink.getQueryParameter("offertype");
            if (offerType == null || offerType.isEmpty())
                offerType = deepLink.getQueryParameter("offerType");

        }
        // Fall back to the last two path segments as offer id and offer type
        if ((offerId == null || offerId.isEmpty()) && dynamicURL == null) {
            // For a link ending in ".../offer/123/discount", the id becomes "123" and the type
            // becomes "discount". Links with fewer than two segments keep their earlier values.
            val pathSegments = deepLink.pathSegments
            if (pathSegments != null && pathSegments.size > 1) {
                offerId = pathSegments[pathSegments.size - 2]
                offerType = pathSegments[pathSegments.size - 1]
            }
        }


        // Details open only when the id is non-empty and isOfferType accepts the type. Everything
        // else falls through to link normalization.
        if (offerId != null && offerId.isNotEmpty() && isOfferType(offerType)) {
            //Open get Offer details on Home Activity reusing the backstack
            val sb = TaskStackBuilder.create(this)
            val intentn = Intent(this, OfferDetailsActivity::class.java)
            try {
                // The id is form-encoded as UTF-8 before it is stored as OFFER_ID_KEY. The encoded
                // sequence checked next is stripped in either letter case. If encoding throws, the
                // details intent lacks the extra.
                offerId = URLEncoder.encode(offerId, "utf-8")
                if (offerId.contains("%e2%80%8b") || offerId.contains("%E2%80%8B")) {
                    offerId = offerId.replace("%e2%80%8b", "").replace("%E2%80%8B", "")
                }
                intentn.putExtra("OFFER_ID_KEY", offerId)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            splashViewModel.setDailyScratchCardType(2)
            val intent2 = Intent(this@SplashActivity, NewHomeActivity::class.java);
            intent2.putExtra("IS_ALLOWED", isAllowed)
            sb.addNextIntent(intent2) //add Home Activity
            sb.addNextIntent(intentn) //add details Page
            sb.startActivities()
            // Logs the open with the raw offer id.
            FenraNexHelper.logEventOpenApp("DeepLink", "smiles:\\\\offer\\$offerId", null, null);
            finish()
            return
        } else if (deepLink.toString().lowercase().contains("userverify")) {
            //smiles://userverify?accountNumber={0}&token={1}
            val sd = UrlQuerySanitizer(deepLink.toString())
            val token = sd.getValue("token")
            var accountNumber = sd.getValue("accountNumber")
            // Without an explicit account number, it is taken from the underscore-separated token.
            // For "abc_12345_x", part 1 is "12345", which is numeric, so the account is 12345. If
            // part 1 is not numeric and a part 2 exists, part 2 is used without a check.
            if (StringUtils.isEmpty(accountNumber) && StringUtils.isNotEmpty(token)) {
                val tokens = token.split("_").toTypedArray()
                if (tokens.size > 1) {
                    if (StringUtils.isNumeric(tokens[1].trim())) {
                        accountNumber = tokens[1].trim()
                    } else if (tokens.size > 2) {
                        accountNumber = tokens[2].trim()
                    }
                }
            }
            // Both values are required. Otherwise dynamicURL keeps whatever was set earlier, such
            // as a raw smiles link.
            if (!StringUtils.isEmpty(accountNumber) && !StringUtils.isEmpty(token)) {
                dynamicURL = "smiles://userverify/$accountNumber/$token"
            }
        } else if (deepLink.toString().lowercase().contains("ixtatro")) {
            val index = deepLink.toString().lowercase().indexOf("ixtatro")
            dynamicURL = "smiles://" + deepLink.toString().substring(index)
        } else if (deepLink.toString().lowercase().contains("servicemarket")) {
            val index = deepLink.toString().lowercase().indexOf("servicemarket")
            dynamicURL = "smiles://" + deepLink.toString().substring(index)
        } else {
            // Each listed web prefix is rewritten to the smiles scheme. Any other text is left
            // untouched.
            dynamicURL =
                deepLink.toString().replace("https://smiles/", "smiles://")
                    .replace("http://smiles/", "smiles://")
                    .replace("https://loyalty-app.example/", "smiles://")
                    .replace("http://loyalty-app.example/", "smiles://")
                    .replace("https://loyalty.provider.example/", "smiles://")
                    .replace("http://loyalty.provider.example/", "smiles://")
                    .replace("https://loyalty-mobile-link.example/", "smiles://")
                    .replace("https://loyalty-mobile-link.example/", "smiles://")
                    .replace("http://loyalty-mobile-link.example/", "smiles://")
            dynamicURL = dynamicURL!!.replace("smiles://?link=smiles://", "smiles://")
        }

        // Every non-offer branch ends here, so the normalized link reaches home.
        goToHomeScreen()

    }


    /**
     * The check ignores case and accepts exactly four type names. A null type compares unequal, so
     * it returns false.
     */
    private fun isOfferType(offerType: String?): Boolean {
        return offerType.equals("discount", ignoreCase = true) ||
                offerType.equals("etisalat bundle", ignoreCase = true) ||
                offerType.equals("voucher", ignoreCase = true) ||
                offerType.equals("deal voucher", ignoreCase = true)
    }

    /**
     * Stores the update URL and popup message when present. Outage details take precedence: they
     * show the error layout with any non-empty image, title and content, and skip routing.
     */
    private fun onValidateAppVersionSuccess(validateAppVersionResponse: ValidateAppVersionResponse) {
        validateAppVersionResponse.downloadUrl?.let {
            splashViewModel.setAppUpdateUrl(it)
        }
        validateAppVersionResponse.message?.let {
            splashViewModel.setPopupMessage(it)
        }

        validateAppVersionResponse.outageDetails?.let {
            onMambaError(MambaError.OTHER)
            it.outageImageURL?.let { outageImageURL ->
                if (outageImageURL.isNotEmpty()) {
                    Glide.with(this)
                        .load(outageImageURL)
                        .into(binding.clMambaErrorLayout.lottieAnimationView)
                }
            }

            it.outageTitle?.let { title ->
                if (title.isNotEmpty())
                    binding.clMambaErrorLayout.textviewErrorTitle.text = title
            }
            it.outageContent?.let { description ->
                if (description.isNotEmpty())
                    binding.clMambaErrorLayout.textviewErrorDescription.text = description
            }
        } ?: run {
            // When the response allows access, openApplication gets false. Otherwise a non-forced
            // response gets true, and a forced update stops here.
            if (validateAppVersionResponse.isAllowed) {
                openApplication(false)
            } else if (validateAppVersionResponse.forceUpdate) {
                binding.shimmerFrameLayout.stopShimmer()
                // A forced update stops the shimmer and hands off to the update check. No routing
                // follows.
                checkAppUpdateInfo()
            } else {
                openApplication(true)
            }
        }
    }


    /**
     * Records the flag, then requests the launcher icon. Routing continues in
     * appLauncherIconObserver.
     */
    private fun openApplication(isUserAllowed: Boolean) {
        isAllowed = isUserAllowed
        splashViewModel.checkAppLauncherIcon().observe(this, appLauncherIconObserver)
    }

    /**
     * Enables exactly one launcher alias for the given icon title. Unlisted titles fall back to
     * "AppIcon".
     */
    private fun setAppLauncherIcon(appIconName: String = "AppIcon") {
        val pm = packageManager
        val aliasMap = mapOf(
            "AppIcon" to ".SplashActivityDefault", "AppIconChristmas" to ".SplashActivityChristmas",
            "AppIconNationalDay" to ".SplashActivityNationalDay",
            "AppIconNewYear" to ".SplashActivityNationalDay"
        )
        val selectedAppIconName = if (aliasMap.containsKey(appIconName)) appIconName else "AppIcon"
        // Disables every alias except the selected one. DONT_KILL_APP keeps the running process
        // alive through the change.
        aliasMap.forEach { (icon, alias) ->
            if (icon != selectedAppIconName) {
                pm.setComponentEnabledSetting(
                    ComponentName(packageName, "$packageName$alias"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
        // The enable step runs after the disable loop. So a title whose alias is shared, like
        // AppIconNewYear and AppIconNationalDay, still ends with that alias enabled.
        if (pm.getComponentEnabledSetting(
                ComponentName(
                    packageName,
                    "$packageName${aliasMap[selectedAppIconName]}"
                )
            )
            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        ) {
            pm.setComponentEnabledSetting(
                ComponentName(packageName, "$packageName${aliasMap[selectedAppIconName]}"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        // Routing starts only after the icon is settled.
        startHomeOrLogin()
    }


    /**
     * Reports an HMS device to the personalization service and to analytics. The response is
     * observed for this activity's lifecycle.
     */
    private fun huaweiHmsDevice() {
        val request = RegisterPersonalizationEventRequest(
            eventName = "huawei_hms_device",
            accountType = splashViewModel.getAccountType(),
            source = personalizationSource
        )
        splashViewModel.registerPersonalizationEvent(request)
            .observe(this, splashViewModel.registerPersonalizationEventObserver)
        logEvent("huawei_hms_device", Bundle())
    }

    /**
     * Function to init the Splash Activity
     */
    private fun init() {
        hideStatusBar()
        startAnimation()
        // Devices with HMS report that event instead of running checkPlayServices.
        if (GlobalEnvSetting.isHms()) {
            huaweiHmsDevice()
        } else {
            checkPlayServices()
        }
        logEvent("open_the_app", Bundle())
    }


    /**
     * Reports a rooted or emulated device. This does not stop launch, because onCreate still runs
     * the version check.
     */
    private fun rootedDevice() {
        val request = RegisterPersonalizationEventRequest(
            eventName = "android_root_device",
            accountType = splashViewModel.getAccountType(),
            source = personalizationSource
        )
        splashViewModel.registerPersonalizationEvent(request)
            .observe(this, splashViewModel.registerPersonalizationEventObserver)
        logEvent("android_root_device", Bundle())
    }

    /**
     * Fades and scales the shimmer frame from nothing to full size over 500 ms, with three
     * animators run in parallel. A repeatCount of 0 runs each once.
     */
    private fun startAnimation() {
        val animatorSet = AnimatorSet()
        val alphaAnimator = ObjectAnimator.ofFloat(binding.shimmerFrameLayout, "alpha", 0f, 1f).apply {
            repeatCount = 0
            duration = 500
        }
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.shimmerFrameLayout, "scaleX", 0f, 1f).apply {
            repeatCount = 0
            duration = 500
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.shimmerFrameLayout, "scaleY", 0f, 1f).apply {
            repeatCount = 0
            duration = 500
        }
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
        animatorSet.start()
    }

    private fun startHomeOrLogin() {
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper runs routing on the UI thread after splashTime.
        handler.postDelayed({
            openHomeOrLogin()
        }, splashTime)
    }

    /**
     * Function to open Home or Login activity
     */
    private fun openHomeOrLogin() {
        binding.shimmerFrameLayout.stopShimmer()

        // A first login attempt always goes to onboarding, whatever the login state.
        if (splashViewModel.checkFirstLoginAttempt()) {
            // First time
            startActivity(Intent(this@SplashActivity, OnBoardingActivity::class.java))
            FenraNexHelper.logEventOpenApp("Direct", "0", null, null)
            finish()
        } else {
            // Not first time
            if (!splashViewModel.isUserLoggedIn() && !splashViewModel.isGuestUserLoggedIn()) {
                val intent_ = Intent(this@SplashActivity, LoginActivity::class.java)
                intent_.putExtra("IS_ALLOWED", isAllowed)
                startActivity(intent_)
                FenraNexHelper.logEventOpenApp("Direct", "0", null, null)
                finish()
            } else {
                // A launcher shortcut carries its link in an extra, which takes priority over
                // dynamic link lookup.
                if (intent.extras != null && intent.extras!!
                        .containsKey("shortCutDeepLink")
                ) {
                    try {
                        val intent_ =
                            Uri.parse(intent.extras!!.getString("shortCutDeepLink"))
                        handleDynamicURL(intent_)
                    } catch (e: Exception) {
                        // Any exception from parsing or routing just finishes the splash.
                        finish()
                        e.printStackTrace()
                    }
                } else {
                    getDynamicLink()
                }
                // home_page is logged as soon as signed-in routing starts, before the asynchronous
                // link lookup completes.
                logEvent("home_page", Bundle())
            }
        }
    }

    /**
     * Keeps the base behaviour, then reports that an OS notification was opened.
     */
    override fun markNotificationRead(messageId: String?) {
        super.markNotificationRead(messageId)
        /*--Send Personalization event for OS notification opened */
        val request = RegisterPersonalizationEventRequest(
            eventName = "open_os_notification",
            accountType = splashViewModel.getAccountType(),
            source = personalizationSource
        )
        splashViewModel.registerPersonalizationEvent(request)
            .observe(this, splashViewModel.registerPersonalizationEventObserver)
    }

    /**
     * Every non-loading outcome sets an icon: the server's title when present, otherwise the
     * default. Errors also fall back, so routing always continues.
     */
    private val appLauncherIconObserver = Observer<ResultData<CheckAppLauncherResponse>> {
        when (it) {
            is ResultData.Loading -> {}
            is ResultData.Success -> {
                val responseBody = it.data
                responseBody?.currentIcon?.title?.let { iconName ->
                    setAppLauncherIcon(iconName)
                } ?: run {
                    setAppLauncherIcon()
                }
            }
            else -> {
                setAppLauncherIcon()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature is requested before super.onCreate and setContentView, as window
        // features must be set before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        // Hands the error layout to the base activity so that onMambaError can show or hide it.
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        splashViewModel.setFenraNexMambaHomeEvent(true)
        init()

        // The version check waits for the root/emulator result. Both branches start it, and rooted
        // or emulated devices are also reported.
        splashViewModel.isRootOrEmulator().observe(this) {
            Log.d("isRootedDevice: ", it.toString())
            if (it) {
                onMambaRetryClick()
                rootedDevice()
            } else {
                onMambaRetryClick()
            }
        }

    }

    /**
     * Also serves as the retry action: clears the error state, then reruns the version check.
     */
    override fun onMambaRetryClick() {
        onMambaError(MambaError.NONE)
        splashViewModel.validateAppVersion().observe(this, validateAppVersionObserver)
    }

}
