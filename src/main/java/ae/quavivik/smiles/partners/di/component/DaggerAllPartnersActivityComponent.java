/*
 * Implements AllPartnersActivityComponent. The Builder collects an AllPartnersActivityMvpModule
 * and an AppComponent, and build() returns an instance that injects AllPartnersActivity. Each
 * injection builds a new AllPartnersActivityPresenter from AppComponent's SMB repository and the
 * contract view. The module supplies that view once, and the component caches it. The presenter
 * reaches the activity through AllPartnersActivity_MembersInjector.
 */
package ae.quavivik.smiles.partners.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.partners.AllPartnersActivity;
import ae.quavivik.smiles.partners.AllPartnersActivity_MembersInjector;
import ae.quavivik.smiles.partners.di.module.AllPartnersActivityMvpModule;
import ae.quavivik.smiles.partners.di.module.AllPartnersActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.partners.mvp.AllPartnersActivityContract;
import ae.quavivik.smiles.partners.mvp.AllPartnersActivityPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAllPartnersActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AllPartnersActivityMvpModule allPartnersActivityMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder allPartnersActivityMvpModule(AllPartnersActivityMvpModule allPartnersActivityMvpModule) {
      // A null argument is rejected here, not later at build().
      this.allPartnersActivityMvpModule = Preconditions.checkNotNull(allPartnersActivityMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AllPartnersActivityComponent build() {
      // Both pieces are required: a missing one makes build() throw IllegalStateException naming
      // its class.
      Preconditions.checkBuilderRequirement(allPartnersActivityMvpModule, AllPartnersActivityMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AllPartnersActivityComponentImpl(allPartnersActivityMvpModule, appComponent);
    }
  }

  private static final class AllPartnersActivityComponentImpl implements AllPartnersActivityComponent {
    private final AppComponent appComponent;

    private final AllPartnersActivityMvpModule allPartnersActivityMvpModule;

    /**
     * Self-reference passed to SwitchingProvider so it can read the module field.
     */
    private final AllPartnersActivityComponentImpl allPartnersActivityComponentImpl = this;

    /**
     * Assigned in initialize, which the constructor calls, so it is set before any presenter is
     * built.
     */
    private Provider<AllPartnersActivityContract.View> provideViewProvider;

    private AllPartnersActivityComponentImpl(AllPartnersActivityMvpModule allPartnersActivityMvpModule,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.allPartnersActivityMvpModule = allPartnersActivityMvpModule;
      initialize(allPartnersActivityMvpModule, appComponentParam);

    }

    private AllPartnersActivityPresenter allPartnersActivityPresenter() {
      // Not cached: each call makes a new presenter. A null repository from AppComponent throws
      // here, and the view comes from the cached provider.
      return new AllPartnersActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get()
          );
    }

    private void initialize(final AllPartnersActivityMvpModule allPartnersActivityMvpModule,
        final AppComponent appComponentParam) {
      // DoubleCheck runs provideView once, on the first get(), and returns that same view
      // afterwards.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<AllPartnersActivityContract.View>(allPartnersActivityComponentImpl, 0));
    }

    @Override
    public void injectAllPartnersActivity(AllPartnersActivity allPartnersActivity) {
      injectAllPartnersActivity2(allPartnersActivity);
    }

    @CanIgnoreReturnValue
    private AllPartnersActivity injectAllPartnersActivity2(AllPartnersActivity instance) {
      // The presenter is built first, then stored in the activity's field.
      AllPartnersActivity_MembersInjector.injectAllPartnersActivityPresenter(instance, allPartnersActivityPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AllPartnersActivityComponentImpl allPartnersActivityComponentImpl;

      private final int id;

      SwitchingProvider(AllPartnersActivityComponentImpl allPartnersActivityComponentImpl, int id) {
        this.allPartnersActivityComponentImpl = allPartnersActivityComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Id 0 is the only binding, matching the id that initialize passes; any other id throws
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.partners.mvp.AllPartnersActivityContract.View 
          return (T) AllPartnersActivityMvpModule_ProvideViewFactory.provideView(allPartnersActivityComponentImpl.allPartnersActivityMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
