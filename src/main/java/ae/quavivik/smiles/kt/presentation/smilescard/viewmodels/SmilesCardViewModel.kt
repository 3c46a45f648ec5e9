/*
 * Exposes two session-gated requests to a screen as LiveData of ResultData: a profile PIN fetch
 * the caller triggers, and a smiles card fetch that runs once its LiveData is observed. Both skip
 * the request when the stored msisdn, auth token or device id is empty. Each pushes Loading before
 * the use case's result, so observers see a loading state first.
 */
package ae.quavivik.smiles.kt.presentation.smilescard.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinRequest
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinResponse
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardRequest
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardResponse
import ae.quavivik.smiles.kt.domain.usecases.smilescard.SmilesCardUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Only the smiles card use case is kept here; every other dependency goes straight to
 * BaseViewModel.
 */
@HiltViewModel
class SmilesCardViewModel @Inject constructor(
    private val smilesCardUseCase: SmilesCardUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase:UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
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
    /**
     * Written only by getProfilePin; screens observe it through resetPinLiveData.
     */
    private var resetPinMutableLiveData = MutableLiveData<ResultData<ProfilePinResponse>>()
    val resetPinLiveData: LiveData<ResultData<ProfilePinResponse>>
        get() = resetPinMutableLiveData

    /**
     * When the session check fails nothing is posted, so observers keep their last value.
     */
    fun getProfilePin() {
        // Requests are only made while a full session (msisdn, token, device id) is stored
        if (SharedPreferencesManager.instance.getMsisdn().isNotEmpty() && SharedPreferencesManager.instance.getAuthToken().isNotEmpty() && SharedPreferencesManager.instance.getDeviceId().isNotEmpty()) {
            // Set synchronously before the coroutine starts, so Loading reaches observers ahead of
            // the result.
            resetPinMutableLiveData.value = ResultData.Loading()
                viewModelScope.launch {
                    // viewModelScope runs on the main dispatcher, which setting LiveData.value
                    // requires, and cancels the call if the ViewModel is cleared.
                    resetPinMutableLiveData.value = smilesCardUseCase.getProfilePin(ProfilePinRequest())
                }
        }
    }

    /**
     * The getter builds a new flow and LiveData on every access, so each read starts a separate
     * request once observed; read it once and keep the reference.
     */
    val smilesCard: LiveData<ResultData<SmilesCardResponse>>
        get() = flow {
            // With an incomplete session the flow emits nothing and observers get no value.
            if (SharedPreferencesManager.instance.getMsisdn().isNotEmpty() && SharedPreferencesManager.instance.getAuthToken().isNotEmpty() && SharedPreferencesManager.instance.getDeviceId().isNotEmpty()) {
                emit(ResultData.Loading())
                // Anything thrown here is caught below and emitted as ResultData.Exception
                // wrapping the throwable; collection runs on Dispatchers.IO.
                val profilePin = smilesCardUseCase.getSmilesCard(SmilesCardRequest())
                emit(profilePin)
            }
        }.catch { exception ->
            emit(ResultData.Exception(Exception(exception)))
        }.asLiveData(Dispatchers.IO)
}
