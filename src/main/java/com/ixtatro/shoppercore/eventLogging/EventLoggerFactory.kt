/*
 * Routes the app's analytics actions through one object that forwards each action to several event
 * back-ends, most often FirebaseEvents and CleverTapEvents, and on cart, purchase, search, sign-up
 * and banner paths also FacebookEvents, AppsFlyerEvents, AlgoliaEvents or TopSortEvents. Many
 * methods first write context such as the product, order id, search term or current screen into
 * the shared EventsData holder, then call back-end methods that take no such argument, so the
 * write has to come before the calls. Methods that write EventsData.product lock on this object,
 * and the background thread in limitedStockItems takes the same lock, so these writers cannot swap
 * the product between a write and the calls that follow it. First-time flags for location and
 * store selection are read from AppPreferences before the events fire and saved only afterwards.
 */
package com.ixtatro.shoppercore.eventLogging

import android.app.Activity
import android.location.Location
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.Fragment

import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.banner.Banner
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.model.recipe.RecipeCategory
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.model.userInfo.UserInfo
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.activity.LoginActivity
import com.ixtatro.shoppercore.ui.adapter.StoresAdapter
import com.ixtatro.shoppercore.utils.AppPreferences

/**
 * Singleton that fans each logged action out to the back-end singletons; most methods call
 * FirebaseEvents and CleverTapEvents with the same arguments, while a few reach only one back-end,
 * none, or extra ones.
 */
object EventLoggerFactory {

    fun signUpClickFromLogin() {
        FirebaseEvents.getInstance().signUpClickFromLogin()
        CleverTapEvents.getInstance().signUpClickFromLogin()
    }

    fun selectLocationSearch() {
        FirebaseEvents.getInstance().selectLocationSearch()
        CleverTapEvents.getInstance().selectLocationSearch()
    }

    fun forgotPassword() {
        FirebaseEvents.getInstance().forgotPassword()
        CleverTapEvents.getInstance().forgotPassword()
    }

    fun ageConfirmation(isConfirmed: Boolean) {
        FirebaseEvents.getInstance().ageConfirmation(isConfirmed)
        CleverTapEvents.getInstance().ageConfirmation(isConfirmed)
    }

    fun forgotPasswordAPI() {
        FirebaseEvents.getInstance().forgotPasswordAPI()
        CleverTapEvents.getInstance().forgotPasswordAPI()
    }

    fun sendReplacement() {
        FirebaseEvents.getInstance().sendReplacement()
        CleverTapEvents.getInstance().sendReplacement()
    }


    /**
     * Delegates to the six-argument overload with an empty deep link, which skips the deep-link
     * map entirely. triggerOtherEvents has no default, so callers that rely on the other defaults
     * must still pass it by name.
     */
    fun addToCart(product: ProductModel, isAdded: Boolean = true, isCarousel: Boolean = false,
                  recipeDetails: RecipeDetail? = null, triggerOtherEvents: Boolean) {
        addToCart(product, isAdded, isCarousel, recipeDetails, triggerOtherEvents, "")
    }

    /**
     * Removal is logged as an updateBasket call with isAdded false, no carousel and no recipe.
     * triggerOtherEvents is false, so FacebookEvents and AppsFlyerEvents never see removals.
     */
    fun removeFromCart(product: ProductModel) {
        addToCart(product, false, false, null, false)
    }

    /**
     * Holds the object lock while setting EventsData.product; the back-end calls receive only the
     * quantity and message, so the product reaches them solely through EventsData.
     */
    fun addItemFailure(product: ProductModel, availableQuantity: Int, errorMessage: String) = synchronized(this) {
        EventsData.product = product
        FirebaseEvents.getInstance().addItemFailure(availableQuantity, errorMessage)
        CleverTapEvents.getInstance().addItemFailure(availableQuantity, errorMessage)
    }

    /**
     * FacebookEvents and AppsFlyerEvents are called without the user id; only FirebaseEvents and
     * CleverTapEvents receive it.
     */
    fun register(userId: String) {
        FirebaseEvents.getInstance().register(userId)
        CleverTapEvents.getInstance().register(userId)
        FacebookEvents.getInstance().register()
        AppsFlyerEvents.getInstance().register()
    }

