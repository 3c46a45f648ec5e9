/*
 * Loads offer details for an offer details screen and publishes the result as LiveData.
 * getOfferDetails first checks that the stored session values it needs are present. It then posts
 * Loading and runs the use case in viewModelScope, posting the result to the same holder that
 * observers read through offerDetailsLiveData.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.kt.domain.usecases.offerdetails.OfferDetailsUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Only offerDetailsUseCase is kept as a property; the other eight dependencies go straight to
 * BaseViewModel.
 */
@HiltViewModel
class OfferDetailsActivityViewModel @Inject constructor(
    private val offerDetailsUseCase: OfferDetailsUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(resourceUseCase, registerEventUseCase, earnBonusPointsUseCase,getTravelPartnerUrlUseCase, liveChatUseCase, getUserCbdDetailsUserCase, updateWishListUserCase, analyticsManager) {

    /**
     * This mutable backing holder is written only inside this class. It holds no value until a
     * call to getOfferDetails passes every guard.
     */
    private var offerDetailsMutableLiveData: MutableLiveData<ResultData<OfferDetailsResponse?>> =
        MutableLiveData()

    /**
     * This is a read-only view of the same holder, so observers cannot post results themselves.
     */
    val offerDetailsLiveData: LiveData<ResultData<OfferDetailsResponse?>>
        get() = offerDetailsMutableLiveData

    fun getOfferDetails(offerDetailsRequest: OfferDetailsRequest) {
        // Guests need only a stored auth token, while signed-in users also need an msisdn. If
        // either is missing, the method returns without posting anything, so observers keep
        // whatever value they last saw.
        if (isGuestUser) {
            if (SharedPreferencesManager.getInstance().authToken.isEmpty()) {
                return
            }
        } else {
            if (SharedPreferencesManager.getInstance().msisdn.isEmpty() || SharedPreferencesManager.getInstance().authToken.isEmpty()) {
                return
            }
        }
        // A device id is required for both guests and signed-in users.
        if (SharedPreferencesManager.getInstance().deviceId.isEmpty()) {
            return
        }
        // Loading is set synchronously before the launch, so this method must run on the main
        // thread, and observers see Loading before the request starts.
        offerDetailsMutableLiveData.value = ResultData.Loading()
        viewModelScope.launch {
            // Each call launches its own coroutine; if calls overlap, whichever request finishes
            // last sets the final value.
            offerDetailsMutableLiveData.value = offerDetailsUseCase.getOfferDetails(offerDetailsRequest)
        }
    }
}
