/*
 * Loads voucher details for a screen through two overloads. One builds a GetVoucherDetailsRequest
 * from a transaction number, the other from a voucher id and code, and both pass it to the
 * voucher-details use case. Each call returns a new LiveData backed by a cold flow on
 * Dispatchers.IO, which starts collecting once the LiveData has an active observer. The flow emits
 * Loading and then the use case's result, and any throwable becomes ResultData.Exception.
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
import ae.quavivik.smiles.core.models.vouchers.getvoucherdetails.GetVoucherDetailsRequest
import ae.quavivik.smiles.core.models.vouchers.getvoucherdetails.GetVoucherDetailsResponse
import ae.quavivik.smiles.kt.domain.usecases.getvoucherdetails.GetVoucherDetailsUseCase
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
 * Only the voucher-details use case is kept by this class; every other dependency is handed
 * straight to BaseViewModel in the same order.
 */
@HiltViewModel
class VoucherFragmentViewModel @Inject constructor(
    private val getVoucherDetailsUseCase: GetVoucherDetailsUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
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

    // Nothing is emitted unless a session (msisdn, auth token and device id) is stored
    fun getVoucherDetails(transactionNumber: String): LiveData<ResultData<GetVoucherDetailsResponse>> = flow<ResultData<GetVoucherDetailsResponse>> {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() && SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
            // Loading is emitted before the use case is called, so observers can show progress
            // while the request runs.
            emit(ResultData.Loading())
            val request = GetVoucherDetailsRequest()
            request.setTransactionId(transactionNumber)
            // The use case's ResultData is passed on unchanged, with no mapping in this class.
            emit(getVoucherDetailsUseCase.getVoucherDetails(request))
        }
    }.catch {
        // The catch sits upstream of asLiveData, so a throwable from the preference reads or the
        // use case becomes one final Exception item, with the original throwable as its cause.
        emit(ResultData.Exception(Exception(it)))
    }.asLiveData(
        Dispatchers.IO
    )

    /**
     * This overload identifies the voucher by id and code instead of a transaction number. The id
     * may be null and is set on the request as given.
     */
    fun getVoucherDetails(
        voucherId: String?, voucherCode: String
    ): LiveData<ResultData<GetVoucherDetailsResponse>> = flow<ResultData<GetVoucherDetailsResponse>> {
        // If the msisdn, auth token or device id is empty, this LiveData emits nothing, not even
        // Loading.
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() && SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
            emit(ResultData.Loading())
            val request = GetVoucherDetailsRequest()
            request.setVoucherId(voucherId)
            request.setVoucherCode(voucherCode)
            emit(getVoucherDetailsUseCase.getVoucherDetails(request))
        }
    }.catch {
        emit(ResultData.Exception(Exception(it)))
    }.asLiveData(
        Dispatchers.IO
    )
}
