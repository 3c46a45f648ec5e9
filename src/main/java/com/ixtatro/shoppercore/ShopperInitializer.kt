/*
 * Holds one shared configuration object that a host app fills through chained setters and then
 * uses to launch the shopping flow with build(). The companion keeps that instance and the last
 * Activity passed to initializeShopper(context), and every prefetch, search and launch uses that
 * Activity, so that overload must run first. preFetchRetailers, getResults and prefetchData share
 * lastRegisteredNumber, isSearchRetailersFetched and mRetailers. Login data is fetched again
 * whenever the configured userNumber differs from the number last fetched, and the retailer list
 * is then cached so later searches run against it. build settles the market type from the
 * notification or the deep link, starts tracking, and opens either the home screen or the splash
 * screen depending on whether userNumber matches lastRegisteredNumber.
 */
package com.ixtatro.shoppercore

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.credentials.SDK
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.gson.Gson

/**
 * The constructor is private, so the only way to get an instance is through the companion's
 * initializeShopper.
 */
class ShopperInitializer private constructor() : SDK() {

    private var address = ""
    private var addressId = ""
    var isSegmentsInitialized = false
    var latitude = 0.0
        private set
    var longitude = 0.0
        private set
    var isDebug = true
        private set
    var userNumber = ""
        private set
    var language = ""
        private set
    val appVersion = ""
    private var versionCode = ""
    var loyaltyId = ""
        private set
    private var email = ""
    private var deepLink = ""
    private var isNewUser: Boolean = false
    val deeplink: String
        get() {
            return deepLink
        }
    /**
     * Holds the user number for which login data was last fetched successfully. It is reset to
     * empty on a failed fetch, so the next comparison with a non-empty userNumber differs and
     * forces a refetch. Example: after userNumber("A"), this is "" and the two differ; after a
     * successful fetch both are "A".
     */
    private var lastRegisteredNumber = ""
    var notificationData = HashMap<String, String>()
        private set
    var flavour = MarketType.GROCERY_SECTION
        private set

    private var isAbTestEventTriggered = false
    /**
     * Set to true once mRetailers holds a fetched or injected result. It is cleared when the user
     * number changes or a retailer fetch fails, which makes getResults fetch again before
     * searching.
     */
    private var isSearchRetailersFetched = false
    /**
     * Cached retailer list, replaced as a whole on each successful fetch or setSearchResults call.
     */
    val mRetailers = ArrayList<Retailer>()

    companion object {
        private var instance: ShopperInitializer? = null
        // Reading this before initializeShopper(context) has run throws
        // UninitializedPropertyAccessException.
        private lateinit var activity: Activity

        // Replaces any earlier Activity and returns the same shared instance, so values set before
        // this call are kept.
        fun initializeShopper(context: Activity): ShopperInitializer {
            activity = context
            return initializeShopper()
        }

        // Creates the instance only on the first call; every later call returns that object with
        // its earlier settings.
        fun initializeShopper(): ShopperInitializer {
            if (instance == null) {
                instance = ShopperInitializer()
            }
            return instance!!
        }
    }

    /**
     * Fetches login data after initializing the A/B test manager. The optional callback runs only
     * on success, and that success is also what records the current userNumber as fetched.
     */
    private fun preFetchLoginData(callback: GeneralCallback? = null) {
        ABTestManager.getInstance().initialize()
        SDKPreFetchData.getInstance(activity).getLoginData(
            object : PreFetchCallback {
                override fun onSuccess() {
                    // initializeShopper() returns this same object, so this copies the userNumber
                    // that was current when the fetch finished.
                    lastRegisteredNumber = initializeShopper().userNumber
                    callback?.actionCompleted()
                }

                override fun onFail() {
                    lastRegisteredNumber = ""
                }
            }
        )
    }

    fun preFetchRetailers(callback: PreFetchCallback? = null) {
        // When the user number has changed since the last login fetch, the login data is refetched
        // first and this method then runs again. The second pass gets past this check because
        // lastRegisteredNumber now equals userNumber. If the login fetch fails, callback.onFail is
        // called.
        if (!TextUtils.equals(lastRegisteredNumber, userNumber)) {
            // Cleared so that getResults cannot search against retailers cached for the previous
            // user while the refetch runs.
            isSearchRetailersFetched = false
            ABTestManager.getInstance().initialize()
            SDKPreFetchData.getInstance(activity).getLoginData(
                object : PreFetchCallback {
                    override fun onSuccess() {
                        lastRegisteredNumber = initializeShopper().userNumber
                        preFetchRetailers(callback)
                    }

                    override fun onFail() {
                        lastRegisteredNumber = ""
                        callback?.onFail()
                    }
                }
            )
            // Retailers are fetched only in the re-entered call, after the login data matches the
            // current user.
            return
        }

        SDKPreFetchData.getInstance(activity).getRetailersData(
            object : PreFetchRetailersData() {
                override fun onSuccess(retailers: ArrayList<Retailer>?) {
                    isSearchRetailersFetched = true
                    mRetailers.clear()
                    // Clears before adding so the cache holds only this response and never an
                    // appended mix.
                    mRetailers.addAll(retailers!!)
                    callback?.onSuccess()
                }

                override fun onFail() {
                    isSearchRetailersFetched = false
                    callback?.onFail()
                }
            }
        )
    }

