/*
 * Declares the injector for WishListActivity, which combines AppComponent with WishListMvpModule.
 */
package ae.quavivik.smiles.wishlist.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.wishlist.WishListActivity;
import ae.quavivik.smiles.wishlist.di.module.WishListMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = WishListMvpModule.class)
public interface WishListComponent {
    /**
     * Sets a new WishListPresenter on the activity each time it is called.
     */
    void injectWishListActivity(WishListActivity wishListActivity);
}
