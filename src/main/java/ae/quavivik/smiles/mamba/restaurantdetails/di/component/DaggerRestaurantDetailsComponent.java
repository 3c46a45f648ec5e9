/*
 * Supplies a RestaurantDetailsActivity with a RestaurantDetailsPresenter. Control goes from the
 * Builder to build() and then to injectRestaurantDetailsActivity, which creates the presenter and
 * passes it to the activity's members injector. The presenter takes the SMB repository from the
 * AppComponent and a RestaurantDetailsContract.View from the RestaurantDetailsMvpModule. The view
 * is created on first use and cached in this component, while the repository is fetched from the
 * AppComponent again on every injection.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity_MembersInjector;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsPresenter;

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
public final class DaggerRestaurantDetailsComponent {
  // Returns a new Builder with both dependencies unset.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RestaurantDetailsMvpModule restaurantDetailsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder restaurantDetailsMvpModule(
        RestaurantDetailsMvpModule restaurantDetailsMvpModule) {
      // Rejects null immediately with NullPointerException. If the setter is called twice, only
      // the last module is kept.
      this.restaurantDetailsMvpModule = Preconditions.checkNotNull(restaurantDetailsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RestaurantDetailsComponent build() {
      // Throws IllegalStateException if restaurantDetailsMvpModule(...) was never called, then
      // runs the same check for appComponent(...).
      Preconditions.checkBuilderRequirement(restaurantDetailsMvpModule, RestaurantDetailsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RestaurantDetailsComponentImpl(restaurantDetailsMvpModule, appComponent);
    }
  }

  private static final class RestaurantDetailsComponentImpl implements RestaurantDetailsComponent {
    private final RestaurantDetailsMvpModule restaurantDetailsMvpModule;

    private final AppComponent appComponent;

    /**
     * Passed to SwitchingProvider instead of the module itself, so the provider reaches the module
     * through this final field at get() time.
     */
    private final RestaurantDetailsComponentImpl restaurantDetailsComponentImpl = this;

    private Provider<RestaurantDetailsContract.View> provideViewProvider;

    private RestaurantDetailsComponentImpl(
        RestaurantDetailsMvpModule restaurantDetailsMvpModuleParam,
        AppComponent appComponentParam) {
      this.restaurantDetailsMvpModule = restaurantDetailsMvpModuleParam;
      this.appComponent = appComponentParam;
      // Must follow the two assignments, because the provider created in initialize needs
      // restaurantDetailsMvpModule to be set before its first get().
      initialize(restaurantDetailsMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestaurantDetailsMvpModule restaurantDetailsMvpModuleParam,
        final AppComponent appComponentParam) {
      // Example: the first injection calls provideView on the module and stores the result. A
      // second injection into another activity through this same component gets a new presenter
      // but the stored view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RestaurantDetailsContract.View>(restaurantDetailsComponentImpl, 0));
    }

    @Override
    public void injectRestaurantDetailsActivity(RestaurantDetailsActivity restaurantDetailsActivity) {
      injectRestaurantDetailsActivity2(restaurantDetailsActivity);
    }

    @CanIgnoreReturnValue
    private RestaurantDetailsActivity injectRestaurantDetailsActivity2(
        RestaurantDetailsActivity instance) {
      // The presenter is built fresh for this call, and the component keeps no reference to it.
      RestaurantDetailsActivity_MembersInjector.injectRestaurantDetailsPresenter(instance, restaurantDetailsPresenter());
      return instance;
    }

    private RestaurantDetailsPresenter restaurantDetailsPresenter() {
      return new RestaurantDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RestaurantDetailsComponentImpl restaurantDetailsComponentImpl;

      private final int id;

      SwitchingProvider(RestaurantDetailsComponentImpl restaurantDetailsComponentImpl, int id) {
        this.restaurantDetailsComponentImpl = restaurantDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract.View 
          return (T) RestaurantDetailsMvpModule_ProvideViewFactory.provideView(restaurantDetailsComponentImpl.restaurantDetailsMvpModule);

          // initialize issues only id 0, so this branch signals an impossible id with
          // AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
