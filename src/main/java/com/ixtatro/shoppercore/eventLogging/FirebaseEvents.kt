/*
 * Builds analytics events for the shopping flow and sends them to Firebase Analytics. Public
 * methods take what they need from their arguments and from shared state in EventsData,
 * SessionManager, AppPreferences and DatabaseManager, fill a Bundle, and pass it with an event key
 * to logAction. logAction maps that key through EventConfigs and adds session, user, location,
 * store and screen fields. It then hands the bundle to FbTracker.track, which trims string values
 * and logs an "EG_"-prefixed event. Some methods also report a standard Firebase commerce or auth
 * event through FbTracker's trackBasic helpers. Several methods read EventsData fields with !!, so
 * callers must set the matching field (product, banner, search term, recipe, retailer type) before
 * calling.
 */
package com.ixtatro.shoppercore.eventLogging

import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.database.room.RoomDatabaseManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.ktx.logD
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.banner.Banner
import com.ixtatro.shoppercore.model.banner.BannerLink
import com.ixtatro.shoppercore.model.eventconfig.EventConfigs
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.adapter.StoresAdapter
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.EventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import kotlin.math.min

/**
 * Singleton with no instance fields of its own: the private constructor leaves getInstance as the
 * only way to obtain it, and every bit of state it uses lives in the shared objects it reads.
 */