    fun orderTrackingClick(orders: Orders) {
        FirebaseEvents.getInstance().orderTrackingClick(orders)
        CleverTapEvents.getInstance().orderTrackingClick(orders)
    }

    fun pickerChat(orders: Orders) {
        FirebaseEvents.getInstance().pickerChat(orders)
        CleverTapEvents.getInstance().pickerChat(orders)
    }

    fun otpConfirm() {
        FirebaseEvents.getInstance().otpConfirm()
        CleverTapEvents.getInstance().otpConfirm()
    }

    fun otpResend() {
        FirebaseEvents.getInstance().otpResend()
        CleverTapEvents.getInstance().otpResend()
    }

    /**
     * Forwards to the back-ends' orderStatus methods with both strings unchanged and nothing
     * written to EventsData.
     */
    fun logOrderStatus(orderId: String, orderStatus: String) {
        FirebaseEvents.getInstance().orderStatus(orderId, orderStatus)
        CleverTapEvents.getInstance().orderStatus(orderId, orderStatus)
    }

    /**
     * The promo code reaches the back-ends only through EventsData.promoCode, which must be set
     * before the calls.
     */
    fun promoCodeApplyClicked(promoCode: String) {
        EventsData.promoCode = promoCode
        FirebaseEvents.getInstance().promoCodeApplyClicked()
        CleverTapEvents.getInstance().promoCodeApplyClicked()
    }

    fun addNewAddressClick() {
        FirebaseEvents.getInstance().addNewAddressClick()
        CleverTapEvents.getInstance().addNewAddressClick()
    }

    /**
     * Same pattern as the button-text method below: the text is stored in EventsData and the
     * back-end calls take no argument.
     */
    fun logPopUpMessage(msg: String) {
        EventsData.message = msg
        FirebaseEvents.getInstance().showMessage()
        CleverTapEvents.getInstance().showMessage()
    }

    fun logPopUpButtonText(text: String) {
        EventsData.buttonText = text
        FirebaseEvents.getInstance().popUpButton()
        CleverTapEvents.getInstance().popUpButton()
    }

    /**
     * Fires one event pair per recipe id. For a set of three ids this makes three FirebaseEvents
     * and three CleverTapEvents calls, each with the same productId; an empty set logs nothing.
     */
    fun logIngredientPurchased(productId: Int, recipeIdsList: Set<String>) {
        recipeIdsList.forEach { recipeId ->
            FirebaseEvents.getInstance().logIngredientPurchased(productId, recipeId)
            CleverTapEvents.getInstance().logIngredientPurchased(productId, recipeId)
        }
    }

    /**
     * One event pair per recipe id. HashSet iteration order is unspecified, so the order of the
     * logged events can differ between runs.
     */
    fun logRecipePurchased(recipeIds: HashSet<String>) {
        recipeIds.forEach { recipeId ->
            FirebaseEvents.getInstance().logRecipePurchased(recipeId)
            CleverTapEvents.getInstance().logRecipePurchased(recipeId)
        }
    }

    fun login(userId: String) {
        FirebaseEvents.getInstance().login(userId)
        CleverTapEvents.getInstance().login(userId)
    }

    /**
     * Only CleverTapEvents receives the profile, through EventsData.userInfo. setLocation runs
     * afterwards and depends on defaultAddress.
     */
    fun updateProfile(userInfo: UserInfo, isCreatingNew: Boolean) {
        EventsData.userInfo = userInfo
        CleverTapEvents.getInstance().updateProfile(isCreatingNew)
        setLocation()
    }

    /**
     * Does nothing when the user is not logged in. Otherwise it rebuilds a UserInfo from the
     * stored id, name, phone and email and logs it as an update (isCreatingNew false).
     */
    fun updateProfile() {
        if (AppPreferences.isLogin()) {
            val userInfo = UserInfo()
            userInfo.id = AppPreferences.getUserId().toInt()
            userInfo.name = AppPreferences.getUserName()
            userInfo.phone_number = AppPreferences.getPhone()
            userInfo.email = AppPreferences.getUserEmail()
            updateProfile(userInfo, false)
        }
    }

