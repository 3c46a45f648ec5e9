/*
 * Builds the MenuFragmentComponent that gives a MenuFragment its MenuFragmentPresenter. The
 * Builder collects a MenuFragmentMvpModule and an AppComponent, and build() checks both before
 * creating the component. Each injectMenuFragment call makes a new presenter from the
 * AppComponent's SMB repository and a RestaurantView. That view comes from the module through a
 * memoizing provider, so the module's provideView runs at most once per component.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.MenuFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.MenuFragment_MembersInjector;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.MenuFragmentMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.MenuFragmentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.MenuFragmentPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.restaurant.view.RestaurantView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMenuFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MenuFragmentMvpModule menuFragmentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException. The module passed in is kept, and it is
     * asked for the view later.
     */
    public Builder menuFragmentMvpModule(MenuFragmentMvpModule menuFragmentMvpModule) {
      this.menuFragmentMvpModule = Preconditions.checkNotNull(menuFragmentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MenuFragmentComponent build() {
      // Both checks run before construction. Calling build() without appComponent(...) therefore
      // fails with IllegalStateException instead of failing later inside menuFragmentPresenter().
      Preconditions.checkBuilderRequirement(menuFragmentMvpModule, MenuFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MenuFragmentComponentImpl(menuFragmentMvpModule, appComponent);
    }
  }

  private static final class MenuFragmentComponentImpl implements MenuFragmentComponent {
    private final MenuFragmentMvpModule menuFragmentMvpModule;

    private final AppComponent appComponent;

    private final MenuFragmentComponentImpl menuFragmentComponentImpl = this;

    /**
     * Assigned only in initialize, so it is non-null once the constructor returns.
     */
    private Provider<RestaurantView> provideViewProvider;

    private MenuFragmentComponentImpl(MenuFragmentMvpModule menuFragmentMvpModuleParam,
        AppComponent appComponentParam) {
      this.menuFragmentMvpModule = menuFragmentMvpModuleParam;
      this.appComponent = appComponentParam;
      initialize(menuFragmentMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MenuFragmentMvpModule menuFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      // Because of DoubleCheck, injecting two MenuFragment instances through one component gives
      // both presenters the same RestaurantView. A new component is needed to get a new view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RestaurantView>(menuFragmentComponentImpl, 0));
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      // Delegates to a helper that returns the fragment. The result is dropped here, which
      // CanIgnoreReturnValue permits.
      injectMenuFragment2(menuFragment);
    }

    @CanIgnoreReturnValue
    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      MenuFragment_MembersInjector.injectMenuFragmentPresenter(instance, menuFragmentPresenter());
      return instance;
    }

    private MenuFragmentPresenter menuFragmentPresenter() {
      // Java evaluates arguments left to right, so the repository null check runs before the view
      // is requested. If the repository is null, NullPointerException is thrown and provideView is
      // not called, unless an earlier get() already created the view.
      return new MenuFragmentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MenuFragmentComponentImpl menuFragmentComponentImpl;

      private final int id;

      SwitchingProvider(MenuFragmentComponentImpl menuFragmentComponentImpl, int id) {
        this.menuFragmentComponentImpl = menuFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.restaurant.view.RestaurantView 
          return (T) MenuFragmentMvpModule_ProvideViewFactory.provideView(menuFragmentComponentImpl.menuFragmentMvpModule);

          // Unreachable for the single provider created with id 0. An unknown id fails fast with
          // AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
