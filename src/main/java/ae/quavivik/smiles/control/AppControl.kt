package ae.quavivik.smiles.control

import ae.quavivik.smiles.Secrets
import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.analytics.AnalyticsModuleInitializer
import ae.quavivik.smiles.analytics.AnalyticsModuleInitializerInterface
import ae.quavivik.smiles.control.initializehelpers.DeepLinkInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.FoodOrderInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.HomeInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.InsuranceInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.LoginInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.ManCityInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.ModelsInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.NetworkInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.PaymentInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.SmilesSubscriptionsInitializeHelper
import ae.quavivik.smiles.control.initializehelpers.UiInitializeHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.di.component.AppComponent
import ae.quavivik.smiles.di.component.DaggerAppComponent
import ae.quavivik.smiles.di.module.AppModule

import android.content.Context
import android.content.pm.PackageManager

import androidx.fragment.app.Fragment

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.GeoApiContext
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.ixtatro.shoppercore.application.ShopperCoreData

import org.norvevik.f.analytics.FirebaseAnalytics
import velverix.activitysdk.Api
import velverix.activitysdk.ContextApplication
import velverix.activitysdk.SdkConfig

/**
 * The application (Hilt root; the Hilt base Hilt_AppControl builds the singleton component).
 * onCreate gives every module its initializer before any screen runs: preferences first, then
 * network (base URL: pref KEY_BASE_URL outside production), request models, analytics, the UI and
 * deep-link factories and the feature modules; last the legacy Dagger AppComponent and the
 * analytics clients that screens read through appControl(..).
 */
class AppControl : Hilt_AppControl() {

    lateinit var appComponent: AppComponent
        private set

    lateinit var geoApiContext: GeoApiContext
        private set

    lateinit var fireBaseAnalytics: FirebaseAnalytics
        private set

    lateinit var hiAnalyticsInstance: HiAnalyticsInstance
        private set

    /** Made on first use: it needs the Facebook SDK, which starts only with an app id (onCreate). */
    val appEventsLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(this) }

    /** The native key store; null where its library is not packaged (callers take null). */
    private var secrets: Secrets? = null

    override fun onCreate() {
        super.onCreate()
        val isProduction = ae.quavivik.smiles.network.BuildConfig.FLAVOR.contains("production")
        secrets = try {
            Secrets()
        } catch (e: Throwable) {
            null
        }
        // Stands in for Firebase's init provider; null when the app has no Firebase options.
        val firebaseApp = FirebaseApp.getApps(this).firstOrNull() ?: FirebaseApp.initializeApp(this)
        // Stands in for Facebook's init provider, which starts the SDK when the manifest names an
        // app id (meta-data com.facebook.sdk.ApplicationId).
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        if (!FacebookSdk.isInitialized() && metaData?.getString("com.facebook.sdk.ApplicationId") != null) {
            FacebookSdk.sdkInitialize(this)
        }

        SharedPreferencesManager.getInstance(this)
        // Outside production the remote config is not read (no SSL pinning).
        NetworkInitializeHelper().initNetworkModule(null, this, isProduction)
        ModelsInitializeHelper().initModelsModule()
        if (firebaseApp != null) {
            AnalyticsModuleInitializer.initializeAnalyticsModule(object : AnalyticsModuleInitializerInterface {
                override val firebaseCrashlytics: FirebaseCrashlytics
                    get() = FirebaseCrashlytics.getInstance()
            })
        } else {
            AnalyticsModuleInitializer.instance = AnalyticsModuleInitializer()
        }
        UiModuleInitializer.initializeAppModule(UiInitializeHelper(this, secrets))
        DeepLinkInitializer.initializeDeepLinkModule(DeepLinkInitializeHelper())
        LoginInitializeHelper().initLoginModuleModule()
        HomeInitializeHelper().initHomeModule()
        FoodOrderInitializeHelper().initFoodOrderModuleModule()
        PaymentInitializeHelper().initPaymentModule(secrets, isProduction)
        SmilesSubscriptionsInitializeHelper().initSmilesSubscriptionModuleModule()
        InsuranceInitializeHelper().initInsuranceModuleModule()
        ManCityInitializeHelper().initManCityModuleModule()
        // The engagement SDK (its service registers the device and syncs campaigns and the inbox)
        // and the grocery module's data (its preferences, HTTP client, lifecycle
        // callbacks), which nothing else starts; the latter sets up Crashlytics, so needs Firebase.
        ContextApplication.initSdk(this, this)
        Api.startContext(this, SdkConfig())
        if (firebaseApp != null) ShopperCoreData.initialize(this)

        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        appComponent.inject(this)
        geoApiContext = GeoApiContext.Builder()
            .apiKey(UiModuleInitializer.instance.initializerInterface?.getPlacesApiKey() ?: "")
            .build()
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this)
        hiAnalyticsInstance = HiAnalytics.getInstance(this)
    }
}

/** The application of any context: an activity, a service or the application itself. */
fun appControl(context: Context): AppControl = context.applicationContext as AppControl

fun appControl(fragment: Fragment): AppControl = appControl(fragment.requireContext())

/** Same JVM signature as appControl(Fragment), hence its own JVM name. */
@JvmName("fragmentAppControl")
fun Fragment.appControl(): AppControl = appControl(requireContext())
