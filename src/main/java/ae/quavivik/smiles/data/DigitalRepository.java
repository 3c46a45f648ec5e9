/*
 * Routes backend calls, device location lookups and a few local reads through one object. Most
 * methods pass their request model straight to ApiService and return its Observable unchanged,
 * with no mapping, caching, retry or threading added. The rest take other paths: location checks
 * go to LocationRepo, address search and reverse geocoding go to ApiServiceOSM or the platform
 * Geocoder, the app language comes from SharedPreferencesManager, and resource strings come from
 * the stored Context. Two methods do local work on a response: one sets the veg and egg switch
 * flags on a restaurant, the other marks selected food filters. Both change the object passed in
 * rather than copying it.
 */
package ae.quavivik.smiles.data;

import ae.quavivik.smiles.core.data.db.DatabaseManager;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountRequest;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse;
import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersRequest;
import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersResponse;
import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsRequest;
import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsResponse;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListRequest;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListResponse;
import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionRequest;
import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionResponse;
import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsRequest;
import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsResponse;
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountRequest;
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountResponse;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataRequest;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.core.models.blockchain.StampLoginLogoutRequest;
import ae.quavivik.smiles.core.models.blockchain.StampLoginLogoutResponse;
import ae.quavivik.smiles.core.models.blockchain.StampOTPHashRequest;
import ae.quavivik.smiles.core.models.blockchain.StampOTPHashResponse;
import ae.quavivik.smiles.core.models.blockchain.loyaltytoetihadpoints.LoyaltyToEtihadPointsRequest;
import ae.quavivik.smiles.core.models.blockchain.loyaltytoetihadpoints.LoyaltyToEtihadPointsResponse;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdRequest;
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse;
import ae.quavivik.smiles.core.models.devices.AddDeliveryAddressRequest;
import ae.quavivik.smiles.core.models.devices.CashToPointsRequest;
import ae.quavivik.smiles.core.models.devices.CashToPointsResponse;
import ae.quavivik.smiles.core.models.devices.CheckingEligibilityResponse;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCheckEligibilityRequest;
import ae.quavivik.smiles.core.models.devices.DeviceDetailsRequestModel;
import ae.quavivik.smiles.core.models.devices.DeviceShopPaymentRequest;
import ae.quavivik.smiles.core.models.devices.DevicesCategoriesRequest;
import ae.quavivik.smiles.core.models.devices.DevicesCategoriesResponse;
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest;
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeRequest;
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeResponse;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesRequest;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesResponse;
import ae.quavivik.smiles.core.models.devices.GetDevicesRequest;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.core.models.devices.MultipleAvailabilitiesRequest;
import ae.quavivik.smiles.core.models.devices.MultipleAvailabilitiesResponse;
import ae.quavivik.smiles.core.models.devices.NotifyMeRequest;
import ae.quavivik.smiles.core.models.devices.NotifyMeResponse;
import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationRequest;
import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationResponse;
import ae.quavivik.smiles.core.models.devices.autopay.AutoPayManageResponseModel;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderRequest;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderResponse;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.GetBadgeListRequest;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.GetBadgeListResponse;
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.GetEarnedTicketsRequest;
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.GetEarnedTicketsResponse;
import ae.quavivik.smiles.core.models.gamification.getpuzzledetails.GetPuzzleDetailsRequest;
import ae.quavivik.smiles.core.models.gamification.getpuzzledetails.GetPuzzleDetailsResponse;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.GetPuzzleListRequest;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.GetPuzzleListResponse;
import ae.quavivik.smiles.core.models.gamification.getraffledetails.GetRaffleDetailsRequest;
import ae.quavivik.smiles.core.models.gamification.getraffledetails.GetRaffleDetailsResponse;
import ae.quavivik.smiles.core.models.gamification.getraffleresults.GetRaffleResultsRequest;
import ae.quavivik.smiles.core.models.gamification.getraffleresults.GetRaffleResultsResponse;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.PlayTreasureChestRequest;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.PlayDailyScratchCardRequest;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.PlayDailyScratchCardResponse;
import ae.quavivik.smiles.core.models.gamification.playpuzzle.PlayPuzzleResponse;
import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsRequest;
import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsResponse;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventResponse;
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentDialogueRequest;
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentDialogueResponse;
import ae.quavivik.smiles.core.models.home.geocode.GeocodeData;
import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersRequest;
import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersResponse;
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixRequest;
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixResponse;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListRequest;
import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListResponse;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse;
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest;
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse;
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest;
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse;
import ae.quavivik.smiles.core.models.home.switchtoetisalaturl.SwitchToEtisalatURLRequest;
import ae.quavivik.smiles.core.models.home.switchtoetisalaturl.SwitchToEtisalatURLResponse;
import ae.quavivik.smiles.core.models.login.deviceauthtoken.DeviceAuthTokenRequest;
import ae.quavivik.smiles.core.models.login.deviceauthtoken.DeviceAuthTokenResponse;
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdRequest;
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdResponse;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse;
import ae.quavivik.smiles.core.models.login.termsandconditions.TermsAndConditionsRequest;
import ae.quavivik.smiles.core.models.login.termsandconditions.TermsAndConditionsResponse;
import ae.quavivik.smiles.core.models.login.verifylogindetails.VerifyLoginDetailsRequest;
import ae.quavivik.smiles.core.models.login.verifylogindetails.VerifyLoginDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsRequest;
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuCategoryModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantsRequest;
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartRequest;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartRequest;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelRequest;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseRequest;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeRequest;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse;
import ae.quavivik.smiles.core.models.mamba.cart.AddToCartWithChoiceRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.cart.CartRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.CartSummaryRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartSummaryResponse;
import ae.quavivik.smiles.core.models.mamba.cart.ReduceFromCartWithChoiceRequest;
import ae.quavivik.smiles.core.models.mamba.cart.UpdateCartItemRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderType;
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderTypeRequest;
import ae.quavivik.smiles.core.models.mamba.defaultaddress.DefaultAddressRequest;
import ae.quavivik.smiles.core.models.mamba.defaultaddress.DefaultAddressResponse;
import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantRequest;
import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantResponse;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesRequest;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesResponse;
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListRequest;
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListResponse;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersList;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersRequest;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersResponse;
import ae.quavivik.smiles.core.models.mamba.getresturantinfo.RestaurantInfoRequest;
import ae.quavivik.smiles.core.models.mamba.getresturantinfo.RestaurantInfoResponse;
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListRequest;
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListResponse;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartRequest;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingRequest;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusRequest;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsRequest;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryRequest;
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryResponse;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeRequest;
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoRequest;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressRequest;
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderRequest;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressRequest;
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse;
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.SearchRestaurantRequest;
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.SearchRestaurantResponse;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse;
import ae.quavivik.smiles.core.models.mamba.validatebogo.ValidateBogoOfferRequest;
import ae.quavivik.smiles.core.models.mamba.validatebogo.ValidateBogoOfferResponse;
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderRequest;
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderResponse;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.GetLocationsRequest;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.GetLocationsResponse;
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryRequest;
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse;
import ae.quavivik.smiles.core.models.osm.OSMSearchModel;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest;
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsResponse;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeRequest;
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse;
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinRequest;
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse;
import ae.quavivik.smiles.core.models.search.getsearchtags.GetSearchTagsRequest;
import ae.quavivik.smiles.core.models.search.getsearchtags.GetSearchTagsResponse;
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressRequest;
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressResponse;
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberRequest;
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsRequest;
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsResponse;
import ae.quavivik.smiles.core.models.settings.getfaqs.GetFAQsRequest;
import ae.quavivik.smiles.core.models.settings.getfaqs.GetFAQsResponse;
import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsRequest;
import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsResponse;
import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesRequest;
import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse;
import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersRequest;
import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersResponse;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersRequest;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryRequest;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryResponse;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.core.models.settings.gettravelsection.GetTravelSectionRequest;
import ae.quavivik.smiles.core.models.settings.gettravelsection.GetTravelSectionResponse;
import ae.quavivik.smiles.core.models.settings.insurance.GetInsuranceSectionRequest;
import ae.quavivik.smiles.core.models.settings.insurance.GetInsuranceSectionResponse;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountRequest;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.core.models.settings.logout.LogOutRequest;
import ae.quavivik.smiles.core.models.settings.logout.LogOutResponse;
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailRequest;
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailResponse;
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest;
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailResponse;
import ae.quavivik.smiles.core.models.settings.setprimaryaccount.SetPrimaryAccountRequest;
import ae.quavivik.smiles.core.models.settings.setprimaryaccount.SetPrimaryAccountResponse;
import ae.quavivik.smiles.core.models.settings.updateaccount.UpdateLinkedAccountRequest;
import ae.quavivik.smiles.core.models.settings.updateaccount.UpdateLinkedAccountResponse;
import ae.quavivik.smiles.core.models.settings.updateaccountstatus.UpdateAccountStatusRequest;
import ae.quavivik.smiles.core.models.settings.updateaccountstatus.UpdateAccountStatusResponse;
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsRequest;
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsResponse;
import ae.quavivik.smiles.core.models.settings.updatenotificationflag.UpdateNotificationFlagRequest;
import ae.quavivik.smiles.core.models.settings.updatenotificationflag.UpdateNotificationFlagResponse;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.core.models.smilessubscription.LifeStylePromoOfferResponse;
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersRequest;
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse;
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest;
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse;
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest;
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListRequest;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListResponse;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundRequest;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundResponse;
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftRequest;
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftResponse;
import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftRequest;
import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftResponse;
import ae.quavivik.smiles.core.models.welcome.buymegapromo.BuyMegaPromoRequest;
import ae.quavivik.smiles.core.models.welcome.buymegapromo.BuyMegaPromoResponse;
import ae.quavivik.smiles.data.location.LocationRepo;
import ae.quavivik.smiles.data.local.database.LocalDB;
import ae.quavivik.smiles.data.local.preference.LocalPreference;
import ae.quavivik.smiles.data.location.Location;
import ae.quavivik.smiles.data.remote.Remote;
import ae.quavivik.smiles.network.retrofit.ApiService;
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

