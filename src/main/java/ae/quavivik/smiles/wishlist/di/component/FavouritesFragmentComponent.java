/*
 * Declares the injector for FavouritesFragment, which depends on AppComponent for the repository
 * and on FavouritesFragmentMvpModule for the view.
 */
package ae.quavivik.smiles.wishlist.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.wishlist.FavouritesFragment;
import ae.quavivik.smiles.wishlist.di.module.FavouritesFragmentMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = FavouritesFragmentMvpModule.class
)
public interface FavouritesFragmentComponent {
    /**
     * Each call gives the fragment a new presenter.
     */
    void injectFavouritesFragment(FavouritesFragment favouritesFragment);
}
