/*
 * Exposes order-tracking repository calls to callers as Flows of ResultData. Every method takes
 * one request object, captures it in a lambda that calls the matching DataRepository method, and
 * hands that lambda to provideFlowResultData, which builds the returned Flow. The class keeps no
 * state of its own besides the injected repository, so its methods do not depend on each other or
 * on the order in which they are called.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelRequest
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseRequest
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeRequest
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderType
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderTypeRequest
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsRequest
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinRequest
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetOrderTrackingStatusUseCase @Inject constructor(
    private val dataRepository: DataRepository,
) {
    /**
     * As the invoke operator, fetching tracking status is the default action, so callers write
     * useCase(request) instead of naming a method.
     */
    suspend operator fun invoke(
        orderTrackingStatusRequest: OrderTrackingStatusRequest,
    ):
            Flow<ResultData<OrderTrackingStatusResponse>> {
        // The repository call is passed as a lambda rather than run here, so provideFlowResultData
        // decides when the request is actually made.
        return provideFlowResultData({ dataRepository.getOrderTrackingStatus(orderTrackingStatusRequest) })
    }

    suspend fun orderDetails(
        orderDetailsRequest: OrderDetailsRequest,
    ):
            Flow<ResultData<OrderDetailsResponse>> {
        return provideFlowResultData({ dataRepository.getOrderDetails(orderDetailsRequest) })
    }

    /**
     * The request is not checked here; it goes unchanged to orderCancel, so any validation must
     * happen before this call.
     */
    suspend fun cancelOrder(
        orderCancelRequest: OrderCancelRequest,
    ):
            Flow<ResultData<OrderCancelResponse>> {
        return provideFlowResultData({ dataRepository.orderCancel(orderCancelRequest) })
    }

    suspend fun scratchWinDetail(
        scratchWinRequest: ScratchWinRequest,
    ):
            Flow<ResultData<ScratchWinResponse>> {
        return provideFlowResultData({ dataRepository.scratchWinDetail(scratchWinRequest) })
    }


    /**
     * Pause and resume are separate requests, and this class does not look at the order's current
     * state before sending either one.
     */
    suspend fun pauseOrder(
        orderPauseRequest: OrderPauseRequest,
    ):
            Flow<ResultData<OrderPauseResponse>> {
        return provideFlowResultData({ dataRepository.orderPause(orderPauseRequest) })
    }

    suspend fun resumeOrder(
        orderResumeRequest: OrderResumeRequest,
    ):
            Flow<ResultData<OrderResumeResponse>> {
        return provideFlowResultData({ dataRepository.orderResume(orderResumeRequest) })
    }

    /**
     * Unlike the other methods, the result type here is ChangeOrderType itself rather than a type
     * named as a response.
     */
    suspend fun changeOrderType(
        orderChangeRequest: ChangeOrderTypeRequest,
    ):
            Flow<ResultData<ChangeOrderType>> {
        return provideFlowResultData({ dataRepository.changeOrderType(orderChangeRequest) })
    }
}
