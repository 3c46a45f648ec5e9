/*
 * Gives a RestaurantDetailsInfoActivity its RestaurantInfoPresenter. A
 * RestaurantDetailsInfoMvpModule and an AppComponent must both be handed to the Builder before
 * build(). Calling injectRestaurantDetailsInfoActivity creates a presenter from the AppComponent's
 * SMB repository and a RestaurantDetailsInfoContract.View, then sets it on the activity through
 * its members injector. The module's provideView runs only on the first injection, and that view
 * is then shared by every presenter this component creates.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsInfoActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsInfoActivity_MembersInjector;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsInfoMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsInfoMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsInfoContract;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantInfoPresenter;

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
public final class DaggerRestaurantDetailsInfoComponent {
  // Returns a new Builder; both of its setters must be called before build().
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RestaurantDetailsInfoMvpModule restaurantDetailsInfoMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder restaurantDetailsInfoMvpModule(
        RestaurantDetailsInfoMvpModule restaurantDetailsInfoMvpModule) {
      // Fails at once with NullPointerException on null, so a missing module is caught at the call
      // site rather than inside build().
      this.restaurantDetailsInfoMvpModule = Preconditions.checkNotNull(restaurantDetailsInfoMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RestaurantDetailsInfoComponent build() {
      // Each unset dependency makes build() throw IllegalStateException. The module is checked
      // first, so when both are missing the module is the one reported.
      Preconditions.checkBuilderRequirement(restaurantDetailsInfoMvpModule, RestaurantDetailsInfoMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RestaurantDetailsInfoComponentImpl(restaurantDetailsInfoMvpModule, appComponent);
    }
  }

  private static final class RestaurantDetailsInfoComponentImpl implements RestaurantDetailsInfoComponent {
    private final RestaurantDetailsInfoMvpModule restaurantDetailsInfoMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference used by SwitchingProvider to reach restaurantDetailsInfoMvpModule lazily,
     * when the view is first needed.
     */
    private final RestaurantDetailsInfoComponentImpl restaurantDetailsInfoComponentImpl = this;

    /**
     * Set once in initialize and never reassigned. Its get() returns the same view object for the
     * life of this component.
     */
    private Provider<RestaurantDetailsInfoContract.View> provideViewProvider;

    private RestaurantDetailsInfoComponentImpl(
        RestaurantDetailsInfoMvpModule restaurantDetailsInfoMvpModuleParam,
        AppComponent appComponentParam) {
      this.restaurantDetailsInfoMvpModule = restaurantDetailsInfoMvpModuleParam;
      this.appComponent = appComponentParam;
      // Runs after the fields are set, because the provider built in initialize reads the module
      // through this instance.
      initialize(restaurantDetailsInfoMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestaurantDetailsInfoMvpModule restaurantDetailsInfoMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first view. For example, injecting activities A and then B through
      // one component gives each a separate presenter, but both presenters wrap the view created
      // during A's injection.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RestaurantDetailsInfoContract.View>(restaurantDetailsInfoComponentImpl, 0));
    }

    @Override
    public void injectRestaurantDetailsInfoActivity(
        RestaurantDetailsInfoActivity restaurantDetailsInfoActivity) {
      // Delegates to a helper that returns the activity; the returned value is unused here.
      injectRestaurantDetailsInfoActivity2(restaurantDetailsInfoActivity);
    }

    @CanIgnoreReturnValue
    private RestaurantDetailsInfoActivity injectRestaurantDetailsInfoActivity2(
        RestaurantDetailsInfoActivity instance) {
      // A new presenter is passed to the members injector on each call, so injecting the same
      // activity twice replaces its presenter with a second instance.
      RestaurantDetailsInfoActivity_MembersInjector.injectRestaurantInfoPresenter(instance, restaurantInfoPresenter());
      return instance;
    }

    private RestaurantInfoPresenter restaurantInfoPresenter() {
      // The repository is checked for null before the view is fetched. A null repository throws
      // NullPointerException, and in that case the view is not created if no earlier get() created
      // it.
      return new RestaurantInfoPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RestaurantDetailsInfoComponentImpl restaurantDetailsInfoComponentImpl;

      private final int id;

      SwitchingProvider(RestaurantDetailsInfoComponentImpl restaurantDetailsInfoComponentImpl,
          int id) {
        this.restaurantDetailsInfoComponentImpl = restaurantDetailsInfoComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsInfoContract.View 
          return (T) RestaurantDetailsInfoMvpModule_ProvideViewFactory.provideView(restaurantDetailsInfoComponentImpl.restaurantDetailsInfoMvpModule);

          // Only id 0 is created by initialize, so any other id ends in AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
