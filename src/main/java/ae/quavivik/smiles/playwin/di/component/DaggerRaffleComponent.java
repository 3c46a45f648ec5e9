/*
 * Wires a RaffleFragment to a RafflePresenter. The Builder must receive a RaffleMvpModule and an
 * AppComponent before build() creates the private RaffleComponentImpl. On each
 * injectRaffleFragment call, the implementation creates a presenter from the AppComponent's SMB
 * repository and the module-supplied view, then sets it on the fragment through
 * RaffleFragment_MembersInjector. Each component instance creates the view once and shares it
 * across later presenters.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.RaffleFragment;
import ae.quavivik.smiles.playwin.RaffleFragment_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.RaffleMvpModule;
import ae.quavivik.smiles.playwin.di.module.RaffleMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.RaffleContract;
import ae.quavivik.smiles.playwin.mvp.RafflePresenter;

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
public final class DaggerRaffleComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RaffleMvpModule raffleMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder raffleMvpModule(RaffleMvpModule raffleMvpModule) {
      // Null is rejected immediately with a NullPointerException. Calling the setter twice simply
      // replaces the earlier module.
      this.raffleMvpModule = Preconditions.checkNotNull(raffleMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RaffleComponent build() {
      // Checked in order, module first: a builder missing both throws IllegalStateException naming
      // RaffleMvpModule.
      Preconditions.checkBuilderRequirement(raffleMvpModule, RaffleMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RaffleComponentImpl(raffleMvpModule, appComponent);
    }
  }

  private static final class RaffleComponentImpl implements RaffleComponent {
    private final RaffleMvpModule raffleMvpModule;

    private final AppComponent appComponent;

    /**
     * Already assigned by the time the constructor body calls initialize(), because field
     * initializers run first.
     */
    private final RaffleComponentImpl raffleComponentImpl = this;

    private Provider<RaffleContract.View> provideViewProvider;

    private RaffleComponentImpl(RaffleMvpModule raffleMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.raffleMvpModule = raffleMvpModuleParam;
      initialize(raffleMvpModuleParam, appComponentParam);

    }

    /**
     * A new presenter on every call. Injecting two fragments through one component gives two
     * presenters that share a single view object.
     */
    private RafflePresenter rafflePresenter() {
      return new RafflePresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final RaffleMvpModule raffleMvpModuleParam,
        final AppComponent appComponentParam) {
      // The only provider here. DoubleCheck delays the module call until the first get() and
      // caches its result.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RaffleContract.View>(raffleComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private RaffleFragment injectRaffleFragment2(RaffleFragment instance) {
      RaffleFragment_MembersInjector.injectRafflePresenter(instance, rafflePresenter());
      return instance;
    }

    @Override
    public void injectRaffleFragment(RaffleFragment raffleFragment) {
      injectRaffleFragment2(raffleFragment);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RaffleComponentImpl raffleComponentImpl;

      private final int id;

      SwitchingProvider(RaffleComponentImpl raffleComponentImpl, int id) {
        this.raffleComponentImpl = raffleComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is ever registered, so the default branch throws AssertionError for any id
        // that reaches it.
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.RaffleContract.View 
          return (T) RaffleMvpModule_ProvideViewFactory.provideView(raffleComponentImpl.raffleMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