    /**
     * Read by setLocation. No code in this object assigns it, so it stays null until a caller sets
     * it, and while it is null setLocation does nothing.
     */
    var defaultAddress: UserAddress? = null

    /**
     * Sets the current active screen for all events.
     * [AlternateProductActivity], [Home] and [LoginActivity] only record their name
     * without logging a navigation event.
     */
    fun setCurrentScreen(activity: Activity, isNavigation: Boolean, custom: String?) {
        // Both branches store the screen name. For these three activities no navigate event is
        // sent, so opening them changes the recorded screen without logging a navigation.
        if (activity is Home || activity is LoginActivity || activity is AlternateProductActivity) {
            EventsData.setCurrentActivityName(activity, custom)
        } else {
            EventsData.setCurrentActivityName(activity, custom)
            FirebaseEvents.getInstance().navigate(isNavigation)
            CleverTapEvents.getInstance().navigate(isNavigation)
        }
    }

    /**
     * Clears subcategoryType so a type stored by the four-argument overload for an earlier screen
     * does not carry over to this one.
     */
    fun setCurrentScreen(fragment: Fragment, isNavigation: Boolean, custom: String?) {
        EventsData.subcategoryType = null
        EventsData.setCurrentFragment(fragment, custom)
        FirebaseEvents.getInstance().navigate(isNavigation)
        CleverTapEvents.getInstance().navigate(isNavigation)
    }

    fun setCurrentScreen(fragment: Fragment, isNavigation: Boolean, custom: String?, type: String) {
        // The type is stored before setCurrentFragment and the navigate calls, so it is already in
        // place when they run.
        EventsData.subcategoryType = type
        EventsData.setCurrentFragment(fragment, custom)
        FirebaseEvents.getInstance().navigate(isNavigation)
        CleverTapEvents.getInstance().navigate(isNavigation)
    }

    /**
     * Always logs as a real navigation (true), whatever the caller's context.
     */
    fun navigateToLiveChat() {
        EventsData.openLiveChat()
        FirebaseEvents.getInstance().navigate(true)
        CleverTapEvents.getInstance().navigate(true)
    }

    /**
     * isFirstLocation is read before any update, so both events receive the value as it stood
     * before this call. setFirstLocationSet runs only when that value was true, and only after
     * both events. CleverTapEvents is called before FirebaseEvents here, unlike most methods.
     */
    fun selectLocation(userAddress: UserAddress) {
        EventsData.selectedAddress = userAddress
        val isFirstLocation = AppPreferences.isFirstLocationSet()
        CleverTapEvents.getInstance().locationSelected(isFirstLocation)
        FirebaseEvents.getInstance().selectLocation(isFirstLocation)
        if (isFirstLocation) {
            AppPreferences.setFirstLocationSet()
        }
    }

    fun locationChanged(oldAddress: UserAddress) {
        FirebaseEvents.getInstance().locationChanged(oldAddress)
        CleverTapEvents.getInstance().locationChanged(oldAddress)
    }

    /**
     * The payment type is handed over only through EventsData.selectedPaymentType.
     */
    fun selectPaymentMethod(selectedPaymentType: Int) {
        EventsData.selectedPaymentType = selectedPaymentType
        FirebaseEvents.getInstance().selectPaymentMethod()
        CleverTapEvents.getInstance().selectPaymentMethod()
    }

    /**
     * Same read-log-then-save order as selectLocation, using the first-store flag. selectedStore
     * may be null and is passed through unchanged.
     */
    fun storeSelected(retailer: Retailer, selectedStore: StoresAdapter.SelectedStore?) {
        EventsData.retailer = retailer
        val isFirstStoreSelected = AppPreferences.isFirstStoreSelected()
        FirebaseEvents.getInstance().storeSelected(isFirstStoreSelected, selectedStore)
        CleverTapEvents.getInstance().storeSelected(isFirstStoreSelected, selectedStore)
        if (isFirstStoreSelected) {
            AppPreferences.setFirstStoreSelected()
        }
    }

