/*
 * Loads a video tutorial for a section key into a StateFlow and records personalization events for
 * video playback. getVideoTutorial first checks that the stored msisdn, auth token and device id
 * are all non-empty. Only then does it launch a coroutine in viewModelScope that collects the use
 * case's flow. A success that carries a tutorial marks it available; a success without one, a
 * failure or an exception clears it. The UI observes videoTutorialUiState, and
 * registerOnVideoPlayedStoppedEvent hands a built request to the inherited
 * registerPersonalizationEvent.
 */
package ae.quavivik.smiles.ui.videotutorial

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.data.sharedusecase.GetVideoTutorialsListUseCase
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.network.model.ResultData

import android.util.Log

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class VideoTutorialViewModel @Inject constructor(private val getVideoTutorialsListUseCase: GetVideoTutorialsListUseCase, baseUseCasesProvider: BaseUseCasesProvider) :
    BaseViewModel(baseUseCasesProvider.savedStateHandle,
        baseUseCasesProvider.updateWishListUseCase,
        baseUseCasesProvider.analyticsManager,
        baseUseCasesProvider.getLiveChatUseCase,
        baseUseCasesProvider.registerPersonalizationEventUseCase,
        baseUseCasesProvider.registerGamificationEventUseCase,
        baseUseCasesProvider.resourceUseCase,
        baseUseCasesProvider.stringResourceManager) {


    /**
     * Backing mutable state that only this class writes, starting from a default
     * VideoTutorialUIState.
     */
    private val _videoTutorialUiState: MutableStateFlow<VideoTutorialUIState> = MutableStateFlow(VideoTutorialUIState())
    /**
     * Read-only wrapper handed to the UI so observers cannot write the state.
     */
    val videoTutorialUiState: StateFlow<VideoTutorialUIState> = _videoTutorialUiState.asStateFlow()

    fun getVideoTutorial(videoSectionKey : String) {
        Log.i("VIDEO_SECTION_KEY",videoSectionKey)
        // If any of the three stored values is empty, the else branch clears the state and the use
        // case is never called.
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()){
            viewModelScope.launch{
                val videsoTutorialRequest = GetVideoTutorialRequest(sectionKey = videoSectionKey)
                // Each call to getVideoTutorial launches its own collector, so several calls can
                // update the same state and the last update to run decides what the UI sees.
                getVideoTutorialsListUseCase.getVideoTutorial(videsoTutorialRequest).collect { result ->
                    when (result) {
                        is ResultData.Success ->
                            result.data?.videoTutorial?.let { videoTutorial ->
                                _videoTutorialUiState.update {
                                    // update copies the current state, so any other fields of
                                    // VideoTutorialUIState keep their values.
                                    it.copy(videoTutorial = videoTutorial,
                                        isVideoAvailable = true)
                                }
                            } ?: run {
                                // Reached when the success carries null data or a null
                                // videoTutorial.
                                _videoTutorialUiState.update {
                                    it.copy(videoTutorial = null,
                                        isVideoAvailable = false)
                                }
                            }
                        is ResultData.Failed -> _videoTutorialUiState.update {
                            // A failure clears the tutorial exactly like an empty success.
                            it.copy(videoTutorial = null,
                                isVideoAvailable = false)
                        }
                        is ResultData.Exception -> _videoTutorialUiState.update {
                            // An exception clears the state too, while any other ResultData state
                            // falls into the empty else branch and leaves the state unchanged.
                            it.copy(videoTutorial = null,
                                isVideoAvailable = false)
                        }
                        else -> {}
                    }
                }
            }
        }
        else{
            // No request is made here, and the UI gets the same cleared state as after a failure.
            _videoTutorialUiState.update {
                it.copy(videoTutorial = null,
                    isVideoAvailable = false)
            }
        }

    }

    /**
     * Builds the event from its arguments and shared preferences: watchID becomes offerId and a
     * null source falls back to "app", so (watchID "w1", source null, eventName "played") sends
     * source "app" with offerId "w1".
     */
    fun registerOnVideoPlayedStoppedEvent(
        watchID: String?,
        personalizationSource: String?,
        eventName: String?,
    ) {
        val personalizationEventRequest = RegisterPersonalizationEventRequest().apply {
            this.eventName = eventName
            this.accountType = sharedPreferences.accountType
            this.source = personalizationSource ?: "app"
            this.offerId = watchID
        }
        // Sending the request is left to BaseViewModel.
        registerPersonalizationEvent(personalizationEventRequest)

    }

}
