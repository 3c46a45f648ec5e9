/*
 * Fetches payment information for a voucher and keeps the latest outcome in LiveData that the
 * screen observes. It extends OfferDetailsViewModel and hands it the payment and shared use cases.
 * getPaymentInfo first sets a Loading state, then replaces it with the use case's result from a
 * coroutine tied to the ViewModel's lifetime.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VoucherDetailViewModel
@Inject
constructor(
    paymentInfoUseCase: PaymentInfoUseCase,
    createPaymentUseCase: CreatePaymentUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : OfferDetailsViewModel(
    paymentInfoUseCase,
    createPaymentUseCase,
    resourceUseCase
    , registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
updateWishListUserCase,
    analyticsManager
) {

    // Private writable holder with no initial value. Only getPaymentInfo writes to it, and the
    // view reads it through paymentInfoResponse.
    private var mutablePaymentInfoOutPut = MutableLiveData<ResultData<PaymentInfoResponse?>?>()


    val paymentInfoResponse: LiveData<ResultData<PaymentInfoResponse?>?>
        get() = mutablePaymentInfoOutPut

    // Call this on the main thread, because the Loading state is assigned with value rather than
    // posted.
    fun getPaymentInfo(paymentInfoRequest: PaymentInfoRequest) {
        // If any stored credential is empty, the call returns without touching the LiveData, so
        // observers keep any earlier value.
        if (SharedPreferencesManager.instance.msisdn.isNotEmpty() && SharedPreferencesManager.instance.authToken.isNotEmpty() &&
                SharedPreferencesManager.instance.deviceId.isNotEmpty()
        ) {
            mutablePaymentInfoOutPut.value = ResultData.Loading()
            viewModelScope.launch {
                // paymentInfoUseCase resolves to the superclass member, because a plain
                // constructor parameter is not visible inside methods. The coroutine is cancelled
                // if the ViewModel is cleared first. With repeated calls, whichever request
                // finishes last sets the value.
                mutablePaymentInfoOutPut.value = paymentInfoUseCase.getPaymentInfo(paymentInfoRequest)
            }
        }
    }

}