    /**
     * Runs entirely under the object lock, so EventsData.product cannot be replaced by another
     * locked writer while the basket events run.
     */
    fun addToCart(product: ProductModel, isAdded: Boolean, isCarousel: Boolean, recipeDetails: RecipeDetail?,
                  triggerOtherEvents: Boolean, deepLink: String) = synchronized(this) {
        EventsData.product = product
        // An empty deep link skips the map. Only the first link recorded for a product id is kept:
        // if product 42 is added through link A and later through link B, the saved entry stays A.
        if (deepLink.isNotEmpty()) {
            if (!AppPreferences.getDeepLinkAddToCart().containsKey(product.id)) {
                val products = AppPreferences.getDeepLinkAddToCart()
                products[product.id] = deepLink
                AppPreferences.saveDeepLinkAddToCart(products)
            }
        }
        // Both basket events receive isAdded, the recipe and the deep link directly; the product
        // itself is taken from EventsData.
        FirebaseEvents.getInstance().updateBasket(isAdded, recipeDetails, deepLink)
        CleverTapEvents.getInstance().updateBasket(isAdded, recipeDetails, deepLink)
        // FacebookEvents and AppsFlyerEvents get the product directly, and only when
        // triggerOtherEvents is true.
        if (triggerOtherEvents) {
            FacebookEvents.getInstance().addToCart(product)
            AppsFlyerEvents.getInstance().addToCart(product)
        }
    }

    /**
     * The order id reaches the back-ends only through EventsData.orderId; editOrder and reorder
     * follow the same pattern.
     */
    fun changeOrder(orderId: Int) {
        EventsData.orderId = orderId
        FirebaseEvents.getInstance().changeOrder()
        CleverTapEvents.getInstance().changeOrder()
    }

    fun changeLocationFar(currentLocation: Location) {
        FirebaseEvents.getInstance().changeLocationFar(currentLocation)
        CleverTapEvents.getInstance().changeLocationFar(currentLocation)
    }

    fun dontChangeLocationFar(currentLocation: Location) {
        FirebaseEvents.getInstance().dontChangeLocationFar(currentLocation)
        CleverTapEvents.getInstance().dontChangeLocationFar(currentLocation)
    }

    fun editOrder(orderId: Int) {
        EventsData.orderId = orderId
        FirebaseEvents.getInstance().editOrder()
        CleverTapEvents.getInstance().editOrder()
    }

    /**
     * The order id goes through EventsData, while the comment is passed directly; feedbackRating
     * does the same with the rating.
     */
    fun feedbackSent(comment: String, orderId: Int) {
        EventsData.orderId = orderId
        FirebaseEvents.getInstance().feedbackSent(comment)
        CleverTapEvents.getInstance().feedbackSent(comment)
    }

    fun feedbackRating(rating: Int, orderId: Int) {
        EventsData.orderId = orderId
        FirebaseEvents.getInstance().feedbackRating(rating)
        CleverTapEvents.getInstance().feedbackRating(rating)
    }

    /**
     * Forwards to the back-ends' cancelOrder methods. Here the order id is a String passed
     * directly, not written to EventsData.
     */
    fun cancelOrderFromSubstitution(orderId: String, reason: String, improvement: String) {
        FirebaseEvents.getInstance().cancelOrder(orderId, reason, improvement)
        CleverTapEvents.getInstance().cancelOrder(orderId, reason, improvement)
    }

    /**
     * The substitute product is stored as EventsData.product under the lock, just like the
     * products in viewItem and addToCart.
     */
    fun substitutionSelected(substitution: ProductModel) = synchronized(this) {
        EventsData.product = substitution
        FirebaseEvents.getInstance().substitutionSelected()
        CleverTapEvents.getInstance().substitutionSelected()
    }

    /**
     * All four back-end calls run inside the lock and take no product argument, so each of them
     * gets the same product through EventsData.
     */
    fun viewItem(product: ProductModel) {
        synchronized(this) {
            EventsData.product = product
            FirebaseEvents.getInstance().viewItem()
            CleverTapEvents.getInstance().viewItem()
            FacebookEvents.getInstance().viewItem()
            AlgoliaEvents.getInstance().viewItem()
        }
    }

