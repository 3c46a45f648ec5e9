/*
 * Gives the rest of the app one object for every remote call listed here: each public suspend
 * method takes a request model, passes it to exactly one apiService method and returns what that
 * method gives back. Two return styles coexist. Most methods return the service's response object
 * directly, so any exception the service throws reaches the caller unchanged because nothing here
 * catches it. The methods typed ResultData pass the service call as a lambda to
 * handleAPIResponseSuspend and return the wrapper it builds. No method reads or writes shared
 * state or needs another to have run first, so calls can come in any order from any coroutine.
 */
package ae.quavivik.smiles.core.data.repository

import ae.quavivik.smiles.core.data.db.DatabaseManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.addressbook.GetUserLocationResponse
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountRequest
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdRequest
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse
import ae.quavivik.smiles.core.models.collectiondetails.CollectionDetailsRequest
import ae.quavivik.smiles.core.models.collectiondetails.CollectionDetailsResponse
import ae.quavivik.smiles.core.models.collections.CollectionRequest
import ae.quavivik.smiles.core.models.collections.CollectionResponse
import ae.quavivik.smiles.core.models.ehealth.EHealthRequest
import ae.quavivik.smiles.core.models.ehealth.EHealthResponse
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesRequest
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesResponse
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelRequest
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelResponse
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventResponse
import ae.quavivik.smiles.core.models.gamification.spinthewheeloptin.SpinTheWheelOptInRequest
import ae.quavivik.smiles.core.models.gamification.spinthewheeloptin.SpinTheWheelOptInResponse
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentDialogueRequest
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentDialogueResponse
import ae.quavivik.smiles.core.models.home.dealsforyou.DealsForYouRequest
import ae.quavivik.smiles.core.models.home.dealsforyou.DealsForYouResponse
import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftRequest
import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftResponse
import ae.quavivik.smiles.core.models.home.getads.GetAdsResponse
import ae.quavivik.smiles.core.models.home.getads.GetHomeAdsRequest
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsRequest
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsResponse
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixRequest
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixResponse
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersRequest
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersResponse
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesRequest
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesResponse
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherRequest
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherResponse
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.core.models.login.guest.GuestResponse
import ae.quavivik.smiles.core.models.login.guest.login.GuestUserLoginRequest
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdRequest
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdResponse
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionRequest
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionResponse
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailRequest
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailResponse
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesRequest
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesResponse
import ae.quavivik.smiles.core.models.mamba.RestaurantsRequest
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartRequest
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartRequest
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelRequest
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseRequest
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeRequest
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderType
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderTypeRequest
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerOfferRequest
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerOfferResponse
import ae.quavivik.smiles.core.models.mamba.explorer.subscription.ExplorerSubscriptionPackagesResponse
import ae.quavivik.smiles.core.models.mamba.explorer.subscription.ExplorerSubscriptionRequest
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListRequest
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListResponse
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersRequest
import ae.quavivik.smiles.core.models.mamba.getfiltersort.FilterSortResponse
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsRequest
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsResponse
import ae.quavivik.smiles.core.models.mamba.getpopularrestaurants.GetPopularRestaurantsRequest
import ae.quavivik.smiles.core.models.mamba.getpopularrestaurants.GetPopularRestaurantsResponse
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListRequest
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingRequest
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusRequest
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsRequest
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryRequest
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryResponse
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderTrackingDetailsResponse
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderRequest
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressRequest
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse
import ae.quavivik.smiles.core.models.mamba.stories.StoriesRequest
import ae.quavivik.smiles.core.models.mamba.stories.StoriesResponse
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.core.models.mancity.InviteFriendsResponse
import ae.quavivik.smiles.core.models.mancity.ManCityGetPlayersRequest
import ae.quavivik.smiles.core.models.mancity.ManCityGetPlayersResponse
import ae.quavivik.smiles.core.models.mancity.ManCityGetTeamNewsRequest
import ae.quavivik.smiles.core.models.mancity.ManCityGetTeamRankingRequest
import ae.quavivik.smiles.core.models.mancity.ManCitySubscriptionRequest
import ae.quavivik.smiles.core.models.mancity.ManCitySubscriptionResponse
import ae.quavivik.smiles.core.models.mancity.ManCityTeamNewsResponse
import ae.quavivik.smiles.core.models.mancity.QuickAccessRequest
import ae.quavivik.smiles.core.models.mancity.QuickAccessSectionResponse
import ae.quavivik.smiles.core.models.mancity.TeamRanking
import ae.quavivik.smiles.core.models.occasiontheme.OccasionThemeDetailResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListRequest
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListResponse
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.GetOffersFiltersRequest
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.GetOffersFiltersResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryRequest
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsResponse
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListRequest
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListResponse
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeRequest
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.profile.updateuserprofile.UpdateUserProfileResponse
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinRequest
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchRequest
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchResponse
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchRequest
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchResponse
import ae.quavivik.smiles.core.models.search.searchoffers.SearchOffersRequest
import ae.quavivik.smiles.core.models.sections.SectionsRequest
import ae.quavivik.smiles.core.models.sections.SectionsResponse
import ae.quavivik.smiles.core.models.settings.deleteaccount.AccountCancellationDetailsRequest
import ae.quavivik.smiles.core.models.settings.deleteaccount.AccountCancellationDetailsResponse
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountRequest
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountResponse
import ae.quavivik.smiles.core.models.settings.deletecreditcard.DeleteCreditCardRequest
import ae.quavivik.smiles.core.models.settings.deletecreditcard.DeleteCreditCardResponse
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.GetAboutSmileRequest
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.GetAboutSmileResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsRequest
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsResponse
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsRequest
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsResponse
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryRequest
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinRequest
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinResponse
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailResponse
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardRequest
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardResponse
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageRequest
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageResponse
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkRequest
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferTermsRequest
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferTermsResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersRequest
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits.SegmentBenefitsRequest
import ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits.SegmentBenefitsResponse
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner.SubscriptionBannerRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner.SubscriptionBannerResponse
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftRequest
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftResponse
import ae.quavivik.smiles.core.models.topbranddetails.TopBrandDetailsRequest
import ae.quavivik.smiles.core.models.topbranddetails.TopBrandsDetailsResponse
import ae.quavivik.smiles.core.models.topbrands.TopBrandsRequest
import ae.quavivik.smiles.core.models.topbrands.TopBrandsResponse
import ae.quavivik.smiles.core.models.vouchers.getvoucherdetails.GetVoucherDetailsRequest
import ae.quavivik.smiles.core.models.vouchers.getvoucherdetails.GetVoucherDetailsResponse
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftRequest
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftResponse
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemRequest
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemResponse
import ae.quavivik.smiles.network.adapters.handleAPIResponseSuspend
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.retrofit.ApiService
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

