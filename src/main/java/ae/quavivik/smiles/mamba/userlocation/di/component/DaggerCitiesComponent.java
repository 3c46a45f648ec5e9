/*
 * Builds CitiesComponent instances that give CitiesBottomSheetFragment its CitiesPresenter. A
 * caller obtains a Builder, sets CitiesMvpModule and AppComponent, and calls build(). Each
 * injection constructs a presenter from AppComponent's getSMBRepository() and a view supplied by
 * the module. That view sits behind a memoizing provider owned by the component, so it is created
 * once per component even across repeated injections.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.CitiesBottomSheetFragment;
import ae.quavivik.smiles.mamba.userlocation.CitiesBottomSheetFragment_MembersInjector;
import ae.quavivik.smiles.mamba.userlocation.di.module.CitiesMvpModule;
import ae.quavivik.smiles.mamba.userlocation.di.module.CitiesMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.userlocation.mvp.CitiesContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.CitiesPresenter;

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
public final class DaggerCitiesComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CitiesMvpModule citiesMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails at once with NullPointerException; an omitted call is reported by
     * build() instead.
     */
    public Builder citiesMvpModule(CitiesMvpModule citiesMvpModule) {
      this.citiesMvpModule = Preconditions.checkNotNull(citiesMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when the module or AppComponent was never supplied; the module
     * is checked first, so with both missing the error names CitiesMvpModule.
     */
    public CitiesComponent build() {
      Preconditions.checkBuilderRequirement(citiesMvpModule, CitiesMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CitiesComponentImpl(citiesMvpModule, appComponent);
    }
  }

  private static final class CitiesComponentImpl implements CitiesComponent {
    private final CitiesMvpModule citiesMvpModule;

    private final AppComponent appComponent;

    /**
     * Passed to SwitchingProvider so that its get() can reach citiesMvpModule lazily.
     */
    private final CitiesComponentImpl citiesComponentImpl = this;

    /**
     * Wrapped in DoubleCheck by initialize(): only the first get() calls the module, and later
     * calls reuse that view.
     */
    private Provider<CitiesContract.View> provideViewProvider;

    private CitiesComponentImpl(CitiesMvpModule citiesMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.citiesMvpModule = citiesMvpModuleParam;
      initialize(citiesMvpModuleParam, appComponentParam);

    }

    /**
     * Builds a fresh presenter per call, but all presenters from this component share the single
     * cached view; a null repository from AppComponent raises NullPointerException.
     */
    private CitiesPresenter citiesPresenter() {
      return new CitiesPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CitiesMvpModule citiesMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<CitiesContract.View>(citiesComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private CitiesBottomSheetFragment injectCitiesBottomSheetFragment2(
        CitiesBottomSheetFragment instance) {
      // Builds the presenter at injection time, so a fragment injected twice receives two distinct
      // presenters.
      CitiesBottomSheetFragment_MembersInjector.injectCitiesPresenter(instance, citiesPresenter());
      return instance;
    }

    @Override
    public void injectCitiesBottomSheetFragment(CitiesBottomSheetFragment activity) {
      injectCitiesBottomSheetFragment2(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CitiesComponentImpl citiesComponentImpl;

      private final int id;

      SwitchingProvider(CitiesComponentImpl citiesComponentImpl, int id) {
        this.citiesComponentImpl = citiesComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0, the view binding, is ever created; an unknown id ends in AssertionError.
        switch (id) {
          case 0: // CitiesContract.View
          return (T) CitiesMvpModule_ProvideViewFactory.provideView(citiesComponentImpl.citiesMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
