/*
 * Builds and wires the objects that give SearchOrderFoodByCategoryActivity its presenter. The
 * Builder collects the MVP module, which holds the view, and the app-level component, then checks
 * that both are set before creating the implementation. Injecting an activity constructs a new
 * presenter from the app component's repository and the view. The view is read through a caching
 * provider that switches on an id into the module's factory. Callers must supply both dependencies
 * before build(), and inject the activity afterwards.
 */
package ae.quavivik.smiles.mamba.search.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.search.SearchOrderFoodByCategoryActivity;
import ae.quavivik.smiles.mamba.search.SearchOrderFoodByCategoryActivity_MembersInjector;
import ae.quavivik.smiles.mamba.search.di.module.SearchOrderFoodByCategoryActivityMvpModule;
import ae.quavivik.smiles.mamba.search.di.module.SearchOrderFoodByCategoryActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityContract$View;
import ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityPresenter;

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
public final class DaggerSearchOrderFoodByCategoryActivityComponent {
  // Each call returns a new, empty Builder, so settings are never shared between components.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SearchOrderFoodByCategoryActivityMvpModule searchOrderFoodByCategoryActivityMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchOrderFoodByCategoryActivityMvpModule(
        SearchOrderFoodByCategoryActivityMvpModule searchOrderFoodByCategoryActivityMvpModule) {
      // Null is rejected here with a NullPointerException instead of failing later in build.
      this.searchOrderFoodByCategoryActivityMvpModule = Preconditions.checkNotNull(searchOrderFoodByCategoryActivityMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchOrderFoodByCategoryActivityComponent build() {
      // build throws IllegalStateException if either setter was never called; the order of the two
      // setter calls does not matter.
      Preconditions.checkBuilderRequirement(searchOrderFoodByCategoryActivityMvpModule, SearchOrderFoodByCategoryActivityMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SearchOrderFoodByCategoryActivityComponentImpl(searchOrderFoodByCategoryActivityMvpModule, appComponent);
    }
  }

  private static final class SearchOrderFoodByCategoryActivityComponentImpl implements SearchOrderFoodByCategoryActivityComponent {
    private final AppComponent appComponent;

    private final SearchOrderFoodByCategoryActivityMvpModule searchOrderFoodByCategoryActivityMvpModule;

    /**
     * Self-reference handed to SwitchingProvider so it can read this component's module field.
     */
    private final SearchOrderFoodByCategoryActivityComponentImpl searchOrderFoodByCategoryActivityComponentImpl = this;

    /**
     * Assigned once in initialize; DoubleCheck keeps the first view returned, so later get calls
     * reuse that same instance.
     */
    private Provider<SearchOrderFoodByCategoryActivityContract$View> provideViewProvider;

    private SearchOrderFoodByCategoryActivityComponentImpl(
        SearchOrderFoodByCategoryActivityMvpModule searchOrderFoodByCategoryActivityMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.searchOrderFoodByCategoryActivityMvpModule = searchOrderFoodByCategoryActivityMvpModuleParam;
      // Both fields are assigned before initialize, so the provider, which is only read at its
      // first get, finds the module in place.
      initialize(searchOrderFoodByCategoryActivityMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SearchOrderFoodByCategoryActivityMvpModule searchOrderFoodByCategoryActivityMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<SearchOrderFoodByCategoryActivityContract$View>(searchOrderFoodByCategoryActivityComponentImpl, 0));
    }

    @Override
    public void injectSearchOrderFoodByCategoryActivity(
        SearchOrderFoodByCategoryActivity searchOrderFoodByCategoryActivity) {
      // Delegates to the private variant, which returns the instance; the public contract returns
      // void.
      injectSearchOrderFoodByCategoryActivity2(searchOrderFoodByCategoryActivity);
    }

    @CanIgnoreReturnValue
    private SearchOrderFoodByCategoryActivity injectSearchOrderFoodByCategoryActivity2(
        SearchOrderFoodByCategoryActivity instance) {
      // A new presenter is built on every injection; only the cached view inside it is shared
      // between calls.
      SearchOrderFoodByCategoryActivity_MembersInjector.injectSearchOrderFoodByCategoryActivityPresenter(instance, searchOrderFoodByCategoryActivityPresenter());
      return instance;
    }

    private SearchOrderFoodByCategoryActivityPresenter searchOrderFoodByCategoryActivityPresenter(
        ) {
      // checkNotNullFromComponent throws if the app component returns a null repository.
      return new SearchOrderFoodByCategoryActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SearchOrderFoodByCategoryActivityComponentImpl searchOrderFoodByCategoryActivityComponentImpl;

      private final int id;

      SwitchingProvider(
          SearchOrderFoodByCategoryActivityComponentImpl searchOrderFoodByCategoryActivityComponentImpl,
          int id) {
        this.searchOrderFoodByCategoryActivityComponentImpl = searchOrderFoodByCategoryActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding here; any other id fails with AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityContract$View 
          // Goes through the factory's static method, which null-checks the view the module
          // returns.
          return (T) SearchOrderFoodByCategoryActivityMvpModule_ProvideViewFactory.provideView(searchOrderFoodByCategoryActivityComponentImpl.searchOrderFoodByCategoryActivityMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
