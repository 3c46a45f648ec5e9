/*
 * Forwards user actions from screens to the MixPanelEvents singleton as analytics events, with one
 * method per action grouped by flow: search, home, store, login, location, order and wallet. Most
 * methods pass their arguments through unchanged. A few first write context into shared holders
 * (EventsData.product, EventsData.retailer, RevampEventsData.storeCategory) and then call the
 * logger, so that write and call form one step. searchSubmit drops repeated submissions using a
 * companion field that every instance shares. Callers obtain the object through getInstance, which
 * creates it on first use and returns the same one afterwards.
 */
package com.ixtatro.shoppercore.eventLogging

import android.text.TextUtils
import com.ixtatro.shoppercore.elWallet.ActiveVoucherData
import com.ixtatro.shoppercore.model.AvailablePaymentType
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.promo_codes.PromoCode
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import java.util.ArrayList
import org.json.JSONException

class RevampEventFactory {
    // search
    fun searchClick(isHome: Boolean = false) {
        MixPanelEvents.getInstance().searchClicked(isHome)
    }

    /**
     * Logs a submission only when its key differs from the previously logged key. For example,
     * "milk", "milk", "eggs", "milk" produces three events. TextUtils.equals is case-sensitive, so
     * "Milk" after "milk" is logged.
     */
    fun searchSubmit(
        isHome: Boolean,
        searchKey: String?,
        isSuggestion: Boolean
    ) {
        // This separate first-call branch is needed because TextUtils.equals(null, null) is true.
        // Without it, a very first submission with a null key would never be logged.
        if (lastSearchedKey == null) {
            // A null key is stored and sent as "". A later null key compares unequal to "" and
            // logs again, while a later "" is suppressed.
            lastSearchedKey = searchKey ?: ""
            MixPanelEvents.getInstance().searchSubmit(isHome, searchKey ?: "", isSuggestion)
        } else if (!TextUtils.equals(lastSearchedKey, searchKey)) {
            lastSearchedKey = searchKey ?: ""
            MixPanelEvents.getInstance().searchSubmit(isHome, searchKey ?: "", isSuggestion)
        }
    }

    // banner
    fun bannerClick(bannerLocation: Int, banner: BannerModel) {
        MixPanelEvents.getInstance().bannerClick(bannerLocation, banner)
    }

    //home
    fun profileClicked() {
        MixPanelEvents.getInstance().profileClicked()
    }

    fun ordersClicked() {
        MixPanelEvents.getInstance().ordersClicked()
    }

    fun shoppingListClicked() {
        MixPanelEvents.getInstance().shoppingListClicked()
    }

    fun helpClicked() {
        MixPanelEvents.getInstance().helpClicked()
    }

    /**
     * Both values may be null and are forwarded as they are.
     */
    fun smilesClicked(isSmilesLogin: Boolean?, points: Int?) {
        MixPanelEvents.getInstance().smilesClicked(isSmilesLogin, points)
    }

    fun smilesSwitched(toggle: Boolean, balance: Double?) {
        MixPanelEvents.getInstance().smilesSwitch(toggle, balance)
    }

    fun smilesSwitchError(errorMessage: String) {
        MixPanelEvents.getInstance().smilesSwitchError(errorMessage)
    }

    //shared flow
    fun updateItem(isAdded: Boolean, product: ProductModel) = synchronized(EventLoggerFactory) {
        EventsData.product = product
        MixPanelEvents.getInstance().updateBasket(isAdded)
    }

    // store page
    fun storeSelected(retailer: Retailer, categoryName: String, categoryId: Int) {
        // The retailer is stored before the call, but without the lock that updateItem uses.
        EventsData.retailer = retailer
        MixPanelEvents.getInstance().storeSelected(categoryId, categoryName)
    }

    fun categoryClickFromStorePage(type: String, slug: String) {
        MixPanelEvents.getInstance().categoryClickFromStorePage(type, slug)
    }

    fun cartClicked(isStore: Boolean) {
        MixPanelEvents.getInstance().cartClicked(isStore)
    }

    fun productViewAll(categoryId: RetailerSubCategories) {
        MixPanelEvents.getInstance().productsViewAll(categoryId)
    }

    fun categoryFilterClick(
        selectedCategoryName: String,
        selectedCategoryId: Int,
        categoryName: String,
        categoryId: Int
    ) {
        // Argument order changes here: MixPanelEvents takes id before name, the reverse of this
        // method's parameters.
        MixPanelEvents.getInstance().categoryFilterClicked(
            selectedCategoryId, selectedCategoryName,
            categoryId, categoryName
        )
    }

    fun previouslyPurchaseViewAll() {
        MixPanelEvents.getInstance().previouslyPurchaseViewAll()
    }

    fun logCustomEvents(event: String) {
        MixPanelEvents.getInstance().logCustomEvents(event)
    }