class DataRepository(
    private val apiService: ApiService,
    private val apiServiceOSM: ApiServiceOSM,
    val sharedPreferencesManager: SharedPreferencesManager,
    private val databaseManager: DatabaseManager,
    @ApplicationContext private val context: Context
) {

    /**
     * The service method it forwards to carries a New suffix that this method's name drops, so a
     * search for one name will not find the other. The result type is ChangeOrderType rather than
     * a ...Response class. Any exception from the service propagates to the caller.
     */
    suspend fun changeOrderType(orderChangeRequest: ChangeOrderTypeRequest): ChangeOrderType {
        return apiService.changeOrderTypeNew(orderChangeRequest)
    }

    /**
     * The service call is handed over as a lambda rather than invoked here, so
     * handleAPIResponseSuspend decides when it runs and what ResultData comes back. The type
     * argument is non-null, unlike getCitiesList's, so the payload is typed as a present
     * CheckAppLauncherResponse.
     */
    suspend fun checkAppLauncher(checkAppLauncherRequest: CheckAppLauncherRequest): ResultData<CheckAppLauncherResponse> {
        return handleAPIResponseSuspend { apiService.checkAppLauncher(checkAppLauncherRequest) }
    }

    /**
     * Pairs with getAbandonedCart, which takes a separate request type. Nothing here links the
     * two, so the caller decides whether to read the cart before clearing it. Failures arrive as
     * exceptions, not as ResultData.
     */
    suspend fun clearAbandonedCart(clearAbandonedCartRequest: ClearAbandonedCartRequest): ClearAbandonedCartResponse {
        return apiService.clearAbandonedCart(clearAbandonedCartRequest)
    }

    /**
     * Shares both CreatePaymentRequest and CreatePaymentResponse with walletPayment. Only the
     * service method differs, so which repository method the caller invokes, not the request's
     * content, selects the endpoint.
     */
    suspend fun createPayment(createPaymentRequest: CreatePaymentRequest): CreatePaymentResponse {
        return apiService.createPayment(createPaymentRequest)
    }

    /**
     * Forwards the request directly. It neither fetches getAccountCancellationDetails first nor
     * requires that call to have run, so any ordering between the two is up to the caller.
     */
    suspend fun deleteAccount(deleteAccountRequest: DeleteAccountRequest): DeleteAccountResponse {
        return apiService.deleteAccount(deleteAccountRequest)
    }

    /**
     * Returns the service response as is. Any refresh of the card list afterwards is left to the
     * caller, through getCreditCards or getCreditCardsNew.
     */
    suspend fun deleteCreditCard(deleteCreditCardRequest: DeleteCreditCardRequest): DeleteCreditCardResponse {
        return apiService.deleteCreditCard(deleteCreditCardRequest)
    }

    /**
     * Like every unwrapped method here, it has no try/catch. It must run inside a coroutine, and
     * an exception from the service ends that coroutine unless the caller catches it.
     */
    suspend fun earnBonusPoints(earnBonusPointsRequest: EarnBonusPointsRequest): EarnBonusPointsResponse {
        return apiService.earnBonusPoints(earnBonusPointsRequest)
    }

    /**
     * Unwrapped like clearAbandonedCart, so both cart calls report failure the same way, by
     * throwing.
     */
    suspend fun getAbandonedCart(getAbandonedCartRequest: GetAbandonedCartRequest): GetAbandonedCartResponse {
        return apiService.getAbandonedCart(getAbandonedCartRequest)
    }

    /**
     * The public name uses the plural Smiles, while the service method and both model types use
     * the singular Smile. Searches need both spellings.
     */
    suspend fun getAboutSmiles(getAboutSmileRequest: GetAboutSmileRequest): GetAboutSmileResponse {
        return apiService.getAboutSmile(getAboutSmileRequest)
    }

    /**
     * Reads details only and changes nothing itself. deleteAccount is the separate call that sends
     * the deletion.
     */
    suspend fun getAccountCancellationDetails(accountCancellationDetailsRequest: AccountCancellationDetailsRequest): AccountCancellationDetailsResponse {
        return apiService.getAccountCancellationDetails(accountCancellationDetailsRequest)
    }

    /**
     * Takes the same OrderTrackingStatusRequest as getOrderTrackingStatus but returns
     * OrderTrackingDetailsResponse. The service method name is plural, getAllOrdersForTracking,
     * while this method's is singular. One request object can be sent to both.
     */
    suspend fun getAllOrderForTracking(orderTrackingStatusRequest: OrderTrackingStatusRequest): OrderTrackingDetailsResponse {
        return apiService.getAllOrdersForTracking(orderTrackingStatusRequest)
    }

    /**
     * The service method is named fetchBirthdayGiftNew. Only the repository name starts with get,
     * so both names have to be searched.
     */
    suspend fun getBirthdayGift(birthdayGiftRequest: BirthdayGiftRequest): BirthdayGiftResponse {
        return apiService.fetchBirthdayGiftNew(birthdayGiftRequest)
    }

    /**
     * Same request and response types as getLiveChatDetails, so a LiveChatRequest built for one
     * can go to the other unchanged. The method called is the only difference.
     */
    suspend fun getChatBotDetailsSuspended(liveChatRequest: LiveChatRequest): LiveChatResponse {
        return apiService.getChatBotDetailsSuspended(liveChatRequest)
    }

    /**
     * The payload type is CitiesListResponse?, so even a result carrying a value may hold null,
     * and callers must null-check inside the ResultData.
     */
    suspend fun getCitiesList(request: CitiesListRequest): ResultData<CitiesListResponse?> {
        return handleAPIResponseSuspend { apiService.getLocationCitiesListNew(request) }

    }


    /**
     * The parameter is named collectionsRequest, as in getCollections, but its type is
     * CollectionDetailsRequest. The compiler therefore rejects passing one method's request to the
     * other.
     */
    suspend fun getCollectionDetails(collectionsRequest: CollectionDetailsRequest): CollectionDetailsResponse {
        return apiService.getCollectionDetails(collectionsRequest)
    }

    /**
     * Unwrapped, unlike getCitiesList, so a caller combining the two must handle one thrown
     * failure and one ResultData.
     */
    suspend fun getCollections(collectionsRequest: CollectionRequest): CollectionResponse {
        return apiService.getCollections(collectionsRequest)
    }

    /**
     * Forwards the request unchanged. Any caching of the returned config items is outside this
     * class, which stores nothing.
     */
    suspend fun getConfigInfoItems(request: GetConfigInfoItemsRequest): GetConfigInfoItemsResponse {
        return apiService.getConfigInfoItems(request)
    }

    /**
     * Keeps the New suffix in its own name, while getDealsForYou and getEligibilityMatrix drop it
     * even though their service methods carry it.
     */
    suspend fun getConsentDialogueNew(request: ConsentDialogueRequest): ConsentDialogueResponse {
        return apiService.getConsentDialogueNew(request)
    }

    /**
     * The service method is getCountriesList. Callers use the shorter getCountries.
     */
    suspend fun getCountries(getCountriesListRequest: GetCountriesListRequest): GetCountriesListResponse {
        return apiService.getCountriesList(getCountriesListRequest)
    }

    /**
     * getCreditCards and getCreditCardsNew take and return identical types. The choice between
     * them only picks the service method, and the same request instance works for both.
     */
    suspend fun getCreditCards(getCreditCardsRequest: GetCreditCardsRequest): GetCreditCardsResponse {
        return apiService.getCreditCards(getCreditCardsRequest)
    }

    /**
     * Same types as getCreditCards. Switching a caller from one to the other needs no change to
     * request building or response handling.
     */
    suspend fun getCreditCardsNew(getCreditCardsRequest: GetCreditCardsRequest): GetCreditCardsResponse {
        return apiService.getCreditCardsNew(getCreditCardsRequest)
    }

    /**
     * The request and response types are named FoodOrderCuisines, while the method and service
     * call say Cuisines, so searches should use both.
     */
    suspend fun getCuisinesList(cuisinesRequest: FoodOrderCuisinesRequest): FoodOrderCuisinesResponse {
        return apiService.getCuisinesList(cuisinesRequest)
    }

    /**
     * The service method carries the New suffix that this method's name drops.
     */
    suspend fun getDealsForYou(dealsForYouRequest: DealsForYouRequest): DealsForYouResponse {
        return apiService.getDealsForYouNew(dealsForYouRequest)
    }

    /**
     * Forwards directly and returns the EHealthResponse without any wrapper.
     */
    suspend fun getEHealth(eHealthRequest: EHealthRequest): EHealthResponse {
        return apiService.getEHealth(eHealthRequest)
    }

    /**
     * The service method getEligibilityMatrixNew is reached through this shorter name.
     */
    suspend fun getEligibilityMatrix(getEligibilityMatrixRequest: GetEligibilityMatrixRequest): GetEligibilityMatrixResponse {
        return apiService.getEligibilityMatrixNew(getEligibilityMatrixRequest)
    }

    /**
     * Uses its own ExplorerOfferRequest, separate from the subscription call below, so the two
     * explorer calls need separately built requests.
     */
    suspend fun getExplorerOffers(request: ExplorerOfferRequest): ExplorerOfferResponse {
        return apiService.getExplorerOffers(request)
    }

    /**
     * Returns ExplorerSubscriptionPackagesResponse, whose name does not follow the request name
     * ExplorerSubscriptionRequest.
     */
    suspend fun getExplorerSubscription(request: ExplorerSubscriptionRequest): ExplorerSubscriptionPackagesResponse {
        return apiService.getExplorerSubscription(request)
    }

    /**
     * Keeps New in its own name, matching the service method's name.
     */
    suspend fun getFAQDetailsNew(request: GetFAQDetailsRequest): GetFAQDetailsResponse {
        return apiService.getFAQDetailsNew(request)
    }

    /**
     * FiltersRequest comes from the getfilters package, while FilterSortResponse comes from
     * getfiltersort. The service method is singular, getFilterList.
     */
    suspend fun getFiltersList(filtersRequest: FiltersRequest): FilterSortResponse {
        return apiService.getFilterList(filtersRequest)
    }

    /**
     * Forwards directly. The banner types come from the smilessubscription package, though the
     * method name refers to food orders.
     */
    suspend fun getFoodOrderSubscriptionBanner(subscriptionBannerRequest: SubscriptionBannerRequest): SubscriptionBannerResponse {
        return apiService.getFoodOrderSubscriptionBanner(subscriptionBannerRequest)
    }

    /**
     * Returns the GuestResponse unchanged. Nothing from it is saved, since no method in this class
     * writes preferences or the database.
     */
    suspend fun getGuestLogin(guestUserLoginRequest: GuestUserLoginRequest): GuestResponse {
        return apiService.getGuestLogin(guestUserLoginRequest)
    }

    /**
     * The request type is GetHomeAdsRequest but the response is the shared GetAdsResponse.
     * getMambaAds uses its own pair of types instead.
     */
    suspend fun getHomeAds(getAdsRequest: GetHomeAdsRequest): GetAdsResponse {
        return apiService.getHomeAds(getAdsRequest)
    }

    /**
     * Accepts the plain BaseRequest type, as getUserLocation and internationalVerificationNumber
     * do, so any subtype instance can be passed. The service method name is singular,
     * getInviteFriendCode.
     */
    suspend fun getInviteFriendsCode(request: BaseRequest): InviteFriendsResponse {
        return apiService.getInviteFriendCode(request)
    }

    /**
     * Goes to the Suspend-suffixed service method. getOccasionThemeCategory takes the same
     * ItemCategoriesRequest and payload type but reaches a different service method and returns
     * ResultData.
     */
    suspend fun getItemCategories(itemCategoriesRequest: ItemCategoriesRequest): ItemCategoriesResponse {
        return apiService.getItemCategoriesSuspend(itemCategoriesRequest)
    }

    /**
     * The service method carries the New suffix and spells LifeStyle with a capital S, unlike the
     * LifestyleOffers model types.
     */
    suspend fun getLifeStyleOffers(lifestyleOffersRequest: LifestyleOffersRequest): LifestyleOffersResponse {
        return apiService.getLifeStyleOffersNew(lifestyleOffersRequest)
    }

    /**
     * Separate from getLifetimeSavingsRequest below. Each has its own request type, so one cannot
     * stand in for the other.
     */
    suspend fun getLifetimeSavingCategory(lifetimeSavingCategoryRequest: LifetimeSavingCategoryRequest): LifetimeSavingCategoryResponse {
        return apiService.getLifetimeSavingCategory(lifetimeSavingCategoryRequest)
    }

    /**
     * The method name ends in Request although it returns GetLifetimeSavingsResponse. The service
     * method spells LifeTime with a capital T.
     */
    suspend fun getLifetimeSavingsRequest(getLifetimeSavingsRequest: GetLifetimeSavingsRequest): GetLifetimeSavingsResponse {
        return apiService.getLifeTimeSavingsRequest(getLifetimeSavingsRequest)
    }

    /**
     * Shares LiveChatRequest and LiveChatResponse with getChatBotDetailsSuspended, and only the
     * service method differs.
     */
    suspend fun getLiveChatDetails(liveChatRequest: LiveChatRequest): LiveChatResponse {
        return apiService.getLiveChatDetails(liveChatRequest)
    }


    /**
     * Returns the series response directly, so errors surface as exceptions.
     */
    suspend fun getLotterySeries(getLotterySeriesRequest: GetLotterySeriesRequest): GetLotterySeriesResponse {
        return apiService.getLotterySeries(getLotterySeriesRequest)
    }


    /**
     * The service method is getMambaNewAds. Request and response use the GetFoodScreenAds names,
     * so three different names refer to this one call.
     */
    suspend fun getMambaAds(getFoodScreenAdsRequest: GetFoodScreenAdsRequest): GetFoodScreenAdsResponse {
        return apiService.getMambaNewAds(getFoodScreenAdsRequest)
    }

    /**
     * One of four ManCity calls, each with its own request type, so no request object is shared
     * among them.
     */
    suspend fun getManCityPlayers(request: ManCityGetPlayersRequest): ManCityGetPlayersResponse {
        return apiService.getManCityPlayers(request)
    }

    /**
     * Returns TeamRanking, not a ...Response class, and forwards to getManCityTeamRanking on the
     * service.
     */
    suspend fun getManCityRankings(request: ManCityGetTeamRankingRequest): TeamRanking {
        return apiService.getManCityTeamRanking(request)
    }

    /**
     * Forwards the subscription request directly and returns the service's result unchanged.
     */
    suspend fun getManCitySubscription(request: ManCitySubscriptionRequest): ManCitySubscriptionResponse {
        return apiService.getManCitySubscription(request)
    }

    /**
     * The service method and the request say TeamNews, while the response type is
     * ManCityTeamNewsResponse.
     */
    suspend fun getManCityTeamNews(request: ManCityGetTeamNewsRequest): ManCityTeamNewsResponse {
        return apiService.getManCityTeamNews(request)
    }


    /**
     * Carries the same payload type as getItemCategories, but wrapped in ResultData and nullable.
     * Code moving between the two must unwrap and null-check.
     */
    suspend fun getOccasionThemeCategory(request: ItemCategoriesRequest): ResultData<ItemCategoriesResponse?> {
        return handleAPIResponseSuspend { apiService.getOccasionThemeCategory(request) }

    }

    /**
     * Takes the same ItemCategoriesRequest as getOccasionThemeCategory but yields
     * OccasionThemeDetailResponse?, so one request instance can drive both calls.
     */
    suspend fun getOccasionThemeDetail(request: ItemCategoriesRequest): ResultData<OccasionThemeDetailResponse?> {
        return handleAPIResponseSuspend { apiService.getOccasionThemeDetails(request) }

    }

    /**
     * Unwrapped, so any failure reaches the caller as an exception from the service.
     */
    suspend fun getOfferCategories(getOffersCategoryRequest: GetOffersCategoryRequest): GetOffersCategoryResponse {
        return apiService.getOfferCategories(getOffersCategoryRequest)
    }

    /**
     * Returns the details directly. No local copy is kept, so each call goes back to the service.
     */
    suspend fun getOfferDetails(offerDetailsRequest: OfferDetailsRequest): OfferDetailsResponse {
        return apiService.getOfferDetails(offerDetailsRequest)
    }

    /**
     * Its response type, OffersCategoryListResponse, is also what searchOffers returns, so the
     * same parsing code can serve both.
     */
    suspend fun getOffersCategoryList(offersCategoryListRequest: OffersCategoryListRequest): OffersCategoryListResponse {
        return apiService.getOffersCategoryList(offersCategoryListRequest)
    }

    /**
     * The service method is getOffersFiltersNew, while the repository name is
     * getOffersFiltersList.
     */
    suspend fun getOffersFiltersList(getOffersFiltersRequest: GetOffersFiltersRequest): GetOffersFiltersResponse {
        return apiService.getOffersFiltersNew(getOffersFiltersRequest)
    }

    /**
     * Its parameter is just named input. The service method carries the New suffix.
     */
    suspend fun getOrderConfirmStatus(input: OrderConfirmStatusRequest): OrderConfirmStatusResponse {
        return apiService.getOrderConfirmStatusNew(input)
    }

    /**
     * Forwards to the New-suffixed service method and returns OrderDetailsResponse unchanged.
     */
    suspend fun getOrderDetails(orderDetailsRequest: OrderDetailsRequest): OrderDetailsResponse {
        return apiService.getOrderDetailsNew(orderDetailsRequest)
    }

    /**
     * Reads the rating state. submitOrderRating is the separate call that sends a rating.
     */
    suspend fun getOrderRating(orderRatingRequest: OrderRatingRequest): OrderRatingResponse {
        return apiService.getOrderRatingNew(orderRatingRequest)
    }

    /**
     * Same request type as getAllOrderForTracking but a different response type, so which method
     * is called decides what shape comes back.
     */
    suspend fun getOrderTrackingStatus(orderTrackingStatusRequest: OrderTrackingStatusRequest): OrderTrackingStatusResponse {
        return apiService.getOrderTrackingStatus(orderTrackingStatusRequest)
    }

    /**
     * Despite ending in Request, it returns GetPartnerResponse, and the service method has the
     * same name.
     */
    suspend fun getPartnerRequest(getPartnerRequest: GetPartnerRequest): GetPartnerResponse {
        return apiService.getPartnerRequest(getPartnerRequest)
    }

    /**
     * The service method is getPaymentAccountsData. Types come from the billpayment package.
     */
    suspend fun getPaymentAccounts(paymentLinkedAccountRequest: PaymentLinkedAccountRequest): PaymentLinkedAccountResponse {
        return apiService.getPaymentAccountsData(paymentLinkedAccountRequest)
    }

    /**
     * getPaymentInfo and getPaymentInfoNew take and return identical types and differ only in the
     * service method.
     */
    suspend fun getPaymentInfo(paymentInfoRequest: PaymentInfoRequest): PaymentInfoResponse {
        return apiService.getPaymentInfo(paymentInfoRequest)
    }

    /**
     * Same types as getPaymentInfo, so callers can switch between them without changing how they
     * build requests or read responses.
     */
    suspend fun getPaymentInfoNew(paymentInfoRequest: PaymentInfoRequest): PaymentInfoResponse {
        return apiService.getPaymentInfoNew(paymentInfoRequest)
    }

    /**
     * The method name is singular, but the service method and both types are plural and the
     * service name carries New.
     */
    suspend fun getPopularRestaurant(getPopularRestaurantsRequest: GetPopularRestaurantsRequest): GetPopularRestaurantsResponse {
        return apiService.getPopularRestaurantsNew(getPopularRestaurantsRequest)
    }

    /**
     * The parameter accepts null and passes it on unchanged. This layer adds no check, so the
     * result of a null request is decided by the service.
     */
    suspend fun getProfilePin(profilePinRequest: ProfilePinRequest?): ProfilePinResponse {
        return apiService.getProfilePin(profilePinRequest)
    }

    /**
     * Ends in Request but returns the promo code list response. The service method has the same
     * name.
     */
    suspend fun getPromoCodeListRequest(getAllPromoCodesListRequest: GetAllPromoCodesListRequest): GetAllPromoCodesListResponse {
        return apiService.getPromoCodeListRequest(getAllPromoCodesListRequest)
    }

    /**
     * Forwards to getQuickAccess. The response type adds Section to that name.
     */
    suspend fun getQuickAccessSectionInfo(request: QuickAccessRequest): QuickAccessSectionResponse {
        return apiService.getQuickAccess(request)
    }

    /**
     * One of two overloads named getRecommendedOffers. Kotlin picks by argument type, so passing a
     * GetRecommendedSearchRequest selects this one and returns GetRecommendedSearchResponse. A
     * GetRecommendedOffersRequest selects the last method in the class instead. The service call
     * is overloaded the same way.
     */
    suspend fun getRecommendedOffers(getRecommendedSearchRequest: GetRecommendedSearchRequest): GetRecommendedSearchResponse {
        return apiService.getRecommendedOffers(getRecommendedSearchRequest)
    }

    /**
     * The parameter is named resourcesRequest while its type is ResourceRequest, singular.
     */
    suspend fun getResources(resourcesRequest: ResourceRequest): ResourceResponse {
        return apiService.getResources(resourcesRequest)
    }

    /**
     * Forwards to the New-suffixed service method getRestaurantsListNew.
     */
    suspend fun getRestaurantList(restaurantsRequest: RestaurantsRequest): RestaurantsResponse {
        return apiService.getRestaurantsListNew(restaurantsRequest)
    }

    /**
     * Goes to the Suspend-suffixed service method. The method name says Reward and the types say
     * Rewards.
     */
    suspend fun getRewardPoints(rewardsPointsRequest: RewardsPointsRequest): RewardsPointsResponse {
        return apiService.getRewardsPointsSuspend(rewardsPointsRequest)
    }

    /**
     * Returns SectionsResponse directly, and failures are thrown.
     */
    suspend fun getSections(sectionsRequest: SectionsRequest): SectionsResponse {
        return apiService.getSections(sectionsRequest)
    }

    /**
     * Wrapped in ResultData with a nullable payload, so callers check both the wrapper and for
     * null.
     */
    suspend fun getSegmentBenefits(request: SegmentBenefitsRequest): ResultData<SegmentBenefitsResponse?> {
        return handleAPIResponseSuspend { apiService.getSegmentBenefits(request) }
    }

    /**
     * A null request is accepted and forwarded as is. Any handling of null is up to the service.
     */
    suspend fun getSmilesCard(smilesCardRequest: SmilesCardRequest?): SmilesCardResponse {
        return apiService.getSmilesCard(smilesCardRequest)
    }

    /**
     * Keeps New in its own name, matching the service method.
     */
    suspend fun getSortingListNew(sortingListRequest: SortingListRequest): SortingListResponse {
        return apiService.getSortingListNew(sortingListRequest)
    }

    /**
     * The service method is discoverStories, so a search for getStories will not find it.
     */
    suspend fun getStories(storiesRequest: StoriesRequest): StoriesResponse {
        return apiService.discoverStories(storiesRequest)
    }

    /**
     * Accepts a nullable request and forwards it unchanged, as getProfilePin and getSmilesCard do.
     */
    suspend fun getSubscriptionOfferTerms(lifestyleOfferTermsRequest: LifestyleOfferTermsRequest?): LifestyleOfferTermsResponse {
        return apiService.getSubscriptionOfferTerms(lifestyleOfferTermsRequest)
    }

    /**
     * Request and response names differ in number: TopBrandDetailsRequest against
     * TopBrandsDetailsResponse.
     */
    suspend fun getTopBrandsDetailsList(topBrandsDetailsRequest: TopBrandDetailsRequest): TopBrandsDetailsResponse {
        return apiService.getTopBrandsDetailsList(topBrandsDetailsRequest)
    }

    /**
     * Separate from the details call above. Each has its own request type, so a list request
     * cannot fetch details.
     */
    suspend fun getTopBrandsList(topBrandsRequest: TopBrandsRequest): TopBrandsResponse {
        return apiService.getTopBrandsList(topBrandsRequest)
    }

    /**
     * getTravelPartnerUrl and getTravelPartnerUrlSuspended share request and response types and
     * differ only in the service method.
     */
    suspend fun getTravelPartnerUrl(getTravelPartnerUrlRequest: GetTravelPartnerUrlRequest): GetTravelPartnerUrlResponse {
        return apiService.getTravelPartnerUrl(getTravelPartnerUrlRequest)
    }

    /**
     * Same types as getTravelPartnerUrl, so one request instance can go to either service method.
     */
    suspend fun getTravelPartnerUrlSuspended(getTravelPartnerUrlRequest: GetTravelPartnerUrlRequest): GetTravelPartnerUrlResponse {
        return apiService.getTravelPartnerUrlSuspended(getTravelPartnerUrlRequest)
    }

    /**
     * Reads CBD details. saveUserCbdDetails is the write call, with its own request type.
     */
    suspend fun getUserCbdDetails(userCBDDetailsRequest: UserCBDDetailsRequest): UserCBDDetailsResponse {
        return apiService.getUserCbdDetails(userCBDDetailsRequest)
    }

    /**
     * Takes only a BaseRequest, so any subtype can be passed. The response type lives in the
     * addressbook package.
     */
    suspend fun getUserLocation(request: BaseRequest): GetUserLocationResponse {
        return apiService.getUserLocation(request)
    }

    /**
     * Keeps New in its own name, matching the service method.
     */
    suspend fun getVideoTutorialNew(getVideoTutorialRequest: GetVideoTutorialRequest): GetVideoTutorialResponse {
        return apiService.getVideoTutorialNew(getVideoTutorialRequest)
    }

    /**
     * Reads voucher details and returns them unwrapped.
     */
    suspend fun getVoucherDetails(getVoucherDetailsRequest: GetVoucherDetailsRequest): GetVoucherDetailsResponse {
        return apiService.getVoucherDetails(getVoucherDetailsRequest)
    }

    /**
     * The method starts with get, but both types describe a voucher gift, and the result is
     * returned unchanged.
     */
    suspend fun getVoucherGift(voucherGiftRequest: VoucherGiftRequest): VoucherGiftResponse {
        return apiService.getVoucherGift(voucherGiftRequest)
    }

    /**
     * Takes a BaseRequest and returns InternationalNumberVerificationResponse. The method and
     * service names order the words differently from the type.
     */
    suspend fun internationalVerificationNumber(baseRequest: BaseRequest): InternationalNumberVerificationResponse {
        return apiService.internationalVerificationNumber(baseRequest)
    }

    /**
     * Takes a non-null SubscribeRequest. subscribeLifeStyleOffer takes a nullable one and
     * subscribeLifeStyleOfferNew returns ResultData, so three subscribe paths share one request
     * type.
     */
    suspend fun lifestyleSubscribeNew(subscribeRequest: SubscribeRequest): SubscribeResponse {
        return apiService.lifestyleSubscribeNew(subscribeRequest)
    }

    /**
     * Returns LoginTouchIdResponse directly, and no login state is kept in this class.
     */
    suspend fun loginTouchId(loginTouchIdRequest: LoginTouchIdRequest): LoginTouchIdResponse {
        return apiService.loginTouchId(loginTouchIdRequest)
    }

    /**
     * Forwards the registration request directly, and failures are thrown.
     */
    suspend fun mambaRegistration(mambaRegistrationRequest: MambaRegistrationRequest): MambaRegistrationResponse {
        return apiService.mambaRegistration(mambaRegistrationRequest)
    }

    /**
     * Named for ordering again, but it takes OrderHistoryRequest, returns OrderHistoryResponse and
     * calls getOrderAgain.
     */
    suspend fun orderAgain(orderHistoryRequest: OrderHistoryRequest): OrderHistoryResponse {
        return apiService.getOrderAgain(orderHistoryRequest)
    }

    /**
     * The service method is orderCancelTracking. The pause and resume methods below follow the
     * same pattern with their own request types.
     */
    suspend fun orderCancel(orderCancelRequest: OrderCancelRequest): OrderCancelResponse {
        return apiService.orderCancelTracking(orderCancelRequest)
    }

    /**
     * Forwards to orderPauseTracking. orderResume is the matching call with its own request type.
     */
    suspend fun orderPause(pauseOrder: OrderPauseRequest): OrderPauseResponse {
        return apiService.orderPauseTracking(pauseOrder)
    }

    /**
     * The service method is resumeOrderTracking, with the word order reversed from
     * orderPauseTracking.
     */
    suspend fun orderResume(orderResumeRequest: OrderResumeRequest): OrderResumeResponse {
        return apiService.resumeOrderTracking(orderResumeRequest)
    }

    /**
     * spinWheelOptIn is a separate call with its own request type. This method does not call it
     * first.
     */
    suspend fun playSpinTheWheel(playSpinTheWheelRequest: PlaySpinTheWheelRequest): PlaySpinTheWheelResponse {
        return apiService.playSpinTheWheel(playSpinTheWheelRequest)
    }

    /**
     * Forwards to reOrderFoodNew. It is separate from orderAgain, which uses the order history
     * types.
     */
    suspend fun reOrderFood(request: ReOrderRequest): ReOrderResponse {
        return apiService.reOrderFoodNew(request)
    }

    /**
     * Returns VoucherRedeemResponse unwrapped, so a failed redemption reaches the caller as an
     * exception.
     */
    suspend fun redeemVoucher(voucherRedeemRequest: VoucherRedeemRequest): VoucherRedeemResponse {
        return apiService.redeemVoucher(voucherRedeemRequest)
    }

    /**
     * Suspended appears in both names. Like the other unwrapped methods, it throws on failure.
     */
    suspend fun registerGamificationEventSuspended(registerEventRequest: RegisterEventRequest): RegisterEventResponse {
        return apiService.registerGamificationEventSuspended(registerEventRequest)
    }

    /**
     * Unlike registerGamificationEventSuspended, this one is wrapped, and its payload type is
     * non-null, as in checkAppLauncher.
     */
    suspend fun registerPersonalizationEventSuspended(
        registerPersonalizationEventRequest: RegisterPersonalizationEventRequest
    ): ResultData<RegisterPersonalizationEventResponse> {
        return handleAPIResponseSuspend {
            apiService.registerPersonalizationEventSuspended(
                registerPersonalizationEventRequest
            )
        }
    }

    /**
     * V2 appears only here and on the service method. The nullable payload means callers must
     * null-check inside the ResultData.
     */
    suspend fun saveUpdateAddressV2(request: SaveUpdateAddressRequest): ResultData<SaveUpdateAddressResponse?> {
        return handleAPIResponseSuspend { apiService.saveUpdateAddressV2(request) }
    }

    /**
     * The parameter is named userCBDDetailsRequest but is a nullable SaveUserCbdRequest. It is
     * forwarded unchanged to saveUserCBDDetail.
     */
    suspend fun saveUserCbdDetails(userCBDDetailsRequest: SaveUserCbdRequest?): SaveUserCbdResponse {
        return apiService.saveUserCBDDetail(userCBDDetailsRequest)
    }

    /**
     * Returns ScratchWinResponse directly, and the service throws on failure.
     */
    suspend fun scratchWinDetail(scratchWinRequest: ScratchWinRequest): ScratchWinResponse {
        return apiService.scratchWinDetail(scratchWinRequest)
    }

    /**
     * The service method is foodSearch. The repository name puts the verb first.
     */
    suspend fun searchFood(request: GetFoodSearchRequest): GetFoodSearchResponse {
        return apiService.foodSearch(request)
    }

    /**
     * Returns OffersCategoryListResponse, the same type as getOffersCategoryList, so search
     * results and category listings share one shape.
     */
    suspend fun searchOffers(searchOffersRequest: SearchOffersRequest): OffersCategoryListResponse {
        return apiService.searchOffers(searchOffersRequest)
    }

    /**
     * Forwards to the New-suffixed service method. verifyEmailLink is the separate call for the
     * emailed link.
     */
    suspend fun sendVerificationEmail(sendVerificationEmailRequest: SendVerificationEmailRequest): SendVerificationEmailResponse {
        return apiService.sendVerificationEmailNew(sendVerificationEmailRequest)
    }

    /**
     * The parameter is named spinTheWheelRequest, but its type is SpinTheWheelOptInRequest, not
     * PlaySpinTheWheelRequest.
     */
    suspend fun spinWheelOptIn(spinTheWheelRequest: SpinTheWheelOptInRequest): SpinTheWheelOptInResponse {
        return apiService.spinWheelOptIn(spinTheWheelRequest)
    }

    /**
     * Forwards to submitOrderRatingNew. getOrderRating is the separate read.
     */
    suspend fun submitOrderRating(submitRatingRequest: SubmitRatingRequest): SubmitRatingResponse {
        return apiService.submitOrderRatingNew(submitRatingRequest)
    }

    /**
     * Accepts a null request and returns the response unwrapped, unlike
     * subscribeLifeStyleOfferNew, which requires a request and wraps the result.
     */
    suspend fun subscribeLifeStyleOffer(subscribeRequest: SubscribeRequest?): SubscribeResponse {
        return apiService.subscribeLifeStyleOffer(subscribeRequest)
    }

    /**
     * Same request type as subscribeLifeStyleOffer, but the caller gets a ResultData whose payload
     * may be null instead of a thrown failure.
     */
    suspend fun subscribeLifeStyleOfferNew(subscribeRequest: SubscribeRequest): ResultData<SubscribeResponse?> {
        return handleAPIResponseSuspend {
            apiService.subscribeLifeStyleOfferNew(subscribeRequest)
        }
    }

    /**
     * The nullable request is forwarded to updateAppLanguageNew, whose name adds App and New.
     */
    suspend fun updateLanguage(updateLanguageRequest: UpdateLanguageRequest?): UpdateLanguageResponse {
        return apiService.updateAppLanguageNew(updateLanguageRequest)
    }

    /**
     * Accepts a nullable request and passes it on unchanged. Any null handling is up to the
     * service.
     */
    suspend fun updateLocation(updateLocationRequest: UpdateLocationRequest?): UpdateLocationResponse {
        return apiService.updateLocation(updateLocationRequest)
    }

    /**
     * A multipart upload whose parts the caller builds. requestBody and filePart may be null, and
     * partMap must be a non-null map but may be empty. All three are forwarded as given.
     */
    suspend fun updateUserProfile(
        requestBody: RequestBody?,
        filePart: MultipartBody.Part?, partMap: Map<String, RequestBody>
    ): UpdateUserProfileResponse {
        return apiService.updateUserProfile(requestBody, filePart, partMap)
    }

    /**
     * Returns UpdateWishListResponse directly, and the class keeps no copy of the wish list.
     */
    suspend fun updateWishList(updateWishListRequest: UpdateWishListRequest): UpdateWishListResponse {
        return apiService.updateWishList(updateWishListRequest)
    }

    /**
     * The service method is verifyAppVersion, while this method says validate. The result is
     * wrapped with a nullable payload.
     */
    suspend fun validateAppVersion(validateAppVersionRequest: ValidateAppVersionRequest): ResultData<ValidateAppVersionResponse?> {
        return handleAPIResponseSuspend { apiService.verifyAppVersion(validateAppVersionRequest) }
    }

    /**
     * Unwrapped, so a failure is thrown to the caller instead of coming back as ResultData.
     */
    suspend fun validateEmail(validateEmailRequest: ValidateEmailRequest): ValidateEmailResponse {
        return apiService.validateEmail(validateEmailRequest)
    }

    /**
     * validateGiftCode and validateGiftCodeNew share the request type. This one returns the
     * response directly, while the New one wraps it.
     */
    suspend fun validateGiftCode(validateGiftCodeRequest: ValidateGiftCodeRequest): ValidateGiftCodeResponse {
        return apiService.validateGiftCode(validateGiftCodeRequest)
    }

    /**
     * Same request as validateGiftCode, but the payload inside the ResultData is typed
     * ValidateGiftCodeResponse? and needs a null check.
     */
    suspend fun validateGiftCodeNew(validateGiftCodeRequest: ValidateGiftCodeRequest): ResultData<ValidateGiftCodeResponse?> {
        return handleAPIResponseSuspend {
            apiService.validateGiftCodeNew(validateGiftCodeRequest)
        }
    }

    /**
     * Validates promo and gift together in one request. validatePromoCode and validateGiftCode are
     * the single-code calls.
     */
    suspend fun validatePromoAndGift(validatePromoAndGiftRequest: ValidatePromoAndGiftRequest): ValidatePromoAndGiftResponse {
        return apiService.validatePromoAndGift(validatePromoAndGiftRequest)
    }

    /**
     * Takes a ValidatePromoCodeRequest, separate from validatePromoAndGift. Which method is called
     * decides the request shape.
     */
    suspend fun validatePromoCode(validatePromoCodeRequest: ValidatePromoCodeRequest): ValidatePromoCodeResponse {
        return apiService.validatePromoCode(validatePromoCodeRequest)
    }

    /**
     * The service method carries the New suffix. sendVerificationEmail is the call that sends the
     * link.
     */
    suspend fun verifyEmailLink(emailVerificationLinkRequest: EmailVerificationLinkRequest): EmailVerificationLinkResponse {
        return apiService.verifyEmailLinkNew(emailVerificationLinkRequest)
    }

    /**
     * Its parameter is named walletPaymentRequest but has the same CreatePaymentRequest type as
     * createPayment. Only the service method differs.
     */
    suspend fun walletPayment(walletPaymentRequest: CreatePaymentRequest): CreatePaymentResponse {
        return apiService.walletPayment(walletPaymentRequest)
    }

    /**
     * The second getRecommendedOffers overload. A GetRecommendedOffersRequest argument resolves
     * here and returns GetRecommendedOffersResponse, while a GetRecommendedSearchRequest resolves
     * to the earlier overload.
     */
    suspend fun getRecommendedOffers(getRecommendedOffersRequest: GetRecommendedOffersRequest): GetRecommendedOffersResponse {
        return apiService.getRecommendedOffers(getRecommendedOffersRequest)
    }
}
