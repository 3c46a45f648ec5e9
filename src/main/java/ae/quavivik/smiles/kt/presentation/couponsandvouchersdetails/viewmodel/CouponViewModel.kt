/*
 * Runs coupon-screen use cases in viewModelScope and publishes each result into its own
 * MutableLiveData for the UI to observe. Live chat and travel-partner requests are sent only when
 * SharedPreferencesManager holds a non-empty msisdn, auth token and device ID. If any of these is
 * missing, the call does nothing and its LiveData keeps its previous value. CBD-details and
 * voucher-redeem calls skip that check. The personalization event goes through BaseViewModel and
 * returns that call's LiveData instead of a field here.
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
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemRequest
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemResponse
import ae.quavivik.smiles.kt.domain.usecases.redeemvoucher.RedeemVoucherUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CouponViewModel @Inject constructor(private val redeemVoucherUseCase: RedeemVoucherUseCase, private val loadUserCbdDetailsUserCase: GetUserCbdDetailsUserCase, private val loadTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
                                          resourceUseCase: ResourceUseCase, registerEventUseCase: RegisterEventUseCase,
                                          earnBonusPointsUseCase: EarnBonusPointsUseCase, getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
                                          private val liveChatUseCase: GetLiveChatUseCase,getUserCbdDetailsUserCase : GetUserCbdDetailsUserCase,
                                          updateWishListUserCase : UpdateWishListUseCase,
                                          analyticsManager: AnalyticsManager) : BaseViewModel(resourceUseCase, registerEventUseCase, earnBonusPointsUseCase, getTravelPartnerUrlUseCase, liveChatUseCase,getUserCbdDetailsUserCase,updateWishListUserCase,analyticsManager) {
        /**
         * Assigning with .value inside these coroutines works because viewModelScope runs on the
         * main dispatcher.
         */
        internal val redeemVoucherData = MutableLiveData<ResultData<VoucherRedeemResponse>>()
        internal val userCBDDetailsData = MutableLiveData<ResultData<UserCBDDetailsResponse?>>()
    internal val travelPartnerData = MutableLiveData<ResultData<GetTravelPartnerUrlResponse?>>()
    internal val liveChatData = MutableLiveData<ResultData<LiveChatResponse>>()
    internal val chatType = MutableLiveData<String>()

        /**
         * All three stored credentials must be non-empty, or no request is made and no result is
         * posted. Only the chatbot type is set on the request.
         */
        fun getLiveChat(chatBotType: String) {
            if (!SharedPreferencesManager.getInstance().msisdn.isNullOrEmpty()) {
                if (!SharedPreferencesManager.getInstance().authToken.isNullOrEmpty()) {
                    if (!SharedPreferencesManager.getInstance().deviceId.isNullOrEmpty()) {
                        val liveChatRequest = LiveChatRequest()
                        liveChatRequest.chatbotType = chatBotType
                        viewModelScope.launch { liveChatData.value = liveChatUseCase.getLiveChatDetails(liveChatRequest) }
                    }
                }
            }
        }

        /**
         * urlType is passed through unchanged. msisdn1 is copied only after the checks pass, so it
         * is never empty when sent.
         */
        fun loadTravelPartnerURL(urlType: Int) {
            if (!SharedPreferencesManager.getInstance().msisdn.isNullOrEmpty()) {
                if (!SharedPreferencesManager.getInstance().authToken.isNullOrEmpty()) {
                    if (!SharedPreferencesManager.getInstance().deviceId.isNullOrEmpty()) {
                        val getTravelPartnerUrlRequest = GetTravelPartnerUrlRequest()
                        getTravelPartnerUrlRequest.urlType = urlType
                        getTravelPartnerUrlRequest.msisdn1 = SharedPreferencesManager.getInstance().msisdn
                        viewModelScope.launch { travelPartnerData.value = loadTravelPartnerUrlUseCase.getTravelPartnerUrll(getTravelPartnerUrlRequest) }
                    }
                }
            }
        }

        /**
         * Unlike the live-chat and travel-partner calls, this sends even when msisdn is null or
         * empty. If no app language is stored, appLanguage!! throws before any request starts.
         */
        fun loadUserCBDDetails() {
            val userCBDDetailsRequest = UserCBDDetailsRequest()
            userCBDDetailsRequest.msisdn1 = SharedPreferencesManager.getInstance().msisdn
            userCBDDetailsRequest.lang1 = SharedPreferencesManager.getInstance().appLanguage!!
            viewModelScope.launch { userCBDDetailsData.value = loadUserCbdDetailsUserCase.getUserCbdDetailss(userCBDDetailsRequest) }
        }

        /**
         * The caller builds the request. Each call starts its own coroutine, so with two quick
         * calls both run, and whichever finishes last sets redeemVoucherData.
         */
        fun redeemVoucher(voucherRedeemRequest: VoucherRedeemRequest) {
            viewModelScope.launch { redeemVoucherData.value = redeemVoucherUseCase.redeemVoucher(voucherRedeemRequest) }
        }

    /**
     * The event name is fixed to "view_offer_info", and the account type is read from preferences
     * at call time. The caller must observe the LiveData returned here, because no field of this
     * class receives the result.
     */
    fun registerViewOfferTermsPersonalizationEvent(offerId: String, personalizationSource: String): LiveData<ResultData<RegisterPersonalizationEventResponse?>?> {
        val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest()
        registerPersonalizationEventRequest.eventName = "view_offer_info"
        registerPersonalizationEventRequest.source = personalizationSource
        registerPersonalizationEventRequest.offerId = offerId
        registerPersonalizationEventRequest.accountType = SharedPreferencesManager.getInstance().accountType
        return registerPersonalizationEvent(registerPersonalizationEventRequest)
    }
}
