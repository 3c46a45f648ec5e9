/*
 * Loads the gift details of one voucher and hands them to the screen as LiveData. Only the gift
 * use case is kept by this class; every other injected dependency is passed straight to
 * BaseViewModel. Each call to loadVoucherGift builds a fresh cold flow that emits Loading and then
 * the use case's result, running on the IO dispatcher once the LiveData is observed.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftRequest
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftResponse
import ae.quavivik.smiles.kt.domain.usecases.getvouchergift.GetVoucherGiftUseCase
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
 * Hilt supplies all constructor arguments, so adding a dependency only means adding a parameter
 * here.
 */
@HiltViewModel
class VoucherActivityViewModel @Inject constructor(
    private val getVoucherGiftUseCase: GetVoucherGiftUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager,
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
     * Returns a new LiveData on every call, so callers should observe the returned instance rather
     * than call again per observer. With no session the flow emits nothing, not even Loading.
     * Anything thrown upstream, including inside the request, is wrapped and emitted as
     * ResultData.Exception instead of crashing.
     */
    fun loadVoucherGift(voucherId: String, voucherCode: String): LiveData<ResultData<VoucherGiftResponse>> = flow {
        // Only request when a session (msisdn, token and device id) is present
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()
        ) {
            // Emitted before the request so observers can show progress while the blocking call
            // runs.
            emit(ResultData.Loading())
            val request = VoucherGiftRequest()
            request.voucherId = voucherId
            request.voucherCode = voucherCode
            // The use case's ResultData is forwarded unchanged, so success and failure mapping
            // happen in the use case.
            emit(getVoucherGiftUseCase.getVoucherDetails(request))
        }
    }.catch { e ->
        emit(ResultData.Exception(Exception(e)))
    }.asLiveData(Dispatchers.IO)

}
