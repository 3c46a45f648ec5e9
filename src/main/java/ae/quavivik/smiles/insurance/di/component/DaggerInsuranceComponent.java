/*
 * Builds the insurance screen's injector. The Builder needs both an InsuranceMvpModule and an
 * AppComponent before build succeeds. The built component keeps both and wraps the module's view
 * provider in a DoubleCheck. Injecting an InsuranceActivity creates a new InsurancePresenter from
 * the app component's repository and the cached view, then stores it on the activity.
 */
package ae.quavivik.smiles.insurance.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.insurance.InsuranceActivity;
import ae.quavivik.smiles.insurance.InsuranceActivity_MembersInjector;
import ae.quavivik.smiles.insurance.di.module.InsuranceMvpModule;
import ae.quavivik.smiles.insurance.di.module.InsuranceMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.insurance.mvp.InsuranceContract;
import ae.quavivik.smiles.insurance.mvp.InsurancePresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerInsuranceComponent {
  /**
   * Entry point. Both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private InsuranceMvpModule insuranceMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at once rather than at build time.
     */
    public Builder insuranceMvpModule(InsuranceMvpModule insuranceMvpModule) {
      this.insuranceMvpModule = Preconditions.checkNotNull(insuranceMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InsuranceComponent build() {
      // Throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(insuranceMvpModule, InsuranceMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InsuranceComponentImpl(insuranceMvpModule, appComponent);
    }
  }

  private static final class InsuranceComponentImpl implements InsuranceComponent {
    /**
     * Self-reference handed to each SwitchingProvider so that it can reach the stored module.
     */
    private final InsuranceComponentImpl insuranceComponentImpl = this;

    private Provider<InsuranceContract.View> provideViewProvider;

    private final InsuranceMvpModule insuranceMvpModule;

    private final AppComponent appComponent;

    private InsuranceComponentImpl(InsuranceMvpModule insuranceMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.insuranceMvpModule = insuranceMvpModuleParam;
      initialize(insuranceMvpModuleParam, appComponentParam);

    }

    /**
     * A single provider class that picks what to create by id. Only id 0, the MVP view, is defined
     * here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      private final InsuranceComponentImpl insuranceComponentImpl;

      SwitchingProvider(InsuranceComponentImpl insuranceComponentImpl, int id) {
        this.insuranceComponentImpl = insuranceComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.insurance.mvp.InsuranceContract.View 
          return (T) InsuranceMvpModule_ProvideViewFactory.provideView(insuranceComponentImpl.insuranceMvpModule);

          // Any id other than 0 is treated as impossible and ends in an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }

    private void initialize(final InsuranceMvpModule insuranceMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first result. The module's provideView therefore runs at most once
      // per component, and every presenter built by it shares the same view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<InsuranceContract.View>(insuranceComponentImpl, 0));
    }

    @Override
    public void injectInsuranceActivity(InsuranceActivity insuranceActivity) {
      injectInsuranceActivity2(insuranceActivity);
    }

    @CanIgnoreReturnValue
    private InsuranceActivity injectInsuranceActivity2(InsuranceActivity instance) {
      // A fresh presenter is created on each injection, so injecting twice gives the activity a
      // new presenter each time.
      InsuranceActivity_MembersInjector.injectInsurancePresenter(instance, insurancePresenter());
      return instance;
    }

    private InsurancePresenter insurancePresenter() {
      // Throws if the app component returns a null repository. The view comes from the cached
      // provider.
      return new InsurancePresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }
  }
}
