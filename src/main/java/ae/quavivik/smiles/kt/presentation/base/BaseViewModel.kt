/*
 * Gives screens a shared set of network calls and session checks. Each request method wraps one
 * use-case call in a new flow that emits a Loading result, then the use case's result, and turns
 * any thrown error into an Exception result. That flow is exposed as LiveData running on the IO
 * dispatcher. Three of the calls first read the msisdn, auth token and device id from the
 * SharedPreferencesManager singleton, and emit nothing when any of them is empty. Guest and
 * account flags are read from that singleton on each access rather than cached, and analytics
 * events go straight to the injected manager.
 */
package ae.quavivik.smiles.kt.presentation.base

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsResponse
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.network.model.ResultData

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Hilt supplies every use case and the analytics manager. The use cases stay private, so
 * subclasses reach them only through the wrapper methods below, while analyticsManager is public.
 */
@HiltViewModel
open class BaseViewModel @Inject constructor(
    private val resourceUseCase: ResourceUseCase,
    private val registerEventUseCase: RegisterEventUseCase,
    private val earnBonusPointsUseCase: EarnBonusPointsUseCase,
    private val getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    private val liveChatUseCase: GetLiveChatUseCase,
    private val getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    private val updateWishListUserCase: UpdateWishListUseCase,
    val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Ignores every value it receives. Observing the LiveData from registerGamificationEvent with
     * it makes the request run without the caller handling the result.
     */
    val registerGamificationEventObserver: Observer<ResultData<RegisterEventResponse?>?> =
        Observer { }

    /**
     * No-op observer for registerPersonalizationEvent results, used in the same way as the
     * gamification one above.
     */
    val registerPersonalizationEventObserver: Observer<ResultData<RegisterPersonalizationEventResponse?>?> =
        Observer { }

    fun getAccountType(): String {
        // A null account type becomes an empty string, so callers never get null.
        return SharedPreferencesManager.getInstance().accountType.orEmpty()
    }

    fun earnBonusPoints(earnBonusPointsRequest: EarnBonusPointsRequest): LiveData<ResultData<EarnBonusPointsResponse?>?> {
        // Each call builds a new flow and LiveData, and its block runs when that LiveData becomes
        // active. Two observed calls therefore send two requests.
        return flow {
            emit(ResultData.Loading())
            emit(earnBonusPointsUseCase.earnBonusPoints(earnBonusPointsRequest))
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    fun getLiveChatDetails(chatBotType: String?): LiveData<ResultData<LiveChatResponse?>?> {
        return flow {
            // If any of the three session values is empty, the flow finishes without emitting.
            // Observers then receive neither Loading nor an error, and the LiveData never gets a
            // value.
            if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() && SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
                emit(ResultData.Loading())
                emit(liveChatUseCase.getLiveChatDetails(LiveChatRequest(chatBotType)))
            }
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    fun getResource(key: String): LiveData<ResultData<ResourceResponse?>?> {
        return flow {
            emit(ResultData.Loading())
            emit(resourceUseCase.getResource(ResourceRequest(key)))
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    fun getTravelPartnerUrl(urlType: Int): LiveData<ResultData<GetTravelPartnerUrlResponse?>?> {
        return flow {
            // Same session gate as getLiveChatDetails. With an empty auth token, for example, no
            // request is made and nothing is emitted for this urlType.
            if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() && SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
                emit(ResultData.Loading())
                emit(
                    getTravelPartnerUrlUseCase.getTravelPartnerUrll(
                        GetTravelPartnerUrlRequest(urlType)
                    )
                )
            }
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    fun getUserCbdDetails(): LiveData<ResultData<UserCBDDetailsResponse?>?> {
        return flow<ResultData<UserCBDDetailsResponse?>?> {
            // Same session gate again, so a signed-out user gets a LiveData that stays empty
            // rather than a failure result.
            if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() && SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
                emit(ResultData.Loading())
                emit(
                    getUserCbdDetailsUserCase.getUserCbdDetailss(
                        UserCBDDetailsRequest()
                    )
                )
            }
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    open val isGuestUser: Boolean
        get() = SharedPreferencesManager.getInstance().isUserSelectedGuestMode

    val isLocationSet: Boolean
        get() = SharedPreferencesManager.getInstance().location.isBlank()

    fun logEvent(string: String, bundle: Bundle = Bundle()) {
        // When no bundle is passed, a new empty Bundle is sent with the event name.
        analyticsManager.logEvent(string, bundle)
    }

    fun registerGamificationEvent(request: RegisterEventRequest): LiveData<ResultData<RegisterEventResponse?>?> {
        // Same Loading-then-result shape as earnBonusPoints. Pair it with
        // registerGamificationEventObserver when the result is not needed.
        return flow {
            emit(ResultData.Loading())
            emit(registerEventUseCase.registerGamificationEvent(request))
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    fun registerPersonalizationEvent(registerPersonalizationEventRequest: RegisterPersonalizationEventRequest): LiveData<ResultData<RegisterPersonalizationEventResponse?>?> {
        // Uses the same use case as registerGamificationEvent, but through its personalization
        // call.
        return flow {
            emit(ResultData.Loading())
            emit(
                registerEventUseCase.registerPersonalizationEvent(
                    registerPersonalizationEventRequest
                )
            )
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

    fun updateWishList(updateWishListRequest: UpdateWishListRequest): LiveData<ResultData<UpdateWishListResponse?>?> {
        return flow {
            emit(ResultData.Loading())
            // The use case's result is emitted as is, so any failure it reports as a ResultData
            // value reaches observers unchanged. Only thrown errors become Exception results.
            emit(updateWishListUserCase.updateWishList(updateWishListRequest))
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }
}
