/*
 * Builds analytics events for shopper screens and actions. Each public method gathers properties
 * into a JSONObject from its arguments or from shared state in EventsData and RevampEventsData. It
 * then passes an event name and that object to sendEvent. sendEvent adds common user, store and
 * address attributes and writes the result to the Android debug log. Many event names start with
 * EventsData.currentScreenName, so callers must set the current screen before logging.
 * storeSelected also updates EventsData.lastSelectedRetailer. Callers share one instance through
 * getInstance.
 */
package com.ixtatro.shoppercore.eventLogging

import android.text.TextUtils
import android.util.Log
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.database.room.RoomDatabaseManager
import com.ixtatro.shoppercore.elWallet.ActiveVoucherData
import com.ixtatro.shoppercore.eventLogging.EventsData.Action
import com.ixtatro.shoppercore.eventLogging.EventsData.Item
import com.ixtatro.shoppercore.eventLogging.EventsData.Smiles
import com.ixtatro.shoppercore.model.AvailablePaymentType
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.eventconfig.EventConfigs
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.promo_codes.PromoCode
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.BannerLocations
import com.ixtatro.shoppercore.utils.DatabaseManager
import org.json.JSONException
import org.json.JSONObject

class MixPanelEvents {

    /**
     * Mutates and returns the receiver, so the caller's bundle ends up holding these keys. A
     * logged-in user contributes id, email and phone. A guest gets the current time in
     * milliseconds as User_id, so the value differs on every event. Store keys are added only when
     * a retailer is selected, and address keys only when a default location exists.
     */
    private fun JSONObject.addCommonAttributes(): JSONObject {
        put("IsLoggedIn", AppPreferences.isLogin())
        put(EventsData.User.smilesSDK, ShopperInitializer.initializeShopper().isSmiles)
        put("Market_type", ShopperInitializer.initializeShopper().flavour.header)
        if (AppPreferences.isLogin()) {
            put("User_id", AppPreferences.getUserId())
            put("User_email", AppPreferences.getUserEmail())
            put("User_phone", AppPreferences.getPhone())
        } else {
            put("User_id", System.currentTimeMillis())
        }
        val store = DatabaseManager.getSelectedRetailer()
        store?.let {
            put("Store_selectedstoreid", it.idInt)
            put("Store_selectedstorename", it.companyName)
        }
        val address = DatabaseManager.getUserDefaultLocation(false)
        address?.let {
            put("User_selectedaddress", it.formattedAddress)
            put("User_selectedaddressid", it.id)
        }
        return this
    }

    fun setIdentity() {
    }

    /**
     * Throws a NullPointerException if a brand, category or subcategory is present but its slug is
     * null. Currency is always the literal "AED", and price is narrowed to a Float. The recipe
     * keys are added only when recipeDetail is non-null. With org.json, putting a null chef name
     * removes that key instead of storing null.
     */
    @Throws(JSONException::class)
    private fun productBundle(item: ProductModel, isCarousel: Boolean, recipeDetail: RecipeDetail?): JSONObject {
        val bundle = JSONObject()
        if (item.productBrand != null) {
            bundle.put(Item.brand, item.productBrand.slug!!)
        }
        if (item.category != null) {
            bundle.put(Item.category, item.category.slug!!)
        }
        if (item.subCategory != null) {
            bundle.put(Item.subcategory, item.subCategory.slug!!)
        }
        bundle.put(Item.currency, "AED")
        bundle.put(Item.isCarousel, isCarousel)
        bundle.put(Item.isPromotional, item.promotion != null)
        bundle.put(Item.isSponsored, item.isSponsored)
        bundle.put(Item.id, item.id)
        bundle.put(Item.price, item.fullItemPrice.toFloat())
        bundle.put(Item.size, item.sizeUnit)
        bundle.put(Item.name, item.slug)
        if (recipeDetail != null) {
            bundle.put(Action.recipeChef, recipeDetail.getChef()?.name)
            bundle.put(Action.recipe, recipeDetail.getName())
            bundle.put(Action.recipeId, recipeDetail.getId())
        }
        return bundle
    }

