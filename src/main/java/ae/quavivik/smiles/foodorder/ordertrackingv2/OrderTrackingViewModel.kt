/*
 * Holds the state behind the food order tracking screen and turns the screen's
 * OrderTrackingUIEvents into work. onUIEvent is the single entry point. Most events either launch
 * a coroutine on viewModelScope that hands an order id and this view model to a helper function,
 * or reset one of the per-action StateFlows to its idle value. Two Firebase Realtime Database
 * listeners on the smiles_secondary app bring updates in: one on the order status node, which
 * re-requests the tracking status, and one on the driver location node; onCleared removes both.
 * The navigation helpers at the end build intents through module initializers and start
 * activities.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetOrderConfirmStatusUseCase
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderType
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingRequest
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializer
import ae.quavivik.smiles.foodorder.abandonedcartandordertracking.OrderRatingUIState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.CancelOrderTrackingState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderChangeOrderTypeState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderConfirmationUIState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderDetailsTrackingState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderLiveChatState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.PauseOrderTrackingState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.ResumeOrderTrackingState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.ScratchWinDetailState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.SubmitOrderRatingState
import ae.quavivik.smiles.foodorder.ordertrackingv2.usecase.GetOrderTrackingStatusUseCase
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.scratchwincard.ScratchWinStates

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.norvevik.g.utils.GlobalEnvSetting
import javax.inject.Inject

/**
 * Hilt-injected view model. The use cases are internal, like several state flows below, so module
 * code that is given this instance can reach them.
 */
