/*
 * Runs the checkout screen's logic: it keeps one CheckoutDetailsRequest, changes it in response to
 * user actions (payment method, delivery slot, wallet, Smiles and Tabby toggles, promo codes),
 * then sends it again through setCheckoutDetails. When showProgressBar is set, delivery slots are
 * fetched first into deliverySlots, and their callback then calls checkoutDetailsApi. That method
 * posts the request and passes a successful response to populateCheckoutDetails, which fills the
 * LiveData for prices, slots, payment methods and promo state. The class shares request,
 * deliverySlots, checkoutDetails and the availability flags across these calls. Slots must be
 * loaded before details are populated, or evaluateSlots sees an empty list and posts
 * noSlotAvailable.
 */
package com.ixtatro.shoppercore.checkout

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.Coroutines
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.run
import com.ixtatro.shoppercore.toD
import com.ixtatro.shoppercore.toI
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.checkout.promocode.PlaceOrderActions
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.model.AvailablePaymentType
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.ordersResponse.ProductsRequest
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.promotionCode.PromoRequest
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.model.userInfo.UserInfo
import com.ixtatro.shoppercore.model.userLocations.EditUserAddress
import com.ixtatro.shoppercore.promo_codes.PromoCode
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.TimeUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.gson.Gson

class CheckoutViewModel : BaseViewModel() {

    /**
     * Replaced by getSlots on each successful fetch and read by populateCheckoutDetails when it
     * picks the selected slot.
     */
    private val deliverySlots = arrayListOf<RetailerDeliverySlot>()
    /**
     * The last successful checkout response. It stays null until the first success, and on a later
     * error it is shown again instead of the error screen.
     */
    private var checkoutDetails: CheckoutDetailsData? = null
    /**
     * checkoutActions refers to this same MutableLiveData instance. The public name does not
     * narrow the type.
     */
    internal val _checkoutActions = MutableLiveData<CheckoutActions>()
    val checkoutActions = _checkoutActions

    /**
     * -1 means no primary method is selected. populateCheckoutDetails maps a missing or "0" server
     * id to -1.
     */
    val selectedPaymentType = MutableLiveData(-1)
    val availablePaymentMethods = MutableLiveData<ArrayList<AvailablePaymentType>>()
    /**
     * Set to true by getPrimaryPaymentMethods from the non-primary payment entries, then passed
     * into SecondaryPaymentMethodsModel.
     */
    private var isSmilesAvailable = false
    private var isElWalletAvailable = false
    private var isTabbyAvailable = false
    val adyenCreditCards = MutableLiveData<ArrayList<AdyenCreditCard>>()

    val orderPrices = MutableLiveData<OrderPriceModel>()

    /**
     * Built once from the retailer and delivery zone selected when the ViewModel is constructed.
     * Every action changes this single instance and sends it again.
     */
    val request = CheckoutDetailsRequest(
        DatabaseManager.getSelectedRetailerId(),
        DatabaseManager.getSelectedRetailerDeliveryZone().deliveryZoneId,
    )

    private val quantity = MutableLiveData<Int>()
    val apiError = MutableLiveData<String>()
    /**
     * The repository is created on first use from the RestClientManager endpoints.
     */
    private val checkoutRepository: CheckoutRepository by lazy {
        CheckoutRepository(
            RestClientManager.getInstance(
                ShopperCoreData.getContext()
            ).apiEndpoints
        )
    }

    val userActionError = MutableLiveData<String>()
    val secondaryPaymentMethods = MutableLiveData<SecondaryPaymentMethodsModel>()
    val isTabbyToggled = MutableLiveData(false)
    private val promoUnApplied = MutableLiveData<Boolean>()
    private val promoApplied = MutableLiveData<PromoCodeData>()

    val selectedSlot = MutableLiveData<RetailerDeliverySlot>()
    val displaySlotSnatched = MutableLiveData<Boolean>()
    val noSlotAvailable = MutableLiveData<Boolean>()

    internal val _placeOrderActions = MutableLiveData<PlaceOrderActions>()
    val placeOrderActions = _placeOrderActions

    private val _mapImage = MutableLiveData<String>()
    val mapImage = _mapImage