    /**
     * The common attributes are merged into the bundle inside the log string template, so the
     * bundle is already complete once this line runs. Defaults to an empty object, which still
     * receives the common attributes.
     */
    private fun sendEvent(name: String, bundle: JSONObject = JSONObject()) {
        Log.d("LocalLogsMixpanel", "$name: ${bundle.addCommonAttributes()}")
        // Renames any occurrence of MyBasket, for example "Home_MyBasket_Open" becomes
        // "Home_Cart_Open".
        val eventName = if (name.contains("MyBasket")) name.replace("MyBasket", "Cart") else name
        if (eventName.contains("EditCart_Search")) {
        }
        if (ShopperCoreData.getInstance().isLoggingEnabled) {

        }
    }

    fun logCustomEvents(event: String) {
        sendEvent(event)
    }

    fun confirmLocationClick() {
        sendEvent("CreateLocation_ConfirmClick")
    }

    /**
     * When currentScreenName is null, Kotlin's nullable String plus produces "null_Close".
     */
    fun close() {
        sendEvent(EventsData.currentScreenName + "_Close")
    }

    fun substitutionConfirmClick() {
        sendEvent("Substitution_ConfirmClicked")
    }

    fun addNewCardClicked() {
        sendEvent("Checkout_addNewCard_Clicked")
    }

    fun ordersClicked() {
        sendEvent("Profile_MyOrders")
    }

    fun signUpNextClick() {
        sendEvent("SignUp_NextClick")
    }

    @Throws(JSONException::class)
    fun checkoutInstructionAdded(notes: String) {
        val bundle = JSONObject()
        bundle.put("instructionMessage", notes)
        sendEvent(EventsData.currentScreenName + "_Instruction_Added", bundle)
    }

    /**
     * A null totalPrice leaves totalOrderAmount out of the bundle, because org.json put with a
     * null value removes the key.
     */
    fun checkoutOrderError(formattedErrorMsg: String, totalPrice: Double?) {
        val bundle = JSONObject()
        bundle.put("errorMessage", formattedErrorMsg)
        bundle.put("totalOrderAmount", totalPrice)
        sendEvent(EventsData.currentScreenName + "_Order_Error", bundle)
    }

    fun beginCheckout(value: Double) {
        val bundle = JSONObject()
        bundle.put("Order_value", value)
        sendEvent(EventsData.currentScreenName + "_BeginCheckout", bundle)
    }

    @Throws(JSONException::class)
    fun confirmCheckoutClicked(value: Double) {
        val bundle = JSONObject()
        bundle.put("Order_value", value)
        sendEvent(EventsData.currentScreenName + "_ConfirmOrderClicked", bundle)
    }

    fun elWalletFundsErrorTryAgainClicked() {
        sendEvent("elwalletFundsError_tryAgain_clicked")
    }

    fun elWalletAddFundPaymentMethodSelection(paymentMethodName: String) {
        sendEvent("elwallet_addFund_paymentMethodSelection_$paymentMethodName")
    }

    fun elWalletAddFundPaymentMethodSelectionNextClicked() {
        sendEvent("elwallet_addFund_paymentMethodSelection_next_clicked")
    }

    fun elWalletAddFundPaymentMethodSelectionAddNewCardClicked() {
        sendEvent("elwallet_addFund_paymentMethodSelection_addNewCard_clicked")
    }

    /**
     * Logs only the OTP's length as asterisks, for example "1234" becomes "****", so the code
     * itself never reaches the event.
     */
    fun otpEntered(otp: String) {
        val bundle = JSONObject()
        bundle.put("User_otp", "*".repeat(otp.length))
        sendEvent("OTP_OTPEntered", bundle)
    }

    fun fundAddEnteredAddFundsClicked() {
        sendEvent("FundAddEntered_addfunds_clicked")
    }

    fun elWalletEditCardsRemoveCardClicked() {
        sendEvent("elwallet_editCards_removeCard_clicked")
    }

    fun elWalletAddFundsClicked() {
        sendEvent("elwallet_addfunds_clicked")
    }

    fun elWalletViewAllTransactions() {
        sendEvent("elwallet_transactions_viewAll")
    }

    fun elWalletManageCardsClicked() {
        sendEvent("elwallet_ManageCards_clicked")
    }

    fun elWalletAddNewCardClicked() {
        sendEvent("elwallet_AddNewCard_clicked")
    }

    fun elWalletActiveVouchersViewAll() {
        sendEvent("elwallet_activeVouchers_viewAll")
    }

