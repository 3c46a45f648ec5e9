/*
 * Declares the app's HTTP API as a Retrofit interface. A Retrofit instance generates a proxy from
 * it, and that proxy turns each method call into one POST to a path relative to the configured
 * base URL. Every method except the multipart profile update sends a single request model as the
 * body. The converter configured on that instance serializes the body and decodes the reply into
 * the declared return model. Calls come in three styles: suspend functions returning the model,
 * suspend functions returning retrofit2.Response for callers that read the status themselves, and
 * RxJava 2 Observables that run the request on subscription. Many paths are declared more than
 * once, in different styles or with different models, so a change to an endpoint's path or
 * contract has to be repeated on every declaration that shares it.
 */
package ae.quavivik.smiles.network.retrofit

import ae.quavivik.smiles.core.models.addressbook.GetUserLocationResponse
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountRequest
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse
import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersRequest
import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersResponse
import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsRequest
import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsResponse
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListRequest
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListResponse
import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionRequest
import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionResponse
import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsRequest
import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsResponse
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountRequest
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountResponse
import ae.quavivik.smiles.core.models.blockchain.MembershipDataRequest
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse
import ae.quavivik.smiles.core.models.blockchain.StampLoginLogoutRequest
import ae.quavivik.smiles.core.models.blockchain.StampLoginLogoutResponse
import ae.quavivik.smiles.core.models.blockchain.StampOTPHashRequest
import ae.quavivik.smiles.core.models.blockchain.StampOTPHashResponse
import ae.quavivik.smiles.core.models.blockchain.loyaltytoetihadpoints.LoyaltyToEtihadPointsRequest
import ae.quavivik.smiles.core.models.blockchain.loyaltytoetihadpoints.LoyaltyToEtihadPointsResponse
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdRequest
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse
import ae.quavivik.smiles.core.models.collectiondetails.CollectionDetailsRequest
import ae.quavivik.smiles.core.models.collectiondetails.CollectionDetailsResponse
import ae.quavivik.smiles.core.models.collections.CollectionRequest
import ae.quavivik.smiles.core.models.collections.CollectionResponse
import ae.quavivik.smiles.core.models.devices.AddDeliveryAddressRequest
import ae.quavivik.smiles.core.models.devices.CashToPointsRequest
import ae.quavivik.smiles.core.models.devices.CashToPointsResponse
import ae.quavivik.smiles.core.models.devices.CheckingEligibilityResponse
import ae.quavivik.smiles.core.models.devices.Device
import ae.quavivik.smiles.core.models.devices.DeviceCheckEligibilityRequest
import ae.quavivik.smiles.core.models.devices.DeviceDetailsRequestModel
import ae.quavivik.smiles.core.models.devices.DeviceShopPaymentRequest
import ae.quavivik.smiles.core.models.devices.DevicesCategoriesRequest
import ae.quavivik.smiles.core.models.devices.DevicesCategoriesResponse
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeRequest
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeResponse
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesRequest
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesResponse
import ae.quavivik.smiles.core.models.devices.GetDevicesRequest
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse
import ae.quavivik.smiles.core.models.devices.MultipleAvailabilitiesRequest
import ae.quavivik.smiles.core.models.devices.MultipleAvailabilitiesResponse
import ae.quavivik.smiles.core.models.devices.NotifyMeRequest
import ae.quavivik.smiles.core.models.devices.NotifyMeResponse
import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationRequest
import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationResponse
import ae.quavivik.smiles.core.models.devices.autopay.AutoPayManageResponseModel
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderRequest
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderResponse
import ae.quavivik.smiles.core.models.ehealth.EHealthRequest
import ae.quavivik.smiles.core.models.ehealth.EHealthResponse
import ae.quavivik.smiles.core.models.gamification.getbadgelist.GetBadgeListRequest
import ae.quavivik.smiles.core.models.gamification.getbadgelist.GetBadgeListResponse
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.GetEarnedTicketsRequest
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.GetEarnedTicketsResponse
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesRequest
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesResponse
import ae.quavivik.smiles.core.models.gamification.getpuzzledetails.GetPuzzleDetailsRequest
import ae.quavivik.smiles.core.models.gamification.getpuzzledetails.GetPuzzleDetailsResponse
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.GetPuzzleListRequest
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.GetPuzzleListResponse
import ae.quavivik.smiles.core.models.gamification.getraffledetails.GetRaffleDetailsRequest
import ae.quavivik.smiles.core.models.gamification.getraffledetails.GetRaffleDetailsResponse
import ae.quavivik.smiles.core.models.gamification.getraffleresults.GetRaffleResultsRequest
import ae.quavivik.smiles.core.models.gamification.getraffleresults.GetRaffleResultsResponse
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.PlayTreasureChestRequest
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.PlayDailyScratchCardRequest
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.PlayDailyScratchCardResponse
import ae.quavivik.smiles.core.models.gamification.playpuzzle.PlayPuzzleResponse
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelRequest
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelResponse
import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsRequest
import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsResponse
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
import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersRequest
import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersResponse
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsRequest
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsResponse
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixRequest
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixResponse
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersRequest
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersResponse
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse
import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListRequest
import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.core.models.home.switchtoetisalaturl.SwitchToEtisalatURLRequest
import ae.quavivik.smiles.core.models.home.switchtoetisalaturl.SwitchToEtisalatURLResponse
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesRequest
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesResponse
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherRequest
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherResponse
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpResponse
import ae.quavivik.smiles.core.models.login.createotp.EmailVerificationOTPResponse
import ae.quavivik.smiles.core.models.login.createotp.SendEmailOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.VerifyEmailOTPRequest
import ae.quavivik.smiles.core.models.login.deviceauthtoken.DeviceAuthTokenRequest
import ae.quavivik.smiles.core.models.login.deviceauthtoken.DeviceAuthTokenResponse
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdRequest
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdResponse
import ae.quavivik.smiles.core.models.login.enroll.EnrollRequest
import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusRequest
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusResponse
import ae.quavivik.smiles.core.models.login.guest.GuestResponse
import ae.quavivik.smiles.core.models.login.guest.login.GuestUserLoginRequest
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaRequest
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaResponse
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdRequest
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdResponse
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenRequest
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenResponse
import ae.quavivik.smiles.core.models.login.termsandconditions.TermsAndConditionsRequest
import ae.quavivik.smiles.core.models.login.termsandconditions.TermsAndConditionsResponse
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionRequest
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionResponse
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailRequest
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailResponse
import ae.quavivik.smiles.core.models.login.validatereferalcode.ValidateReferralCodeRequest
import ae.quavivik.smiles.core.models.login.validatereferalcode.ValidateReferralCodeResponse
import ae.quavivik.smiles.core.models.login.verifylogindetails.VerifyLoginDetailsRequest
import ae.quavivik.smiles.core.models.login.verifylogindetails.VerifyLoginDetailsResponse
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpRequest
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpResponse
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesRequest
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesResponse
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsRequest
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsResponse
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
import ae.quavivik.smiles.core.models.mamba.cart.AddToCartWithChoiceRequest
import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsRequest
import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsResponse
import ae.quavivik.smiles.core.models.mamba.cart.CartRequest
import ae.quavivik.smiles.core.models.mamba.cart.CartResponse
import ae.quavivik.smiles.core.models.mamba.cart.CartSummaryRequest
import ae.quavivik.smiles.core.models.mamba.cart.CartSummaryResponse
import ae.quavivik.smiles.core.models.mamba.cart.ReduceFromCartWithChoiceRequest
import ae.quavivik.smiles.core.models.mamba.cart.UpdateCartItemRequest
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferRequest
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderType
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderTypeRequest
import ae.quavivik.smiles.core.models.mamba.defaultaddress.DefaultAddressRequest
import ae.quavivik.smiles.core.models.mamba.defaultaddress.DefaultAddressResponse
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerOfferRequest
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerOfferResponse
import ae.quavivik.smiles.core.models.mamba.explorer.subscription.ExplorerSubscriptionPackagesResponse
import ae.quavivik.smiles.core.models.mamba.explorer.subscription.ExplorerSubscriptionRequest
import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantRequest
import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantResponse
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesRequest
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesResponse
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListRequest
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListResponse
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersRequest
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersResponse
import ae.quavivik.smiles.core.models.mamba.getfiltersort.FilterSortResponse
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsRequest
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsResponse
import ae.quavivik.smiles.core.models.mamba.getpopularrestaurants.GetPopularRestaurantsRequest
import ae.quavivik.smiles.core.models.mamba.getpopularrestaurants.GetPopularRestaurantsResponse
import ae.quavivik.smiles.core.models.mamba.getresturantinfo.RestaurantInfoRequest
import ae.quavivik.smiles.core.models.mamba.getresturantinfo.RestaurantInfoResponse
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListRequest
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListResponse
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartRequest
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartResponse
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
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeRequest
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeResponse
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoRequest
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressRequest
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressResponse
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderRequest
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressRequest
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.SearchRestaurantRequest
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.SearchRestaurantResponse
import ae.quavivik.smiles.core.models.mamba.stories.StoriesRequest
import ae.quavivik.smiles.core.models.mamba.stories.StoriesResponse
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.core.models.mamba.validatebogo.ValidateBogoOfferRequest
import ae.quavivik.smiles.core.models.mamba.validatebogo.ValidateBogoOfferResponse
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderRequest
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderResponse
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
import ae.quavivik.smiles.core.models.offerlisting.getlocations.GetLocationsRequest
import ae.quavivik.smiles.core.models.offerlisting.getlocations.GetLocationsResponse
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
import ae.quavivik.smiles.core.models.search.getsearchtags.GetSearchTagsRequest
import ae.quavivik.smiles.core.models.search.getsearchtags.GetSearchTagsResponse
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchRequest
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchResponse
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchRequest
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchResponse
import ae.quavivik.smiles.core.models.search.searchoffers.SearchOffersRequest
import ae.quavivik.smiles.core.models.sections.SectionsRequest
import ae.quavivik.smiles.core.models.sections.SectionsResponse
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressRequest
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressResponse
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberRequest
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberResponse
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
import ae.quavivik.smiles.core.models.settings.getfaqs.GetFAQsRequest
import ae.quavivik.smiles.core.models.settings.getfaqs.GetFAQsResponse
import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsRequest
import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsResponse
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsRequest
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsResponse
import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesRequest
import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesResponse
import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsRequest
import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsResponse
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersRequest
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersResponse
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse
import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersRequest
import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersResponse
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersRequest
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryRequest
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryResponse
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.gettravelsection.GetTravelSectionRequest
import ae.quavivik.smiles.core.models.settings.gettravelsection.GetTravelSectionResponse
import ae.quavivik.smiles.core.models.settings.insurance.GetInsuranceSectionRequest
import ae.quavivik.smiles.core.models.settings.insurance.GetInsuranceSectionResponse
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryRequest
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryResponse
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountRequest
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.logout.LogOutRequest
import ae.quavivik.smiles.core.models.settings.logout.LogOutResponse
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinRequest
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinResponse
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailRequest
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailResponse
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailResponse
import ae.quavivik.smiles.core.models.settings.setprimaryaccount.SetPrimaryAccountRequest
import ae.quavivik.smiles.core.models.settings.setprimaryaccount.SetPrimaryAccountResponse
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardRequest
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardResponse
import ae.quavivik.smiles.core.models.settings.updateaccount.UpdateLinkedAccountRequest
import ae.quavivik.smiles.core.models.settings.updateaccount.UpdateLinkedAccountResponse
import ae.quavivik.smiles.core.models.settings.updateaccountstatus.UpdateAccountStatusRequest
import ae.quavivik.smiles.core.models.settings.updateaccountstatus.UpdateAccountStatusResponse
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsRequest
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsResponse
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageRequest
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageResponse
import ae.quavivik.smiles.core.models.settings.updatenotificationflag.UpdateNotificationFlagRequest
import ae.quavivik.smiles.core.models.settings.updatenotificationflag.UpdateNotificationFlagResponse
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkRequest
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifeStylePromoOfferResponse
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
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListRequest
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListResponse
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundRequest
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundResponse
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftRequest
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftResponse
import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftRequest
import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftResponse
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftRequest
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftResponse
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemRequest
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemResponse
import ae.quavivik.smiles.core.models.welcome.buymegapromo.BuyMegaPromoRequest
import ae.quavivik.smiles.core.models.welcome.buymegapromo.BuyMegaPromoResponse
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosRequest
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ApiService {

    /**
     * A suspend function with a plain model return throws retrofit2.HttpException for any non-2xx
     * status. It throws KotlinNullPointerException for a 2xx reply without a body, and IOException
     * for network failures, so the caller's try/catch is the only error path.
     */
    @POST("login/verify-otp")
    suspend fun verifyOtp(@Body verifyOtpRequest: VerifyOtpRequest?): VerifyOtpResponse

    /**
     * The same path is declared as the Observable method getPaymentAccounts further down, with
     * identical request and response types, so both must change together.
     */
    @POST("payment/get-payment-linked-accounts")
    suspend fun getPaymentAccountsData(@Body paymentLinkedAccountRequest: PaymentLinkedAccountRequest?): PaymentLinkedAccountResponse

    /**
     * This path has three declarations: this one, getCreditCardsList as an Observable and
     * getCreditCards as a second suspend function with the same signature. A change to the request
     * or response model affects all three.
     */
    @POST("payment/get-credit-cards")
    suspend fun getCreditCardsNew(@Body getCreditCardsRequest: GetCreditCardsRequest?): GetCreditCardsResponse

    /**
     * This targets the addressBook/v1 prefix, while the Observable getAllAddresses below uses
     * address/v1 with the same request and response types. Switching between the two methods
     * therefore changes which server endpoint is called, not only the call style.
     */
    @POST("addressBook/v1/get-all-addresses")
    suspend fun getAllAddressesNew(@Body getAllAddressesRequest: GetAllAddressesRequest?): GetAllAddressesResponse

    /**
     * Like the address list above, this removal goes to addressBook/v1, whereas the Observable
     * removeAddress targets address/v1 with the same models.
     */
    @POST("addressBook/v1/remove-address")
    suspend fun removeAddressNew(@Body removeAddressRequest: RemoveAddressRequest?): RemoveAddressResponse

    /**
     * The body is the shared BaseRequest type rather than a dedicated model. The same holds for
     * getInviteFriendCode and internationalVerificationNumber, so any field added to BaseRequest
     * is sent by all three.
     */
    @POST("addressBook/v1/get-user-location")
    suspend fun getUserLocation(@Body request: BaseRequest?): GetUserLocationResponse

    /**
     * The two mambaRegistration overloads differ in parameter nullability as well as call style.
     * An argument typed as nullable can only match this Observable version; the suspend overload
     * below requires a non-null request.
     */
    @POST("user/v1/register")
    fun mambaRegistration(@Body mambaRegistrationRequest: MambaRegistrationRequest?): Observable<MambaRegistrationResponse>

    /**
     * Suspend twin of the registration call above, hitting the same path. Because its parameter is
     * non-null, Kotlin callers cannot pass null here at all.
     */
    @POST("user/v1/register")
    suspend fun mambaRegistration(@Body mambaRegistrationRequest: MambaRegistrationRequest): MambaRegistrationResponse

    /**
     * Same path as the Observable getResourcesRx, with the same request and response types.
     */
    @POST("resources/get-resource")
    suspend fun getResources(@Body resourcesRequest: ResourceRequest?): ResourceResponse

    /**
     * The request model is sent as the whole body, and a non-2xx reply surfaces as HttpException
     * thrown from the call.
     */
    @POST("config/info-items")
    suspend fun getConfigInfoItems(@Body getConfigInfoItemsRequest: GetConfigInfoItemsRequest?): GetConfigInfoItemsResponse

    /**
     * getPartnerOfferCategories sends the same GetOffersCategoryRequest to a different path and
     * decodes into the same GetOffersCategoryResponse. The response model has to fit both
     * endpoints' replies.
     */
    @POST("home/v1/get-offer-categories")
    suspend fun getOfferCategories(@Body getOffersCategoryRequest: GetOffersCategoryRequest?): GetOffersCategoryResponse

    /**
     * Offer details use the versioned home/v1 prefix; the relative path has no leading slash, so
     * Retrofit appends it to the base URL's own path, which must end with a slash.
     */
    @POST("home/v1/offer-details")
    suspend fun getOfferDetails(@Body offerDetailsRequest: OfferDetailsRequest?): OfferDetailsResponse

    /**
     * searchOffers further down decodes a different path into this same
     * OffersCategoryListResponse. Fields added to that model must make sense for both replies.
     */
    @POST("home/get-offers-category-list")
    suspend fun getOffersCategoryList(@Body request: OffersCategoryListRequest?): OffersCategoryListResponse

    /**
     * Suspend call on home/get-offers-filters; the only declaration of this path here.
     */
    @POST("home/get-offers-filters")
    suspend fun getOffersFiltersNew(@Body getOffersFiltersRequest: GetOffersFiltersRequest?): GetOffersFiltersResponse

    /**
     * Two getRecommendedOffers overloads go to different paths: this one to
     * search/recommended-search, the next to home/get-recommended-offers. Kotlin picks one at
     * compile time from the argument's static type, so a bare null literal is ambiguous and does
     * not compile; callers need a typed argument.
     */
    @POST("search/recommended-search")
    suspend fun getRecommendedOffers(@Body getRecommendedSearchRequest: GetRecommendedSearchRequest?): GetRecommendedSearchResponse

    /**
     * Chosen when the argument is a GetRecommendedOffersRequest; see the overload above for the
     * other path.
     */
    @POST("home/get-recommended-offers")
    suspend fun getRecommendedOffers(@Body getRecommendedOffersRequest: GetRecommendedOffersRequest?): GetRecommendedOffersResponse

    /**
     * Suspend call; HTTP errors and empty 2xx bodies are thrown to the caller rather than
     * returned.
     */
    @POST("login/get-profile-status")
    suspend fun getProfileStatus(@Body getProfileStatusRequest: GetProfileStatusRequest?): GetProfileStatusResponse

    /**
     * The captcha path carries a v2 segment inside the login prefix; it is sent exactly as written
     * after the base URL.
     */
    @POST("login/v2/get-captcha")
    suspend fun getLoginCaptcha(@Body loginCaptchaRequest: LoginCaptchaRequest?): LoginCaptchaResponse

    /**
     * The body type is QuickAccessRequest, but the decoded type is QuickAccessSectionResponse; the
     * names of the two models do not match each other.
     */
    @POST("mancity/quick-access")
    suspend fun getQuickAccess(@Body quickAccessRequest: QuickAccessRequest?): QuickAccessSectionResponse

    /**
     * The nullable parameter lets Kotlin pass null, which Retrofit rejects with
     * IllegalArgumentException before any request is sent.
     */
    @POST("mancity/players")
    suspend fun getManCityPlayers(@Body request: ManCityGetPlayersRequest?): ManCityGetPlayersResponse

    /**
     * The non-null parameter means Kotlin code cannot reach Retrofit's null-body failure through
     * this method.
     */
    @POST("mancity/team-news")
    suspend fun getManCityTeamNews(@Body request: ManCityGetTeamNewsRequest): ManCityTeamNewsResponse

    /**
     * Decodes straight into TeamRanking rather than a response wrapper, so the converter maps the
     * reply's top-level JSON onto that model.
     */
    @POST("mancity/team-rankings")
    suspend fun getManCityTeamRanking(@Body request: ManCityGetTeamRankingRequest): TeamRanking

    /**
     * Non-null request; the reply decodes into ManCitySubscriptionResponse.
     */
    @POST("mancity/subscription")
    suspend fun getManCitySubscription(@Body request: ManCitySubscriptionRequest): ManCitySubscriptionResponse

    /**
     * Sends a bare BaseRequest, the same shared body type as getUserLocation and
     * internationalVerificationNumber.
     */
    @POST("mancity/invite-friend")
    suspend fun getInviteFriendCode(@Body input: BaseRequest?): InviteFriendsResponse

    /**
     * Suspend twin of the Observable getVideoTutorial, which hits the same path with the same
     * models.
     */
    @POST("home/v1/get-video-tutorial")
    suspend fun getVideoTutorialNew(@Body getVideoTutorialRequest: GetVideoTutorialRequest?): GetVideoTutorialResponse

    /**
     * The createPayment overloads differ in nullability and style: this Observable accepts a
     * nullable request, and the suspend one below requires a non-null one. The wallet-payment
     * methods send the same CreatePaymentRequest to payment/v1/wallet-payment and decode the same
     * CreatePaymentResponse.
     */
    @POST("payment/v1/create-payment")
    fun createPayment(@Body createPaymentRequest: CreatePaymentRequest?): Observable<CreatePaymentResponse>

    /**
     * Suspend overload of createPayment; since both share a name, Kotlin resolves between them by
     * argument type and call context.
     */
    @POST("payment/v1/create-payment")
    suspend fun createPayment(@Body request: CreatePaymentRequest): CreatePaymentResponse

    /**
     * getPaymentInfo and getPaymentInfoNew have identical signatures and paths, and
     * getPaymentInfoRx adds a third, Observable declaration. All three decode into
     * PaymentInfoResponse.
     */
    @POST("payment/get-payment-info-v3")
    suspend fun getPaymentInfo(@Body paymentInfoRequest: PaymentInfoRequest?): PaymentInfoResponse

    /**
     * Identical in path, body and result to getPaymentInfo directly above; only the method name
     * differs.
     */
    @POST("payment/get-payment-info-v3")
    suspend fun getPaymentInfoNew(@Body paymentInfoRequest: PaymentInfoRequest?): PaymentInfoResponse

    /**
     * The only declaration of this path, and it takes a non-null request, so a null cannot reach
     * Retrofit from Kotlin.
     */
    @POST("payment/v1/validate-promo-and-gift")
    suspend fun validatePromoAndGift(@Body validatePromoAndGiftRequest: ValidatePromoAndGiftRequest): ValidatePromoAndGiftResponse

    /**
     * Observable form of payment/validate-promo-code; each subscription issues a new request,
     * because the adapter runs the call per subscriber.
     */
    @POST("payment/validate-promo-code")
    fun validatePromoCodeRx(@Body validatePromoCodeRequest: ValidatePromoCodeRequest?): Observable<ValidatePromoCodeResponse>

    /**
     * Suspend form of the promo-code validation above, with the same request and response models.
     */
    @POST("payment/validate-promo-code")
    suspend fun validatePromoCode(@Body validatePromoCodeRequest: ValidatePromoCodeRequest?): ValidatePromoCodeResponse

    /**
     * Despite the method's name, this returns the decoded GetAllPromoCodesListResponse from
     * payment/v1/promotions.
     */
    @POST("payment/v1/promotions")
    suspend fun getPromoCodeListRequest(@Body getAllPromoCodesListRequest: GetAllPromoCodesListRequest?): GetAllPromoCodesListResponse

    /**
     * Suspend twin of the Observable getRewardsPoints, which uses the same path and models.
     */
    @POST("home/get-reward-points")
    suspend fun getRewardsPointsSuspend(@Body rewardsPointsRequest: RewardsPointsRequest?): RewardsPointsResponse

    /**
     * The three spin-the-wheel calls share the gamification/spin-the-wheel/v1 prefix, and each
     * sends its own request model.
     */
    @POST("gamification/spin-the-wheel/v1/opt-in")
    suspend fun spinWheelOptIn(@Body spinTheWheelOptInRequest: SpinTheWheelOptInRequest?): SpinTheWheelOptInResponse

    /**
     * Lottery series sits under the same spin-the-wheel prefix as the opt-in call above.
     */
    @POST("gamification/spin-the-wheel/v1/lottery-series")
    suspend fun getLotterySeries(@Body getLotterySeriesRequest: GetLotterySeriesRequest?): GetLotterySeriesResponse

    /**
     * Plays one spin; a non-2xx reply is thrown as HttpException from this suspend call.
     */
    @POST("gamification/spin-the-wheel/v1/play-spin-the-wheel")
    suspend fun playSpinTheWheel(@Body playSpinTheWheelRequest: PlaySpinTheWheelRequest?): PlaySpinTheWheelResponse

    /**
     * Observable form of gamification/register-event; the suspend method below hits the same path
     * with the same models.
     */
    @POST("gamification/register-event")
    fun registerEvent(@Body registerEventRequest: RegisterEventRequest?): Observable<RegisterEventResponse>

    /**
     * Suspend twin of registerEvent above.
     */
    @POST("gamification/register-event")
    suspend fun registerGamificationEventSuspended(@Body registerEventRequest: RegisterEventRequest?): RegisterEventResponse

    /**
     * Puzzle list, details and play are declared only as Observables; nothing is sent until a
     * subscriber subscribes.
     */
    @POST("gamification/get-puzzle-list")
    fun getPuzzleList(@Body input: GetPuzzleListRequest?): Observable<GetPuzzleListResponse>

    /**
     * The GetPuzzleDetailsRequest sent here is also the body of playPuzzle below.
     */
    @POST("gamification/get-puzzle-details")
    fun getPuzzleDetails(@Body input: GetPuzzleDetailsRequest?): Observable<GetPuzzleDetailsResponse>

    /**
     * Reuses GetPuzzleDetailsRequest as its body, so a field added to that model for the details
     * call is also sent when playing. The reply decodes into PlayPuzzleResponse.
     */
    @POST("gamification/play-puzzle")
    fun playPuzzle(@Body input: GetPuzzleDetailsRequest?): Observable<PlayPuzzleResponse>

    /**
     * Raffle details, Observable only.
     */
    @POST("gamification/get-raffle-details")
    fun getRaffleDetails(@Body getRaffleDetailsRequest: GetRaffleDetailsRequest?): Observable<GetRaffleDetailsResponse>

    /**
     * Raffle results use their own request and response models, separate from the details call
     * above.
     */
    @POST("gamification/get-raffle-results")
    fun getRaffleResults(@Body getRaffleResultsRequest: GetRaffleResultsRequest?): Observable<GetRaffleResultsResponse>

    /**
     * Badge list, Observable only.
     */
    @POST("gamification/get-badge-list")
    fun getBadgeList(@Body getBadgeListRequest: GetBadgeListRequest?): Observable<GetBadgeListResponse>

    /**
     * Ticket purchase is declared only as an Observable, so each subscription sends a new purchase
     * request.
     */
    @POST("gamification/purchase-tickets")
    fun purchaseTickets(@Body purchaseTicketsRequest: PurchaseTicketsRequest?): Observable<PurchaseTicketsResponse>

    /**
     * This cart endpoint is declared among the gamification calls; its path starts with cart/v1
     * like the other cart methods.
     */
    @POST("cart/v1/validate-exclusive-offer")
    fun validateExclusiveOffer(@Body validateExclusiveOfferRequest: ValidateExclusiveOfferRequest?): Observable<ValidateExclusiveOfferResponse>

    /**
     * The path ends in get-earned-ticket-details while the method and models say earned tickets.
     */
    @POST("gamification/get-earned-ticket-details")
    fun getEarnedTickets(@Body getEarnedTicketsRequest: GetEarnedTicketsRequest?): Observable<GetEarnedTicketsResponse>

    /**
     * Observable form of home/redirection-consent-config; getConsentDialogueNew below is the
     * suspend twin with the same models.
     */
    @POST("home/redirection-consent-config")
    fun getConsentDialogue(@Body consentDialogueRequest: ConsentDialogueRequest?): Observable<ConsentDialogueResponse>

    /**
     * Suspend twin of getConsentDialogue.
     */
    @POST("home/redirection-consent-config")
    suspend fun getConsentDialogueNew(@Body request: ConsentDialogueRequest?): ConsentDialogueResponse

    /**
     * The request type is PlayTreasureChestRequest and the reply decodes into
     * TreasureChestResponse.
     */
    @POST("gamification/treasure-chest/play-treasure-chest")
    fun playTreasureChest(@Body playTreasureChestRequest: PlayTreasureChestRequest?): Observable<TreasureChestResponse>

    /**
     * Observable only; each subscription plays the scratch card request again.
     */
    @POST("gamification/play-daily-scratch-card")
    fun playDailyScratchCard(@Body playDailyScratchCardRequest: PlayDailyScratchCardRequest?): Observable<PlayDailyScratchCardResponse>

    /**
     * The gift customisation, share and view calls all use the gift/ prefix and are Observable
     * only.
     */
    @POST("gift/get-gift-customization-background")
    fun getGiftCustomiseBackground(@Body getGiftCustomiseBackgroundRequest: GetGiftCustomiseBackgroundRequest?): Observable<GetGiftCustomiseBackgroundResponse>

    /**
     * Each subscription sends the share request again, since the Observable is cold.
     */
    @POST("gift/share-voucher-as-gift")
    fun shareVoucherAsGift(@Body sendVoucherAsGiftRequest: SendVoucherAsGiftRequest?): Observable<SendVoucherAsGiftResponse>

    /**
     * Reads a shared voucher gift through the gift/ prefix.
     */
    @POST("gift/view-voucher-as-gift")
    fun viewVoucherAsGift(@Body viewVoucherAsGiftRequest: ViewVoucherAsGiftRequest?): Observable<ViewVoucherAsGiftResponse>

    /**
     * Voucher list is Observable only, while voucher details below is suspend only.
     */
    @POST("payment/get-vouchers-list")
    fun getVouchersList(@Body getVouchersListRequest: GetVouchersListRequest?): Observable<GetVouchersListResponse>

    /**
     * Takes a non-null request and returns the decoded details, throwing on non-2xx status.
     */
    @POST("payment/get-voucher-details")
    suspend fun getVoucherDetails(@Body gtVoucherDetailsRequest: GetVoucherDetailsRequest): GetVoucherDetailsResponse

    /**
     * Birthday offers as an Observable, on the birthday-gift prefix.
     */
    @POST("birthday-gift/get-birthday-offers")
    fun getBirthDayOffers(@Body getBirthDayOffersRequest: GetBirthDayOffersRequest?): Observable<GetBirthDayOffersResponse>

    /**
     * The birthday gift fetch is suspend only, on the same birthday-gift prefix as the offers
     * above.
     */
    @POST("birthday-gift/fetch-birthday-gift")
    suspend fun fetchBirthdayGiftNew(@Body birthdayGiftRequest: BirthdayGiftRequest?): BirthdayGiftResponse

    /**
     * Suspend twin of the Observable getEligibilityMatrix, which uses the same path and models.
     */
    @POST("login/get-eligibility-matrix")
    suspend fun getEligibilityMatrixNew(@Body getEligibilityMatrixRequest: GetEligibilityMatrixRequest?): GetEligibilityMatrixResponse

    /**
     * Search tags come from the home prefix, not from search/.
     */
    @POST("home/get-search-tags")
    fun getSearchTags(@Body getSearchTagsRequest: GetSearchTagsRequest?): Observable<GetSearchTagsResponse>

    /**
     * menu-list/v1/search is also declared by searchRestaurant, which sends
     * SearchRestaurantRequest and decodes SearchRestaurantResponse. Two model pairs therefore
     * describe one endpoint and must both match its contract.
     */
    @POST("menu-list/v1/search")
    suspend fun foodSearch(@Body getFoodSearchRequest: GetFoodSearchRequest?): GetFoodSearchResponse

    /**
     * The reply decodes into the same OffersCategoryListResponse as getOffersCategoryList,
     * although the path differs.
     */
    @POST("home/v1/search-offers")
    suspend fun searchOffers(@Body searchOffersRequest: SearchOffersRequest?): OffersCategoryListResponse

    /**
     * The Observable address calls use the address/v1 prefix, while the suspend ones above use
     * addressBook/v1 with the same models.
     */
    @POST("address/v1/get-all-addresses")
    fun getAllAddresses(@Body getAllAddressesRequest: GetAllAddressesRequest?): Observable<GetAllAddressesResponse>

    /**
     * Observable removal on address/v1; removeAddressNew is the addressBook/v1 counterpart.
     */
    @POST("address/v1/remove-address")
    fun removeAddress(@Body removeAddressRequest: RemoveAddressRequest?): Observable<RemoveAddressResponse>

    /**
     * Observable save on address/v1; saveUpdateAddressV2 below sends the same request model to
     * addressBook/v1.
     */
    @POST("address/v1/save-update-address")
    fun saveUpdateAddress(@Body saveUpdateAddressRequest: SaveUpdateAddressRequest?): Observable<SaveUpdateAddressResponse>

    /**
     * Returns retrofit2.Response, so a non-2xx status is not thrown. The caller must check
     * isSuccessful; body() is null on failure and errorBody() holds the raw reply. Network
     * failures still throw IOException.
     */
    @POST("addressBook/v1/save-update-address")
    suspend fun saveUpdateAddressV2(@Body saveUpdateAddressRequest: SaveUpdateAddressRequest?): Response<SaveUpdateAddressResponse>

    /**
     * Default address is declared only on the address/v1 prefix, with no addressBook/v1
     * counterpart here.
     */
    @POST("address/v1/save-default-address")
    fun setDefaultAddress(@Body defaultAddressRequest: DefaultAddressRequest?): Observable<DefaultAddressResponse>

    /**
     * addToCart and addToCartWithChoice hit the same path and decode the same CartResponse, but
     * send different request models. Kotlin picks the method by name, and the server receives
     * whichever model's fields are serialized.
     */
    @POST("cart/v1/add-and-continue-to-cart")
    fun addToCart(@Body cartRequest: CartRequest?): Observable<CartResponse>

    /**
     * Same endpoint as addToCart, with AddToCartWithChoiceRequest as the body.
     */
    @POST("cart/v1/add-and-continue-to-cart")
    fun addToCartWithChoice(@Body cartRequest: AddToCartWithChoiceRequest?): Observable<CartResponse>

    /**
     * Cart summary, Observable only.
     */
    @POST("cart/v1/get-cart-summary")
    fun getCartSummary(@Body cartSummaryRequest: CartSummaryRequest?): Observable<CartSummaryResponse>

    /**
     * cart-details and updateCartItems both decode into CartDetailsResponse, so that model has to
     * fit both replies.
     */
    @POST("cart/v1/cart-details")
    fun getCartDetails(@Body cartRequest: CartDetailsRequest?): Observable<CartDetailsResponse>

    /**
     * Updating a cart item returns a full CartDetailsResponse rather than a dedicated result type.
     */
    @POST("cart/v1/update-cart-item")
    fun updateCartItems(@Body updateCartItemRequest: UpdateCartItemRequest?): Observable<CartDetailsResponse>

    /**
     * The reduce pair mirrors the add pair: the same path with either CartRequest or
     * ReduceFromCartWithChoiceRequest as the body, both decoding into CartResponse.
     */
    @POST("cart/v1/reduce-and-update-from-cart")
    fun reduceFromCart(@Body cartRequest: CartRequest?): Observable<CartResponse>

    /**
     * Same endpoint as reduceFromCart, with the choice-specific request model.
     */
    @POST("cart/v1/reduce-and-update-from-cart")
    fun reduceFromCartWithChoice(@Body cartRequest: ReduceFromCartWithChoiceRequest?): Observable<CartResponse>

    /**
     * Inline cart item add, Observable only.
     */
    @POST("cart/v1/add-inline-item-cart")
    fun addInlineCartRequest(@Body request: AddInlineCartRequest?): Observable<AddInlineCartResponse>

    /**
     * Observable and suspend forms of get-abandoned-cart share both models; the clear calls
     * further down target cart/v1/clear-cart-item.
     */
    @POST("cart/v1/get-abandoned-cart")
    fun getAbandonedCartRx(@Body getAbandonedCartRequest: GetAbandonedCartRequest?): Observable<GetAbandonedCartResponse>

    /**
     * Suspend twin of getAbandonedCartRx.
     */
    @POST("cart/v1/get-abandoned-cart")
    suspend fun getAbandonedCart(@Body getAbandonedCartRequest: GetAbandonedCartRequest?): GetAbandonedCartResponse

    /**
     * order-tracking-status is declared three times. This Observable and the suspend
     * getOrderTrackingStatus decode into OrderTrackingStatusResponse, and getAllOrdersForTracking
     * decodes the same reply into OrderTrackingDetailsResponse.
     */
    @POST("order/v1/order-tracking-status")
    fun getOrderTrackingStatusRx(@Body input: OrderTrackingStatusRequest?): Observable<OrderTrackingStatusResponse>

    /**
     * Suspend form of the tracking status call, with the same models as the Observable above.
     */
    @POST("order/v1/order-tracking-status")
    suspend fun getOrderTrackingStatus(@Body orderTrackingStatusRequest: OrderTrackingStatusRequest?): OrderTrackingStatusResponse

    /**
     * Observable and suspend forms of order-confirm-status share both models.
     */
    @POST("order/v1/order-confirm-status")
    fun getOrderConfirmStatus(@Body input: OrderConfirmStatusRequest?): Observable<OrderConfirmStatusResponse>

    /**
     * Suspend twin of getOrderConfirmStatus.
     */
    @POST("order/v1/order-confirm-status")
    suspend fun getOrderConfirmStatusNew(@Body input: OrderConfirmStatusRequest?): OrderConfirmStatusResponse

    /**
     * Re-order is declared twice with the same models: here as an Observable and below as a
     * suspend function.
     */
    @POST("order/v1/re-order-food")
    fun reOrderFood(@Body input: ReOrderRequest?): Observable<ReOrderResponse>

    /**
     * Suspend twin of reOrderFood.
     */
    @POST("order/v1/re-order-food")
    suspend fun reOrderFoodNew(@Body input: ReOrderRequest?): ReOrderResponse

    /**
     * Order details in both styles, on the same path and with the same models.
     */
    @POST("order/v1/order-details")
    fun getOrderDetails(@Body orderDetailsRequest: OrderDetailsRequest?): Observable<OrderDetailsResponse>

    /**
     * Suspend twin of getOrderDetails.
     */
    @POST("order/v1/order-details")
    suspend fun getOrderDetailsNew(@Body orderDetailsRequest: OrderDetailsRequest?): OrderDetailsResponse

    /**
     * This Observable takes a non-null OrderHistoryRequest, while getOrderAgain below sends the
     * same model to the same path through a nullable suspend parameter.
     */
    @POST("order/v1/get-order-history")
    fun getOrdersHistory(@Body inputResponse: OrderHistoryRequest): Observable<OrderHistoryResponse>

    /**
     * Suspend call on the order history path; a null argument fails inside Retrofit with
     * IllegalArgumentException.
     */
    @POST("order/v1/get-order-history")
    suspend fun getOrderAgain(@Body inputResponse: OrderHistoryRequest?): OrderHistoryResponse

    /**
     * Both change-type declarations decode into ChangeOrderType, a model without a Response
     * suffix.
     */
    @POST("order/v1/change-type")
    fun changeOrderType(@Body orderChangeRequest: ChangeOrderTypeRequest?): Observable<ChangeOrderType>

    /**
     * Suspend twin of changeOrderType.
     */
    @POST("order/v1/change-type")
    suspend fun changeOrderTypeNew(@Body orderChangeRequest: ChangeOrderTypeRequest?): ChangeOrderType

    /**
     * Pause, resume and cancel each appear twice: an Observable named after the action and a
     * suspend version whose name ends in Tracking, each pair sharing path and models.
     */
    @POST("order/v1/pause-order")
    fun orderPause(@Body orderPauseRequest: OrderPauseRequest?): Observable<OrderPauseResponse>

    /**
     * Suspend twin of orderPause.
     */
    @POST("order/v1/pause-order")
    suspend fun orderPauseTracking(@Body orderPauseRequest: OrderPauseRequest?): OrderPauseResponse

    /**
     * Observable resume on order/v1/resume-order.
     */
    @POST("order/v1/resume-order")
    fun resumeOrder(@Body orderChangeRequest: OrderResumeRequest?): Observable<OrderResumeResponse>

    /**
     * Suspend twin of resumeOrder.
     */
    @POST("order/v1/resume-order")
    suspend fun resumeOrderTracking(@Body orderChangeRequest: OrderResumeRequest?): OrderResumeResponse

    /**
     * Observable cancel; each subscription sends the cancel request again.
     */
    @POST("order/v1/cancel-order")
    fun orderCancel(@Body orderRequest: OrderCancelRequest?): Observable<OrderCancelResponse>

    /**
     * Suspend twin of orderCancel.
     */
    @POST("order/v1/cancel-order")
    suspend fun orderCancelTracking(@Body orderCancelRequest: OrderCancelRequest?): OrderCancelResponse

    /**
     * Wishlist read is Observable only; updates go to home/update-wishlist further down.
     */
    @POST("home/get-wishlist")
    fun getWishList(@Body getWishListRequest: GetWishListRequest?): Observable<GetWishListResponse>

    /**
     * Returns retrofit2.Response, so the caller sees non-2xx status codes instead of exceptions
     * and must handle a null body() itself.
     */
    @POST("home/verify-app-version")
    suspend fun verifyAppVersion(@Body mValidateAppVersionRequest: ValidateAppVersionRequest?): Response<ValidateAppVersionResponse>

    /**
     * The same path is declared again by registerPersonalizationEventSuspended, which returns a
     * Response wrapper instead of an Observable.
     */
    @POST("personalization/register-event")
    fun registerPersonalizationEvent(@Body registerPersonalizationEventRequest: RegisterPersonalizationEventRequest?): Observable<RegisterPersonalizationEventResponse>

    /**
     * Sending and verifying the email OTP both decode into EmailVerificationOTPResponse, so that
     * model has to cover both replies.
     */
    @POST("login/send-email-otp")
    suspend fun sendEmailVerificationOTP(@Body sendEmailOtpRequest: SendEmailOtpRequest?): EmailVerificationOTPResponse

    /**
     * Shares its response type with sendEmailVerificationOTP above.
     */
    @POST("login/verify-email-otp")
    suspend fun verifyEmailOTP(@Body verifyEmailOTPRequest: VerifyEmailOTPRequest?): EmailVerificationOTPResponse

    /**
     * Unlike most suspend methods here, this returns retrofit2.Response, so HTTP errors arrive as
     * a value and the caller checks isSuccessful.
     */
    @POST("personalization/register-event")
    suspend fun registerPersonalizationEventSuspended(@Body registerPersonalizationEventRequest: RegisterPersonalizationEventRequest?): Response<RegisterPersonalizationEventResponse>

    /**
     * Observable twin of getVideoTutorialNew.
     */
    @POST("home/v1/get-video-tutorial")
    fun getVideoTutorial(@Body getVideoTutorialRequest: GetVideoTutorialRequest?): Observable<GetVideoTutorialResponse>

    /**
     * Observable twin of getResources.
     */
    @POST("resources/get-resource")
    fun getResourcesRx(@Body resourceRequest: ResourceRequest?): Observable<ResourceResponse>

    /**
     * chatbot/get-live-chat-details is declared three times: this Observable,
     * getChatBotDetailsSuspended and getLiveChatDetails. All three send LiveChatRequest and decode
     * LiveChatResponse.
     */
    @POST("chatbot/get-live-chat-details")
    fun getChatBotDetails(@Body mLiveChatRequest: LiveChatRequest?): Observable<LiveChatResponse>

    /**
     * Suspend form of the live chat call; getLiveChatDetails further down has the same signature
     * under another name.
     */
    @POST("chatbot/get-live-chat-details")
    suspend fun getChatBotDetailsSuspended(@Body mLiveChatRequest: LiveChatRequest?): LiveChatResponse

    /**
     * The two setDeviceAuthToken overloads send different request models and decode different
     * response models on the same path. Kotlin selects this Observable for a
     * DeviceAuthTokenRequest argument and the suspend one for a SetDeviceAuthTokenRequest
     * argument.
     */
    @POST("notification/set-device-auth-token")
    fun setDeviceAuthToken(@Body deviceAuthTokenRequest: DeviceAuthTokenRequest?): Observable<DeviceAuthTokenResponse>

    /**
     * Suspend overload for SetDeviceAuthTokenRequest; see the Observable overload above for the
     * other model pair.
     */
    @POST("notification/set-device-auth-token")
    suspend fun setDeviceAuthToken(@Body setDeviceAuthTokenRequest: SetDeviceAuthTokenRequest?): SetDeviceAuthTokenResponse

    /**
     * Notification flag update, Observable only.
     */
    @POST("profile/update-notification-flag")
    fun updateNotificationFlag(@Body updateNotificationFlagRequest: UpdateNotificationFlagRequest?): Observable<UpdateNotificationFlagResponse>

    /**
     * Partner categories, filters and details are Observable only and use the home prefix.
     */
    @POST("home/get-partner-categories")
    fun getPartnerCategories(@Body getPartnerCategoriesRequest: GetPartnerCategoriesRequest?): Observable<GetPartnerCategoriesResponse>

    /**
     * Partner filters share the home/ prefix with the other partner calls.
     */
    @POST("home/get-partner-filters")
    fun getPartnerFilters(@Body getPartnerFiltersRequest: GetPartnerFiltersRequest?): Observable<GetPartnerFiltersResponse>

    /**
     * Partner details, Observable only.
     */
    @POST("home/get-partner-details")
    fun getPartnerDetails(@Body partnerDetailsRequest: PartnerDetailsRequest?): Observable<PartnerDetailsResponse>

    /**
     * getPartnerList and getPartnerRequest hit the same path with the same models, one as an
     * Observable and one as a suspend function.
     */
    @POST("home/get-partner-list-by-category")
    fun getPartnerList(@Body getPartnerListRequest: GetPartnerRequest?): Observable<GetPartnerResponse>

    /**
     * Suspend twin of getPartnerList; despite its name, it returns the decoded GetPartnerResponse.
     */
    @POST("home/get-partner-list-by-category")
    suspend fun getPartnerRequest(@Body getPartnerRequest: GetPartnerRequest?): GetPartnerResponse

    /**
     * Partner offers, Observable only.
     */
    @POST("home/get-partner-offers")
    fun getPartnerOffers(@Body mGetPartnerOffersRequest: GetPartnerOffersRequest?): Observable<GetPartnerOffersResponse>

    /**
     * The profile calls from here to logOut are Observable only, so nothing is sent until
     * subscription.
     */
    @POST("profile/save-partner-detail")
    fun savePartnerDetail(@Body savePartnerDetailRequest: SavePartnerDetailRequest?): Observable<SavePartnerDetailResponse>

    /**
     * Interests read; updates go to profile/update-interests below.
     */
    @POST("profile/get-interests")
    fun getInterests(@Body mGetInterestsRequest: GetInterestsRequest?): Observable<GetInterestsResponse>

    /**
     * Sends the updated interests, Observable only.
     */
    @POST("profile/update-interests")
    fun updateInterests(@Body mUpdateInterestsRequest: UpdateInterestsRequest?): Observable<UpdateInterestsResponse>

    /**
     * Mobile number change, Observable only.
     */
    @POST("profile/change-mobile-number")
    fun changeMobileNumber(@Body changeMobileNumberRequest: ChangeMobileNumberRequest?): Observable<ChangeMobileNumberResponse>

    /**
     * Email address change, Observable only.
     */
    @POST("profile/change-email-address")
    fun changeEmailAddress(@Body changeEmailNumberRequest: ChangeEmailAddressRequest?): Observable<ChangeEmailAddressResponse>

    /**
     * Logout is a POST like every other call here, and the request model carries whatever the
     * server needs.
     */
    @POST("profile/logout")
    fun logOut(@Body logOutRequest: LogOutRequest?): Observable<LogOutResponse>

    /**
     * Touch ID login is suspend only, while enabling Touch ID below exists in both styles.
     */
    @POST("login/touch-id")
    suspend fun loginTouchId(@Body loginTouchIdRequest: LoginTouchIdRequest?): LoginTouchIdResponse

    /**
     * Observable form of profile/enable-touch-id.
     */
    @POST("profile/enable-touch-id")
    fun enableTouchId(@Body enableTouchIdRequest: EnableTouchIdRequest?): Observable<EnableTouchIdResponse>

    /**
     * Suspend twin of enableTouchId.
     */
    @POST("profile/enable-touch-id")
    suspend fun enableTouchIdNew(@Body enableTouchIdRequest: EnableTouchIdRequest?): EnableTouchIdResponse

    /**
     * Explorer offers, suspend only.
     */
    @POST("explorer/offers")
    suspend fun getExplorerOffers(@Body request: ExplorerOfferRequest?): ExplorerOfferResponse

    /**
     * The parameter name says lifestyleOffersRequest, but the type sent is
     * ExplorerSubscriptionRequest.
     */
    @POST("explorer/subscription")
    suspend fun getExplorerSubscription(@Body lifestyleOffersRequest: ExplorerSubscriptionRequest?): ExplorerSubscriptionPackagesResponse

    /**
     * Observable and suspend forms of lifestyle/v2/lifestyle-offers share both models.
     * getLifeStylePromoOffer sends the same LifestyleOffersRequest to a different path.
     */
    @POST("lifestyle/v2/lifestyle-offers")
    fun getLifeStyleOffers(@Body lifestyleOffersRequest: LifestyleOffersRequest?): Observable<LifestyleOffersResponse>

    /**
     * Suspend twin of getLifeStyleOffers.
     */
    @POST("lifestyle/v2/lifestyle-offers")
    suspend fun getLifeStyleOffersNew(@Body lifestyleOffersRequest: LifestyleOffersRequest?): LifestyleOffersResponse

    /**
     * The path sits under lifestyle/v1, unlike the v2 offers path above.
     */
    @POST("lifestyle/v1/lifestyle-terms-and-condition")
    suspend fun getSubscriptionOfferTerms(@Body lifestyleOfferTermsRequest: LifestyleOfferTermsRequest?): LifestyleOfferTermsResponse

    /**
     * Non-null request and a Response wrapper: a non-2xx status comes back in the Response rather
     * than being thrown.
     */
    @POST("lifestyle/segment-benefits")
    suspend fun getSegmentBenefits(@Body request: SegmentBenefitsRequest): Response<SegmentBenefitsResponse>

    /**
     * validate-gift-code has three declarations: this plain suspend one, validateGiftCodeNew
     * returning Response and the Observable validateGiftCodeRx. They differ only in how errors and
     * results reach the caller.
     */
    @POST("lifestyle/v1/validate-gift-code")
    suspend fun validateGiftCode(@Body validateGiftCodeRequest: ValidateGiftCodeRequest?): ValidateGiftCodeResponse

    /**
     * Same endpoint as validateGiftCode, but failures are returned in the Response for the caller
     * to inspect.
     */
    @POST("lifestyle/v1/validate-gift-code")
    suspend fun validateGiftCodeNew(@Body validateGiftCodeRequest: ValidateGiftCodeRequest?): Response<ValidateGiftCodeResponse>

    /**
     * Reuses LifestyleOffersRequest as the body while decoding a different model,
     * LifeStylePromoOfferResponse.
     */
    @POST("lifestyle/v1/lifestyle-promo-offer")
    fun getLifeStylePromoOffer(@Body lifestyleOffersRequest: LifestyleOffersRequest?): Observable<LifeStylePromoOfferResponse>

    /**
     * Observable form of the gift code validation.
     */
    @POST("lifestyle/v1/validate-gift-code")
    fun validateGiftCodeRx(@Body validateGiftCodeRequest: ValidateGiftCodeRequest?): Observable<ValidateGiftCodeResponse>

    /**
     * payment/lifestyle-subscription has four declarations: this Observable, and three suspend
     * forms that differ in parameter nullability and in returning the model or a Response. A
     * contract change must touch all four.
     */
    @POST("payment/lifestyle-subscription")
    fun lifestyleSubscribe(@Body subscribeRequest: SubscribeRequest?): Observable<SubscribeResponse>

    /**
     * Suspend, nullable request and plain model; it throws on non-2xx status.
     */
    @POST("payment/lifestyle-subscription")
    suspend fun subscribeLifeStyleOffer(@Body subscribeRequest: SubscribeRequest?): SubscribeResponse

    /**
     * Suspend with a Response wrapper, so the caller must check isSuccessful and handle a null
     * body().
     */
    @POST("payment/lifestyle-subscription")
    suspend fun subscribeLifeStyleOfferNew(@Body subscribeRequest: SubscribeRequest?): Response<SubscribeResponse>

    /**
     * Same as subscribeLifeStyleOffer except that the request is non-null.
     */
    @POST("payment/lifestyle-subscription")
    suspend fun lifestyleSubscribeNew(@Body subscribeRequest: SubscribeRequest): SubscribeResponse

    /**
     * Top brands list and details use separate paths and models under home/v1.
     */
    @POST("home/v1/top-brands")
    suspend fun getTopBrandsList(@Body topBrandsRequest: TopBrandsRequest?): TopBrandsResponse

    /**
     * The parameter name is topBrandsRequest, but the type sent is TopBrandDetailsRequest.
     */
    @POST("home/v1/get-top-brands-details")
    suspend fun getTopBrandsDetailsList(@Body topBrandsRequest: TopBrandDetailsRequest?): TopBrandsDetailsResponse

    /**
     * The point-exchange calls are all Observables with non-null request parameters, so Kotlin
     * callers cannot hand Retrofit a null body.
     */
    @POST("point-exchange/get-point-conversion-transaction-list")
    fun getConversionHistoryList(@Body conversionHistoryListRequest: ConversionHistoryListRequest): Observable<ConversionHistoryListResponse>

    /**
     * Connected partners, under the same point-exchange prefix.
     */
    @POST("point-exchange/get-all-connected-partners")
    fun getConnectedPartners(@Body connectedPartnersRequest: ConnectedPartnersRequest): Observable<ConnectedPartnersResponse>

    /**
     * One endpoint with one request model covers both login and logout stamping; the model's
     * content tells them apart.
     */
    @POST("point-exchange/stamp-login-logout")
    fun stampLoginLogout(@Body stampLoginLogoutRequest: StampLoginLogoutRequest): Observable<StampLoginLogoutResponse>

    /**
     * OTP hash stamping, under the point-exchange prefix.
     */
    @POST("point-exchange/stamp-otp-hash")
    fun stampOTPHash(@Body stampOTPHashRequest: StampOTPHashRequest): Observable<StampOTPHashResponse>

    /**
     * Each subscription posts the transaction again, because the Observable runs a fresh call per
     * subscriber.
     */
    @POST("point-exchange/post-transaction-to-blockchain")
    fun postTransactionToBlockChain(@Body convertTransactionRequest: ConvertTransactionRequest): Observable<ConvertTransactionResponse>

    /**
     * Links a conversion program account; the request is non-null.
     */
    @POST("point-exchange/link-conversion-program-account")
    fun linkConversionProgramAccount(@Body linkConversionProgramAccountRequest: LinkConversionProgramAccountRequest): Observable<LinkConversionProgramAccountResponse>

    /**
     * The path is get-transaction-status, while the method and models speak of conversion details.
     */
    @POST("point-exchange/get-transaction-status")
    fun getTransactionDetails(@Body conversionDetailsRequest: ConversionDetailsRequest): Observable<ConversionDetailsResponse>

    /**
     * Latest partner points, Observable only.
     */
    @POST("point-exchange/get-latest-partner-points")
    fun getLatestPartnerPoints(@Body latestPartnerPointsRequest: LatestPartnerPointsRequest): Observable<LatestPartnerPointsResponse>

    /**
     * Membership data, Observable only.
     */
    @POST("point-exchange/get-all-membership-data")
    fun getMembershipData(@Body membershipDataRequest: MembershipDataRequest): Observable<MembershipDataResponse>

    /**
     * Cancellation details and the cancellation itself are separate suspend calls on profile/v1.
     */
    @POST("profile/v1/account-cancellation-detail")
    suspend fun getAccountCancellationDetails(@Body accountCancellationDetailsRequest: AccountCancellationDetailsRequest?): AccountCancellationDetailsResponse

    /**
     * The method is named deleteAccount but posts to profile/v1/account-cancellation.
     */
    @POST("profile/v1/account-cancellation")
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest?): DeleteAccountResponse

    /**
     * Account status update, Observable only.
     */
    @POST("profile/update-account-status")
    fun updateAccountStatus(@Body updateAccountStatusRequest: UpdateAccountStatusRequest?): Observable<UpdateAccountStatusResponse>

    /**
     * Profile PIN, suspend only.
     */
    @POST("profile/v1/get-profile-pin")
    suspend fun getProfilePin(@Body profilePinRequest: ProfilePinRequest?): ProfilePinResponse

    /**
     * The path is get-virtual-card while the method and models say smiles card.
     */
    @POST("profile/get-virtual-card")
    suspend fun getSmilesCard(@Body smilesCardRequest: SmilesCardRequest?): SmilesCardResponse

    /**
     * Language update, suspend only.
     */
    @POST("profile/update-language")
    suspend fun updateAppLanguageNew(@Body updateLanguageRequest: UpdateLanguageRequest?): UpdateLanguageResponse

    /**
     * The cbd paths contain an upper-case Detail. Retrofit sends the path exactly as written, so
     * the casing must match the server. Both the get and save calls exist in Observable and
     * suspend forms.
     */
    @POST("profile/get-user-cbd-Detail")
    fun getUserCBDDetails(@Body userCBDDetailsRequest: UserCBDDetailsRequest?): Observable<UserCBDDetailsResponse>

    /**
     * Suspend twin of getUserCBDDetails; the two names differ only in letter case.
     */
    @POST("profile/get-user-cbd-Detail")
    suspend fun getUserCbdDetails(@Body userCBDDetailsRequest: UserCBDDetailsRequest?): UserCBDDetailsResponse

    /**
     * Observable save of the cbd details; saveUserCBDDetail below is the suspend twin.
     */
    @POST("profile/save-user-cbd-Detail")
    fun saveUserCBDDetails(@Body saveUserCbdRequest: SaveUserCbdRequest?): Observable<SaveUserCbdResponse>

    /**
     * Suspend twin of saveUserCBDDetails.
     */
    @POST("profile/save-user-cbd-Detail")
    suspend fun saveUserCBDDetail(@Body userCbdRequest: SaveUserCbdRequest?): SaveUserCbdResponse

    /**
     * The parameter is named changeEmailAddressRequest, but the body type is BuyMegaPromoRequest.
     */
    @POST("profile/buy-mega-promo")
    fun buyMegaPromo(@Body changeEmailAddressRequest: BuyMegaPromoRequest?): Observable<BuyMegaPromoResponse>

    /**
     * Mega promo list, suspend only.
     */
    @POST("profile/get-mega-promos")
    suspend fun getMegaPromosNew(@Body getMegaPromosRequest: GetMegaPromosRequest?): GetMegaPromosResponse

    /**
     * Email validation, suspend only, throwing on non-2xx status.
     */
    @POST("profile/validate-email-address")
    suspend fun validateEmail(@Body validateEmailRequest: ValidateEmailRequest?): ValidateEmailResponse

    /**
     * The parameter is named termsAndConditionsResponse, but it carries the
     * TermsAndConditionsRequest body.
     */
    @POST("home/get-terms-conditions")
    fun getTermsAndConditions(@Body termsAndConditionsResponse: TermsAndConditionsRequest?): Observable<TermsAndConditionsResponse>

    /**
     * Observable and suspend forms of get-country-list-v2 share both models.
     */
    @POST("home/get-country-list-v2")
    fun getCountriesListRx(@Body getCountriesListRequest: GetCountriesListRequest?): Observable<GetCountriesListResponse>

    /**
     * Suspend twin of getCountriesListRx.
     */
    @POST("home/get-country-list-v2")
    suspend fun getCountriesList(@Body getCountriesListRequest: GetCountriesListRequest?): GetCountriesListResponse

    /**
     * faq/get-Faqs keeps an upper-case F that has to match the server's path exactly.
     */
    @POST("faq/get-Faqs")
    fun getFAQs(@Body getFAQsRequest: GetFAQsRequest?): Observable<GetFAQsResponse>

    /**
     * Observable form of the FAQ details; getFAQDetailsNew below is the suspend twin.
     */
    @POST("faq/get-Faqs-details")
    fun getFAQDetails(@Body getFAQDetailsRequest: GetFAQDetailsRequest?): Observable<GetFAQDetailsResponse>

    /**
     * Suspend twin of getFAQDetails.
     */
    @POST("faq/get-Faqs-details")
    suspend fun getFAQDetailsNew(@Body getFAQDetailsRequest: GetFAQDetailsRequest?): GetFAQDetailsResponse

    /**
     * Observable twin of getRewardsPointsSuspend.
     */
    @POST("home/get-reward-points")
    fun getRewardsPoints(@Body rewardsPointsRequest: RewardsPointsRequest?): Observable<RewardsPointsResponse>

    /**
     * Transaction history and its filters use the transaction/v1 prefix and are Observable only.
     */
    @POST("transaction/v1/get-transactions-history")
    fun getTransactionsHistory(@Body getTransactionsHistoryRequest: GetTransactionsHistoryRequest?): Observable<GetTransactionsHistoryResponse>

    /**
     * Transaction history filters, Observable only.
     */
    @POST("transaction/v1/get-transaction-filters")
    fun getTransactionHistoryFilters(@Body getTransactionHistoryFiltersRequest: GetTransactionHistoryFiltersRequest?): Observable<GetTransactionHistoryFiltersResponse>

    /**
     * The parameter is named getPartnerRequest, but the body is GetLifetimeSavingsRequest.
     */
    @POST("transaction/v1/lifetime-savings")
    suspend fun getLifeTimeSavingsRequest(@Body getPartnerRequest: GetLifetimeSavingsRequest?): GetLifetimeSavingsResponse

    /**
     * Lifetime savings per category, under the transaction/v1 prefix.
     */
    @POST("transaction/v1/lifetime-savings-category")
    suspend fun getLifetimeSavingCategory(@Body getPartnerRequest: LifetimeSavingCategoryRequest?): LifetimeSavingCategoryResponse

    /**
     * Same request and response types as getOfferCategories, but a different path under home/.
     */
    @POST("home/get-partner-offer-categories")
    fun getPartnerOfferCategories(@Body getOffersCategoryRequest: GetOffersCategoryRequest?): Observable<GetOffersCategoryResponse>

    /**
     * About section content, suspend only.
     */
    @POST("home/about-smiles")
    suspend fun getAboutSmile(@Body getAboutSmileRequest: GetAboutSmileRequest?): GetAboutSmileResponse

    /**
     * Observable declaration of payment/get-credit-cards, one of three for this path.
     */
    @POST("payment/get-credit-cards")
    fun getCreditCardsList(@Body getCreditCardsRequest: GetCreditCardsRequest?): Observable<GetCreditCardsResponse>

    /**
     * Card deletion, suspend only.
     */
    @POST("payment/delete-credit-card")
    suspend fun deleteCreditCard(@Body deleteCreditCardRequest: DeleteCreditCardRequest?): DeleteCreditCardResponse

    /**
     * The path sits under user/v1, like registration, rather than under a menu or order prefix.
     */
    @POST("user/v1/get-favorite-restaurant")
    fun getFavouriteRequest(@Body favouriteRestaurantRequest: FavouriteRestaurantRequest?): Observable<FavouriteRestaurantResponse>

    /**
     * Voucher gift and redemption are suspend only, under payment/.
     */
    @POST("payment/get-voucher-gift")
    suspend fun getVoucherGift(@Body voucherGiftRequest: VoucherGiftRequest?): VoucherGiftResponse

    /**
     * Redeems a voucher; a non-2xx reply is thrown as HttpException.
     */
    @POST("payment/redeem-voucher")
    suspend fun redeemVoucher(@Body voucherRedeemRequest: VoucherRedeemRequest?): VoucherRedeemResponse

    /**
     * Linked accounts, Observable only.
     */
    @POST("home/get-linked-accounts")
    fun getLinkedAccounts(@Body linkedAccountRequest: LinkedAccountRequest?): Observable<LinkedAccountResponse>

    /**
     * Primary account selection, Observable only.
     */
    @POST("home/set-primary-account")
    fun setPrimaryAccount(@Body setPrimaryAccountRequest: SetPrimaryAccountRequest?): Observable<SetPrimaryAccountResponse>

    /**
     * Observable only; the reply decodes into its own response model.
     */
    @POST("home/switch-etisalat-url")
    fun switchToEtisalatURL(@Body switchToEtisalatURLRequest: SwitchToEtisalatURLRequest?): Observable<SwitchToEtisalatURLResponse>

    /**
     * home/get-travel-partner-url has three declarations: this Observable and two suspend methods
     * with identical signatures.
     */
    @POST("home/get-travel-partner-url")
    fun getTravelPartnerUrlRx(@Body mGetTravelPartnerUrlRequest: GetTravelPartnerUrlRequest?): Observable<GetTravelPartnerUrlResponse>

    /**
     * Suspend form of the travel partner URL call.
     */
    @POST("home/get-travel-partner-url")
    suspend fun getTravelPartnerUrl(@Body getTravelPartnerUrlRequest: GetTravelPartnerUrlRequest?): GetTravelPartnerUrlResponse

    /**
     * Identical to getTravelPartnerUrl apart from the name and the parameter name.
     */
    @POST("home/get-travel-partner-url")
    suspend fun getTravelPartnerUrlSuspended(@Body mGetTravelPartnerUrlRequest: GetTravelPartnerUrlRequest?): GetTravelPartnerUrlResponse

    /**
     * Travel section, Observable only.
     */
    @POST("home/get-travel-section")
    fun getTravelSection(@Body getTravelSectionRequest: GetTravelSectionRequest?): Observable<GetTravelSectionResponse>

    /**
     * Home ads use a v3 path segment, while food-screen ads below use menu-list/v1.
     */
    @POST("home/v3/get-ads")
    suspend fun getHomeAds(@Body getAdsRequest: GetHomeAdsRequest?): GetAdsResponse

    /**
     * Food-screen ads, suspend only.
     */
    @POST("menu-list/v1/get-ads")
    suspend fun getMambaNewAds(@Body getFoodScreenAdsRequest: GetFoodScreenAdsRequest?): GetFoodScreenAdsResponse

    /**
     * The parameter is named getCountriesListRequest, but the body is GuestUserLoginRequest.
     */
    @POST("login/login-guest-user")
    suspend fun getGuestLogin(@Body getCountriesListRequest: GuestUserLoginRequest?): GuestResponse

    /**
     * Observable twin of getEligibilityMatrixNew.
     */
    @POST("login/get-eligibility-matrix")
    fun getEligibilityMatrix(@Body getEligibilityMatrixRequest: GetEligibilityMatrixRequest?): Observable<GetEligibilityMatrixResponse>

    /**
     * Observable and suspend forms of home/update-wishlist share both models.
     */
    @POST("home/update-wishlist")
    fun updateWishListRx(@Body updateWishListRequest: UpdateWishListRequest?): Observable<UpdateWishListResponse>

    /**
     * Suspend twin of updateWishListRx.
     */
    @POST("home/update-wishlist")
    suspend fun updateWishList(@Body updateWishListRequest: UpdateWishListRequest?): UpdateWishListResponse

    /**
     * Observable form of the verification email; sendVerificationEmailNew below is the suspend
     * twin.
     */
    @POST("profile/send-verification-email")
    fun sendVerificationEmail(@Body sendVerificationEmailRequest: SendVerificationEmailRequest?): Observable<SendVerificationEmailResponse>

    /**
     * Suspend twin of sendVerificationEmail.
     */
    @POST("profile/send-verification-email")
    suspend fun sendVerificationEmailNew(@Body sendVerificationEmailRequest: SendVerificationEmailRequest?): SendVerificationEmailResponse

    @Multipart
    @POST("profile/update-user-profile")
    suspend fun updateUserProfile(@Part("description") requestBody: RequestBody?, @Part filePart: MultipartBody.Part?, @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>?): UpdateUserProfileResponse

    /**
     * Smart deals and devices API's
     */
    @POST("device/get-devices-v2")
    fun getAllShopDevices(@Body inputModel: GetDevicesRequest): Observable<GetDevicesResponse>

    /**
     * The device calls from here to payForDevice are all Observables, so each subscription sends a
     * new request.
     */
    @POST("device/get-device-categories-v2")
    fun getDevicesCategories(@Body inputModel: DevicesCategoriesRequest): Observable<DevicesCategoriesResponse>

    /**
     * The path is device/get-device-config, while the method and models say smart pay
     * confirmation.
     */
    @POST("device/get-device-config")
    fun getSmartPayConfirmation(@Body smartPayConfirmationRequest: SmartPayConfirmationRequest): Observable<SmartPayConfirmationResponse>

    /**
     * Multiple availabilities use the device/idb path segment.
     */
    @POST("device/idb/get-multiple-device-availability-details")
    fun getMultipleAvaialabilities(@Body inputModel: MultipleAvailabilitiesRequest): Observable<MultipleAvailabilitiesResponse>

    /**
     * Delivery details and methods for devices, Observable only.
     */
    @POST("device/get-delivery-details-and-methods")
    fun getDeliveryMethodsAddresses(@Body getDeliveryMethodsAddressesRequest: GetDeliveryMethodsAddressesRequest): Observable<GetDeliveryMethodsAddressesResponse>

    /**
     * Decodes into the shared BaseResponse rather than a dedicated model, as does logBuyDevices.
     */
    @POST("device/manage-delivery-details")
    fun addAddressForDelivery(@Body addDeliveryAddressRequest: AddDeliveryAddressRequest): Observable<BaseResponse>

    /**
     * Eligibility is checked on a v3 path.
     */
    @POST("device/check-eligibility-for-smart-pay-v3")
    fun checkEligibility(@Body deviceCheckEligibilityRequest: DeviceCheckEligibilityRequest): Observable<CheckingEligibilityResponse>

    /**
     * Decodes the reply straight into Device rather than a response wrapper.
     */
    @POST("device/get-device-and-sku-details")
    fun getDeviceAndSkuDetails(@Body deviceDetailsRequestModel: DeviceDetailsRequestModel): Observable<Device>

    /**
     * Payment logging also decodes into the shared BaseResponse.
     */
    @POST("device/log-device-payment")
    fun logBuyDevices(@Body inputModel: DevicesLoggingRequest): Observable<BaseResponse>

    /**
     * Device order validation, under device/v1.
     */
    @POST("device/v1/validate-device-order")
    fun validateDeviceOrder(@Body request: ValidateDeviceOrderRequest): Observable<ValidateDeviceOrderResponse>

    /**
     * Checks a device promo code against payment/check-promo-code, a different path from the
     * payment/validate-promo-code calls.
     */
    @POST("payment/check-promo-code")
    fun checkIsPromoCodeIsValid(@Body devicesPromoCodeRequestModel: DevicesPromoCodeRequest): Observable<DevicesPromoCodeResponse>

    /**
     * notifyMe's parameter is nullable, unlike most device calls.
     */
    @POST("device/notify-me")
    fun notifyMe(@Body notifyMeRequest: NotifyMeRequest?): Observable<NotifyMeResponse>

    /**
     * The reply decodes into AutoPayManageResponseModel.
     */
    @POST("payment/pay-for-device-v3")
    fun payForDevice(@Body inputModel: DeviceShopPaymentRequest): Observable<AutoPayManageResponseModel>

    /**
     * Observable declaration of get-payment-info-v3, alongside getPaymentInfo and
     * getPaymentInfoNew.
     */
    @POST("payment/get-payment-info-v3")
    fun getPaymentInfoRx(@Body paymentInfoRequest: PaymentInfoRequest?): Observable<PaymentInfoResponse>

    /**
     * Observable twin of getPaymentAccountsData.
     */
    @POST("payment/get-payment-linked-accounts")
    fun getPaymentAccounts(@Body paymentLinkedAccountRequest: PaymentLinkedAccountRequest?): Observable<PaymentLinkedAccountResponse>

    /**
     * walletPayment2 and walletPayment send CreatePaymentRequest to the wallet path; this
     * Observable accepts null, and the suspend one does not.
     */
    @POST("payment/v1/wallet-payment")
    fun walletPayment2(@Body createPaymentRequest: CreatePaymentRequest?): Observable<CreatePaymentResponse>

    /**
     * Suspend wallet payment; its non-null parameter keeps a null body from reaching Retrofit.
     */
    @POST("payment/v1/wallet-payment")
    suspend fun walletPayment(@Body walletPayment: CreatePaymentRequest): CreatePaymentResponse

    /**
     * Cash to points uses a v2 path.
     */
    @POST("payment/cash-to-point-v2")
    fun cashToPoints(@Body inputModel: CashToPointsRequest?): Observable<CashToPointsResponse>

    /**
     * Suspend and Observable forms of get-sorting share both models.
     */
    @POST("menu-list/v1/get-sorting")
    suspend fun getSortingListNew(@Body sortingListRequest: SortingListRequest?): SortingListResponse

    /**
     * Observable twin of getSortingListNew.
     */
    @POST("menu-list/v1/get-sorting")
    fun getSortingList(@Body sortingListRequest: SortingListRequest?): Observable<SortingListResponse>

    /**
     * Same FiltersRequest as getFiltersList, but a different path and a different response,
     * FilterSortResponse.
     */
    @POST("menu-list/v1/get-filters-and-sorting")
    suspend fun getFilterList(@Body filtersRequest: FiltersRequest): FilterSortResponse

    /**
     * Filters only, decoding FiltersResponse from menu-list/v1/get-filters.
     */
    @POST("menu-list/v1/get-filters")
    fun getFiltersList(@Body filtersRequest: FiltersRequest): Observable<FiltersResponse>

    /**
     * Observable and suspend forms of get-cities; the suspend one returns a Response wrapper.
     */
    @POST("location/v1/get-cities")
    fun getLocationCitiesList(@Body citiesListRequest: CitiesListRequest): Observable<CitiesListResponse>

    /**
     * Returns retrofit2.Response, so a non-2xx status comes back as a value rather than being
     * thrown.
     */
    @POST("location/v1/get-cities")
    suspend fun getLocationCitiesListNew(@Body citiesListRequest: CitiesListRequest): Response<CitiesListResponse>

    /**
     * The parameter is named restaurantsResponse, but it is the RestaurantsRequest body.
     */
    @POST("menu-list/v1/restaurants")
    fun getRestaurantsList(@Body restaurantsResponse: RestaurantsRequest): Observable<RestaurantsResponse>

    /**
     * Suspend twin of getRestaurantsList.
     */
    @POST("menu-list/v1/restaurants")
    suspend fun getRestaurantsListNew(@Body restaurantsResponse: RestaurantsRequest): RestaurantsResponse

    /**
     * Restaurant details and restaurant info use different menu/v1 paths and models.
     */
    @POST("menu/v1/get-restaurant-details")
    fun getRestaurantDetails(@Body restaurantDetailsRequest: RestaurantDetailsRequest): Observable<RestaurantDetailsResponse>

    /**
     * Restaurant info, Observable only.
     */
    @POST("menu/v1/get-restaurant-info")
    fun getRestaurantDetailsInfo(@Body restaurantDetailsInfoRequest: RestaurantInfoRequest): Observable<RestaurantInfoResponse>

    /**
     * Restaurant offers and promotions, under order/v1.
     */
    @POST("order/v1/get-offers-and-promotions")
    fun getPromotions(@Body restaurantPromoRequest: RestaurantPromoRequest): Observable<RestaurantPromoResponse>

    /**
     * Posts to home/get-locations, although the method name speaks of cities for delivery info.
     */
    @POST("home/get-locations")
    fun getCitiesListForDeliveryInfo(@Body getLocationsRequest: GetLocationsRequest): Observable<GetLocationsResponse>

    /**
     * Same path as foodSearch, with SearchRestaurantRequest and SearchRestaurantResponse as its
     * model pair.
     */
    @POST("menu-list/v1/search")
    fun searchRestaurant(@Body searchRestaurantRequest: SearchRestaurantRequest): Observable<SearchRestaurantResponse>

    /**
     * BOGO offer validation, under cart/v1.
     */
    @POST("cart/v1/validate-bogo-offer")
    fun validateBogoOffer(@Body input: ValidateBogoOfferRequest): Observable<ValidateBogoOfferResponse>

    /**
     * Promo code application, under order/v1.
     */
    @POST("order/v1/apply-promo-code")
    fun applyPromoCode(@Body applyPromoCodeRequest: ApplyPromoCodeRequest?): Observable<ApplyPromoCodeResponse>

    /**
     * Order validation, under cart/v1.
     */
    @POST("cart/v1/validate-order")
    fun validateOrder(@Body validateOrderRequest: ValidateOrderRequest?): Observable<ValidateOrderResponse>

    /**
     * Order rating and review submission exist in Observable and suspend forms with the same
     * models.
     */
    @POST("order-review/v1/order-rating")
    fun getOrderRating(@Body orderRatingRequest: OrderRatingRequest?): Observable<OrderRatingResponse>

    /**
     * Observable review submission.
     */
    @POST("order-review/v1/submit-reviews")
    fun submitOrderRating(@Body submitRatingRequest: SubmitRatingRequest?): Observable<SubmitRatingResponse>

    /**
     * Suspend twin of getOrderRating.
     */
    @POST("order-review/v1/order-rating")
    suspend fun getOrderRatingNew(@Body orderRatingRequest: OrderRatingRequest?): OrderRatingResponse

    /**
     * Suspend twin of submitOrderRating.
     */
    @POST("order-review/v1/submit-reviews")
    suspend fun submitOrderRatingNew(@Body submitRatingRequest: SubmitRatingRequest?): SubmitRatingResponse

    /**
     * Observable and suspend forms of order/scratch-and-win share both models.
     */
    @POST("order/scratch-and-win")
    fun getScratchWinDetail(@Body input: ScratchWinRequest?): Observable<ScratchWinResponse>

    /**
     * Suspend twin of getScratchWinDetail.
     */
    @POST("order/scratch-and-win")
    suspend fun scratchWinDetail(@Body input: ScratchWinRequest?): ScratchWinResponse

    /**
     * Third declaration of the live chat path, identical to getChatBotDetailsSuspended apart from
     * its name.
     */
    @POST("chatbot/get-live-chat-details")
    suspend fun getLiveChatDetails(@Body liveChatRequest: LiveChatRequest?): LiveChatResponse

    /**
     * Insurance section, Observable only.
     */
    @POST("home/get-insurance-section")
    fun getInsuranceSection(@Body getInsuranceSection: GetInsuranceSectionRequest?): Observable<GetInsuranceSectionResponse>

    /**
     * Observable and suspend forms of update-location share both models.
     */
    @POST("location/v1/update-location")
    fun updateLocationRx(@Body updateLocationRequest: UpdateLocationRequest?): Observable<UpdateLocationResponse>

    /**
     * Suspend twin of updateLocationRx.
     */
    @POST("location/v1/update-location")
    suspend fun updateLocation(@Body updateLocationRequest: UpdateLocationRequest?): UpdateLocationResponse

    /**
     * Both occasion theme calls send ItemCategoriesRequest and return Response wrappers, so
     * callers check isSuccessful and handle a null body().
     */
    @POST("theme-occasion/get-theme-categories")
    suspend fun getOccasionThemeCategory(
        @Body itemCategoriesRequest: ItemCategoriesRequest?
    ): Response<ItemCategoriesResponse>

    /**
     * Theme details decode into OccasionThemeDetailResponse inside the Response wrapper.
     */
    @POST("theme-occasion/get-theme-details")
    suspend fun getOccasionThemeDetails(
        @Body itemCategoriesRequest: ItemCategoriesRequest?
    ): Response<OccasionThemeDetailResponse>

    /**
     * Uses the same ItemCategoriesRequest as the theme calls, but returns the model directly and
     * throws on HTTP errors.
     */
    @POST("home/v2/item-categories")
    suspend fun getItemCategoriesSuspend(@Body itemCategoriesRequest: ItemCategoriesRequest?): ItemCategoriesResponse

    /**
     * Popular restaurants, suspend only.
     */
    @POST("menu-list/v1/popular-restaurants")
    suspend fun getPopularRestaurantsNew(@Body request: GetPopularRestaurantsRequest?): GetPopularRestaurantsResponse

    /**
     * The request is non-null, and the banner path sits under menu-list/v1.
     */
    @POST("menu-list/v1/subscription-banner")
    suspend fun getFoodOrderSubscriptionBanner(@Body subscriptionBannerRequest: SubscriptionBannerRequest): SubscriptionBannerResponse

    /**
     * Clearing the abandoned cart posts to cart/v1/clear-cart-item, in Observable and suspend
     * forms with the same models.
     */
    @POST("cart/v1/clear-cart-item")
    fun clearAbandonedCartRx(@Body clearAbandonedCartRequest: ClearAbandonedCartRequest?): Observable<ClearAbandonedCartResponse>

    /**
     * Suspend twin of clearAbandonedCartRx.
     */
    @POST("cart/v1/clear-cart-item")
    suspend fun clearAbandonedCart(@Body clearAbandonedCartRequest: ClearAbandonedCartRequest?): ClearAbandonedCartResponse

    /**
     * Cuisines list, under home/v1.
     */
    @POST("home/v1/cuisines")
    suspend fun getCuisinesList(@Body cuisinesRequest: FoodOrderCuisinesRequest?): FoodOrderCuisinesResponse

    /**
     * Decodes the order-tracking-status reply into OrderTrackingDetailsResponse, unlike the other
     * two declarations of this path.
     */
    @POST("order/v1/order-tracking-status")
    suspend fun getAllOrdersForTracking(@Body orderTrackingStatusRequest: OrderTrackingStatusRequest?): OrderTrackingDetailsResponse

    /**
     * The path is home/update-power-user, while the method and models say linked account.
     */
    @POST("home/update-power-user")
    fun updateLinkedAccount(@Body updatePowerUserRequest: UpdateLinkedAccountRequest?): Observable<UpdateLinkedAccountResponse>

    /**
     * Points conversion, Observable only.
     */
    @POST("home/loyalty-to-etihad-points")
    fun convertLoyaltyToEtihadPoints(@Body loyaltyToEtihadPointsRequest : LoyaltyToEtihadPointsRequest?): Observable<LoyaltyToEtihadPointsResponse>

    /**
     * Third declaration of payment/get-credit-cards, with the same signature as getCreditCardsNew.
     */
    @POST("payment/get-credit-cards")
    suspend fun getCreditCards(@Body getCreditCardsRequest: GetCreditCardsRequest?): GetCreditCardsResponse

    /**
     * Observable and suspend forms of earn-bonus-points share both models.
     */
    @POST("home/earn-bonus-points")
    fun earnBonusPointsRx(@Body earnBonusPointsRequest: EarnBonusPointsRequest?): Observable<EarnBonusPointsResponse>

    /**
     * Suspend twin of earnBonusPointsRx.
     */
    @POST("home/earn-bonus-points")
    suspend fun earnBonusPoints(@Body earnBonusPointsRequest: EarnBonusPointsRequest?): EarnBonusPointsResponse

    /**
     * Non-null request, so Kotlin callers cannot trigger Retrofit's null-body failure.
     */
    @POST("home/v1/collections")
    suspend fun getCollections(@Body request: CollectionRequest): CollectionResponse

    /**
     * Collection details, under home/v1.
     */
    @POST("home/v1/get-collection-details")
    suspend fun getCollectionDetails(@Body request: CollectionDetailsRequest?): CollectionDetailsResponse

    /**
     * Deals for you, under home/v1.
     */
    @POST("home/v1/deals-for-you")
    suspend fun getDealsForYouNew(@Body dealsForYouRequest: DealsForYouRequest?): DealsForYouResponse

    /**
     * Stories use a v2 path segment.
     */
    @POST("home/v2/stories")
    suspend fun discoverStories(@Body request: StoriesRequest?): StoriesResponse

    /**
     * The path is section-details, while the method is named getSections.
     */
    @POST("home/v1/section-details")
    suspend fun getSections(@Body sectionsRequest: SectionsRequest?): SectionsResponse

    /**
     * The path is partner/v1/eservice-content, while the method and models say e-health.
     */
    @POST("partner/v1/eservice-content")
    suspend fun getEHealth(@Body eHealthRequest: EHealthRequest?): EHealthResponse

    /**
     * Sends to login/send-otp-v1 and throws on non-2xx status.
     */
    @POST("login/send-otp-v1")
    suspend fun createOTP(@Body createOtpRequest: CreateOtpRequest?): CreateOtpResponse

    /**
     * Login details verification, Observable only.
     */
    @POST("login/verify-login-details")
    fun verifyLoginDetails(@Body verifyLoginDetailsRequest: VerifyLoginDetailsRequest?): Observable<VerifyLoginDetailsResponse>

    /**
     * Posts a bare BaseRequest to login/get-email-verification-status, whatever the method name
     * says.
     */
    @POST("login/get-email-verification-status")
    suspend fun internationalVerificationNumber(@Body baseRequest: BaseRequest?): InternationalNumberVerificationResponse

    /**
     * Enrollment, suspend only.
     */
    @POST("login/enroll")
    suspend fun enrollNew(@Body enrollRequest: EnrollRequest?): EnrollResponse

    /**
     * Posts to profile/validate-referral-code with ValidateReferralCodeRequest.
     */
    @POST("profile/validate-referral-code")
    suspend fun validateMemberShipCodeNew(@Body validateReferralCodeRequest: ValidateReferralCodeRequest?): ValidateReferralCodeResponse

    /**
     * Email verification link, under profile/v1.
     */
    @POST("profile/v1/email-verification-link")
    suspend fun verifyEmailLinkNew(@Body emailVerificationLinkRequest: EmailVerificationLinkRequest?): EmailVerificationLinkResponse

    /**
     * Posts to home/current-icon and returns a Response wrapper, so the caller reads the status
     * and body itself.
     */
    @POST("home/current-icon")
    suspend fun checkAppLauncher(@Body checkAppLauncherRequest: CheckAppLauncherRequest?): Response<CheckAppLauncherResponse>
}