import retrofit2.http.Body;

/**
 * Holds its collaborators from construction onward. The Context field is not final, but this class
 * assigns it only in the constructor.
 */
public class DigitalRepository {

    /**
     * Target of most methods below. Each of those forwards its argument as given and returns the
     * service's stream, so network errors reach the subscriber without being caught or translated
     * here.
     */
    private final ApiService apiService;
    private final DatabaseManager mDBRepository;
    /**
     * Read only by getAppLanguage.
     */
    private final SharedPreferencesManager mPreferenceRepository;
    /**
     * Used to build the Geocoder in getAddressFromLatLong, through getmContext, and to resolve
     * resources in getResourceString and getStringArrayFromResource.
     */
    private Context mContext;
    /**
     * Backs checkLocationServiceIsEnabled and getCurrentLocation; no network method touches it.
     */
    private final LocationRepo locationRepo;
    /**
     * Used only by osmAutoComplete and osmGeoCode, which are kept apart from apiService.
     */
    private final ApiServiceOSM apiServiceOSM;

    /**
     * The constructor is package-private, so instances are created only from within
     * ae.quavivik.smiles.data.
     */
    DigitalRepository(@Remote ApiService apiService,
                      @LocalDB DatabaseManager dbRepository,
                      @LocalPreference SharedPreferencesManager mPreferenceRepository,
                      Context context, @Location LocationRepo locationRepo, @Remote ApiServiceOSM apiServiceOSM) {
        // Stores each collaborator as passed. Nothing is checked for null here, so a missing
        // dependency shows up only when a method that uses it runs.
        this.apiService = apiService;
        this.mDBRepository = dbRepository;
        this.mPreferenceRepository = mPreferenceRepository;
        this.mContext =context;
        this.locationRepo = locationRepo;
        this.apiServiceOSM = apiServiceOSM;

    }

    /**
     * Posts the delivery address and returns the generic BaseResponse stream, not a type specific
     * to this call.
     */
    public Observable<BaseResponse> addAddressForDelivery(AddDeliveryAddressRequest request) {
        return apiService.addAddressForDelivery(request);
    }

    /**
     * Forwards to apiService.addInlineCartRequest; the service method name differs from this one.
     */
    public Observable<AddInlineCartResponse> addInlineCartItem(AddInlineCartRequest addInlineCartRequest) {
        return apiService.addInlineCartRequest(addInlineCartRequest);
    }

    /**
     * Sends the same CartRequest type that reduceFromCart sends, and both return CartResponse.
     * Which method is called, not the request contents, decides whether the item is added or
     * reduced.
     */
    public Observable<CartResponse> addToCart(CartRequest addToCartRequest) {
        return apiService.addToCart(addToCartRequest);
    }

    /**
     * Choice-aware counterpart of addToCart; reduceFromCartWithChoice handles the matching removal
     * with its own request type.
     */
    public Observable<CartResponse> addToCartWithChoice(AddToCartWithChoiceRequest addToCartWithChoiceRequest) {
        return apiService.addToCartWithChoice(addToCartWithChoiceRequest);
    }

    /**
     * Applies a promo code to a food order through the service. This request type is separate from
     * the ones used by validatePromoCode and checkIsPromoCodeIsValid.
     */
    public Observable<ApplyPromoCodeResponse> applyPromoCode(ApplyPromoCodeRequest applyPromoCodeRequest) {
        return apiService.applyPromoCode(applyPromoCodeRequest);
    }

    /**
     * Forwards the purchase request unchanged and returns the service's stream as is.
     */
    public Observable<BuyMegaPromoResponse> buyMegaPromo(BuyMegaPromoRequest buyMegaPromoRequest) {
        return apiService.buyMegaPromo(buyMegaPromoRequest);
    }

    /**
     * Forwards to apiService.orderCancel, whose name is ordered differently from this method's.
     */
    public Observable<OrderCancelResponse> cancelOrder(OrderCancelRequest orderCancelRequest) {
        return apiService.orderCancel(orderCancelRequest);
    }

    /**
     * Passes the conversion request through with no local checks on the amounts it carries.
     */
    public Observable<CashToPointsResponse> cashToPoints(CashToPointsRequest cashToPointsRequest) {
        return apiService.cashToPoints(cashToPointsRequest);
    }

    /**
     * Forwards the email change request; any validation of the address happens outside this class.
     */
    public Observable<ChangeEmailAddressResponse> changeEmailAddress(ChangeEmailAddressRequest changeEmailAddressRequest) {
        return apiService.changeEmailAddress(changeEmailAddressRequest);
    }

    /**
     * Forwards the mobile number change request unchanged.
     */
    public Observable<ChangeMobileNumberResponse> changeMobileNumber(ChangeMobileNumberRequest changeMobileNumberRequest) {
        return apiService.changeMobileNumber(changeMobileNumberRequest);
    }