    fun recipeClick(recipe: RecipeInfo) {
        MixPanelEvents.getInstance().recipeClick(recipe)
    }

    // home page
    fun storeCategoryClicked(
        tile: HomeTile,
        position: Int,
        isFeaturedStore: Boolean
    ) {
        // The tile stays in RevampEventsData until the next store-category click overwrites it.
        RevampEventsData.storeCategory = tile
        MixPanelEvents.getInstance().storeCategoryClicked(position, isFeaturedStore)
    }

    // login and signup flow
    fun singInNextClicked() {
        MixPanelEvents.getInstance().singInNextClicked()
    }

    fun forgetPassword() {
        MixPanelEvents.getInstance().forgetPassword()
    }

    fun createAccountNextClicked() {
        MixPanelEvents.getInstance().createAccountNextClicked()
    }

    fun otpEntered(otp: String) {
        MixPanelEvents.getInstance().otpEntered(otp)
    }

    // Location flow

    fun createLocationSearchClick() {
        // This delegates to chooseLocation, not a method named like this one.
        MixPanelEvents.getInstance().chooseLocation()
    }

    fun confirmLocationClick() {
        MixPanelEvents.getInstance().confirmLocationClick()
    }

    fun addAddressClick() {
        MixPanelEvents.getInstance().addAddressClick()
    }

    fun currentLocationClick() {
        MixPanelEvents.getInstance().currentLocationClick()
    }

    fun addressNextClick(isEditAddress: Boolean) {
        MixPanelEvents.getInstance().addressNextClick(isEditAddress)
    }

    fun signUpNextClick() {
        MixPanelEvents.getInstance().signUpNextClick()
    }

    //Order flow
    fun removeAllClicked() {
        MixPanelEvents.getInstance().removeAllClicked()
    }

    fun substitutionConfirmClick() {
        MixPanelEvents.getInstance().substitutionConfirmClick()
    }

    /**
     * Declares JSONException so that Java callers must catch or rethrow it; Kotlin callers are not
     * forced to.
     */
    @Throws(JSONException::class)
    fun checkoutInstructions(notes: String) {
        MixPanelEvents.getInstance().checkoutInstructionAdded(notes)
    }

    fun deliverySlotClicked() {
        MixPanelEvents.getInstance().deliverySlotClicked()
    }

    fun deliverySlotClosed() {
        MixPanelEvents.getInstance().deliverySlotClosed()
    }

    fun deliverySlotSelected(slot: RetailerDeliverySlot?) {
        // A null slot sends no event.
        slot?.let {
            MixPanelEvents.getInstance().deliverySlotSelected(it)
        }
    }

    fun paymentMethodClicked(availablePaymentTypes: ArrayList<AvailablePaymentType>) {
        MixPanelEvents.getInstance().paymentMethodClicked(availablePaymentTypes)
    }

    fun checkoutAvailablePaymentMethods(availablePaymentTypes: ArrayList<AvailablePaymentType>) {
        MixPanelEvents.getInstance().checkoutAvailablePaymentMethods(availablePaymentTypes)
    }

    fun paymentMethodSelected(paymentMethod: Int) {
        MixPanelEvents.getInstance().paymentMethodSelected(paymentMethod)
    }

    fun addNewCardClicked() {
        MixPanelEvents.getInstance().addNewCardClicked()
    }

    fun editOrderClicked(orderId: Int) {
        MixPanelEvents.getInstance().editOrderClicked(orderId)
    }

    fun addressClicked() {
        MixPanelEvents.getInstance().addressClicked()
    }

    fun addressSelected(address: UserAddress?) {
        // A null address throws NullPointerException here, before any event is sent.
        MixPanelEvents.getInstance().addressSelected(address!!)
    }

    fun promoCodeClicked(isOpen: Boolean) {
        MixPanelEvents.getInstance().promoCodeClicked(isOpen)
    }

    fun promoCodeApplyClicked(appliedPromoCode: String) {
        MixPanelEvents.getInstance().promoCodeApplyClicked(appliedPromoCode)
    }

    fun promoCodeError(error: String) {
        MixPanelEvents.getInstance().promoCodeError(error)
    }

    fun close() {
        MixPanelEvents.getInstance().close()
    }

    fun beginCheckout(value: Double) {
        MixPanelEvents.getInstance().beginCheckout(value)
    }

    fun promoCodeApplied(discount: Double, realizationId: Int, appliedPromoCode: String, isVoucher: Boolean) {
        MixPanelEvents.getInstance().promoCodeApplied(discount, realizationId, appliedPromoCode, isVoucher)
    }

    /**
     * As with checkoutInstructions, JSONException is declared for Java callers.
     */
    @Throws(JSONException::class)
    fun confirmCheckoutClicked(value: Double) {
        MixPanelEvents.getInstance().confirmCheckoutClicked(value)
    }

