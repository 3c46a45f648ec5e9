/*
 * Builds the treasure reward dependency graph. The Builder needs both a TreasureRewardMvpModule
 * and an AppComponent, and build() passes them to the private implementation. Injecting a
 * TreasureRewardActivity creates a new TreasureRewardPresenter from the AppComponent's SMB
 * repository and the TreasureRewardView provided by the module. The view is cached per component,
 * so every presenter from one component shares one view, while each injection creates a fresh
 * presenter.
 */
package ae.quavivik.smiles.treasurechest.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.treasurechest.TreasureRewardActivity;
import ae.quavivik.smiles.treasurechest.TreasureRewardActivity_MembersInjector;
import ae.quavivik.smiles.treasurechest.di.module.TreasureRewardMvpModule;
import ae.quavivik.smiles.treasurechest.di.module.TreasureRewardMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.treasurechest.mvp.TreasureRewardPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import treasurereward.TreasureRewardView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTreasureRewardComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TreasureRewardMvpModule treasureRewardMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder treasureRewardMvpModule(TreasureRewardMvpModule treasureRewardMvpModule) {
      // A null argument is rejected immediately; a setter that was never called is caught only in
      // build().
      this.treasureRewardMvpModule = Preconditions.checkNotNull(treasureRewardMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TreasureRewardComponent build() {
      // Throws and names the missing class if either setter was not called.
      Preconditions.checkBuilderRequirement(treasureRewardMvpModule, TreasureRewardMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TreasureRewardComponentImpl(treasureRewardMvpModule, appComponent);
    }
  }

  private static final class TreasureRewardComponentImpl implements TreasureRewardComponent {
    private final TreasureRewardMvpModule treasureRewardMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference given to SwitchingProvider so it can read the module field.
     */
    private final TreasureRewardComponentImpl treasureRewardComponentImpl = this;

    private Provider<TreasureRewardView> provideViewProvider;

    private TreasureRewardComponentImpl(TreasureRewardMvpModule treasureRewardMvpModule,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.treasureRewardMvpModule = treasureRewardMvpModule;
      initialize(treasureRewardMvpModule, appComponentParam);

    }

    private TreasureRewardPresenter treasureRewardPresenter() {
      // Not cached, so each call creates a new presenter. checkNotNullFromComponent fails if the
      // AppComponent returns a null repository.
      return new TreasureRewardPresenter(
          Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final TreasureRewardMvpModule treasureRewardMvpModule,
        final AppComponent appComponentParam) {

      // DoubleCheck makes the module's provideView run at most once per component, on the first
      // get.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<TreasureRewardView>(treasureRewardComponentImpl, 0));
    }
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TreasureRewardComponentImpl treasureRewardComponentImpl;

      private final int id;

      SwitchingProvider(TreasureRewardComponentImpl treasureRewardComponentImpl, int id) {
        this.treasureRewardComponentImpl = treasureRewardComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding; any other id is a wiring error and throws AssertionError.
        switch (id) {
          case 0: // treasurereward.TreasureRewardView
          return (T) TreasureRewardMvpModule_ProvideViewFactory.provideView(treasureRewardComponentImpl.treasureRewardMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
    /**
     * Injects the given fields directly, skipping construction. Only use this injection technique if some other framework constructs instances.
     */
    @CanIgnoreReturnValue
    private TreasureRewardActivity injectTreasureRewardActivity2(
        TreasureRewardActivity instance) {
      // The presenter is created on every call, so injecting the same activity twice gives it a
      // new presenter.
      TreasureRewardActivity_MembersInjector.injectTreasureRewardPresenter(instance, treasureRewardPresenter());
      return instance;
    }

    @Override
    public void injectTreasureRewardActivity(TreasureRewardActivity into) {
      injectTreasureRewardActivity2(into);
    }
  }
}