    /**
     * With showProgressBar true, a loading state is shown, slots are fetched again, and details
     * are requested only inside the slot callback. With false, details are requested at once
     * against the slots already held, which is what the default call from setPaymentMethodSelected
     * does.
     */
    fun setCheckoutDetails(showProgressBar: Boolean = false, isUserAction: Boolean = false) {
        if (showProgressBar)
            emitUiState(UIState.ShowLoading)
        if (showProgressBar) getSlots(GeneralCallback {
            checkoutDetailsApi(isUserAction)
        })
        else checkoutDetailsApi(isUserAction)
    }

    /**
     * Checkout stays disabled until this response arrives. It is enabled again on success, or on
     * an error when earlier details exist.
     */
    private fun checkoutDetailsApi(isUserAction: Boolean) {
        _placeOrderActions.postValue(PlaceOrderActions.EnableCheckout(false))
        request.orderId = SessionManager.getInstance().orderId
        // The four selection flags are written as JSON properties. When the call is not a user
        // action, all four are removed again, so the server receives no secondary-payment choices,
        // although offlineSecondaryStatus keeps them. For example, setElWalletToggle(true, false)
        // stores the choice but sends no el_wallet key.
        request.jObjSecondaryPayments.addProperty(
            "smiles",
            request.offlineSecondaryStatus.isSmilesSelected
        )
        request.jObjSecondaryPayments.addProperty(
            "el_wallet",
            request.offlineSecondaryStatus.isElWalletSelected
        )
        request.jObjSecondaryPayments.addProperty(
            "promo_code",
            request.offlineSecondaryStatus.isPromoCodeSelected
        )
        request.jObjSecondaryPayments.addProperty(
            "tabby",
            request.offlineSecondaryStatus.isTabbySelected
        )
        if (!isUserAction) {
            request.jObjSecondaryPayments.remove("smiles")
            request.jObjSecondaryPayments.remove("tabby")
            request.jObjSecondaryPayments.remove("promo_code")
            request.jObjSecondaryPayments.remove("el_wallet")
        }

        run {
            // The lambda re-runs setCheckoutDetails with its defaults: no slot refetch, and
            // isUserAction false.
            val response = checkoutRepository.postCheckoutDetails(isUserAction, request) {
                setCheckoutDetails()
            }
            emitUiState(UIState.HideLoading)
            Coroutines.onMain {
                emitUiState(UIState.HideLoading)
                when (response) {
                    is ApiResponse.Success -> {
                        _placeOrderActions.postValue(PlaceOrderActions.EnableCheckout(true))
                        populateCheckoutDetails(response.response.data)
                    }
                    is ApiResponse.Error -> {
                        // With no earlier details, the error goes to apiError. Otherwise a
                        // snackbar shows the error, and the last good details are populated again
                        // so the screen matches the last data the server confirmed, with checkout
                        // enabled.
                        if (checkoutDetails == null) {
                            apiError.postValue(
                                response.error.description
                            )
                        } else {
                            AppUtils.showCustomSnackBar(
                                response.error.description,
                                R.drawable.eg_ic_information
                            )
                            _placeOrderActions.postValue(PlaceOrderActions.EnableCheckout(true))
                            populateCheckoutDetails(checkoutDetails!!)
                        }
                    }
                    is ApiResponse.DoNothing -> Unit
                }
            }
        }
    }

    /**
     * An empty or null list only posts noSlotAvailable. Otherwise the top two slots from
     * TimeUtils.getTopSlots are stored in the session. The return inside forEach leaves
     * evaluateSlots itself, because forEach is inline. With slot ids [11, 12]: a preset id of 12
     * selects 12, while 99 or -1 selects 11, since both branches below pick slots[0].
     */
    private fun evaluateSlots(slots: ArrayList<RetailerDeliverySlot>?, preSelectedSlot: Long?) {
        if (slots.isNullOrEmpty()) {
            noSlotAvailable.postValue(true)
        } else {
            SessionManager.getInstance().retailerDeliverySlots = TimeUtils.getTopSlots(slots, 2)
            if (preSelectedSlot != null) {
                slots.forEach {
                    if (it.slotUSID == preSelectedSlot) {
                        request.selectedDeliverySlot = it.slotUSID
                        selectedSlot.postValue(it)
                        return
                    }
                }
            }

            // The pre-selected slot is no longer offered (or none was set): fall back to the first one
            if (preSelectedSlot == null || preSelectedSlot == -1L) {
                selectedSlot.postValue(slots[0])
                request.selectedDeliverySlot = slots[0].slotUSID
            } else {
                selectedSlot.postValue(slots[0])
                request.selectedDeliverySlot = slots[0].slotUSID
            }
        }
    }

