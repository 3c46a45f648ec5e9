/*
 * Runs an account-deletion request through DeleteAccountUseCase and exposes the outcome as
 * LiveData. deleteAccount builds a cold flow that emits Loading and then the use case's result. It
 * turns any thrown error into ResultData.Exception and is collected on Dispatchers.IO through
 * asLiveData. The other constructor dependencies are only forwarded to BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountRequest
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountResponse
import ae.quavivik.smiles.kt.domain.usecases.deleteaccount.DeleteAccountUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@HiltViewModel
class DeleteAccountSheetViewModel @Inject constructor(val deleteAccountUseCase: DeleteAccountUseCase,
                                                      resourceUseCase: ResourceUseCase,
                                                      registerEventUseCase: RegisterEventUseCase,
                                                      earnBonusPointsUseCase: EarnBonusPointsUseCase,
                                                      getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
                                                      liveChatUseCase: GetLiveChatUseCase,
                                                      getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
                                                      updateWishListUserCase: UpdateWishListUseCase,
                                                      analyticsManager: AnalyticsManager) :
        BaseViewModel(resourceUseCase, registerEventUseCase, earnBonusPointsUseCase,
                      getTravelPartnerUrlUseCase,liveChatUseCase, getUserCbdDetailsUserCase,updateWishListUserCase,analyticsManager) {

    /**
     * Each call returns a new LiveData with its own flow, and the request is sent only once that
     * LiveData has an active observer, so calling this without observing the result deletes
     * nothing.
     */
    fun deleteAccount(accountNumber: String, cancellationReasons: ArrayList<String>):
            LiveData<ResultData<DeleteAccountResponse>> {
        return flow {
            // The request is built inside the flow, so it is created when collection starts rather
            // than when deleteAccount is called.
            val request = DeleteAccountRequest()
            request.accountNumber = accountNumber
            request.cancellationReasons = cancellationReasons
            // Loading goes out before the use case is called, so an observer always receives
            // Loading first and then either the use case's result or an Exception.
            emit(ResultData.Loading())
            emit(deleteAccountUseCase.deleteAccount(request))
        }.catch {
            // By the time this runs Loading has usually been emitted already, so observers must
            // handle Loading followed by Exception; the original throwable is kept as the cause.
            emit(ResultData.Exception(java.lang.Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }


}
