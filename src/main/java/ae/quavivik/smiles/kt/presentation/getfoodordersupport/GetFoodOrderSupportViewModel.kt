/*
 * Exposes two network requests for a food-order support screen as LiveData. Each method first
 * builds its request object, then wraps the use case call in a flow that emits Loading followed by
 * the use case result. Any error thrown by that call becomes ResultData.Exception. The flow is
 * collected on Dispatchers.IO once the returned LiveData is observed. Most constructor
 * dependencies are handed straight to BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.getfoodordersupport

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.kt.domain.usecases.ordertrackingstatus.OrderTrackingStatusUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * liveChatUseCase is kept as a field here and is also passed to the base class.
 */
@HiltViewModel
class GetFoodOrderSupportViewModel @Inject constructor(
    private val orderTrackingStatusUseCase: OrderTrackingStatusUseCase,
    private val liveChatUseCase: GetLiveChatUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(
    resourceUseCase,
    registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
    updateWishListUserCase,
    analyticsManager
) {

    fun getFoodOrderLiveChatDetails(
        orderId: String,
        orderNumber: String?,
    ): LiveData<ResultData<LiveChatResponse>> {
        val request = LiveChatRequest()
        request.apply {
            this.orderId = orderId
            this.orderNumber = orderNumber
            // The bot type is read once, when the method is called, and not when the flow is
            // collected.
            chatbotType = SharedPreferencesManager.instance.foodLiveChatBotType
        }
        return flow<ResultData<LiveChatResponse>> {
            with(SharedPreferencesManager.instance) {
                // If any of msisdn, authToken or deviceId is empty, the flow emits nothing. The
                // LiveData then never gets a value, so observers see neither Loading nor a result.
                if (msisdn.isNotEmpty() && authToken.isNotEmpty() && deviceId.isNotEmpty()) {
                    emit(ResultData.Loading())
                    emit(liveChatUseCase.getLiveChatDetails(request))
                }
            }
        }.catch {
            // Wraps the throwable so observers get the same ResultData type on failure as on
            // success.
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(context = Dispatchers.IO)
    }

    fun getOrderTrackingStatus(
        orderId: String,
        orderStatusMap: Map<String?, Any?>?,
    ): LiveData<ResultData<OrderTrackingStatusResponse>> {
        val request = OrderTrackingStatusRequest()

        // A null map leaves additionalInfo unset, while an empty map sets it to an empty list. For
        // example, {"status" to 3, null to "x"} gives two items: one named "status" with value
        // "3", and one with the default name and value "x".
        orderStatusMap?.let {
            val additionalInfo = ArrayList<AdditionalInfo>()
            for (entry in it.entries) {
                AdditionalInfo().also { info ->
                    // Entries with a null key or value leave the matching field at its default
                    entry.key?.let { key -> info.name = key }
                    entry.value?.let { value -> info.value = value.toString() }
                    additionalInfo.add(info)
                }
            }
            request.additionalInfo = additionalInfo
        }
        request.orderId = orderId

        // Unlike the live chat call, this one emits Loading without checking the stored session
        // values first.
        return flow<ResultData<OrderTrackingStatusResponse>> {
            emit(ResultData.Loading())
            emit(orderTrackingStatusUseCase.getOrderTrackingStatus(request))
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(context = Dispatchers.IO)
    }
}