    /**
     * Entries whose accountType is exactly "primary" are returned for the selector. Any other
     * entry only sets a flag: id 4 sets Smiles, id 5 sets the wallet, and id 7 sets Tabby. Other
     * ids are dropped. A null list returns an empty list.
     */
    private fun getPrimaryPaymentMethods(paymentMethods: ArrayList<AvailablePaymentType>?): ArrayList<AvailablePaymentType> {
        val primaryPaymentMethods = arrayListOf<AvailablePaymentType>()
        paymentMethods?.let {
            for (i in it) {
                if (TextUtils.equals(i.accountType, "primary")) {
                    primaryPaymentMethods.add(i)
                } else {
                    when (i.id) {
                        4 -> {
                            isSmilesAvailable = true
                        }
                        5 -> {
                            isElWalletAvailable = true
                        }
                        7 -> isTabbyAvailable = true
                    }
                }
            }
        }
        return primaryPaymentMethods
    }

    /**
     * Stores the id, logs two events, and refreshes the details without fetching slots again or
     * showing progress.
     */
    fun setPaymentMethodSelected(id: Int) {
        request.primaryPaymentTypeId = id
        RevampEventFactory.getInstance().paymentMethodSelected(id)
        EventTracker.getInstance().paymentMethodChanged(id)

        setCheckoutDetails()
    }

    /**
     * Converts the basket into id and quantity pairs and skips items whose quantity is 0. A null
     * basket gives an empty list.
     */
    private fun getProductRequestList(): List<ProductsRequest> {
        val products: List<ProductModel>? = DatabaseManager.getMyBasketProducts()
        val productsList = arrayListOf<ProductsRequest>()
        products?.let {
            productsList.clear()

            products.forEach { product ->
                val productQuantity = product.quantity
                if (productQuantity != 0) {
                    productsList.add(ProductsRequest(product.id, productQuantity))
                }
            }
        }
        return productsList
    }

    /**
     * When no primary payment type is selected, an error action is posted and no request is made.
     * The promo request carries the basket, the retailer, the payment type, and the zone's
     * delivery and rider fees.
     */
    fun applyPromoCode(code: String, isVoucher: Boolean) {
        if (request.primaryPaymentTypeId == -1) _checkoutActions.postValue(
            CheckoutActions.ApplyPromoCodeError(
                ElErrorModel(
                    "",
                    "", "Select a payment method first!"
                )
            )
        )
        else {
            EventLoggerFactory.promoCodeApplyClicked(code)
            RevampEventFactory.getInstance().promoCodeApplyClicked(code)

            emitUiState(UIState.ShowLoading)
            val promoRequest = PromoRequest(
                getProductRequestList(),
                code,
                DatabaseManager.getSelectedRetailerId(),
                request.primaryPaymentTypeId,
                DatabaseManager.getSelectedRetailerDeliveryZone().deliveryFee,
                DatabaseManager.getSelectedRetailerDeliveryZone().riderFee,
                null
            )
            run {
                val response = checkoutRepository.applyPromoCode(promoRequest) {
                    // The lambda calls applyPromoCode again with the same code and flag.
                    applyPromoCode(code, isVoucher)
                }
                Coroutines.onMain {
                    emitUiState(UIState.HideLoading)
                    when (response) {
                        is ApiResponse.Success -> {
                            EventTracker.getInstance().promoCodeApplied(
                                response.response.data.promotion_code_realization_id.toInt(),
                                response.response.data.code,
                                true
                            )
                            AppPreferences.saveAppliedPromoCode(code)
                            request.realizationId =
                                response.response.data.promotion_code_realization_id.toInt()
                            request.offlineSecondaryStatus.isPromoCodeSelected = true
                            setCheckoutDetails(true, true)
                        }
                        is ApiResponse.Error -> _checkoutActions.postValue(
                            CheckoutActions.ApplyPromoCodeError(
                                response.error
                            )
                        )
                        is ApiResponse.DoNothing -> Unit
                    }
                }
            }
        }
    }