    /**
     * Uses the same PromoCode_ keys as elWalletActiveVoucherRedeemed, but reads them from a
     * PromoCode instead of an ActiveVoucherData.
     */
    fun elWalletActiveVoucherView(promoCode: PromoCode) {
        val bundle = JSONObject()
        bundle.put("PromoCode_voucherId", promoCode.id)
        bundle.put("PromoCode_voucherCode", promoCode.code)
        sendEvent("elwallet_activeVoucher_view", bundle)
    }

    fun elWalletActiveVoucherInsideCardRedeemClicked(voucherData: ActiveVoucherData) {
        val bundle = JSONObject()
        bundle.put("voucherId", voucherData.id)
        bundle.put("voucherCode", voucherData.code)
        sendEvent("elwallet_activeVoucher_insideCardRedeem_clicked", bundle)
    }

    fun elWalletActiveVoucherVoucherRedeemError() {
        sendEvent("elwallet_activeVoucher_voucherRedeem_error")
    }

    fun elWalletActiveVoucherManualInputRedeemClicked(voucher: String) {
        val bundle = JSONObject()
        bundle.put("voucherCode", voucher)
        sendEvent("elwallet_activeVoucher_ManualInPutRedeem_clicked", bundle)
    }

    fun elWalletActiveVoucherRedeemed(voucherData: ActiveVoucherData) {
        val bundle = JSONObject()
        bundle.put("PromoCode_voucherId", voucherData.id)
        bundle.put("PromoCode_voucherCode", voucherData.code)
        sendEvent("elwallet_redeemVoucher", bundle)
    }

    /**
     * The category keys are written only when categoryName is neither null nor empty, while the
     * selected-category keys are always written. The suffix of the event name comes from
     * EventConfigs.cleverTap.
     */
    fun categoryFilterClicked(selectedCategoryId: Int, selectedCategoryName: String, categoryId: Int, categoryName: String) {
        val bundle = JSONObject()
        if (!TextUtils.isEmpty(categoryName)) {
            bundle.put(EventsData.Store.categoryId, categoryId)
            bundle.put(EventsData.Store.categoryName, categoryName)
        }
        bundle.put(EventsData.Store.selectedCategoryId, selectedCategoryId)
        bundle.put(EventsData.Store.selectedCategoryName, selectedCategoryName)
        sendEvent(EventsData.currentScreenName + "_" + EventConfigs.cleverTap("CategoryFilter"), bundle)
    }

    fun categoryClickFromStorePage(type: String, slug: String) {
        val bundle = JSONObject()
        bundle.put("StoreCategory_categoryname", type)
        bundle.put("StoreCategory_categoryslug", slug)
        sendEvent("Store_CategoryClick", bundle)
    }

    /**
     * Sends nothing when RevampEventsData.storeCategory is null. Otherwise id and name come from
     * that shared category, not from the arguments.
     */
    fun storeCategoryClicked(position: Int, isFeaturedStore: Boolean) {
        RevampEventsData.storeCategory?.let {
            val bundle = JSONObject()
            bundle.put("id", it.id)
            bundle.put("name", it.title)
            bundle.put("isFeaturedStore",isFeaturedStore)
            bundle.put("position",position)
            sendEvent("Home_ShoppingCategory", bundle)
        }
    }

    /**
     * The bundle is filled only when a previous retailer is recorded. Otherwise the event goes out
     * with just the common attributes, and lastSelectedRetailer is not changed here.
     */
    fun storeSelected(categoryId: Int, categoryName: String) {
        val bundle = JSONObject()
        if (EventsData.lastSelectedRetailer != null) {
            bundle.put(EventsData.Store.oldId, EventsData.lastSelectedRetailer!!.id.toInt())
            bundle.put(EventsData.Store.oldName, EventsData.lastSelectedRetailer!!.companyName)
            // Reads the basket count for the old retailer before lastSelectedRetailer is
            // overwritten below, so the value describes the store being left.
            val mixPanelBasketCount = RoomDatabaseManager.getInstance().getBasketCount(EventsData.lastSelectedRetailer!!.idInt)
            bundle.put(EventsData.Store.oldBasket, mixPanelBasketCount)
            if (EventsData.retailer != null) {
                bundle.put(EventsData.Store.name, EventsData.retailer!!.companyName)
                bundle.put(EventsData.Store.id, EventsData.retailer!!.id.toInt())
            }
            if (!TextUtils.isEmpty(categoryName)) {
                bundle.put(EventsData.Store.categoryId, categoryId)
                bundle.put(EventsData.Store.categoryName, categoryName)
            }
            // Makes the current retailer the "old" store for the next call, which may set it to
            // null if EventsData.retailer is null.
            EventsData.lastSelectedRetailer = EventsData.retailer
        }
        sendEvent(EventsData.currentScreenName + "_" + EventConfigs.cleverTap("StoreSelected"), bundle)
    }

