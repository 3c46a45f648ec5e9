/*
 * Declares the injector for WishListFragment, which combines AppComponent with
 * WishListFragmentMvpModule.
 */
package ae.quavivik.smiles.wishlist.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.wishlist.WishListFragment;
import ae.quavivik.smiles.wishlist.di.module.WishListFragmentMvpModule;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = WishListFragmentMvpModule.class
)
public interface WishListFragmentComponent {
    /**
     * Each call hands the fragment a fresh WishListFragmentPresenter.
     */
    void inject(WishListFragment wishListFragment);
}
