/*
 * Builds the object graph that gives a SortByFilterBottomSheetFragment its SortPresenter. The
 * Builder needs both a SortingMvpModule and an AppComponent before build() succeeds. The component
 * wraps the module's view in one cached provider. On each injection it constructs a new
 * SortPresenter from the AppComponent's repository and that cached view. Control runs from
 * injectSortByFilterBottomSheetFragment through sortPresenter() to the members injector, which
 * sets the fragment's field.
 */
package ae.quavivik.smiles.mamba.sort.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.sort.SortByFilterBottomSheetFragment;
import ae.quavivik.smiles.mamba.sort.SortByFilterBottomSheetFragment_MembersInjector;
import ae.quavivik.smiles.mamba.sort.di.module.SortingMvpModule;
import ae.quavivik.smiles.mamba.sort.di.module.SortingMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.sort.mvp.SortContract$View;
import ae.quavivik.smiles.mamba.sort.mvp.SortPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSortingComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class SortingComponentImpl implements SortingComponent {
    private final SortingComponentImpl sortingComponentImpl = this;

    private final SortingMvpModule sortingMvpModule;

    private final AppComponent appComponent;

    /**
     * Set in initialize() and wrapped in DoubleCheck, so the view is taken from the module at most
     * once per component instance and then reused by every presenter built here.
     */
    private Provider<SortContract$View> provideViewProvider;

    private SortingComponentImpl(SortingMvpModule sortingMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.sortingMvpModule = sortingMvpModuleParam;
      initialize(sortingMvpModuleParam, appComponentParam);

    }

    static SortingMvpModule getSortingMvpModule(
        SortingComponentImpl sortingComponentImpl) {
      return sortingComponentImpl.sortingMvpModule;
    }

    private void initialize(final SortingMvpModule sortingMvpModuleParam,
        final AppComponent appComponentParam) {
      // Id 0 selects the view binding; DoubleCheck keeps its first result, matching the scope on
      // provideView.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(SortingComponentImpl.this, 0));
    }

    @Override
    public void injectSortByFilterBottomSheetFragment(
        SortByFilterBottomSheetFragment sortByFilterBottomSheetFragment) {
      injectSortByFilterBottomSheetFragment2(sortByFilterBottomSheetFragment);
    }

    @CanIgnoreReturnValue
    private SortByFilterBottomSheetFragment injectSortByFilterBottomSheetFragment2(
        SortByFilterBottomSheetFragment instance) {
      SortByFilterBottomSheetFragment_MembersInjector.injectSortPresenter(instance, sortPresenter());
      return instance;
    }

    /**
     * Each call builds a new presenter, so every injected fragment gets its own SortPresenter
     * while sharing the cached view; checkNotNullFromComponent throws if AppComponent returns a
     * null repository.
     */
    private SortPresenter sortPresenter() {
      return new SortPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), this.provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SortingComponentImpl sortingComponentImpl;

      private final int id;

      SwitchingProvider(SortingComponentImpl sortingComponentImplParam, int id) {
        this.sortingComponentImpl = sortingComponentImplParam;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.sort.mvp.SortContract$View
          return (T) SortingMvpModule_ProvideViewFactory.provideView(getSortingMvpModule(sortingComponentImpl));

          // initialize() only creates id 0, so any other id is an unknown binding and fails at
          // once.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private SortingMvpModule sortingMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sortingMvpModule(SortingMvpModule sortingMvpModule) {
      // Null is rejected here, so the field stays null only when this setter was never called.
      this.sortingMvpModule = Preconditions.checkNotNull(sortingMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SortingComponent build() {
      // build() throws IllegalStateException if either dependency was never set.
      Preconditions.checkBuilderRequirement(sortingMvpModule, SortingMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SortingComponentImpl(sortingMvpModule, appComponent);
    }
  }
}