    fun scheduleOrder() {
        FirebaseEvents.getInstance().scheduleOrder()
        CleverTapEvents.getInstance().scheduleOrder()
    }

    /**
     * The four product* methods differ only in the event name string passed as the first argument;
     * every other parameter goes through unchanged.
     */
    fun productClicked(product: ProductModel, viewType: String, position: Int, source: String, availableStoreIDs: String) {
        FirebaseEvents.getInstance()
                .productViewed("ProductClicked", product, viewType, position, source, availableStoreIDs)
        CleverTapEvents.getInstance()
                .productViewed("ProductClicked", product, viewType, position, source, availableStoreIDs)
    }

    fun productViewed(product: ProductModel, viewType: String, position: Int, source: String, availableStoreIDs: String) {
        FirebaseEvents.getInstance()
                .productViewed("ProductViewed", product, viewType, position, source, availableStoreIDs)
        CleverTapEvents.getInstance()
                .productViewed("ProductViewed", product, viewType, position, source, availableStoreIDs)
    }

    fun productStoreListViewed(product: ProductModel, viewType: String, position: Int,
                               source: String, availableStoreIDs: String) {
        FirebaseEvents.getInstance()
                .productViewed("ProductStoreListViewed", product, viewType, position, source, availableStoreIDs)
        CleverTapEvents.getInstance()
                .productViewed("ProductStoreListViewed", product, viewType, position, source, availableStoreIDs)
    }

    fun productStoreSelection(product: ProductModel, viewType: String, position: Int,
                              source: String, availableStoreIDs: String) {
        FirebaseEvents.getInstance()
                .productViewed("ProductStoreSelection", product, viewType, position, source, availableStoreIDs)
        CleverTapEvents.getInstance()
                .productViewed("ProductStoreSelection", product, viewType, position, source, availableStoreIDs)
    }

    fun selectionLocationConfirm(searchedAddress: String) {
        FirebaseEvents.getInstance().selectionLocationConfirm(searchedAddress)
        CleverTapEvents.getInstance().selectionLocationConfirm(searchedAddress)
    }

    fun shareRecipe(recipeDetails: RecipeDetail) {
        FirebaseEvents.getInstance().recipeShare(recipeDetails)
        CleverTapEvents.getInstance().recipeShare(recipeDetails)
    }

    /**
     * The search text is passed only through EventsData.searchTerm.
     */
    fun viewMore(searchText: String) {
        EventsData.searchTerm = searchText
        FirebaseEvents.getInstance().viewMore()
        CleverTapEvents.getInstance().viewMore()
    }

    fun addRecipe(recipe: RecipeDetail) {
        FirebaseEvents.getInstance().addRecipe(recipe)
        CleverTapEvents.getInstance().addRecipe(recipe)
    }

    fun searchClick(isHome: Boolean) {
        FirebaseEvents.getInstance().searchClick(isHome)
        CleverTapEvents.getInstance().searchClick(isHome)
    }

    fun changePassword() {
        FirebaseEvents.getInstance().changePassword()
        CleverTapEvents.getInstance().changePassword()
    }

    fun recipeSelection(recipe: RecipeInfo, position: Int = -1) {
        // Intentionally logs nothing.
    }

    fun loginClickFromRegister() {
        FirebaseEvents.getInstance().loginClick()
        CleverTapEvents.getInstance().loginClick()
    }

    fun recipeCatSelection(recipeCategory: RecipeCategory) {
        // Intentionally logs nothing.
    }

    /**
     * The retailer type is kept in EventsData.lastRetailerType; the position is passed directly.
     */
    fun storeCategorySelected(retailerType: RetailerType, position: Int) {
        EventsData.lastRetailerType = retailerType
        FirebaseEvents.getInstance().storeCategorySelected(position)
        CleverTapEvents.getInstance().storeCategorySelected(position)
    }

    fun chefSelected(chef: Chef) {
        EventsData.selectedChef = chef
        FirebaseEvents.getInstance().chefSelected()
        CleverTapEvents.getInstance().chefSelected()
    }

