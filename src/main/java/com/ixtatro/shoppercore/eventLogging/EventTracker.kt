/*
 * Sends app analytics through the Segment Analytics singleton, with CleverTap attached as an
 * integration, from one shared EventTracker created lazily by getInstance. initialize builds the
 * Analytics client and installs it as the singleton only while the shopper's isSegmentsInitialized
 * flag is false. Once CleverTap reports ready, it keeps the CleverTap handle for in-app
 * notification control. Every public event method copies its arguments into a map and hands it to
 * sendEvent. sendEvent, sendScreen, identifyUser and removeUserInfo add the market type and
 * session id, call Segment, and on a NullPointerException clear the flag, re-run initialize and
 * retry from its callback. sendScreen also records the current screen, which later events report
 * as their source.
 */
package com.ixtatro.shoppercore.eventLogging

import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.ixtatro.shoppercore.ShopperInitializer.Companion.initializeShopper
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.data.ABExperimentType
import com.ixtatro.shoppercore.data.ABTestStorePageVariants
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.promo_codes.PromoCode
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.android.integrations.clevertap.CleverTapIntegration
import java.util.concurrent.TimeUnit

class EventTracker {
    /**
     * Set only by sendScreen and read as the "source" of banner clicks, cart clicks and cart
     * updates, so those events send an empty string until a screen has been reported.
     */
    private var currentScreenName: String = ""
    /**
     * Stays null until CleverTap reports ready with a notification listener supplied, and until
     * then the suspend, resume and button-listener methods do nothing.
     */
    private var clevertap: CleverTapAPI? = null

    companion object {
        private var instance: EventTracker? = null

        /**
         * Creates the tracker on the first call and returns that same object on every later call,
         * so all callers share one currentScreenName and one CleverTap handle.
         */
        fun getInstance(): EventTracker {
            if (instance == null) {
                instance = EventTracker()
            }
            return instance!!
        }
    }

    /**
     * Builds a new Analytics client on every call, but installs it as the Segment singleton and
     * runs callback only when the shopper's isSegmentsInitialized flag is false. The retry paths
     * below rely on this: they clear the flag first, so the callback that re-sends the event is
     * guaranteed to run.
     */
    fun initialize(
            notificationListener: CTPushNotificationListener? = null,
            callback: () -> Unit = {}
    ) {
        val options: Options = Options()
        // The client flushes its queue every 3 seconds or once 10 events are waiting. The tag is
        // taken from the current time in milliseconds, so each build gets its own tag.
        val analytics: Analytics = Analytics.Builder(ShopperCoreData.getContext(), getWriteKey())
                .defaultOptions(options)
                .use(CleverTapIntegration.FACTORY)
                .flushInterval(3, TimeUnit.SECONDS)
                .tag("${System.currentTimeMillis()}")
                .flushQueueSize(10)
                .build()

        // This sets CleverTap's log level for the whole process, not only for this client.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG)

        // The CleverTap handle is wired up only when a push listener was passed in, so a call such
        // as initialize { ... } from the retry paths never replaces an existing handle.
        analytics?.onIntegrationReady("CleverTap") { ct: CleverTapAPI? ->
            if (notificationListener != null && ct != null) {
                ct.setCTPushNotificationListener(notificationListener)
                cleverTapIntegrationReady(ct)
            }
        }

        // The flag is set before the singleton is installed, and callback runs only after
        // Analytics.with can return this client.
        if (!initializeShopper().isSegmentsInitialized) {
            initializeShopper().isSegmentsInitialized = true
            Analytics.setSingletonInstance(analytics)
            callback()
        }
    }

