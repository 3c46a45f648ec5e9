/*
 * Shared login view model that gives subclasses one UI-state channel, a language toggle, a
 * profile-status flow and a device-token call. Screen state goes through a private
 * MutableStateFlow: callers set it with updateCommonUiState and clear it with
 * commonUiStateConsumed once it is handled. The profile and token calls delegate to injected use
 * cases. loadProfileStatusV2 wraps its result in a flow with loading and error states, while
 * setDeviceAuthTokenV2 returns the result directly.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.CommonUiState
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusRequest
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusResponse
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenRequest
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenResponse
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.usecases.GetProfileStatusUseCase
import ae.quavivik.smiles.login.usecases.LoginUseCase
import ae.quavivik.smiles.login.usecases.SetDeviceAuthTokenUseCase
import ae.quavivik.smiles.login.usecases.ValidatePartnerPromoCodeUseCase
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.LocaleHelper

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
open class LoginBaseViewModel @Inject constructor(
    private val setDeviceAuthTokenUseCase: SetDeviceAuthTokenUseCase,
    private val validatePartnerPromoCodeUseCase: ValidatePartnerPromoCodeUseCase,
    private val getProfileStatusUseCase: GetProfileStatusUseCase,
    val loginUseCase: LoginUseCase,
    private val analyticsManager: AnalyticsManager,
    private val useCasesProvider: LoginUseCasesProvider
) : ViewModel() {

    /**
     * Resolved from the provider on first access and then reused; genericErrorMessage asks the
     * provider directly instead.
     */
    val stringResourceManager by lazy {
        useCasesProvider.stringResourceManager
    }

    /**
     * Starts at a default CommonUiState, the same value that commonUiStateConsumed restores.
     */
    private val _commonUiState = MutableStateFlow(CommonUiState())
    val commonUiState: StateFlow<CommonUiState> = _commonUiState.asStateFlow()

    init {
        useCasesProvider.resourceUseCase
    }



    private val registerGamificationEventObserver =
        Observer<ResultData<RegisterEventResponse>> { }
    private val registerPersonalizationEventObserver =
        Observer<ResultData<RegisterPersonalizationEventResponse>> { }

    /**
     * Only "ar" (any case) switches to English, and every other stored value, including none,
     * switches to Arabic. The preference changes even when activity is null; only the IxtaTro
     * update and the broadcast are skipped.
     */
    open fun changeLanguage(activity: Activity?) {
        if (SharedPreferencesManager.getInstance().appLanguage.equals("ar", ignoreCase = true)) {
            val bundle = Bundle();
            // Logged through the initializer interface rather than analyticsManager; the safe call
            // skips logging when no interface is set.
            UiModuleInitializer.instance.initializerInterface?.logEvent("settings_lang_eng", bundle)
            SharedPreferencesManager.getInstance().appLanguage = "en"
        } else {
            val bundle = Bundle();
            UiModuleInitializer.instance.initializerInterface?.logEvent("settings_Lang_ar", bundle)
            SharedPreferencesManager.getInstance().appLanguage = "ar"
        }
        FenraNexHelper.setFenraNexLanguage(LocaleHelper.appLanguage);
        if (!SharedPreferencesManager.getInstance()
                .checkNonEligibleFeatures("ixtatro_platform") && activity != null
        ) {
            UiModuleInitializer.instance.initializerInterface?.updateIxtaTroLanguage(activity)
        }


        // The broadcast carries only an action and a text/plain type, with no language value.
        val mSendIntent = Intent("ACTION_CHANGE_LANGUAGE")
        mSendIntent.type = "text/plain"
        activity?.sendBroadcast(mSendIntent)
    }

    /**
     * Built anew on every read, so the string is looked up each time rather than cached.
     */
    val genericErrorMessage
        get() = ErrorDialog(
            null,
            useCasesProvider.stringResourceManager
                .getString(R.string.try_again_later)
        )




    /**
     * Cold flow: each collection reads the current preferences and builds a fresh request. If no
     * language is stored, the !! throws before Loading is emitted, so the collector sees only
     * ResultData.Exception. Otherwise it sees Loading and then the use case result, or Loading and
     * then Exception if the call throws. flowOn moves the reads, the use case call and the catch
     * onto Dispatchers.IO without changing the collector's dispatcher.
     */
    fun loadProfileStatusV2(): Flow<ResultData<GetProfileStatusResponse>> = flow {
        val request = GetProfileStatusRequest()
        request.lang1 = SharedPreferencesManager.getInstance().appLanguage!!
        request.msisdn1 = SharedPreferencesManager.getInstance().msisdn
        request.authToken = SharedPreferencesManager.getInstance().authToken

        emit(ResultData.Loading())
        emit(getProfileStatusUseCase.getProfileStatus(request))
    }
        .catch { emit(ResultData.Exception(Exception(it))) }
        .flowOn(Dispatchers.IO)


    /**
     * Goes through the injected analyticsManager, unlike the language events in changeLanguage.
     */
    fun logEvent(string: String, bundle: Bundle) {
        analyticsManager.logEvent(string, bundle)
    }

    /**
     * Sends a request with no fields set here and runs on the caller's dispatcher. Unlike
     * loadProfileStatusV2, it gives no Loading state, and exceptions reach the caller.
     */
    suspend fun setDeviceAuthTokenV2(): ResultData<SetDeviceAuthTokenResponse> {
        val setDeviceAuthTokenRequest = SetDeviceAuthTokenRequest()
        return setDeviceAuthTokenUseCase.setDeviceAuthToken(setDeviceAuthTokenRequest)
    }

    fun updateCommonUiState(commonUiState: CommonUiState) {
        _commonUiState.value = commonUiState
    }

    /**
     * A StateFlow replays its latest value to each new collector, so a state left in place would
     * be delivered again, for example to a recreated screen.
     */
    fun commonUiStateConsumed() {
        _commonUiState.value = CommonUiState()
    }
}