    /**
     * Both banner fields are set before the calls. isFromHome is passed under the parameter name
     * isNewHome.
     */
    fun bannerClick(type: String, banner: Banner, isFromHome: Boolean, position: Int) {
        EventsData.bannerType = type
        EventsData.banner = banner
        FirebaseEvents.getInstance().bannerClick(isNewHome = isFromHome, position = position)
        CleverTapEvents.getInstance().bannerClick(isNewHome = isFromHome, position = position)
    }

    /**
     * Also calls TopSortEvents, which takes no arguments and gets only what EventsData holds.
     */
    fun bannerEvent(type: String, banner: BannerModel, position: Int, bannerLocation: Int) {
        EventsData.bannerType = type
        EventsData.allBannerModel = banner
        FirebaseEvents.getInstance().bannerEvent(position, bannerLocation)
        CleverTapEvents.getInstance().bannerEvent(position, bannerLocation)
        TopSortEvents.getInstance().bannerEvent()
    }

    /**
     * Logs through recipeEvent with type "RecipeBannerView", which stores the type and recipe in
     * EventsData.
     */
    fun viewRecipe(recipe: RecipeInfo) {
        recipeEvent("RecipeBannerView", recipe)
    }

    /**
     * Only FirebaseEvents is called, then the profile is refreshed from preferences.
     */
    fun availableStores() {
        FirebaseEvents.getInstance().availableStores()
        updateProfile()
    }

    fun homeTileClicked(title: HomeTile, type: String) {
        FirebaseEvents.getInstance().homeTileClicked(title, type)
        CleverTapEvents.getInstance().homeTileClicked(title, type)
    }

    /**
     * After the landing events, updateProfile pushes the stored profile to CleverTapEvents when
     * the user is logged in.
     */
    fun landedOnHomePage() {
        FirebaseEvents.getInstance().landedOnHomePage()
        CleverTapEvents.getInstance().landedOnHomePage()
        updateProfile()
    }

    fun addressClick() {
        FirebaseEvents.getInstance().addressClick()
        CleverTapEvents.getInstance().addressClick()
    }

    /**
     * Same locked product hand-off as viewItem; promotionReached below follows the same pattern.
     */
    fun inventoryReached(product: ProductModel) = synchronized(this) {
        EventsData.product = product
        FirebaseEvents.getInstance().inventoryReached()
        CleverTapEvents.getInstance().inventoryReached()
    }

    fun promotionReached(product: ProductModel) = synchronized(this) {
        EventsData.product = product
        FirebaseEvents.getInstance().promotionReached()
        CleverTapEvents.getInstance().promotionReached()
    }

    /**
     * Four back-ends are called. AppsFlyerEvents receives the currency and value, while
     * FacebookEvents' logCheckoutBegin takes no arguments.
     */
    fun beginCheckout(currency: String, value: Double) {
        FirebaseEvents.getInstance().beginCheckout(currency, value)
        CleverTapEvents.getInstance().beginCheckout(currency, value)
        AppsFlyerEvents.getInstance().checkoutBegin(currency, value)
        FacebookEvents.getInstance().logCheckoutBegin()
    }

    fun noRecipeAvailable() {
        FirebaseEvents.getInstance().noRecipeAvailable()
        CleverTapEvents.getInstance().noRecipeAvailable()
    }

    /**
     * Shares EventsData.lastRetailerType with storeCategorySelected.
     */
    fun oneStoreTypeAvailable(retailerType: RetailerType) {
        EventsData.lastRetailerType = retailerType
        FirebaseEvents.getInstance().oneStoreTypeAvailable()
        CleverTapEvents.getInstance().oneStoreTypeAvailable()
    }

    fun noStoreAvailable() {
        FirebaseEvents.getInstance().noStoreAvailable()
        CleverTapEvents.getInstance().noStoreAvailable()
    }

    fun noPriorityStoreAvailable() {
        FirebaseEvents.getInstance().noPriorityStore()
        CleverTapEvents.getInstance().noPriorityStore()
    }

    fun orderCardClick(orders: Orders) {
        FirebaseEvents.getInstance().orderCardClick(orders)
        CleverTapEvents.getInstance().orderCardClick(orders)
    }

