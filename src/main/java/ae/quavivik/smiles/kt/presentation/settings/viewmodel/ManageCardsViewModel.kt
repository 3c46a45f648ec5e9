/*
 * Holds the results of loading and deleting saved credit cards for the UI, exposing each through a
 * read-only LiveData backed by a private mutable holder. Both requests run only when the stored
 * msisdn, auth token and device id are all non-empty. If any of them is empty, the call returns
 * without posting anything, so observers keep their last value. Results are assigned inside
 * viewModelScope, so a request still running when the ViewModel is cleared never posts. Deletion
 * posts Loading before its request starts, but the list fetch does not.
 */
package ae.quavivik.smiles.kt.presentation.settings.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.DeleteCreditCardUseCase
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.settings.deletecreditcard.DeleteCreditCardRequest
import ae.quavivik.smiles.core.models.settings.deletecreditcard.DeleteCreditCardResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ManageCardsViewModel @Inject constructor(
    private val creditCardListUseCase: CreditCardListUseCase,
    private val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) :
    BaseViewModel(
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
     * Only this class writes here; the UI observes getCreditCardsResponse, and a new observer
     * receives the last stored result straight away.
     */
    private var getCreditCardsLiveData: MutableLiveData<ResultData<GetCreditCardsResponse>> =
        MutableLiveData()
    /**
     * Goes through Loading and then the use case's result for each deletion that passes the
     * session check.
     */
    private var deleteCreditCardLiveData: MutableLiveData<ResultData<DeleteCreditCardResponse>> =
        MutableLiveData()


    val getCreditCardsResponse: LiveData<ResultData<GetCreditCardsResponse>>
        get() = getCreditCardsLiveData


    val deleteCreditCardResponse: LiveData<ResultData<DeleteCreditCardResponse>>
        get() = deleteCreditCardLiveData


    /**
     * Sends a GetCreditCardsRequest with no fields set and stores whatever ResultData the use case
     * returns, success or failure alike.
     */
    fun getCreditCards() {
        // Session guard: all three stored values must be non-empty, otherwise no request is made
        // and no state is emitted.
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() && SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
            viewModelScope.launch {
                // Assigning value directly is allowed because viewModelScope runs on the main
                // dispatcher, and LiveData requires its value to be set on the main thread.
                getCreditCardsLiveData.value = creditCardListUseCase.getCreditCards(GetCreditCardsRequest())
            }
        }
    }

    /**
     * The id is copied into the request's creditCardId; no check is made on its value.
     */
    fun deleteCreditCard(id: Long) {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() && SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
            val deleteCreditCardRequest = DeleteCreditCardRequest()
            deleteCreditCardRequest.creditCardId = id
            // Set synchronously before the coroutine starts, so observers see Loading before any
            // result can arrive.
            deleteCreditCardLiveData.value = ResultData.Loading()

            viewModelScope.launch {
                // Replaces Loading with the use case's result once the call returns.
                deleteCreditCardLiveData.value = deleteCreditCardUseCase.deleteCreditCard(deleteCreditCardRequest)
            }
        }
    }
}
