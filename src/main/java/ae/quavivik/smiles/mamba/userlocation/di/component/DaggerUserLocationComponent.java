/*
 * Builds UserLocationComponent instances that give UserLocationActivity its UserLocationPresenter.
 * The Builder must receive both UserLocationMvpModule and AppComponent before build() will return
 * a component. Injection constructs a presenter from AppComponent's getSMBRepository() and a view
 * obtained through the module. Because the view provider memoizes, a component reuses one view for
 * every presenter it creates, while presenters themselves are never reused.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.UserLocationActivity;
import ae.quavivik.smiles.mamba.userlocation.UserLocationActivity_MembersInjector;
import ae.quavivik.smiles.mamba.userlocation.di.module.UserLocationMvpModule;
import ae.quavivik.smiles.mamba.userlocation.di.module.UserLocationMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationPresenter;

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
public final class DaggerUserLocationComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserLocationMvpModule userLocationMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null input fails fast with NullPointerException; not calling this at all is reported by
     * build().
     */
    public Builder userLocationMvpModule(UserLocationMvpModule userLocationMvpModule) {
      this.userLocationMvpModule = Preconditions.checkNotNull(userLocationMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * IllegalStateException results when the module or AppComponent is unset, the module being
     * checked first, so a component is never built without both.
     */
    public UserLocationComponent build() {
      Preconditions.checkBuilderRequirement(userLocationMvpModule, UserLocationMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserLocationComponentImpl(userLocationMvpModule, appComponent);
    }
  }

  private static final class UserLocationComponentImpl implements UserLocationComponent {
    private final UserLocationMvpModule userLocationMvpModule;

    private final AppComponent appComponent;

    /**
     * Handed to SwitchingProvider so that get() can reach userLocationMvpModule on demand.
     */
    private final UserLocationComponentImpl userLocationComponentImpl = this;

    /**
     * Holds a DoubleCheck over SwitchingProvider id 0: the module supplies the view on the first
     * get(), and later calls reuse it.
     */
    private Provider<UserLocationContract.View> provideViewProvider;

    private UserLocationComponentImpl(UserLocationMvpModule userLocationMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.userLocationMvpModule = userLocationMvpModuleParam;
      initialize(userLocationMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserLocationMvpModule userLocationMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<UserLocationContract.View>(userLocationComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private UserLocationActivity injectUserLocationActivity2(UserLocationActivity instance) {
      // The presenter is constructed at injection time and passed to the activity's members
      // injector.
      UserLocationActivity_MembersInjector.injectUserLocationPresenter(instance, userLocationPresenter());
      return instance;
    }

    private UserLocationPresenter userLocationPresenter() {
      // A new presenter per call, all sharing the component's one view; a null repository from
      // AppComponent throws NullPointerException.
      return new UserLocationPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectUserLocationActivity(UserLocationActivity activity) {
      injectUserLocationActivity2(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final UserLocationComponentImpl userLocationComponentImpl;

      private final int id;

      SwitchingProvider(UserLocationComponentImpl userLocationComponentImpl, int id) {
        this.userLocationComponentImpl = userLocationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding; any other value throws AssertionError.
        switch (id) {
          case 0: // UserLocationContract.View
          return (T) UserLocationMvpModule_ProvideViewFactory.provideView(userLocationComponentImpl.userLocationMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
