/*
 * Wires a TermsAndConditionsWebActivity to its presenter. The builder takes a
 * TermsAndConditionsMvpModule and an AppComponent and rejects null or missing values. The
 * component then makes a new TermsAndConditionsPresenter for each injection from the repository
 * AppComponent exposes and a view that the module provides once per component. The activity's
 * members injector stores that presenter.
 */
package ae.quavivik.smiles.login.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.TermsAndConditionsWebActivity;
import ae.quavivik.smiles.login.TermsAndConditionsWebActivity_MembersInjector;
import ae.quavivik.smiles.login.di.module.TermsAndConditionsMvpModule;
import ae.quavivik.smiles.login.di.module.TermsAndConditionsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.login.mvp.TermsAndConditionsContract;
import ae.quavivik.smiles.login.mvp.TermsAndConditionsPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerTermsAndConditionsComponent {
  /**
   * Every call gives a separate builder with both inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TermsAndConditionsMvpModule termsAndConditionsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder termsAndConditionsMvpModule(
        TermsAndConditionsMvpModule termsAndConditionsMvpModule) {
      // Rejects null with NullPointerException, so build only ever sees an unset or non-null
      // module.
      this.termsAndConditionsMvpModule = Preconditions.checkNotNull(termsAndConditionsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TermsAndConditionsComponent build() {
      // If either setter was skipped, build throws IllegalStateException before any component
      // exists.
      Preconditions.checkBuilderRequirement(termsAndConditionsMvpModule, TermsAndConditionsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TermsAndConditionsComponentImpl(termsAndConditionsMvpModule, appComponent);
    }
  }

  private static final class TermsAndConditionsComponentImpl implements TermsAndConditionsComponent {
    /**
     * Lets the nested SwitchingProvider reach this instance's module field without being an inner
     * class.
     */
    private final TermsAndConditionsComponentImpl termsAndConditionsComponentImpl = this;

    private final AppComponent appComponent;

    private final TermsAndConditionsMvpModule termsAndConditionsMvpModule;

    private Provider<TermsAndConditionsContract.View> provideViewProvider;

    private TermsAndConditionsComponentImpl(
        TermsAndConditionsMvpModule termsAndConditionsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.termsAndConditionsMvpModule = termsAndConditionsMvpModuleParam;
      initialize(termsAndConditionsMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TermsAndConditionsMvpModule termsAndConditionsMvpModuleParam,
        final AppComponent appComponentParam) {
      // Wrapping the switching provider in DoubleCheck caches the view after the first get. Later
      // presenters from this component reuse the same view rather than asking the module again.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<TermsAndConditionsContract.View>(termsAndConditionsComponentImpl, 0));
    }

    @Override
    public void injectTermsAndConditionsWebActivity(
        TermsAndConditionsWebActivity termsAndConditionsWebActivity) {
      // Delegates to the private helper, whose returned instance is ignored here.
      injectTermsAndConditionsWebActivity2(termsAndConditionsWebActivity);
    }

    @CanIgnoreReturnValue
    private TermsAndConditionsWebActivity injectTermsAndConditionsWebActivity2(
        TermsAndConditionsWebActivity instance) {
      // A fresh presenter is set on every call, so injecting twice leaves the activity with the
      // second one.
      TermsAndConditionsWebActivity_MembersInjector.injectTermsAndConditionsPresenter(instance, termsAndConditionsPresenter());
      return instance;
    }

    private TermsAndConditionsPresenter termsAndConditionsPresenter() {
      // The repository is fetched from AppComponent on every call. checkNotNullFromComponent
      // throws NullPointerException if that getter returns null.
      return new TermsAndConditionsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TermsAndConditionsComponentImpl termsAndConditionsComponentImpl;

      private final int id;

      SwitchingProvider(TermsAndConditionsComponentImpl termsAndConditionsComponentImpl, int id) {
        this.termsAndConditionsComponentImpl = termsAndConditionsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0, the view binding, is the only case; any other id throws AssertionError.
        switch (id) {
          case 0: // TermsAndConditionsContract.View
          return (T) TermsAndConditionsMvpModule_ProvideViewFactory.provideView(termsAndConditionsComponentImpl.termsAndConditionsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
