/*
 * Builds the treasure chest dependency graph. The Builder needs both a TreasureChestMvpModule and
 * an AppComponent, and build() passes them to the private implementation. Injecting a
 * TreasureChestActivity creates a new TreasureChestPresenter from the AppComponent's SMB
 * repository and the view provided by the module. The view is cached per component, so every
 * presenter from one component gets the same view, while each injection creates a fresh presenter.
 */
package ae.quavivik.smiles.treasurechest.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.treasurechest.TreasureChestActivity;
import ae.quavivik.smiles.treasurechest.TreasureChestActivity_MembersInjector;
import ae.quavivik.smiles.treasurechest.di.module.TreasureChestMvpModule;
import ae.quavivik.smiles.treasurechest.di.module.TreasureChestMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.treasurechest.mvp.TreasureChestContract$View;
import ae.quavivik.smiles.treasurechest.mvp.TreasureChestPresenter;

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
public final class DaggerTreasureChestComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TreasureChestMvpModule treasureChestMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder treasureChestMvpModule(TreasureChestMvpModule treasureChestMvpModule) {
      // A null argument is rejected immediately; a setter that was never called is caught only in
      // build().
      this.treasureChestMvpModule = Preconditions.checkNotNull(treasureChestMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TreasureChestComponent build() {
      // Throws and names the missing class if either setter was not called.
      Preconditions.checkBuilderRequirement(treasureChestMvpModule, TreasureChestMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TreasureChestComponentImpl(treasureChestMvpModule, appComponent);
    }
  }

  private static final class TreasureChestComponentImpl implements TreasureChestComponent {
    private final TreasureChestMvpModule treasureChestMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference given to SwitchingProvider so it can read the module field.
     */
    private final TreasureChestComponentImpl treasureChestComponentImpl = this;

    private Provider<TreasureChestContract$View> provideViewProvider;

    private TreasureChestComponentImpl(TreasureChestMvpModule treasureChestMvpModule,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.treasureChestMvpModule = treasureChestMvpModule;
      initialize(treasureChestMvpModule, appComponentParam);

    }

    private TreasureChestPresenter treasureChestPresenter() {
      // Not cached, so each call creates a new presenter. checkNotNullFromComponent fails if the
      // AppComponent returns a null repository.
      return new TreasureChestPresenter(
          Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()),provideViewProvider.get());
    }

    private void initialize(final TreasureChestMvpModule treasureChestMvpModule,
        final AppComponent appComponentParam) {

      // DoubleCheck makes the module's provideView run at most once per component, on the first
      // get.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<TreasureChestContract$View>(treasureChestComponentImpl, 0));
    }
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TreasureChestComponentImpl treasureChestComponentImpl;

      private final int id;

      SwitchingProvider(TreasureChestComponentImpl treasureChestComponentImpl, int id) {
        this.treasureChestComponentImpl = treasureChestComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding; any other id is a wiring error and throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.treasurechest.mvp.TreasureChestContract$View
          return (T) TreasureChestMvpModule_ProvideViewFactory.provideView(treasureChestComponentImpl.treasureChestMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
    /**
     * Injects the given fields directly, skipping construction. Only use this injection technique if some other framework constructs instances.
     */
    @CanIgnoreReturnValue
    private TreasureChestActivity injectTreasureChestActivity2(TreasureChestActivity instance) {
      // The presenter is created on every call, so injecting the same activity twice replaces its
      // presenter with a new one.
      TreasureChestActivity_MembersInjector.injectTreasureChestPresenter(instance, treasureChestPresenter());
      return instance;
    }

    @Override
    public void injectTreasureChestActivity(TreasureChestActivity into) {
      injectTreasureChestActivity2(into);
    }
  }
}