    fun checkoutOrderError(formattedErrorMsg: String, totalPrice: Double?) {
        MixPanelEvents.getInstance().checkoutOrderError(formattedErrorMsg, totalPrice)
    }

    fun cancelOrder(orderId: String, reasonSelected: String, improvement: String) {
        // orderId must parse as an Int. For example, "1042" becomes 1042, while "A12" or a value
        // above Int.MAX_VALUE throws NumberFormatException and no event is sent.
        MixPanelEvents.getInstance().cancelOrder(orderId.toInt(), reasonSelected, improvement)
    }

    fun locationEditClick()  {
        MixPanelEvents.getInstance().locationEditClick()
    }

    fun locationDeleteClick() {
        MixPanelEvents.getInstance().locationDeleteClick()
    }
    companion object {
        private var instance: RevampEventFactory? = null
        /**
         * Creates the instance on first call and returns that same one afterwards. Instances hold
         * no state of their own, since all state lives in companion or shared objects.
         */
        fun getInstance(): RevampEventFactory {
            if (instance == null) {
                instance = RevampEventFactory()
            }
            return instance as RevampEventFactory
        }

        /**
         * Shared by every instance, including any built directly with the constructor. It is null
         * only until the first searchSubmit, and nothing shown resets it, so the suppression lasts
         * for the whole process.
         */
        private var lastSearchedKey: String? = null
    }
    // wallet flow

    fun elWalletSwitched(toggle: Boolean, balance: Double?) {
        // toggle and a possibly null balance are forwarded unchanged, mirroring smilesSwitched for
        // the wallet.
        MixPanelEvents.getInstance().elWalletSwitch(toggle, balance)
    }

    fun elWalletSwitchError(errorMessage: String) {
        MixPanelEvents.getInstance().elWalletSwitchError(errorMessage)
    }

    fun elWalletAddFundsClicked() {
        MixPanelEvents.getInstance().elWalletAddFundsClicked()
    }

    fun elWalletViewAllTransactions() {
        MixPanelEvents.getInstance().elWalletViewAllTransactions()
    }

    fun elWalletManageCardsClicked() {
        MixPanelEvents.getInstance().elWalletManageCardsClicked()
    }

    fun elWalletAddFundPaymentMethodSelection(paymentMethodName: String) {
        MixPanelEvents.getInstance().elWalletAddFundPaymentMethodSelection(paymentMethodName)
    }

    fun elWalletAddFundPaymentMethodSelectionAddNewCardClicked() {
        MixPanelEvents.getInstance().elWalletAddFundPaymentMethodSelectionAddNewCardClicked()
    }

    fun elWalletAddNewCardClicked() {
        MixPanelEvents.getInstance().elWalletAddNewCardClicked()
    }

    fun elWalletEditCardsRemoveCardClicked() {
        MixPanelEvents.getInstance().elWalletEditCardsRemoveCardClicked()
    }

    fun elWalletAddFundPaymentMethodSelectionNextClicked() {
        MixPanelEvents.getInstance().elWalletAddFundPaymentMethodSelectionNextClicked()
    }

    fun elWalletFundsErrorTryAgainClicked() {
        MixPanelEvents.getInstance().elWalletFundsErrorTryAgainClicked()
    }

    fun elWalletActiveVouchersViewAll() {
        MixPanelEvents.getInstance().elWalletActiveVouchersViewAll()
    }

    fun elWalletActiveVoucherView(promoCode: PromoCode) {
        // Viewing an active voucher is logged with a PromoCode, while redeem events below pass
        // ActiveVoucherData.
        MixPanelEvents.getInstance().elWalletActiveVoucherView(promoCode)
    }

    fun elWalletActiveVoucherRedeemed(voucherData: ActiveVoucherData) {
        MixPanelEvents.getInstance().elWalletActiveVoucherRedeemed(voucherData)
    }

    fun elWalletActiveVoucherInsideCardRedeemClicked(voucherData: ActiveVoucherData) {
        MixPanelEvents.getInstance().elWalletActiveVoucherInsideCardRedeemClicked(voucherData)
    }

    fun elWalletActiveVoucherManualInputRedeemClicked(voucher: String) {
        // The manually typed voucher text is sent as entered, with no trimming or checking here.
        MixPanelEvents.getInstance().elWalletActiveVoucherManualInputRedeemClicked(voucher)
    }

    fun elWalletActiveVoucherVoucherRedeemError() {
        MixPanelEvents.getInstance().elWalletActiveVoucherVoucherRedeemError()
    }

    fun voucherRemoved(promoCode: PromoCode) {
        MixPanelEvents.getInstance().voucherRemoved(promoCode)
    }

    fun fundAddEnteredAddFundsClicked() {
        MixPanelEvents.getInstance().fundAddEnteredAddFundsClicked()
    }
}
