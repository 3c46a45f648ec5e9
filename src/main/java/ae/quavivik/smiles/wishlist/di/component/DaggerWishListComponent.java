/*
 * Builds the injector for WishListActivity. The Builder needs both a WishListMvpModule and the
 * AppComponent before build() succeeds. On each injection a new WishListPresenter is made from the
 * AppComponent's SMB repository and a SmilesViewTwo. The view is produced once by the module
 * through a memoizing provider and then reused for every presenter this component builds.
 */
package ae.quavivik.smiles.wishlist.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.wishlist.WishListActivity;
import ae.quavivik.smiles.wishlist.WishListActivity_MembersInjector;
import ae.quavivik.smiles.wishlist.di.module.WishListMvpModule;
import ae.quavivik.smiles.wishlist.di.module.WishListMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.wishlist.mvp.WishListPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ui.view2.SmilesViewTwo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerWishListComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two required inputs; call order does not matter, but both must be set before
  // build().
  public static final class Builder {
    private WishListMvpModule wishListMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder wishListMvpModule(WishListMvpModule wishListMvpModule) {
      // Null is rejected here with a NullPointerException.
      this.wishListMvpModule = Preconditions.checkNotNull(wishListMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing either input gives an IllegalStateException that names its class.
     */
    public WishListComponent build() {
      Preconditions.checkBuilderRequirement(wishListMvpModule, WishListMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WishListComponentImpl(wishListMvpModule, appComponent);
    }
  }

  private static final class WishListComponentImpl implements WishListComponent {
    /**
     * Set by field initialization before the constructor body, so it is ready when initialize
     * passes it to SwitchingProvider.
     */
    private final WishListComponentImpl wishListComponentImpl = this;

    /**
     * Memoizing provider; its first get() calls the module and later calls return the same
     * SmilesViewTwo.
     */
    private Provider<SmilesViewTwo> provideViewProvider;

    private final AppComponent appComponent;

    private final WishListMvpModule wishListMvpModule;

    private WishListComponentImpl(WishListMvpModule wishListMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.wishListMvpModule = wishListMvpModuleParam;
      initialize(wishListMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WishListMvpModule wishListMvpModuleParam,
        final AppComponent appComponentParam) {
      // No view is built here; the module is first asked when a presenter is created.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(wishListComponentImpl, 0));

    }

    private WishListPresenter wishListPresenter() {
      // A null repository from AppComponent throws NullPointerException before any view is
      // requested.
      return new WishListPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectWishListActivity(WishListActivity wishListActivity) {
      injectWishListActivity2(wishListActivity);
    }

    @CanIgnoreReturnValue
    private WishListActivity injectWishListActivity2(WishListActivity instance) {
      // Puts a new presenter into the activity; a second injection swaps in another presenter
      // bound to the same view.
      WishListActivity_MembersInjector.injectWishListPresenter(instance, wishListPresenter());
      return instance;
    }

    /**
     * Gives SwitchingProvider access to the private module field.
     */
    static WishListMvpModule getWishListMvpModule(WishListComponentImpl wishListComponentImpl) {
      return wishListComponentImpl.wishListMvpModule;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WishListComponentImpl wishListComponentImpl;

      private final int id;

      SwitchingProvider(WishListComponentImpl wishListComponentImpl, int id) {
        this.wishListComponentImpl = wishListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is mapped, to the module's view; other ids end in AssertionError.
        switch (id) {
          case 0:
          return (T) WishListMvpModule_ProvideViewFactory.provideView(WishListComponentImpl.getWishListMvpModule(wishListComponentImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