    fun searchClicked(isFromHome: Boolean) {
        sendEvent(EventsData.currentScreenName + "_Search")
    }

    fun helpClicked() {
        val bundle = JSONObject()
        bundle.put("is_login", AppPreferences.isLogin())
        sendEvent(EventsData.currentScreenName + "_Help", bundle)
    }

    fun cancelOrder(orderId: Int, cancelReason: String, cancelImprovement: String) {
        val bundle = JSONObject()
        bundle.put("Order_id", orderId)
        bundle.put("Order_cancelreason", cancelReason)
        bundle.put("Order_cancelimprovement", cancelImprovement)
        sendEvent(EventsData.currentScreenName + "_CancelOrder", bundle)
    }

    /**
     * Picks the screen prefix from the location, checking in this order: 1 or 2 gives Home, either
     * BannerLocations search constant gives Search, and anything else gives Store. For example,
     * location 2 produces "Home_BannerClick".
     */
    fun bannerClick(bannerLocation: Int, banner: BannerModel) {
        val bundle = JSONObject()
        bundle.put("id", banner.id)
        bundle.put("location", bannerLocation)
        val screenName: String
        screenName = if (bannerLocation == 1 || bannerLocation == 2) {
            "Home"
        } else if (bannerLocation == BannerLocations.SEARCH_TIRE || bannerLocation == BannerLocations.SEARCH_TIRE_2) {
            "Search"
        } else {
            "Store"
        }
        sendEvent("${screenName}_BannerClick", bundle)
    }

    /**
     * All three flags start false and are set true by matching ids; ids other than 1, 2 and 3 are
     * ignored and duplicates change nothing. For example, ids [3, 1] give isCashAvailable true,
     * isCODAvailable false and isOnlineAvailable true.
     */
    fun checkoutAvailablePaymentMethods(availablePaymentTypes: ArrayList<AvailablePaymentType>) {
        val bundle = JSONObject()
        bundle.put("isCashAvailable", false)
        bundle.put("isCODAvailable", false)
        bundle.put("isOnlineAvailable", false)
        for (availablePaymentType in availablePaymentTypes) {
            when (availablePaymentType.id) {
                1 -> bundle.put("isCashAvailable", true)
                2 -> bundle.put("isCODAvailable", true)
                3 -> bundle.put("isOnlineAvailable", true)
            }
        }
        sendEvent("Checkout_available_payment_methods", bundle)
    }

    fun singInNextClicked() {
        sendEvent("SignIn_NextClick")
    }

    fun forgetPassword() {
        sendEvent("Welcome_ForgotPassword")
    }

    fun createAccountNextClicked() {
        sendEvent("CreateAccount_NextClick")
    }

    /**
     * Editing an existing address logs the bare name "Edit", while a new address logs
     * "AddAddress_NextClick".
     */
    fun addressNextClick(isEditAddress: Boolean) {
        if (isEditAddress) {
            sendEvent("Edit")
        } else {
            sendEvent("AddAddress_NextClick")
        }
    }

    fun chooseLocation() {
        sendEvent("CreateLocation_SearchClick")
    }

    fun locationEditClick() {
        sendEvent("ChooseLocation_EditClick")
    }

    fun locationDeleteClick() {
        sendEvent("ChooseLocation_DeleteClick")
    }