    /**
     * Returns a ChangeOrderType model rather than a type named as a response; the request object
     * is handed to the service as is.
     */
    public Observable<ChangeOrderType> changeOrderType(@Body ChangeOrderTypeRequest changeOrderTypeRequest) {
        return apiService.changeOrderType(changeOrderTypeRequest);
    }

    /**
     * Sends the device eligibility check and returns the service's CheckingEligibilityResponse
     * stream.
     */
    public Observable<CheckingEligibilityResponse> checkEligibility(DeviceCheckEligibilityRequest deviceCheckEligibilityRequest) {
        return apiService.checkEligibility(deviceCheckEligibilityRequest);
    }

    /**
     * Validates a promo code for the devices flow. It uses its own request and response types,
     * distinct from validatePromoCode and applyPromoCode.
     */
    public Observable<DevicesPromoCodeResponse> checkIsPromoCodeIsValid(DevicesPromoCodeRequest devicesPromoCodeRequest) {
        return apiService.checkIsPromoCodeIsValid(devicesPromoCodeRequest);
    }

    /**
     * Delegates to LocationRepo rather than the network. The stream carries a Task object, not the
     * settings response itself, so the outcome has to be read from that Task.
     */
    public Observable<Task<LocationSettingsResponse>> checkLocationServiceIsEnabled() {
        return locationRepo.checkLocationServiceIsEnabled();
    }

    /**
     * Calls the service's clearAbandonedCartRx method. getAbandonedCart reads the same kind of
     * cart through getAbandonedCartRx.
     */
    public Observable<ClearAbandonedCartResponse> clearAbandonedCart(@Body ClearAbandonedCartRequest request) {
        return apiService.clearAbandonedCartRx(request);
    }

    /**
     * Forwards the points conversion request unchanged to the service.
     */
    public Observable<LoyaltyToEtihadPointsResponse> convertLoyaltyToEtihadPoints(LoyaltyToEtihadPointsRequest loyaltyToEtihadPointsRequest) {
        return apiService.convertLoyaltyToEtihadPoints(loyaltyToEtihadPointsRequest);
    }

    /**
     * Creates a payment through apiService.createPayment. walletPayment sends the same request
     * type to a different service method.
     */
    public Observable<CreatePaymentResponse> createPayment(CreatePaymentRequest createPaymentRequest) {
        return apiService.createPayment(createPaymentRequest);
    }

    /**
     * Calls the service's earnBonusPointsRx method rather than one sharing this method's name.
     */
    public Observable<EarnBonusPointsResponse> earnBonusPoints(EarnBonusPointsRequest request) {
        return apiService.earnBonusPointsRx(request);
    }

    /**
     * Forwards the request unchanged and returns the service's EnableTouchIdResponse stream.
     */
    public Observable<EnableTouchIdResponse> enableTouchId(EnableTouchIdRequest request) {
        return apiService.enableTouchId(request);
    }

    /**
     * Reads the abandoned cart through apiService.getAbandonedCartRx; clearAbandonedCart is its
     * counterpart.
     */
    public Observable<GetAbandonedCartResponse> getAbandonedCart(@Body GetAbandonedCartRequest request) {
        return apiService.getAbandonedCartRx(request);
    }

