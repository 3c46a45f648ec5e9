/*
 * Offers two one-shot requests as LiveData: loading the countries list and saving a user's CBD
 * details. Each call builds a new cold flow that runs only when the msisdn, auth token and device
 * id in SharedPreferencesManager are all non-empty. When they are, the flow emits Loading and then
 * the use case's result. Any exception is turned into ResultData.Exception. asLiveData collects on
 * Dispatchers.IO once the returned LiveData is observed, so every call returns a separate request.
 */
package ae.quavivik.smiles.kt.presentation.cbdcreditcard.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetCountriesUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdRequest
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.kt.domain.usecases.savecbd.SaveCBDDetailUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Only the save and countries use cases are kept as fields; every other dependency is handed
 * straight to BaseViewModel.
 */
@HiltViewModel
class CBDCreditCardViewModel @Inject constructor(
    private val saveCbdDetailUseCase: SaveCBDDetailUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager) : BaseViewModel(resourceUseCase, registerEventUseCase, earnBonusPointsUseCase, getTravelPartnerUrlUseCase,liveChatUseCase,getUserCbdDetailsUserCase,updateWishListUserCase,analyticsManager) {

    fun getCountriesList(): LiveData<ResultData<GetCountriesListResponse>> {
        return flow {
            // If any of the three stored values is empty, nothing is emitted, so observers never
            // receive a value, not even Loading.
            if (SharedPreferencesManager.instance.msisdn.isNotEmpty() && SharedPreferencesManager.instance.authToken.isNotEmpty() && SharedPreferencesManager.instance.deviceId.isNotEmpty()) {
                emit(ResultData.Loading())
                emit(getCountriesUseCase.getCountriesList())
            }
        }
            .catch { e ->
                emit(ResultData.Exception(Exception(e)))
            }
            .asLiveData(Dispatchers.IO)
    }


    /**
     * Copies the form values into a SaveUserCbdRequest and sends it through saveCbdDetailUseCase;
     * cbdPromotionType may be null and is passed on unchanged.
     */
    fun saveUserCBDDetails(
        name: String,
        contactNumber: String,
        nationality: Int,
        dob: String,
        language: String,
        email: String,
        cbdPromotionType: String?): LiveData<ResultData<SaveUserCbdResponse>> {
        return flow {
            if (SharedPreferencesManager.instance.msisdn.isNotEmpty() && SharedPreferencesManager.instance.authToken.isNotEmpty() && SharedPreferencesManager.instance.deviceId.isNotEmpty()) {
                emit(ResultData.Loading())
                // The request is built inside the flow, so it is created only when the credential
                // check passes and the LiveData is observed.
                val saveUserCbdRequest = SaveUserCbdRequest()
                saveUserCbdRequest.name = name
                saveUserCbdRequest.contactNumber = contactNumber
                saveUserCbdRequest.nationality = nationality
                saveUserCbdRequest.dob = dob
                saveUserCbdRequest.language = language
                saveUserCbdRequest.email = email
                saveUserCbdRequest.cbdPromotionType = cbdPromotionType
                // The save goes through the use case's getUserCbdDetails method, and whatever
                // ResultData it returns is passed straight to observers.
                emit(saveCbdDetailUseCase.getUserCbdDetails(saveUserCbdRequest))
            }
        }
            .catch { e ->
                emit(ResultData.Exception(Exception(e)))
            }
            .asLiveData(Dispatchers.IO)
    }
}
