/*
 * Submits a spin-the-wheel play request and exposes the outcome as LiveData of ResultData.
 * playSpinTheWheel first checks session values stored in SharedPreferencesManager. Only when all
 * of them are present does it publish a Loading state and run the use case in viewModelScope,
 * replacing Loading with whatever result the use case returns.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelRequest
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelResponse
import ae.quavivik.smiles.kt.domain.usecases.playspinthewheel.PlaySpinTheWheelUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpinWheelViewModel @Inject constructor(private val playSpinTheWheelUseCase: PlaySpinTheWheelUseCase,
                         resourceUseCase: ResourceUseCase,
                         registerEventUseCase: RegisterEventUseCase,
                         earnBonusPointsUseCase: EarnBonusPointsUseCase,
                         getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
                         liveChatUseCase: GetLiveChatUseCase,
                         getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
                         updateWishListUserCase: UpdateWishListUseCase,
                         analyticsManager: AnalyticsManager
) : BaseViewModel(resourceUseCase,
    registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
    updateWishListUserCase,
    analyticsManager){

    /**
     * Backs the read-only getPlaySpinTheWheelResponse; only this class writes to it.
     */
    private var getPlaySpinTheWheelLiveData = MutableLiveData<ResultData<PlaySpinTheWheelResponse>>()
    val getPlaySpinTheWheelResponse: LiveData<ResultData<PlaySpinTheWheelResponse>> get() = getPlaySpinTheWheelLiveData

    fun playSpinTheWheel(playSpinTheWheelRequest: PlaySpinTheWheelRequest){
        val preference = SharedPreferencesManager.getInstance()
        // MSISDN, auth token and device id must all be non-empty. If any is empty the call does
        // nothing, so observers get neither Loading nor an error and keep the previous value.
        if (preference.getMsisdn().isNotEmpty() && preference.getAuthToken() .isNotEmpty() && preference.getDeviceId().isNotEmpty()) {
            // Set synchronously before the coroutine starts, so the caller must be on the main
            // thread, and observers see Loading before the use case result.
            getPlaySpinTheWheelLiveData.value = ResultData.Loading()
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so the result can be assigned with
                // value. If the view model is cleared first, the coroutine is cancelled and no
                // result is set.
                getPlaySpinTheWheelLiveData.value = playSpinTheWheelUseCase.playSpinTheWheel(playSpinTheWheelRequest)
            }
        }
    }
}