    /**
     * Null arguments and a null current screen are simply left out of the bundle. Only an explicit
     * true for isSmileLogin gives "SmilesPointsClicked"; false or null give "SmilesSignUpClicked".
     */
    fun smilesClicked(isSmileLogin: Boolean?, points: Int?) {
        val bundle = JSONObject()
        isSmileLogin?.let {
            bundle.put(Smiles.isSmileLogin, it)
        }
        points?.let {
            bundle.put(Smiles.points, it)
        }
        EventsData.currentScreenName?.let {
            bundle.put(Smiles.currentScreen, it)
        }
        sendEvent(if (isSmileLogin == true) "SmilesPointsClicked" else "SmilesSignUpClicked", bundle)
    }

    /**
     * Emits exactly the same event names and keys as elWalletSwitch. A null balance leaves
     * availableBalance out of the bundle.
     */
    fun smilesSwitch(toggle: Boolean, balance: Double?) {
        val bundle = JSONObject()
        bundle.put("availableBalance", balance)
        if (toggle) {
            sendEvent("Checkout_elwallet_switch_on", bundle)
        } else {
            sendEvent("Checkout_elwallet_switch_off", bundle)
        }
    }

    fun elWalletSwitch(toggle: Boolean, balance: Double?) {
        val bundle = JSONObject()
        bundle.put("availableBalance", balance)
        if (toggle) {
            sendEvent("Checkout_elwallet_switch_on", bundle)
        } else {
            sendEvent("Checkout_elwallet_switch_off", bundle)
        }
    }

    /**
     * Produces the same event as elWalletSwitchError.
     */
    fun smilesSwitchError(errorMessage: String) {
        val bundle = JSONObject()
        bundle.put("errorMessage", errorMessage)
        sendEvent("Checkout_elwallet_switch_error", bundle)
    }

    fun elWalletSwitchError(errorMessage: String) {
        val bundle = JSONObject()
        bundle.put("errorMessage", errorMessage)
        sendEvent("Checkout_elwallet_switch_error", bundle)
    }

    fun cartClicked(isStore: Boolean) {
        sendEvent(if (isStore) "Store_Cart" else "Home_Cart")
    }

    fun deliverySlotClosed() {
        sendEvent("Checkout_DeliverySlots_Close")
    }

    fun previouslyPurchaseViewAll() {
        sendEvent("Store_PreviousViewAll")
    }

    fun shoppingListClicked() {
        sendEvent("Store_ShoppingList")
    }

    fun currentLocationClick() {
        sendEvent("CreateLocation_CurrentLocationClick")
    }

    fun addAddressClick() {
        sendEvent("ChooseLocation_AddAddressClick")
    }

    fun deliverySlotClicked() {
        sendEvent("Checkout_DeliverySlotClicked")
    }

    fun promoCodeClicked(isOpen: Boolean) {
        val bundle = JSONObject()
        bundle.put("PromoCode_isOpen", isOpen)
        sendEvent("Checkout_PromocodeClicked", bundle)
    }

    fun paymentMethodClicked(availablePaymentTypes: ArrayList<AvailablePaymentType>) {
        val bundle = JSONObject()
        bundle.put("paymentMethod", availablePaymentTypes)
        sendEvent("Checkout_PaymentMethodClicked", bundle)
    }

    fun promoCodeError(error: String) {
        val bundle = JSONObject()
        bundle.put("PromoCode_error", error)
        sendEvent("Checkout_PromoError", bundle)
    }

    /**
     * A null code leaves PromoCode_code out of the bundle.
     */
    fun promoCodeApplyClicked(appliedPromoCode: String?) {
        val bundle = JSONObject()
        bundle.put("PromoCode_code", appliedPromoCode)
        sendEvent("Checkout_PromocodeApplyClick", bundle)
    }

    /**
     * The same key set is logged under one of two names, chosen by isVoucher.
     */
    fun promoCodeApplied(discount: Double, realizationId: Int, appliedPromoCode: String?, isVoucher: Boolean) {
        val bundle = JSONObject()
        bundle.put("PromoCode_code", appliedPromoCode)
        bundle.put("PromoCode_discount", discount)
        bundle.put("PromoCode_id", realizationId)
        sendEvent(if (isVoucher) "Checkout_voucherApplied" else "Checkout_PromoApplied", bundle)
    }

    fun voucherRemoved(promoCode: PromoCode) {
        val bundle = JSONObject()
        bundle.put("PromoCode_voucherId", promoCode.id)
        bundle.put("PromoCode_voucherCode", promoCode.code)
        sendEvent("Checkout_voucherRemoved", bundle)
    }

