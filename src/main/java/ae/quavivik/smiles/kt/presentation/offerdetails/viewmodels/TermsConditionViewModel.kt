/*
 * Loads the terms and conditions of a lifestyle offer and exposes them as LiveData of ResultData.
 * The ViewModel holds no state of its own. Each call to loadTermsAndConditions builds a fresh cold
 * flow. That flow checks the stored session credentials, emits a loading marker and then emits the
 * use case's result.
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
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferTermsRequest
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferTermsResponse
import ae.quavivik.smiles.kt.domain.usecases.smilessubscription.SubscriptionOfferTermsUseCase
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
class TermsConditionViewModel
@Inject
constructor(
    private val subscriptionOfferTermsUseCase: SubscriptionOfferTermsUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(
    resourceUseCase
    , registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
    updateWishListUserCase,
    analyticsManager
) {
    // Returns a new LiveData on every call. The request only runs once an observer makes that
    // LiveData active, and each new call starts its own request.
    fun loadTermsAndConditions(lifeStyleOfferId: String): LiveData<ResultData<LifestyleOfferTermsResponse?>> {
        return flow {
            // All three stored values must be non-empty. If any is empty, the flow ends without
            // emitting, so the observer receives nothing, not even Loading.
            if (SharedPreferencesManager.instance.msisdn.isNotEmpty() &&
                    SharedPreferencesManager.instance.authToken.isNotEmpty() &&
                    SharedPreferencesManager.instance.deviceId.isNotEmpty()
            ) {
                emit(ResultData.Loading())
                val lifestyleOfferTermsRequest = LifestyleOfferTermsRequest()
                lifestyleOfferTermsRequest.offerId = lifeStyleOfferId
                // Whatever ResultData the use case returns, success or error, is passed through
                // unchanged as the final emission.
                emit(subscriptionOfferTermsUseCase.getSubscriptionOfferTerms(lifestyleOfferTermsRequest))
            }
        }.catch {
            // Any throwable raised while emitting is wrapped as the cause of a new Exception. It
            // is emitted as the last value, so the LiveData does not fail.
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }
}
