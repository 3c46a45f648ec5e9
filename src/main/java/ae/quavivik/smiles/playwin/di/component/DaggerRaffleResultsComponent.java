/*
 * Supplies a RaffleResultsActivity with its RaffleResultsPresenter. Callers must set both a
 * RaffleResultsMvpModule and an AppComponent on the Builder; build() checks both and constructs
 * RaffleResultsComponentImpl. That implementation keeps a lazily created, memoized view provider
 * that reads the stored module. Each injectRaffleResultsActivity call creates a new presenter from
 * the SMB repository and that cached view, then injects it into the activity.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.RaffleResultsActivity;
import ae.quavivik.smiles.playwin.RaffleResultsActivity_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.RaffleResultsMvpModule;
import ae.quavivik.smiles.playwin.di.module.RaffleResultsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.RaffleResultsContract;
import ae.quavivik.smiles.playwin.mvp.RaffleResultsPresenter;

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
public final class DaggerRaffleResultsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RaffleResultsMvpModule raffleResultsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so the builder never holds a
     * null module that would surface later.
     */
    public Builder raffleResultsMvpModule(RaffleResultsMvpModule raffleResultsMvpModule) {
      this.raffleResultsMvpModule = Preconditions.checkNotNull(raffleResultsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RaffleResultsComponent build() {
      // If a setter was never called, build() stops here with IllegalStateException. The component
      // is constructed only when both dependencies are present.
      Preconditions.checkBuilderRequirement(raffleResultsMvpModule, RaffleResultsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RaffleResultsComponentImpl(raffleResultsMvpModule, appComponent);
    }
  }

  private static final class RaffleResultsComponentImpl implements RaffleResultsComponent {
    private final RaffleResultsMvpModule raffleResultsMvpModule;

    private final AppComponent appComponent;

    /**
     * Passed to SwitchingProvider so it can reach raffleResultsMvpModule. It is set before
     * initialize() runs, because field initializers precede the constructor body.
     */
    private final RaffleResultsComponentImpl raffleResultsComponentImpl = this;

    private Provider<RaffleResultsContract.View> provideViewProvider;

    private RaffleResultsComponentImpl(RaffleResultsMvpModule raffleResultsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.raffleResultsMvpModule = raffleResultsMvpModuleParam;
      // Runs after both fields are assigned, though the module is read only later, when the
      // provider's get() is first called.
      initialize(raffleResultsMvpModuleParam, appComponentParam);

    }

    /**
     * Builds a fresh presenter each time instead of caching one. Only the view is shared. A null
     * repository from AppComponent throws NullPointerException here.
     */
    private RaffleResultsPresenter raffleResultsPresenter() {
      return new RaffleResultsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final RaffleResultsMvpModule raffleResultsMvpModuleParam,
        final AppComponent appComponentParam) {
      // The wrapped SwitchingProvider is asked for the view at most once per component; later
      // get() calls return the stored instance.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RaffleResultsContract.View>(raffleResultsComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private RaffleResultsActivity injectRaffleResultsActivity2(RaffleResultsActivity instance) {
      // The presenter exists only when this runs, so the activity's field is filled at injection
      // time, not when the component is built.
      RaffleResultsActivity_MembersInjector.injectRaffleResultsPresenter(instance, raffleResultsPresenter());
      return instance;
    }

    @Override
    public void injectRaffleResultsActivity(RaffleResultsActivity raffleResultsActivity) {
      injectRaffleResultsActivity2(raffleResultsActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RaffleResultsComponentImpl raffleResultsComponentImpl;

      private final int id;

      SwitchingProvider(RaffleResultsComponentImpl raffleResultsComponentImpl, int id) {
        this.raffleResultsComponentImpl = raffleResultsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 maps to the module's view factory. No other id is created, and an unknown one
        // throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.RaffleResultsContract.View 
          return (T) RaffleResultsMvpModule_ProvideViewFactory.provideView(raffleResultsComponentImpl.raffleResultsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