@HiltViewModel
class OrderTrackingViewModel @Inject constructor(
    internal val orderTrackingStatusUseCase: GetOrderTrackingStatusUseCase,
    internal val liveChatUseCase: GetLiveChatUseCase,
    internal val orderConfirmStatusUseCase: GetOrderConfirmStatusUseCase,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * Main tracking state. It is internal so module code holding this instance can write it, while
     * the UI collects the read-only view below. ResetErrorState, the confirmation path and the
     * snackbar flag also update it from this class.
     */
    internal val _orderTrackingStatusState = MutableStateFlow(
        OrderTrackingUIState()
    )
    val orderTrackingStatusState: StateFlow<OrderTrackingUIState> =
        _orderTrackingStatusState.asStateFlow()

    /**
     * Driver location state. It is internal and is never written in this class, so its values come
     * from module code that holds the instance.
     */
    internal val _driverlocation = MutableStateFlow(
        DriverLocationState()
    )
    val driverlocation: StateFlow<DriverLocationState> =
        _driverlocation.asStateFlow()

    /**
     * Height of the expanded top app bar. It starts at 300 until a SetExpandedHeaderHeight event
     * replaces it.
     */
    private val _expandedTopAppBarHeight = MutableStateFlow(300)
    val expandedTopAppBarHeight: StateFlow<Int> = _expandedTopAppBarHeight.asStateFlow()

    private val _pauseOrderTrackingState =
        MutableStateFlow(PauseOrderTrackingState())
    val pauseOrderTrackingState: StateFlow<PauseOrderTrackingState> =
        _pauseOrderTrackingState.asStateFlow()

    private val _orderDetailsTrackingState =
        MutableStateFlow(OrderDetailsTrackingState())
    val orderDetailsTrackingState: StateFlow<OrderDetailsTrackingState> =
        _orderDetailsTrackingState.asStateFlow()

    private val _orderConfirmationStatusState =
        MutableStateFlow(OrderConfirmationUIState())
    val orderConfirmationStatusState: StateFlow<OrderConfirmationUIState> =
        _orderConfirmationStatusState.asStateFlow()

    private val _orderLiveChatState = MutableStateFlow(OrderLiveChatState())
    val orderLiveChatState: StateFlow<OrderLiveChatState> = _orderLiveChatState.asStateFlow()

    private val _orderChangeOrderTypeState =
        MutableStateFlow(OrderChangeOrderTypeState())
    val orderChangeOrderTypeState: StateFlow<OrderChangeOrderTypeState> =
        _orderChangeOrderTypeState.asStateFlow()

    /**
     * Compose state flags. Each public name refers to the same MutableState instance as its
     * private field, and onUIEvent writes them through the small setters further down.
     */
    private val _isShowCancelButton = mutableStateOf(false)
    val isShowCancelButton = _isShowCancelButton

    private val _pausedTimer = mutableStateOf(false)
    val pausedTimer = _pausedTimer

    private val _isStartCancelButtonTimer = mutableStateOf(false)
    val isStartCancelButtonTimer = _isStartCancelButtonTimer

    private val _resumeOrderTrackingState =
        MutableStateFlow(ResumeOrderTrackingState())
    val resumeOrderTrackingState: StateFlow<ResumeOrderTrackingState> =
        _resumeOrderTrackingState.asStateFlow()

    private val _cancelOrderTrackingState =
        MutableStateFlow(CancelOrderTrackingState())
    val cancelOrderTrackingState: StateFlow<CancelOrderTrackingState> =
        _cancelOrderTrackingState.asStateFlow()

    private val _showNavigationOptions = MutableStateFlow(false)
    val showNavigationOptions: StateFlow<Boolean> = _showNavigationOptions.asStateFlow()

    private val _isBackToLandingPage = MutableStateFlow(false)
    private val isBackToLandingPage: StateFlow<Boolean> = _isBackToLandingPage.asStateFlow()

    private val _isComingFromPayment = mutableStateOf(false)
    val isComingFromPayment = _isComingFromPayment

    /**
     * Exposed with its mutable type and as the same instance, so a collector can also reset the
     * flag. The showLiveTrackingEnabledToast event sets it.
     */
    internal val _showLiveTrackingEnabledToast = MutableStateFlow(false)
    val showLiveTrackingEnabledToast: MutableStateFlow<Boolean> = _showLiveTrackingEnabledToast

    /**
     * Reference and listener for the driver location node. They are kept as a pair so the listener
     * can be removed from the same reference when live tracking restarts and in onCleared.
     */
    private var myRef: DatabaseReference? = null

    private var valueEventListener: ValueEventListener? = null

    /**
     * Reference and listener for the order status node. A non-null listener means the subscription
     * already exists, which blocks a second registration.
     */
    private var orderStatusDbReference: DatabaseReference? = null

    private var valueEventListenerOrderStatus: ValueEventListener? = null

    /**
     * Rating, rating submission and scratch-and-win states. They are internal so the collector and
     * coroutine helpers given this instance can write them. Their isSuccess flags are cleared by
     * the reset methods below.
     */
    internal val _orderRatingUIState = MutableStateFlow(OrderRatingUIState())
    val orderRatingUIState: StateFlow<OrderRatingUIState> =
        _orderRatingUIState.asStateFlow()

    internal val _submitOrderRatingState = MutableStateFlow(SubmitOrderRatingState())
    val submitOrderRatingState: StateFlow<SubmitOrderRatingState> =
        _submitOrderRatingState.asStateFlow()

    internal val _scratchWinDetailState = MutableStateFlow(ScratchWinDetailState())
    val scratchWinDetailState: StateFlow<ScratchWinDetailState> =
        _scratchWinDetailState.asStateFlow()

    private val _isShowScratchWin = mutableStateOf(false)
    val isShowScratchWin = _isShowScratchWin

    private val _isShowOrderAcceptedSnackBar = mutableStateOf(false)
    val isShowOrderAcceptedSnackBar = _isShowOrderAcceptedSnackBar

    /**
     * Calls logEvent once, when the view model is created, with an empty Bundle.
     */
    init {
        logEvent("food_order_order_tarcking", Bundle())
    }

    /**
     * Scratch-and-win LiveData. It starts at STATE_INITIAL, so observers get a value before any
     * work runs.
     */
    val scratchWinLiveData: MutableLiveData<ScratchWinStates> = MutableLiveData(ScratchWinStates.STATE_INITIAL)

    /**
     * Set only by OnGetOrderTrackingStatus when it carries a non-empty id. Any event that reads it
     * before then throws UninitializedPropertyAccessException, because the property is lateinit.
     */
    internal lateinit var currentOrderId: String

    /**
     * Last known order details, read by attachFirebaseObserver. While it is null, that method
     * attaches nothing.
     */
    internal var currentOrderStatus: OrderDetails? = null

    /**
     * Every setter of this kind replaces all four fields, and every parameter defaults to false or
     * null. So a call with no arguments returns the state to idle. For example,
     * setUpdateOrderDetailState(success = true, orderUpdateResponse = r) gives isLoading false,
     * hasError false, isSuccess true and the response r.
     */
    internal fun setUpdateOrderDetailState(
        loading: Boolean = false, success: Boolean = false,
        error: Boolean = false, orderUpdateResponse: OrderDetailsResponse? = null
    ) {
        _orderDetailsTrackingState.update {
            it.copy(
                isLoading = loading,
                hasError = error,
                isSuccess = success,
                orderDetailsResponse = orderUpdateResponse
            )
        }
    }

    /**
     * Same replace-all pattern. confirmStatus defaults to false, so a call with no arguments also
     * clears isConfirmed and drops the stored response.
     */
    internal fun setOrderConfirmationStatusState(
        loading: Boolean = false, success: Boolean = false,
        error: Boolean = false, confirmStatus: Boolean = false,
        orderConfirmationResponse: OrderConfirmStatusResponse? = null
    ) {
        _orderConfirmationStatusState.update {
            it.copy(
                isLoading = loading,
                hasError = error,
                isSuccess = success,
                orderConfirmStatusResponse = orderConfirmationResponse,
                isConfirmed = confirmStatus
            )
        }
    }

    internal fun setLiveChatState(
        loading: Boolean = false, success: Boolean = false,
        error: Boolean = false, orderLiveChatResponse: LiveChatResponse? = null
    ) {
        _orderLiveChatState.update {
            it.copy(
                isLoading = loading,
                hasError = error,
                isSuccess = success,
                liveChatResponse = orderLiveChatResponse
            )
        }
    }

    internal fun setChangeOrderTypeState(
        loading: Boolean = false, success: Boolean = false,
        error: Boolean = false, type: ChangeOrderType? = null
    ) {
        _orderChangeOrderTypeState.update {
            it.copy(
                isLoading = loading,
                hasError = error,
                isSuccess = success,
                changeOrderType = type
            )
        }
    }

    /**
     * Thin setters called only from onUIEvent. They store the flag without any checks.
     */
    private fun hideShowCancelButton(isShowCancelButton: Boolean) {
        _isShowCancelButton.value = isShowCancelButton
    }

    private fun pausedTimer(pausedTimer: Boolean) {
        _pausedTimer.value = pausedTimer
    }

    private fun isStartCancelButtonTimer(isStartCancelButtonTimer: Boolean) {
        _isStartCancelButtonTimer.value = isStartCancelButtonTimer
    }

    internal fun setPauseOrderState(
        loading: Boolean = false, success: Boolean = false,
        error: Boolean = false, orderPauseResponse: OrderPauseResponse? = null
    ) {
        _pauseOrderTrackingState.update {
            it.copy(
                isLoading = loading,
                hasError = error,
                isSuccess = success,
                orderPauseResponse = orderPauseResponse
            )
        }
    }

    internal fun setResumeOrderState(
        loading: Boolean = false, success: Boolean = false,
        error: Boolean = false, orderResumeResponse: OrderResumeResponse? = null
    ) {
        _resumeOrderTrackingState.update {
            it.copy(
                isLoading = loading,
                hasError = error,
                isSuccess = success,
                orderResumeResponse = orderResumeResponse
            )
        }
    }

    internal fun setCancelOrderState(
        loading: Boolean = false, success: Boolean = false,
        error: Boolean = false, orderCancelResponse: OrderCancelResponse? = null
    ) {
        _cancelOrderTrackingState.update {
            it.copy(
                isLoading = loading,
                hasError = error,
                isSuccess = success,
                orderCancelResponse = orderCancelResponse
            )
        }
    }

    /**
     * Launched on viewModelScope, so the work is cancelled when the view model is cleared. The
     * helper receives this instance along with the arguments; the other action wrappers below
     * follow the same shape.
     */
    private fun getOrderConfirmationStatus(orderNumber: String, confirmStatus: Boolean) {
        viewModelScope.launch {
            getOrderConfirmationStatusCoroutine(orderNumber, confirmStatus, this@OrderTrackingViewModel)
        }
    }

    /**
     * The helper takes the order number before the order id, the reverse of this method's own
     * parameter order.
     */
    private fun orderLiveChatDetails(orderId: String, orderNumber: String) {
        viewModelScope.launch {
            orderLiveChatDetailsCoroutine(orderNumber, orderId, this@OrderTrackingViewModel)
        }
    }

    /**
     * Called from two places. The UI event passes no map. The order status listener passes its
     * snapshot map and leaves showLoader at its default of false.
     */
    internal fun getOrderTrackingStatus(
        orderId: String, orderStatusResponse: HashMap<*, *>? = null,
        showLoader: Boolean = false
    ) {
        viewModelScope.launch {
            getOrderTrackingStatusCoroutine(orderId, orderStatusResponse, this@OrderTrackingViewModel, showLoader)
        }
    }

    /**
     * Wraps the confirmation response as a tracking status response in the main state. The status
     * falls back to 0 when the response or its order details are null. For example, a null
     * response gives status 0 with a null message, details and items.
     */
    private fun setUpOrderTrackingStatusAfterConfirmation(orderTrackingStatusResponse: OrderConfirmStatusResponse?) {
        _orderTrackingStatusState.update {
            it.copy(
                orderTrackingStatusResponse = OrderTrackingStatusResponse(
                    orderTrackingStatusResponse?.orderDetails?.orderStatus ?: 0,
                    message = orderTrackingStatusResponse?.message,
                    orderDetails = orderTrackingStatusResponse?.orderDetails,
                    orderItems = orderTrackingStatusResponse?.orderItems
                )
            )
        }
    }

    /**
     * Subscribes once to /order_status/<orderNumber>. The null check on the listener means later
     * calls do nothing, even with a different order number, until the listener is removed.
     */
    fun orderTrackingStatusFirebaseDB(orderNumber: String) {
        try {
            if (valueEventListenerOrderStatus == null) {
                val secondaryFirebaseApp = FirebaseApp.getInstance("smiles_secondary")
                val firebaseDatabase = FirebaseDatabase.getInstance(secondaryFirebaseApp)
                orderStatusDbReference = firebaseDatabase.getReference("/order_status/$orderNumber")
                valueEventListenerOrderStatus = object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.exists()) {
                            // The snapshot value is cast to a map and forwarded with
                            // currentOrderId, not orderNumber. So currentOrderId must already be
                            // set when data arrives.
                            val orderStateResponse = dataSnapshot.value as HashMap<*, *>?
                            getOrderTrackingStatus(currentOrderId, orderStateResponse)
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        // A cancelled read is only logged and leaves every state unchanged.
                        Log.i("Real Time DB", "Failed to read value.", databaseError.toException())
                    }
                }
                orderStatusDbReference?.addValueEventListener(valueEventListenerOrderStatus as ValueEventListener)
            }
        } catch (exp: Exception) {
            // If setup throws, for example because FirebaseApp.getInstance finds no app with that
            // name, the error is only logged. When the throw happens before the listener is
            // assigned, the listener stays null and a later call tries again.
            Log.e("Real Time DB", "Failed to subscribe to order status.", exp)
        }
    }

    /**
     * Picks the update source from GlobalEnvSetting.isHms(). When it is true, a coroutine helper
     * is launched with the current details. Otherwise the order status listener is subscribed
     * using the order number. Nothing happens while currentOrderStatus is null.
     */
    internal fun attachFirebaseObserver() {
        currentOrderStatus?.let {
            if (GlobalEnvSetting.isHms()) {
                // The status is compared against enum ordinals. When it equals any of the four
                // listed ordinals, for example ORDER_DELIVERED.ordinal, the condition is false and
                // no coroutine starts.
                if (currentOrderStatus?.orderStatus != OrderStatusType.ORDER_CANCELLED.ordinal &&
                    currentOrderStatus?.orderStatus != OrderStatusType.ORDER_DELIVERED.ordinal &&
                    currentOrderStatus?.orderStatus != OrderStatusType.ORDER_PENDING_DELIVERY_CONFIRMATION.ordinal &&
                    currentOrderStatus?.orderStatus != OrderStatusType.ORDER_STATE_PICKED_UP.ordinal
                ) {
                    viewModelScope.launch {
                        attachFirebaseObserverCoroutine(it, this@OrderTrackingViewModel)
                    }
                }
            } else {
                // A null order number skips the subscription.
                it.orderNumber?.let { orderNumber ->
                    orderTrackingStatusFirebaseDB(orderNumber)
                }
            }
        }
    }

    private fun changeOrderType(orderId: String) {
        viewModelScope.launch {
            changeOrderTypeCoroutine(orderId, this@OrderTrackingViewModel)
        }
    }

    private fun pauseOrder(orderId: String) {
        viewModelScope.launch {
            pauseOrderCoroutine(orderId, this@OrderTrackingViewModel)
        }
    }

    private fun resumeOrder(orderId: String) {
        viewModelScope.launch {
            resumeOrderCoroutine(orderId,this@OrderTrackingViewModel)
        }
    }

    private fun orderDetails(orderId: String) {
        viewModelScope.launch {
            orderDetailsCoroutine(orderId,this@OrderTrackingViewModel)
        }
    }

    private fun cancelOrder(orderId: String, reason: String?) {
        viewModelScope.launch {
            cancelOrderCoroutine(orderId,reason,this@OrderTrackingViewModel)
        }
    }

    /**
     * The helper receives the item ratings before the rating, the reverse of this method's
     * parameter order.
     */
    private fun submitOrderRatingTracking(
        orderRatingResponse: OrderRatingResponse?,
        rating: Rating?,
        arrayList: ArrayList<ItemRating>?
    ) {
        viewModelScope.launch {
            submitOrderRatingTrackingCoroutine(orderRatingResponse,arrayList,rating,this@OrderTrackingViewModel)
        }
    }

    /**
     * Clears only isSuccess and keeps the rest of the state, so the UI reacts to a success once
     * and then clears it. The two methods below do the same for their own states.
     */
    fun submitOrderRatingValue() {
        _submitOrderRatingState.update {
            it.copy(isSuccess = false)
        }
    }

    fun scratchWinDetailStateValue() {
        _scratchWinDetailState.update {
            it.copy(isSuccess = false)
        }
    }

    private val _timerTextState = MutableStateFlow(0)

    /** Whole seconds left on the support screen's delivery countdown. */
    val timerTextState: StateFlow<Int> = _timerTextState.asStateFlow()

    /**
     * Stores the value as given, without clamping. A negative number would be published unchanged.
     */
    fun updateTimerTextState(secondsLeft: Int) {
        _timerTextState.value = secondsLeft
    }

    fun updateShowScratchWin(isShow: Boolean) {
        _isShowScratchWin.value = isShow
    }


    /**
     * Sets the Compose snackbar flag. The method below sets a separate isShowOrderAcceptSnackBar
     * field inside the main tracking state, and this class never sets that field back to false.
     */
    private fun updateShowOrderAcceptSnackBar(isShow: Boolean) {
        _isShowOrderAcceptedSnackBar.value = isShow
    }

    fun updateShowOrderAcceptSnackBarInMainState() {
        _orderTrackingStatusState.update {
            it.copy(
                isShowOrderAcceptSnackBar = true
            )
        }
    }

    /**
     * The request takes ratingType before contentType, the reverse of this method's parameters.
     * Each emission from the use case goes to the collector built for this instance, and
     * collection stops when viewModelScope is cancelled.
     */
    private fun getOrderRatingFromApi(
        contentType: String,
        ratingType: String,
        isLiveOrderTracking: Boolean,
        orderId: String
    ) {
        viewModelScope.launch {
            val orderRatingRequest = OrderRatingRequest(ratingType, contentType, isLiveOrderTracking, orderId)
            baseSectionsUseCasesProvider.getOrderRatingUseCase.getOrderRating(orderRatingRequest)
                .collect(getOrderRatingFromApiCollector(this@OrderTrackingViewModel))
        }
    }

    fun changeOrderRatingSuccessValue() {
        _orderRatingUIState.update {
            it.copy(isSuccess = false)
        }
    }

    /**
     * Points the driver location listener at /driver_loc/<liveTrackingId>. Unlike the order status
     * subscription, repeated calls replace the old subscription.
     */
    private fun initLiveTracking(orderDetails: OrderDetails) {
        val secondaryFirebaseApp = FirebaseApp.getInstance("smiles_secondary")
        val database = FirebaseDatabase.getInstance(secondaryFirebaseApp)
        // Removes the previous listener from the previous reference before both are replaced.
        // Without this, an old listener would keep firing for an earlier tracking id.
        valueEventListener?.let { myRef?.removeEventListener(it) }
        myRef = database.getReference("/driver_loc/" + orderDetails.liveTrackingId)


        // The listener is built by a helper from the order details and this instance. It is stored
        // so it can be removed later.
        valueEventListener = initLiveTrackingListener(orderDetails,this@OrderTrackingViewModel)
        myRef?.addValueEventListener(valueEventListener as ValueEventListener)
    }

    /**
     * Detaches both database listeners before the base cleanup. Otherwise they would keep calling
     * into a cleared view model.
     */
    override fun onCleared() {
        valueEventListenerOrderStatus?.let { orderStatusDbReference?.removeEventListener(it) }
        valueEventListener?.let { myRef?.removeEventListener(it) }
        super.onCleared()
    }

    /**
     * Dispatches each UI event. Action events launch work using currentOrderId. Update events call
     * their setter with no arguments, which resets that state to idle so a handled result is not
     * shown again.
     */
    fun onUIEvent(event: OrderTrackingUIEvents) {
        when (event) {
            is OrderTrackingUIEvents.OnGetOrderTrackingStatus -> {
                // An empty id is ignored, so currentOrderId keeps its earlier value, or stays
                // uninitialised.
                if (event.orderId.isNotEmpty()) {
                    getOrderTrackingStatus(
                        orderId = event.orderId,
                        showLoader = event.showLoading
                    )
                    currentOrderId = event.orderId
                }
            }

            is OrderTrackingUIEvents.GetOrderDetails -> {
                // GetOrderDetails and the other action events below use the stored currentOrderId,
                // not an id carried by the event.
                orderDetails(orderId = currentOrderId)
            }

            is OrderTrackingUIEvents.SetOrderConfirmationState -> {
                setUpOrderTrackingStatusAfterConfirmation(event.orderConfirmStatusResponse)
            }

            is OrderTrackingUIEvents.GetOrderConfirmationStatus -> {
                // currentOrderId is passed as the order number here.
                getOrderConfirmationStatus(
                    orderNumber = currentOrderId,
                    confirmStatus = event.isConfirmed
                )
            }

            is OrderTrackingUIEvents.OrderLiveChat -> {
                // A null order number in the event becomes an empty string.
                orderLiveChatDetails(
                    orderId = currentOrderId,
                    orderNumber = event.orderNumber.orEmpty()
                )
            }

            is OrderTrackingUIEvents.UpdateOrderDetailsState -> {
                setUpdateOrderDetailState()
            }

            is OrderTrackingUIEvents.UpdateGetOrderConfirmationStatusState -> {
                setOrderConfirmationStatusState()
            }

            is OrderTrackingUIEvents.UpdateOrderLiveChatState -> {
                setLiveChatState()
            }

            is OrderTrackingUIEvents.ChangeOrderType -> {
                changeOrderType(currentOrderId)
            }

            is OrderTrackingUIEvents.UpdateChangeOrderType -> {
                setChangeOrderTypeState()
            }

            is OrderTrackingUIEvents.PauseOrder -> {
                pauseOrder(currentOrderId)
            }

            is OrderTrackingUIEvents.UpdatePauseOrderState -> {
                setPauseOrderState()
            }

            is OrderTrackingUIEvents.ResumeOrder -> {
                resumeOrder(currentOrderId)
            }

            is OrderTrackingUIEvents.UpdateResumeOrderState -> {
                setResumeOrderState()
            }

            is OrderTrackingUIEvents.CancelOrder -> {
                cancelOrder(currentOrderId, event.reason)
            }

            is OrderTrackingUIEvents.UpdateCancelOrderState -> {
                setCancelOrderState()
            }

            is OrderTrackingUIEvents.HideCancelButton -> {
                hideShowCancelButton(event.isShow)
            }

            is OrderTrackingUIEvents.PausedTimer -> {
                pausedTimer(event.isPause)
            }

            is OrderTrackingUIEvents.IsStartCancelButtonTimer -> {
                isStartCancelButtonTimer(event.isStart)
            }

            is OrderTrackingUIEvents.InitLiveTracking -> {
                initLiveTracking(event.orderDetails)
            }

            is OrderTrackingUIEvents.SetExpandedHeaderHeight -> {
                _expandedTopAppBarHeight.value = event.height
            }

            is OrderTrackingUIEvents.SetNavigationOptionsVisibility -> {
                _showNavigationOptions.value = event.visible
            }

            is OrderTrackingUIEvents.ResetErrorState -> {
                // Clears only the loading and error flags. Any tracking response already in the
                // state is kept.
                _orderTrackingStatusState.update {
                    it.copy(
                        isLoading = false,
                        hasError = false
                    )
                }
            }

            is OrderTrackingUIEvents.IsFromPaymentScreen -> {
                isComingFromPayment(event.isFromPaymentScreen)
            }
            is OrderTrackingUIEvents.showLiveTrackingEnabledToast -> {
                _showLiveTrackingEnabledToast.value = event.enable
            }

            is OrderTrackingUIEvents.getOrderRatingFromApi -> {
                // The rating request is tied to currentOrderId, so it needs a prior
                // OnGetOrderTrackingStatus event.
                getOrderRatingFromApi(event.contentType, event.ratingType, event.isLive, currentOrderId)
            }

            is OrderTrackingUIEvents.submitOrderRating -> {
                submitOrderRatingTracking(event.orderRatingResponse, event.rating, event.itemRatings)
            }
            is OrderTrackingUIEvents.ScratchWinDetails -> {
                // The scratch-and-win request uses currentOrderId together with the event's
                // voucher flag and payment type.
                scratchWinDetail(currentOrderId, event.scratchForVoucher, event.paymentType)
            }

            is OrderTrackingUIEvents.ShowScratchWinDialog -> {
                updateShowScratchWin(event.isShow)
            }

            is OrderTrackingUIEvents.ShowOrderAcceptSnackBar -> {
                updateShowOrderAcceptSnackBar(event.isShow)
            }
        }
    }

    private fun scratchWinDetail(mOrderID: String, scratchForVoucher: Boolean, paymentType: String?) {
        viewModelScope.launch {
            scratchWinDetailCoroutine(mOrderID,scratchForVoucher,paymentType,this@OrderTrackingViewModel)
        }
    }

    private fun isComingFromPayment(isFromPayment: Boolean) {
        _isComingFromPayment.value = isFromPayment
    }

    /**
     * Live chat details call for a food order
     */
    fun getFoodOrderLiveChatDetails(orderId: String?, orderNumber: String?): LiveData<ResultData<LiveChatResponse>> {
        // The chatbot type is read from shared preferences each time this is called, not taken
        // from the caller.
        val liveChat = LiveChatRequest().apply {
            this.orderId = orderId
            this.orderNumber = orderNumber
            chatbotType = SharedPreferencesManager.getInstance().foodLiveChatBotType
        }
        // The flow emits Loading and then the use case result, but only when msisdn, authToken and
        // deviceId are all non-empty. Otherwise it completes without emitting, and the LiveData
        // never gets a value. Exceptions go to foodOrderLiveChatErrorHandler. asLiveData runs the
        // flow on Dispatchers.IO while the LiveData has active observers.
        return flow {
            if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
                SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
                SharedPreferencesManager.getInstance().deviceId.isNotEmpty()
            ) {
                emit(ResultData.Loading())
                emit(liveChatUseCase.getLiveChatDetails(liveChat))
            }
        }.catch(foodOrderLiveChatErrorHandler())
            .asLiveData(Dispatchers.IO)
    }

    /**
     * To navigate to the live chat activity
     */
    fun navigateToLiveChatActivity(context: Context) {
        // The !! throws NullPointerException if the deep link interface has not been set or
        // returns no intent.
        val intent=DeepLinkInitializer.instance.deepLinkInitializerInterface?.getLiveChatActivity(context)!!;
        context.startActivity(intent)
    }

    /**
     * To navigate to the live chat web view
     */
    fun navigateToLiveChatWebViewActivity(context: Context, foodLiveChatBotType: String, response: LiveChatResponse?) {
        // The response and bot type travel as intent extras under these two keys, so the receiving
        // screen must read the same names. The same !! rule applies as above.
        val intent=DeepLinkInitializer.instance.deepLinkInitializerInterface?.getLiveChatWebViewActivity(context)!!;
        intent.putExtra("LIVE_CHAT_OUTPUT_KEY", response)
        intent.putExtra("LIVE_CHAT_TYPE", foodLiveChatBotType)
        context.startActivity(intent)
    }

    fun navigateToOrderSummaryActivity(
        context: Context,
        orderDetailsResponse: OrderDetailsResponse?,
        restaurantId: String?,
        orderId: String?
    ) {
        val bundle = Bundle()
        // Same !! rule, here for the food order module initializer.
        val intent=FoodOrderModuleInitializer.instance.initializerInterface?.getOrderSummaryActivity(context)!!;
        // The bundle carries the order id under order_number, plus the personalization source from
        // the base class, the restaurant id, the order details parcelable and a flag set to true.
        bundle.putString("order_number", orderId)
        bundle.putString("PERSONALIZATION_EVENT_SOURCE", getPersonalizationSource())
        bundle.putString("RESTAURANT_ID", restaurantId)
        bundle.putParcelable("item", orderDetailsResponse)
        bundle.putBoolean("flag", true)
        // The bundle is handed to the base class helper with the intent, rather than started
        // directly as in the live chat methods.
        startNewActivity(context,intent, bundle)
    }
}