    /**
     * Turns coordinates into one address string using the platform Geocoder, choosing the async or
     * blocking API by Android version. Every branch emits exactly one string and completes. An
     * empty string stands for "no address", whether the lookup failed, found nothing or no
     * geocoder exists.
     */
    public Observable<String> getAddressFromLatLong(double currentLatitude, double currentLongitude, String lang) {
        // One builder per call, shared by both lookup branches. Each address line is appended
        // followed by a space, so a two-line address comes out as "Line A Line B " with the
        // trailing space kept.
        StringBuilder address = new StringBuilder();
        // The Geocoder is created before the availability check, using a Locale built from the
        // caller's language code and the Context returned by getmContext.
        Geocoder geocoder = new Geocoder(getmContext(), new Locale(lang));
        // When the device has no geocoder backend, the final else branch returns a stream that
        // emits "" instead of failing.
        if (Geocoder.isPresent()) {
            // API level 33 and above use the listener form of getFromLocation; older levels use
            // the blocking form inside fromCallable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    // The lookup starts only when the Observable is subscribed to, inside the
                    // create callback. The result count argument of 1 asks the geocoder for at
                    // most one address.
                    return Observable.create(emitter -> geocoder.getFromLocation(
                            currentLatitude, currentLongitude, 1,
                            new Geocoder.GeocodeListener() {
                                @Override
                                public void onGeocode(List<Address> list) {
                                    // An empty result list still falls through to the emit below
                                    // with an empty builder, so it yields "".
                                    if (!list.isEmpty()) {
                                        // Only the first address is used; the request asked for no
                                        // more than one.
                                        Address addressList = list.get(0);
                                        for (int i = 0; i < addressList.getMaxAddressLineIndex() + 1; i++) {
                                            address.append(addressList.getAddressLine(i)).append(" ");
                                        }
                                    }
                                    // One onNext followed by onComplete gives this branch the same
                                    // single-value shape as the fallback branches.
                                    emitter.onNext(address.toString());
                                    emitter.onComplete();
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    // A geocoder error becomes an empty string rather than
                                    // onError, so subscribers never receive this failure as an
                                    // error signal.
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }
                            }
                    ));
                } catch (Exception e) {
                    // If building the Observable throws, the stack trace is printed and a stream
                    // emitting "" is returned instead.
                    e.printStackTrace();
                    return Observable.fromCallable(() -> "");
                }
            } else {
                // The blocking lookup runs inside fromCallable, so it executes on whichever thread
                // the subscription uses. Subscribing on the main thread would hold that thread for
                // the whole lookup.
                return Observable.fromCallable(() -> {
                    try {
                        List<Address> addresses = geocoder.getFromLocation(currentLatitude, currentLongitude, 1);
                        // Both a null and an empty result list leave the builder empty, so the
                        // callable returns "".
                        if (addresses != null && !addresses.isEmpty()) {
                            Address addressList = addresses.get(0);
                            for (int i = 0; i < addressList.getMaxAddressLineIndex() + 1; i++) {
                                address.append(addressList.getAddressLine(i)).append(" ");
                            }
                        }
                        // Returns the joined lines, trailing space included, for the caller to
                        // trim if needed.
                        return address.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                });
            }
        } else
            return Observable.fromCallable(() -> "");
    }

    /**
     * Fetches the saved addresses list; the result is not cached here, so each call makes a fresh
     * request.
     */
    public Observable<GetAllAddressesResponse> getAllAddresses(GetAllAddressesRequest getAllAddressesRequest) {
        return apiService.getAllAddresses(getAllAddressesRequest);
    }

    /**
     * Forwards the device listing request unchanged to apiService.getAllShopDevices.
     */
    public Observable<GetDevicesResponse> getAllShopDevices(GetDevicesRequest getDevicesRequest) {
        return apiService.getAllShopDevices(getDevicesRequest);
    }

    /**
     * Reads the language from shared preferences synchronously and returns a plain string, unlike
     * the stream-returning methods around it.
     */
    public String getAppLanguage() {
        return mPreferenceRepository.getAppLanguage();
    }

    /**
     * Forwards the badge list request and returns the service's stream as is.
     */
    public Observable<GetBadgeListResponse> getBadgeList(GetBadgeListRequest request) {
        return apiService.getBadgeList(request);
    }

    /**
     * Forwards the birthday offers request unchanged.
     */
    public Observable<GetBirthDayOffersResponse> getBirthDayOffers(GetBirthDayOffersRequest request) {
        return apiService.getBirthDayOffers(request);
    }

    /**
     * Returns CartDetailsResponse, the same type that updateCartItems returns.
     */
    public Observable<CartDetailsResponse> getCartDetails(CartDetailsRequest cartDetailsRequest) {
        return apiService.getCartDetails(cartDetailsRequest);
    }

    /**
     * Forwards the summary request; no totals are computed locally.
     */
    public Observable<CartSummaryResponse> getCartSummary(CartSummaryRequest cartSummaryRequest) {
        return apiService.getCartSummary(cartSummaryRequest);
    }

    /**
     * Forwards the chat request and returns the service's LiveChatResponse stream.
     */
    public Observable<LiveChatResponse> getChatBotDetails(@Body LiveChatRequest request) {
        return apiService.getChatBotDetails(request);
    }

    /**
     * Calls apiService.getCitiesListForDeliveryInfo and returns GetLocationsResponse. This is
     * separate from getLocationCitiesList, which uses a different endpoint method and types.
     */
    public Observable<GetLocationsResponse> getCitiesList(GetLocationsRequest getLocationsRequest) {
        return apiService.getCitiesListForDeliveryInfo(getLocationsRequest);
    }

    /**
     * Forwards the connected partners request unchanged.
     */
    public Observable<ConnectedPartnersResponse> getConnectedPartners(ConnectedPartnersRequest connectedPartnersRequest) {
        return apiService.getConnectedPartners(connectedPartnersRequest);
    }

    /**
     * Forwards the consent request and returns the service's stream as is.
     */
    public Observable<ConsentDialogueResponse> getConsentDialogue(ConsentDialogueRequest consentDialogueRequest) {
        return apiService.getConsentDialogue(consentDialogueRequest);
    }

    /**
     * Forwards the conversion history request; any paging fields travel inside the request object.
     */
    public Observable<ConversionHistoryListResponse> getConversionHistoryList(ConversionHistoryListRequest conversionHistoryListRequest) {
        return apiService.getConversionHistoryList(conversionHistoryListRequest);
    }

    /**
     * Calls the service's getCountriesListRx method.
     */
    public Observable<GetCountriesListResponse> getCountriesList(GetCountriesListRequest getCountriesListRequest) {
        return apiService.getCountriesListRx(getCountriesListRequest);
    }

    /**
     * Calls apiService.getCreditCardsList, whose name differs from this method's.
     */
    public Observable<GetCreditCardsResponse> getCreditCards(GetCreditCardsRequest getCreditCardsRequest) {
        return apiService.getCreditCardsList(getCreditCardsRequest);
    }

    /**
     * Delegates to LocationRepo and emits LatLng values. How many values arrive, and when, is
     * decided there rather than here.
     */
    public Observable<LatLng> getCurrentLocation() {
        return locationRepo.getLocation();
    }

    /**
     * Forwards to apiService.getDeliveryMethodsAddresses; the trailing List in this method's name
     * is not part of the service method's name.
     */
    public Observable<GetDeliveryMethodsAddressesResponse> getDeliveryMethodsAddressesList(GetDeliveryMethodsAddressesRequest getDeliveryMethodsAddressesRequest) {
        return apiService.getDeliveryMethodsAddresses(getDeliveryMethodsAddressesRequest);
    }

    /**
     * Calls apiService.getDeviceAndSkuDetails and emits a Device model directly rather than a
     * response wrapper.
     */
    public Observable<Device> getDeviceDetails(DeviceDetailsRequestModel deviceDetailsRequestModel) {
        return apiService.getDeviceAndSkuDetails(deviceDetailsRequestModel);
    }

    /**
     * Forwards the categories request unchanged.
     */
    public Observable<DevicesCategoriesResponse> getDevicesCategories(@Body DevicesCategoriesRequest request) {
        return apiService.getDevicesCategories(request);
    }

    /**
     * Forwards the request and returns the service's stream of earned tickets as is.
     */
    public Observable<GetEarnedTicketsResponse> getEarnedTickets(GetEarnedTicketsRequest getEarnedTicketsRequest) {
        return apiService.getEarnedTickets(getEarnedTicketsRequest);
    }

    /**
     * Forwards the eligibility matrix request unchanged.
     */
    public Observable<GetEligibilityMatrixResponse> getEligibilityMatrix(GetEligibilityMatrixRequest getEligibilityMatrixRequest) {
        return apiService.getEligibilityMatrix(getEligibilityMatrixRequest);
    }

    /**
     * Fetches one FAQ entry's details; getFAQs below fetches the list.
     */
    public Observable<GetFAQDetailsResponse> getFAQDetails(GetFAQDetailsRequest getFAQDetailsRequest) {
        return apiService.getFAQDetails(getFAQDetailsRequest);
    }

    /**
     * Forwards the FAQ list request unchanged.
     */
    public Observable<GetFAQsResponse> getFAQs(GetFAQsRequest getFAQsRequest) {
        return apiService.getFAQs(getFAQsRequest);
    }

    /**
     * Calls apiService.getFavouriteRequest, whose name differs from this method's.
     */
    public Observable<FavouriteRestaurantResponse> getFavouriteRestaurant(FavouriteRestaurantRequest favouriteRestaurantRequest) {
        return apiService.getFavouriteRequest(favouriteRestaurantRequest);
    }

    /**
     * Scans the menu to decide whether the veg and egg switches are shown and writes both flags
     * onto the response's restaurant. It then emits that same response object, changed in place
     * rather than copied.
     */
    public Single<RestaurantDetailsResponse> getFilterVegAndEggsSingle(RestaurantDetailsResponse getResturantDetailsResponse) {
        // The category list is read when this method is called, not on subscription, so a response
        // with a null restaurant throws here before any Single is returned.
        ArrayList<RestaurantMenuCategoryModel> menus = getResturantDetailsResponse.getRestaurant().getRestaurantMenuCategories();
            return Single.create(singleEmitter -> {

                // Both flags start false, so a menu with no categories, or with only empty
                // categories, leaves both switches off.
                boolean isVeg = false , isEgg= false ;

                // Categories and their items are visited in list order. An item can only turn a
                // flag on, so each flag is set when any item checked so far has it.
                for (RestaurantMenuCategoryModel category : menus){
                    // A null item list in a category would throw inside the create callback, and
                    // Single.create delivers such a throw as onError.
                    for (RestaurantMenuModel menuSubItem : category.getRestaurantMenus()){
                        // For categories A: [plain, veg] and B: [egg], isVeg turns on at A's
                        // second item and isEgg at B's first item, at which point both loops stop.
                        isVeg = isVeg || menuSubItem.isVeg();
                        isEgg = isEgg || menuSubItem.isEggIncluded();
                        // The inner loop stops once both flags are on. The
                        // check after it then ends the outer loop too, leaving both switches on.
                        if (isVeg && isEgg){
                            break;
                        }
                    }
                    if ( isVeg && isEgg ){
                        break;
                    }
                }

                // The restaurant is updated directly. setRestaurant then stores the same object
                // back, so nothing else in the response changes besides the two flags.
                RestaurantModel resultsModel = getResturantDetailsResponse.getRestaurant();
                resultsModel.setShowEggSwitch(isEgg);
                resultsModel.setShowVegSwitch(isVeg);

                getResturantDetailsResponse.setRestaurant(resultsModel);

                // Emits once, synchronously, on the subscribing thread, after the whole scan has
                // run.
                singleEmitter.onSuccess(getResturantDetailsResponse);

            });

    }

    /**
     * Fetches the filter definitions. getFoodSelectedFiltersList marks user selections on the
     * response this returns.
     */
    public Observable<FiltersResponse> getFiltersList(FiltersRequest filtersRequest) {
        return apiService.getFiltersList(filtersRequest);
    }

    /**
     * Marks the filters in the response that match the selected ones and records how many matched
     * in each group. All the work runs at call time, before any subscription, and the result is
     * wrapped with Observable.just.
     */
    public Observable<FiltersResponse> getFoodSelectedFiltersList(FiltersResponse filtersResponse, ArrayList<Filters> filters) {

        List<FiltersList> list = filtersResponse.getFilterLists();

        // Each group is handled on its own, and its counter starts at zero.
        for (FiltersList getFilterList : list){
            int Selected = 0 ;
            // Every selected filter is compared with every filter in the group, so the work grows
            // with the number of selections times the group's size.
            for (Filters selectedFIlters : filters){
                for (Filters filterList : getFilterList.getFilters() ){
                    // Key and value must both match, ignoring case. A selection of (CUISINE,
                    // indian) matches an entry (cuisine, Indian) but not (cuisine, Thai).
                    if (selectedFIlters.getFilterKey().equalsIgnoreCase(filterList.getFilterKey())){
                        if (selectedFIlters.getFilterValue().equalsIgnoreCase(filterList.getFilterValue())){
                            // Entries are only ever set to true here. An entry selected by an
                            // earlier call stays selected even when this selection list omits it,
                            // but it is not counted.
                            filterList.setSelected(true);
                            // Each match adds one, so a selected filter listed twice counts twice
                            // for its group.
                            Selected = Selected+1;
                        }
                    }
                }
            }

            // A group with no matches is given 0, which overwrites any earlier count.
            getFilterList.setSelectedCount(Selected);
        }

        // Emits the same response instance that was passed in, now carrying the marks and counts.
        return Observable.just(filtersResponse);
    }

    /**
     * Forwards the background request and returns the service's stream as is.
     */
    public Observable<GetGiftCustomiseBackgroundResponse> getGiftCustomiseBackground(GetGiftCustomiseBackgroundRequest getGiftCustomiseBackgroundRequest) {
        return apiService.getGiftCustomiseBackground(getGiftCustomiseBackgroundRequest);
    }

    /**
     * Forwards the insurance section request unchanged.
     */
    public Observable<GetInsuranceSectionResponse> getInsuranceSection(GetInsuranceSectionRequest getInsuranceSectionRequest) {
        return apiService.getInsuranceSection(getInsuranceSectionRequest);
    }

    /**
     * Forwards the interests request; updateInterests writes the user's choices back.
     */
    public Observable<GetInterestsResponse> getInterests(@Body GetInterestsRequest getInterestsRequest) {
        return apiService.getInterests(getInterestsRequest);
    }

    /**
     * Forwards the request and returns the service's partner points stream.
     */
    public Observable<LatestPartnerPointsResponse> getLatestPartnerPoints(LatestPartnerPointsRequest request) {
        return apiService.getLatestPartnerPoints(request);
    }

    /**
     * Shares LifestyleOffersRequest with getLifeStylePromoOffer but calls a different service
     * method and gets a different response type.
     */
    public Observable<LifestyleOffersResponse> getLifeStyleOffers(LifestyleOffersRequest lifestyleOffersRequest) {
        return apiService.getLifeStyleOffers(lifestyleOffersRequest);
    }

    /**
     * Uses the same request type as getLifeStyleOffers and returns LifeStylePromoOfferResponse
     * from apiService.getLifeStylePromoOffer.
     */
    public Observable<LifeStylePromoOfferResponse> getLifeStylePromoOffer(LifestyleOffersRequest lifestyleOffersRequest) {
        return apiService.getLifeStylePromoOffer(lifestyleOffersRequest);
    }

    /**
     * Forwards the linked accounts request unchanged.
     */
    public Observable<LinkedAccountResponse> getLinkedAccounts(LinkedAccountRequest linkedAccountRequest) {
        return apiService.getLinkedAccounts(linkedAccountRequest);
    }

    /**
     * Calls apiService.getLocationCitiesList with CitiesListRequest. This is a separate path from
     * getCitiesList, which serves delivery info.
     */
    public Observable<CitiesListResponse> getLocationCitiesList(CitiesListRequest getCitiesRequest) {
        return apiService.getLocationCitiesList(getCitiesRequest);
    }

    /**
     * Forwards the membership data request unchanged.
     */
    public Observable<MembershipDataResponse> getMembershipData(MembershipDataRequest membershipDataRequest) {
        return apiService.getMembershipData(membershipDataRequest);
    }

    /**
     * The service method name is spelled the same way as this method's, so a rename has to change
     * both together.
     */
    public Observable<MultipleAvailabilitiesResponse> getMultipleAvaialabilities(@Body MultipleAvailabilitiesRequest multipleAvailabilitiesRequest) {
        return apiService.getMultipleAvaialabilities(multipleAvailabilitiesRequest);
    }

    /**
     * Forwards the confirmation status request unchanged.
     */
    public Observable<OrderConfirmStatusResponse> getOrderConfirmStatus(@Body OrderConfirmStatusRequest orderConfirmStatusRequest) {
        return apiService.getOrderConfirmStatus(orderConfirmStatusRequest);
    }

    /**
     * Forwards the order details request and returns the service's stream as is.
     */
    public Observable<OrderDetailsResponse> getOrderDetails(OrderDetailsRequest orderDetailsRequest) {
        return apiService.getOrderDetails(orderDetailsRequest);
    }

    /**
     * Forwards the rating lookup; submitOrderRating posts a rating instead.
     */
    public Observable<OrderRatingResponse> getOrderRating(OrderRatingRequest orderHistoryRequest) {
        return apiService.getOrderRating(orderHistoryRequest);
    }

    /**
     * Calls the service's getOrderTrackingStatusRx method.
     */
    public Observable<OrderTrackingStatusResponse> getOrderTrackingStatus(@Body OrderTrackingStatusRequest orderTrackingStatusRequest) {
        return apiService.getOrderTrackingStatusRx(orderTrackingStatusRequest);
    }

    /**
     * Forwards the history request; any paging is carried inside the request object.
     */
    public Observable<OrderHistoryResponse> getOrdersHistory(OrderHistoryRequest orderHistoryRequest) {
        return apiService.getOrdersHistory(orderHistoryRequest);
    }

    /**
     * Forwards the partner categories request unchanged.
     */
    public Observable<GetPartnerCategoriesResponse> getPartnerCategories(GetPartnerCategoriesRequest getPartnerCategoriesRequest) {
        return apiService.getPartnerCategories(getPartnerCategoriesRequest);
    }

    /**
     * Forwards the partner details request unchanged.
     */
    public Observable<PartnerDetailsResponse> getPartnerDetails(@Body PartnerDetailsRequest partnerDetailsRequest) {
        return apiService.getPartnerDetails(partnerDetailsRequest);
    }

    /**
     * Forwards the partner filters request unchanged.
     */
    public Observable<GetPartnerFiltersResponse> getPartnerFilters(GetPartnerFiltersRequest getPartnerFiltersRequest) {
        return apiService.getPartnerFilters(getPartnerFiltersRequest);
    }

    /**
     * Forwards the partner list request and returns the service's stream as is.
     */
    public Observable<GetPartnerResponse> getPartnerList(GetPartnerRequest getPartnerRequest) {
        return apiService.getPartnerList(getPartnerRequest);
    }

    /**
     * Fetches offer categories with GetOffersCategoryRequest from the offer listing models, not
     * the settings models.
     */
    public Observable<GetOffersCategoryResponse> getPartnerOfferCategories(GetOffersCategoryRequest getOffersCategoryRequest) {
        return apiService.getPartnerOfferCategories(getOffersCategoryRequest);
    }

    /**
     * Forwards the partner offers request unchanged.
     */
    public Observable<GetPartnerOffersResponse> getPartnerOffers(@Body GetPartnerOffersRequest getPartnerOffersRequest) {
        return apiService.getPartnerOffers(getPartnerOffersRequest);
    }

    /**
     * Forwards the linked payment accounts request unchanged.
     */
    public Observable<PaymentLinkedAccountResponse> getPaymentAccounts(PaymentLinkedAccountRequest paymentLinkedAccountRequest) {
        return apiService.getPaymentAccounts(paymentLinkedAccountRequest);
    }

    /**
     * Calls the service's getPaymentInfoRx method.
     */
    public Observable<PaymentInfoResponse> getPaymentInfo(PaymentInfoRequest paymentInfoRequest) {
        return apiService.getPaymentInfoRx(paymentInfoRequest);
    }

    /**
     * Forwards the restaurant promotions request unchanged.
     */
    public Observable<RestaurantPromoResponse> getPromotions(@Body RestaurantPromoRequest restaurantPromoRequest) {
        return apiService.getPromotions(restaurantPromoRequest);
    }

    /**
     * Shares GetPuzzleDetailsRequest with playPuzzle, but this method calls getPuzzleDetails.
     */
    public Observable<GetPuzzleDetailsResponse> getPuzzleDetails(@Body GetPuzzleDetailsRequest getPuzzleDetailsRequest) {
        return apiService.getPuzzleDetails(getPuzzleDetailsRequest);
    }

    /**
     * Forwards the puzzle list request unchanged.
     */
    public Observable<GetPuzzleListResponse> getPuzzleList(@Body GetPuzzleListRequest ticketBalanceRequest) {
        return apiService.getPuzzleList(ticketBalanceRequest);
    }

    /**
     * Forwards the raffle details request unchanged.
     */
    public Observable<GetRaffleDetailsResponse> getRaffleDetails(GetRaffleDetailsRequest ticketBalanceRequest) {
        return apiService.getRaffleDetails(ticketBalanceRequest);
    }

    /**
     * Forwards the raffle results request unchanged.
     */
    public Observable<GetRaffleResultsResponse> getRaffleResults(GetRaffleResultsRequest ticketBalanceRequest) {
        return apiService.getRaffleResults(ticketBalanceRequest);
    }

    /**
     * Resolves a string resource synchronously from the stored Context. An unknown id makes the
     * platform throw Resources.NotFoundException.
     */
    public String getResourceString(int resId) {
        return mContext.getString(resId);
    }

    /**
     * Calls the service's getResourcesRx method; this is unrelated to the Android resource lookups
     * in this class.
     */
    public Observable<ResourceResponse> getResources(ResourceRequest resourceRequest) {
        return apiService.getResourcesRx(resourceRequest);
    }

    /**
     * Calls apiService.getRestaurantDetails. The result can be passed to getFilterVegAndEggsSingle
     * to set the switch flags.
     */
    public Observable<RestaurantDetailsResponse> getRestaurantsDetails(RestaurantDetailsRequest restaurantDetailsRequest) {
        return apiService.getRestaurantDetails(restaurantDetailsRequest);
    }

    /**
     * Calls apiService.getRestaurantDetailsInfo, which returns the info model rather than the full
     * details.
     */
    public Observable<RestaurantInfoResponse> getRestaurantsDetailsInfo(RestaurantInfoRequest restaurantInfoRequest) {
        return apiService.getRestaurantDetailsInfo(restaurantInfoRequest);
    }

    /**
     * Forwards the restaurant list request unchanged.
     */
    public Observable<RestaurantsResponse> getRestaurantsList(RestaurantsRequest restaurantsRequest) {
        return apiService.getRestaurantsList(restaurantsRequest);
    }

    /**
     * Forwards the rewards points request unchanged.
     */
    public Observable<RewardsPointsResponse> getRewardsPoints(RewardsPointsRequest request) {
        return apiService.getRewardsPoints(request);
    }

    /**
     * Forwards the scratch and win request unchanged.
     */
    public Observable<ScratchWinResponse> getScratchWinDetail(ScratchWinRequest scratchWinRequest) {
        return apiService.getScratchWinDetail(scratchWinRequest);
    }

    /**
     * Forwards the search tags request unchanged.
     */
    public Observable<GetSearchTagsResponse> getSearchTags(GetSearchTagsRequest getSearchTagsRequest) {
        return apiService.getSearchTags(getSearchTagsRequest);
    }

    /**
     * Forwards the confirmation request unchanged.
     */
    public Observable<SmartPayConfirmationResponse> getSmartPayConfirmation(@Body SmartPayConfirmationRequest smartPayConfirmationRequest) {
        return apiService.getSmartPayConfirmation(smartPayConfirmationRequest);
    }

    /**
     * Forwards the sorting list request unchanged.
     */
    public Observable<SortingListResponse> getSortingList(SortingListRequest sortingListRequest) {
        return apiService.getSortingList(sortingListRequest);
    }

    /**
     * Reads a string array resource synchronously from the stored Context; an unknown id throws
     * Resources.NotFoundException.
     */
    public String[] getStringArrayFromResource(int resId) {
        return mContext.getResources().getStringArray(resId);
    }

    /**
     * Forwards the terms request unchanged.
     */
    public Observable<TermsAndConditionsResponse> getTermsAndConditions(TermsAndConditionsRequest termsAndConditionsRequest) {
        return apiService.getTermsAndConditions(termsAndConditionsRequest);
    }

    /**
     * Sends ConversionDetailsRequest and returns ConversionDetailsResponse from
     * apiService.getTransactionDetails.
     */
    public Observable<ConversionDetailsResponse> getTransactionDetails(ConversionDetailsRequest conversionDetailsRequest) {
        return apiService.getTransactionDetails(conversionDetailsRequest);
    }

    /**
     * Forwards the request for history filters; getTransactionsHistory fetches the entries
     * themselves.
     */
    public Observable<GetTransactionHistoryFiltersResponse> getTransactionHistoryFilters(GetTransactionHistoryFiltersRequest getTransactionHistoryFiltersRequest) {
        return apiService.getTransactionHistoryFilters(getTransactionHistoryFiltersRequest);
    }

    /**
     * Forwards the history request unchanged.
     */
    public Observable<GetTransactionsHistoryResponse> getTransactionsHistory(GetTransactionsHistoryRequest getTransactionsHistoryRequest) {
        return apiService.getTransactionsHistory(getTransactionsHistoryRequest);
    }

    /**
     * Calls the service's getTravelPartnerUrlRx method.
     */
    public Observable<GetTravelPartnerUrlResponse> getTravelPartnerUrl(GetTravelPartnerUrlRequest getTravelPartnerUrlRequest) {
        return apiService.getTravelPartnerUrlRx(getTravelPartnerUrlRequest);
    }

    /**
     * Forwards the travel section request unchanged.
     */
    public Observable<GetTravelSectionResponse> getTravelSection(GetTravelSectionRequest getTravelSectionRequest) {
        return apiService.getTravelSection(getTravelSectionRequest);
    }

    /**
     * Reads the user's details; saveUserCBDDetails writes them.
     */
    public Observable<UserCBDDetailsResponse> getUserCBDDetails(UserCBDDetailsRequest request) {
        return apiService.getUserCBDDetails(request);
    }

    /**
     * Forwards the tutorial request unchanged.
     */
    public Observable<GetVideoTutorialResponse> getVideoTutorial(GetVideoTutorialRequest getVideoTutorialRequest) {
        return apiService.getVideoTutorial(getVideoTutorialRequest);
    }

    /**
     * Forwards the vouchers request unchanged.
     */
    public Observable<GetVouchersListResponse> getVouchersList(GetVouchersListRequest getVouchersListRequest) {
        return apiService.getVouchersList(getVouchersListRequest);
    }

    /**
     * Reads the wish list; updateWishList writes it through updateWishListRx.
     */
    public Observable<GetWishListResponse> getWishList(GetWishListRequest getWishListRequest) {
        return apiService.getWishList(getWishListRequest);
    }

    /**
     * Returns the Context stored at construction; getAddressFromLatLong reads it through this
     * getter.
     */
    public Context getmContext() {
        return mContext;
    }

    /**
     * Forwards the subscription request unchanged.
     */
    public Observable<SubscribeResponse> lifestyleSubscribe(SubscribeRequest subscribeRequest) {
        return apiService.lifestyleSubscribe(subscribeRequest);
    }

    /**
     * Forwards the link request unchanged.
     */
    public Observable<LinkConversionProgramAccountResponse> linkConversionProgramAccount(LinkConversionProgramAccountRequest linkConversionProgramAccountRequest) {
        return apiService.linkConversionProgramAccount(linkConversionProgramAccountRequest);
    }

    /**
     * Posts a logging request and returns a plain BaseResponse stream.
     */
    public Observable<BaseResponse> logBuyDevices(DevicesLoggingRequest devicesLoggingRequest) {
        return apiService.logBuyDevices(devicesLoggingRequest);
    }

    /**
     * Only tells the server; no preferences or database are cleared by this method.
     */
    public Observable<LogOutResponse> logOut(LogOutRequest logOutRequest) {
        return apiService.logOut(logOutRequest);
    }

    /**
     * Forwards the registration request unchanged.
     */
    public Observable<MambaRegistrationResponse> mambaRegistration(MambaRegistrationRequest mambaRegistrationRequest) {
        return apiService.mambaRegistration(mambaRegistrationRequest);
    }

    /**
     * Forwards the notify request unchanged.
     */
    public Observable<NotifyMeResponse> notifyMe(NotifyMeRequest notifyMeRequest) {
        return apiService.notifyMe(notifyMeRequest);
    }

    /**
     * Forwards the pause request; resumeOrder is the counterpart.
     */
    public Observable<OrderPauseResponse> orderPause(OrderPauseRequest orderPauseRequest) {
        return apiService.orderPause(orderPauseRequest);
    }

    /**
     * Sends the search text and field list to the OSM service. The format string and the two
     * numeric arguments are fixed here, so callers choose only the first two values.
     */
    public Observable<List<OSMSearchModel>> osmAutoComplete(String textTOSearch, List<String> fieldsToRemoveInMaps) {
        return apiServiceOSM.getAutoCompleteStreetMap(textTOSearch, "json", 1, fieldsToRemoveInMaps, 5);
    }

    /**
     * Reverse-geocodes through the OSM service rather than the device Geocoder used by
     * getAddressFromLatLong, and returns a structured GeocodeData instead of one string. Format
     * and numeric arguments are fixed here, while the language is passed through.
     */
    public Observable<GeocodeData> osmGeoCode(Double currentLatitude, Double currentLongitude, String lang) {
        return apiServiceOSM.geoCodeLatLng1(currentLatitude, currentLongitude, "json", 1, 18, lang);
    }

    /**
     * Returns an AutoPayManageResponseModel rather than a payment response type.
     */
    public Observable<AutoPayManageResponseModel> payForDevice(@Body DeviceShopPaymentRequest deviceShopPaymentRequest) {
        return apiService.payForDevice(deviceShopPaymentRequest);
    }

    /**
     * Forwards the scratch card request unchanged.
     */
    public Observable<PlayDailyScratchCardResponse> playDailyScratchCard(PlayDailyScratchCardRequest playDailyScratchCardRequest) {
        return apiService.playDailyScratchCard(playDailyScratchCardRequest);
    }

    /**
     * Takes a GetPuzzleDetailsRequest, the same type that getPuzzleDetails uses, but calls the
     * service's playPuzzle method.
     */
    public Observable<PlayPuzzleResponse> playPuzzle(@Body GetPuzzleDetailsRequest playPuzzleRequest) {
        return apiService.playPuzzle(playPuzzleRequest);
    }

    /**
     * Forwards the treasure chest request unchanged.
     */
    public Observable<TreasureChestResponse> playTreasureChest(PlayTreasureChestRequest playTreasureChestRequest) {
        return apiService.playTreasureChest(playTreasureChestRequest);
    }

    /**
     * Calls apiService.postTransactionToBlockChain with the conversion request as given.
     */
    public Observable<ConvertTransactionResponse> postTransactionToBlockChain(ConvertTransactionRequest convertTransactionRequest) {
        return apiService.postTransactionToBlockChain(convertTransactionRequest);
    }

    /**
     * Forwards the purchase request unchanged.
     */
    public Observable<PurchaseTicketsResponse> purchaseTickets(PurchaseTicketsRequest purchaseTicketsRequest) {
        return apiService.purchaseTickets(purchaseTicketsRequest);
    }

    /**
     * Forwards the reorder request unchanged.
     */
    public Observable<ReOrderResponse> reOrderFood(ReOrderRequest reOrderRequest) {
        return apiService.reOrderFood(reOrderRequest);
    }

    /**
     * Sends the same CartRequest type as addToCart but through apiService.reduceFromCart.
     */
    public Observable<CartResponse> reduceFromCart(CartRequest addToCartRequest) {
        return apiService.reduceFromCart(addToCartRequest);
    }

    /**
     * Counterpart of addToCartWithChoice, with its own request type.
     */
    public Observable<CartResponse> reduceFromCartWithChoice(ReduceFromCartWithChoiceRequest reduceFromCartWithChoiceRequest) {
        return apiService.reduceFromCartWithChoice(reduceFromCartWithChoiceRequest);
    }

    /**
     * Forwards the event request unchanged.
     */
    public Observable<RegisterEventResponse> registerEvent(RegisterEventRequest registerEventRequest) {
        return apiService.registerEvent(registerEventRequest);
    }

    /**
     * Forwards the personalization event request unchanged.
     */
    public Observable<RegisterPersonalizationEventResponse> registerPersonalizationEvent(RegisterPersonalizationEventRequest registerPersonalizationEventRequest) {
        return apiService.registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    /**
     * Forwards the removal request unchanged.
     */
    public Observable<RemoveAddressResponse> removeAddress(RemoveAddressRequest removeAddressRequest) {
        return apiService.removeAddress(removeAddressRequest);
    }

    /**
     * Counterpart of orderPause, forwarded unchanged.
     */
    public Observable<OrderResumeResponse> resumeOrder(OrderResumeRequest orderResumeRequest) {
        return apiService.resumeOrder(orderResumeRequest);
    }

    /**
     * Forwards the partner detail save request unchanged.
     */
    public Observable<SavePartnerDetailResponse> savePartnerDetail(SavePartnerDetailRequest savePartnerDetailRequest) {
        return apiService.savePartnerDetail(savePartnerDetailRequest);
    }

    /**
     * Forwards the save or update request; which of the two happens is decided by the request's
     * contents, not here.
     */
    public Observable<SaveUpdateAddressResponse> saveUpdateAddress(SaveUpdateAddressRequest saveUpdateAddressRequest) {
        return apiService.saveUpdateAddress(saveUpdateAddressRequest);
    }

    /**
     * Writes the details that getUserCBDDetails reads.
     */
    public Observable<SaveUserCbdResponse> saveUserCBDDetails(SaveUserCbdRequest request) {
        return apiService.saveUserCBDDetails(request);
    }

    /**
     * Forwards the search request unchanged.
     */
    public Observable<SearchRestaurantResponse> searchRestaurant(SearchRestaurantRequest searchRestaurantRequest) {
        return apiService.searchRestaurant(searchRestaurantRequest);
    }

    /**
     * Forwards the verification email request unchanged.
     */
    public Observable<SendVerificationEmailResponse> sendVerificationEmail(SendVerificationEmailRequest sendVerificationEmailRequest) {
        return apiService.sendVerificationEmail(sendVerificationEmailRequest);
    }

    /**
     * Forwards to apiService.shareVoucherAsGift, whose name differs from this method's.
     */
    public Observable<SendVoucherAsGiftResponse> sendVoucherAsGift(SendVoucherAsGiftRequest sendVoucherAsGiftRequest) {
        return apiService.shareVoucherAsGift(sendVoucherAsGiftRequest);
    }

    /**
     * Forwards the default address request unchanged.
     */
    public Observable<DefaultAddressResponse> setDefaultAddress(DefaultAddressRequest defaultAddressRequest) {
        return apiService.setDefaultAddress(defaultAddressRequest);
    }

    /**
     * Forwards the token request unchanged.
     */
    public Observable<DeviceAuthTokenResponse> setDeviceAuthToken(DeviceAuthTokenRequest deviceAuthTokenRequest) {
        return apiService.setDeviceAuthToken(deviceAuthTokenRequest);
    }

    /**
     * Forwards the primary account request unchanged.
     */
    public Observable<SetPrimaryAccountResponse> setPrimaryAccount(SetPrimaryAccountRequest setPrimaryAccountRequest) {
        return apiService.setPrimaryAccount(setPrimaryAccountRequest);
    }

    /**
     * Forwards the stamp request unchanged.
     */
    public Observable<StampLoginLogoutResponse> stampLoginLogout(StampLoginLogoutRequest stampLoginLogoutRequest) {
        return apiService.stampLoginLogout(stampLoginLogoutRequest);
    }

    /**
     * Forwards the OTP hash request unchanged.
     */
    public Observable<StampOTPHashResponse> stampOTPHash(StampOTPHashRequest stampOTPHashRequest) {
        return apiService.stampOTPHash(stampOTPHashRequest);
    }

    /**
     * Posts a rating; getOrderRating reads one.
     */
    public Observable<SubmitRatingResponse> submitOrderRating(SubmitRatingRequest submitRatingRequest) {
        return apiService.submitOrderRating(submitRatingRequest);
    }

    /**
     * Forwards the URL request unchanged.
     */
    public Observable<SwitchToEtisalatURLResponse> switchToEtisalatURL(SwitchToEtisalatURLRequest switchToEtisalatURLRequest) {
        return apiService.switchToEtisalatURL(switchToEtisalatURLRequest);
    }

    /**
     * Forwards the status update unchanged.
     */
    public Observable<UpdateAccountStatusResponse> updateAccountStatus(UpdateAccountStatusRequest updateAccountStatusRequest) {
        return apiService.updateAccountStatus(updateAccountStatusRequest);
    }

    /**
     * Returns CartDetailsResponse, the same type as getCartDetails, so both results can be handled
     * by the same code.
     */
    public Observable<CartDetailsResponse> updateCartItems(UpdateCartItemRequest updateCartItemRequest) {
        return apiService.updateCartItems(updateCartItemRequest);
    }

    /**
     * Writes back the choices that getInterests reads.
     */
    public Observable<UpdateInterestsResponse> updateInterests(@Body UpdateInterestsRequest updateInterestsRequest) {
        return apiService.updateInterests(updateInterestsRequest);
    }

    /**
     * Forwards the linked account update unchanged.
     */
    public Observable<UpdateLinkedAccountResponse> updateLinkedAccount(UpdateLinkedAccountRequest updateLinkedAccountRequest) {
        return apiService.updateLinkedAccount(updateLinkedAccountRequest);
    }

    /**
     * Calls the service's updateLocationRx method.
     */
    public Observable<UpdateLocationResponse> updateLocation(UpdateLocationRequest updateLocationRequest) {
        return apiService.updateLocationRx(updateLocationRequest);
    }

    /**
     * Forwards the notification flag update unchanged.
     */
    public Observable<UpdateNotificationFlagResponse> updateNotificationFlag(UpdateNotificationFlagRequest updateNotificationFlagRequest) {
        return apiService.updateNotificationFlag(updateNotificationFlagRequest);
    }

    /**
     * Calls the service's updateWishListRx method.
     */
    public Observable<UpdateWishListResponse> updateWishList(UpdateWishListRequest updateWishListRequest) {
        return apiService.updateWishListRx(updateWishListRequest);
    }

    /**
     * Forwards the offer check unchanged.
     */
    public Observable<ValidateBogoOfferResponse> validateBogoOffer(ValidateBogoOfferRequest validateBogoOfferRequest) {
        return apiService.validateBogoOffer(validateBogoOfferRequest);
    }

    /**
     * Forwards the device order check unchanged.
     */
    public Observable<ValidateDeviceOrderResponse> validateDeviceOrder(ValidateDeviceOrderRequest validateDeviceOrderRequest) {
        return apiService.validateDeviceOrder(validateDeviceOrderRequest);
    }

    /**
     * Forwards the exclusive offer check unchanged.
     */
    public Observable<ValidateExclusiveOfferResponse> validateExclusiveOffer(ValidateExclusiveOfferRequest validateExclusiveOfferRequest) {
        return apiService.validateExclusiveOffer(validateExclusiveOfferRequest);
    }

    /**
     * Calls the service's validateGiftCodeRx method.
     */
    public Observable<ValidateGiftCodeResponse> validateGiftCode(ValidateGiftCodeRequest validateGiftCodeRequest) {
        return apiService.validateGiftCodeRx(validateGiftCodeRequest);
    }

    /**
     * Forwards the food order check unchanged.
     */
    public Observable<ValidateOrderResponse> validateOrder(ValidateOrderRequest validateOrderRequest) {
        return apiService.validateOrder(validateOrderRequest);
    }

    /**
     * Calls the service's validatePromoCodeRx method, which is separate from applyPromoCode and
     * checkIsPromoCodeIsValid.
     */
    public Observable<ValidatePromoCodeResponse> validatePromoCode(ValidatePromoCodeRequest validatePromoCodeRequest) {
        return apiService.validatePromoCodeRx(validatePromoCodeRequest);
    }

    /**
     * Forwards the login details check unchanged.
     */
    public Observable<VerifyLoginDetailsResponse> verifyLoginDetails(VerifyLoginDetailsRequest verifyLoginDetailsRequest) {
        return apiService.verifyLoginDetails(verifyLoginDetailsRequest);
    }

    /**
     * Forwards the view request; sendVoucherAsGift sends one.
     */
    public Observable<ViewVoucherAsGiftResponse> viewVoucherAsGift(ViewVoucherAsGiftRequest viewVoucherAsGiftRequest) {
        return apiService.viewVoucherAsGift(viewVoucherAsGiftRequest);
    }

    /**
     * Takes the same CreatePaymentRequest as createPayment but calls apiService.walletPayment2, a
     * different service method.
     */
    public Observable<CreatePaymentResponse> walletPayment(CreatePaymentRequest createPaymentRequest) {
        return apiService.walletPayment2(createPaymentRequest);
    }
}
