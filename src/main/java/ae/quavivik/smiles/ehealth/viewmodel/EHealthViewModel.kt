/*
 * Construction reads the service type from SavedStateHandle and starts the first load. The load's
 * emissions are folded into an EHealthUiState StateFlow, while live chat and travel partner
 * lookups are sent into two channels, each exposed as a Flow. getLiveChatDetails records the
 * chatbot type, so getChatbotType returns the type of the latest live chat request. The remaining
 * DeepLinkInterface callbacks do nothing.
 */
package ae.quavivik.smiles.ehealth.viewmodel

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.ehealth.EHealthRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.ehealth.EHealthUiState
import ae.quavivik.smiles.ehealth.usecase.GetEhealthUseCase
import ae.quavivik.smiles.network.model.ResultData
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * E-health screen: loads the page for the service type the deep link put in the intent
 * ("key_service_type"), and serves the links in its FAQ answers (live chat, travel partner) as
 * the screen's DeepLinkInterface; the activity collects the two channels.
 */
@HiltViewModel
class EHealthViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dataRepository: DataRepository,
    private val getLiveChatUseCase: GetLiveChatUseCase,
    private val getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
) : BaseViewModel(), DeepLinkInterface {

    /**
     * The use case is built here from the injected repository rather than injected itself.
     */
    private val getEhealthUseCase = GetEhealthUseCase(dataRepository)
    /**
     * This is null when the key is absent, and the null is still sent in EHealthRequest.
     */
    private val serviceType: String? = savedStateHandle["key_service_type"]

    private val _uiState = MutableStateFlow(EHealthUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A rendezvous channel: each send suspends until a collector takes the value, and
     * receiveAsFlow hands each value to only one collector.
     */
    private val _liveChatChannel: Channel<ResultData<LiveChatResponse>> = Channel()
    val liveChatChannel = _liveChatChannel.receiveAsFlow()

    private val _travelPartnerUrlChannel: Channel<ResultData<GetTravelPartnerUrlResponse?>> = Channel()
    val travelPartnerUrlChannel = _travelPartnerUrlChannel.receiveAsFlow()

    private var chatbotType: String? = null

    init {
        refresh()
    }

    /**
     * Each call launches a new collection in viewModelScope. An earlier collection is not
     * cancelled, and all of them stop when the ViewModel is cleared.
     */
    fun refresh() {
        viewModelScope.launch {
            getEhealthUseCase.getEHealth(EHealthRequest(serviceType)).collect { resultData ->
                _uiState.update {
                    // Loading keeps the current data. Success replaces it with result, which can
                    // be null. Any other result only clears loading; for example, Loading followed
                    // by an error leaves the earlier data in place with loading false.
                    when (resultData) {
                        is ResultData.Loading -> it.copy(loading = true)
                        is ResultData.Success -> it.copy(loading = false, data = resultData.data?.result)
                        else -> it.copy(loading = false)
                    }
                }
                // This runs for every emission, Loading included, after the state has been
                // updated.
                validateAndShowError(resultData)
            }
        }
    }

    fun getChatbotType(): String? = chatbotType

    override fun getLiveChatDetails(chatbotType: String) {
        // The type is stored before the request launches, so getChatbotType already returns the
        // new type while the result is pending.
        this.chatbotType = chatbotType
        viewModelScope.launch {
            getLiveChatUseCase.getChatBotDetails(LiveChatRequest(chatbotType)).collect {
                // send suspends until the activity collects, so this coroutine waits while no
                // collector is active.
                _liveChatChannel.send(it)
            }
        }
    }

    override fun getTravelPartnerUrl(urlType: Int) {
        viewModelScope.launch {
            // The request carries only the url type, set through apply.
            val request = GetTravelPartnerUrlRequest().apply { this.urlType = urlType }
            getTravelPartnerUrlUseCase.getTravelPartnerUrl(request).collect {
                _travelPartnerUrlChannel.send(it)
            }
        }
    }

    // This screen does nothing for the other deep link callbacks.
    override fun initIxtaTro(context: Context?, deepLinkInterface: DeepLinkInterface?, showSwitchDialog: Boolean, additionalInfoValue: String?, ixtaTroDeepLink: String?, deepLink: String?, source: String?, isSingleStore: Boolean) {
    }

    override fun getUserCBDDetails() {
    }

    override fun registerIxtaTroPersonalizationEvent(registerPersonalizationEventRequest: RegisterPersonalizationEventRequest) {
    }

    override fun verifyUserEmail(accountNumber: String, token: String) {
    }

    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
    }
}
