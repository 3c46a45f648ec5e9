/*
 * Assembles the welcome screen's dependency graph and injects a WelcomePresenter into a
 * WelcomeActivity. A caller gets a Builder, supplies both a WelcomeMvpModule and an AppComponent,
 * then calls build. injectWelcomeActivity then creates a fresh presenter from the AppComponent's
 * repository and the module's view. The view provider is cached per component, so the module is
 * asked for its view at most once, while each injection creates a new presenter.
 */
package ae.quavivik.smiles.welcome.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.welcome.WelcomeActivity;
import ae.quavivik.smiles.welcome.WelcomeActivity_MembersInjector;
import ae.quavivik.smiles.welcome.di.module.WelcomeMvpModule;
import ae.quavivik.smiles.welcome.di.module.WelcomeMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.welcome.mvp.WelcomeContract$View;
import ae.quavivik.smiles.welcome.mvp.WelcomePresenter;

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
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerWelcomeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private WelcomeMvpModule welcomeMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder welcomeMvpModule(WelcomeMvpModule welcomeMvpModule) {
      // Rejects null at once with a NullPointerException, so a missing dependency fails here
      // rather than later during injection.
      this.welcomeMvpModule = Preconditions.checkNotNull(welcomeMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WelcomeComponent build() {
      // Each check throws IllegalStateException if the matching setter was never called, so both
      // dependencies are mandatory before build.
      Preconditions.checkBuilderRequirement(welcomeMvpModule, WelcomeMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WelcomeComponentImpl(welcomeMvpModule, appComponent);
    }
  }

  private static final class WelcomeComponentImpl implements WelcomeComponent {
    private final WelcomeMvpModule welcomeMvpModule;

    private final AppComponent appComponent;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize hands it to SwitchingProvider.
     */
    private final WelcomeComponentImpl welcomeComponentImpl = this;

    private Provider<WelcomeContract$View> provideViewProvider;

    private WelcomeComponentImpl(WelcomeMvpModule welcomeMvpModule, AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.welcomeMvpModule = welcomeMvpModule;
      initialize(welcomeMvpModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomeMvpModule welcomeMvpModule,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the first result, so WelcomeMvpModule_ProvideViewFactory runs once
      // and every later get returns that same view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<WelcomeContract$View>(welcomeComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectWelcomePresenter(instance, welcomePresenter());
      return instance;
    }

    private WelcomePresenter welcomePresenter() {
      // A new presenter is built on every call; if getSMBRepository returns null,
      // checkNotNullFromComponent throws NullPointerException.
      return new WelcomePresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity2(welcomeActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WelcomeComponentImpl welcomeComponentImpl;

      private final int id;

      SwitchingProvider(WelcomeComponentImpl welcomeComponentImpl, int id) {
        this.welcomeComponentImpl = welcomeComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding routed through this provider; any other id ends in an
        // AssertionError carrying that id.
        switch (id) {
          case 0: // ae.quavivik.smiles.welcome.mvp.WelcomeContract$View
          return (T) WelcomeMvpModule_ProvideViewFactory.provideView(welcomeComponentImpl.welcomeMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