    fun orderCardView(orders: Orders) {
        FirebaseEvents.getInstance().orderCardView(orders)
        CleverTapEvents.getInstance().orderCardView(orders)
    }

    /**
     * Returns without work when defaultAddress is null; otherwise it copies the address's latitude
     * and longitude into a Location.
     */
    fun setLocation() {
        if (defaultAddress != null) {
            val currentLocation = Location("")
            currentLocation.longitude = defaultAddress!!.longitude
            currentLocation.latitude = defaultAddress!!.latitude
            val isLoggingEnabled = ShopperCoreData.getInstance().isLoggingEnabled
        }
    }

    /**
     * The position is always passed as -1. Unlike recipeEvent, this leaves EventsData.recipeType
     * as it was before the call.
     */
    fun recipeClicked(recipe: RecipeInfo) {
        EventsData.selectedRecipe = recipe
        FirebaseEvents.getInstance().recipeClicked(-1)
        CleverTapEvents.getInstance().recipeClicked(-1)
    }

    fun recipeViewAllClicked() {
        FirebaseEvents.getInstance().recipeViewAll()
        CleverTapEvents.getInstance().recipeViewAll()
    }

    /**
     * Stores the type and recipe before the clicked events so they travel with them.
     */
    fun recipeEvent(type: String, recipe: RecipeInfo) {
        EventsData.recipeType = type
        EventsData.selectedRecipe = recipe
        FirebaseEvents.getInstance().recipeClicked(-1)
        CleverTapEvents.getInstance().recipeClicked(-1)
    }

    /**
     * Logs low-stock products without blocking the caller.
     */
    fun limitedStockItems(products: ArrayList<ProductModel>) {
        // The copy is made before the thread starts, so later changes to the caller's list do not
        // affect the loop. Nullable elements are allowed and skipped.
        val finalProducts = arrayListOf<ProductModel?>()
        finalProducts.addAll(products)
        // On the StoreSearches screen nothing is logged and no thread is started.
        if (TextUtils.equals(EventsData.currentScreenName, "StoreSearches")) {
            return
        }
        // Logs each product with 1 to 10 items left, spaced out on a background thread.
        Thread(Runnable {
            try {
                finalProducts.forEach {
                    // A null product fails the range check and is skipped. For quantities [0, 3,
                    // 12, 10] only the products with 3 and 10 are logged, each with one
                    // FirebaseEvents and one CleverTapEvents call.
                    if (it?.availableQuantity in 1..10) {
                        synchronized(EventLoggerFactory) {
                            EventsData.product = it
                            FirebaseEvents.getInstance().limitedStockItems()
                            CleverTapEvents.getInstance().limitedStockItems()
                        }
                        // The pause sits outside the lock, so other locked logging can run during
                        // the 500 ms gap. Two matches take about one second, and any exception,
                        // including an interruption during the sleep, ends the remaining loop
                        // silently.
                        Thread.sleep(500)
                    }
                }
            } catch (e: Exception) {
            }
        }).start()
    }

    fun multiSearchClick(searchTerm: String) {
        EventsData.searchTerm = searchTerm
        FirebaseEvents.getInstance().multiSearchClick()
        CleverTapEvents.getInstance().multiSearchClick()
    }

    fun editMultiSearch(previous: String, altered: String) {
        EventsData.searchTerm = altered
        FirebaseEvents.getInstance().editMultiSearch(previous)
        CleverTapEvents.getInstance().editMultiSearch(previous)
    }

    /**
     * The search term is always stored, and FacebookEvents and AppsFlyerEvents always receive it.
     */
    fun search(searchTerm: String) {
        EventsData.searchTerm = searchTerm
        // FirebaseEvents and CleverTapEvents log only when the screen name is known, does not
        // start with "MultiSearch" and is not "MyBasket". For example, "MultiSearchResults" or a
        // null name skips them.
        if (EventsData.currentScreenName != null && !EventsData.currentScreenName?.startsWith("MultiSearch")!!
            && EventsData.currentScreenName != "MyBasket"
        ) {
            FirebaseEvents.getInstance().search()
            CleverTapEvents.getInstance().search()
        }
        FacebookEvents.getInstance().search(searchTerm)
        AppsFlyerEvents.getInstance().search(searchTerm)
    }