    /**
     * Clears the realization id and the promo flag before refreshing, then clears the saved code.
     * When isUserAction is false, the promo_code key is stripped from the request anyway.
     */
    fun unApplyPromoCode(promo: PromoCode, isUserAction: Boolean) {
        request.realizationId = 0
        request.offlineSecondaryStatus.isPromoCodeSelected = false
        RevampEventFactory.getInstance().voucherRemoved(promo)
        setCheckoutDetails(isUserAction = isUserAction)
        AppPreferences.saveAppliedPromoCode("")
    }

    /**
     * With the defaults, the first 8 codes are requested. The results or the error are posted as
     * checkout actions.
     */
    fun getPromoCodes(retailerId: Int, limit: Int = 8, offset: Int = 0) {
        emitUiState(UIState.ShowLoading)
        run {
            val response = checkoutRepository.getPromoCodes(retailerId, limit, offset) {
                getPromoCodes(retailerId, limit, offset)
            }

            Coroutines.onMain {
                emitUiState(UIState.HideLoading)
                when (response) {
                    is ApiResponse.Success -> _checkoutActions.postValue(
                        CheckoutActions.AvailablePromoCodes(
                            response.response.promoCodes
                        )
                    )
                    is ApiResponse.Error -> _checkoutActions.postValue(
                        CheckoutActions.ListPromoCodesError(
                            response.error
                        )
                    )
                    is ApiResponse.DoNothing -> Unit
                }
            }
        }
    }

    /**
     * No loading state is shown here, but HideLoading is still emitted. On success the cards are
     * posted, and the current selectedPaymentType is posted again so its observers run once more
     * now that cards exist.
     */
    fun getCreditCards() {
        run {
            val response = checkoutRepository.getCreditCards {
                getCreditCards()
            }
            Coroutines.onMain {
                emitUiState(UIState.HideLoading)
                when (response) {
                    is ApiResponse.Success -> {
                        adyenCreditCards.postValue(response.response.getCreditCards())
                        selectedPaymentType.postValue(selectedPaymentType.value)
                    }
                    is ApiResponse.Error -> Unit
                    is ApiResponse.DoNothing -> Unit
                }
            }
        }
    }

