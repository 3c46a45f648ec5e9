/*
 * Wires a presenter into SwitchToEtisalatActivity using Dagger. The Builder takes a
 * SwitchToEtisalatMvpModule, which holds the view, and an AppComponent, and build() turns them
 * into a SwitchToEtisalatComponentImpl. Each injection builds a new SwitchToEtisalatPresenter from
 * the AppComponent's repository and the view. The view comes from a DoubleCheck-cached provider,
 * so one component always hands out the same view instance.
 */
package ae.quavivik.smiles.switchtoetisalat.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.switchtoetisalat.SwitchToEtisalatActivity;
import ae.quavivik.smiles.switchtoetisalat.SwitchToEtisalatActivity_MembersInjector;
import ae.quavivik.smiles.switchtoetisalat.di.module.SwitchToEtisalatMvpModule;
import ae.quavivik.smiles.switchtoetisalat.di.module.SwitchToEtisalatMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatContract$View;
import ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSwitchToEtisalatComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SwitchToEtisalatMvpModule switchToEtisalatMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder switchToEtisalatMvpModule(SwitchToEtisalatMvpModule switchToEtisalatMvpModule) {
      // checkNotNull rejects a null module as soon as it is set, not later at build time.
      this.switchToEtisalatMvpModule = Preconditions.checkNotNull(switchToEtisalatMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called, so
     * both setters must run before build.
     */
    public SwitchToEtisalatComponent build() {
      Preconditions.checkBuilderRequirement(switchToEtisalatMvpModule, SwitchToEtisalatMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SwitchToEtisalatComponentImpl(switchToEtisalatMvpModule, appComponent);
    }
  }

  private static final class SwitchToEtisalatComponentImpl implements SwitchToEtisalatComponent {
    /**
     * Self-reference handed to SwitchingProvider so it can reach this component's module field.
     */
    private final SwitchToEtisalatComponentImpl switchToEtisalatComponentImpl = this;

    private final SwitchToEtisalatMvpModule switchToEtisalatMvpModule;

    private final AppComponent appComponent;

    /**
     * Set only in initialize, which the constructor runs after both fields are assigned; calling
     * get before then would hit a null provider.
     */
    private Provider<SwitchToEtisalatContract$View> provideViewProvider;

    private SwitchToEtisalatComponentImpl(SwitchToEtisalatMvpModule switchToEtisalatMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.switchToEtisalatMvpModule = switchToEtisalatMvpModuleParam;
      initialize(switchToEtisalatMvpModuleParam, appComponentParam);

    }

    /**
     * Builds a new presenter on every call; only the view is cached. checkNotNullFromComponent
     * throws if AppComponent returns a null repository.
     */
    private SwitchToEtisalatPresenter switchToEtisalatPresenter() {
      return new SwitchToEtisalatPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SwitchToEtisalatMvpModule switchToEtisalatMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes provideView run at most once per component, matching the ActivityScope
      // on the module method; id 0 picks the view case in SwitchingProvider.get.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<SwitchToEtisalatContract$View>(switchToEtisalatComponentImpl, 0));
    }

    @Override
    public void injectSwitchToEtisalatActivity(SwitchToEtisalatActivity activity) {
      injectSwitchToEtisalatActivity2(activity);
    }

    @CanIgnoreReturnValue
    private SwitchToEtisalatActivity injectSwitchToEtisalatActivity2(
        SwitchToEtisalatActivity instance) {
      // Sets the activity's presenter field through the members injector; injecting twice replaces
      // the presenter but reuses the same view.
      SwitchToEtisalatActivity_MembersInjector.injectSwitchToEtisalatPresenter(instance, switchToEtisalatPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SwitchToEtisalatComponentImpl switchToEtisalatComponentImpl;

      private final int id;

      SwitchingProvider(SwitchToEtisalatComponentImpl switchToEtisalatComponentImpl, int id) {
        this.switchToEtisalatComponentImpl = switchToEtisalatComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Maps the id given at construction to a binding; any id other than 0 throws
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatContract$View
          return (T) SwitchToEtisalatMvpModule_ProvideViewFactory.provideView(switchToEtisalatComponentImpl.switchToEtisalatMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
