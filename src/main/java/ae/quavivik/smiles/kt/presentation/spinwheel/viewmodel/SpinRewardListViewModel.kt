/*
 * Counts down to an offer's expiry and publishes the remaining time and an expired flag as
 * LiveData. calculateExpiryDate starts the process: it cancels any running countdown and checks
 * the expiry once on the caller's thread. If the offer is still open, it starts a background loop
 * that asks DateValidator for the difference every second and posts it until expiry. onCleared
 * cancels the loop together with the view model.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.utils.DateValidator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpinRewardListViewModel @Inject constructor(
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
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
     * The countdown runs in its own CoroutineScope rather than viewModelScope, so it stops only
     * through this handle or by reaching expiry.
     */
    private var jobExpiryCountDown: Job? = null
    private var _remainingTime = MutableLiveData<IntArray>()
    val remainingTime: LiveData<IntArray>
        get() = _remainingTime

    private var _isOfferExpired = MutableLiveData<Boolean>()
    val isOfferExpired: LiveData<Boolean>
        get() = _isOfferExpired


    private fun startRepeatingJob(expiryDate: String): Job {
        // Runs on Dispatchers.Default, so results are published with postValue rather than by
        // setting value.
        return CoroutineScope(Dispatchers.Default).launch {
            // the expired state is read once; afterwards the loop only stops on its own countdown
            var isExpired = false
            isOfferExpired.value?.let { isExpired = it }
            var expiryDateRes: IntArray
            while (!isExpired) {
                expiryDateRes = DateValidator.getInstance().getTimeDifference(expiryDate)
                // Expiry means all of the first three entries are zero or less: [0, 0, 1] keeps
                // counting, while [0, 0, 0] ends the loop.
                if (expiryDateRes[0] <= 0 && expiryDateRes[1] <= 0 && expiryDateRes[2] <= 0) {
                    // The loop ends and isOfferExpired is posted as true; remainingTime keeps its
                    // last value.
                    isExpired = true
                    _isOfferExpired.postValue(true)
                } else
                    _remainingTime.postValue(expiryDateRes)
                delay(1000L)
            }
        }
    }


    fun calculateExpiryDate(expiryDate: String) {
        // Cancelling first keeps at most one countdown running when a new expiry date arrives.
        jobExpiryCountDown?.cancel()
        val expiryDateRes = DateValidator.getInstance().getTimeDifference(expiryDate)
        if (expiryDateRes[0] <= 0 && expiryDateRes[1] <= 0 && expiryDateRes[2] <= 0) {
            // value is set directly, so this must be called on the main thread. An offer that has
            // already expired starts no loop and leaves remainingTime unchanged.
            _isOfferExpired.value = true
        } else {
            _isOfferExpired.value = false
            jobExpiryCountDown = startRepeatingJob(expiryDate)
        }
    }


    override fun onCleared() {
        super.onCleared()
        jobExpiryCountDown?.cancel()
    }
}