    /**
     * With a fetched, non-empty cache, the query goes to the server search. A fetched but empty
     * cache fails at once with no network call. With nothing fetched yet, preFetchRetailers runs
     * first, which may include a login refetch, and on success this method calls itself again. The
     * flag is now true, so the second pass reaches the search. Example: on a first call with no
     * cache, the order is prefetch, then retry, then getSDKResults.
     */
    fun getResults(searchQuery: String, callback: PreFetchRetailersData) {
        if (isSearchRetailersFetched) {
            if (mRetailers.isEmpty()) {
                callback.onFail()
                return
            }
            RestClientManager.getInstance(activity).getSDKResults(searchQuery, callback)
        } else {
            preFetchRetailers(object : PreFetchCallback {
                override fun onSuccess() {
                    getResults(searchQuery, callback)
                }

                override fun onFail() {
                    callback.onFail()
                }
            })
        }
    }

    /**
     * Refetches only login data, and only when the user number changed. It also clears the
     * retailer flag so the next getResults loads retailers for the new user.
     */
    fun prefetchData() {
        if (!TextUtils.equals(lastRegisteredNumber, initializeShopper().userNumber)) {
            isSearchRetailersFetched = false
            preFetchLoginData()
        }
    }

    fun lastRegisteredNumber(): String {
        return lastRegisteredNumber
    }

    /**
     * Marking a number as already fetched lets build open the home screen directly for that user
     * without a splash.
     */
    fun setLastRegisteredNumber(number: String) {
        lastRegisteredNumber = number
    }

    fun setNewUser(isNewUser: Boolean) {
        this.isNewUser = isNewUser
    }

    /**
     * Marks the cache as fetched even when the list is null. In that case the cache stays empty
     * and getResults fails immediately.
     */
    fun setSearchResults(retailers: ArrayList<Retailer>?) {
        isSearchRetailersFetched = true
        mRetailers.clear()
        retailers?.let { mRetailers.addAll(it) }
    }

    /**
     * Each setter returns this so calls can be chained before build().
     */
    fun latitude(latitude: Double): ShopperInitializer {
        this.latitude = latitude
        return this
    }

    fun longitude(longitude: Double): ShopperInitializer {
        this.longitude = longitude
        return this
    }

    fun isDebug(isDebug: Boolean): ShopperInitializer {
        this.isDebug = isDebug
        return this
    }

    fun userNumber(userNumber: String): ShopperInitializer {
        this.userNumber = userNumber
        return this
    }

    fun language(language: String): ShopperInitializer {
        this.language = language
        return this
    }

    fun loyaltyId(loyaltyId: String): ShopperInitializer {
        this.loyaltyId = loyaltyId
        return this
    }

    fun email(email: String): ShopperInitializer {
        this.email = email
        return this
    }

    fun deepLink(deepLink: String): ShopperInitializer {
        this.deepLink = deepLink
        return this
    }

    fun address(address: String): ShopperInitializer {
        this.address = address
        return this
    }

    fun addressId(addressId: String): ShopperInitializer {
        this.addressId = addressId
        return this
    }

    /**
     * Stores the caller's map itself, so later changes the caller makes to it are seen by build
     * and getFlavourFromNotification.
     */
    fun notificationData(map: HashMap<String, String>): ShopperInitializer {
        this.notificationData = map
        return this
    }

    fun flavour(flavour: MarketType): ShopperInitializer {
        this.flavour = flavour
        return this
    }

    /**
     * Launches without a search query or retailer, which takes the plain home-or-splash path.
     */
    fun build() {
        build(null, null, null)
    }

