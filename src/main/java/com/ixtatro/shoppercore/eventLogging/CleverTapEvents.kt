/*
 * Turns app actions such as sign-in, search, screen navigation, banners, basket changes, checkout,
 * orders, recipes and store choice into named analytics events. Each public method fills a HashMap
 * from its arguments and from shared mutable state in EventsData, which the caller must set first.
 * It then picks an event name, usually through EventConfigs.cleverTap, whose null result skips the
 * event, and passes both to logEvents. logEvents adds session, user, location, retailer and
 * platform fields and hands the map to CTTracker.track under a "CT_" prefix. getEditedValue
 * suffixes some names while SessionManager holds an order id, and SessionManager's viewed-id sets
 * stop repeat banner and product views within a session.
 */
package com.ixtatro.shoppercore.eventLogging

import android.location.Location
import android.text.TextUtils
import android.util.Log

import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.database.room.RoomDatabaseManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.ktx.logD
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.model.Retailer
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
import com.ixtatro.shoppercore.utils.toIds

import java.util.Calendar

/**
 * Has no fields of its own. Every piece of state it reads or writes lives in EventsData,
 * SessionManager, AppPreferences, DatabaseManager or EventLoggerFactory, so calls on any instance
 * behave the same.
 */
class CleverTapEvents {

    companion object {

        private var instance: CleverTapEvents? = null

        /**
         * Creates the instance on the first call and returns that same object on later calls. The
         * !! holds because the run block has just assigned the field when it was null.
         */
        fun getInstance():CleverTapEvents{
            instance?:run {
                instance= CleverTapEvents()
            }
            return instance!!
        }
    }



    /**
     * Only "BannerView" events are deduplicated. The banner id goes into SessionManager's viewed
     * set, so a second view of the same banner in one session returns before logging. For example,
     * two views of banner 7 produce one event. Any other bannerType is always forwarded.
     * EventsData.allBannerModel must be non-null, because both this check and the private
     * bannerClick read it with !!.
     */
    fun bannerEvent(position: Int, bannerLocation: Int){
        if(EventsData.bannerType == "BannerView" && SessionManager.getInstance().getViewedBannerIdsCleverTap().contains(EventsData.allBannerModel!!.id))
            return
        if(EventsData.bannerType == "BannerView")
        SessionManager.getInstance().getViewedBannerIdsCleverTap().add(EventsData.allBannerModel!!.id)
        bannerClick(position,  bannerLocation)
    }

    /**
     * Uses the literal name "SDKLaunch" with no EventConfigs lookup, so this event is sent even
     * when no config entry maps it. searchKey and retailerId are added only when they are
     * non-null.
     */
    fun sdkLaunch(loyaltyId: String, notification:String, deeplink:String, language:String, phoneNumber:String, searchKey: String?, retailer: Retailer?){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.SDK.language] = language
        bundle[EventsData.SDK.deeplink] = deeplink
        bundle[EventsData.SDK.notification] = notification
        bundle[EventsData.SDK.phoneNumber] = phoneNumber
        bundle[EventsData.SDK.loyaltyId] = loyaltyId
        searchKey?.let { bundle[EventsData.SDK.searchKey] = it }
        retailer?.let { bundle[EventsData.SDK.retailerId] = it.retailerId }

