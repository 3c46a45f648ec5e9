/*
 * Builds the dependency graph for the filters order-food activity and injects its presenter. The
 * Builder collects the MVP module and the app component, and `build()` refuses to continue unless
 * both are set. The resulting implementation wraps the module's view in a memoizing provider. Each
 * `injectFiltersOrderFoodActivity` call creates a new presenter from the app component's
 * repository and that cached view, then sets the presenter on the activity.
 */
package ae.quavivik.smiles.mamba.filter.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.filter.FiltersOrderFoodActivity;
import ae.quavivik.smiles.mamba.filter.FiltersOrderFoodActivity_MembersInjector;
import ae.quavivik.smiles.mamba.filter.di.module.FiltersOrderFoodActivityMvpModule;
import ae.quavivik.smiles.mamba.filter.di.module.FiltersOrderFoodActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityContract$View;
import ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityPresenter;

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
public final class DaggerFiltersOrderFoodActivityComponent {
  // Each call returns a new, empty builder, and both setters must be called on it before
  // `build()`.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersOrderFoodActivityMvpModule filtersOrderFoodActivityMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder filtersOrderFoodActivityMvpModule(
        FiltersOrderFoodActivityMvpModule filtersOrderFoodActivityMvpModule) {
      // A null module is rejected here with a NullPointerException, not later at `build()` time.
      this.filtersOrderFoodActivityMvpModule = Preconditions.checkNotNull(filtersOrderFoodActivityMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FiltersOrderFoodActivityComponent build() {
      // `build()` throws IllegalStateException naming the missing class if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(filtersOrderFoodActivityMvpModule, FiltersOrderFoodActivityMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FiltersOrderFoodActivityComponentImpl(filtersOrderFoodActivityMvpModule, appComponent);
    }
  }

  private static final class FiltersOrderFoodActivityComponentImpl implements FiltersOrderFoodActivityComponent {
    private final FiltersOrderFoodActivityMvpModule filtersOrderFoodActivityMvpModule;

    private final AppComponent appComponent;

    /**
     * This self-reference is what the SwitchingProvider uses to reach the module field when it
     * resolves the view.
     */
    private final FiltersOrderFoodActivityComponentImpl filtersOrderFoodActivityComponentImpl = this;

    /**
     * `DoubleCheck` memoizes the first `get()`, so the view is taken from the module once per
     * component instance; this matches the ActivityScope binding.
     */
    private Provider<FiltersOrderFoodActivityContract$View> provideViewProvider;

    private FiltersOrderFoodActivityComponentImpl(
        FiltersOrderFoodActivityMvpModule filtersOrderFoodActivityMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.filtersOrderFoodActivityMvpModule = filtersOrderFoodActivityMvpModuleParam;
      // The fields are assigned before `initialize()`, but the provider only reads the module
      // field when `get()` is first called, not at this point.
      initialize(filtersOrderFoodActivityMvpModuleParam, appComponentParam);
    }

    /**
     * A new presenter is built on every call and is not cached, so two injections give two
     * presenters that share the same view. If the app component returns a null repository, a
     * NullPointerException is thrown.
     */
    private FiltersOrderFoodActivityPresenter filtersOrderFoodActivityPresenter() {
      return new FiltersOrderFoodActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(FiltersOrderFoodActivityMvpModule filtersOrderFoodActivityMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<FiltersOrderFoodActivityContract$View>(filtersOrderFoodActivityComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private FiltersOrderFoodActivity injectActivity(FiltersOrderFoodActivity instance) {
      FiltersOrderFoodActivity_MembersInjector.injectFiltersOrderFoodActivityPresenter(instance, filtersOrderFoodActivityPresenter());
      return instance;
    }

    @Override
    public void injectFiltersOrderFoodActivity(FiltersOrderFoodActivity filtersOrderFoodActivity) {
      injectActivity(filtersOrderFoodActivity);
    }

    /**
     * Resolves a binding by its integer id. Id 0 is the view, and any other id raises
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FiltersOrderFoodActivityComponentImpl filtersOrderFoodActivityComponentImpl;

      private final int id;

      SwitchingProvider(FiltersOrderFoodActivityComponentImpl filtersOrderFoodActivityComponentImpl,
          int id) {
        this.filtersOrderFoodActivityComponentImpl = filtersOrderFoodActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityContract$View
          // Goes through the factory's static method, which null-checks what the module returns.
          return (T) FiltersOrderFoodActivityMvpModule_ProvideViewFactory.provideView(filtersOrderFoodActivityComponentImpl.filtersOrderFoodActivityMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