class FirebaseEvents private constructor() {
    companion object {
        private var instance: FirebaseEvents? = null
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): FirebaseEvents {
            if (instance == null) {
                instance = FirebaseEvents()
            }
            return instance!!
        }
    }

    /**
     * Adds the current store's id, company name and parent id when DatabaseManager has a retailer;
     * with none, the bundle is left unchanged. The id is narrowed with toInt, so it must fit an
     * Int.
     */
    private fun addRetailerInBundle(firebaseBundle: Bundle) {
        DatabaseManager.getmRetailer()?.let {
            val action = EventsData.Action
            firebaseBundle.putInt(action.storeId, it.id.toInt())
            firebaseBundle.putString(action.storeName, it.companyName)
            firebaseBundle.putInt(action.parentId, it.parentId)
        }
    }

    /**
     * Appends "Edited" while SessionManager holds an order id, so "ViewItem" becomes
     * "ViewItemEdited". logAction strips that suffix again before the config lookup, so both forms
     * resolve to the same Firebase event, and the suffix shows up only in the debug log.
     */
    private fun getEditedValue(value: String): String {
        val id = SessionManager.getInstance().orderId
        return if (id == null) value else ("${value}Edited")
    }

    /**
     * Builds the item fields shared by product events: optional brand, category and subcategory
     * slugs, a fixed currency code, carousel, promotion and sponsor flags, id, full item price,
     * size and slug. When a recipe is given, its chef name, name and id are added too, and its
     * chef must then be non-null.
     */
    private fun getProductBundle(
        product: ProductModel,
        isCarousal: Boolean,
        recipe: RecipeDetail? = null,
        orderId: String? = ""
    ): Bundle {

        val itemBundle = Bundle()

        if (product.productBrand != null)
            itemBundle.putString(EventsData.Item.brand, product.productBrand.slug)
        if (product.category != null)
            itemBundle.putString(EventsData.Item.category, product.category.slug)
        if (product.subCategory != null)
            itemBundle.putString(EventsData.Item.subcategory, product.subCategory.slug)

        val item = EventsData.Item
        itemBundle.putString(item.currency, "AED")
        itemBundle.putBoolean(item.isCarousel, isCarousal)
        itemBundle.putBoolean(item.isPromotional, product.promotion != null)
        itemBundle.putBoolean(item.isSponsored, product.isSponsored)
        itemBundle.putInt(item.id, product.id)
        itemBundle.putFloat(item.price, product.fullItemPrice)
        itemBundle.putString(item.size, product.sizeUnit)
        itemBundle.putString(item.name, product.slug)

        if (recipe != null) {
            val action = EventsData.Action
            itemBundle.putString(action.recipeChef, recipe.getChef()!!.name)
            itemBundle.putString(action.recipe, recipe.getName())
            itemBundle.putInt(action.recipeId, recipe.getId())
        }

        return itemBundle
    }

    /**
     * Central sink for every event in this class. The caller's bundle is filled in place, so the
     * fields added here stay in it after the call, and callers that pass one bundle twice send the
     * enriched copy the second time.
     */
    private fun logAction(action: String, bundle: Bundle = Bundle()) {
        // Everything after the first ':' is dropped, the rest is trimmed and "Edited" is removed.
        // For example, "AddItemEdited: extra" becomes "AddItemEdited" and then "AddItem".
        val eventActionName = action.split(":")[0].trim().replace("Edited", "")

        val sessionPrefix = SessionManager.getInstance().sessionPreFix
        val firebaseActionName = EventConfigs.firebase(eventActionName)
        // Events with no EventConfigs mapping stop here: nothing is added to the bundle and
        // nothing is sent or logged.
        if (firebaseActionName != null) {

            // With a default address, the coordinates go in as "lat,lng" together with its
            // formatted address.
            if (EventLoggerFactory.defaultAddress != null) {
                bundle.putString(
                    EventsData.User.latLng,
                    "${EventLoggerFactory.defaultAddress!!.latitude},${EventLoggerFactory.defaultAddress!!.longitude}"
                )
                bundle.putString(EventsData.User.address, EventLoggerFactory.defaultAddress!!.formattedAddress)
            }

            // The session id joins prefix, location and user with dashes. Prefix "s1", an address
            // at 25.2,55.3 and user 42 give "s1-25.2,55.3-42"; no address and no login give
            // "s1-0-0".
            var sessionId =
                (sessionPrefix + if (EventLoggerFactory.defaultAddress != null) "-${EventLoggerFactory.defaultAddress!!.latitude},${EventLoggerFactory.defaultAddress!!.longitude}" else "-0")


            if (AppPreferences.isLogin()) {
                // The stored user id is converted with toInt, so it must be a numeric string
                // whenever the user is logged in.
                bundle.putInt(EventsData.User.id, AppPreferences.getUserId().toInt())
                sessionId = "$sessionId-${AppPreferences.getUserId()}"
            } else {
                sessionId = "$sessionId-0"
            }

            // Store fields are added here, so every mapped event carries the current retailer when
            // there is one.
            addRetailerInBundle(bundle)
            bundle.putString(EventsData.User.sessionId, sessionId)
            bundle.putBoolean(
                EventsData.User.smilesSDK,
                ShopperInitializer.initializeShopper().isSmiles
            )
            bundle.putString(EventsData.User.platform, "Android")
            // 1 = delivery, 2 = pickup
            val sharedPreferences: Int = if (AppPreferences.isDelivery()) {
                1;
            } else {
                2;
            }
            bundle.putInt(EventsData.User.shoppingMethod, sharedPreferences);

            // The market type is taken from the header of the shopper's current flavour on every
            // event.
            bundle.putString(
                "Market_type",
                ShopperInitializer.initializeShopper().flavour.header
            )
            // Fills the current screen only when the caller has not set one, which lets navigate
            // report the previous screen under this key without it being overwritten.
            val bundleScreenName = bundle.getString(EventsData.Action.currentScreen)
            if (bundleScreenName == null || bundleScreenName.isEmpty())
                bundle.putString(EventsData.Action.currentScreen, EventsData.currentScreenName)
            Log.d("EventLogger", EventsData.currentScreenName ?: "")
            Log.d("EventLogger", action)
            // Dumps every bundle entry to logcat for each mapped event, whether or not FbTracker
            // later forwards it to Firebase.
            for (key in bundle.keySet()) {
                Log.d("EventLogger", "$key:${bundle.get(key)}")
            }
            // event names are cut to 40 characters
            FbTracker.track(firebaseActionName.substring(0, min(firebaseActionName.length, 40)), bundle)
        }
    }

    /**
     * Logs the banner event named by EventsData.bannerType for EventsData.allBannerModel. A
     * "BannerView" is counted once per banner id per session: the id is recorded in
     * SessionManager.viewedBannerIds, and a second view of the same id returns early. Any other
     * type is logged on every call.
     */
    fun bannerEvent(position: Int, bannerLocation: Int) {
        if (EventsData.bannerType == "BannerView") {
            val bannerId = EventsData.allBannerModel!!.id

            if (SessionManager.getInstance().viewedBannerIds.contains(bannerId))
                return

            SessionManager.getInstance().viewedBannerIds.add(bannerId)
        }
        bannerClick(position, bannerLocation)
    }

    /**
     * Reads the banner from EventsData.allBannerModel; a position of -1 leaves the position out.
     * For campaign type 2, only the first brand, category and subcategory are reported, each only
     * when its list is non-empty. The event key is EventsData.bannerType itself, so it must be
     * set.
     */
    private fun bannerClick(position: Int, bannerLocation: Int) {
        val firebaseBundle = Bundle()
        val bannerType = EventsData.bannerType
        val bannerModel: BannerModel = EventsData.allBannerModel!!
        if (position != -1)
            firebaseBundle.putInt(EventsData.BannerPrefix.position, position)
        firebaseBundle.putInt(EventsData.BannerPrefix.id, bannerModel.id)
        firebaseBundle.putString(EventsData.BannerPrefix.type, bannerModel.getCampaignTypeName())
        if (bannerModel.campaignType == 2) {
            if (bannerModel.brands != null && bannerModel.brands!!.isNotEmpty()) {
                firebaseBundle.putInt(EventsData.BannerPrefix.brandId, bannerModel.brands!![0].id)
                firebaseBundle.putString(EventsData.BannerPrefix.brandName, bannerModel.brands!![0].slug)
            }
            if (bannerModel.categories != null && bannerModel.categories!!.isNotEmpty()) {
                firebaseBundle.putInt(EventsData.BannerPrefix.categoryId, bannerModel.categories!![0].id)
                firebaseBundle.putString(
                    EventsData.BannerPrefix.categoryName,
                    bannerModel.categories!![0].slug
                )
            }
            if (bannerModel.subcategories != null && bannerModel.subcategories!!.isNotEmpty()) {
                firebaseBundle.putInt(EventsData.BannerPrefix.subcategoryId, bannerModel.subcategories!![0].id)
                firebaseBundle.putString(
                    EventsData.BannerPrefix.subcategoryName,
                    bannerModel.subcategories!![0].slug
                )
            }
        }
        firebaseBundle.putInt(EventsData.BannerPrefix.location, bannerLocation)
        firebaseBundle.putString(EventsData.BannerPrefix.name, bannerModel.name)
        logAction(bannerType!!, firebaseBundle)
    }

    /**
     * Reports one item of a placed order from purchaseOrder's background thread. That thread
     * clears the carousel list only after all items are logged, so the carousel flag here still
     * reflects the basket. The carousel lookup uses productId, while the deep-link lookup uses id.
     */
    private fun purchasedItem(orderId: Int, product: ProductModel) {
        val bundle = getProductBundle(
            product,
            AppPreferences.getCarouselAddToCart().containsKey(product.productId)
        )
        bundle.putInt(EventsData.Item.qty, product.quantity)
        bundle.putInt(EventsData.Item.orderId, orderId)

        if (AppPreferences.getDeepLinkAddToCart().containsKey(product.id))
            bundle.putString(
                "Deeplink",
                AppPreferences.getDeepLinkAddToCart()[product.id] as String?
            )

        logAction(getEditedValue("PurchasedItem"), bundle)
    }

    /**
     * Logs the selection and then an add-to-basket for EventsData.product, so that product must be
     * set before calling.
     */
    fun substitutionSelected() {
        val bundle = Bundle()
        logAction("SubstitutionSelected", bundle)

        updateBasket(true)
    }

    /**
     * recipeId must be a decimal integer string; otherwise toInt throws NumberFormatException.
     */
    fun logIngredientPurchased(ingredientId: Int, recipeId: String) {

        val bundle = Bundle()

        val recipe = EventsData.Recipe
        bundle.putInt(recipe.recipeIngredientId, ingredientId)
        bundle.putInt(recipe.id, recipeId.toInt())

        logAction("IngredientPurchase", bundle)

    }

    fun logRecipePurchased(recipeId: String) {

        val bundle = Bundle()

        val recipe = EventsData.Recipe
        bundle.putInt(recipe.id, recipeId.toInt())

        logAction("RecipePurchase", bundle)

    }

    /**
     * Reports adding or removing one unit of EventsData.product, so the quantity is always 1. The
     * carousel flag and the source both come from the same carousel lookup, and a non-empty deep
     * link is attached. Only additions are also mirrored to the standard add_to_cart event.
     */
    fun updateBasket(
        isAdded: Boolean,
        recipe: RecipeDetail? = null,
        deepLink: String = ""
    ) {
        val product = EventsData.product!!

        val bundle = getProductBundle(
            product,
            AppPreferences.getCarouselAddToCart().containsKey(product.productId), recipe
        )
        val source = EventsData.getSource(
            product,
            AppPreferences.getCarouselAddToCart().containsKey(product.productId),
            recipe
        )
        bundle.putString(EventsData.Action.source, source)

        if (!TextUtils.isEmpty(deepLink))
            bundle.putString("DeepLink", deepLink)

        bundle.putInt(EventsData.Item.qty, 1)

        val event = if (isAdded) {
            FbTracker.logAddToCard(product)
            "AddItem"
        } else
            "RemoveItem"

        logAction(getEditedValue(event), bundle)
    }

    fun searchClick(isFromHome: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("Search_isfromhome", isFromHome)
        logAction("SearchClick", bundle)
    }


    /**
     * Sends the custom Search event first, then the standard search events with the same term. The
     * term must be non-null for that second step.
     */
    fun search() {
        val keyword = EventsData.searchTerm
        val bundle = Bundle()
        bundle.putString(EventsData.Search.term, keyword)
        logAction("Search", bundle)
        FbTracker.logSearch(keyword!!)
    }

    fun recipeViewAll() {
        logAction("RecipeViewAll", Bundle())
    }

    fun viewMore() {
        val bundle = Bundle()
        bundle.putString(EventsData.Search.term, EventsData.searchTerm)
        logAction("ViewMore", bundle)
    }

    /**
     * Requires EventsData.lastRetailerType and reports its id and name.
     */
    fun oneStoreTypeAvailable() {
        val bundle = Bundle()

        val storeEvent = EventsData.Store
        val type = EventsData.lastRetailerType!!
        bundle.putInt(storeEvent.categoryId, type.id)
        bundle.putString(storeEvent.categoryName, type.name)

        logAction("StoreListingOneCategoryFilter", bundle)

    }

    /**
     * Store, zone and parent ids are added as comma-joined lists from EventsData.RetailerData, but
     * only when the session has retailers. Otherwise the event goes out with only the common
     * fields.
     */
    fun availableStores() {
        val bundle = Bundle()

        if (!SessionManager.getInstance().retailers.isEmpty()) {
            val configs = EventsData.RetailerData()
            bundle.putString("StoreIDs", configs.getStoreIDs().joinToString(","))
            bundle.putString("ZoneIDs", configs.getZoneIDs().joinToString(","))
            bundle.putString("ParentIDs", configs.getParentIDs().joinToString(","))
        }

        logAction("AvailableStores", bundle)
    }

    fun noStoreAvailable() {
        logAction("StoreListingNoStores", Bundle())
    }

    /**
     * Same fields as the one-category event, plus the position that was tapped.
     */
    fun storeCategorySelected(position: Int) {
        val bundle = Bundle()

        val storeEvent = EventsData.Store
        val type = EventsData.lastRetailerType!!
        bundle.putInt(storeEvent.categoryId, type.id)
        bundle.putString(storeEvent.categoryName, type.name)
        bundle.putInt(storeEvent.categoryPosition, position)
        logAction("StoreCategoryFilter", bundle)

    }

    /**
     * Reports the chosen store's row and position along with the previously selected store, that
     * store's basket count from the Room database, and the current retailer type. It then copies
     * EventsData.retailer into lastSelectedRetailer before logging, so the next call reports this
     * store as the old one.
     */
    fun storeSelected(firstSelection: Boolean, selectedStore: StoresAdapter.SelectedStore?) {
        val bundle = Bundle()
        if (selectedStore != null) {
            val storeEvent = EventsData.Store
            bundle.putInt(storeEvent.row, selectedStore.row)
            bundle.putInt(storeEvent.position, selectedStore.position)
        }
        var oldBasketCount = 0
        if (EventsData.lastSelectedRetailer != null) {
            EventsData.lastSelectedRetailer?.let {
                val storeEvent = EventsData.Store
                bundle.putInt(storeEvent.oldId, it.getId().toInt())
                bundle.putString(storeEvent.oldName, it.companyName)
                // The basket count is read before lastSelectedRetailer is replaced, so it belongs
                // to the store being left.
                oldBasketCount = RoomDatabaseManager.getInstance()
                    .getBasketCount(it.getIdInt())
                bundle.putInt(storeEvent.oldBasket, oldBasketCount)
            }
        }

        if (EventsData.lastRetailerType != null) {
            EventsData.lastRetailerType?.let {
                val storeEvent = EventsData.Store
                bundle.putInt(storeEvent.categoryId, it.id)
                bundle.putString(storeEvent.categoryName, it.name)
            }
        }
        EventsData.lastSelectedRetailer = EventsData.retailer
        logAction(
            if (firstSelection) "FirstStoreSelected" else "StoreSelected", bundle
        )
    }

    /**
     * Records a failed add for EventsData.product with the available quantity and the error text.
     * The carousel flag is always false for this event.
     */
    fun addItemFailure(availableQuantity: Int, errorMessage: String) {
        val product = EventsData.product!!
        val bundle = getProductBundle(product, false)
        val item = EventsData.Item
        bundle.putInt(item.availableQuantity, availableQuantity)
        bundle.putString(item.reason, errorMessage)
        logAction(getEditedValue("AddItemFailure"), bundle)
    }

    /**
     * The available quantity comes from the product itself rather than from an argument.
     */
    fun limitedStockItems() {
        val product = EventsData.product!!
        val bundle = getProductBundle(product, false)
        val item = EventsData.Item
        bundle.putInt(item.availableQuantity, product.availableQuantity)
        logAction(getEditedValue("LimitedStockItems"), bundle)
    }

    fun promotionReached() {
        val product = EventsData.product!!
        val bundle = getProductBundle(product, false)
        val item = EventsData.Item
        bundle.putInt(item.qty, product.quantity)
        logAction(getEditedValue("PromotionReached"), bundle)
    }

    fun inventoryReached() {
        val product = EventsData.product!!
        val bundle = getProductBundle(product, false)
        val item = EventsData.Item
        bundle.putInt(item.qty, product.quantity)
        logAction(getEditedValue("InventoryReached"), bundle)
    }

    fun noBannerAvailable() {
        logAction("NoBanners")
    }

    fun noRecipeAvailable() {
        logAction("NoRecipe")
    }

    /**
     * Either argument may be null. When loggedIn is true the event is SmilesPointsClicked; when it
     * is false or null the event is SmilesSignUpClicked. The screen name is set explicitly under
     * the Smiles key.
     */
    fun smilesClicked(loggedIn: Boolean?, subtitle: Int?) {

        val bundle = Bundle()

        if (loggedIn != null)
            bundle.putBoolean(EventsData.Smiles.isSmileLogin, loggedIn)

        if (subtitle != null)
            bundle.putInt(EventsData.Smiles.points, subtitle)

        bundle.putString(EventsData.Smiles.currentScreen, EventsData.currentScreenName)


        var event = "SmilesSignUpClicked"

        if (loggedIn != null) {
            if (loggedIn)
                event = "SmilesPointsClicked"
            else
                event = "SmilesSignUpClicked"
        }
        logAction(getEditedValue(event), bundle)
        // This runs after logAction, so the printed bundle already holds the session fields and
        // trimmed strings added there.
        Log.e("eventslogged","isSmiles firebase"+bundle)
    }

    /**
     * A null error message is sent as an empty string.
     */
    fun smilesSubsitutionError(subtitle: Int, vaue: Double, errorMsg: String?) {
        val bundle = Bundle()
        val smiles = EventsData.Smiles
        bundle.putInt(smiles.points, subtitle)
        bundle.putDouble(smiles.newOrderValue, vaue)
        bundle.putString(smiles.errorMsg, if (errorMsg == null) "" else errorMsg)
        logAction(getEditedValue("SmilesError"), bundle)
    }


    fun homeTileClicked(title: HomeTile, type: String) {
        val bundle = Bundle()
        val titleEvent = EventsData.HomeTile
        bundle.putInt(titleEvent.id, title.id)
        bundle.putString(titleEvent.type, type)
        bundle.putString(titleEvent.name, title.title)
        logAction("HomeTileClicked", bundle)
    }

    /**
     * Requires EventsData.selectedChef.
     */
    fun chefSelected() {
        val bundle = Bundle()
        val recipe = EventsData.Recipe
        bundle.putInt(recipe.chefId, EventsData.selectedChef!!.id)
        bundle.putString(recipe.chefName, EventsData.selectedChef!!.name)
        logAction("ChefClick", bundle)

    }

    /**
     * The event key comes from EventsData.recipeType and the recipe from
     * EventsData.selectedRecipe. Both must be set, and the recipe must have a chef.
     */
    fun recipeClicked(chefNumber: Int) {
        val recipe = EventsData.selectedRecipe
        val action = EventsData.recipeType!!

        val bundle = Bundle()
        val recipeEvent = EventsData.Recipe
        bundle.putInt(recipeEvent.id, recipe!!.id)
        bundle.putString(recipeEvent.recipeName, recipe.name)
        bundle.putInt(recipeEvent.chefId, recipe.chef!!.id)
        bundle.putString(recipeEvent.chefName, recipe.chef!!.name)
        logAction(action, bundle)
    }

    /**
     * Multi-line input is flattened: "milk\nbread\n" is trimmed to "milk\nbread" and sent as
     * "milk,bread". FbTracker receives the raw, unflattened text.
     */
    fun multiSearchClick() {
        val search = EventsData.searchTerm!!

        val bundle = Bundle()
        bundle.putString(EventsData.Search.term, search.trim().replace("\n", ","))
        logAction("MultiSearch", bundle)
        FbTracker.logMultiSearchClick(search)
    }

    /**
     * Sends the current term from EventsData next to the previous term passed in.
     */
    fun editMultiSearch(previous: String) {
        val searchTerm = EventsData.searchTerm
        val bundle = Bundle()
        val search = EventsData.Search
        bundle.putString(search.term, searchTerm)
        bundle.putString(search.termOld, previous)
        logAction("EditMultiSearch", bundle)
    }

    fun forgotPasswordAPI() {
        logAction("ForgotPasswordSuccess", Bundle())
    }

    fun forgotPassword() {
        logAction("ForgotPassword", Bundle())
    }

    /**
     * The optional search key and retailer id are added only when present; the other launch
     * parameters are always sent.
     */
    fun sdkLaunch(
        loyaltyId: String,
        notification: String,
        deeplink: String,
        language: String,
        phoneNumber: String,
        searchKey: String?,
        retailer: Retailer?
    ) {
        val bundle = Bundle()
        val SDK = EventsData.SDK
        bundle.putString(SDK.language, language)
        bundle.putString(SDK.deeplink, deeplink)
        bundle.putString(SDK.notification, notification)
        bundle.putString(SDK.phoneNumber, phoneNumber)
        bundle.putString(SDK.loyaltyId, loyaltyId)
        if (searchKey != null)
            bundle.putString(SDK.searchKey, searchKey)
        if (retailer != null)
            bundle.putInt(SDK.retailerId, retailer.retailerId)
        logAction("SDKLaunch", bundle)
    }

    /**
     * The order must have a picker, because its id is read with !!.
     */
    fun pickerChat(order: Orders) {
        val bundle = Bundle()

        val orderEvent = EventsData.Order
        bundle.putInt(orderEvent.id, order.orderId)
        bundle.putInt(orderEvent.statusId, order.statusId)
        bundle.putInt("Picker_id", order.picker!!.id)
        logAction("PickerChat", bundle)

    }

    fun otpResend() {
        logAction("OtpResend")
    }

    fun otpConfirm() {
        logAction("OtpConfirm")
    }

    fun addressClick() {

        logAction("AddressClick")
    }

    fun noPriorityStore() {
        logAction("NoPriorityStore")
    }

    fun sendReplacement() {
        logAction("SendReplacement")
    }

    fun signOut() {
        logAction("SignOut")
    }

    /**
     * The button text is read from EventsData.buttonText, which the caller sets beforehand.
     */
    fun popUpButton() {
        val bundle = Bundle()
        bundle.putString(EventsData.Message.button, EventsData.buttonText)
        logAction("PopUpButtonClick", bundle)
    }

    fun showMessage() {
        val bundle = Bundle()
        bundle.putString(EventsData.Message.msg, EventsData.message)
        logAction("Message", bundle)
    }

    /**
     * The payment method comes from the current selection in AppUtils, not from an argument.
     */
    fun selectPaymentMethod() {
        val bundle = Bundle()
        bundle.putString(EventsData.PaymentMethod.type, AppUtils.getSelectedPaymentMethod())
        logAction("PaymentMethodChange", bundle)
    }

    fun changeOrder() {
        val bundle = Bundle()
        bundle.putInt(EventsData.Order.id, EventsData.orderId)
        logAction("ChangeOrder", bundle)
    }

    fun addNewAddressClick() {
    }

    fun promoCodeApplyClicked() {
        val bundle = Bundle()
        bundle.putString(EventsData.Promo.code, EventsData.promoCode)
        logAction("PromocodeApplyClick", bundle)
    }

    fun scheduleOrder() {
        logAction("ScheduleOrder")
    }

    fun signUpClickFromLogin() {
        logAction("CreateAccount")
    }

    fun loginClick() {
        logAction("Login")
    }

    /**
     * Reports a completed order as a series of events. gross is the subtotal plus the service fee;
     * net is gross minus the promo value and is sent only with a promo code. For example, subtotal
     * 100, fee 10 and promo 15 give value 100, gross 110 and net 95.
     */
    fun purchaseOrder(
        isFirstOrder: Boolean,
        order: Orders,
        promoProducts: List<ProductModel>?,
        promoValue: Double,
        promotionalSavings: Double,
        purchasedItems: Int,
        subTotalValue: Double,
        currency: String,
        tax: Double,
        recipeIds: HashSet<String>,
        isSmileLogin: Boolean,
        isSmiles: Boolean,
        smilesBurnt: Int,
        smilesEarned: Int
    ) {
        var purchaseOrderBundle = Bundle()
        val orderEvent = EventsData.Order
        var value = subTotalValue + order.serviceFee

        val realValue: Double = value
        var net = realValue
        if (order.promoCode != null && order.promoCode!!.promotionCode != null) {

            purchaseOrderBundle.putString(orderEvent.promoCode, order.promoCode!!.promotionCode!!.code)
            purchaseOrderBundle.putDouble(orderEvent.promoValue, promoValue)
            net -= promoValue

            purchaseOrderBundle.putDouble(orderEvent.net, net)
        }
        purchaseOrderBundle.putString(orderEvent.currency, currency)
        purchaseOrderBundle.putDouble(orderEvent.value, subTotalValue)
        purchaseOrderBundle.putDouble(orderEvent.savings, promotionalSavings)
        purchaseOrderBundle.putDouble(orderEvent.serviceFee, order.serviceFee)
        purchaseOrderBundle.putDouble(orderEvent.gross, value)
        purchaseOrderBundle.putString(
            orderEvent.paymentMethod,
            AppUtils.getSelectedPaymentMethod()
        )


        purchaseOrderBundle.putInt(orderEvent.id, order.orderId)
        purchaseOrderBundle.putInt(orderEvent.purchasedItems, purchasedItems)
        purchaseOrderBundle.putString(
            "currency",
            currency
        )
        purchaseOrderBundle.putDouble("value", subTotalValue)
        purchaseOrderBundle.putDouble("tax", 5.0)
        purchaseOrderBundle.putDouble("shipping", order.serviceFee)


        // Smile points are reported only when isSmileLogin is true: burnt points when isSmiles is
        // true, earned points otherwise.
        if (isSmileLogin) {
            if (isSmiles) {
                purchaseOrderBundle.putInt(orderEvent.smileBurnt, smilesBurnt)
            } else {
                purchaseOrderBundle.putInt(orderEvent.smileEarned, smilesEarned)
            }
        }

        purchaseOrderBundle.putBoolean(orderEvent.isSmile, isSmiles)
        if (!recipeIds.isEmpty())
            purchaseOrderBundle.putString(orderEvent.recipeIDs, recipeIds.joinToString(","))

        // FirstOrder and PurchaseOrder share the same bundle. The first logAction has already
        // added the common fields, and the second overwrites them with current values.
        if (isFirstOrder)
            logAction("FirstOrder", purchaseOrderBundle)


        logAction(getEditedValue("PurchaseOrder"), purchaseOrderBundle)

        val purchaseBundle = Bundle()
        purchaseBundle.putDouble(orderEvent.value, subTotalValue)
        logAction(getEditedValue("PurchaseValue"), purchaseBundle)

        // A fresh bundle is used, so CheckoutTime carries only the date string plus the common
        // fields.
        purchaseOrderBundle = Bundle()
        purchaseOrderBundle.putString(orderEvent.date, Calendar.getInstance().time.toString())
        logAction(getEditedValue("CheckoutTime"), purchaseOrderBundle)


        val checkoutCompleteBundle = Bundle()
        checkoutCompleteBundle.putBoolean(EventsData.Action.success, true)
        logAction(getEditedValue("CheckoutComplete"), checkoutCompleteBundle)
        // Items are logged on a background thread with a 500 ms pause between them. For example,
        // three products take about 1.5 s before the carousel list is cleared and the standard
        // purchase event is sent. With a null or empty list, neither the clearing nor the purchase
        // event happens.
        if (promoProducts != null && !promoProducts.isEmpty()) {
            Thread {
                for (i in promoProducts.indices) {
                    val product = promoProducts[i]
                    purchasedItem(order.orderId, product)
                    Thread.sleep(500)
                }
                AppPreferences.clearCarouselProducts()
                FbTracker.logOrderPurchased(order, subTotalValue, currency, 5.0)
            }.start()
        }
    }

    /**
     * Logs the banner in EventsData.banner. With isBannerView, the configured type goes into
     * "Type" and the event key becomes "BannerView"; otherwise the key is EventsData.bannerType.
     * The next screen is chosen as brand first, then subcategory, then category. A subcategory
     * "milk" under "dairy" gives "Cat_dairy/milk", and one without a category gives "Cat_NA/milk".
     */
    fun bannerClick(isBannerView: Boolean = false, isNewHome: Boolean = false, position: Int = -1) {
        val banner: Banner = EventsData.banner!!
        // Only the first banner link is reported; a banner without links is not logged.
        val bannerLink: BannerLink = banner.bannerLinks?.firstOrNull() ?: return
        var type: String? = EventsData.bannerType
        val bannerBundle = Bundle()
        if (isBannerView) {
            bannerBundle.putString("Type", type)
            type = "BannerView"
        }
        var nextScreen = ""
        if (bannerLink.getBrand() != null) {
            bannerBundle.putString("BrandName", bannerLink.getBrand().slug)
            bannerBundle.putString("BrandId", bannerLink.getBrand().id.toString())
            nextScreen = "Brand_" + bannerLink.getBrand().slug
        } else if (bannerLink.getSubCategory() != null) {
            bannerBundle.putString("SubCategoryName", bannerLink.getSubCategory().categorySlug)
            nextScreen = "Cat_" + (if (bannerLink.getCategory() == null) "NA" else bannerLink.getCategory().categorySlug) + "/" + bannerLink.getSubCategory().categorySlug
        } else if (bannerLink.getCategory() != null) {
            bannerBundle.putString("CategoryName", bannerLink.getCategory().categorySlug)
            nextScreen = "Cat_" + bannerLink.getCategory().categorySlug
        }
        if (position != -1) {
            bannerBundle.putInt("Position", position)
        }
        addRetailerInBundle(bannerBundle)
        bannerBundle.putString("NextScreen", nextScreen)
        bannerBundle.putInt("CampaignId", banner.id)
        bannerBundle.putString("CampaignName", banner.getTitleByLang())
        logAction(type!!, bannerBundle)
        // A non-view click from the new home is sent a second time as BannerClick, using the same
        // bundle that is already enriched.
        if (!isBannerView && isNewHome) {
            logAction("BannerClick", bannerBundle)
        }


    }

    fun productViewed(
        eventType: String,
        product: ProductModel,
        viewType: String,
        position: Int,
        source: String,
        availableStoreIDs: String
    ) {
    }

    fun landedOnHomePage() {
        logAction("HomeView")
    }

    /**
     * Sends the device location alongside the saved default location from DatabaseManager.
     */
    fun changeLocationFar(currentLocation: Location) {
        val bundle = Bundle()
        val user = EventsData.User
        bundle.putDouble(user.currentLat, currentLocation.getLatitude())
        bundle.putDouble(user.currentLng, currentLocation.getLongitude())
        bundle.putDouble(user.currentSavedLat, DatabaseManager.getUserDefaultLocation().latitude)
        bundle.putDouble(user.currentSavedLng, DatabaseManager.getUserDefaultLocation().longitude)
        logAction("ChangeToCurrentLocation", bundle)
    }

    /**
     * Requires EventsData.selectedAddress; the flag picks FirstSetLocation over LocationSelected.
     */
    fun selectLocation(serchingForAddress: Boolean) {
        val bundle = Bundle()
        val user = EventsData.User
        bundle.putString(user.address, EventsData.selectedAddress!!.addressName)
        logAction(if (serchingForAddress) "FirstSetLocation" else "LocationSelected", bundle)
    }

    fun selectLocationSearch() {
        logAction("SelectLocationSearch")
    }

    fun dontChangeLocationFar(currentLocation: Location) {
        val bundle = Bundle()
        val user = EventsData.User
        bundle.putDouble(user.currentLat, currentLocation.getLatitude())
        bundle.putDouble(user.currentLng, currentLocation.getLongitude())
        bundle.putDouble(user.currentSavedLat, DatabaseManager.getUserDefaultLocation().latitude)
        bundle.putDouble(user.currentSavedLng, DatabaseManager.getUserDefaultLocation().longitude)
        logAction("DontChangeLocation", bundle)
    }

    fun selectionLocationConfirm(searchedAddress: String) {
        val bundle = Bundle()
        bundle.putString(EventsData.User.address, searchedAddress)
        logAction("SelectLocationConfirm", bundle)
    }


    /**
     * Any status other than exactly "Accepted" is logged as OrderDelivered. orderId must parse as
     * an Int.
     */
    fun orderStatus(orderId: String, orderStatus: String) {

        val bundle = Bundle()
        val orderEvent = EventsData.Order
        bundle.putInt(orderEvent.id, orderId.toInt())
        bundle.putString(orderEvent.status, orderStatus)

        val name = if (TextUtils.equals(orderStatus, "Accepted"))
            "OrderAccepted"
        else
            "OrderDelivered"
        logAction(name, bundle)

    }

    fun orderCardView(order: Orders) {

        val bundle = Bundle()
        val orderEvent = EventsData.Order
        bundle.putInt(orderEvent.id, order.orderId)
        bundle.putInt(orderEvent.statusId, order.statusId)

        logAction("OrderStatusCardView", bundle)

    }

    /**
     * Adds the order's tracking URL on top of the id and status sent by the other order-card
     * events.
     */
    fun orderTrackingClick(order: Orders) {

        val bundle = Bundle()
        val orderEvent = EventsData.Order
        bundle.putInt(orderEvent.id, order.orderId)
        bundle.putInt(orderEvent.statusId, order.statusId)
        bundle.putString(orderEvent.trackingUrl, order.trackingUrl)

        logAction("OrderTrackingClick", bundle)

    }

    fun feedbackRating(ratingStar: Int) {

        val bundle = Bundle()
        bundle.putInt(EventsData.Feedback.rating, ratingStar)
        bundle.putInt(EventsData.Order.id, EventsData.orderId)
        logAction("AddRating", bundle)

    }

    /**
     * The same bundle goes out as AddComment and then as LeaveFeedback.
     */
    fun feedbackSent(comment: String) {

        val bundle = Bundle()
        bundle.putString(EventsData.Feedback.comment, comment)
        bundle.putInt(EventsData.Order.id, EventsData.orderId)
        logAction("AddComment", bundle)

        logAction("LeaveFeedback", bundle)

    }

    fun orderCardClick(order: Orders) {

        val bundle = Bundle()
        val orderEvent = EventsData.Order
        bundle.putInt(orderEvent.id, order.orderId)
        bundle.putInt(orderEvent.statusId, order.statusId)
        logAction("OrderStatusCardClick", bundle)

    }

    /**
     * Carries the last screen name from EventsData along with the numeric order id, the reason and
     * the suggestion.
     */
    fun cancelOrder(orderId: String, reason: String, suggestion: String) {

        val bundle = Bundle()

        val action = EventsData.Action
        bundle.putString(action.lastScreen, EventsData.lastScreenName)

        val orderEvent = EventsData.Order
        bundle.putInt(orderEvent.id, orderId.toInt())
        bundle.putString(orderEvent.cancelReason, reason)
        bundle.putString(orderEvent.cancelSuggestion, suggestion)

        logAction("OrderCancel", bundle)

    }

    fun ageConfirmation(yes: Boolean) {

        val bundle = Bundle()
        val user = EventsData.User
        bundle.putBoolean(user.above18, yes)
        logAction("AgeConfirmation", bundle)

    }

    /**
     * The given id is stored under the user email key, and then the standard login event is sent
     * with no parameters.
     */
    fun login(userId: String) {

        val bundle = Bundle()
        bundle.putString(EventsData.User.email, userId)
        logAction("SignIn", bundle)
        FbTracker.logLogin()

    }

    /**
     * The bundle is passed to logRegister after logAction has filled it, so the standard sign-up
     * event also carries the session fields.
     */
    fun register(userId: String) {

        val bundle = Bundle()
        bundle.putString(EventsData.User.email, userId)
        logAction("Register", bundle)
        FbTracker.logRegister(bundle)
    }

    fun reorder() {

        val bundle = Bundle()
        bundle.putInt(EventsData.Order.id, EventsData.orderId)
        logAction("ReOrder", bundle)

    }

    fun editOrder() {

        val bundle = Bundle()
        bundle.putInt(EventsData.Order.id, EventsData.orderId)
        logAction("EditOrder", bundle)

    }

    /**
     * The Navigation event is sent only when fromLastSession is true and both screen names are
     * known. The old screen goes under currentScreen, which keeps logAction from overwriting it,
     * and the new screen under nextScreen, plus fields parsed from the new name's prefix. The
     * Firebase screen is set whenever the current name and activity are known, regardless of the
     * flag.
     */
    fun navigate(fromLastSession: Boolean) {
        if (fromLastSession && EventsData.lastScreenName != null && EventsData.currentScreenName != null) {
            val events: EventLogger = EventLogger
            Log.d(
                "EventLogger",
                events.forFirebaseBasic(EventsData.lastScreenName!!) + "  -> " + events.forFirebaseBasic(EventsData.currentScreenName!!)
            )
            val bundle = Bundle()
            bundle.putString(EventsData.Action.currentScreen, EventsData.lastScreenName)
            bundle.putString(EventsData.Nav.nextScreen, EventsData.currentScreenName)
            if (!TextUtils.isEmpty(EventsData.subcategoryType))
                bundle.putString(EventsData.Nav.view, EventsData.subcategoryType)

            // Category screen names are expected to look like "Cat_dairy/milk", which yields
            // category "dairy" and subcategory "milk". Without the second part only the category
            // is sent.
            if (EventsData.currentScreenName!!.contains("Cat_")) {
                bundle.putString(
                    EventsData.Nav.category,
                    EventsData.currentScreenName!!.replace("Cat_", "").split("/")
                        .get(0)
                )

                EventsData.currentScreenName!!.replace("Cat_", "").split("/").getOrNull(1)
                    ?.let { bundle.putString(EventsData.Nav.subcategory, it) }
            } else if (EventsData.currentScreenName!!.contains("Brand_")) {
                bundle.putString(
                    EventsData.Nav.brand,
                    EventsData.currentScreenName!!.replace("Brand_", "")
                )
            } else if (EventsData.currentScreenName!!.contains("RecipeDetails_")) {
                // For example, "RecipeDetails_chefA_soup" gives chef "chefA" and recipe "soup". A
                // name with more or fewer than two parts reports only its first part, as the chef.
                val details =
                    EventsData.currentScreenName!!.replace("RecipeDetails_", "").split("_")
                val chefName = details[0]
                if (details.size == 2) {
                    val recipeName = details[1]
                    bundle.putString(EventsData.Nav.recipe, recipeName)
                }
                bundle.putString(EventsData.Nav.recipeChef, chefName)
            } else if (EventsData.currentScreenName!!.contains("ChefPage_")) {
                val chefName = EventsData.currentScreenName!!.replace("ChefPage_", "")
                bundle.putString(EventsData.Nav.recipeChef, chefName)
            }
            logAction("Navigation", bundle)

        }
        if (EventsData.currentScreenName != null && EventsData.currentActivity != null) {
            FbTracker.setScreen(
                EventsData.currentActivity!!,
                EventLogger.forFirebaseBasic(EventsData.currentScreenName!!)
            )
        }

    }

    fun addRecipe(recipe: RecipeDetail) {

        val bundle = Bundle()
        val recipeEvent = EventsData.Recipe
        bundle.putInt(recipeEvent.id, recipe.getId())
        bundle.putString(recipeEvent.recipeName, recipe.getName())
        bundle.putInt(recipeEvent.chefId, recipe.getChef()!!.id)
        bundle.putString(recipeEvent.chefName, recipe.getChef()!!.name)
        logAction("AddRecipe", bundle)

    }

    /**
     * Member extension, usable only inside this class: "Lamb Stew" becomes "Lamb-Stew".
     */
    fun String.forFirebase(): String {
        return replace(" ", "-")
    }

    /**
     * The custom event gets the hyphenated name, or an empty string when the name is null, while
     * FbTracker receives the recipe's raw name.
     */
    fun recipeShare(recipe: RecipeDetail) {

        val bundle = Bundle()
        val shareEvent = EventsData.Share
        bundle.putString(shareEvent.contentType, (recipe.getName() ?: "").forFirebase())
        bundle.putInt(shareEvent.contentId, recipe.getId())
        logAction("Share", bundle)
        FbTracker.logRecipeShare(recipe)
    }

    /**
     * Sends the custom Checkout event and the standard begin_checkout event with the same currency
     * and value.
     */
    fun beginCheckout(currency: String, value: Double) {

        val bundle = Bundle()
        val orderEvent = EventsData.Order
        bundle.putString(orderEvent.currency, currency)
        bundle.putDouble(orderEvent.value, value)
        logAction("Checkout", bundle)
        FbTracker.logBeginCheckOut(currency, value)

    }

    /**
     * Logs ViewItem, with the edited suffix when it applies, and then the standard view_item event
     * carrying only the product id.
     */
    fun viewItem() {
        val product = EventsData.product!!
        val bundle = getProductBundle(product, false)
        logAction(getEditedValue("ViewItem"), bundle)
        FbTracker.logViewItem(product)
    }

    fun changePassword() {
        logAction("ChangePassword")
    }

    fun locationChanged(oldAddress: UserAddress) {
        val bundle = Bundle()
        bundle.putString(EventsData.User.addressOld, oldAddress.formattedAddress)
        logAction("LocationChange", bundle)
    }

    /**
     * Wrapper over Firebase Analytics. track sends the prefixed custom events and respects the
     * isLoggingEnabled switch. trackBasic sends standard events through an instance cached at
     * first use. setScreen uses the instance held by ShopperCoreData.
     */
    object FbTracker {
        /**
         * Created when FbTracker is first touched, so SessionManager must already hold the current
         * activity at that point.
         */
        private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(
            SessionManager.getInstance().currentActivity
        )

        /**
         * The screen class override is passed as null, so only the name is set.
         */
        fun setScreen(activity: Activity, screenName: String?) {
            ShopperCoreData.getInstance().firebaseAnalytics?.setCurrentScreen(
                activity,
                screenName,
                null
            )
            Log.d("FirebaseTracking", "currentScreen: $screenName")
        }

        /**
         * Changes the caller's bundle in place: each String value longer than 100 characters is
         * cut to its first 100, and values of other types are left as they are. Firebase receives
         * the event, under "EG_" plus the name, only while logging is enabled; the local logs are
         * written either way.
         */
        fun track(eventName: String, params: Bundle?) {
            // string values are cut to 100 characters
            params?.let {
                it.keySet()?.let { keys ->

                    for (key in keys) {
                        if (it[key] is String) {
                            val value: String = it[key] as String
                            it.putString(key,value.substring(0,min(value.length,100)))
                        }
                    }

                }
            }

            if (ShopperCoreData.getInstance().isLoggingEnabled) {
                FirebaseAnalytics.getInstance(SessionManager.getInstance().currentActivity)
                    .logEvent("EG_$eventName", params)
            }

            val paramText = params?.toString() ?: "No Param"
            Log.d("LocalLogsFirebase", "$eventName params: $paramText")
            logD("$eventName params: $paramText")
        }

        /**
         * Unlike track, this neither trims values nor checks isLoggingEnabled, and it sets the
         * Firebase user id after every event.
         */
        fun trackBasic(eventName: String, params: Bundle?) {

            firebaseAnalytics.logEvent(eventName, params)
            firebaseAnalytics.setUserId(AppPreferences.getUserId())
            val paramText = params?.toString() ?: "No Param"
            Log.d("FirebaseTrackingBasic", "$eventName params: $paramText")
        }

        /**
         * The coupon is added only when the order has a promotion code; the order id becomes the
         * transaction id.
         */
        fun logOrderPurchased(
            order: Orders, subTotalValue: Double, currency: String, tax: Double
        ) {
            val bundle = Bundle()
            if (order.promoCode != null && order.promoCode!!.promotionCode != null) bundle.putString(
                FirebaseAnalytics.Param.COUPON, order.promoCode!!.promotionCode!!.code
            )
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, subTotalValue)
            bundle.putDouble(FirebaseAnalytics.Param.TAX, tax)
            bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, order.serviceFee)
            bundle.putInt(
                FirebaseAnalytics.Param.TRANSACTION_ID, order.orderId
            )
            trackBasic(FirebaseAnalytics.Event.PURCHASE, bundle)
        }

        fun logLogin() {
            trackBasic(FirebaseAnalytics.Event.LOGIN, null)
        }

        /**
         * Quantity is fixed at 1, and the full item price is used for both value and price. The
         * category is the first of the product's categories, when there are any.
         */
        fun logAddToCard(item: ProductModel) {
            val params = Bundle()
            params.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
            if (item.categories != null && !item.categories.isEmpty()) {
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.categories[0].slug)
            }
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.slug)
            params.putInt(FirebaseAnalytics.Param.ITEM_ID, item.id)
            params.putFloat(FirebaseAnalytics.Param.VALUE, item.fullItemPrice)
            params.putFloat(FirebaseAnalytics.Param.PRICE, item.fullItemPrice)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "AED")
            params.putString(
                "store_name",
                DatabaseManager.getmRetailer()?.companyName
            )

            trackBasic(FirebaseAnalytics.Event.ADD_TO_CART, params)
        }

        fun logBeginCheckOut(currency: String, value: Double) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            trackBasic(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
        }

        fun logRegister(bundle: Bundle) {
            trackBasic(FirebaseAnalytics.Event.SIGN_UP, bundle)
        }

        fun logViewItem(product: ProductModel) {
            val params = Bundle()
            params.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
            trackBasic(FirebaseAnalytics.Event.VIEW_ITEM, params)
        }

        /**
         * The same params go out under two standard events, view_search_results first and then
         * search.
         */
        fun logSearch(searchTerm: String) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
            trackBasic(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, params)
            trackBasic(FirebaseAnalytics.Event.SEARCH, params)
        }

        /**
         * The search text is carried in the item category parameter of view_item_list.
         */
        fun logMultiSearchClick(searchTerm: String) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, searchTerm)
            trackBasic(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
        }

        /**
         * Sends the recipe name as the content type and its id as the item id.
         */
        fun logRecipeShare(recipe: RecipeDetail) {
            val params = Bundle()
            val recipeName = recipe.getName()
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, recipeName)
            params.putInt(FirebaseAnalytics.Param.ITEM_ID, recipe.getId())
            trackBasic(FirebaseAnalytics.Event.SHARE, params)
        }
    }
}
