/*
 * Exposes three network calls (promo and gift code validation, payment creation and the promo code
 * list) to the UI as LiveData. Each call builds a cold flow that first checks the session values
 * in the SharedPreferencesManager singleton. If the check passes, the flow emits Loading and then
 * the use case's ResultData. Any thrown error becomes ResultData.Exception, and asLiveData
 * collects the flow on Dispatchers.IO. The calls share no state apart from that preferences
 * singleton.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListRequest
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListResponse
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftRequest
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftResponse
import ae.quavivik.smiles.kt.domain.usecases.getpromocodelist.GetPromoCodeListUseCase
import ae.quavivik.smiles.kt.domain.usecases.validatepromoandgift.ValidatePromoAndGiftUseCase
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
 * Hilt supplies every constructor argument; only the first three are kept as fields, and the rest
 * pass straight to BaseViewModel.
 */
@HiltViewModel
class OfferPromoCodeActivityViewModel @Inject constructor(
    private val getPromoCodeListUseCase: GetPromoCodeListUseCase,
    private val validatePromoAndGiftUseCase: ValidatePromoAndGiftUseCase,
    private val createCreatePayment: CreatePaymentUseCase,
    resourceUseCase: ResourceUseCase, registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase, getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase, getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase, analyticsManager: AnalyticsManager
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
     * Returns a fresh LiveData on each call; the flow starts only once that LiveData has an active
     * observer, so calling this without observing the result sends no request.
     */
    fun applyPromoCode(validatePromoAndGiftRequest: ValidatePromoAndGiftRequest): LiveData<ResultData<ValidatePromoAndGiftResponse?>?> {
        return flow {
            // If any of msisdn, authToken or deviceId is empty, the flow completes without
            // emitting, so the observer receives neither Loading nor an error.
            if (SharedPreferencesManager.getInstance().msisdn.length > 0 &&
                SharedPreferencesManager.getInstance().authToken.length > 0 &&
                SharedPreferencesManager.getInstance().deviceId.length > 0
            ) {
                emit(ResultData.Loading())
                // Loading goes out first so the UI can show progress while the suspend call waits
                // for its ResultData.
                emit(validatePromoAndGiftUseCase.validatePromoAndGiftCode(validatePromoAndGiftRequest))
            }
        }
            .catch { e: Throwable? ->
                emit(
                    ResultData.Exception(java.lang.Exception(e))
                )
            }
            .asLiveData(Dispatchers.IO)
    }

    /**
     * Uses the same session gate, Loading-then-result order and error mapping as applyPromoCode,
     * but sends the request through CreatePaymentUseCase.
     */
    fun createPayment(createPaymentRequest:  CreatePaymentRequest ): LiveData<ResultData<CreatePaymentResponse?>?> {
        return flow {
            if (SharedPreferencesManager.getInstance().msisdn.length > 0 &&
                SharedPreferencesManager.getInstance().authToken.length > 0 &&
                SharedPreferencesManager.getInstance().deviceId.length > 0
            ) {
                emit(ResultData.Loading())
                emit(createCreatePayment.createPayment(createPaymentRequest))
            }
        }
            .catch { e: Throwable? ->
                emit(
                    ResultData.Exception(java.lang.Exception(e))
                )
            }
            .asLiveData(Dispatchers.IO)
    }



    /**
     * Fetches the promo code list with the same session check and error mapping, and the IO
     * dispatcher keeps the request off the main thread.
     */
    fun getPromoCodeList(getAllPromoCodesListRequest: GetAllPromoCodesListRequest):
            LiveData<ResultData<GetAllPromoCodesListResponse?>?> {
        return flow {
            if (SharedPreferencesManager.getInstance().msisdn.length > 0 &&
                SharedPreferencesManager.getInstance().authToken.length > 0 &&
                SharedPreferencesManager.getInstance().deviceId.length > 0
            ) {
                emit(ResultData.Loading())
                emit(getPromoCodeListUseCase.getPromoCodeList(getAllPromoCodesListRequest))
            }
        }
            .catch { e: Throwable? ->
                emit(
                    ResultData.Exception(java.lang.Exception(e))
                )
            }
            .asLiveData(Dispatchers.IO)
    }
}
