/*
 * Builds the partner screen's injector from a module and an AppComponent, then uses it to give the
 * activity a presenter. The Builder collects both objects, and build checks they are set before
 * creating the implementation. The implementation's initialize wires a cached provider of the
 * view. Each inject call then makes a fresh presenter from the app component's repository and that
 * cached view, and stores it on the activity.
 */
package ae.quavivik.smiles.becomepartner.di.component;

import ae.quavivik.smiles.becomepartner.BecomePartnerActivity;
import ae.quavivik.smiles.becomepartner.BecomePartnerActivity_MembersInjector;
import ae.quavivik.smiles.becomepartner.di.module.BecomePartnerMvpModule;
import ae.quavivik.smiles.becomepartner.di.module.BecomePartnerMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.becomepartner.mvp.BecomePartnerContract$View;
import ae.quavivik.smiles.becomepartner.mvp.BecomePartnerPresenter;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBecomePartnerComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BecomePartnerMvpModule becomePartnerMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder becomePartnerMvpModule(BecomePartnerMvpModule becomePartnerMvpModule) {
      // Null arguments are rejected here, before build is reached.
      this.becomePartnerMvpModule = Preconditions.checkNotNull(becomePartnerMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BecomePartnerComponent build() {
      // build throws if either setter was not called; both the module and the app component are
      // required.
      Preconditions.checkBuilderRequirement(becomePartnerMvpModule, BecomePartnerMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BecomePartnerComponentImpl(becomePartnerMvpModule, appComponent);
    }
  }

  private static final class BecomePartnerComponentImpl implements BecomePartnerComponent {
    private final AppComponent appComponent;

    private final BecomePartnerMvpModule becomePartnerMvpModule;

    /**
     * Self-reference handed to SwitchingProvider so it can reach the module when a binding is
     * requested.
     */
    private final BecomePartnerComponentImpl becomePartnerComponentImpl = this;

    private Provider<BecomePartnerContract$View> provideViewProvider;

    private BecomePartnerComponentImpl(BecomePartnerMvpModule becomePartnerMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.becomePartnerMvpModule = becomePartnerMvpModuleParam;
      initialize(becomePartnerMvpModuleParam, appComponentParam);
    }

    private BecomePartnerPresenter becomePartnerPresenter() {
      // A new presenter is made on every call. The repository must be non-null or this throws; the
      // view comes from the shared cached provider.
      return new BecomePartnerPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final BecomePartnerMvpModule becomePartnerMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes the first get call the module and return that same view for the life of
      // this component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<BecomePartnerContract$View>(becomePartnerComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private BecomePartnerActivity injectBecomePartnerActivity2(BecomePartnerActivity instance) {
      BecomePartnerActivity_MembersInjector.injectBecomePartnerPresenter(instance, becomePartnerPresenter());
      return instance;
    }

    @Override
    public void injectBecomePartnerActivity(BecomePartnerActivity becomePartnerActivity) {
      // The returned instance is not needed here and is dropped.
      injectBecomePartnerActivity2(becomePartnerActivity);
    }

    /**
     * Resolves a binding by numeric id in one switch. Id 0, the view, is the only case; any other
     * id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BecomePartnerComponentImpl becomePartnerComponentImpl;

      private final int id;

      SwitchingProvider(BecomePartnerComponentImpl becomePartnerComponentImpl, int id) {
        this.becomePartnerComponentImpl = becomePartnerComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.becomepartner.mvp.BecomePartnerContract$View
          return (T) BecomePartnerMvpModule_ProvideViewFactory.provideView(becomePartnerComponentImpl.becomePartnerMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