    /**
     * Saves the response as the fallback for later errors, then brings the slots, promo, payment,
     * price and secondary-payment state in line with it.
     */
    private fun populateCheckoutDetails(response: CheckoutDetailsData) {
        checkoutDetails = response
        var preSelectedSlot: Long? = -1L

        // The server's slot id string becomes a Long, and a null or empty value becomes -1. A
        // non-numeric string throws NumberFormatException.
        preSelectedSlot =
            if (!response.selectedDeliverySlotsId.isNullOrEmpty()) response.selectedDeliverySlotsId!!.toLong() else -1L

        evaluateSlots(deliverySlots, preSelectedSlot)
        val promoCode = response.promoCode
        // A promo counts as applied only when it is present, has no error message and has a value
        // above 0. A value of 0.0 therefore clears the saved code and posts PromoCodeUnApplied.
        // Otherwise the request takes the server's realization id.
        if (promoCode == null || !promoCode.errorMessage.isNullOrEmpty() || promoCode.value <= 0.0) {
            AppPreferences.saveAppliedPromoCode("")
            _checkoutActions.postValue(CheckoutActions.PromoCodeUnApplied)
        } else {
            AppPreferences.saveAppliedPromoCode(promoCode.code)
            request.realizationId = promoCode.realizationId
            request.offlineSecondaryStatus.isPromoCodeSelected = true
            _checkoutActions.postValue(CheckoutActions.PromoCodeApplied(promoCode))
        }
        availablePaymentMethods.postValue(getPrimaryPaymentMethods(response.paymentTypes))
        // A null or empty id gives -1, "0" gives -1, and "3" gives 3.
        selectedPaymentType.postValue(
            if (!response.primaryPaymentTypeId.isNullOrEmpty()) if (response.primaryPaymentTypeId!!.toInt() == 0) {
                -1
            } else
                response.primaryPaymentTypeId!!.toInt()
            else -1
        )
        var balanceMessage =
            if (!response.balanceMessage.isNullOrEmpty()) response.balanceMessage!! else ""
        // promoDiscount takes the promo value whenever there is no error message, including values
        // at or below 0.
        orderPrices.postValue(
            OrderPriceModel(
                0.0,
                smilesEarn = response.smilesEarn,
                vat = response.vat.toI(),
                serviceFee = response.serviceFee.toD(),
                productPrices = response.productsTotal.toD(),
                grandTotal = response.grandTotal.toD(),
                totalDiscount = response.totalDiscount.toD(),
                finalAmount = response.finalAmount.toD(),
                promoDiscount = if (promoCode != null && promoCode.errorMessage.isNullOrEmpty()) promoCode.value else 0.0,
                productsCount = response.quantity.toI(),
                balance = response.balance.toD(),
                balanceMessage = balanceMessage,
                isSmilesSubscriber = response.isSmilesSubscriber
            )
        )

        SessionManager.getInstance().setFoodSubscription(response.isSmilesSubscriber)
        EventLoggerFactory.updateProfile()

        // Each null or empty amount becomes 0, while a non-empty non-numeric amount throws during
        // parsing.
        secondaryPaymentMethods.postValue(
            SecondaryPaymentMethodsModel(
                isSmilesAvailable, isElWalletAvailable, isTabbyAvailable,
                if (response.smilesBalance.isNullOrEmpty()) 0f else response.smilesBalance!!.toFloat(),
                if (response.smilesPoints.isNullOrEmpty()) 0 else response.smilesPoints!!.toInt(),
                if (response.elWalletBalance.isNullOrEmpty()) 0f else response.elWalletBalance!!.toFloat(),
                if (response.smilesRedeem.isNullOrEmpty()) 0f else response.smilesRedeem!!.toFloat(),
                if (response.elWalletRedeem.isNullOrEmpty()) 0f else response.elWalletRedeem!!.toFloat(),
                response.getTabbyWebURl(),
                if (response.tabbyRedeem.isNullOrEmpty()) 0f else response.tabbyRedeem!!.toFloat(),
                response.tabbyThresholdMessage
            )
        )
        // The selection flags are derived again from the amounts the server actually redeemed, so
        // the next request reflects them. For example, smilesRedeem "0" gives false and "12.5"
        // gives true.
        request.offlineSecondaryStatus.isSmilesSelected =
            !response.smilesRedeem.isNullOrEmpty() && response.smilesRedeem!!.toDouble() > 0
        request.offlineSecondaryStatus.isElWalletSelected =
            !response.elWalletRedeem.isNullOrEmpty() && response.elWalletRedeem!!.toDouble() > 0
        request.offlineSecondaryStatus.isTabbySelected =
            !response.tabbyRedeem.isNullOrEmpty() && response.tabbyRedeem!!.toDouble() > 0

        response.errorMessages?.isEmpty()
    }

    /**
     * Unlike the other calls, the result is handled without Coroutines.onMain and relies on
     * postValue. On success the slot list is replaced and the callback, usually
     * checkoutDetailsApi, runs. On error the loading is hidden and the callback is never called,
     * so details are not requested.
     */
    internal fun getSlots(callback: GeneralCallback) {
        run {
            val response = checkoutRepository.getDeliverySlots {
                getSlots(callback)
            }
            when (response) {
                is ApiResponse.Success -> {
                    deliverySlots.clear()
                    deliverySlots.addAll(response.response.data.retailerDeliverySlot)
                    callback.actionCompleted()
                }
                is ApiResponse.Error -> {
                    emitUiState(UIState.HideLoading)
                    apiError.postValue(
                        response.error.description
                    )
                }
                is ApiResponse.DoNothing -> {
                }
            }
        }
    }

