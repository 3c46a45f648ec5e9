/*
 * Declares the view-model subcomponent; the activity-retained component builds a fresh instance of
 * it, through the builder bound in ViewModelCBuilderModule, for each view model Hilt creates. Its
 * binds modules put each view model's provider into a map keyed by class name. The factory module
 * and ViewModelFactoriesEntryPoint let HiltViewModelFactory read that map. Because each view model
 * has its own component, @ViewModelScoped bindings are shared within one view model and never
 * between two.
 */
package ae.quavivik.smiles.control;

import ae.quavivik.smiles.addressbook.viewmodels.AddressDetailsViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.addressbook.viewmodels.EditAddressLocationViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.addressbook.viewmodels.LocationAccessViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.addressbook.viewmodels.PlacesSearchViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.addressbook.viewmodels.SetUserLocationViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.addressbook.viewmodels.UpdateUserLocationViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.base.viewmodel.BaseViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.categories.CategoriesViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.ehealth.viewmodel.EHealthViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.foodorder.FoodOrderViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.foodorder.filters.NewFilterViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.home.sharedviewmodel.NewHomeActivityViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.insurancenew.InsuranceViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.about.viewmodel.AboutSmilesViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillCheckoutViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillPartialPaymentViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillPaymentSummaryViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.cbdcreditcard.viewmodel.CBDCreditCardViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.CouponViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherActivityViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherFragmentViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFeedbackViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFirstViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountSheetViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.editprofile.viewmodels.EditProfileViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.getfoodordersupport.GetFoodOrderSupportViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.FoodSearchViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.HomeSearchViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.SearchGroceriesViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.SearchOffersViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels.LifeSavingViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.BaseOfferCheckoutViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.DiscountPaymentListViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.OfferPromoCodeActivityViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.VoucherPartialPaymentViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.VoucherPaymentListViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.DiscountDetailsViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.OfferDetailsActivityViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.OfferDetailsViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.TermsConditionViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.VoucherDetailViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.DiscountSummaryViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.OfferSummaryBaseViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.VoucherSummaryViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.profile.viewmodels.ProfileViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.settings.viewmodel.ManageCardsViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.smilescard.viewmodels.SmilesCardViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription.CancelReasonViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.managesubscription.viewmodel.SmileSubscriptionSummaryViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment.viewmodel.SubscriptionPartialPaymentViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.viewmodel.SpecialOfferSubscriptionViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpartner.viewmodel.SmilesSubscriptionPartnerViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.viewmodel.SubscriptionPaymentListViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel.SpinRewardListViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel.SpinWheelViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.IntroViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.SplashViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.UpdateViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.login.ui.emailverification.EmailVerificationViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.login.ui.onboarding.OnBoardingViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.login.viewmodels.CaptchaViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.login.viewmodels.LoginBaseViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.login.viewmodels.LoginViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.login.viewmodels.OtpLoginViewModelV2_HiltModules$BindsModule;
import ae.quavivik.smiles.login.viewmodels.TouchIdViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.mancity.payment.partialpayment.ManCityPartialPaymentViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.mancity.payment.paymentlist.ManCityPaymentListViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.mancity.viewmodel.LatestUpdatesViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.mancity.viewmodel.ManCityInviteFriendsVM_HiltModules$BindsModule;
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.mancity.viewmodel.MerchStoreViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.mancity.viewmodel.RedeemTicketsViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.offers.HomeOffersViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.payment.ui.promocodes.PromoCodeViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.payment.viewmodels.PaymentEPGViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.payment.viewmodels.PaymentViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.FreePassSelectionViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.ui.addressbook.CitiesViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.ui.stories.viewmodel.StoryViewModel_HiltModules$BindsModule;
import ae.quavivik.smiles.ui.videotutorial.VideoTutorialViewModel_HiltModules$BindsModule;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each binds module here pairs with a key module of the same view model in ActivityRetainedC, and
 * the two lists match name for name. If a class's key is present but its binding is missing, the
 * factory finds no provider to use. The kt.presentation.base BaseViewModel module carries its full
 * package because the simple name is already imported from base.viewmodel.
 */