    fun productsViewAll(id: RetailerSubCategories) {
        val bundle = JSONObject()
        bundle.put("StoreViewAll_categoryid", id.id)
        bundle.put("StoreViewAll_categoryname", id.subCategoryName)
        sendEvent("Store_ProductsViewAll", bundle)
    }

    /**
     * Stores the UserAddress object itself rather than individual fields, so the logged value
     * depends on how JSONObject renders that object.
     */
    fun addressClicked() {
        val bundle = JSONObject()
        bundle.put("current_address", DatabaseManager.getUserDefaultLocation(false))
        sendEvent("Home_AddressClick", bundle)
    }

    fun profileClicked() {
        sendEvent("Home_Profile")
    }

    fun deliverySlotSelected(slot: RetailerDeliverySlot) {
        val bundle = JSONObject()
        bundle.put("Slot_id", slot.slot_id)
        bundle.put("Slot_timestamp", slot.estimatedTimeMillisUTC)
        bundle.put("Slot_starttime", slot.start_time)
        bundle.put("Slot_endtime", slot.end_time)
        sendEvent("Checkout_DeliverySlotSelected", bundle)
    }

    fun paymentMethodSelected(paymentMethod: Int) {
        val bundle = JSONObject()
        bundle.put("PaymentMethod_id", paymentMethod)
        sendEvent("Checkout_PaymentMethodSelected", bundle)
    }

    /**
     * Sends no event at all when address is null.
     */
    fun addressSelected(address: UserAddress?) {
        val bundle = JSONObject()
        address?.let {
            bundle.put("User_address", it.formattedAddress)
            sendEvent("ChooseLocation_Selected", bundle)
        }
    }

    /**
     * Reads recipe.chef without a null check, so the recipe must carry a chef.
     */
    fun recipeClick(recipe: RecipeInfo) {
        val bundle = JSONObject()
        bundle.put("Recipe_chefid", recipe.chef.id)
        bundle.put("Recipe_chefname", recipe.chef.name)
        bundle.put("Recipe_id", recipe.id)
        bundle.put("Recipe_name", recipe.name)
        sendEvent(EventsData.currentScreenName + "_RecipeClick", bundle)
    }

    /**
     * EventsData.product must be set before this call, or the !! operators throw. A product counts
     * as a carousel add when its productId is a key in the carousel add-to-cart map from
     * AppPreferences. Quantity is always logged as 1, and isAdded chooses between _AddItem and
     * _RemoveItem.
     */
    fun updateBasket(isAdded: Boolean) {
        val bundle = productBundle(EventsData.product!!, AppPreferences.getCarouselAddToCart().containsKey(EventsData.product!!.productId), null)
        bundle.put(EventsData.Action.source, EventsData.getSource(EventsData.product!!, AppPreferences.getCarouselAddToCart().containsKey(EventsData.product!!.productId), null))
        bundle.put(Item.qty, 1)
        sendEvent(if (isAdded) EventsData.currentScreenName + "_AddItem" else EventsData.currentScreenName + "_RemoveItem", bundle)
    }

    fun removeAllClicked() {
        sendEvent("Substitution_RemoveAllClick")
    }

    fun editOrderClicked(orderId: Int) {
        val bundle = JSONObject()
        bundle.put("Order_id", orderId)
        sendEvent(EventsData.currentScreenName + "_EditOrderClicked", bundle)
    }

    /**
     * isHome picks only the event prefix, Home_ or Store_, while the bundle is the same in both
     * cases.
     */
    fun searchSubmit(isHome: Boolean, searchKey: String, isSuggestion: Boolean) {
        val bundle = JSONObject()
        bundle.put("SearchQuery", searchKey)
        bundle.put("IsSuggestion", isSuggestion)
        sendEvent(if (isHome) "Home_SearchSubmit" else "Store_SearchSubmit", bundle)
    }

    /**
     * Holds one shared instance that is created on the first call to getInstance and reused
     * afterwards.
     */
    companion object {
        private var instance: MixPanelEvents? = null

        /**
         * The null check and the assignment run without any locking.
         */
        fun getInstance(): MixPanelEvents {
            if (instance == null) {
                instance = MixPanelEvents()
            }
            return instance!!
        }
    }
}
