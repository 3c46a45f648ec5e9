/*
 * Dagger-built implementation of CancelReasonComponent. The Builder takes a CancelReasonMvpModule
 * and an AppComponent, both required, and build() hands them to CancelReasonComponentImpl. Each
 * inject call creates a fresh CancelReasonPresenter from the app's repository and the module's
 * view, and sets it on the activity through its members injector. The view comes from a provider
 * cached per component, so every presenter from one component gets the same view.
 */
package ae.quavivik.smiles.mamba.cancelorder.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.cancelorder.CancelReasonsActivity;
import ae.quavivik.smiles.mamba.cancelorder.CancelReasonsActivity_MembersInjector;
import ae.quavivik.smiles.mamba.cancelorder.di.module.CancelReasonMvpModule;
import ae.quavivik.smiles.mamba.cancelorder.di.module.CancelReasonMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonContract$View;
import ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonPresenter;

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
public final class DaggerCancelReasonComponent {
  private DaggerCancelReasonComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CancelReasonMvpModule cancelReasonMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cancelReasonMvpModule(CancelReasonMvpModule cancelReasonMvpModule) {
      this.cancelReasonMvpModule = Preconditions.checkNotNull(cancelReasonMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CancelReasonComponent build() {
      // Building without either dependency fails here rather than at injection time.
      Preconditions.checkBuilderRequirement(cancelReasonMvpModule, CancelReasonMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CancelReasonComponentImpl(cancelReasonMvpModule, appComponent);
    }
  }

  private static final class CancelReasonComponentImpl implements CancelReasonComponent {
    private final CancelReasonMvpModule cancelReasonMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to SwitchingProvider so it can reach the module field.
     */
    private final CancelReasonComponentImpl cancelReasonComponentImpl = this;

    private Provider<CancelReasonContract$View> provideViewProvider;

    private CancelReasonComponentImpl(CancelReasonMvpModule cancelReasonMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.cancelReasonMvpModule = cancelReasonMvpModuleParam;
      // initialize runs after both fields are set because the SwitchingProvider later reads
      // cancelReasonMvpModule from this instance.
      initialize(cancelReasonMvpModuleParam, appComponentParam);

    }

    private CancelReasonPresenter cancelReasonPresenter() {
      // A null repository from AppComponent fails this check instead of reaching the presenter.
      return new CancelReasonPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CancelReasonMvpModule cancelReasonMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck wraps the provider so the module's view is fetched once and then reused,
      // matching its activity scope.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<CancelReasonContract$View>(cancelReasonComponentImpl, 0));
    }

    @Override
    public void inject(CancelReasonsActivity activity) {
      injectCancelReasonsActivity(activity);
    }

    @CanIgnoreReturnValue
    private CancelReasonsActivity injectCancelReasonsActivity(CancelReasonsActivity instance) {
      // The presenter is not cached, so each injection gets a new one.
      CancelReasonsActivity_MembersInjector.injectCancelReasonPresenter(instance, cancelReasonPresenter());
      return instance;
    }

    /**
     * Maps a numeric id to one binding; only id 0, the view, exists here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CancelReasonComponentImpl cancelReasonComponentImpl;

      private final int id;

      SwitchingProvider(CancelReasonComponentImpl cancelReasonComponentImpl, int id) {
        this.cancelReasonComponentImpl = cancelReasonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonContract$View
          return (T) CancelReasonMvpModule_ProvideViewFactory.provideView(cancelReasonComponentImpl.cancelReasonMvpModule);

          // Any other id means a provider was created with an id this switch does not know.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
