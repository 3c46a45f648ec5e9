/*
 * Declares the activity-retained subcomponent, created from the singleton component's builder
 * module, which Hilt keeps for one activity across its recreation. It creates the activity and
 * view-model child components and lists the key modules that mark which view-model classes Hilt
 * may build. When asked for a view model, Hilt's factory checks that the class name is among these
 * keys, then builds a view-model component and takes the instance from the matching binds module
 * there. The entry-point interfaces let Hilt's activity component manager get the activity builder
 * and the retained lifecycle from an instance of this component.
 */
package ae.quavivik.smiles.control;

import ae.quavivik.smiles.addressbook.viewmodels.AddressDetailsViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.addressbook.viewmodels.EditAddressLocationViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.addressbook.viewmodels.LocationAccessViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.addressbook.viewmodels.PlacesSearchViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.addressbook.viewmodels.SetUserLocationViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.addressbook.viewmodels.UpdateUserLocationViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.base.viewmodel.BaseViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.categories.CategoriesViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.core.data.di.DataSourcesModule;
import ae.quavivik.smiles.ehealth.viewmodel.EHealthViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.foodorder.FoodOrderViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.foodorder.filters.NewFilterViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.home.sharedviewmodel.NewHomeActivityViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.insurancenew.InsuranceViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.about.viewmodel.AboutSmilesViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillCheckoutViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillPartialPaymentViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillPaymentSummaryViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.cbdcreditcard.viewmodel.CBDCreditCardViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.CouponViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherActivityViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherFragmentViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFeedbackViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFirstViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountSheetViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.editprofile.viewmodels.EditProfileViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.getfoodordersupport.GetFoodOrderSupportViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.FoodSearchViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.HomeSearchViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.SearchGroceriesViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.SearchOffersViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels.LifeSavingViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.BaseOfferCheckoutViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.DiscountPaymentListViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.OfferPromoCodeActivityViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.VoucherPartialPaymentViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.VoucherPaymentListViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.DiscountDetailsViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.OfferDetailsActivityViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.OfferDetailsViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.TermsConditionViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.VoucherDetailViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.DiscountSummaryViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.OfferSummaryBaseViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.VoucherSummaryViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.profile.viewmodels.ProfileViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.settings.viewmodel.ManageCardsViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.smilescard.viewmodels.SmilesCardViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription.CancelReasonViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.managesubscription.viewmodel.SmileSubscriptionSummaryViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment.viewmodel.SubscriptionPartialPaymentViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.viewmodel.SpecialOfferSubscriptionViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpartner.viewmodel.SmilesSubscriptionPartnerViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.viewmodel.SubscriptionPaymentListViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel.SpinRewardListViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel.SpinWheelViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.IntroViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.SplashViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.UpdateViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.login.ui.emailverification.EmailVerificationViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.login.ui.onboarding.OnBoardingViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.login.viewmodels.CaptchaViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.login.viewmodels.LoginBaseViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.login.viewmodels.LoginViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.login.viewmodels.OtpLoginViewModelV2_HiltModules$KeyModule;
import ae.quavivik.smiles.login.viewmodels.TouchIdViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.mancity.payment.partialpayment.ManCityPartialPaymentViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.mancity.payment.paymentlist.ManCityPaymentListViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.mancity.viewmodel.LatestUpdatesViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.mancity.viewmodel.ManCityInviteFriendsVM_HiltModules$KeyModule;
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.mancity.viewmodel.MerchStoreViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.mancity.viewmodel.RedeemTicketsViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.offers.HomeOffersViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.payment.ui.promocodes.PromoCodeViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.payment.viewmodels.PaymentEPGViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.payment.viewmodels.PaymentViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.FreePassSelectionViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.ui.addressbook.CitiesViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.ui.stories.viewmodel.StoryViewModel_HiltModules$KeyModule;
import ae.quavivik.smiles.ui.videotutorial.VideoTutorialViewModel_HiltModules$KeyModule;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
      AboutSmilesViewModel_HiltModules$KeyModule.class,
      AddressDetailsViewModel_HiltModules$KeyModule.class,
      AppControl_HiltComponents$ActivityCBuilderModule.class,
      AppControl_HiltComponents$ViewModelCBuilderModule.class,
      BaseOfferCheckoutViewModel_HiltModules$KeyModule.class,
      BaseViewModel_HiltModules$KeyModule.class,
      ae.quavivik.smiles.kt.presentation.base.BaseViewModel_HiltModules$KeyModule.class,
      BillCheckoutViewModel_HiltModules$KeyModule.class,
      BillPartialPaymentViewModel_HiltModules$KeyModule.class,
      BillPaymentAndOffersViewModel_HiltModules$KeyModule.class,
      BillPaymentSummaryViewModel_HiltModules$KeyModule.class,
      CBDCreditCardViewModel_HiltModules$KeyModule.class,
      CancelReasonViewModel_HiltModules$KeyModule.class,
      CaptchaViewModel_HiltModules$KeyModule.class,
      CategoriesViewModel_HiltModules$KeyModule.class,
      CitiesViewModel_HiltModules$KeyModule.class,
      CouponViewModel_HiltModules$KeyModule.class,
      DataSourcesModule.class,
      DeleteAccountFeedbackViewModel_HiltModules$KeyModule.class,
      DeleteAccountFirstViewModel_HiltModules$KeyModule.class,
      DeleteAccountSheetViewModel_HiltModules$KeyModule.class,
      DiscountDetailsViewModel_HiltModules$KeyModule.class,
      DiscountPaymentListViewModel_HiltModules$KeyModule.class,
      DiscountSummaryViewModel_HiltModules$KeyModule.class,
      EHealthViewModel_HiltModules$KeyModule.class,
      EditAddressLocationViewModel_HiltModules$KeyModule.class,
      EditProfileViewModel_HiltModules$KeyModule.class,
      EmailVerificationViewModel_HiltModules$KeyModule.class,
      FoodOrderViewModel_HiltModules$KeyModule.class,
      FoodSearchViewModel_HiltModules$KeyModule.class,
      FreePassSelectionViewModel_HiltModules$KeyModule.class,
      GamificationBannerViewModel_HiltModules$KeyModule.class,
      GetFoodOrderSupportViewModel_HiltModules$KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeOffersViewModel_HiltModules$KeyModule.class,
      HomeSearchViewModel_HiltModules$KeyModule.class,
      InsuranceViewModel_HiltModules$KeyModule.class,
      IntroViewModel_HiltModules$KeyModule.class,
      LatestUpdatesViewModel_HiltModules$KeyModule.class,
      LifeSavingViewModel_HiltModules$KeyModule.class,
      LocationAccessViewModel_HiltModules$KeyModule.class,
      LoginBaseViewModel_HiltModules$KeyModule.class,
      LoginViewModel_HiltModules$KeyModule.class,
      ManCityInviteFriendsVM_HiltModules$KeyModule.class,
      ManCityPartialPaymentViewModel_HiltModules$KeyModule.class,
      ManCityPaymentListViewModel_HiltModules$KeyModule.class,
      ManCityViewModel_HiltModules$KeyModule.class,
      ManageCardsViewModel_HiltModules$KeyModule.class,
      MerchStoreViewModel_HiltModules$KeyModule.class,
      NewFilterViewModel_HiltModules$KeyModule.class,
      NewHomeActivityViewModel_HiltModules$KeyModule.class,
      NewHomeViewModel_HiltModules$KeyModule.class,
      OfferDetailsActivityViewModel_HiltModules$KeyModule.class,
      OfferDetailsViewModel_HiltModules$KeyModule.class,
      OfferPromoCodeActivityViewModel_HiltModules$KeyModule.class,
      OfferSummaryBaseViewModel_HiltModules$KeyModule.class,
      OnBoardingViewModel_HiltModules$KeyModule.class,
      OrderTrackingViewModel_HiltModules$KeyModule.class,
      OtpLoginViewModelV2_HiltModules$KeyModule.class,
      PartialPaymentViewModel_HiltModules$KeyModule.class,
      PaymentEPGViewModel_HiltModules$KeyModule.class,
      PaymentListViewModel_HiltModules$KeyModule.class,
      PaymentViewModel_HiltModules$KeyModule.class,
      PlacesSearchViewModel_HiltModules$KeyModule.class,
      ProfileViewModel_HiltModules$KeyModule.class,
      PromoCodeViewModel_HiltModules$KeyModule.class,
      RedeemTicketsViewModel_HiltModules$KeyModule.class,
      SearchGroceriesViewModel_HiltModules$KeyModule.class,
      SearchOffersViewModel_HiltModules$KeyModule.class,
      SetUserLocationViewModel_HiltModules$KeyModule.class,
      SmileExplorerViewModel_HiltModules$KeyModule.class,
      SmileSubscriptionSummaryViewModel_HiltModules$KeyModule.class,
      SmileSubscriptionViewModel_HiltModules$KeyModule.class,
      SmilesCardViewModel_HiltModules$KeyModule.class,
      SmilesSubscriptionPartnerViewModel_HiltModules$KeyModule.class,
      SpecialOfferSubscriptionViewModel_HiltModules$KeyModule.class,
      SpinRewardListViewModel_HiltModules$KeyModule.class,
      SpinWheelViewModel_HiltModules$KeyModule.class,
      SplashViewModel_HiltModules$KeyModule.class,
      StoryViewModel_HiltModules$KeyModule.class,
      SubscriptionPartialPaymentViewModel_HiltModules$KeyModule.class,
      SubscriptionPaymentListViewModel_HiltModules$KeyModule.class,
      SubscriptionScreenViewModel_HiltModules$KeyModule.class,
      TermsConditionViewModel_HiltModules$KeyModule.class,
      TouchIdViewModel_HiltModules$KeyModule.class,
      UnSubscriptionScreenViewModel_HiltModules$KeyModule.class,
      UpdateUserLocationViewModel_HiltModules$KeyModule.class,
      UpdateViewModel_HiltModules$KeyModule.class,
      UserDetailsViewModel_HiltModules$KeyModule.class,
      VideoTutorialViewModel_HiltModules$KeyModule.class,
      VoucherActivityViewModel_HiltModules$KeyModule.class,
      VoucherDetailViewModel_HiltModules$KeyModule.class,
      VoucherFragmentViewModel_HiltModules$KeyModule.class,
      VoucherPartialPaymentViewModel_HiltModules$KeyModule.class,
      VoucherPaymentListViewModel_HiltModules$KeyModule.class,
      VoucherSummaryViewModel_HiltModules$KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class AppControl_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  // Declares nothing beyond ActivityRetainedComponentBuilder, so the singleton component's builder
  // module can bind it to that Hilt type and create this component through it.
  @Subcomponent.Builder
  public abstract interface Builder extends ActivityRetainedComponentBuilder {
  }
}