    /**
     * Turns on CleverTap personalization and stores the handle in clevertap, which the suspend,
     * resume and button-listener methods use.
     */
    private fun cleverTapIntegrationReady(ct: CleverTapAPI) {
        ct.enablePersonalization()
        clevertap = ct
        // Notification channels exist only from API 26, and the final true shows a badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CleverTapAPI.createNotificationChannel(
                    ShopperCoreData.getContext(),
                    "CleverTapChannel",
                    "Clever Tap Channel",
                    "Channel for clevertap notifications",
                    NotificationManager.IMPORTANCE_MAX,
                    true
            )
        }
    }

    /**
     * Does nothing if CleverTap has not reported ready yet; resumeClevertapInAppNotifications
     * undoes it.
     */
    fun suspendClevertapInAppNotifications() {
        clevertap?.suspendInAppNotifications()
    }

    fun resumeClevertapInAppNotifications() {
        clevertap?.resumeInAppNotifications()
    }

    /**
     * Only takes effect once CleverTap is ready, and a call made before that is not kept for
     * later.
     */
    fun setListeners(
            inAppButtons: InAppNotificationButtonListener
    ) {
        clevertap?.setInAppNotificationButtonListener(inAppButtons)
    }


    /**
     * Chooses between two Segment write keys based only on whether the shopper runs in Smiles
     * mode.
     */
    private fun getWriteKey() =
            if (initializeShopper().isSmiles)
                "YOUR_SEGMENT_WRITE_KEY_SMILES"
            else
                "YOUR_SEGMENT_WRITE_KEY"

    /**
     * Maps a payment method id to its PaymentMethods entry for the event's name field. An id that
     * matches no entry falls back to Cash, so an unknown id is reported with Cash's name.
     */
    private fun getPaymentName(id: Int): PaymentMethods {
        return when (id) {
            PaymentMethods.Cash.paymentMethodId -> PaymentMethods.Cash
            PaymentMethods.PaymentCard.paymentMethodId -> PaymentMethods.PaymentCard
            PaymentMethods.PaymentOnline.paymentMethodId -> PaymentMethods.PaymentOnline
            PaymentMethods.PaymentSamsung.paymentMethodId -> PaymentMethods.PaymentSamsung
            PaymentMethods.PaymentVoucher.paymentMethodId -> PaymentMethods.PaymentVoucher
            else -> PaymentMethods.Cash
        }
    }

    /**
     * The header string is compared with the shopper flavour's header, with "0" for the
     * marketplace flavour and "1" for the single store.
     */
    private sealed class Market(val header: String, val name: String) {
        object MarketPlace : Market("0", "Marketplace")
        object SingleStore : Market("1", "Market")
    }

    /**
     * Returns "Shopper Marketplace" outside Smiles mode. In Smiles mode it returns "Smiles
     * Marketplace" when the flavour header equals "0", and "Smiles Market" for any other header.
     */
    fun getMarketType(): String{
        var marketType = "Shopper Marketplace"
        if (initializeShopper().isSmiles) {
            marketType = if (initializeShopper().flavour.header == Market.MarketPlace.header) {
                "Smiles ${Market.MarketPlace.name}"
            } else {
                "Smiles ${Market.SingleStore.name}"
            }
        }
        return marketType
    }

    /**
     * Every event leaves through this method, which copies the caller's map into Segment
     * Properties and then adds marketType and sessionId.
     */
    private fun sendEvent(eventString: String, event: Map<String, Any?> = mutableMapOf()) {
        Log.d("LocalLogsSegments", "Event name $eventString")
        val properties = Properties()
        properties.putAll(event)
        // These two puts come after putAll, so they replace any caller key with the same name.
        properties.put("marketType", getMarketType())
        properties.put("sessionId", SessionManager.getInstance().sessionPreFix)
        // Any exception other than a NullPointerException is caught and dropped, so a tracking
        // call never throws back to the screen that made it.
        try {
            Analytics.with(ShopperCoreData.getContext()).track(eventString, properties)
        } catch (necrash: NullPointerException) {
            // Segment is not set up yet: initialize it and retry
            initializeShopper().isSegmentsInitialized = false
            // The same event and map are re-sent from initialize's callback once the singleton is
            // installed.
            initialize {
                sendEvent(eventString, event)
            }
        } catch (ecrash: Exception) {
        }
    }

    /**
     * Like sendEvent, it adds marketType and sessionId and retries through initialize when Segment
     * throws a NullPointerException.
     */
    fun sendScreen(screenName: String, map: Map<String, Any?>) {
        Log.d("LocalLogsSegments", "Screen name $screenName")
        val properties = Properties()
        properties.putAll(map)
        properties.put("marketType", getMarketType())
        properties.put("sessionId", SessionManager.getInstance().sessionPreFix)
        // The screen is recorded before the Segment call, so later events use it as their source
        // even if the screen call fails.
        currentScreenName = screenName
        try {
            Analytics.with(ShopperCoreData.getContext()).screen(screenName, properties)
        } catch (necrash: NullPointerException) {
            initializeShopper().isSegmentsInitialized = false
            initialize {
                sendScreen(screenName, map)
            }

        } catch (ecrash: Exception) {
        }
    }

    /**
     * Builds identity traits from stored preferences (name, phone, email, Smiles mode, market type
     * and food subscription) and sends them under the stored user id.
     */
    fun identifyUser() {
        val options = Options().setIntegration("CleverTap", true)
        val traits = Traits()
        traits.putName(AppPreferences.getUserName())
        traits.putPhone(AppPreferences.getPhone())
        traits.putEmail(AppPreferences.getUserEmail())
        traits.put("isSmilesSDK", initializeShopper().isSmiles)
        traits.put("marketType", getMarketType())
        traits.put("isFoodSubscriber",  SessionManager.getInstance().isFoodSubscription)

        Log.d("LocalLogsSegments", "Identify ${AppPreferences.getUserId()}")
        try {
            // The user id is read from preferences at call time, so this must run after the id has
            // been stored, for example after sign-in.
            Analytics.with(ShopperCoreData.getContext()).identify(AppPreferences.getUserId(), traits, Options())
        } catch (necrash: NullPointerException) {
            initializeShopper().isSegmentsInitialized = false
            initialize {
                identifyUser()
            }
        } catch (ecrash: Exception) {
        }
    }

    /**
     * Clears the Segment identity after a sign-out, retrying the whole method if Segment is not
     * set up yet.
     */
    fun removeUserInfo() {
        // "Sign Out" is sent before reset so that it is still attributed to the user who is
        // leaving.
        sendEvent("Sign Out")
        Log.d("LocalLogsSegments", "Remove User ${AppPreferences.getUserId()}")
        try {
            // Segment's reset drops the stored user id and traits, so later events are anonymous
            // until identifyUser runs again.
            Analytics.with(ShopperCoreData.getContext()).reset()
        } catch (necrash: NullPointerException) {
            initializeShopper().isSegmentsInitialized = false
            initialize {
                removeUserInfo()
            }
        } catch (ecrash: Exception) {
        }
    }

    //Home

    fun homeTileClicked(homeTile: HomeTile, isFeatured: Boolean) {

        // retailerId is added only for featured tiles, using the tile's id as the retailer id.
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["title"] = homeTile.title
        extras["isFeatured"] = isFeatured

        if (isFeatured) {
            extras["retailerId"] = homeTile.id.toString()
        }


        sendEvent("Home Tile Clicked", extras)
    }

    /**
     * Unlike bannerViewed, this adds "source" taken from the last screen passed to sendScreen. All
     * numeric fields are sent as strings, for example position 2 is sent as "2".
     */
    fun bannerClicked(
            banner: BannerModel,
            location: Int,
            position: Int
    ) {

        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["bannerId"] = banner.id.toString()
        extras["title"] = banner.name
        extras["imageUrl"] = banner.bannerImageUrl
        extras["priority"] = banner.priority.toString()
        extras["campaignType"] = banner.campaignType.toString()
        extras["bannerLocation"] = location.toString()
        extras["position"] = position.toString()
        extras["source"] = currentScreenName


        sendEvent("Banner Clicked", extras)
    }

    /**
     * Carries the same banner fields as bannerClicked, but without a source.
     */
    fun bannerViewed(
            banner: BannerModel,
            bannerLocation: Int,
            position: Int
    ) {

        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["bannerId"] = banner.id.toString()
        extras["title"] = banner.name.toString()
        extras["imageUrl"] = banner.bannerImageUrl
        extras["priority"] = banner.priority.toString()
        extras["campaignType"] = banner.campaignType.toString()
        extras["bannerLocation"] = bannerLocation.toString()
        extras["position"] = position.toString()

        sendEvent("Banner Viewed", extras)
    }
    //STORE
    fun categoryViewAllClicked(retailerId: String, retailerName: String) {

        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["retailerId"] = retailerId
        extras["retailerName"] = retailerName

        sendEvent("Category View All Clicked", extras)
    }

    //Promo Codes
    fun promoCodeViewed(promoCode: PromoCode) {

        // Only the code of the promo code is sent.
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["promoCode"] = promoCode.code

        sendEvent("Promo Code Viewed", extras)
    }

    /**
     * The caller supplies the source string, rather than the recorded current screen.
     */
    fun addressClicked(source: String) {

        val extras: MutableMap<String, Any?> = mutableMapOf()

        extras["source"] = source


        sendEvent("Address Clicked", extras)
    }

    /**
     * A points value of -1 means the points are unknown, so the field is left out. For example
     * (true, -1) sends only isLoggedIn, while (true, 250) also sends smilesPoints "250".
     */
    fun smilesHeaderClicked(isLoggedIn: Boolean, smilesPoints: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["isLoggedIn"] = isLoggedIn

        if (smilesPoints != -1) {
            extras["smilesPoints"] = smilesPoints.toString()
        }

        sendEvent("Smiles Header Clicked", extras)
    }

    /**
     * Records the tapped store's identity, featured flag, parent id, store type and address, with
     * numeric ids sent as strings.
     */
    fun storeClicked(retailer: Retailer, source: String) {

        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["source"] = source
        extras["retailerId"] = retailer.id.toString()
        extras["retailerName"] = retailer.companyName
        extras["isFeatured"] = retailer.isFeatured
        extras["parentId"] = retailer.parentId.toString()
        extras["typesStoreId"] = retailer.retailerType.toString()
        extras["address"] = retailer.companyAddress

        sendEvent("Store Clicked", extras)
    }

    fun phoneNumberEntered() {

        sendEvent("Phone Number Entered")
    }

    fun otpEntered() {

        sendEvent("Otp entered")
    }

    fun otpConfirmed() {
        sendEvent("Otp Confirmed")
    }

    /**
     * The message argument is sent unchanged as attemptCount.
     */
    fun otpAttemptFailed(message: String) {

        sendEvent("OTP Attempts", mapOf("attemptCount" to message))
    }

    fun userRegistered() {
        sendEvent("User Registered")
    }

    fun userSignedIn() {
        sendEvent("User Signed In")
    }

    /**
     * Sends one map per retailer held by the session, each with retailer id, delivery zone id,
     * parent id and store type as strings.
     */
    fun storesInRange() {
        val availableStores = mutableListOf<Map<String, Any>>()
        if (!(SessionManager.getInstance().retailers.isEmpty())) {
            SessionManager.getInstance().retailers.forEach {
                availableStores.add(
                        mapOf(
                            "retailerId" to it.retailerId.toString(),
                            "zoneId" to it.retailer_delivery_zone_object.deliveryZoneId.toString(),
                            "parentId" to it.parentId.toString(),
                            "typesStoreId" to it.retailerType.toString(),
                        )
                )
            }
        }
        // The event is sent even when the session holds no retailers, and in that case
        // availableStores is an empty list.
        sendEvent("Stores In Range", mapOf("availableStores" to availableStores  ))
    }

    /**
     * Latitude and longitude are sent as Doubles, unlike most numeric fields in this class, which
     * are sent as strings.
     */
    fun sdkLaunched(
            loyaltyId: String,
            notification: String,
            deeplink: String,
            language: String,
            phoneNumber: String,
            latitude: Double,
            longitude: Double,
            searchKey: String?,
            retailer: Retailer?
    ) {

        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["latitude"] = latitude
        extras["longitude"] = longitude
        extras["phone"] = phoneNumber
        extras["pushNotification"] = notification
        extras["deeplink"] = deeplink
        extras["loyaltyId"] = loyaltyId


        // TextUtils.isEmpty is true for both null and "", so searchedQuery is added only for a
        // real query.
        if (TextUtils.isEmpty(searchKey).not()) {
            extras["searchedQuery"] = searchKey
        }
        // The retailer fields are added only when a retailer is passed, and both are sent as the
        // Retailer holds them.
        if (retailer != null) {
            extras["retailerId"] = retailer.retailerId
            extras["retailerName"] = retailer.retailerName
        }


        sendEvent("SDK Launched", extras)
    }

    fun applicationOpened() {
        sendEvent("Application Opened")
    }

    fun applicationBackgrounded() {
        sendEvent("Application Backgrounded")
    }

    fun multiCartsClicked() {
        sendEvent("MultiCarts Clicked")
    }

    fun multiCartsViewed() {
        sendEvent("MultiCarts Viewed")
    }

    fun searchHistoryClicked(productName: String, source: String) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["productName"] = productName
        extras["source"] = source
        sendEvent("Search History Clicked", extras)
    }

    fun recipeClicked(recipe: RecipeInfo) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["recipeId"] = recipe.id.toString()
        extras["recipeName"] = recipe.name
        extras["slug"] = recipe.slug

        sendEvent("Recipe Clicked", extras)
    }

    fun recipeViewed(recipe: RecipeInfo) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["recipeId"] = recipe.id.toString()
        extras["recipeName"] = recipe.name
        extras["slug"] = recipe.slug

        sendEvent("Recipe Viewed", extras)
    }

    //wallet
    fun openActiveVouchers() {
        sendEvent("Active Voucher Clicked")
    }

    fun openManagedCard() {
        sendEvent("Manage Card Clicked")
    }

    fun openTransactionHistory() {
        sendEvent("Transaction History Clicked")
    }

    fun addFundClicked() {
        sendEvent("Add Fund Clicked")
    }

    /**
     * The payment name comes from getPaymentName, so an unknown id is reported with Cash's name.
     */
    fun fundMethodSelected(paymentMethodId: Int) {
        val extras: MutableMap<String, Any> = mutableMapOf()
        extras["paymentMethodId"] = paymentMethodId.toString()
        extras["paymentMethodName"] = getPaymentName(paymentMethodId).paymentMethodName
        sendEvent("Fund Method Selected", extras)
    }

    /**
     * The amount is an Int sent as a string, for example 150 becomes "150".
     */
    fun fundsAdded(amount: Int, paymentMethodId: Int) {
        val extras: MutableMap<String, Any> = mutableMapOf()
        extras["amount"] = amount.toString()
        extras["paymentMethodId"] = paymentMethodId.toString()
        extras["paymentMethodName"] = getPaymentName(paymentMethodId).paymentMethodName
        sendEvent("Funds Added", extras)
    }

    fun cardAdded() {
        sendEvent("Card Added")
    }

    fun cardDeleted() {
        sendEvent("Card Removed")
    }

    fun voucherRedeemed(voucherCode: String) {
        val extras: MutableMap<String, Any> = mutableMapOf()
        extras["voucherCode"] = voucherCode
        sendEvent("Voucher Redeemed", extras)
    }

    /**
     * isApplied is sent as a Boolean, and realizationId is converted to a string.
     */
    fun promoCodeApplied(realizationId: Int, promoCode: String, isApplied: Boolean) {
        val extras: MutableMap<String, Any> = mutableMapOf()
        extras["isApplied"] = isApplied
        extras["promoCode"] = promoCode
        extras["realizationId"] = realizationId.toString()
        sendEvent("Promo code Applied", extras)
    }

    fun abTestExperiment(experimentType: ABExperimentType) {
    }


    fun cartClicked() {
        // Segment Properties is itself a map, so it can be passed to sendEvent, which copies it
        // into a fresh Properties.
        val extras = Properties()
        extras["source"] = currentScreenName
        sendEvent("Cart Clicked", extras)
    }

    fun cartViewed(retailerID: String?, retailerName: String?) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        // Calling toString on a nullable String gives the text "null" for null, so a missing
        // retailer id is sent as "null" while a missing name is sent as a real null.
        extras["retailerId"] = retailerID.toString()
        extras["retailerName"] = retailerName

        sendEvent("Cart Viewed", extras)
    }

    /**
     * Flattens each cart product into an ordered map (LinkedHashMap keeps insertion order) and
     * sends the list, together with the retailer, store type and the caller's source.
     */
    fun cartCheckout(allProducts: ArrayList<ProductModel>, retailerID: String?, retailerName: String?, retailerType: Int?, source: String) {
        val allProductsList: ArrayList<Map<String, Any?>> = ArrayList()
        allProducts.forEach {
            val product: MutableMap<String, Any?> = LinkedHashMap()
            product["productId"] = it.id.toString()
            product["productName"] = it.englishSlug
            product["quantity"] = it.quantity.toString()
            // The brand name and brand id are present only when the product has a brand, so
            // products in the same list can have different keys.
            it.productBrand?.let { brand ->
                product["brandName"] = brand.slug
                product["brandId"] = brand.brandId.toString()
            }
            // When the category is missing, categoryId becomes the text "null" while categoryName
            // is a real null, and the same holds for the subcategory fields.
            product["categoryId"] = it.category?.id.toString()
            // isPromotion is true whenever the product carries a promotion object, whatever that
            // object contains.
            product["isPromotion"] = it.promotion !== null
            product["isSponsored"] = it.isSponsored
            product["price"] = it.fullItemPrice.toString()
            product["categoryName"] = it.category?.slug
            product["subCategoryId"] = it.subCategory?.id.toString()
            product["subCategoryName"] = it.subCategory?.slug
            product["promoPrice"] = it.promoPrice.toString()
            allProductsList.add(product)
        }

        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["products"] = allProductsList
        extras["retailerId"] = retailerID.toString()
        extras["retailerName"] = retailerName
        extras["typesStoreId"] = retailerType.toString()
        extras["source"] = source

        sendEvent("Cart Checkout", extras)
    }

    /**
     * retailerType is a non-null Int here, so typesStoreId is always a number string, unlike
     * cartCheckout, where a null type is sent as "null".
     */
    fun cartCreated(retailerID: String?, retailerType: Int, retailerName: String?) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["retailerId"] = retailerID.toString()
        extras["retailerName"] = retailerName
        extras["typesStoreId"] = retailerType.toString()

        sendEvent("Cart Created", extras)
    }

    fun cartDeleted(retailerID: String?, retailerName: String?, retailerType: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["retailerId"] = retailerID.toString()
        extras["retailerName"] = retailerName
        extras["typesStoreId"] = retailerType.toString()

        sendEvent("Cart Deleted", extras)
    }

    /**
     * Builds one product map that also carries the retailer fields and the recorded current
     * screen, then sends it as either an add event or a remove event.
     */
    fun cartUpdated(product: ProductModel,
                    recipeDetail: RecipeDetail?,
                    retailerID: String?,
                    retailerType: Int,
                    retailerName: String?,
                    actionType: ProductAction,
                    deeplink: String
    ) {

        val itemAdded: MutableMap<String, Any?> = LinkedHashMap()
        itemAdded["productId"] = product.id.toString()
        itemAdded["productName"] = product.englishSlug
        itemAdded["quantity"] = product.quantity.toString()
        itemAdded["categoryId"] = product.category?.id.toString()
        itemAdded["isPromotion"] = product.promotion !== null
        itemAdded["categoryName"] = product.category?.slug
        itemAdded["subCategoryId"] = product.subCategory?.id.toString()
        itemAdded["subCategoryName"] = product.subCategory?.slug
        itemAdded["isSponsored"] = product.isSponsored
        product.productBrand?.let { brand ->
            itemAdded["brandName"] = brand.slug
            itemAdded["brandId"] = brand.brandId.toString()
        }
        itemAdded["price"] = product.fullItemPrice.toString()
        // isRecipe is true whenever a recipe detail was passed, so the product was added from a
        // recipe.
        itemAdded["isRecipe"] = recipeDetail != null
        itemAdded["retailerId"] = retailerID.toString()
        itemAdded["retailerName"] = retailerName
        itemAdded["typesStoreId"] = retailerType.toString()
        itemAdded["promoPrice"] = product.promoPrice.toString()
        itemAdded["source"] = currentScreenName

        // An empty deeplink means there is none, and the key is left out.
        if (deeplink.isNotEmpty()) {
            itemAdded["deeplink"] = deeplink
        }

        // Only ProductAction.Added gives "Product Added", and every other action is reported as
        // "Product Removed".
        if (actionType is ProductAction.Added) {
            sendEvent("Product Added", itemAdded)
        }
        else {
            sendEvent("Product Removed", itemAdded)
        }

    }

    /**
     * The variant field is the store-page A/B variant that ABTestManager returns at the time of
     * the call, so it records which store layout the user saw.
     */
    fun productCategorySelected(id: Int, categorySlug: String?, source: String = "") {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["categoryId"] = id.toString()
        extras["categoryName"] = categorySlug
        extras["variant"] = ABTestManager.getInstance().getStoreVariant(ABTestStorePageVariants.variant)
        sendEvent("Product Category Clicked", extras)
    }

    fun productViewAll(subCategory: RetailerSubCategories) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["categoryId"] = subCategory.id.toString()
        extras["categoryName"] = subCategory.subCategoryName
        sendEvent("Product Category View All Clicked", extras)
    }

    fun productSubCategorySelected(subCategoryId: Int, subCategorySlug: String?) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["subCategoryId"] = subCategoryId.toString()
        extras["subCategoryName"] = subCategorySlug
        sendEvent("Product SubCategory Clicked", extras)
    }

    fun storeCategorySelected(categoryId: Int, categoryName: String) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["categoryId"] = categoryId.toString()
        extras["categoryName"] = categoryName
        sendEvent("Store Category Clicked", extras)
    }

    fun storeCategorySwitched(
            currentCategoryId: Int, currentCategoryName: String,
            nextCategoryId: Int, nextCategoryName: String,
    ) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["currentCategoryId"] = currentCategoryId.toString()
        extras["currentCategoryName"] = currentCategoryName
        extras["nextCategoryId"] = nextCategoryId.toString()
        extras["nextCategoryName"] = nextCategoryName
        sendEvent("Store Category Switched", extras)
    }

    /**
     * The source string picks the event: exactly "Home Screen" sends "Universal Search" without a
     * retailer. Any other source sends "Store Search" with the retailer currently selected in
     * DatabaseManager.
     */
    fun universalSearch(query: String, source: String, isSuggestion: Boolean) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["searchedQuery"] = query
        extras["isSuggestion"] = isSuggestion
        // The retailer id is read at call time, so it reflects the store that is selected when the
        // search runs.
        if (source != "Home Screen")
            extras["retailerId"] = DatabaseManager.getSelectedRetailerId().toString()

        if (source == "Home Screen")
            sendEvent("Universal Search", extras)
        else
            sendEvent("Store Search", extras)
    }

    fun repeatOrderClicked(orderId: Int, retailerId: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["retailerId"] = retailerId.toString()
        extras["orderId"] = orderId.toString()
        sendEvent("Repeat Order Clicked", extras)
    }

    fun cancelOrderClicked(orderId: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["orderId"] = orderId.toString()
        sendEvent("Cancel Order Clicked", extras)
    }

    fun cancelOrder(orderId: Int, reason: String, suggestion: String) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["orderId"] = orderId.toString()
        extras["reason"] = reason
        extras["suggestion"] = suggestion
        sendEvent("Order Cancelled", extras)
    }

    /**
     * Uses the same product flattening as cartCheckout, then adds the order and retailer ids as
     * strings.
     */
    fun editOrderClicked(products: ArrayList<ProductModel>, orderId: Int, retailerId: Int) {
        val allProducts: ArrayList<Map<String, Any?>> = ArrayList()
        products.forEach {

            val product: MutableMap<String, Any?> = LinkedHashMap()
            product["productId"] = it.id.toString()
            product["productName"] = it.englishSlug
            product["quantity"] = it.quantity.toString()
            it.productBrand?.let { brand ->
                product["brandName"] = brand.slug
                product["brandId"] = brand.brandId.toString()
            }
            product["categoryId"] = it.category?.id.toString()
            product["isPromotion"] = it.promotion != null
            product["isSponsored"] = it.isSponsored
            product["price"] = it.fullItemPrice.toString()
            product["categoryName"] = it.category?.slug
            product["subCategoryId"] = it.subCategory?.id.toString()
            product["subCategoryName"] = it.subCategory?.slug
            product["promoPrice"] = it.promoPrice.toString()
            allProducts.add(product)
        }
        val extras: MutableMap<String, Any> = mutableMapOf()
        extras["products"] = allProducts
        extras["orderId"] = orderId.toString()
        extras["retailerId"] = retailerId.toString()

        sendEvent("Edit Order Clicked", extras)

    }

    fun deliverySlotSelected(slot: RetailerDeliverySlot) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["id"] = slot.slot_id.toString()
        extras["slotSelected"] = slot.slotUSID.toString()
        sendEvent("Delivery Slot Selected", extras)
    }

    /**
     * Combines the flattened products with payment, totals, Smiles points, wallet, promo, Tabby
     * and retailer details in one "Order Completed" event.
     */
    fun orderCompleted(
            orderId: Int,
            paymentMethodId: Int,
            products: ArrayList<ProductModel>,
            retailerID: String?,
            retailerName: String?,
            recipeIds: HashSet<String>,
            totalOrderAmount: Double,
            grandTotal: Double,
            retailerType: Int?,
            parentId: String,
            smilesPointsBurnt: Int,
            smilesPointsEarned: Int,
            isSmilesEnabled: Boolean,
            isWalletEnabled: Boolean,
            isPromoCodeApplied: Boolean,
            realizationId: Int,
            isTabbyEnabled: Boolean,
            tabbyAmount: String
    ) {

        val allProducts: ArrayList<Map<String, Any?>> = ArrayList()
        products.forEach {

            val product: MutableMap<String, Any?> = LinkedHashMap()
            product["productId"] = it.id.toString()
            product["productName"] = it.englishSlug
            product["quantity"] = it.quantity.toString()
            product["categoryId"] = it.category?.id.toString()
            product["isPromotion"] = it.promotion != null
            product["isSponsored"] = it.isSponsored
            product["price"] = it.fullItemPrice.toString()
            it.productBrand?.let { brand ->
                product["brandName"] = brand.slug
                product["brandId"] = brand.brandId.toString()
            }
            product["categoryName"] = it.category?.slug
            product["subCategoryId"] = it.subCategory?.id.toString()
            product["subCategoryName"] = it.subCategory?.slug
            product["promoPrice"] = it.promoPrice.toString()
            allProducts.add(product)
        }
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["products"] = allProducts
        extras["orderId"] = orderId.toString()
        extras["paymentMethodId"] = paymentMethodId.toString()
        // An unknown payment method id is reported with Cash's name.
        extras["paymentMethodName"] = getPaymentName(paymentMethodId).paymentMethodName
        // Doubles keep Kotlin's decimal form as strings, for example 45.0 is sent as "45.0".
        extras["totalOrderAmount"] = totalOrderAmount.toString()
        extras["grandTotal"] = grandTotal.toString()
        extras["smilesPointsBurnt"] = smilesPointsBurnt.toString()
        extras["smilesPointsEarned"] = smilesPointsEarned.toString()
        extras["isSmilesEnabled"] = isSmilesEnabled
        extras["isWalletEnabled"] = isWalletEnabled
        extras["isPromoCodeApplied"] = isPromoCodeApplied
        extras["isTabbyEnabled"] = isTabbyEnabled
        extras["amountPaidWithTabby"] = tabbyAmount
        extras["realizationId"] = realizationId.toString()
        extras["retailerId"] = retailerID.toString()
        extras["retailerName"] = retailerName
        extras["typesStoreId"] = retailerType.toString()
        extras["parentId"] = parentId
        // isRecipe is true when at least one recipe id was passed, and the ids themselves are not
        // sent.
        extras["isRecipe"] = !recipeIds.isEmpty()

        sendEvent("Order Completed", extras)
    }

    fun orderDetailClicked(orderId: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["orderId"] = orderId.toString()
        sendEvent("Order Details Clicked", extras)
    }

    fun chooseReplacementClicked(orderId: String, retailerId: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["retailerId"] = retailerId.toString()
        extras["orderId"] = orderId

        sendEvent("Choose Replacement Clicked", extras)
    }

    fun substitutionCompleted(orderId: String) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["orderId"] = orderId
        sendEvent("Substitution Completed", extras)
    }

    fun generalApiError(code: String?, description: String?, url: String) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["code"] = code
        extras["message"] = description
        extras["apiEndPoint"] = url

        sendEvent("General API Error", extras)
    }

    fun confirmAddressDetail() {
        sendEvent("Confirm Address Detail")
    }

    fun confirmDeliveryLocation(addressStr: String) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["address"] = addressStr
        sendEvent("Confirm Delivery Location", extras)
    }

    fun onboardingStarted() {
        sendEvent("Onboarding Started")
    }

    fun pushNotificationEnabled(isEnabled: Boolean) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["isEnabled"] = isEnabled
        sendEvent("Push Notification Enabled", extras)
    }

    fun smilesPointEnabled(isEnabled: Boolean) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["isEnabled"] = isEnabled
        sendEvent("Smiles Points Enabled", extras)
    }

    fun tabbyEnabled(isEnabled: Boolean) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["isEnabled"] = isEnabled
        sendEvent("Tabby Enabled", extras)
    }

    fun elWalletToggled(isEnabled: Boolean) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["isEnabled"] = isEnabled
        sendEvent("elWallet Toggle Enabled", extras)
    }

    fun editOrderCompleted(retailerId: String, orderId: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["retailerId"] = retailerId
        extras["orderId"] = orderId.toString()
        sendEvent("Edit Order Completed", extras)
    }

    /**
     * Sends the out-of-stock item and its substitute as two nested maps, each with a productId and
     * a productName.
     */
    fun itemReplaced(oosProduct: OrderPositions, substituteProduct: ProductModel) {
        val oldProductMap: Map<String, String> = mapOf(
                "productId" to oosProduct.productId.toString(),
                "productName" to oosProduct.productName
        )
        // The substitute's name is taken from slug, while the other product events use
        // englishSlug.
        val newProductMap: Map<String, String> = mapOf(
                "productId" to substituteProduct.id.toString(),
                "productName" to substituteProduct.slug
        )
        val extras: MutableMap<String, Map<String, String>> = mutableMapOf()
        extras["oosProduct"] = oldProductMap
        extras["substituteProduct"] = newProductMap

        sendEvent("Item Replaced", extras)
    }

    /**
     * Keys missing from data give null for name and content, and all four values are nested under
     * a single "campaign" property.
     */
    fun cleverTapNotificationReceived(data: Map<String, String>) {
        val properties: Map<String, Any?> = mutableMapOf(
                "medium" to "push",
                "source" to "Clevertap",
                "name" to data["nt"], // Notification Title
                "content" to data["nm"] // notification description

        )
        val extras: MutableMap<String, Map<String, Any?>> = mutableMapOf("campaign" to properties)

        sendEvent("Push Notification Received", extras)
    }

    /**
     * Like the Received variant, a missing "nt" or "nm" key, or one that is not a String, is sent
     * as null.
     */
    fun cleverTapNotificationOpened(data: HashMap<String, Any>) {
        val properties: Map<String, Any?> = mutableMapOf(
                "medium" to "push",
                "source" to "Clevertap",
                "name" to data["nt"] as? String, // Notification Title
                "content" to data["nm"] as? String // notification description

        )
        // The campaign map is nested the same way as in cleverTapNotificationReceived, so both
        // push events share one shape.
        val extras: MutableMap<String, Map<String, Any?>> = mutableMapOf("campaign" to properties)

        sendEvent("Push Notification Tapped", extras)
    }

    /**
     * Sends the same payment id and name pair as fundMethodSelected, under its own event name.
     */
    fun paymentMethodChanged(paymentMethodId: Int) {
        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["paymentMethodId"] = paymentMethodId.toString()
        extras["paymentMethodName"] = getPaymentName(paymentMethodId).paymentMethodName
        sendEvent("Payment Method Changed", extras)
    }

    fun menuButtonClicked() {
        sendEvent("Menu Button Clicked")
    }

    fun menuItemClicked(item: String) {

        val extras: MutableMap<String, Any?> = mutableMapOf()
        extras["name"] = item
        sendEvent("Menu Item Clicked", extras)
    }

    /**
     * Reports a screen with no extra properties, and it still updates the recorded current screen.
     */
    fun sendScreen(screenName: String) {
        sendScreen(screenName, mutableMapOf())
    }

    fun helpClicked() {
        sendEvent("Help Click")
    }
}