@Subcomponent(
    modules = {
      AboutSmilesViewModel_HiltModules$BindsModule.class,
      AddressDetailsViewModel_HiltModules$BindsModule.class,
      BaseOfferCheckoutViewModel_HiltModules$BindsModule.class,
      BaseViewModel_HiltModules$BindsModule.class,
      ae.quavivik.smiles.kt.presentation.base.BaseViewModel_HiltModules$BindsModule.class,
      BillCheckoutViewModel_HiltModules$BindsModule.class,
      BillPartialPaymentViewModel_HiltModules$BindsModule.class,
      BillPaymentAndOffersViewModel_HiltModules$BindsModule.class,
      BillPaymentSummaryViewModel_HiltModules$BindsModule.class,
      CBDCreditCardViewModel_HiltModules$BindsModule.class,
      CancelReasonViewModel_HiltModules$BindsModule.class,
      CaptchaViewModel_HiltModules$BindsModule.class,
      CategoriesViewModel_HiltModules$BindsModule.class,
      CitiesViewModel_HiltModules$BindsModule.class,
      CouponViewModel_HiltModules$BindsModule.class,
      DeleteAccountFeedbackViewModel_HiltModules$BindsModule.class,
      DeleteAccountFirstViewModel_HiltModules$BindsModule.class,
      DeleteAccountSheetViewModel_HiltModules$BindsModule.class,
      DiscountDetailsViewModel_HiltModules$BindsModule.class,
      DiscountPaymentListViewModel_HiltModules$BindsModule.class,
      DiscountSummaryViewModel_HiltModules$BindsModule.class,
      EHealthViewModel_HiltModules$BindsModule.class,
      EditAddressLocationViewModel_HiltModules$BindsModule.class,
      EditProfileViewModel_HiltModules$BindsModule.class,
      EmailVerificationViewModel_HiltModules$BindsModule.class,
      FoodOrderViewModel_HiltModules$BindsModule.class,
      FoodSearchViewModel_HiltModules$BindsModule.class,
      FreePassSelectionViewModel_HiltModules$BindsModule.class,
      GamificationBannerViewModel_HiltModules$BindsModule.class,
      GetFoodOrderSupportViewModel_HiltModules$BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeOffersViewModel_HiltModules$BindsModule.class,
      HomeSearchViewModel_HiltModules$BindsModule.class,
      InsuranceViewModel_HiltModules$BindsModule.class,
      IntroViewModel_HiltModules$BindsModule.class,
      LatestUpdatesViewModel_HiltModules$BindsModule.class,
      LifeSavingViewModel_HiltModules$BindsModule.class,
      LocationAccessViewModel_HiltModules$BindsModule.class,
      LoginBaseViewModel_HiltModules$BindsModule.class,
      LoginViewModel_HiltModules$BindsModule.class,
      ManCityInviteFriendsVM_HiltModules$BindsModule.class,
      ManCityPartialPaymentViewModel_HiltModules$BindsModule.class,
      ManCityPaymentListViewModel_HiltModules$BindsModule.class,
      ManCityViewModel_HiltModules$BindsModule.class,
      ManageCardsViewModel_HiltModules$BindsModule.class,
      MerchStoreViewModel_HiltModules$BindsModule.class,
      NewFilterViewModel_HiltModules$BindsModule.class,
      NewHomeActivityViewModel_HiltModules$BindsModule.class,
      NewHomeViewModel_HiltModules$BindsModule.class,
      OfferDetailsActivityViewModel_HiltModules$BindsModule.class,
      OfferDetailsViewModel_HiltModules$BindsModule.class,
      OfferPromoCodeActivityViewModel_HiltModules$BindsModule.class,
      OfferSummaryBaseViewModel_HiltModules$BindsModule.class,
      OnBoardingViewModel_HiltModules$BindsModule.class,
      OrderTrackingViewModel_HiltModules$BindsModule.class,
      OtpLoginViewModelV2_HiltModules$BindsModule.class,
      PartialPaymentViewModel_HiltModules$BindsModule.class,
      PaymentEPGViewModel_HiltModules$BindsModule.class,
      PaymentListViewModel_HiltModules$BindsModule.class,
      PaymentViewModel_HiltModules$BindsModule.class,
      PlacesSearchViewModel_HiltModules$BindsModule.class,
      ProfileViewModel_HiltModules$BindsModule.class,
      PromoCodeViewModel_HiltModules$BindsModule.class,
      RedeemTicketsViewModel_HiltModules$BindsModule.class,
      SearchGroceriesViewModel_HiltModules$BindsModule.class,
      SearchOffersViewModel_HiltModules$BindsModule.class,
      SetUserLocationViewModel_HiltModules$BindsModule.class,
      SmileExplorerViewModel_HiltModules$BindsModule.class,
      SmileSubscriptionSummaryViewModel_HiltModules$BindsModule.class,
      SmileSubscriptionViewModel_HiltModules$BindsModule.class,
      SmilesCardViewModel_HiltModules$BindsModule.class,
      SmilesSubscriptionPartnerViewModel_HiltModules$BindsModule.class,
      SpecialOfferSubscriptionViewModel_HiltModules$BindsModule.class,
      SpinRewardListViewModel_HiltModules$BindsModule.class,
      SpinWheelViewModel_HiltModules$BindsModule.class,
      SplashViewModel_HiltModules$BindsModule.class,
      StoryViewModel_HiltModules$BindsModule.class,
      SubscriptionPartialPaymentViewModel_HiltModules$BindsModule.class,
      SubscriptionPaymentListViewModel_HiltModules$BindsModule.class,
      SubscriptionScreenViewModel_HiltModules$BindsModule.class,
      TermsConditionViewModel_HiltModules$BindsModule.class,
      TouchIdViewModel_HiltModules$BindsModule.class,
      UnSubscriptionScreenViewModel_HiltModules$BindsModule.class,
      UpdateUserLocationViewModel_HiltModules$BindsModule.class,
      UpdateViewModel_HiltModules$BindsModule.class,
      UserDetailsViewModel_HiltModules$BindsModule.class,
      VideoTutorialViewModel_HiltModules$BindsModule.class,
      VoucherActivityViewModel_HiltModules$BindsModule.class,
      VoucherDetailViewModel_HiltModules$BindsModule.class,
      VoucherFragmentViewModel_HiltModules$BindsModule.class,
      VoucherPartialPaymentViewModel_HiltModules$BindsModule.class,
      VoucherPaymentListViewModel_HiltModules$BindsModule.class,
      VoucherSummaryViewModel_HiltModules$BindsModule.class
    }
)
@ViewModelScoped
public abstract class AppControl_HiltComponents$ViewModelC implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  // Declares nothing beyond ViewModelComponentBuilder; ViewModelCBuilderModule binds it to that
  // type so the retained component can build one component per view model.
  @Subcomponent.Builder
  public abstract interface Builder extends ViewModelComponentBuilder {
  }
}