    /**
     * Only the request's slot id changes here. selectedSlot is updated once the refreshed response
     * passes through evaluateSlots.
     */
    fun setSelectedDeliverySlot(slot: RetailerDeliverySlot) {
        RevampEventFactory.getInstance().deliverySlotSelected(slot)
        EventTracker.getInstance().deliverySlotSelected(slot)
        request.selectedDeliverySlot = slot.slotUSID
        setCheckoutDetails()
    }

    /**
     * The balance logged with the event comes from the last posted secondaryPaymentMethods and is
     * null before the first response.
     */
    fun setElWalletToggle(toggleValue: Boolean, isUserAction: Boolean) {
        request.offlineSecondaryStatus.isElWalletSelected = toggleValue
        RevampEventFactory.getInstance()
            .elWalletSwitched(toggleValue, secondaryPaymentMethods.value?.elWalletBalance?.toDouble())
        EventTracker.getInstance().elWalletToggled(toggleValue)
        setCheckoutDetails(isUserAction = isUserAction)
    }

    fun setSmilesToggle(toggleValue: Boolean, isUserAction: Boolean) {
        request.offlineSecondaryStatus.isSmilesSelected = toggleValue
        RevampEventFactory.getInstance()
            .smilesSwitched(toggleValue, secondaryPaymentMethods.value?.smilesBalance?.toDouble())
        EventTracker.getInstance().smilesPointEnabled(toggleValue)

        setCheckoutDetails(isUserAction = isUserAction)
    }

    /**
     * Nothing is sent unless shouldSubmitRequest is true, and then the refresh also fetches slots
     * again. If no primary method is shown and the user made the change, the observed selection
     * becomes 1, while request.primaryPaymentTypeId keeps its current value.
     */
    fun setTabbyToggle(
        toggleValue: Boolean,
        isUserAction: Boolean,
        shouldSubmitRequest: Boolean = false
    ) {
        request.offlineSecondaryStatus.isTabbySelected = toggleValue
        isTabbyToggled.postValue(toggleValue)
        if (selectedPaymentType.value == -1 && isUserAction) selectedPaymentType.postValue(1)
        if (isUserAction) EventTracker.getInstance().tabbyEnabled(toggleValue)
        if (shouldSubmitRequest) setCheckoutDetails(true, isUserAction)
    }

    /**
     * The default location is copied through a Gson round trip into an EditUserAddress, and both
     * objects are marked as default with the new photo URL. The local database is written only
     * when the server call succeeds, and a failure is ignored.
     */
    private fun updateAddress(photoUrl: String) {
        val address = DatabaseManager.getUserDefaultLocation()
        val userAddress =
            Gson().fromJson(Gson().toJson(address), EditUserAddress::class.java)
        userAddress.setDefaultAddress(true)
        userAddress.photoUrl = photoUrl
        address.photoUrl = photoUrl
        address.setDefaultAddress(true)

        RestClientManager.getInstance(ShopperCoreData.getContext()).updateLocationInfo(
            userAddress,
            object : MyCallback<UserInfo>() {
                override fun onSuccess(data: UserInfo) {
                    DatabaseManager.updateUserAddress(address)
                }

                override fun onFail(errorModel: ElErrorModel) {}
            })
    }

    /**
     * Posts the returned image data. When saveAddress is true, it also stores that data as the
     * default address's photo through updateAddress.
     */
    fun getMapImage(
        latitude: Double,
        longitude: Double,
        saveAddress: Boolean = true
    ) {
        run {
            val response = checkoutRepository.getMapImage(latitude, longitude) {
                getMapImage(latitude, longitude, saveAddress)
            }
            when (response) {
                is ApiResponse.Success -> {
                    _mapImage.postValue(response.response.data)
                    if (saveAddress)
                        updateAddress(response.response.data)
                }
                is ApiResponse.Error -> apiError.postValue(
                    response.error.description
                )
                is ApiResponse.DoNothing -> {
                }
            }
        }
    }

    /**
     * Posts null so observers receive a cleared image.
     */
    fun clearMapImage() {
        _mapImage.postValue(null)
    }

    fun actionConsumed() {
    }
}
