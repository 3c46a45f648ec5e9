/*
 * Wires a RestaurantDetailsPresenter into a BottomSheetFoodSearch. A caller supplies a
 * FoodSearchBottomSheetModule and an AppComponent through the Builder, and build() returns a
 * component that keeps both. Each injectFoodSearchFragment call builds a new presenter from the
 * AppComponent's SMB repository and a view supplied by the module, then passes that presenter to
 * the fragment's members injector. The view is created lazily on the first injection and reused
 * for the life of that component instance.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.BottomSheetFoodSearch;
import ae.quavivik.smiles.mamba.restaurantdetails.BottomSheetFoodSearch_MembersInjector;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.FoodSearchBottomSheetModule;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.FoodSearchBottomSheetModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsPresenter;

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
public final class DaggerFoodSearchBottomSheetComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Both setters must be called before build(). Passing null to either one throws
  // NullPointerException immediately, not at build time.
  public static final class Builder {
    private FoodSearchBottomSheetModule foodSearchBottomSheetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder foodSearchBottomSheetModule(FoodSearchBottomSheetModule foodSearchBottomSheetModule) {
      this.foodSearchBottomSheetModule = Preconditions.checkNotNull(foodSearchBottomSheetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FoodSearchBottomSheetComponent build() {
      // If the module or the AppComponent is missing, build() throws IllegalStateException naming
      // the unset class, so a half-wired component is never returned.
      Preconditions.checkBuilderRequirement(foodSearchBottomSheetModule, FoodSearchBottomSheetModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FoodSearchBottomSheetComponentImpl(foodSearchBottomSheetModule, appComponent);
    }
  }

  private static final class FoodSearchBottomSheetComponentImpl implements FoodSearchBottomSheetComponent {
    private final FoodSearchBottomSheetModule foodSearchBottomSheetModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to SwitchingProvider, which reads foodSearchBottomSheetModule through
     * it only when get() runs, not at construction.
     */
    private final FoodSearchBottomSheetComponentImpl foodSearchBottomSheetComponentImpl = this;

    private Provider<RestaurantDetailsContract.View> provideViewProvider;

    private FoodSearchBottomSheetComponentImpl(FoodSearchBottomSheetModule foodSearchBottomSheetModule,
        AppComponent appComponentParam) {
      this.foodSearchBottomSheetModule = foodSearchBottomSheetModule;
      this.appComponent = appComponentParam;
      // Runs after both fields are assigned, because the provider built here reads the module
      // field through this instance on the first view request.
      initialize(foodSearchBottomSheetModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoodSearchBottomSheetModule foodSearchBottomSheetModule,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first result behind double-checked locking. The first get() calls
      // the module's provideView, and every later get() on this component returns that same view
      // object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RestaurantDetailsContract.View>(foodSearchBottomSheetComponentImpl, 0));
    }

    @Override
    public void injectFoodSearchFragment(BottomSheetFoodSearch fragment) {
      injectBottomSheetFoodSearch(fragment);
    }

    @CanIgnoreReturnValue
    private BottomSheetFoodSearch injectBottomSheetFoodSearch(BottomSheetFoodSearch instance) {
      BottomSheetFoodSearch_MembersInjector.injectRestaurantDetailsPresenter(instance, restaurantDetailsPresenter());
      return instance;
    }

    private RestaurantDetailsPresenter restaurantDetailsPresenter() {
      // Runs once per injection, so two injections through one component produce two distinct
      // presenters that share one view. A null repository from the AppComponent throws
      // NullPointerException here.
      return new RestaurantDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FoodSearchBottomSheetComponentImpl foodSearchBottomSheetComponentImpl;

      private final int id;

      SwitchingProvider(FoodSearchBottomSheetComponentImpl foodSearchBottomSheetComponentImpl,
          int id) {
        this.foodSearchBottomSheetComponentImpl = foodSearchBottomSheetComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract.View 
          return (T) FoodSearchBottomSheetModule_ProvideViewFactory.provideView(foodSearchBottomSheetComponentImpl.foodSearchBottomSheetModule);

          // initialize creates only id 0, so any other id is unreachable and is reported as an
          // AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
