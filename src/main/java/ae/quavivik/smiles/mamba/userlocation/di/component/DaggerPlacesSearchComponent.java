/*
 * Builds PlacesSearchComponent instances that inject a PlacesSearchPresenter into
 * PlacesSearchBottomSheetFragment. Use runs builder(), both setters, then build(); build() refuses
 * to proceed unless both dependencies are present. The component keeps the module and
 * AppComponent, and on each injection it combines AppComponent's getSMBRepository() with a view
 * obtained from the module. The view provider memoizes, so one component hands the same view to
 * every presenter it builds.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.PlacesSearchBottomSheetFragment;
import ae.quavivik.smiles.mamba.userlocation.PlacesSearchBottomSheetFragment_MembersInjector;
import ae.quavivik.smiles.mamba.userlocation.di.module.PlacesSearchMvpModule;
import ae.quavivik.smiles.mamba.userlocation.di.module.PlacesSearchMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.userlocation.mvp.PlacesSearchContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.PlacesSearchPresenter;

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
public final class DaggerPlacesSearchComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PlacesSearchMvpModule placesSearchMvpModule;

    private Builder() {
    }

    /**
     * Null is refused immediately with NullPointerException; a setter left uncalled is detected
     * only in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder placesSearchMvpModule(PlacesSearchMvpModule placesSearchMvpModule) {
      this.placesSearchMvpModule = Preconditions.checkNotNull(placesSearchMvpModule);
      return this;
    }

    /**
     * The module is checked before AppComponent despite the field order above, so if neither was
     * set the IllegalStateException names PlacesSearchMvpModule.
     */
    public PlacesSearchComponent build() {
      Preconditions.checkBuilderRequirement(placesSearchMvpModule, PlacesSearchMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PlacesSearchComponentImpl(placesSearchMvpModule, appComponent);
    }
  }

  private static final class PlacesSearchComponentImpl implements PlacesSearchComponent {
    private final PlacesSearchMvpModule placesSearchMvpModule;

    private final AppComponent appComponent;

    /**
     * Lets SwitchingProvider reach placesSearchMvpModule when get() first runs.
     */
    private final PlacesSearchComponentImpl placesSearchComponentImpl = this;

    /**
     * After initialize() this holds a DoubleCheck around SwitchingProvider id 0; the first get()
     * asks the module for the view, and later gets return that same object.
     */
    private Provider<PlacesSearchContract.View> provideViewProvider;

    private PlacesSearchComponentImpl(PlacesSearchMvpModule placesSearchMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.placesSearchMvpModule = placesSearchMvpModuleParam;
      initialize(placesSearchMvpModuleParam, appComponentParam);

    }

    /**
     * Called once per injection, so each fragment injection gets its own presenter while the view
     * is shared across them; a null repository from AppComponent throws NullPointerException.
     */
    private PlacesSearchPresenter placesSearchPresenter() {
      return new PlacesSearchPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlacesSearchMvpModule placesSearchMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PlacesSearchContract.View>(placesSearchComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private PlacesSearchBottomSheetFragment injectPlacesSearchBottomSheetFragment2(
        PlacesSearchBottomSheetFragment instance) {
      // The presenter is created here, at injection time, and handed to the fragment's members
      // injector.
      PlacesSearchBottomSheetFragment_MembersInjector.injectPlacesSearchPresenter(instance, placesSearchPresenter());
      return instance;
    }

    @Override
    public void injectPlacesSearchBottomSheetFragment(PlacesSearchBottomSheetFragment activity) {
      injectPlacesSearchBottomSheetFragment2(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PlacesSearchComponentImpl placesSearchComponentImpl;

      private final int id;

      SwitchingProvider(PlacesSearchComponentImpl placesSearchComponentImpl, int id) {
        this.placesSearchComponentImpl = placesSearchComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists; any other id throws AssertionError rather than returning null.
        switch (id) {
          case 0: // PlacesSearchContract.View
          return (T) PlacesSearchMvpModule_ProvideViewFactory.provideView(placesSearchComponentImpl.placesSearchMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