    @SuppressLint("CheckResult")
    fun build(searchQuery: String?, retailer: Retailer?, loadingCallback: LoadingCallback?) {
        // Only the default GROCERY_SECTION is overridden; an explicitly set SINGLE_STORE stays. A
        // "1" from either the notification or the deep link selects SINGLE_STORE. Because flavour
        // is a field, the result carries into later build calls.
        if (flavour == MarketType.GROCERY_SECTION) {
            flavour = if (getFlavourFromNotification() == "1" || getFlavourFromDeepLink() == "1") MarketType.SINGLE_STORE else MarketType.GROCERY_SECTION
        }
        SessionManager.getInstance().setHomeLanded(false)
        isAbTestEventTriggered = false

        val shopperCoreData = ShopperCoreData.getInstance()

        // Tracking and messaging services start only when a ShopperCoreData instance exists and
        // isSmiles() is true.
        if (shopperCoreData != null && isSmiles()) {
            shopperCoreData.initalizeFirebase()
            shopperCoreData.initializeCleverTap(null)
            shopperCoreData.initializeMixpanel()
            shopperCoreData.registerAlgoliaInsights()
            AppUtils.initSendBird()
            EventTracker.getInstance().initialize()
        }

        // An empty deep link leaves any earlier DeepLinkData values as they were. A new one is
        // marked unused so the app can consume it later.
        if (!TextUtils.isEmpty(deepLink)) {
            DeepLinkData.deepLink = deepLink
            DeepLinkData.isDeeplinkUtilized = false
        }

        // The notification map is sent as JSON, and an empty map is sent as an empty string.
        if (isSmiles()) {
            val data = if (notificationData.isEmpty()) {
                ""
            } else {
                Gson().toJson(notificationData)
            }
            EventLoggerFactory.sdkLaunch(
                loyaltyId,
                data,
                deepLink,
                language,
                userNumber,
                searchQuery,
                retailer
            )
            EventTracker.getInstance().sdkLaunched(
                loyaltyId,
                if (notificationData.isEmpty()) {
                    ""
                } else {
                    Gson().toJson(notificationData)
                },
                deepLink,
                language,
                userNumber,
                latitude,
                longitude,
                searchQuery,
                retailer
            )
        }

        // Plain launch with no query and no retailer. The home screen opens only when isSmiles()
        // is true and the login data already belongs to userNumber; otherwise the splash screen
        // handles login.
        if (TextUtils.isEmpty(searchQuery) && retailer == null) {
            if (isSmiles() && lastRegisteredNumber == userNumber) {
                if (!notificationData.isEmpty()) {
                    AppUtils.processNotification(
                        activity,
                        notificationData,
                        false,
                        false
                    )
                }
                SessionManager.getInstance().isSplashByPassed = true
                EventTracker.getInstance().identifyUser()
                if (isNewUser) {
                    isNewUser = false
                    EventTracker.getInstance().userRegistered()
                } else {
                    EventTracker.getInstance().userSignedIn()
                }

                // For single-store mode, top-sort data is requested before the home screen opens.
                if (flavour == MarketType.SINGLE_STORE) {
                    SDKPreFetchData.getInstance(activity).getTopSortData(null)
                }
                activity.startActivity(HomePageActivity.newInstance(activity))
            } else {
                SessionManager.getInstance().isSplashByPassed = false
                activity.startActivity(Intent(activity, SplashActivity::class.java))
            }
        } else {
            // A search launch always uses the grocery section, whatever the notification or deep
            // link said.
            flavour = MarketType.GROCERY_SECTION
            if (lastRegisteredNumber == userNumber) {
                if (!notificationData.isEmpty()) {
                    AppUtils.processNotification(
                        activity,
                        notificationData,
                        false,
                        false
                    )
                }
                SessionManager.getInstance().isSplashByPassed = true
                EventTracker.getInstance().identifyUser()
                if (isNewUser) {
                    isNewUser = false
                    EventTracker.getInstance().userRegistered()
                } else {
                    EventTracker.getInstance().userSignedIn()
                }
                // This branch needs both a query and a retailer: the !! on each throws
                // NullPointerException if either is null.
                activity.startActivity(
                    HomePageActivity.newInstanceForStoreSearch(
                        searchQuery!!,
                        retailer!!.idInt,
                        activity
                    )
                )
            } else {
                SessionManager.getInstance().isSplashByPassed = false
                // A null query becomes an empty string here, but the retailer must still be
                // non-null.
                activity.startActivity(
                    SplashActivity.getInstanceForSearch(
                        activity,
                        searchQuery ?: "", retailer!!.idInt
                    )
                )
            }
        }
    }

    /**
     * header holds the code that the notification and deep-link values are compared against, "1"
     * for single store.
     */
    enum class MarketType(val header: String) {
        SINGLE_STORE("1"),
        GROCERY_SECTION("0")
    }

    /**
     * Returns the notification's market_type_id as given, or "0" when the map is empty or has no
     * such key.
     */
    fun getFlavourFromNotification(): String {
        return if (notificationData.isEmpty()) {
            "0"
        } else if (notificationData.containsKey("market_type_id")) {
            (notificationData["market_type_id"])!!
        } else "0"
    }

    /**
     * A quick substring check for market_type_id anywhere in the link avoids parsing links that
     * cannot contain it.
     */
    fun getFlavourFromDeepLink(): String {
        return if (TextUtils.isEmpty(deeplink)) {
            "0"
        } else if (deeplink.contains("market_type_id")) {
            val params = AppUtils.getInstance().getUrlParameters(deeplink)
            // Uses the first market_type_id value, normalised through Int, so "01" becomes "1". A
            // missing or non-numeric value yields "0".
            params["market_type_id"]?.firstOrNull()?.toIntOrNull()?.toString() ?: "0"
        } else "0"
    }

    interface LoadingCallback
}
