/*
 * Wires a DetailsVerificationActivity to its presenter. A builder collects the MVP module and the
 * application-level AppComponent, and the built component puts a new DetailsVerificationPresenter
 * into the activity. That presenter gets the repository exposed by AppComponent and a view taken
 * from the module through a caching provider. Both builder inputs are required, each injection
 * reads the repository again, and the view is shared for the component's lifetime.
 */
package ae.quavivik.smiles.login.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.DetailsVerificationActivity;
import ae.quavivik.smiles.login.DetailsVerificationActivity_MembersInjector;
import ae.quavivik.smiles.login.di.module.DetailsVerificationMvpModule;
import ae.quavivik.smiles.login.di.module.DetailsVerificationMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.login.mvp.DetailsVerificationContract;
import ae.quavivik.smiles.login.mvp.DetailsVerificationPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerDetailsVerificationComponent {
  /**
   * Each call returns a new builder with no inputs set, so separate builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DetailsVerificationMvpModule detailsVerificationMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder detailsVerificationMvpModule(
        DetailsVerificationMvpModule detailsVerificationMvpModule) {
      // A null argument throws NullPointerException here, so the field is either unset or
      // non-null.
      this.detailsVerificationMvpModule = Preconditions.checkNotNull(detailsVerificationMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DetailsVerificationComponent build() {
      // Throws IllegalStateException when a setter was never called, so a component cannot be
      // built with a missing input.
      Preconditions.checkBuilderRequirement(detailsVerificationMvpModule, DetailsVerificationMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DetailsVerificationComponentImpl(detailsVerificationMvpModule, appComponent);
    }
  }

  private static final class DetailsVerificationComponentImpl implements DetailsVerificationComponent {
    /**
     * This self-reference is handed to SwitchingProvider so the provider can read the module field
     * when asked for a value.
     */
    private final DetailsVerificationComponentImpl detailsVerificationComponentImpl = this;

    private final AppComponent appComponent;

    private final DetailsVerificationMvpModule detailsVerificationMvpModule;

    private Provider<DetailsVerificationContract.View> provideViewProvider;

    private DetailsVerificationComponentImpl(
        DetailsVerificationMvpModule detailsVerificationMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.detailsVerificationMvpModule = detailsVerificationMvpModuleParam;
      initialize(detailsVerificationMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DetailsVerificationMvpModule detailsVerificationMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first result, so the module's provideView runs at most once per
      // component. Injecting two activities with one component gives both presenters the same view
      // object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<DetailsVerificationContract.View>(detailsVerificationComponentImpl, 0));
    }

    @Override
    public void injectDetailsVerificationActivity(DetailsVerificationActivity detailsVerificationActivity) {
      injectDetailsVerificationActivity2(detailsVerificationActivity);
    }

    private DetailsVerificationPresenter detailsVerificationPresenter() {
      // Builds a new presenter on every call because nothing caches it. If AppComponent returns a
      // null repository, checkNotNullFromComponent throws NullPointerException.
      return new DetailsVerificationPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @CanIgnoreReturnValue
    private DetailsVerificationActivity injectDetailsVerificationActivity2(
        DetailsVerificationActivity instance) {
      // Stores the presenter in the activity's field, so the activity must be injected before it
      // uses its presenter.
      DetailsVerificationActivity_MembersInjector.injectDetailsVerificationPresenter(instance, detailsVerificationPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DetailsVerificationComponentImpl detailsVerificationComponentImpl;

      private final int id;

      SwitchingProvider(DetailsVerificationComponentImpl detailsVerificationComponentImpl, int id) {
        this.detailsVerificationComponentImpl = detailsVerificationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0, the view, is the only binding here; any other id throws AssertionError.
        switch (id) {
          case 0: // DetailsVerificationContract.View
          return (T) DetailsVerificationMvpModule_ProvideViewFactory.provideView(detailsVerificationComponentImpl.detailsVerificationMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
