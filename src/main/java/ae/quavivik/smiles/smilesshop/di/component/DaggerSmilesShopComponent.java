/*
 * Builds the object graph that supplies the shop screen's presenter. A caller gets a Builder, sets
 * a SmilesShopMvpModule holding the view and an AppComponent, then calls build. The built
 * component injects a SmilesShopActivity by making a new SmilesShopPresenter from the app
 * component's repository and the module's view. The view is read through a caching provider, so
 * every presenter from one component shares the same view instance.
 */
package ae.quavivik.smiles.smilesshop.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.smilesshop.SmilesShopActivity;
import ae.quavivik.smiles.smilesshop.SmilesShopActivity_MembersInjector;
import ae.quavivik.smiles.smilesshop.di.module.SmilesShopMvpModule;
import ae.quavivik.smiles.smilesshop.di.module.SmilesShopMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.smilesshop.mvp.SmilesShopContract$View;
import ae.quavivik.smiles.smilesshop.mvp.SmilesShopPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSmilesShopComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SmilesShopMvpModule smilesShopMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder smilesShopMvpModule(SmilesShopMvpModule smilesShopMvpModule) {
      // Null is rejected when the module is set, so build only has to catch a setter that was
      // never called.
      this.smilesShopMvpModule = Preconditions.checkNotNull(smilesShopMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SmilesShopComponent build() {
      // Both requirements are checked before construction; a missing module or app component
      // throws an IllegalStateException that names the absent class.
      Preconditions.checkBuilderRequirement(smilesShopMvpModule, SmilesShopMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmilesShopComponentImpl(smilesShopMvpModule, appComponent);
    }
  }

  private static final class SmilesShopComponentImpl implements SmilesShopComponent {
    private final SmilesShopMvpModule smilesShopMvpModule;

    private final AppComponent appComponent;

    /**
     * This self-reference is handed to SwitchingProvider, a static nested class, so it can reach
     * the module field.
     */
    private final SmilesShopComponentImpl smilesShopComponentImpl = this;

    private Provider<SmilesShopContract$View> provideViewProvider;

    private SmilesShopComponentImpl(SmilesShopMvpModule smilesShopMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.smilesShopMvpModule = smilesShopMvpModuleParam;
      initialize(smilesShopMvpModuleParam, appComponentParam);
    }

    private SmilesShopPresenter smilesShopPresenter() {
      // Each call makes a fresh presenter; a null repository from the app component throws a
      // NullPointerException here instead of reaching the presenter.
      return new SmilesShopPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final SmilesShopMvpModule smilesShopMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck wraps the switching provider so the view is fetched once and then cached for
      // this component's lifetime, even across threads.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<SmilesShopContract$View>(smilesShopComponentImpl, 0));
    }

    @Override
    public void injectSmilesShopActivity(SmilesShopActivity smilesShopActivity) {
      injectSmilesShopActivity2(smilesShopActivity);
    }

    @CanIgnoreReturnValue
    private SmilesShopActivity injectSmilesShopActivity2(SmilesShopActivity instance) {
      // The presenter is built at injection time, so each call to injectSmilesShopActivity gives
      // the activity a new presenter.
      SmilesShopActivity_MembersInjector.injectSmilesShopPresenter(instance, smilesShopPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SmilesShopComponentImpl smilesShopComponentImpl;

      private final int id;

      SwitchingProvider(SmilesShopComponentImpl smilesShopComponentImpl, int id) {
        this.smilesShopComponentImpl = smilesShopComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The id picks the binding to produce; only id 0, the view, exists. A SwitchingProvider
        // built with id 1 would throw AssertionError on its first get.
        switch (id) {
          case 0: // ae.quavivik.smiles.smilesshop.mvp.SmilesShopContract$View
          return (T) SmilesShopMvpModule_ProvideViewFactory.provideView(smilesShopComponentImpl.smilesShopMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
