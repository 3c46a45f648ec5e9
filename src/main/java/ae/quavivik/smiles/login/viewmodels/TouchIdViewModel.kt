/*
 * Enables touch-ID login by sending the device UUID as the token, and exposes the outcome as a
 * read-only state flow. handleDeviceId is the entry point. It runs getDeviceIdUseCase on the IO
 * dispatcher, and the block it passes builds a request from the UUID and the app language, then
 * calls enableTouchId. enableTouchId collects the use case's flow into an EnableTouchIdCollector,
 * which writes the result into _uiState.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdRequest
import ae.quavivik.smiles.login.ui.touchidlogin.TouchIDUiState
import ae.quavivik.smiles.login.usecases.EnableTouchIdUseCase
import ae.quavivik.smiles.login.usecases.GetDeviceIdUseCase

import android.content.Context

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TouchIdViewModel @Inject constructor(
    private val enableTouchIdUseCase: EnableTouchIdUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    baseUseCasesProvider: LoginUseCasesProvider,
    internal val resourceManager: StringResourceManager
) : BaseViewModel(
    savedStateHandle = baseUseCasesProvider.savedStateHandle,
    updateWishListUseCase = baseUseCasesProvider.updateWishListUseCase,
    analyticsManager = baseUseCasesProvider.analyticsManager,
    getLiveChatUseCase = baseUseCasesProvider.getLiveChatUseCase,
    registerPersonalizationEventUseCase = baseUseCasesProvider.registerPersonalizationEventUseCase,
    registerGamificationEventUseCase = baseUseCasesProvider.registerGamificationEventUseCase,
    resourceUseCase = baseUseCasesProvider.resourceUseCase,
    stringResourceManager = baseUseCasesProvider.stringResourceManager
) {

    /**
     * Internal rather than private so that EnableTouchIdCollector can update it. The UI reads
     * uiState, which cannot be changed from outside.
     */
    internal val _uiState = MutableStateFlow(TouchIDUiState())
    val uiState: StateFlow<TouchIDUiState> = _uiState.asStateFlow()

    private fun enableTouchId(enableTouchIdRequest: EnableTouchIdRequest) {
        // Each call starts its own coroutine in viewModelScope, so the request is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            enableTouchIdUseCase(enableTouchIdRequest).collect(EnableTouchIdCollector(this@TouchIdViewModel))
        }
    }

    fun handleDeviceId(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceIdUseCase {
                // The device UUID is used as the touch ID token
                UiModuleInitializer.instance().initializerInterface?.getUUID(context)?.let { deviceId ->
                    val enableTouchIdRequest = EnableTouchIdRequest()
                    enableTouchIdRequest.lang = SharedPreferencesManager.instance.appLanguage
                    enableTouchIdRequest.touchIdToken = deviceId
                    // This path only asks to enable touch ID and never sends a request to disable
                    // it.
                    enableTouchIdRequest.isEnabled = true
                    enableTouchId(enableTouchIdRequest)
                }
            }
        }
    }
}
