/*
 * Supplies a RestaurantOfferPresenter to three targets: RestaurantOffersBottomSheetFragment,
 * RestaurantOfferActivity and CashVouchersActivity. The Builder needs a RestaurantOfferMvpModule
 * and an AppComponent, and build() rejects a missing one. Each of the three inject methods calls
 * restaurantOfferPresenter(), which makes a new presenter from the AppComponent's SMB repository
 * and a RestaurantOfferContract$View. That view comes from one memoized provider, so all
 * presenters from one component, whichever target they go to, share one view created on first use.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.cart.RestaurantOfferActivity;
import ae.quavivik.smiles.mamba.cart.RestaurantOfferActivity_MembersInjector;
import ae.quavivik.smiles.mamba.payment.CashVouchersActivity;
import ae.quavivik.smiles.mamba.payment.CashVouchersActivity_MembersInjector;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantOffersBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantOffersBottomSheetFragment_MembersInjector;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantOfferMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantOfferMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRestaurantOfferSheetComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RestaurantOfferMvpModule restaurantOfferMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder restaurantOfferMvpModule(RestaurantOfferMvpModule restaurantOfferMvpModule) {
      // Null is refused with NullPointerException here. The module kept is the one the view
      // provider later asks for the view.
      this.restaurantOfferMvpModule = Preconditions.checkNotNull(restaurantOfferMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RestaurantOfferSheetComponent build() {
      // Throws IllegalStateException for whichever required dependency is unset, checking the
      // module before the AppComponent.
      Preconditions.checkBuilderRequirement(restaurantOfferMvpModule, RestaurantOfferMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RestaurantOfferSheetComponentImpl(restaurantOfferMvpModule, appComponent);
    }
  }

  private static final class RestaurantOfferSheetComponentImpl implements RestaurantOfferSheetComponent {
    private final RestaurantOfferMvpModule restaurantOfferMvpModule;

    private final AppComponent appComponent;

    /**
     * Handed to SwitchingProvider so the module is read through this reference only when get()
     * runs.
     */
    private final RestaurantOfferSheetComponentImpl restaurantOfferSheetComponentImpl = this;

    /**
     * One provider serves all three inject methods, so they share the view it caches.
     */
    private Provider<RestaurantOfferContract$View> provideViewProvider;

    private RestaurantOfferSheetComponentImpl(
        RestaurantOfferMvpModule restaurantOfferMvpModuleParam, AppComponent appComponentParam) {
      this.restaurantOfferMvpModule = restaurantOfferMvpModuleParam;
      this.appComponent = appComponentParam;
      // Comes after the field assignments, because the provider built in initialize depends on
      // restaurantOfferMvpModule being set before its first get().
      initialize(restaurantOfferMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestaurantOfferMvpModule restaurantOfferMvpModuleParam,
        final AppComponent appComponentParam) {
      // Example: inject the bottom sheet fragment, then CashVouchersActivity, through one
      // component. Two presenters are built, but provideView runs once, and both presenters hold
      // the same view even though the targets differ.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RestaurantOfferContract$View>(restaurantOfferSheetComponentImpl, 0));
    }

    @Override
    public void injectRestaurantOfferBottomSheetFragment(
        RestaurantOffersBottomSheetFragment restaurantOffersBottomSheetFragment) {
      // Delegates to the helper named after the fragment type; its returned fragment is ignored.
      injectRestaurantOffersBottomSheetFragment(restaurantOffersBottomSheetFragment);
    }

    @Override
    public void injectRestaurantOfferActivity(RestaurantOfferActivity restaurantOfferActivity) {
      injectRestaurantOfferActivity2(restaurantOfferActivity);
    }

    @Override
    public void injectCashVouchersActivity(CashVouchersActivity cashVouchersActivity) {
      injectCashVouchersActivity2(cashVouchersActivity);
    }

    @CanIgnoreReturnValue
    private RestaurantOffersBottomSheetFragment injectRestaurantOffersBottomSheetFragment(
        RestaurantOffersBottomSheetFragment instance) {
      // The fragment receives a RestaurantOfferPresenter through injectCartPresenter, the same
      // presenter type the two activities get.
      RestaurantOffersBottomSheetFragment_MembersInjector.injectCartPresenter(instance, restaurantOfferPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RestaurantOfferActivity injectRestaurantOfferActivity2(
        RestaurantOfferActivity instance) {
      RestaurantOfferActivity_MembersInjector.injectRestaurantOfferPresenter(instance, restaurantOfferPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CashVouchersActivity injectCashVouchersActivity2(CashVouchersActivity instance) {
      // A separate presenter is created for CashVouchersActivity. It shares only the cached view
      // and the repository source with the other targets.
      CashVouchersActivity_MembersInjector.injectRestaurantOfferPresenter(instance, restaurantOfferPresenter());
      return instance;
    }

    private RestaurantOfferPresenter restaurantOfferPresenter() {
      // Called once per inject method call, so presenters are never shared between targets. A null
      // repository throws NullPointerException before the view is requested.
      return new RestaurantOfferPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RestaurantOfferSheetComponentImpl restaurantOfferSheetComponentImpl;

      private final int id;

      SwitchingProvider(RestaurantOfferSheetComponentImpl restaurantOfferSheetComponentImpl,
          int id) {
        this.restaurantOfferSheetComponentImpl = restaurantOfferSheetComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View 
          return (T) RestaurantOfferMvpModule_ProvideViewFactory.provideView(restaurantOfferSheetComponentImpl.restaurantOfferMvpModule);

          // initialize creates only id 0, so reaching this branch means an impossible id, reported
          // with AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