    /**
     * Every argument, including the nullable searchKey and retailer, is passed unchanged to both
     * back-ends.
     */
    fun sdkLaunch(loyaltyId: String, notification: String, deeplink: String,
                  language: String, phoneNumber: String, searchKey: String?, retailer: Retailer?) {
        FirebaseEvents.getInstance().sdkLaunch(loyaltyId, notification, deeplink, language,
                phoneNumber, searchKey, retailer)
        CleverTapEvents.getInstance().sdkLaunch(loyaltyId, notification, deeplink, language,
                phoneNumber, searchKey, retailer)
    }

    fun reorder(orderId: Int) {
        EventsData.orderId = orderId
        FirebaseEvents.getInstance().reorder()
        CleverTapEvents.getInstance().reorder()
    }

    fun signOut() {
        FirebaseEvents.getInstance().signOut()
        CleverTapEvents.getInstance().signOut()
    }

    fun noBannerAvailable() {
        FirebaseEvents.getInstance().noBannerAvailable()
        CleverTapEvents.getInstance().noBannerAvailable()
    }

    /**
     * Both nullable values are passed through, and a line is also written to Logcat at error level
     * under the tag "eventslogged".
     */
    fun smilesClicked(isSmilesLogin: Boolean?, points: Int?) {
        FirebaseEvents.getInstance().smilesClicked(isSmilesLogin, points)
        CleverTapEvents.getInstance().smilesClicked(isSmilesLogin, points)
        Log.e("eventslogged", "isSmiles" + isSmilesLogin + " " + points)
    }

    fun smilesSubstitutionError(points: Int, newOrderValue: Double, errorMessage: String) {
        FirebaseEvents.getInstance().smilesSubsitutionError(points, newOrderValue, errorMessage)
        CleverTapEvents.getInstance().smilesSubstitutionError(points, newOrderValue, errorMessage)
    }

    /**
     * Sums the per-product savings, then reports the purchase to five back-ends.
     */
    fun checkoutConfirm(
            isFirstOrder: Boolean,
            order: Orders,
            basketProducts: List<ProductModel>?,
            discountedPromo: Double,
            totalItems: Int,
            totalAmount: Double,
            currency: String,
            calculateVat: Double,
            recipeIds: HashSet<String>,
            isSmileLogin: Boolean,
            isSmile: Boolean,
            pointBurnt: Int,
            pointEarned: Int
    ) {
        // discountPrice is the total of savedAmount over the basket: products saving 2.5 and 1.0
        // give 3.5. It is passed alongside discountedPromo, not added to it.
        var discountPrice = 0.0
        // basketProducts must be non-null; the !! throws a NullPointerException before any event
        // is sent.
        for (pm: ProductModel in basketProducts!!) {
                discountPrice += pm.savedAmount.toDouble()
        }
        Log.d("smiles", " " + isSmileLogin + "  " + pointBurnt + "  " + pointEarned)
        // Both back-ends receive the currency string "AED" in the currency position.
        FirebaseEvents.getInstance().purchaseOrder(isFirstOrder, order, basketProducts, discountedPromo,
                discountPrice, totalItems, totalAmount, "AED", calculateVat, recipeIds, isSmileLogin, isSmile, pointBurnt, pointEarned)
        CleverTapEvents.getInstance().purchaseOrder(isFirstOrder, order, basketProducts, discountedPromo,
                discountPrice, totalItems, totalAmount, "AED", calculateVat, recipeIds, isSmileLogin, isSmile, pointBurnt, pointEarned)
        // FacebookEvents and AppsFlyerEvents get only the products and total, while AlgoliaEvents
        // gets only the products.
        FacebookEvents.getInstance().purchaseOrder(basketProducts, totalAmount)
        AppsFlyerEvents.getInstance().purchaseOrder(basketProducts, totalAmount)
        AlgoliaEvents.getInstance().purchaseOrder(basketProducts)
    }
}
