/*
 * Builds the object graph that gives a FilteredRestaurantListActivity its presenter. A Builder
 * collects the module that holds the view and the AppComponent, refuses to build if either is
 * missing, and passes both to a private implementation. On each inject call, the implementation
 * creates a new presenter from the AppComponent's SMB repository and the view. It gets the view
 * through a memoizing provider, so the module is asked for it at most once per component.
 */
package ae.quavivik.smiles.mamba.landingpage.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity;
import ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity_MembersInjector;
import ae.quavivik.smiles.mamba.landingpage.di.module.FilteredRestaurantListMvpModule;
import ae.quavivik.smiles.mamba.landingpage.di.module.FilteredRestaurantListMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListContract$View;
import ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListPresenter;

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
public final class DaggerFilteredRestaurantListComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FilteredRestaurantListMvpModule filteredRestaurantListMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder filteredRestaurantListMvpModule(
        FilteredRestaurantListMvpModule filteredRestaurantListMvpModule) {
      // Passing null throws a NullPointerException here, at the setter, rather than later in
      // build().
      this.filteredRestaurantListMvpModule = Preconditions.checkNotNull(filteredRestaurantListMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FilteredRestaurantListComponent build() {
      // Neither dependency has a default: if a setter was never called, build() throws an
      // IllegalStateException that names the missing class.
      Preconditions.checkBuilderRequirement(filteredRestaurantListMvpModule, FilteredRestaurantListMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FilteredRestaurantListComponentImpl(filteredRestaurantListMvpModule, appComponent);
    }
  }

  private static final class FilteredRestaurantListComponentImpl implements FilteredRestaurantListComponent {
    private final FilteredRestaurantListMvpModule filteredRestaurantListMvpModule;

    private final AppComponent appComponent;

    /**
     * A self reference that the SwitchingProvider keeps, so it can read the module field when
     * get() runs.
     */
    private final FilteredRestaurantListComponentImpl filteredRestaurantListComponentImpl = this;

    private Provider<FilteredRestaurantListContract$View> provideViewProvider;

    private FilteredRestaurantListComponentImpl(
        FilteredRestaurantListMvpModule filteredRestaurantListMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.filteredRestaurantListMvpModule = filteredRestaurantListMvpModuleParam;

      // initialize only wraps a provider; the module is not read until injection calls get(), so
      // the fields are already set by then.
      initialize(filteredRestaurantListMvpModuleParam, appComponentParam);

    }

    private FilteredRestaurantListPresenter filteredRestaurantListPresenter() {
      // Not cached: every call builds a fresh presenter and fetches the repository again.
      // checkNotNullFromComponent throws if the AppComponent returns a null repository.
      return new FilteredRestaurantListPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FilteredRestaurantListMvpModule filteredRestaurantListMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck stores the first result of get(), so later presenters in this component share
      // the same view instance. Id 0 selects the view binding.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<FilteredRestaurantListContract$View>(filteredRestaurantListComponentImpl, 0));
    }

    @Override
    public void injectFilteredRestaurantListActivity(
        FilteredRestaurantListActivity filteredRestaurantListActivity) {
      injectFilteredRestaurantListActivity2(filteredRestaurantListActivity);
    }

    @CanIgnoreReturnValue
    private FilteredRestaurantListActivity injectFilteredRestaurantListActivity2(
        FilteredRestaurantListActivity instance) {
      // Sets the presenter on the activity; injecting the same activity twice gives it a second,
      // distinct presenter.
      FilteredRestaurantListActivity_MembersInjector.injectFilteredRestaurantListPresenter(instance, filteredRestaurantListPresenter());
      return instance;
    }

    /**
     * A single provider class that serves every binding and picks one by the numeric id fixed at
     * construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FilteredRestaurantListComponentImpl filteredRestaurantListComponentImpl;

      private final int id;

      SwitchingProvider(FilteredRestaurantListComponentImpl filteredRestaurantListComponentImpl,
          int id) {
        this.filteredRestaurantListComponentImpl = filteredRestaurantListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListContract$View
          return (T) FilteredRestaurantListMvpModule_ProvideViewFactory.provideView(filteredRestaurantListComponentImpl.filteredRestaurantListMvpModule);

          // Only id 0 is ever created here, so any other id means a wiring mismatch and fails at
          // once.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
