package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.network.model.ResultData
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.flow.FlowCollector

/*
 * The coroutine bodies that OrderTrackingViewModel launches, by the names it calls them. Each one
 * runs the request of its own file (fetchOrderTrackingStatus, requestOrderCancellation, ...) and
 * lets that file's collector update the view model's state.
 */

internal suspend fun getOrderTrackingStatusCoroutine(
    orderId: String,
    orderStatusResponse: HashMap<*, *>?,
    viewModel: OrderTrackingViewModel,
    showLoader: Boolean
) = viewModel.fetchOrderTrackingStatus(orderId, orderStatusResponse, showLoader)

internal suspend fun getOrderConfirmationStatusCoroutine(
    orderNumber: String,
    confirmStatus: Boolean,
    viewModel: OrderTrackingViewModel
) = requestOrderConfirmationStatus(orderNumber, confirmStatus, viewModel)

internal suspend fun orderLiveChatDetailsCoroutine(
    orderNumber: String,
    orderId: String,
    viewModel: OrderTrackingViewModel
) = viewModel.loadOrderLiveChatDetails(orderNumber, orderId)

/**
 * Without the live database (HMS devices) the status is asked for again once the order's timeout
 * has passed.
 */
internal suspend fun attachFirebaseObserverCoroutine(
    orderDetails: OrderDetails,
    viewModel: OrderTrackingViewModel
) = refreshOrderStatusAfterTimeout(orderDetails, viewModel)

internal suspend fun changeOrderTypeCoroutine(orderId: String, viewModel: OrderTrackingViewModel) =
    requestOrderTypeChange(orderId, viewModel)

internal suspend fun pauseOrderCoroutine(orderId: String, viewModel: OrderTrackingViewModel) =
    viewModel.collectPauseOrder(orderId)

internal suspend fun resumeOrderCoroutine(orderId: String, viewModel: OrderTrackingViewModel) =
    viewModel.collectResumeOrder(orderId)

internal suspend fun orderDetailsCoroutine(orderId: String, viewModel: OrderTrackingViewModel) =
    viewModel.loadOrderDetails(orderId)

internal suspend fun cancelOrderCoroutine(orderId: String, reason: String?, viewModel: OrderTrackingViewModel) =
    requestOrderCancellation(orderId, reason, viewModel)

internal suspend fun submitOrderRatingTrackingCoroutine(
    orderRatingResponse: OrderRatingResponse?,
    itemRatings: ArrayList<ItemRating>?,
    rating: Rating?,
    viewModel: OrderTrackingViewModel
) = viewModel.collectSubmitOrderRating(orderRatingResponse, itemRatings, rating)

internal suspend fun scratchWinDetailCoroutine(
    orderId: String,
    scratchForVoucher: Boolean,
    paymentType: String?,
    viewModel: OrderTrackingViewModel
) = viewModel.collectScratchWinDetail(orderId, scratchForVoucher, paymentType)

internal fun getOrderRatingFromApiCollector(viewModel: OrderTrackingViewModel): FlowCollector<ResultData<OrderRatingResponse>> =
    OrderRatingCollector(viewModel)

internal fun initLiveTrackingListener(orderDetails: OrderDetails, viewModel: OrderTrackingViewModel): ValueEventListener =
    LiveTrackingDataListener(orderDetails, viewModel)

/**
 * Turns a failure of the live chat flow into a ResultData.Exception item.
 */
internal fun foodOrderLiveChatErrorHandler(): suspend FlowCollector<ResultData<LiveChatResponse>>.(Throwable) -> Unit =
    { e -> emitLiveChatError(this, e) }
