package ae.quavivik.smiles.kt.presentation.profile.viewmodels

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.kt.domain.usecases.getrewardpoints.GetRewardsPointsAndProfileUseCase
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The profile tab's data: the member's name, tier and points from the rewards-points profile.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getRewardsPointsAndProfileUseCase: GetRewardsPointsAndProfileUseCase
) : ViewModel() {

    internal val rewardPointsLiveData = MutableLiveData<ResultData<RewardsPointsResponse?>>()

    /**
     * Loads the profile when a member is signed in; a guest has no profile to load.
     */
    fun getUserProfile() {
        val preferences = SharedPreferencesManager.getInstance()
        if (preferences.isUserSelectedGuestMode || preferences.msisdn.isEmpty() ||
            preferences.authToken.isEmpty()
        ) {
            return
        }
        rewardPointsLiveData.value = ResultData.Loading()
        viewModelScope.launch {
            rewardPointsLiveData.value =
                getRewardsPointsAndProfileUseCase.getRewardPoints(RewardsPointsRequest())
        }
    }
}