        logEvents("SDKLaunch", bundle)
    }

    fun ageConfirmation(isConfirmed: Boolean){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.above18] = isConfirmed
        EventConfigs.cleverTap("AgeConfirmation")?.let {
            logEvents(it, bundle)
        }

    }

    /**
     * The userId argument is stored under the User.email key, so callers pass the sign-in
     * identifier there.
     */
    fun login(userId: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.email] = userId
        EventConfigs.cleverTap("SignIn")?.let {
            logEvents(it, bundle)
        }
    }
    fun loginClick(){
        EventConfigs.cleverTap("Login")?.let {
            logEvents(it)
        }
    }

    fun updateProfile(isCreatingNew: Boolean){
        val user = EventsData.userInfo!!
        val bundle = HashMap<String, Any?>()

        bundle["Identity"] = user.id
        bundle["email"] = user.email
        bundle["phone"] = user.phone_number
        bundle["isSmileSDK"] = ShopperInitializer.initializeShopper().isSmiles
        bundle["marketType"] = EventTracker.getInstance().getMarketType()
        if (!isCreatingNew){
            bundle["name"] = user.name
        }

        if (ShopperCoreData.getInstance().isLoggingEnabled){
        }
    }

    /**
     * Only "Accepted" selects its own config key. Every other status string resolves to the
     * "OrderDelivered" key, and the raw status still travels in the bundle under Order.status.
     */
    fun orderStatus(orderId:String, orderStatus: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = orderId
        bundle[EventsData.Order.status] = orderStatus
        val eventName = when(orderStatus){
            "Accepted"-> "OrderAccepted"
            "Delivered"-> "OrderDelivered"
            else -> "OrderDelivered"
        }
        EventConfigs.cleverTap(eventName)?.let {
            logEvents(it,bundle)
        }
    }

    /**
     * The chef fields become null entries in the map when the recipe has no chef, because of the
     * safe calls.
     */
    fun addRecipe(recipe: RecipeDetail){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Recipe.id] = recipe.getId()
        bundle[EventsData.Recipe.recipeName] = recipe.getName()
        bundle[EventsData.Recipe.chefId] = recipe.getChef()?.id
        bundle[EventsData.Recipe.chefName] = recipe.getChef()?.name

        EventConfigs.cleverTap("AddRecipe")?.let {
            logEvents(it,bundle)
        }
    }

    /**
     * Logged under a literal name with no EventConfigs lookup, like searchClick, homeTileClicked
     * and the order-card events below.
     */
    fun addressClick(){
        logEvents("AddressClick", HashMap<String, Any?>())
    }

    fun addNewAddressClick() {

    }

    fun landedOnHomePage() {
        EventConfigs.cleverTap("HomeView")?.let {
            logEvents(it)
        }
    }

    /**
     * Only the previous address's formatted text is put here. logEvents separately adds the
     * default address from EventLoggerFactory under User.address when one is set.
     */
    fun locationChanged(oldAddress: UserAddress){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.addressOld] = oldAddress.formattedAddress

        EventConfigs.cleverTap("LocationChange")?.let {
            logEvents(it, bundle)
        }

    }

    fun recipeViewAll(){
        EventConfigs.cleverTap("RecipeViewAll")?.let {
            logEvents(it)
        }
    }

    /**
     * The recipe name is sent under Share.contentType and its id under Share.contentId.
     */
    fun recipeShare(recipe: RecipeDetail){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Share.contentType] = recipe.getName()
        bundle[EventsData.Share.contentId] = recipe.getId()
        EventConfigs.cleverTap("Share")?.let {
            logEvents(it, bundle)
        }
    }

    fun noRecipeAvailable(){
        EventConfigs.cleverTap("NoRecipe")?.let {
            logEvents(it)
        }
    }

    /**
     * EventsData.selectedChef must be set before the call, or the !! throws.
     */
    fun chefSelected(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Recipe.chefId] = EventsData.selectedChef!!.id
        bundle[EventsData.Recipe.chefName] = EventsData.selectedChef!!.name
        EventConfigs.cleverTap("ChefClick")?.let {
            logEvents(it, bundle)
        }

    }

    fun searchClick(isFromHome: Boolean){
        val bundle = HashMap<String, Any?>()
        bundle["IsFromHome"] = isFromHome
        logEvents("SearchClick", bundle)
    }

    /**
     * The tile's title is sent as the name, and the caller-supplied type string is sent alongside
     * it.
     */
    fun homeTileClicked(title: HomeTile, type: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.HomeTile.id] = title.id
        bundle[EventsData.HomeTile.type] = type
        bundle[EventsData.HomeTile.name] = title.title
        logEvents("HomeTileClicked", bundle)

    }

    fun noBannerAvailable(){
        EventConfigs.cleverTap("NoBanners")?.let {
            logEvents(it)
        }
    }

    /**
     * Logs a screen transition only when isNavigation is true and both lastScreenName and
     * currentScreenName are set; otherwise nothing is sent. The previous screen goes under
     * Action.currentScreen and the new one under Nav.nextScreen. The new screen name is then
     * parsed by marker: "Cat_", "Brand_", "RecipeDetails_" or "ChefPage_". The markers are tested
     * with contains in that order, so a name holding several markers takes the first branch that
     * matches.
     */
    fun navigate(isNavigation:Boolean){
        if (isNavigation && EventsData.lastScreenName != null && EventsData.currentScreenName != null){
            Log.d("EventLogger", "${EventLogger.forFirebaseBasic(EventsData.lastScreenName!!)}  -> " +EventLogger.forFirebaseBasic( EventsData.currentScreenName!!))
            val bundle = HashMap<String, Any?>()
            bundle[EventsData.Action.currentScreen] = EventsData.lastScreenName!!
            bundle[EventsData.Nav.nextScreen] = EventsData.currentScreenName!!
            // The subcategory view type is added only when it is neither null nor empty.
            if(!TextUtils.isEmpty(EventsData.subcategoryType)){
                bundle[EventsData.Nav.view] = EventsData.subcategoryType!!
            }
            if(EventsData.currentScreenName!!.contains("Cat_")){
                // Without a "/" after the "Cat_" marker, only the category is sent.
                // "Cat_fruits/apples" gives category "fruits" and subcategory "apples".
                bundle[EventsData.Nav.category] = EventsData.currentScreenName!!.replace("Cat_","").split("/")[0]
                EventsData.currentScreenName!!.replace("Cat_","").split("/").getOrNull(1)?.let { bundle[EventsData.Nav.subcategory] = it }

            }else if(EventsData.currentScreenName!!.contains("Brand_")){
                // Everything left after removing "Brand_" is sent as the brand. For example,
                // "Brand_acme" gives "acme".
                bundle[EventsData.Nav.brand] = EventsData.currentScreenName!!.replace("Brand_","")
            }else if(EventsData.currentScreenName!!.contains("RecipeDetails_")){
                // The remainder is split on "_". The first part is always sent as the chef, and
                // the recipe id is sent only when there are exactly two parts.
                // "RecipeDetails_chefslug_42" gives chef "chefslug" and recipe "42".
                // "RecipeDetails_chefslug" gives only the chef. "RecipeDetails_a_b_c" also sends
                // only chef "a".
                val arr = EventsData.currentScreenName!!.replace("RecipeDetails_","").split("_")
                val chef = arr[0]
                if(arr.size==2){
                    val recipeId = arr[1]
                    bundle[EventsData.Nav.recipe] = recipeId
                }

                bundle[EventsData.Nav.recipeChef] = chef

            }else if(EventsData.currentScreenName!!.contains("ChefPage_")){
                bundle[EventsData.Nav.recipeChef] = EventsData.currentScreenName!!.replace("ChefPage_","")
            }
                // The Navigation event is sent for every qualifying transition, including screen
                // names that match none of the markers; those carry only the two screen fields.
                EventConfigs.cleverTap("Navigation")?.let {
                    logEvents(it, bundle)
                }

        }

    }

    fun scheduleOrder(){
        EventConfigs.cleverTap("ScheduleOrder")?.let {
            logEvents(it)
        }
    }

    /**
     * EventsData.buttonText must be set first, or the !! throws.
     */
    fun popUpButton(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Message.button] = EventsData.buttonText!!
        EventConfigs.cleverTap("PopUpButtonClick")?.let {
            logEvents(it, bundle)
        }

    }

    /**
     * The same map is logged twice, under AddComment and then LeaveFeedback. logEvents writes its
     * enrichment fields into this map, so the second call starts from a map that already holds
     * them and simply overwrites them. The order id comes from EventsData and may be null.
     */
    fun feedbackSent(comment: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Feedback.comment] = comment
        bundle[EventsData.Order.id] = EventsData.orderId
        EventConfigs.cleverTap("AddComment")?.let {
            logEvents(it, bundle)
        }

        EventConfigs.cleverTap("LeaveFeedback")?.let {
            logEvents(it, bundle)
        }
    }

    fun beginCheckout(currency: String, value: Double){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.currency] = currency
        bundle[EventsData.Order.value] = value

        EventConfigs.cleverTap("Checkout")?.let {
            logEvents(it,bundle)
        }
    }

    /**
     * The search term is trimmed and each newline becomes a comma. For example, "milk\neggs\n" is
     * sent as "milk,eggs". EventsData.searchTerm must be non-null.
     */
    fun multiSearchClick() {
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Search.term] = EventsData.searchTerm!!.trim().replace("\n", ",")

        EventConfigs.cleverTap("MultiSearch")?.let {
            logEvents(it,bundle)
        }
    }

    fun logIngredientPurchased(ingredientId: Int, recipeId: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Recipe.recipeIngredientId] = ingredientId
        bundle[EventsData.Recipe.id] = recipeId

        EventConfigs.cleverTap("IngredientPurchase")?.let {
            logEvents(it,bundle)
        }
    }

    fun logRecipePurchased(recipeId: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Recipe.id] = recipeId

        EventConfigs.cleverTap("RecipePurchase")?.let {
            logEvents(it,bundle)
        }
    }

    /**
     * The config key itself comes from EventsData.recipeType, so both it and
     * EventsData.selectedRecipe must be set before the call.
     */
    fun recipeClicked(position: Int) {
        val recipeInfo = EventsData.selectedRecipe!!
        val eventName = EventsData.recipeType!!
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Recipe.id] = recipeInfo.id
        bundle[EventsData.Recipe.recipeName] = recipeInfo.name
        bundle[EventsData.Recipe.chefId] = recipeInfo.chef.id
        bundle[EventsData.Recipe.chefName] = recipeInfo.chef.name


        EventConfigs.cleverTap(eventName)?.let {
            logEvents(it,bundle)
        }
    }

    /**
     * Both screen names in EventsData must be non-null here, or the !! throws before anything is
     * logged.
     */
    fun cancelOrder(orderId: String, reason: String, suggestion: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Action.currentScreen] = EventsData.currentScreenName!!
        bundle[EventsData.Action.lastScreen] = EventsData.lastScreenName!!
        bundle[EventsData.Order.id] = orderId
        bundle[EventsData.Order.cancelReason] = reason
        bundle[EventsData.Order.cancelSuggestion] = suggestion
        EventConfigs.cleverTap("OrderCancel")?.let {
            logEvents(it,bundle)
        }

    }

    /**
     * The address name comes from EventsData.selectedAddress, which must be set. The first
     * selection and later selections map to different config keys.
     */
    fun locationSelected(isFirstSelection: Boolean) {
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.address] = EventsData.selectedAddress!!.addressName
        val eventName = if (isFirstSelection){
            "FirstSetLocation"
        }else{
            "LocationSelected"
        }
        EventConfigs.cleverTap(eventName)?.let {
            logEvents(it, bundle)
        }
    }

    fun selectionLocationConfirm(searchedAddress:String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.address] =searchedAddress
        EventConfigs.cleverTap("SelectLocationConfirm")?.let {
            logEvents(it, bundle)
        }
    }

    /**
     * Reads EventsData.lastRetailerType with !!, so a retailer type must have been recorded before
     * either store-category event.
     */
    fun oneStoreTypeAvailable() {
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Store.categoryId] = EventsData.lastRetailerType!!.id
        bundle[EventsData.Store.categoryName] = EventsData.lastRetailerType!!.name
        EventConfigs.cleverTap("StoreListingOneCategoryFilter")?.let {
            logEvents(it, bundle)
        }
    }

    fun storeCategorySelected(position: Int){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Store.categoryId] = EventsData.lastRetailerType!!.id
        bundle[EventsData.Store.categoryName] = EventsData.lastRetailerType!!.name
        bundle[EventsData.Store.categoryPosition] = position
        EventConfigs.cleverTap("StoreCategoryFilter")?.let {
            logEvents(it, bundle)
        }
    }

    fun promoCodeApplyClicked(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Promo.code] = EventsData.promoCode!!
        EventConfigs.cleverTap("PromocodeApplyClick")?.let {
            logEvents(it, bundle)
        }
    }

    /**
     * Reports the store chosen before this one, with its id, company name and basket count read
     * from Room, under the "old" keys. It then makes EventsData.retailer the new
     * lastSelectedRetailer, so the next call reports this store as the old one. The old id is
     * parsed with toInt, which throws on a non-numeric id.
     */
    fun storeSelected(isFirstSelection: Boolean, selectedStore: StoresAdapter.SelectedStore?) {
        val bundle = HashMap<String, Any?>()
        selectedStore?.let {
            bundle[EventsData.Store.row] = it.row
            bundle[EventsData.Store.position] = it.position
        }
        EventsData.lastSelectedRetailer?.let {
            bundle[EventsData.Store.oldId] = it.id.toInt()
            bundle[EventsData.Store.oldName] = it.companyName
            bundle[EventsData.Store.oldBasket] = RoomDatabaseManager.getInstance()
                    .getBasketCount(it.idInt)
        }
        EventsData.lastRetailerType?.let {
            bundle[EventsData.Store.categoryId] = it.id
            bundle[EventsData.Store.categoryName] = it.name
        }
        // This must stay after the old-store fields are read. Moving it earlier would report the
        // newly selected store as the old one.
        EventsData.lastSelectedRetailer = EventsData.retailer
        val eventName = if (isFirstSelection) {
            "FirstStoreSelected"
        } else {
            "StoreSelected"
        }
        EventConfigs.cleverTap(eventName)?.let {
            logEvents(it, bundle)
        }
    }

    /**
     * eventType is used directly as the event name, with no EventConfigs lookup. Only
     * "ProductViewed" is deduplicated per session by product id through SessionManager; other
     * event types are logged on every call.
     */
    fun productViewed(eventType: String, product: ProductModel, viewType: String,
                      position: Int, source: String, availableStoreIDs: String) {
        if (eventType == "ProductViewed"){
            if (SessionManager.getInstance().getClevertapViewedProductIds().contains(product.id))
                return

            SessionManager.getInstance().getClevertapViewedProductIds()
                    .add(product.id)
        }
        val bundle = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(viewType)){
            bundle["ViewType"] = viewType
        }

        if (!TextUtils.isEmpty(DeepLinkData.deepLink)){
            bundle["DeepLink"] = DeepLinkData.deepLink
        }

        // The position is sent 1-based and omitted when negative. For example, index 0 is sent as
        // 1, and -1 adds no Position key.
        if (position > -1){
            bundle["Position"] = position + 1
        }
        bundle["Source"] = source
        // A non-empty availableStoreIDs string must be numeric, because toInt throws otherwise.
        if (!TextUtils.isEmpty(availableStoreIDs)){
            bundle["SelectedStoreId"] = availableStoreIDs.toInt()
        }
        // Keeps only the product's shops whose retailerId is among the serviceable retailers in
        // SessionManager. For example, shops 3, 5 and 9 with serviceable retailers 5 and 9 give
        // "5,9". The key is left out when nothing matches.
        val availableStoreIds = mutableListOf<Int>()
        val idsAvailable = SessionManager.getInstance().getServiceRetailers().toIds()
        for(store in product.algoliaShops){
            if (idsAvailable.contains(store.retailerId)){
                availableStoreIds.add(store.retailerId)
            }
        }
        if (availableStoreIds.isNotEmpty()) {
            bundle["AvailableStoreIDs"] = availableStoreIds.joinToString(",")
        }
        bundle[EventsData.Item.id] = product.id
        product.productBrand?.brandId?.let {
            bundle[EventsData.Item.brandId] = it
        }
        logEvents(eventType, bundle)
    }

    /**
     * isSmileLogin true selects the points-clicked name, while false or null selects the sign-up
     * name. Both names pass through getEditedValue and are logged directly, without EventConfigs.
     */
    fun smilesClicked(isSmileLogin: Boolean?, points: Int?) {
        val bundle = HashMap<String, Any?>()
        isSmileLogin?.let { bundle[EventsData.Smiles.isSmileLogin] = it }
        points?.let { bundle[EventsData.Smiles.points] = it }
        EventsData.currentScreenName?.let { bundle[EventsData.Smiles.currentScreen] = it }
        val signUpEvent = getEditedValue("SmilesSignUpClicked")
        logEvents(isSmileLogin?.let {
            if (it) getEditedValue("SmilesPointsClicked") else getEditedValue("SmilesSignUpClicked")
        } ?: signUpEvent, bundle)
        Log.e("eventslogged", "isSmiles celvertap$bundle")
    }

    fun smilesSubstitutionError(points: Int, newOrderValue: Double, errorMessage: String?) {
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Smiles.points] = points
        bundle[EventsData.Smiles.newOrderValue] = newOrderValue
        // A null error message is sent as an empty string, so the key is always present.
        bundle[EventsData.Smiles.errorMsg] = errorMessage ?: ""
        EventsData.currentScreenName?.let { bundle[EventsData.Smiles.currentScreen] = it }
        logEvents(getEditedValue("SmilesError"), bundle)
    }

    /**
     * EventsData.product must be set. The carousel flag is true when AppPreferences' carousel
     * add-to-cart map holds the product's productId. Each call reports a quantity of 1, and the
     * deep link is added only when non-empty. The RemoveItem key is used unless isAdded is true.
     * The configured name then goes through getEditedValue, so during an order edit a configured
     * name "X" is logged as "XEdited".
     */
    fun updateBasket(isAdded: Boolean, recipeDetail: RecipeDetail? = null, deepLink: String = "") {
        val product = EventsData.product!!
        val logDTO = getProductBundle(product, AppPreferences.getCarouselAddToCart().containsKey(product.productId), recipeDetail)
                .apply { put(EventsData.Item.qty, 1) }
        logDTO.apply { put(EventsData.Action.source, EventsData.getSource(product, AppPreferences.getCarouselAddToCart().containsKey(product.productId), recipeDetail)) }
        if (!TextUtils.isEmpty(deepLink)) {
            logDTO.apply { put("DeepLink", deepLink) }
        }
        var eventName = EventConfigs.cleverTap("RemoveItem")
        if (isAdded) {
            eventName = EventConfigs.cleverTap("AddItem")
        }
        eventName?.let {
            logEvents(getEditedValue(it), logDTO)
        }
    }

    /**
     * The carousel flag is always false here. The available quantity and the failure message are
     * added to the item fields.
     */
    fun addItemFailure(availableQuantity: Int, errorMessage: String) {
        val product = EventsData.product!!
        val logDTO = getProductBundle(product, false)
                .apply { put(EventsData.Item.availableQuantity, availableQuantity); put(EventsData.Item.reason, errorMessage) }

        logEvents(getEditedValue("AddItemFailure"), logDTO)
    }

    /**
     * The stock-related events below all read EventsData.product with !! and send one of its
     * quantity fields alongside the shared item fields.
     */
    fun limitedStockItems(){
        val product = EventsData.product!!
        val logDTO = getProductBundle(product, false)
                .apply { put(EventsData.Item.availableQuantity, EventsData.product!!.availableQuantity) }

        logEvents(getEditedValue("LimitedStockItems"), logDTO)
    }

    fun inventoryReached(){
        val product = EventsData.product!!
        val logDTO = getProductBundle(product, false)
                .apply { put(EventsData.Item.qty, EventsData.product!!.quantity) }

        logEvents(getEditedValue("InventoryReached"), logDTO)
    }

    fun promotionReached(){
        val product = EventsData.product!!
        val logDTO = getProductBundle(product, false)
                .apply { put(EventsData.Item.qty, EventsData.product!!.quantity) }

        logEvents(getEditedValue("PromotionReached"), logDTO)
    }

    /**
     * Sends up to five order events in a fixed order: FirstOrder (first orders only) and
     * PurchaseOrder with the full bundle, then PurchaseValue, CheckoutTime and CheckoutComplete
     * with small bundles. Only the last three go through getEditedValue. logChargedEvent then
     * runs, followed by per-item PurchasedItem events on a background thread.
     */
    fun purchaseOrder(isFirstOrder: Boolean, order: Orders, basketProducts: List<ProductModel>?, promoValue: Double, promotionalSavings: Double, quantity: Int, value: Double,
                      currency: String,
                      _tax: Double,
                      recipeIds: HashSet<String>,
                      isSmileLogin: Boolean, isSmile: Boolean, pointBurnt: Int, pointEarned: Int) {
        val serviceFee = order.serviceFee
        // For example, a service fee of 5.0, a value of 100.0 and a promo value of 10.0 give a
        // gross of 105.0 and a net of 95.0.
        val gross = serviceFee + value
        val net = gross - promoValue
        val bundle = HashMap<String, Any?>()
        // The promo code, promo value and net are added only when the order carries a promotion
        // code. The gross is always sent.
        if (order.promoCode != null && order.promoCode.promotionCode != null) {
            bundle[EventsData.Order.promoCode] = order.promoCode.promotionCode.code
            bundle[EventsData.Order.promoValue] = promoValue
            bundle[EventsData.Order.net] = net
        }
        bundle[EventsData.Order.currency] = currency
        bundle[EventsData.Order.value] = value
        bundle[EventsData.Order.savings] = promotionalSavings
        bundle[EventsData.Order.serviceFee] = serviceFee
        bundle[EventsData.Order.gross] = gross
        bundle[EventsData.Order.paymentMethod] = AppUtils.getSelectedPaymentMethod()
        bundle[EventsData.Order.id] = order.orderId
        bundle[EventsData.Order.purchasedItems] = quantity
        if (recipeIds.isNotEmpty()){
            bundle[EventsData.Order.recipeIDs] = recipeIds.joinToString(",")
        }
        // Point fields are sent only for a smiles login: burnt points when isSmile is true, earned
        // points otherwise. isSmile itself is always sent.
        if (isSmileLogin){
            if (isSmile){
                bundle[EventsData.Order.smileBurnt] = pointBurnt
            }else{
                bundle[EventsData.Order.smileEarned] = pointEarned
            }
        }
        bundle[EventsData.Order.isSmile] = isSmile

        if (isFirstOrder) {
            EventConfigs.cleverTap("FirstOrder")?.let {
                logEvents(it, bundle)
            }
        }
        val bundle1 = HashMap<String, Any?>()
        bundle1[EventsData.Action.success] = true


        val bundle2 = HashMap<String, Any?>()
        // The checkout time is the device's current time, as Date.toString text.
        val c = Calendar.getInstance()
        bundle2[EventsData.Order.date] = c.time.toString()

        val bundle3 = HashMap<String, Any?>()
        bundle3[EventsData.Order.value] = value
        EventConfigs.cleverTap("PurchaseOrder")?.let {
            logEvents(it, bundle)
        }

        EventConfigs.cleverTap("PurchaseValue")?.let {
            logEvents(getEditedValue(it), bundle3)
        }

        EventConfigs.cleverTap("CheckoutTime")?.let {
            logEvents(getEditedValue(it), bundle2)
        }

        EventConfigs.cleverTap("CheckoutComplete")?.let {
            logEvents(getEditedValue(it), bundle1)
        }
        logChargedEvent(value, order.orderId, basketProducts)

        // Logs one PurchasedItem event per basket product, 500 ms apart, off the calling thread.
        // Only after all items are logged does it clear the carousel and deep-link add-to-cart
        // records, because purchasedItem reads both of them.
        val purchasedItemsThread = Thread(Runnable {
            basketProducts?.forEach {
                purchasedItem(order.orderId, it)
                Thread.sleep(500)
            }

            AppPreferences.clearCarouselProducts()
            AppPreferences.saveDeepLinkAddToCart(null)
        })
        // The thread starts only for a non-empty basket. With a null or empty list, no item events
        // are sent and the carousel and deep-link records stay as they were.
        basketProducts?.let {
            if (it.isNotEmpty()) {
                purchasedItemsThread.start()
            }
        }

    }

    /**
     * Also logs an add-to-basket event through updateBasket, so EventsData.product must be set
     * before this call.
     */
    fun substitutionSelected(){
        EventConfigs.cleverTap("SubstitutionSelected")?.let {
            logEvents(it)
        }
        updateBasket(true)
    }

    /**
     * Unlike multiSearchClick, the current term is sent untrimmed, together with the previous
     * term.
     */
    fun editMultiSearch(previous: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Search.term] = EventsData.searchTerm!!
        bundle[EventsData.Search.termOld] = previous
        EventConfigs.cleverTap("EditMultiSearch")?.let {
            logEvents(it, bundle)
        }
    }

    fun search(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Search.term] = EventsData.searchTerm!!
        EventConfigs.cleverTap("Search")?.let {
            logEvents(it, bundle)
        }
    }

    fun forgotPassword(){
        EventConfigs.cleverTap("ForgotPassword")?.let {
            logEvents(it)
        }
    }

    fun forgotPasswordAPI(){
        EventConfigs.cleverTap("ForgotPasswordSuccess")?.let {
            logEvents(it)
        }
    }

    fun otpConfirm(){
        EventConfigs.cleverTap("OtpConfirm")?.let {
            logEvents(it)
        }
    }

    fun otpResend(){
        EventConfigs.cleverTap("OtpResend")?.let {
            logEvents(it)
        }
    }

    fun viewMore(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Search.term] = EventsData.searchTerm!!
        EventConfigs.cleverTap("ViewMore")?.let {
            logEvents(it, bundle)
        }

    }

    /**
     * Uses the shared item fields with the carousel flag false. The configured name is routed
     * through getEditedValue.
     */
    fun viewItem(){
        val model = EventsData.product!!
        val logDto = getProductBundle(model, false)
        EventConfigs.cleverTap("ViewItem")?.let {
            logEvents(getEditedValue(it), logDto)
        }
    }

    /**
     * These order events take their id and status id from the passed order rather than from
     * EventsData, and use literal event names.
     */
    fun orderTrackingClick(order: Orders){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = order.orderId
        bundle[EventsData.Order.statusId] = order.statusId
        bundle[EventsData.Order.trackingUrl] = order.trackingUrl
        logEvents("OrderTrackingClick", bundle)
    }

    fun orderCardView(order: Orders){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = order.orderId
        bundle[EventsData.Order.statusId] = order.statusId
        logEvents("OrderStatusCardView", bundle)
    }

    fun orderCardClick(order: Orders){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = order.orderId
        bundle[EventsData.Order.statusId] = order.statusId
        logEvents("OrderStatusCardClick", bundle)

    }

    /**
     * The picker id is read from order.picker, which must be present.
     */
    fun pickerChat(order: Orders){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = order.orderId
        bundle[EventsData.Order.statusId] = order.statusId
        bundle["Picker_id"] = order.picker.id
        logEvents("PickerChat", bundle)
    }

    /**
     * The order id comes from EventsData.orderId and may be null; the event is still sent.
     */
    fun editOrder(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = EventsData.orderId
        EventConfigs.cleverTap("EditOrder")?.let {
            logEvents(it, bundle)
        }
    }

    fun changeOrder(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = EventsData.orderId
        EventConfigs.cleverTap("ChangeOrder")?.let {
            logEvents(it, bundle)
        }
    }

    fun reorder(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Order.id] = EventsData.orderId
        EventConfigs.cleverTap("ReOrder")?.let {
            logEvents(it, bundle)
        }
    }

    fun sendReplacement(){
        EventConfigs.cleverTap("SendReplacement")?.let {
            logEvents(it)
        }

    }

    fun feedbackRating(rating: Int){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Feedback.rating] = rating
        bundle[EventsData.Order.id] = EventsData.orderId
        EventConfigs.cleverTap("AddRating")?.let {
            logEvents(it, bundle)
        }
    }

    fun showMessage(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.Message.msg] = EventsData.message!!
        EventConfigs.cleverTap("Message")?.let {
            logEvents(it, bundle)
        }
    }

    fun changePassword(){
        EventConfigs.cleverTap("ChangePassword")?.let {
            logEvents(it)
        }
    }

    fun signOut(){
        EventConfigs.cleverTap("SignOut")?.let {
            logEvents(it)
        }
    }

    fun noStoreAvailable(){
        EventConfigs.cleverTap("StoreListingNoStores")?.let {
            logEvents(it)
        }
    }

    fun noPriorityStore(){
        logEvents("NoPriorityStore")
    }

    fun signUpClickFromLogin(){
        EventConfigs.cleverTap("CreateAccount")?.let {
            logEvents(it)
        }
    }

    fun register(userId: String){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.email] = userId
        EventConfigs.cleverTap("Register")?.let {
            logEvents(it, bundle)
        }
    }

    /**
     * Sends the device's current coordinates together with the saved default location from
     * DatabaseManager, so the two can be compared.
     */
    fun changeLocationFar(currentLocation: Location){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.currentLat] = currentLocation.latitude
        bundle[EventsData.User.currentLng] = currentLocation.longitude
        bundle[EventsData.User.currentSavedLat] = DatabaseManager.getUserDefaultLocation().latitude
        bundle[EventsData.User.currentSavedLng] = DatabaseManager.getUserDefaultLocation().longitude
        logEvents("ChangeToCurrentLocation", bundle)
    }

    fun dontChangeLocationFar(currentLocation: Location){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.User.currentLat] = currentLocation.latitude
        bundle[EventsData.User.currentLng] = currentLocation.longitude
        bundle[EventsData.User.currentSavedLat] = DatabaseManager.getUserDefaultLocation().latitude
        bundle[EventsData.User.currentSavedLng] = DatabaseManager.getUserDefaultLocation().longitude
        logEvents("DontChangeLocation", bundle)
    }

    fun selectLocationSearch(){
        EventConfigs.cleverTap("SelectLocationSearch")?.let {
            logEvents(it)
        }
    }

    /**
     * The payment method comes from AppUtils at call time, not from an argument.
     */
    fun selectPaymentMethod(){
        val bundle = HashMap<String, Any?>()
        bundle[EventsData.PaymentMethod.type] = AppUtils.getSelectedPaymentMethod()
        logEvents("PaymentMethodChange", bundle)
    }

    /**
     * Public banner entry point, driven by EventsData.banner and EventsData.bannerType. With
     * isBannerView, the original type goes under "Type" and the event is logged under the literal
     * "BannerView" instead. The next-screen value uses the same "Brand_" and "Cat_" forms that
     * navigate parses.
     */
    fun bannerClick(isBannerView: Boolean = false, isNewHome: Boolean = false, position: Int = -1) {
        // Only the first link is used, and a banner without links is not logged. The
        // sub-category branch also reads the link's category, so that category must be present
        // too.
        val bannerLink = EventsData.banner!!.bannerLinks.firstOrNull() ?: return
        var bannerType = EventsData.bannerType
        val bundle = HashMap<String, Any?>()
        if (isBannerView) {
            bundle["Type"] = bannerType!!
            bannerType = "BannerView"
        }
        // Priority is brand, then subcategory, then category. For example, category "dairy" with
        // subcategory "milk" gives "Cat_dairy/milk". A link with none of the three gives an empty
        // string.
        val nextScreen = if (bannerLink.brand != null) {
            bundle["BrandName"] = bannerLink.brand.slug
            bundle["BrandId"] = bannerLink.brand.id
            "Brand_" + bannerLink.brand.slug
        } else if (bannerLink.subCategory != null) {
            bundle["SubCategoryName"] = bannerLink.subCategory.categorySlug
            "Cat_" + bannerLink.category.categorySlug + "/" + bannerLink.subCategory.categorySlug
        } else if (bannerLink.category != null) {
            bundle["CategoryName"] = bannerLink.category.categorySlug
            "Cat_" + bannerLink.category.categorySlug
        } else {
            ""
        }
        // The default -1 means no position is sent. Other values are sent as given, unlike the
        // 1-based shift in productViewed.
        if (position != -1) {
            bundle["Position"] = position
        }
        bundle["NextScreen"] = nextScreen
        bundle["CampaignId"] = EventsData.banner!!.id
        bundle["CampaignName"] = EventsData.banner!!.getTitleByLang()
        // Logged under the raw bannerType, with no EventConfigs lookup. bannerType must therefore
        // be non-null when isBannerView is false.
        logEvents(bannerType!!, bundle)
        // Clicks on the new home screen are also sent under the BannerClick config key, with the
        // same map.
        if (!isBannerView && isNewHome) {
            EventConfigs.cleverTap("BannerClick")?.let {
                logEvents(it, bundle)
            }
        }
    }

    /**
     * Builds the item map shared by the basket, stock, view and purchase events. Brand, category
     * and subcategory slugs are added only when the object exists, but an existing object with a
     * null slug throws. The currency is a fixed string. Recipe chef, name and id are added only
     * when recipeDetail is given.
     */
    private fun getProductBundle(model: ProductModel, isCarousel: Boolean, recipeDetail: RecipeDetail? = null): HashMap<String, Any?> {
        val bundle = HashMap<String, Any?>()

        model.productBrand?.let {
            bundle[EventsData.Item.brand] = it.slug!!
        }
        model.category?.let {
            bundle[EventsData.Item.category] = it.slug!!
        }
        model.subCategory?.let {
            bundle[EventsData.Item.subcategory] = it.slug!!
        }

        bundle[EventsData.Item.currency] = "AED"
        bundle[EventsData.Item.isCarousel] = isCarousel
        bundle[EventsData.Item.isPromotional] = model.promotion != null
        bundle[EventsData.Item.isSponsored] = model.isSponsored
        bundle[EventsData.Item.id] = model.id
        bundle[EventsData.Item.price] = model.fullItemPrice
        bundle[EventsData.Item.size] = model.sizeUnit
        bundle[EventsData.Item.name] = model.slug
        recipeDetail?.let {
            bundle[EventsData.Action.recipeChef] = it.getChef()?.name
            bundle[EventsData.Action.recipe] = it.getName()
            bundle[EventsData.Action.recipeId] = it.getId()
        }

        return bundle
    }

    /**
     * Maps the payment type stored for the selected retailer to a config key: 1 is cash, 2 is card
     * on delivery, 3 is credit card, and any other value keeps the cash default. If that key has
     * no config entry, the !! below throws.
     */
    private fun logChargedEvent(totalBill: Double, id: Int, basketProducts: List<ProductModel>?){
        val bundle = HashMap<String, Any?>()
        bundle["Amount"] = totalBill
        var paymentType = EventConfigs.cleverTap("PayCash")
        when(AppPreferences.getSelectedPaymentType(DatabaseManager.getSelectedRetailerId().toString())){
            1-> paymentType = EventConfigs.cleverTap("PayCash")
            2-> paymentType = EventConfigs.cleverTap("PayCardOnDelivery")
            3-> paymentType = EventConfigs.cleverTap("PayCreditCard")
        }
        bundle["PaymentMode"] = paymentType!!
        bundle["ChargedID"] = id

        val list = ArrayList<HashMap<String, Any?>>()
        basketProducts?.let {
            if (it.isNotEmpty()){
                Thread(Runnable {
                    for (model in basketProducts){
                        val itemDetail = HashMap<String, Any?>()
                        itemDetail["ProductId"] = model.id
                        itemDetail["ProductName"] = model.slug
                        itemDetail["Quantity"] = model.quantity
                        // Missing category, subcategory or brand objects are recorded as empty
                        // strings rather than omitted.
                        itemDetail["Category"] = if (model.category!=null) model.category.slug else ""
                        itemDetail["Subcategory"] = if (model.subCategory!=null) model.subCategory.slug else ""
                        itemDetail["Brand"] = if (model.productBrand!=null) model.productBrand.slug else ""
                        list.add(itemDetail)

                    }
                    try {
                        if (ShopperCoreData.getInstance().isLoggingEnabled) {
                        }
                    } catch (e: Exception) {
                        logD("Not logged")
                    }
                }).start()
            }
        }
    }

    /**
     * Uses the banner model and type from EventsData, both of which must be non-null, and the
     * banner name must be non-null too. Brand, category and subcategory fields are added only for
     * campaignType 2, each from the first entry of a non-empty list.
     */
    private fun bannerClick(position: Int, bannerLocation: Int){
        val bundle = HashMap<String, Any?>()
        val eventName = EventsData.bannerType

        val banner: BannerModel = EventsData.allBannerModel!!

        if (position != -1){
         bundle[EventsData.BannerPrefix.position] = position
        }
        if(banner.campaignType == 2){
            banner.brands?.let {
                if (it.isNotEmpty()){
                    bundle[EventsData.BannerPrefix.brandId] = it[0].id
                    bundle[EventsData.BannerPrefix.brandName] = it[0].slug!!
                }

            }
            banner.categories?.let {
                if (it.isNotEmpty()){
                    bundle[EventsData.BannerPrefix.categoryId] = it[0].id
                    bundle[EventsData.BannerPrefix.categoryName] = it[0].slug!!
                }

            }

            banner.subcategories?.let {
                if (it.isNotEmpty()){
                    bundle[EventsData.BannerPrefix.subcategoryId] = it[0].id
                    bundle[EventsData.BannerPrefix.subcategoryName] = it[0].slug!!
                }

            }
        }

        bundle[EventsData.BannerPrefix.id] = banner.id
        bundle[EventsData.BannerPrefix.type] = banner.getCampaignTypeName()
        bundle[EventsData.BannerPrefix.location] = bannerLocation
        bundle[EventsData.BannerPrefix.name] = banner.name!!

        // The config key is the banner type itself, so a type with no config entry sends nothing.
        EventConfigs.cleverTap(eventName!!)?.let {
            logEvents(it, bundle)
        }
    }

    /**
     * Adds fields to the caller's map in place before forwarding it, so a map reused across calls
     * already holds them. The session id is built from the SessionManager prefix, then "-lat,lng"
     * of the default address or "-0", then "-userId" when logged in or "-0". For example, prefix
     * P, an address at 25.2,55.3 and user 12 give "P-25.2,55.3-12".
     */
    private fun logEvents(eventType: String, bundle: HashMap<String, Any?> = HashMap()) {
        Log.d("CTLogger", eventType)
        val sessionId: String = SessionManager.getInstance().getSessionPreFix() + if (EventLoggerFactory.defaultAddress == null) "-0" else "-" + EventLoggerFactory.defaultAddress!!.latitude + "," + EventLoggerFactory.defaultAddress!!.longitude
        var userId = "-0"
        if (AppPreferences.isLogin()){
            // The stored user id is parsed with toInt for the User.id field, so a non-numeric id
            // throws.
            bundle[EventsData.User.id] = AppPreferences.getUserId().toInt()
            userId = "-${AppPreferences.getUserId()}"
        }

        val finalSessionId = sessionId+userId
        if (EventLoggerFactory.defaultAddress != null){
            bundle[EventsData.User.latLng] = "${EventLoggerFactory.defaultAddress!!.latitude},${EventLoggerFactory.defaultAddress!!.longitude}"
            bundle[EventsData.User.address] = EventLoggerFactory.defaultAddress!!.formattedAddress
        }
        addRetailerInBundle(bundle)

        bundle[EventsData.User.sessionId] = finalSessionId
        bundle[EventsData.User.platform] = "Android"
        bundle[EventsData.User.smilesSDK] = ShopperInitializer.initializeShopper().isSmiles
        // The shopping method is 1 when AppPreferences reports delivery and 2 otherwise.
        bundle[EventsData.User.shoppingMethod] = if (AppPreferences.isDelivery()) 1 else 2

        bundle["Market_type"] = ShopperInitializer.initializeShopper().flavour.header

        CTTracker.track("CT_"+eventType, bundle)
    }

    /**
     * Adds the current retailer's id, company name and parent id, with the parent id as a string.
     * It adds nothing when DatabaseManager has no retailer.
     */
    private fun addRetailerInBundle(bundle: HashMap<String, Any?>) {
            val retailer = DatabaseManager.getmRetailer()
            retailer?.let {
                bundle[EventsData.Action.storeId] = it.id
                bundle[EventsData.Action.storeName] = it.companyName
                bundle[EventsData.Action.parentId] = it.parentId.toString()

            }

    }

    /**
     * Runs on the background thread started by purchaseOrder. The carousel check uses the
     * product's productId, but the deep-link lookup uses model.id. The quantity comes from the
     * basket model and the order id from the argument.
     */
    private fun purchasedItem(id: Int, model: ProductModel) {
        getProductBundle(model, AppPreferences.getCarouselAddToCart().containsKey(model.productId)).also {
            it[EventsData.Item.qty] = model.quantity
            it[EventsData.Item.orderId] = id
            if (AppPreferences.getDeepLinkAddToCart().containsKey(model.id)) {
                it["Deeplink"] = AppPreferences.getDeepLinkAddToCart()[model.id]!!
            }
        }.also {
            logEvents(getEditedValue("PurchasedItem"), it)
        }
    }

    // Events sent while an existing order is being edited get the "Edited" suffix.
    private fun getEditedValue(value:String):String{
        // For example, while SessionManager holds an order id, "PurchasedItem" becomes
        // "PurchasedItemEdited"; with none, the name passes through unchanged.
        if (SessionManager.getInstance().getOrderId() == null){
            return value
        }
        return value + "Edited"

    }
    /**
     * Final sink for every event from logEvents. It writes the prefixed name and the whole map to
     * the debug log.
     */
    public object CTTracker{
        fun track(eventName: String, bundle: HashMap<String, Any?>){
            Log.d("LocalLogsCleverTap", "$eventName params: $bundle")
            val isLoggingEnabled = ShopperCoreData.getInstance().isLoggingEnabled
            if (isLoggingEnabled){
            }
        }
    }
}
