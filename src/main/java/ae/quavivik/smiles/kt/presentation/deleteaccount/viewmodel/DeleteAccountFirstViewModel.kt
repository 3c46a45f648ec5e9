/*
 * Fetches account-cancellation details for the first delete-account screen as soon as the
 * ViewModel is created. Most constructor dependencies are handed straight to BaseViewModel; only
 * GetAccountCancellationDetailsUseCase is used here. accountCancellationDetails moves from Loading
 * to whatever ResultData the use case returns. getAccountCancellation pulls the payload out only
 * when that result is a Success. Calling requestToGetAccountCancellationDetails again repeats the
 * same Loading-then-result cycle.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.settings.deleteaccount.AccountCancellationDetailsRequest
import ae.quavivik.smiles.core.models.settings.deleteaccount.AccountCancellationDetailsResponse
import ae.quavivik.smiles.kt.domain.usecases.getdeleteaccountquestionsandfeedback.GetAccountCancellationDetailsUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountFirstViewModel @Inject constructor(
    private val getAccountCancellationDetailsUseCase: GetAccountCancellationDetailsUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager

) : BaseViewModel(resourceUseCase, registerEventUseCase, earnBonusPointsUseCase, getTravelPartnerUrlUseCase, liveChatUseCase, getUserCbdDetailsUserCase, updateWishListUserCase, analyticsManager) {
    private val sharedPreferencesManager = SharedPreferencesManager.getInstance()
    private var _accountCancellationDetails = MutableLiveData<ResultData<AccountCancellationDetailsResponse>>()

    /**
     * Returns null before the first value, while Loading, and for any result that is not Success.
     */
    fun getAccountCancellation(): AccountCancellationDetailsResponse? {
        return if (accountCancellationDetails.value is ResultData.Success<*>) {
            (accountCancellationDetails.value as ResultData.Success<AccountCancellationDetailsResponse>).data
        } else {
            null
        }
    }

    val accountCancellationDetails: LiveData<ResultData<AccountCancellationDetailsResponse>>
        get() = _accountCancellationDetails

    /**
     * Each read builds a new request with the default constructor, so no values carry over between
     * calls.
     */
    val request: AccountCancellationDetailsRequest
        get() = AccountCancellationDetailsRequest()

    init {
        // Runs once per ViewModel instance, which outlives configuration changes, so rotating the
        // screen does not refetch.
        requestToGetAccountCancellationDetails()
    }

     /**
      * Public so the screen can retry; each call starts a new coroutine without cancelling an
      * earlier one.
      */
     fun requestToGetAccountCancellationDetails() {
        viewModelScope.launch {
            // Set synchronously, so observers see Loading before the suspend call; the result is
            // then delivered through postValue on the main thread.
            _accountCancellationDetails.value = ResultData.Loading()
            _accountCancellationDetails.postValue(getAccountCancellationDetailsUseCase.getAccountCancellationDetails(request))
        }
    }
}
