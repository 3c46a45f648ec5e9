/*
 * Supplies WishListFragment with its presenter. A Builder takes a WishListFragmentMvpModule and
 * the AppComponent, refusing nulls and refusing to build unless both are present. Each call to
 * inject creates a WishListFragmentPresenter from the AppComponent's SMB repository and a
 * WishListFragmentContract$View. That view is obtained from the module on first use through a
 * DoubleCheck-wrapped SwitchingProvider, then cached, so all presenters from one component share
 * it.
 */
package ae.quavivik.smiles.wishlist.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.wishlist.WishListFragment;
import ae.quavivik.smiles.wishlist.WishListFragment_MembersInjector;
import ae.quavivik.smiles.wishlist.di.module.WishListFragmentMvpModule;
import ae.quavivik.smiles.wishlist.di.module.WishListFragmentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.wishlist.mvp.WishListFragmentContract$View;
import ae.quavivik.smiles.wishlist.mvp.WishListFragmentPresenter;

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
public final class DaggerWishListFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Both setters must be called before build(); the last value given to a setter wins.
  public static final class Builder {
    private WishListFragmentMvpModule wishListFragmentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder wishListFragmentMvpModule(
        WishListFragmentMvpModule wishListFragmentMvpModule) {
      // Passing null fails right here with a NullPointerException.
      this.wishListFragmentMvpModule = Preconditions.checkNotNull(wishListFragmentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class when a setter was skipped.
     */
    public WishListFragmentComponent build() {
      Preconditions.checkBuilderRequirement(wishListFragmentMvpModule, WishListFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WishListFragmentComponentImpl(wishListFragmentMvpModule, appComponent);
    }
  }

  private static final class WishListFragmentComponentImpl implements WishListFragmentComponent {
    /**
     * Self-reference for SwitchingProvider, set before the constructor body because field
     * initializers run first.
     */
    private final WishListFragmentComponentImpl wishListFragmentComponentImpl = this;

    /**
     * Holds the cached view; initialize assigns it once and every presenter reads from it.
     */
    private Provider<WishListFragmentContract$View> provideViewProvider;

    private final WishListFragmentMvpModule wishListFragmentMvpModule;

    private final AppComponent appComponent;

    private WishListFragmentComponentImpl(
        WishListFragmentMvpModule wishListFragmentMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.wishListFragmentMvpModule = wishListFragmentMvpModuleParam;
      // Called last so both fields hold their values before the provider can be used.
      initialize(wishListFragmentMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WishListFragmentMvpModule wishListFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes the first get() call the module and return that same view afterwards,
      // also under concurrent calls.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<WishListFragmentContract$View>(wishListFragmentComponentImpl, 0));

    }

    private WishListFragmentPresenter wishListFragmentPresenter() {
      // Each call yields a new presenter; the repository is read first, and a null one throws
      // NullPointerException.
      return new WishListFragmentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void inject(WishListFragment fragment) {
      // Delegates to the helper that returns the instance, so callers of inject need not use a
      // result.
      injectWishListFragment(fragment);
    }

    @CanIgnoreReturnValue
    private WishListFragment injectWishListFragment(WishListFragment instance) {
      // Overwrites the fragment's presenter field; repeated injection leaves the fragment with a
      // new presenter but the same view.
      WishListFragment_MembersInjector.injectWishListFragmentPresenter(instance, wishListFragmentPresenter());
      return instance;
    }

    /**
     * Static route by which SwitchingProvider reads the module from its component.
     */
    static WishListFragmentMvpModule getWishListFragmentMvpModule(
        WishListFragmentComponentImpl wishListFragmentComponentImpl) {
      return wishListFragmentComponentImpl.wishListFragmentMvpModule;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WishListFragmentComponentImpl wishListFragmentComponentImpl;

      private final int id;

      SwitchingProvider(WishListFragmentComponentImpl wishListFragmentComponentImpl, int id) {
        this.wishListFragmentComponentImpl = wishListFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 yields the module's view; any other id throws an AssertionError holding that id.
        switch (id) {
          case 0:
          return (T) WishListFragmentMvpModule_ProvideViewFactory.provideView(WishListFragmentComponentImpl.getWishListFragmentMvpModule(wishListFragmentComponentImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
