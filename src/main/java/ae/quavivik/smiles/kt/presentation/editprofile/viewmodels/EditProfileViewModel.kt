/*
 * Connects an edit-profile screen to its use cases and reports each request's progress and result
 * as ResultData through LiveData. Loading the profile, updating it and validating an email each
 * set Loading on their own MutableLiveData, then launch a coroutine in viewModelScope that
 * replaces Loading with the use case's result. The countries list instead comes back as a new
 * LiveData built from a flow on each call. Every request except validateEmail first needs a
 * non-empty msisdn, auth token and device id from SharedPreferencesManager; otherwise it publishes
 * nothing.
 */
package ae.quavivik.smiles.kt.presentation.editprofile.viewmodels

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.GetCountriesUseCase
import ae.quavivik.smiles.core.data.sharedusecase.SendVerificationEmailUseCase
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailResponse
import ae.quavivik.smiles.core.models.profile.updateuserprofile.UpdateUserProfileRequest
import ae.quavivik.smiles.core.models.profile.updateuserprofile.UpdateUserProfileResponse
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailResponse
import ae.quavivik.smiles.kt.domain.usecases.editprofile.UpdateUserProfileUseCase
import ae.quavivik.smiles.kt.domain.usecases.getrewardpoints.GetRewardsPointsAndProfileUseCase
import ae.quavivik.smiles.kt.domain.usecases.validateemail.ValidateEmailUseCase
import ae.quavivik.smiles.network.model.ResultData

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val getRewardsPointsAndProfileUseCase: GetRewardsPointsAndProfileUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val sendVerificationEmailUseCase: SendVerificationEmailUseCase
):ViewModel() {

    /**
     * Each field holds the latest ResultData for one request. Screens observe these fields
     * directly, and they keep their last value across observer re-subscriptions.
     */
    internal var getRewardPointsLiveData = MutableLiveData<ResultData<RewardsPointsResponse>>()
    internal var validateEmailLiveData = MutableLiveData<ResultData<ValidateEmailResponse>>()
    internal var sendVerificationEmailLiveData = MutableLiveData<ResultData<SendVerificationEmailResponse>>()
    internal var updateUserProfileLiveData = MutableLiveData<ResultData<UpdateUserProfileResponse>>()

    /**
     * Each call returns a fresh LiveData, and its flow runs on Dispatchers.IO once that LiveData
     * has an active observer. If any session value is empty, the flow completes without emitting,
     * so the observer gets no value rather than an error.
     */
    fun getCountriesList(): LiveData<ResultData<GetCountriesListResponse>> = flow {
        if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
            SharedPreferencesManager.instance.authToken.isNotEmpty() &&
            SharedPreferencesManager.instance.deviceId.isNotEmpty()
            ) {
            // Loading is emitted first so the observer can show progress before the network result
            // arrives.
            emit(ResultData.Loading())
            emit(getCountriesUseCase.getCountriesList())
        }
    }.catch {
        // Any throwable from the use case is wrapped as ResultData.Exception. This hands the
        // failure to the observer instead of letting it escape the flow.
        emit(ResultData.Exception(Exception(it)))
    }.asLiveData(Dispatchers.IO)

    fun getUserProfile() {
        if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
            SharedPreferencesManager.instance.authToken.isNotEmpty() &&
            SharedPreferencesManager.instance.deviceId.isNotEmpty()
        ) {
            // Assigning value is synchronous and main-thread only, so callers must be on the main
            // thread. The observer sees Loading before the coroutine starts.
            getRewardPointsLiveData.value = ResultData.Loading()
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so setting value after the suspend
                // call stays on the main thread.
                getRewardPointsLiveData.value = getRewardsPointsAndProfileUseCase.getRewardPoints(RewardsPointsRequest())
            }
        }
    }

    fun updateUserProfile(
        updateUserProfileRequest: UpdateUserProfileRequest,
        file: File?, bitmap: Bitmap?
    ) {
        if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
            SharedPreferencesManager.instance.authToken.isNotEmpty() &&
            SharedPreferencesManager.instance.deviceId.isNotEmpty()
        ) {
            updateUserProfileLiveData.value = ResultData.Loading()
            viewModelScope.launch {
                // A null file or bitmap is passed through unchanged to the use case.
                updateUserProfileLiveData.value = updateUserProfileUseCase.updateUserProfile(
                    updateUserProfileRequest,
                    file,
                    bitmap
                )
            }
        }
    }

    /**
     * This method has no session check. If it is called again while a request is pending, both
     * coroutines write to the same LiveData, and whichever finishes last decides the value.
     */
    fun validateEmail(email: String) {
        validateEmailLiveData.value = ResultData.Loading()
        viewModelScope.launch {
            validateEmailLiveData.value = validateEmailUseCase.validateEmail(email)
        }
    }
}
